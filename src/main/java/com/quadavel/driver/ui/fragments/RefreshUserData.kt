/*
 * Does the same as refreshProfileData but is public: offset to 30f, loadUserData, a 1500 ms delay,
 * offset back to 0f, then a completion toast.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import com.quadavel.driver.ui.viewmodels.ProfileViewModel
import kotlinx.coroutines.delay
import unnamed.ToastUtils

suspend fun refreshUserData(viewModel: ProfileViewModel, context: Context, offset: MutableFloatState) {
    offset.floatValue = 30f
    viewModel.loadUserData()
    delay(1500)
    offset.floatValue = 0f
    ToastUtils.show("刷新完成")
}
