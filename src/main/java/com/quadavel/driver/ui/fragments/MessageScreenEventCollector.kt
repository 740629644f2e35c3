/*
 * Collects message-screen UI events and shows each error event's message as a toast.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import com.quadavel.driver.ui.viewmodels.MessageUiEvent
import unnamed.ToastUtils
import unnamed.ValueCollector

internal class MessageScreenEventCollector(
    private val context: Context
) : ValueCollector<MessageUiEvent> {
    override suspend fun emit(value: MessageUiEvent) {
        when (value) {
            is MessageUiEvent.ShowError -> {
                ToastUtils.show(value.message)
            }
        }
    }
}
