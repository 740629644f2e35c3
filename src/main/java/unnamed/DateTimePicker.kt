/*
 * Builds a date chooser from three scrolling wheels for year, month and day, with cancel and
 * confirm buttons above them. datePickerSlider keeps the picked year, month and day as Compose
 * state and gives each wheel its list of values and its current value. customWheelPicker scrolls
 * so that value sits in the middle of five rows. Whenever a scroll stops, it snaps to the nearest
 * row and reports that row's value through onValueChange. Each report updates the parent's state,
 * which recomposes the wheels with a new selected value and, after a year or month change, a new
 * list of days.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Shows list as a wheel of five 40dp rows, with two blank rows at each end so the first and last
 * values can reach the middle row. Because of those spacers, lazy item indexes run two ahead of
 * list indexes, and centerIndex is kept in lazy-index terms.
 */
@Composable
fun customWheelPicker(
    list: List<Int>,
    selected: Int?,
    onValueChange: (Int) -> Unit,
    modifier: Modifier,
    unit: String
) {
    val itemHeight = 40.dp
    val density = LocalDensity.current

    // 记录初始中心项索引（显示中间项）
    val initialIndex = remember(list, selected) {
        // If selected is not in list, indexOf gives -1 and the wheel falls back to the first
        // entry; the +2 turns the list index into a lazy index. For list 2000..2100 and selected
        // 2024, indexOf is 24 and initialIndex is 26.
        list.indexOf(selected).coerceAtLeast(0) + 2
    }
    val listState = rememberLazyListState()

    // Keyed on initialIndex, so a new list or selected value restarts this effect and scrolls
    // again. The top row is two above the selected one, which then sits in the highlighted row.
    LaunchedEffect(listState, initialIndex) {
        listState.scrollToItem(initialIndex - 2)
    }

    // 记录当前选中中心项索引
    var centerIndex by remember { mutableIntStateOf(initialIndex) }

    // 滚动停止时对齐中心项
    LaunchedEffect(listState) {
        // snapshotFlow emits the current value first, which is false while idle. That first value
        // comes before the list is laid out, while the initial scroll still waits for that layout,
        // so it is skipped and the selected value stands until a scroll stops.
        snapshotFlow { listState.isScrollInProgress }
            .distinctUntilChanged()
            .collect { isScrolling ->
                if (!isScrolling && listState.layoutInfo.totalItemsCount > 0) {
                    val first = listState.firstVisibleItemIndex
                    // Rounding the fractional row picks the nearest top row, and the center is two
                    // rows below it. With 40px rows, first = 3 and offset = 25 give
                    // 3 + 0.625 = 3.625, so the top row is 4 and the center 6.
                    val offset = listState.firstVisibleItemScrollOffset
                    // 中心项核算：四舍五入到最接近的整数索引
                    val center = (
                        first + offset / with(density) { itemHeight.toPx() }
                        ).roundToInt() + 2
                    // 吸附滚动到中心位置，让中心项位于第三位
                    listState.animateScrollToItem(center - 2)
                    // 更新最新中心索引，并回调
                    centerIndex = center
                    // center - 2 is the lazy index of the top row, which is also the list index of
                    // the middle row. This callback changes the parent's state, which can change
                    // selected and rerun the initial-scroll effect.
                    onValueChange(list[center - 2])
                }
            }
    }

    // 5 个可见项高度
    val wheelHeight = itemHeight * 5f

    // The highlight canvas comes before the LazyColumn in this Box, so the row text is drawn on
    // top of the band.
    Box(
        modifier = modifier.height(wheelHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // 中心高亮区域
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(wheelHeight),
            contentAlignment = Alignment.TopStart
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                val itemHpx = with(density) { itemHeight.toPx() }
                // The band starts two rows down. With 40px rows it spans y 80 to 120, which is the
                // row where the snap logic puts the selected value.
                val centerY = 2 * itemHpx // 第三行
                drawRect(
                    color = Color(0xFFEAF3FF),
                    topLeft = Offset(0f, centerY),
                    size = Size(size.width, itemHpx)
                )
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            userScrollEnabled = true
        ) {
            // 留空，顶部 2 行
            items(2) { Spacer(Modifier.height(itemHeight)) }

            items(list.size) { index ->
                val value = list[index]
                // realCenter uses the same lazy-index scale as centerIndex, so their difference is
                // this row's distance from the middle.
                val realCenter = index + 2
                // 按与中心项的距离设置透明度
                val alpha = when (val dist = kotlin.math.abs(realCenter - centerIndex)) {
                    0 -> 0.9f    // 选中最实
                    1 -> 0.6f   // 上下近邻中等
                    2 -> 0.9f
                    else -> 0.1f
                }
                val color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha)

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "$value$unit",
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        color = color
                    )
                }
            }

            // 尾部留空 2 行
            items(2) { Spacer(Modifier.height(itemHeight)) }
        }
    }
}

/**
 * Holds the year, month and day for the three wheels. The state is seeded once from
 * selectedDateMillis, or from the current time when it is null. The remember calls have no keys,
 * so a later change to selectedDateMillis does not reseed them.
 */
@Composable
fun datePickerSlider(
    onConfirm: (Int, Int, Int) -> Unit,
    onCancel: () -> Unit,
    selectedDateMillis: Long?
) {
    // Calendar.getInstance uses the default time zone, so the seeded date is read in that zone.
    val current = Calendar.getInstance()
    val currentYear = current.get(Calendar.YEAR)

    val initial = if (selectedDateMillis != null) {
        Calendar.getInstance().apply { timeInMillis = selectedDateMillis }
    } else {
        current
    }

    var year by remember { mutableIntStateOf(initial.get(Calendar.YEAR)) }
    // Calendar.MONTH counts from 0, so one is added to keep month in 1..12, matching the months
    // list and the value sent to onConfirm.
    var month by remember { mutableIntStateOf(initial.get(Calendar.MONTH) + 1) }
    var day by remember { mutableIntStateOf(initial.get(Calendar.DAY_OF_MONTH)) }

    // The list runs from 100 years back to 50 ahead, 151 entries. If the seeded year is outside
    // this range, its wheel starts at the first entry while year keeps the seeded value until that
    // wheel is scrolled.
    val years = (currentYear - 100..currentYear + 50).toList()
    val months = (1..12).toList()
    // The days of the picked month; a day past its end, left from a longer month, becomes its last day.
    val days = (1..Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)).toList()
    // For day 31 in February 2024, days has 29 entries, so 29 is shown and confirmed. The day
    // state itself stays 31 and shows again if a 31-day month is picked.
    val dayInMonth = minOf(day, days.size)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            TextButton(onClick = onCancel) { Text("取消", color = Color.Black) }
            // Sends the clamped day rather than day, so the three values always form a real date
            // in the picked month.
            TextButton(onClick = { onConfirm(year, month, dayInMonth) }) { Text("确定", color = Color.Black) }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Each wheel writes straight back into this function's state. A new year or month
            // rebuilds days, which gives the day wheel a new list and reruns its initial scroll.
            customWheelPicker(
                list = years,
                selected = year,
                onValueChange = { year = it },
                modifier = Modifier.weight(1f),
                unit = "年"
            )
            customWheelPicker(
                list = months,
                selected = month,
                onValueChange = { month = it },
                modifier = Modifier.weight(1f),
                unit = "月"
            )
            // Gets the clamped day, so after a shorter month is picked this wheel scrolls to that
            // month's last day.
            customWheelPicker(
                list = days,
                selected = dayInMonth,
                onValueChange = { day = it },
                modifier = Modifier.weight(1f),
                unit = "日"
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}
