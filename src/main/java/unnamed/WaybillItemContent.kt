/*
 * Lays out one waybill card as a full-width column with 12 dp padding. From top to bottom it
 * stacks the header, pickup address, shipping, receiving, a divider, vehicle info, statistics and
 * action buttons, in that fixed order. The class holds the context, the waybill and five click
 * callbacks. invoke is an extension on ColumnScope, so it is called from inside a parent column.
 * Only the action-button section receives the callbacks, and they are passed through unchanged.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 运单项内容组合件
 */
class WaybillItemContent(
    val context: Context,
    val waybill: WaybillDto,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val onTertiaryClick: () -> Unit,
    val onQuaternaryClick: () -> Unit,
    val onQuinaryClick: () -> Unit
) {
    /**
     * 内容布局
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Only the header receives the context; every other section gets just the waybill.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 运单头部信息
            WaybillHeader(context, waybill)

            // 提货地址信息
            WaybillAddressInfo(waybill)

            // 提货信息
            WaybillShippingInfo(waybill)

            // 收货信息
            WaybillReceivingInfo(waybill)

            // 分割线
            WaybillDivider()

            // 出车信息
            WaybillVehicleInfo(waybill)

            // 状态统计区
            WaybillStatsArea(waybill)

            // 操作按钮区
            WaybillActionButtons(
                waybill = waybill,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
                onTertiaryClick = onTertiaryClick,
                onQuaternaryClick = onQuaternaryClick,
                onQuinaryClick = onQuinaryClick
            )
        }
    }
}
