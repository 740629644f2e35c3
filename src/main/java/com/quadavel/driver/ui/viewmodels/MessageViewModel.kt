/*
 * Holds the message screen's state: category tabs, a paged message list per vcode, and a one-shot
 * stream of error events. loadTabs fetches the categories and puts an "all" tab with an empty
 * vcode in front of them. loadMessages fetches one page for a vcode and appends items whose ids
 * are new, or replaces the list on refresh. setMessageRead only logs its result. Each call runs in
 * viewModelScope; the isLoading flag is set before the launch, so another call for the same vcode
 * returns early until the first one ends.
 */
package com.quadavel.driver.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiEmpty
import unnamed.ErrorResult
import unnamed.MessageInfoDto
import unnamed.MessageRepository
import unnamed.MessageTypeDto
import unnamed.PagedList
import unnamed.Success

class MessageViewModel : ViewModel() {
    private val messageRepository = MessageRepository

    private val _uiState = MutableStateFlow(MessageUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing is collecting is lost.
     */
    private val _uiEvent = MutableSharedFlow<MessageUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    // 每个vcode对应的消息列表状态
    private val _listStates = MutableStateFlow<Map<String, MessageListState>>(emptyMap())
    val listStates = _listStates.asStateFlow()

    /**
     * An unseen vcode gets a default state, which is not stored until updateListState is called.
     */
    private fun getListState(vcode: String): MessageListState {
        return _listStates.value[vcode] ?: MessageListState()
    }

    private fun updateListState(vcode: String, state: MessageListState) {
        // The map is replaced inside update, so states written for other vcodes in the meantime
        // are kept.
        _listStates.update { it + (vcode to state) }
    }

    fun clearError() {
    }

    /**
     * 加载消息列表（使用 suspend 函数）
     */
    fun loadMessages(vcode: String, refresh: Boolean = false, showRefreshIndicator: Boolean = false) {
        val state = getListState(vcode)
        // A refresh ignores hasMore, so it can reload a list that has reached its end.
        if (state.isLoading || (!refresh && !state.hasMore)) return

        updateListState(vcode, state.copy(isLoading = true, isRefreshing = refresh && showRefreshIndicator))

        viewModelScope.launch {
            // state is the snapshot taken before isLoading was set, so the page number and the
            // existing messages come from it.
            val currentPage = if (refresh) 1 else state.currentPage
            val params = mutableMapOf<String, Any>(
                "page" to currentPage,
                "limit" to PAGE_SIZE,
                "cate" to vcode
            )
            when (val result = messageRepository.getMessageList(params)) {
                is Success -> {
                    val pageData = result.data as? PagedList<MessageInfoDto>
                    if (pageData != null) {
                        // 依次取可用的列表字段
                        val newList = pageData.list ?: pageData.records ?: pageData.rows ?: emptyList()
                        val finalList = if (refresh) {
                            newList
                        } else {
                            // Items with null ids never enter this set, so they are always
                            // appended; for existing ids {1,2} and a page {2,3}, only item 3 is
                            // added.
                            val existingIds = state.messages.mapNotNull { it.getId() }.toSet()
                            val uniqueNewItems = newList.filter { it.getId() !in existingIds }
                            state.messages + uniqueNewItems
                        }

                        // hasMore counts the raw page before duplicates are removed: 10 items from
                        // page 1 give currentPage 2 and hasMore true, while 7 items give hasMore
                        // false.
                        updateListState(vcode, MessageListState(
                            messages = finalList,
                            currentPage = currentPage + 1,
                            hasMore = newList.size >= PAGE_SIZE,
                            isLoading = false,
                            isRefreshing = false
                        ))
                    } else {
                        // Reads the stored state again instead of state, so only the loading flags
                        // change.
                        updateListState(vcode, getListState(vcode).copy(isLoading = false, isRefreshing = false))
                    }
                }
                is ErrorResult -> {
                    val message = result.message
                    LogUtils.e("加载消息失败: $message")
                    updateListState(vcode, getListState(vcode).copy(isLoading = false, isRefreshing = false))
                    // The flags are cleared before the emit, because emit can suspend.
                    _uiEvent.emit(MessageUiEvent.ShowError(message ?: "加载消息失败"))
                }
                else -> {
                    updateListState(vcode, getListState(vcode).copy(isLoading = false, isRefreshing = false))
                }
            }
        }
    }

    /**
     * 加载消息分类（使用 suspend 函数）
     */
    fun loadTabs() {
        viewModelScope.launch {
            when (val result = messageRepository.getMessageTypes(emptyMap())) {
                is Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val types = result.data as? List<MessageTypeDto>
                    LogUtils.d("未读消息分类: $types")
                    // Null names or codes become "" and null counts become 0.
                    val tabs = mutableListOf(MessageTab("全部", "", 0))
                    types?.forEach { type ->
                        tabs.add(MessageTab(type.messageTypeName ?: "", type.vcode ?: "", type.count ?: 0))
                    }
                    _uiState.update { it.copy(tabs = tabs) }
                }
                is ErrorResult -> {
                    val message = result.message
                    LogUtils.e("获取未读消息分类失败: $message")
                    _uiEvent.emit(MessageUiEvent.ShowError(message ?: "获取消息分类失败"))
                }
                else -> {}
            }
        }
    }

    /**
     * 设置消息已读（使用 suspend 函数）
     */
    fun setMessageRead(id: Long) {
        viewModelScope.launch {
            when (val result = messageRepository.setMessageRead(id)) {
                is Success, is ApiEmpty -> {
                    LogUtils.d("消息已读设置成功")
                }
                is ErrorResult -> {
                    LogUtils.e("设置消息已读失败: ${result.message}")
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Used both as the request limit and as the full-page threshold for hasMore.
         */
        private const val PAGE_SIZE = 10
    }
}
