/*
 * Renders one waybill as a card in a list, reading every value from a single Waybill and sending
 * taps back through caller-supplied lambdas. WaybillItem wraps a white Card whose tap goes to
 * onClick, then builds WaybillItemContent with the five button callbacks and invokes it to fill
 * the card. The other functions each draw one section of that card from the same Waybill, and each
 * turns a null text field into an empty string or a default unit before laying it out. Several of
 * them emit sibling Rows with no wrapper, so those rows stack only when called inside a Column.
 * Status is read twice: the header picks a colour by substring of statusText, while the button
 * area branches on the numeric waybillStatus code.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quadavel.driver.R

/**
 * 运单列表项 - 运单卡片UI
 *
 * 卡片圆角4dp，白色背景，2dp阴影，点击整张卡片触发 [onClick]
 *
 * @param waybill 运单数据
 * @param onClick 点击卡片回调
 * @param onPrimaryClick 主要按钮点击回调
 * @param onSecondaryClick 次要按钮点击回调
 * @param onTertiaryClick 第三按钮点击回调
 * @param onQuaternaryClick 第四按钮点击回调
 * @param onQuinaryClick 第五按钮点击回调
 */
@Composable
fun WaybillItem(
    waybill: Waybill,
    onClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    onQuaternaryClick: () -> Unit,
    onQuinaryClick: () -> Unit
) {
    // The context is read once here from the composition and passed down as a plain parameter, so
    // the child sections do not read LocalContext themselves.
    val context = LocalContext.current

    // The whole card is clickable. Buttons inside it handle their own taps, so pressing a button
    // runs that button's callback rather than onClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        // WaybillItemContent is built from the same callbacks and invoked at once inside the
        // Card's content lambda, so whatever it emits becomes the card body. It is rebuilt each
        // time the card recomposes.
        WaybillItemContent(
            context = context,
            waybill = waybill,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onTertiaryClick = onTertiaryClick,
            onQuaternaryClick = onQuaternaryClick,
            onQuinaryClick = onQuinaryClick
        ).run { invoke() }
    }
}

/**
 * 运单项头部组件 - 显示运单号和状态
 *
 * @param context 上下文
 * @param waybill 运单数据
 */
@Composable
fun WaybillHeader(
    context: Context,
    waybill: Waybill
) {
    // A null number becomes "". The text and the copy action below then stay non-null, and the
    // copy icon is still shown for an empty number.
    val waybillNum = waybill.waybillNum ?: ""
    // statusText is used without a null check and drives both the text shown and the colour chosen
    // below.
    val waybillStatus = waybill.statusText

    // The inner Row takes weight(1f), so it fills all the width the status text leaves. This
    // pushes the status to the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 运单号 + 图标容器
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The grey label and the number sit side by side, and only the number is limited in
            // lines.
            Text(
                text = "运单：",
                color = Color(0xFF7F8695),
                fontSize = 13.sp
            )
            // A long number may wrap to a second line before it is cut with an ellipsis.
            Text(
                text = waybillNum,
                color = Color.Black,
                fontSize = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The 4dp gap separates the number from the copy icon that follows.
            Spacer(modifier = Modifier.width(4.dp))

            // 复制图标
            val copyClickAction = remember(context, waybillNum) {
                // The action is kept across recompositions by remember and is recreated only when
                // context or waybillNum changes, so the icon's click always uses the current
                // number.
                WaybillActionCallback(context, waybillNum)
            }
            // Tint is Color.Unspecified so the drawable keeps its own colours. The 15dp icon
            // invokes the remembered action on each tap.
            Icon(
                painter = painterResource(id = R.drawable.copy_icon),
                contentDescription = "复制",
                tint = Color.Unspecified,
                modifier = Modifier.size(15.dp).clickable { copyClickAction.invoke() }
            )
        }

        // 状态文本，颜色按状态文字区分
        Text(
            text = waybillStatus,
            color = when {
                // The branches are checked top to bottom and the first substring match wins. For
                // example, "已装货" misses the first seven checks and is orange. Text that matches
                // nothing, including "", falls through to blue 0xFF005DFF.
                waybillStatus.contains("已取消") -> Color.Gray
                waybillStatus.contains("已关闭") -> Color.Gray
                waybillStatus.contains("已卸货") -> Color(0xFF28C445)
                waybillStatus.contains("待结算") -> Color(0xFF28C445)
                waybillStatus.contains("已结算") -> Color(0xFF28C445)
                waybillStatus.contains("待接单") -> Color(0xFFFF9800)
                waybillStatus.contains("待装货") -> Color(0xFFFF9800)
                waybillStatus.contains("已装货") -> Color(0xFFFF9800)
                waybillStatus.contains("已拒绝") -> Color.Red
                else -> Color(0xFF005DFF)
            },
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * 地址信息展示组件
 *
 * @param waybill 运单数据
 */
@Composable
fun WaybillAddressInfo(waybill: Waybill) {
    // Both places fall back to "", so the arrow is still drawn between two empty texts when the
    // data is missing.
    val loadingPlace = waybill.loadingProvinceCityArea ?: ""
    val receiverPlace = waybill.receiverProvinceCityArea ?: ""

    // Center arrangement keeps the loading place, arrow and receiving place grouped in the middle
    // of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // weight(1f, fill = false) limits each name to half of the width left after the arrow and
        // spacers, yet lets a short name shrink to its own width so the group stays centred. There
        // is no maxLines, so a long name wraps.
        Text(
            text = loadingPlace,
            color = Color(0xFF1E2A45),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f, fill = false)
        )

        Spacer(modifier = Modifier.width(5.dp))

        // The arrow has a fixed 22 by 6dp size and is vertically centred between the two names.
        Icon(
            painter = painterResource(id = R.drawable.waybill_right_arrow),
            contentDescription = "箭头",
            tint = Color.Unspecified,
            modifier = Modifier
                .width(22.dp)
                .height(6.dp)
                .align(Alignment.CenterVertically)
        )

        Spacer(modifier = Modifier.width(5.dp))

        // This Text uses the same weight as the loading place, so the two sides share the width
        // evenly when both are long.
        Text(
            text = receiverPlace,
            color = Color(0xFF1E2A45),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f, fill = false)
        )
    }
}

/**
 * 运输信息展示组件
 *
 * @param waybill 运单数据
 */
@Composable
fun WaybillShippingInfo(waybill: Waybill) {
    // Every field falls back to "". The name, phone and address rows are still laid out when the
    // shipper data is missing.
    val loadingName = waybill.loadingName ?: ""
    val loadingPhone = waybill.loadingPhone ?: ""
    val companyName = waybill.companyName ?: ""
    val loadingAddress = waybill.loadingAddress ?: ""

    // This is the first of up to three Rows this function emits with no wrapper. The company row
    // in the middle is the only conditional one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 25dp icon plus the name's 10dp start padding make the 35dp indent that the label
        // rows below use, so the labels line up under the name.
        Icon(
            painter = painterResource(id = R.drawable.waybill_shipping_icon),
            contentDescription = "发货人",
            tint = Color.Unspecified,
            modifier = Modifier.size(25.dp)
        )

        // The name is bold, single-line and ellipsized. The phone after it is also single-line.
        Text(
            text = loadingName,
            color = Color(0xFF1E2A45),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 10.dp)
        )

        Text(
            text = loadingPhone,
            color = Color(0xFF7F8695),
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 12.dp)
        )
    }

    // The company row is skipped for both a null and an empty company name, because null was
    // already mapped to "".
    if (companyName.isNotEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 35dp start padding matches the icon-plus-gap indent of the name row above.
            Text(
                text = "公司：",
                color = Color(0xFF7F8695),
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 35.dp)
            )

            Text(
                text = companyName,
                color = Color(0xFF1E2A45),
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    // Top alignment keeps the label on the first line when the address wraps to its second line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = "装货地址：",
            color = Color(0xFF7F8695),
            fontSize = 12.sp,
            modifier = Modifier.padding(start = 35.dp)
        )

        // The address may use two 16sp lines before an ellipsis cuts it.
        Text(
            text = loadingAddress,
            color = Color(0xFF1E2A45),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * 收货信息展示组件
 *
 * @param waybill 运单数据
 */
@Composable
fun WaybillReceivingInfo(waybill: Waybill) {
    // This follows the same null-to-empty pattern as the shipping section, but has no company row.
    val receiverName = waybill.receiverName ?: ""
    val receiverPhone = waybill.receiverPhone ?: ""
    val receiverAddress = waybill.receiverAddress ?: ""

    // The top padding is 10dp here, not 8dp, which adds extra space between the shipper and
    // receiver blocks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 25dp icon plus the 10dp padding on the name again give the 35dp indent used by the
        // address label.
        Icon(
            painter = painterResource(id = R.drawable.waybill_receiving_icon),
            contentDescription = "收货人",
            tint = Color.Unspecified,
            modifier = Modifier.size(25.dp)
        )

        Text(
            text = receiverName,
            color = Color(0xFF1E2A45),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 10.dp)
        )

        Text(
            text = receiverPhone,
            color = Color(0xFF7F8695),
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 12.dp)
        )
    }

    // Top alignment lets the label stay level with the first line of a two-line address.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The start padding is 35dp, the same indent as the shipping address label, so both
        // address blocks line up.
        Text(
            text = "卸货地址：",
            color = Color(0xFF7F8695),
            fontSize = 12.sp,
            modifier = Modifier.padding(start = 35.dp)
        )

        Text(
            text = receiverAddress,
            color = Color(0xFF1E2A45),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * 车辆信息展示组件
 *
 * @param waybill 运单数据
 */
@Composable
fun WaybillVehicleInfo(waybill: Waybill) {
    // The plate and the driver fall back to "", so the labels still show when the values are
    // missing.
    val carNum = waybill.carNum ?: ""
    val driverName = waybill.driverName ?: ""

    // The plate and driver pairs share one row without weights. Each value takes its own width,
    // and the driver pair follows after a 25dp gap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 35dp start padding matches the indent under the shipper and receiver icons.
        Text(
            text = "车牌：",
            color = Color(0xFF7F8695),
            modifier = Modifier.padding(start = 35.dp),
            fontSize = 12.sp
        )

        Text(
            text = carNum,
            color = Color(0xFF1E2A45),
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // This 25dp padding is measured from the end of the plate text, so the driver pair's
        // position moves with the plate's length.
        Text(
            text = "司机：",
            color = Color(0xFF7F8695),
            modifier = Modifier.padding(start = 25.dp),
            fontSize = 12.sp
        )

        Text(
            text = driverName,
            color = Color(0xFF1E2A45),
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * 浅灰色横线分割器组件
 */
@Composable
fun WaybillDivider() {
    // The Row starts with a fixed spacer and a weighted line, so the divider begins at the same
    // 35dp indent as the detail rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // This 35dp matches the icon-plus-gap indent used by the labels above.
        Spacer(modifier = Modifier.width(35.dp))

        // weight(1f) stretches the 0.5dp line across all width left after the spacer.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(0.5.dp)
                .background(Color(0xFFDCE0E7))
        )
    }
}

/**
 * 统计数据展示组件
 *
 * @param waybill 运单数据
 */
@Composable
fun WaybillStatsArea(waybill: Waybill) {
    // A null count or cost becomes "". A null unit becomes "件", but an empty unit string is kept,
    // which shows the number alone.
    val goodsNum = waybill.goodsNum ?: ""
    val goodsUnit = waybill.goodsUnit ?: "件"
    val waybillCost = waybill.realWaybillCost ?: ""
    val distanceText = waybill.distance?.let { "%.2f".format(it.toDouble()) } ?: ""

    // A light background Box with 12dp inner padding holds a value row and a label row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .background(Color(0xFFF8FAFD))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each of the three values has weight(1f), which gives three equal columns. The label
            // row below uses the same weights, so each label is centred under its value.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The count and unit are joined with no space. For example, goodsNum "10" with a
                // null unit shows "10件".
                Text(
                    text = "$goodsNum$goodsUnit",
                    color = Color(0xFF1E2A45),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f)
                )

                // An empty cost still shows the unit, so it reads just "元".
                Text(
                    text = "${waybillCost}元",
                    color = Color(0xFF1E2A45),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f)
                )

                // A null distance likewise shows only the unit.
                Text(
                    text = "${distanceText}公里",
                    color = Color(0xFF1E2A45),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f)
                )
            }

            // The 4dp top padding puts the grey labels just below their values.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "数量",
                    color = Color(0xFF7F8695),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f)
                )

                Text(
                    text = "运费",
                    color = Color(0xFF7F8695),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f)
                )

                Text(
                    text = "距离",
                    color = Color(0xFF7F8695),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * 运单操作按钮区域
 *
 * 按钮宽74dp，高28dp，圆角14dp；显示哪些按钮由运单状态码决定
 *
 * @param waybill 运单数据
 * @param onPrimaryClick 状态码200001时右侧按钮点击回调
 * @param onSecondaryClick 状态码200002时右侧按钮点击回调
 * @param onTertiaryClick 状态码200003时右侧按钮点击回调
 * @param onQuaternaryClick 左侧按钮点击回调
 * @param onQuinaryClick 中间按钮点击回调
 */
@Composable
fun WaybillActionButtons(
    waybill: Waybill,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    onQuaternaryClick: () -> Unit,
    onQuinaryClick: () -> Unit
) {
    // A null code becomes 0. That lies outside every range and matches no right-button case, so no
    // buttons are shown at all.
    val statusCode = waybill.waybillStatus ?: 0
    // 左侧按钮在状态码200001至200003时显示，中间按钮在200003至200005时显示
    val showLeftButton = statusCode in 200001..200003
    // The two ranges overlap at 200003. Code 200001 shows left and right (接单), 200002 shows left
    // and right (装货), 200003 shows all three with right as 卸货, and 200004 or 200005 show only the
    // centre button.
    val showCenterButton = statusCode in 200003..200005

    // A Box, not a Row, holds the buttons. Each button is aligned to its own anchor (start, centre
    // or end), so hiding one does not move the others.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp)
            .padding(bottom = 10.dp)
    ) {
        // The left button calls onQuaternaryClick and is drawn in red on a pale red fill.
        if (showLeftButton) {
            OutlinedButton(
                onClick = onQuaternaryClick,
                modifier = Modifier
                    .width(74.dp)
                    .height(28.dp)
                    .align(Alignment.CenterStart),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color(0xFFFFECEC),
                    contentColor = Color(0xFFF5222D)
                ),
                border = BorderStroke(0.5.dp, Color(0xFFF5222D)),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = "取消运单", color = Color(0xFFF5222D), fontSize = 12.sp, maxLines = 1)
            }
        }

        // The centre button calls onQuinaryClick and stays exactly centred whether or not the left
        // or right button is present.
        if (showCenterButton) {
            OutlinedButton(
                onClick = onQuinaryClick,
                modifier = Modifier
                    .width(74.dp)
                    .height(28.dp)
                    .align(Alignment.Center),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color(0xFFECF6FF),
                    contentColor = Color(0xFF1890FF)
                ),
                border = BorderStroke(0.5.dp, Color(0xFF1890FF)),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = "补传回单", color = Color(0xFF1890FF), fontSize = 12.sp, maxLines = 1)
            }
        }

        // 右侧按钮
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            // The when shows at most one right button per code. Any other code leaves this inner
            // Box empty at the end anchor.
            when (statusCode) {
                200001 -> {
                    // The fill is the same orange as the border, at 15% alpha, so the button reads
                    // as a light tint behind orange text.
                    OutlinedButton(
                        onClick = onPrimaryClick,
                        modifier = Modifier
                            .width(74.dp)
                            .height(28.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = Color(0xFFFF8C00).copy(alpha = 0.15f),
                            contentColor = Color(0xFFFF8C00)
                        ),
                        border = BorderStroke(0.5.dp, Color(0xFFFF8C00)),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "接单", color = Color(0xFFFF8C00), fontSize = 12.sp, maxLines = 1)
                    }
                }

                200002 -> {
                    // This button has the same style as the 200001 case and differs only in its
                    // callback and label.
                    OutlinedButton(
                        onClick = onSecondaryClick,
                        modifier = Modifier
                            .width(74.dp)
                            .height(28.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = Color(0xFFFF8C00).copy(alpha = 0.15f),
                            contentColor = Color(0xFFFF8C00)
                        ),
                        border = BorderStroke(0.5.dp, Color(0xFFFF8C00)),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "装货", color = Color(0xFFFF8C00), fontSize = 12.sp, maxLines = 1)
                    }
                }

                200003 -> {
                    // This button uses a lighter orange for the border and fill and a darker
                    // orange for the text, unlike the two cases above.
                    OutlinedButton(
                        onClick = onTertiaryClick,
                        modifier = Modifier
                            .width(74.dp)
                            .height(28.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = Color(0xFFFFB944).copy(alpha = 0.15f),
                            contentColor = Color(0xFFF09D13)
                        ),
                        border = BorderStroke(0.5.dp, Color(0xFFFFB944)),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "卸货", color = Color(0xFFF09D13), fontSize = 12.sp, maxLines = 1)
                    }
                }

                else -> {}
            }
        }
    }
}
