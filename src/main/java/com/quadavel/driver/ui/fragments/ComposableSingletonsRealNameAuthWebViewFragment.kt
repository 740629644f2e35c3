/*
 * Defines a white 32dp auto-mirrored left-arrow icon, described as "返回" (back), for the real-name
 * authentication web view. Being auto-mirrored, it points the other way in right-to-left layouts.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun RealNameAuthBackIcon() {
    Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "返回", modifier = Modifier.size(32.dp), tint = Color.White)
}
