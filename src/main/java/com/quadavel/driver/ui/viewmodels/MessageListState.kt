/*
 * Immutable snapshot of a paged message list; defaults are page 1, empty, with more pages
 * expected.
 */
package com.quadavel.driver.ui.viewmodels

import unnamed.MessageInfoDto

data class MessageListState(
    val messages: List<MessageInfoDto> = emptyList(),
    val currentPage: Int = 1,
    val hasMore: Boolean = true,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false
)
