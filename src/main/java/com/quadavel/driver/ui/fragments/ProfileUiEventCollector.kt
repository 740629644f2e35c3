/*
 * Collects profile UI events from a flow. An error event's message is shown as a toast. An
 * auth-dialog event sets the shared showAuthDialog state to true, so any composable that reads
 * that state recomposes and shows the dialog.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quadavel.driver.ui.viewmodels.ProfileUiEvent
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ToastUtils

internal class ProfileUiEventCollector(
    private val context: Context,
    private val showAuthDialog: androidx.compose.runtime.MutableState<Boolean>,
): FlowCollector<ProfileUiEvent> {
    override suspend fun emit(value: ProfileUiEvent) {
        when (value) {
            is ProfileUiEvent.ShowError -> ToastUtils.show(value.message)
            is ProfileUiEvent.ShowAuthDialog -> showAuthDialog.value = true
        }
    }
}
