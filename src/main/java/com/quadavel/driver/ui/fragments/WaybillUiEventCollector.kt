/*
 * Handles each waybill UI event from a flow: an error shows a toast with the event's message, and
 * an auth request sets the shared dialog state to visible.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context

import com.quadavel.driver.ui.viewmodels.WaybillUiEvent

import unnamed.DialogState
import unnamed.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

/** 收集运单界面事件：提示错误或显示认证对话框 */
internal class WaybillUiEventCollector(
    private val context: Context,
    private val authState: DialogState
) : FlowCollector<WaybillUiEvent> {
    override suspend fun emit(value: WaybillUiEvent) {
        when (value) {
            is WaybillUiEvent.ShowError -> ToastUtils.show(value.message)
            is WaybillUiEvent.ShowAuthDialog -> authState.visible.value = true
        }
    }
}
