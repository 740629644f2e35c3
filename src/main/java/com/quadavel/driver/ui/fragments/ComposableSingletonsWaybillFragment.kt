/*
 * Supplies fixed composable content for the waybill screen: an empty slot, a wrapper that calls
 * WaybillScreen without passing any arguments, and a centered loading-spinner row for lazy lists.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Slot content that renders nothing.
@Composable
internal fun WaybillEmptyContent() {
}

@Composable
internal fun WaybillContent() {
    WaybillScreen()
}

/**
 * Unlike the message list's spinner, this one is set only by height, so the indicator decides its
 * own width.
 */
@Composable
internal fun LazyItemScope.WaybillLoadingItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.height(24.dp), color = Color(4284453374L))
    }
}
