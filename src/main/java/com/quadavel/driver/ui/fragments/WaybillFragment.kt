/*
 * Builds the tabbed waybill list. A fragment hosts WaybillScreen, which gets tab titles from
 * DictionaryLookup and shows one pager page per tab, with a tab row whose counts come from
 * WaybillViewModel. Page 0 lists with an empty status code, and each later page uses the status
 * code at the preceding position of the waybill status list; per-code list state comes from the
 * view model's listStates map. Each page's WaybillListContent starts its own first load, paging
 * and pull-to-refresh through loadWaybills. A RESULT_OK from CargoActivity reloads tab counts,
 * bumps a counter added to refreshKey so the pages reload, and scrolls to a tab.
 */
package com.quadavel.driver.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quadavel.driver.ui.activities.CargoActivity
import com.quadavel.driver.ui.viewmodels.WaybillListState
import com.quadavel.driver.ui.viewmodels.WaybillViewModel
import com.quadavel.driver.utils.DicItem
import com.quadavel.driver.utils.LogUtils
import unnamed.AuthBottomSheet
import unnamed.DictionaryLookup
import unnamed.H5FileUtils
import unnamed.LoggingFragment
import unnamed.PreferenceUtils
import unnamed.Waybill
import unnamed.loadDictionaries
import unnamed.rememberAuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken

/**
 * Only wraps WaybillScreen in a ComposeView whose composition is disposed with the view tree's
 * lifecycle.
 */
class WaybillFragment : LoggingFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WaybillScreen()
            }
        }
    }
}

/**
 * refreshKey is a reload trigger set by the caller: each change reloads tab counts and, added to
 * refreshCounter, reloads the composed pages. A targetTabIndex of 0 or more asks for a jump to
 * that tab, after which onTabNavigated is called; -1 means no request.
 */
@Composable
fun WaybillScreen(
    refreshKey: Long = 0,
    targetTabIndex: Int = -1,
    onTabNavigated: () -> Unit = {}
) {
    val viewModel: WaybillViewModel = viewModel()
    val tabCounts by viewModel.tabCounts.collectAsState()
    val listStates by viewModel.listStates.collectAsState()

    // Starts from whatever DictionaryLookup already holds; one title or fewer is treated as not
    // loaded yet.
    var tabs by remember { mutableStateOf(DictionaryLookup.tabTitles()) }
    // The page count lambda reads tabs, so the pager's page count follows tabs when it is
    // replaced.
    val pagerState = rememberPagerState(initialPage = 0) { tabs.size }
    LaunchedEffect(Unit) {
        // Titles are already loaded, so neither the cache nor the network is touched.
        if (tabs.size > 1) return@LaunchedEffect
        // 先从缓存加载
        var cacheLoaded = false
        try {
            // The dictionary is cached as a JSON string under the dicData key; a non-string or
            // blank value counts as no cache.
            val cachedDict = PreferenceUtils.getDefaultPreferenceValue("", "dicData") as? String
            if (!cachedDict.isNullOrBlank()) {
                val type = object : TypeToken<Map<String, List<DicItem>>>() {}.type
                DictionaryLookup.entries = DictionaryLookup.gson.fromJson(cachedDict, type)
                // byCode indexes every item of every group by vcode; for duplicate codes
                // associateBy keeps the last one.
                DictionaryLookup.byCode = DictionaryLookup.entries?.values?.flatten()?.associateBy { it.vcode } ?: emptyMap()
                cacheLoaded = DictionaryLookup.entries != null
            }
        } catch (e: Exception) {
            // A parse failure is only logged and falls through to the network path.
            LogUtils.e("加载字典缓存失败: " + e.message)
        }
        if (cacheLoaded) {
            LogUtils.d("从缓存加载字典数据成功")
        } else {
            LogUtils.d("缓存中无字典数据，等待网络获取")
        }
        // 缓存没有才走网络
        val converted = DictionaryLookup.tabTitles()
        // The cache can parse and still yield one title or fewer, which also falls back to the
        // network.
        if (converted.size > 1) {
            tabs = converted
        } else {
            LogUtils.d("开始从网络获取字典数据")
            // The fetch runs on DictionaryLookup.scope, so it is not cancelled if this effect leaves
            // composition.
            DictionaryLookup.scope.launch { loadDictionaries() }
            // Polls tabTitles every 500 ms, at most 10 times, so about 5 seconds; if the titles
            // never exceed one, tabs keeps its initial value.
            var retries = 0
            while (tabs.size <= 1 && retries < 10) {
                delay(500)
                val dictData = DictionaryLookup.tabTitles()
                if (dictData.size > 1) {
                    tabs = dictData
                    break
                }
                retries++
            }
        }
    }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    val authState = rememberAuthState()

    // 处理UI事件
    LaunchedEffect(Unit) {
        // Collection lasts as long as this composable; the collector gets the context and
        // authState to act on events.
        viewModel.uiEvent.collect(WaybillUiEventCollector(context, authState))
    }

    // Keyed only on targetTabIndex, so it checks tabs.size at that moment: index 3 with 2 tabs
    // does nothing and onTabNavigated is not called.
    LaunchedEffect(targetTabIndex) {
        if (targetTabIndex >= 0 && targetTabIndex < tabs.size) {
            pagerState.scrollToPage(targetTabIndex)
            onTabNavigated()
        }
    }

    // Bumped on each RESULT_OK from CargoActivity; it is summed with refreshKey so a change in
    // either reloads the pages.
    var refreshCounter by remember { mutableLongStateOf(0L) }

    // Launched by the ignore action with type 1; a RESULT_OK reloads and runs
    // LoadingTabScrollAction.
    val loadingLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { onDispatchResult(viewModel, coroutineScope, { refreshCounter++ }, pagerState, tabs, it) }
    )

    // Launched by the select action with type 2; a RESULT_OK reloads and runs
    // UnloadingTabScrollAction.
    val unloadingLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { onUnloadingResult(viewModel, coroutineScope, { refreshCounter++ }, pagerState, tabs, it) }
    )

    // Runs on first composition and again whenever refreshKey changes.
    LaunchedEffect(Unit, refreshKey) {
        viewModel.loadTabCounts()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFAFAFA)),
        contentAlignment = Alignment.TopStart
    ) {
        AuthBottomSheet(authState, null)
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(Color(0xFF5F91FE)),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "运单",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Logged on every recomposition of this column.
            LogUtils.d("tabs size: " + tabs.size + ", tabs: " + tabs)
            // selectedTabIndex is clamped to the tab range, and with no tabs the upper bound is
            // raised to 0 so coerceIn gets a valid range and returns 0; currentPage 4 with 3 tabs
            // yields 2.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage.coerceIn(0, (tabs.size - 1).coerceAtLeast(0)),
                containerColor = Color.White,
                edgePadding = 0.dp,
                indicator = { tabPositions -> drawTabIndicator(pagerState, tabPositions) },
                divider = {}
            ) {
                renderTabs(tabs, pagerState, coroutineScope, tabCounts)
            }
            // Pages are keyed by tab title, falling back to the index when the title list is
            // shorter, so page identity follows the title.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                key = { tabTitleAt(tabs, it) }
            ) { pageIndex ->
                val dicVcode = if (pageIndex > 0) DictionaryLookup.getWaybillStatusList().getOrNull(pageIndex - 1)?.vcode?.toString() ?: "" else ""
                // Page 2 gets the vcode of status list item 1, page 0 and any page past the list's
                // end get "", and a code with no map entry yet gets a fresh WaybillListState.
                val pageState = listStates[dicVcode] ?: WaybillListState()
                // The refreshKey passed down is the sum, so a RESULT_OK changes the key of every
                // composed page, not only the visible one.
                WaybillListContent(
                    dicVcode = dicVcode, listState = pageState,
                    refreshKey = refreshKey + refreshCounter,
                    onRefresh = { reloadWaybills(viewModel, dicVcode) },
                    onLoadMore = { loadWaybillsPage(viewModel, dicVcode) },
                    onInitialLoad = { refreshWaybills(viewModel, dicVcode) },
                    onTotalCountChange = { correctTotalCount -> updateTabCountAt(pageIndex, viewModel, correctTotalCount) },
                    onTakeClick = { checkAuthThenTake(viewModel, context, it) },
                    onIgnoreClick = { item -> openCargo(context, loadingLauncher, item, 1) },
                    onSelectClick = { item -> openCargo(context, unloadingLauncher, item, 2) }
                )
            }
        }
    }
}

/**
 * Drives one page's loading through effects: the first load when dicVcode is set, a reload when
 * refreshKey rises above 0, a next page near the list end, and pull-to-refresh. totalCount changes
 * are reported back up for the tab badge.
 */
@Composable
fun WaybillListContent(
    dicVcode: String = "", listState: WaybillListState, refreshKey: Long = 0L,
    onRefresh: () -> Unit = {}, onLoadMore: () -> Unit = {}, onInitialLoad: () -> Unit = {},
    onTotalCountChange: (Int) -> Unit = {},
    onTakeClick: (Waybill) -> Unit = {}, onIgnoreClick: (Waybill) -> Unit = {}, onSelectClick: (Waybill) -> Unit = {}
) {
    val context = LocalContext.current
    val lazyListState = rememberLazyListState()
    val items = listState.waybills
    // Reports each new totalCount upward so this page's tab badge matches the list.
    LaunchedEffect(listState.totalCount) { onTotalCountChange(listState.totalCount) }
    // First load, and again whenever the page switches status code.
    LaunchedEffect(dicVcode) { onInitialLoad() }
    // refreshKey 0 is the starting value and is skipped; any later value reloads without the
    // refresh indicator.
    LaunchedEffect(refreshKey) { if (refreshKey > 0) onInitialLoad() }
    // Rebuilt for each new items list so the size check is current; derivedStateOf re-reads the
    // layout on scroll and changes shouldLoadMore only when the result flips.
    val shouldLoadMore by remember(items) { derivedStateOf { isNearListEnd(lazyListState, items) } }
    // Fires on each flip of shouldLoadMore; the isLoading and hasMore checks block a page request
    // while one is running or when hasMore is false.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore && !listState.isLoading && listState.hasMore) {
            onLoadMore()
        }
    }
    val pullRefreshState = rememberPullToRefreshState()
    // Pulling calls onRefresh, which reloads with showRefreshIndicator set; the indicator follows
    // listState.isRefreshing.
    PullToRefreshBox(isRefreshing = listState.isRefreshing, onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize().background(Color(0xFFFAFAFA)),
        state = pullRefreshState,
        indicator = { PullToRefreshDefaults.Indicator(state = pullRefreshState, isRefreshing = listState.isRefreshing, modifier = Modifier.align(Alignment.TopCenter), containerColor = Color.White, color = Color(0xFF5F91FE)) }
    ) {
        drawListContent(items, listState.isLoading, lazyListState, context, onTakeClick, onIgnoreClick, onSelectClick)
    }
}

/**
 * True when the last visible row is within the final three items: with 20 items, index 17 or later
 * counts. With nothing laid out it returns false.
 */
private fun isNearListEnd(listState: LazyListState, items: List<Waybill>): Boolean {
    val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
    return lastVisible != null && lastVisible.index >= items.size - 3
}

@Composable
private fun drawListContent(
    items: List<Waybill>, isLoading: Boolean, listState: LazyListState, context: Context,
    onTakeClick: (Waybill) -> Unit, onIgnoreClick: (Waybill) -> Unit, onSelectClick: (Waybill) -> Unit
) {
    // An empty list that is not loading shows the empty text; in every other case the list is
    // drawn, and while an empty list is loading a centred spinner is layered over it.
    if (items.isEmpty() && !isLoading) drawEmptyState()
    else drawWaybillList(items, isLoading, listState, context, onTakeClick, onIgnoreClick, onSelectClick)
    if (isLoading && items.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = Color(0xFF5F91FE))
        }
    }
}

@Composable
private fun drawEmptyState() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = "暂无运单数据", color = Color.Gray, fontSize = 14.sp)
    }
}

@Composable
private fun drawWaybillList(
    items: List<Waybill>, isLoading: Boolean, listState: LazyListState, context: Context,
    onTakeClick: (Waybill) -> Unit, onIgnoreClick: (Waybill) -> Unit, onSelectClick: (Waybill) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp), state = listState,
        contentPadding = PaddingValues(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // LazyColumn keys must be unique within the list. A null waybillId is keyed by its position.
        items(items.size, key = { items[it].waybillId ?: "pos-$it" }) { index ->
            WaybillListItemContent(items, context, onTakeClick, onIgnoreClick, onSelectClick).invoke(this, index)
        }
        // The footer spinner shows only while more items load into a non-empty list; the empty
        // case uses the centred spinner instead.
        if (isLoading && items.isNotEmpty()) item { loadingIndicatorItem() }
    }
}

@Composable
private fun loadingIndicatorItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp).height(2.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color(0xFF5F91FE),
            strokeWidth = 1.dp
        )
    }
}

/**
 * startTakeWaybill runs inside the callback given to checkDriverIsAuth, so whether and when the
 * page opens is decided by the view model.
 */
private fun checkAuthThenTake(viewModel: WaybillViewModel, context: Context, item: Waybill) {
    viewModel.checkDriverIsAuth {
        startTakeWaybill(context, item)
    }
}

private fun startTakeWaybill(context: Context, item: Waybill) {
    // The waybill ID is passed as the id query parameter of the H5 path.
    H5FileUtils.openH5Page(context, "waybill/take?id=${item.waybillId}")
}

private fun openCargo(
    context: Context,
    cargoLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    item: Waybill,
    type: Int
) {
    // A null waybillId or waybillNum is sent as an empty string.
    cargoLauncher.launch(CargoActivity.intent(context, type, item.waybillId?.toString() ?: "", item.waybillNum ?: ""))
}

private fun onDispatchResult(
    viewModel: WaybillViewModel, coroutineScope: kotlinx.coroutines.CoroutineScope,
    incrementRefresh: () -> Unit, pagerState: PagerState, tabs: List<String>,
    result: ActivityResult
) {
    // Only RESULT_OK has an effect. It refreshes tab counts, bumps the refresh counter so every
    // page reloads, and moves to the loaded tab. Any other result code is ignored.
    if (result.resultCode == Activity.RESULT_OK) {
        // Counts are reloaded and the counter bumped before the scroll is launched.
        viewModel.loadTabCounts(); incrementRefresh()
        coroutineScope.launch { LoadingTabScrollAction(pagerState, tabs).invoke(this) }
    }
}

/**
 * Works like onDispatchResult but scrolls with UnloadingTabScrollAction; any result code other
 * than RESULT_OK does nothing.
 */
private fun onUnloadingResult(
    viewModel: WaybillViewModel, coroutineScope: kotlinx.coroutines.CoroutineScope,
    incrementRefresh: () -> Unit, pagerState: PagerState, tabs: List<String>,
    result: ActivityResult
) {
    if (result.resultCode == Activity.RESULT_OK) {
        viewModel.loadTabCounts(); incrementRefresh()
        coroutineScope.launch { UnloadingTabScrollAction(pagerState, tabs).invoke(this) }
    }
}

/**
 * Used by pull-to-refresh: calls loadWaybills with refresh = true and showRefreshIndicator = true.
 */
private fun reloadWaybills(viewModel: WaybillViewModel, dicVcode: String) { viewModel.loadWaybills(dicVcode, refresh = true, showRefreshIndicator = true) }
/**
 * Used for paging near the list end; calls loadWaybills with only the status code.
 */
private fun loadWaybillsPage(viewModel: WaybillViewModel, dicVcode: String) { viewModel.loadWaybills(dicVcode) }
/**
 * Refresh without the refresh indicator, for the first load and refreshKey changes.
 */
private fun refreshWaybills(viewModel: WaybillViewModel, dicVcode: String) { viewModel.loadWaybills(dicVcode, refresh = true) }

/**
 * The count is stored by page index, the same key renderTabs reads for badges; negative indices
 * are dropped.
 */
private fun updateTabCountAt(pageIndex: Int, viewModel: WaybillViewModel, correctTotalCount: Int) {
    if (pageIndex >= 0) viewModel.updateTabCount(pageIndex, correctTotalCount)
}

/**
 * Returns Any so the index can stand in when the title list is too short.
 */
private fun tabTitleAt(tabs: List<String>, index: Int): Any = tabs.getOrElse(index) { index }

/**
 * The scroll runs in a coroutine launched from the tab click.
 */
private fun scrollToTab(coroutineScope: kotlinx.coroutines.CoroutineScope, pagerState: PagerState, index: Int) {
    coroutineScope.launch { PageScrollAction(pagerState, index).invoke(this) }
}

@Composable
private fun renderTabs(
    tabs: List<String>,
    pagerState: PagerState,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    tabCounts: Map<Int, Int>
) {
    // Badges come from tabCounts keyed by tab index: a count of 3 on title "A" shows "A(3)", and a
    // zero or missing count shows the plain title.
    tabs.forEachIndexed { index, title ->
        var displayTitle = title
        val count = tabCounts[index] ?: 0
        if (count > 0) {
            displayTitle = "$title($count)"
        }
        val selected = pagerState.currentPage == index
        // Each tab remembers its own interaction source across recompositions.
        Tab(
            selected = selected,
            onClick = { scrollToTab(coroutineScope, pagerState, index) },
            modifier = Modifier,
            enabled = true,
            selectedContentColor = Color(0xFF5F91FE),
            unselectedContentColor = Color.Gray,
            interactionSource = remember { MutableInteractionSource() }
        ) {
            drawTabLabel(displayTitle, selected)
        }
    }
}

@Composable
private fun ColumnScope.drawTabLabel(title: String, selected: Boolean) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    )
}

@Composable
private fun drawTabIndicator(pagerState: PagerState, tabPositions: List<TabPosition>) {
    val currentPage = pagerState.currentPage
    // Draws nothing when currentPage has no matching tab position, for example with an empty tab
    // row.
    if (tabPositions.isNotEmpty() && currentPage >= 0 && currentPage < tabPositions.size) {
        val selectedTabPosition = tabPositions[currentPage]
        TabRowDefaults.SecondaryIndicator(
            modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(selectedTabPosition) },
            color = Color(0xFF5F91FE)
        )
    }
}
