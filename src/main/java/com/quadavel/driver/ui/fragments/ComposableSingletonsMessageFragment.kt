/*
 * Supplies fixed composable content for the message screen: a centered loading-spinner row for use
 * as a lazy-list item, and a wrapper that calls MessageScreen without passing any arguments.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Because this extends LazyItemScope, it can only be called inside a lazy list item block. The box
 * fills the row's width and has 16dp padding, which keeps the 24dp spinner centered.
 */
@Composable
internal fun LazyItemScope.MessageLoadingItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color(4284453374L))
    }
}

@Composable
internal fun MessageContent() {
    MessageScreen()
}
