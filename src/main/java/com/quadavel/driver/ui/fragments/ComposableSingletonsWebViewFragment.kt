/*
 * Defines a white auto-mirrored back-arrow icon described as "返回" (back). It sets no size, so it
 * takes the default size that Icon uses.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun WebViewBackIcon() {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.White)
}
