/*
 * Draws a white back arrow from the auto-mirrored set, which flips for right-to-left layouts, with
 * a content description that screen readers announce.
 */
package com.quadavel.driver.ui.activities

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun renderBackIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回",
        tint = Color.White
    )
}
