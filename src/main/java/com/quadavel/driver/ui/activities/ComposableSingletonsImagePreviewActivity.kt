/*
 * Draws the white close icon at a fixed 32 dp, with a content description for screen readers. The
 * image preview places it inside its top-end close button.
 */
package com.quadavel.driver.ui.activities

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun renderCloseIcon() {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "关闭",
        modifier = Modifier.size(32.dp),
        tint = Color.White
    )
}
