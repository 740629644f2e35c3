/*
 * Provides a white 16sp "确定" (confirm) label as RowScope content, so it can be placed in a
 * row-shaped slot such as a button's content.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.ModifyPasswordConfirmText() {
    Text(text = "确定", color = Color.White, fontSize = 16.sp)
}
