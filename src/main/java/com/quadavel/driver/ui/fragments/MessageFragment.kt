/*
 * Message center screen. MessageFragment only hosts MessageScreen. MessageScreen obtains
 * MessageViewModel, loads the tab list and shows one pager page per tab. Each page is a
 * MessageListContent fed from the per-vcode map in listStates. Pages ask the view model to load on
 * first show, on refreshKey changes, on pull-to-refresh and as the list end is approached. A
 * tapped message is marked read and then routed by its forward type.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import unnamed.LoggingFragment
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quadavel.driver.R
import com.quadavel.driver.ui.viewmodels.MessageListState
import com.quadavel.driver.ui.viewmodels.MessageTab
import com.quadavel.driver.ui.viewmodels.MessageUiEvent
import com.quadavel.driver.ui.viewmodels.MessageViewModel
import kotlinx.coroutines.launch
import unnamed.ToastUtils
import unnamed.MessageInfoDto
import unnamed.H5FileUtils
import unnamed.appClickable

/**
 * Hosts MessageScreen without a refreshKey, so the default 0 applies and the tab list loads only
 * on first composition.
 */
class MessageFragment : LoggingFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        return androidx.compose.ui.platform.ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    MessageScreen()
                }
            }
        }
    }
}
@Composable
fun MessageItem(
    ic: MessageInfoDto,
    onClick: () -> Unit = {}
) {
    // Several category codes share icons: 308003 to 308005 all use the supply icon but get
    // separate titles below. Any other code falls back to the system icon and title.
    val iconRes = when (ic.getCate()) {
        308001 -> R.drawable.message_system
        308002 -> R.drawable.message_waybill
        308003 -> R.drawable.message_supply
        308004 -> R.drawable.message_supply
        308005 -> R.drawable.message_supply
        else -> R.drawable.message_system
    }

    val title = when (ic.getCate()) {
        308001 -> "系统消息服务提醒"
        308002 -> "运单消息服务提醒"
        308003 -> "账户消息服务提醒"
        308004 -> "司机加入消息服务提醒"
        308005 -> "货源消息服务提醒"
        else -> "系统消息服务提醒"
    }

    // The whole row is the click target. The padding comes after the click modifier, so the
    // vertical padding is clickable too.
    Row(Modifier
        .fillMaxWidth()
        .appClickable { onClick() }
        .padding(vertical = 8.dp),
        Arrangement.Start,
        Alignment.Top
    ) {
        Box(Modifier.size(50.dp), Alignment.TopStart) {
            // Color.Unspecified leaves the drawable's own colors untinted.
            Icon(
                painterResource(id = iconRes),
                null,
                Modifier.size(50.dp).align(Alignment.Center),
                Color.Unspecified,
            )
        }
        // weight(1f) gives the text column all the width left after the 50dp icon.
        Column(Modifier
            .padding(start = 8.dp)
            .weight(1f),
            Arrangement.Top,
            Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ) {
                // The title takes the flexible width so the timestamp keeps its full width; a long
                // title is cut with an ellipsis after two lines.
                Text(
                    title,
                    Modifier.weight(1f),
                    Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // A null time or null content shows as empty text.
                Text(
                    text = ic.getCreateTime().orEmpty(),
                    color = Color(0xFFB9BBBC),
                    fontSize = 12.sp
                )
            }
            Text(
                ic.getContent().orEmpty(),
                Modifier.padding(top = 4.dp).fillMaxWidth(),
                Color(0xFF92959B),
                fontSize = 13.sp,
            )
        }
    }
}

/**
 * Stateless list page: all data comes in through state, and all loading goes out through the
 * callbacks.
 */
@Composable
fun MessageListContent(
    vcode: String,
    state: MessageListState,
    refreshKey: Long = 0L,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onInitialLoad: () -> Unit = {},
    onMessageClick: (MessageInfoDto) -> Unit = {}
) {
    val listState = rememberLazyListState()
    val pullToRefreshState = rememberPullToRefreshState()
    val messages = state.messages
    val isLoading = state.isLoading
    val isRefreshing = state.isRefreshing
    val hasMore = state.hasMore

    // 首次进入加载（vcode变化时重新加载）
    LaunchedEffect(vcode) { onInitialLoad() }
    // The default key 0 is skipped so that the vcode effect alone performs the first load. Each
    // later change of refreshKey calls onInitialLoad again.
    LaunchedEffect(refreshKey) {
        if (refreshKey > 0L) onInitialLoad()
    }

    // 监听滑动到底部加载更多
    LaunchedEffect(listState, messages, isLoading, hasMore) {
        // Emits the index of the last visible item whenever it changes. The effect restarts when
        // the list or either flag changes, so the collector is always built with the current
        // messages, isLoading and hasMore.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect(MessageListEndCollector(messages, isLoading, hasMore, onLoadMore))
    }

    // A pull calls onRefresh, and the indicator follows state.isRefreshing.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFAFAFA)),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = Color.White,
                color = Color(0xFF5F91FE)
            )
        }
    ) {
        Box(Modifier.fillMaxSize(), Alignment.TopStart) {
            // The empty state sits in a one-item LazyColumn, so a scrollable child still feeds the
            // pull gesture's nested scroll. It is hidden while loading so the centered spinner
            // shows instead.
            if (messages.isEmpty() && !isLoading) {
                LazyColumn(Modifier.fillMaxSize()) {
                    item {
                        Box(Modifier.fillParentMaxSize(), Alignment.Center) {
                            Text("暂无消息", color = Color.Gray, fontSize = 14.sp)
                        }
                    }
                }
            } else {
                LazyColumn(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    listState
                ) {
                    // Items are keyed by message id, with System.nanoTime() used when the id is
                    // null. MessageListItemContent returns the row content, which is invoked with
                    // this item scope and the index.
                    items(
                        count = messages.size,
                        key = { idx -> messages[idx].getId() ?: System.nanoTime() },
                        contentType = { null }
                    ) { idx -> MessageListItemContent(messages, onMessageClick)(this, idx) }
                    // 加载更多
                    if (isLoading && messages.isNotEmpty()) {
                        // Footer spinner, shown only while more items load under a non-empty list.
                        item { MessageLoadingItem() }
                    }
                }
            }
            // During the first load, an empty list plus isLoading shows a full-size centered
            // spinner.
            if (isLoading && messages.isEmpty()) {
                Box(Modifier.fillMaxSize(), Alignment.Center) {
                    CircularProgressIndicator(color = Color(0xFF5F91FE))
                }
            }
        }
    }
}

@Composable
fun MessageScreen(refreshKey: Long = 0L) {
    val context = LocalContext.current
    // Resolves the view model from the nearest ViewModelStoreOwner. It uses that owner's default
    // creation extras when the owner has them and empty extras otherwise. With no owner, error()
    // fails at once.
    val viewModel: MessageViewModel = run {
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras else CreationExtras.Empty
        androidx.lifecycle.viewmodel.compose.viewModel(viewModelStoreOwner = owner, extras = extras)
    }

    // Both flows are collected as state, so tab changes and per-tab list updates recompose this
    // screen.
    val uiState by viewModel.uiState.collectAsState()
    val listStates by viewModel.listStates.collectAsState()
    val tabs = uiState.tabs

    // pageCount is a lambda, so the page count follows the current tab list size.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val scope = rememberCoroutineScope()

    // Handle UI events
    LaunchedEffect(viewModel.uiEvent) {
        // The collector gets the screen's context. Collection restarts only if the uiEvent flow
        // instance changes.
        viewModel.uiEvent.collect(MessageScreenEventCollector(context))
    }

    // LaunchedEffect(Unit) 只在组合首次进入执行，refreshKey变化时重新触发
    LaunchedEffect(Unit, refreshKey) {
        // Effectively keyed on refreshKey: it runs on first composition and again on each new key
        // from the tab shell.
        viewModel.loadTabs()
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0xFFFAFAFA)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题栏
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(Color(0xFF5F91FE)),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    "消息",
                    Modifier.align(Alignment.Center),
                    Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Tab栏 — ScrollableTabRow支持动态数量tab
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                containerColor = Color.White,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    if (tabPositions.isNotEmpty() && pagerState.currentPage < tabPositions.size) {
                        // The guard above skips the indicator when currentPage has no tab
                        // position, e.g. page 3 selected while tabs shrink to 2, so no index past
                        // the list is read.
                        with(TabRowDefaults) {
                            SecondaryIndicator(
                                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                                color = Color(0xFF5F91FE)
                            )
                        }
                    }
                }
            ) {
                // A positive count is appended to the tab name, e.g. name Alerts with count 3
                // shows Alerts(3). A count of zero or less shows the name alone.
                tabs.forEachIndexed { index, tab ->
                    val tabText = if (tab.count > 0) "${tab.name}(${tab.count})" else tab.name
                    Box(
                        Modifier
                            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
                            .appClickable {
                                // A tap only moves the pager; the selected color and weight come
                                // from pagerState.currentPage.
                                scope.launch { pagerState.animateScrollToPage(index) }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = tabText,
                            color = if (pagerState.currentPage == index)
                                Color(0xFF5F91FE) else Color.Gray,
                            fontWeight = if (pagerState.currentPage == index)
                                FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }

            // 消息列表
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                key = { page -> (if (page in tabs.indices) tabs[page] else MessageTab("", "")).vcode }
            ) { page ->
                if (page < tabs.size) {
                    // vcode ties the page to its list state and is also the pager key. A vcode
                    // with no entry yet gets a default MessageListState, and pages outside tabs
                    // render nothing.
                    val vcode = tabs[page].vcode
                    // The three load calls differ only in the flags passed to loadMessages:
                    // refresh passes two true flags, initial load passes one and load more passes
                    // none.
                    MessageListContent(
                        vcode = vcode,
                        state = listStates[vcode] ?: MessageListState(),
                        refreshKey = refreshKey,
                        onRefresh = { viewModel.loadMessages(vcode, true, true) },
                        onLoadMore = { viewModel.loadMessages(vcode) },
                        onInitialLoad = { viewModel.loadMessages(vcode, true) },
                        onMessageClick = { message ->
                            handleMessageClick(context, message, viewModel)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Marks the message read first, only when it is unread and has an id. It then routes on the
 * forward type: 0 opens the balance page, 7 and 8 open the waybill detail for the forward id, 9
 * shows a toast, and any other value does nothing.
 */
private fun handleMessageClick(context: Context, message: MessageInfoDto, viewModel: MessageViewModel) {
    // 点击已读
    if (!message.isRead() && message.getId() != null) {
        viewModel.setMessageRead(message.getId()!!)
    }

    when (message.getForwordType()) {
        0 -> H5FileUtils.openH5Page(context, "account/balance")
        // A null forward id opens nothing; the read mark above is still sent.
        7, 8 -> message.getForwordId()?.let { H5FileUtils.openH5Page(context, "waybill/detail?id=$it") }
        9 -> ToastUtils.show("司机加入消息")
        else -> {}
    }
}
