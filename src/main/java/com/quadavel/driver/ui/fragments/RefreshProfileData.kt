/*
 * Shows a refresh by setting the offset to 30f and asking the view model to load user data. After
 * a fixed 1500 ms delay, it puts the offset back to 0f and toasts that the refresh is complete.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import com.quadavel.driver.ui.viewmodels.ProfileViewModel
import kotlinx.coroutines.delay
import unnamed.ToastUtils

// 刷新数据的逻辑
internal suspend fun refreshProfileData(viewModel: ProfileViewModel, context: Context, offset: MutableFloatState) {
    offset.floatValue = 30f
    viewModel.loadUserData()
    delay(1500)
    offset.floatValue = 0f
    ToastUtils.show("刷新完成")
}
