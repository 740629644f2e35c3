/*
 * Watches emitted item indices and asks for more messages once an index comes within three of the
 * list end.
 */
package com.quadavel.driver.ui.fragments

import unnamed.MessageInfoDto
import unnamed.ValueCollector

internal class MessageListEndCollector(
    private val messages: List<MessageInfoDto>,
    private val isLoading: Boolean,
    private val hasMore: Boolean,
    private val onLoadMore: () -> Unit
) : ValueCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Loading is requested only when not already loading and more remain. For example, with 20
        // messages, indices 17 and up trigger it, and a null index never does.
        if (value != null && value >= messages.size - 3 && !isLoading && hasMore) {
            onLoadMore()
        }
    }
}
