/*
 * Defines two centered 16sp RowScope labels, "同意并继续" (agree and continue) and "退出应用" (exit app).
 * Neither sets a color, so each takes the content color supplied by its surroundings.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.PrivacyAgreeText() {
    Text(text = "同意并继续", fontSize = 16.sp, textAlign = TextAlign.Center)
}

@Composable
internal fun RowScope.PrivacyExitText() {
    Text(text = "退出应用", fontSize = 16.sp, textAlign = TextAlign.Center)
}
