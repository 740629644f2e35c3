/*
 * Supplies two white 16sp RowScope labels for account actions: "申请停用账号" (apply to deactivate the
 * account) and "退出账号" (log out).
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.DeactivateAccountText() {
    Text(text = "申请停用账号", color = Color.White, fontSize = 16.sp)
}

@Composable
internal fun RowScope.LogoutText() {
    Text(text = "退出账号", color = Color.White, fontSize = 16.sp)
}
