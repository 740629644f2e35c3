/*
 * Supplies the profile screen's composable content: a refresh control made of a 15dp icon and a
 * 12sp "刷新" (refresh) label, and a wrapper that calls ProfileScreen without passing any arguments.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quadavel.driver.R

@Composable
internal fun RowScope.ProfileRefreshButtonContent() {
    // The icon and label get their own Row, centered both ways, so they stay vertically aligned as
    // one group inside the caller's row. The two paddings put 6dp before the label and 5dp after
    // it.
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(R.drawable.personal_refresh), contentDescription = "刷新图标", modifier = Modifier.size(15.dp))
        Text(text = "刷新", modifier = Modifier.padding(start = 6.dp).padding(end = 5.dp), color = Color(4284453374L), fontSize = 12.sp)
    }
}

@Composable
internal fun ProfileContent() {
    ProfileScreen()
}
