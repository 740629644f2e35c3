/*
 * Builds Compose form rows for entering vehicle certificate data by hand and groups them into
 * three certificate sections. Each row draws an optional divider, a label with an asterisk slot
 * and a right-hand value, which is a formatted date, a plate, a chosen option or an editable text
 * field. Values come in as parameters and changes leave through callbacks, so the caller must
 * store each new value and pass it back in before the display changes. Date, plate and selection
 * rows only report clicks, and the caller opens any picker. StringInputRow is the only row with
 * local state.
 */
package unnamed

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Date

/**
 * Shows a nullable epoch-millisecond date as yyyy-MM-dd, formatted with the device's default time
 * zone and locale. Only null shows the placeholder, so a date of 0 still prints a day in 1970.
 * Unlike the other rows, only the value text takes clicks, not the whole row.
 */
@Composable
fun DateSelectionRow(
    title: String, date: Long?, onClick: () -> Unit, required: Boolean = true
    ) {
    // Padding wraps the 0.5 dp height and the background is drawn inside the padding, so the box
    // is 16.5 dp tall and the coloured line has an 8 dp gap above and below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .height(0.5.dp)
            .background(Color(0xFFE1E4EA)),
    )
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // A row that is not required keeps the asterisk but makes it transparent, so it still
            // takes its width and labels line up with required rows.
            Text("*", color = if (required) Color(0xFFFF2E29) else Color.Transparent, fontSize = 13.sp)
            Text(
                title,
                modifier = Modifier,
                color = Color.Black,
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp
            )
        }
        // The click handler sits on this text alone, so tapping the label does nothing.
        Text(
            modifier = Modifier
                .padding(start = 16.dp)
                .appClickable { onClick() },
            color = if (date != null) Color.Black else Color(0xFFA7B0BD),
            text = if (date != null) DateFormat.format("yyyy-MM-dd", Date(date)).toString() else "请选择>",
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1

        )
    }
}

/**
 * Read-only plate row: the plate is not edited here, and a tap on any part of the row calls
 * onClick. showTopBorder lets the first row of a section skip its divider.
 */
@Composable
fun LicensePlateInputField(
    label: String,
    plate: String,
    onClick: () -> Unit,
    required: Boolean = true,
    showTopBorder: Boolean = true,
) {
    if (showTopBorder) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .height(0.5.dp)
                .background(Color(0xFFE1E4EA)),
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .appClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text("*", color = if (required) Color(0xFFFF2E29) else Color.Transparent, fontSize = 13.sp)
            Text(
                label,
                color = Color.Black,
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp
            )

        }
        // The check is isNotEmpty, so a plate of only spaces counts as filled and shows blank
        // black text instead of the placeholder.
        Text(
            modifier = Modifier
                .padding(start = 16.dp),
            text = if (plate.isNotEmpty()) plate else "请填写车牌号",
            color = if (plate.isNotEmpty()) Color.Black else Color(0xFFA7B0BD),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Shows a chosen value or the caller's placeholder. The divider is always drawn, and required has
 * no default, so every caller must pass it.
 */
@Composable
fun SelectionRow(
    label: String,
    value: String,
    placeholder: String,
    onClick: () -> Unit,
    required: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .height(0.5.dp)
            .background(Color(0xFFE1E4EA)),
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .appClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text("*", color = if (required) Color(0xFFFF2E29) else Color.Transparent, fontSize = 13.sp)
            Text(
                label,
                color = Color.Black,
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp
            )
        }
        // The empty test for the text and for the colour is the same, so the placeholder always
        // appears in the placeholder colour.
        Text(
            text = value.takeIf { it.isNotEmpty() } ?: placeholder,
            modifier = Modifier.padding(start = 16.dp),
            color = if (value.isNotEmpty()) Color.Black else Color(0xFFA7B0BD),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Editable single-line text row. A local TextFieldValue keeps the cursor and composition, while
 * the value parameter stays the source of truth. onAction filters each edit; the default accepts
 * everything.
 */
@Composable
fun StringInputRow(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    required: Boolean = true,
    showTopBorder: Boolean = true,
    onAction: (String) -> Boolean = { true }
) {
    if (showTopBorder) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .height(0.5.dp)
                .background(Color(0xFFE1E4EA)),
        )
    }
    // remember has no key, so value is read here only on first composition; later changes reach
    // the field only through the effect below.
    val text = remember { mutableStateOf(TextFieldValue(value)) }
    // Keep the edited text in step with the value passed in
    LaunchedEffect(key1 = value) {
        // Without this check, the parent echoing back text that was just typed would replace the
        // field value and reset the cursor. A new TextFieldValue has its selection at 0, so an
        // outside change such as a cleared form puts the cursor at the start.
        if (text.value.text != value) {
            text.value = TextFieldValue(value)
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text("*", color = if(required) Color(0xFFFF2E29) else Color.Transparent, fontSize = 13.sp)
            Text(
                label,
                color = Color.Black,
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp
            )
        }
        // The field is controlled by text.value, so an edit that onAction rejects never appears.
        // With the owner filter, a 16th character or a pasted string holding one digit is dropped
        // as a whole, not in part.
        BasicTextField(
            value = text.value,
            // Only text that onAction accepts replaces the field value. A change to the selection
            // or composition alone updates the field without calling onValueChange.
            onValueChange = { newValue ->
                if (onAction(newValue.text)) {
                    // Local state is updated before the callback, so the field shows the accepted
                    // text even before the parent recomposes with the new value.
                    text.value = newValue
                    // value here is the parameter from the last composition, so this skips the
                    // callback when the accepted text already equals what the caller holds.
                    if (value != newValue.text) onValueChange(newValue.text)
                }
            },
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            textStyle = TextStyle(
                color = if (text.value.text.isEmpty()) Color(0xFFA7B0BD) else Color.Black,
                fontSize = 13.sp,
                textAlign = TextAlign.End
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterEnd) {
                    // The hint is drawn only while the text is empty. innerTextField is still
                    // drawn after it, and it must be, because the field cannot be edited or show a
                    // cursor without it.
                    if (text.value.text.isEmpty()) {
                        Text(hint, color = Color(0xFFA7B0BD), fontSize = 13.sp)
                    }
                    innerTextField()
                }
            }
        )
    }
}

/**
 * The first row skips its top divider because it opens the column. Only the certificate number
 * keeps the default required mark; the licence number and the date pass false. The asterisk only
 * marks a row and enforces nothing here.
 */
@Composable
fun RoadTransportCertificateManualInputSection(
    modifier: Modifier,
    onDateClick: () -> Unit,
    validUntil: Long?,
    certificateNumber: String, onCertificateNumberChange: (String) -> Unit,
    operatingLicense: String, onOperatingLicenseChange: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        StringInputRow(
            label = "道路运输证号",
            value = certificateNumber,
            onValueChange = onCertificateNumberChange,
            hint = "请填写道路运输证号",
            showTopBorder = false
        )

        // The newline in the label splits it over two lines, keeping the long label from crowding
        // the input field.
        StringInputRow(
            label = "道路运输经\n营许可证号",
            value = operatingLicense,
            onValueChange = onOperatingLicenseChange,
            hint = "请填写道路运输经营许可证号",
            required = false
        )

        DateSelectionRow(
            "道路运输证有效期至", validUntil, onDateClick, false
        )
    }
}

/**
 * Same layout as the section above with the same skipped divider, but all three rows pass required
 * = false.
 */
@Composable
fun TrailerRoadTransportCertificateManualInputSection(
    modifier: Modifier,
    onDateClick: () -> Unit,
    validUntil: Long?,
    certificateNumber: String, onCertificateNumberChange: (String) -> Unit,
    operatingLicense: String, onOperatingLicenseChange: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        StringInputRow(
            label = "挂车道路运输证号",
            value = certificateNumber,
            onValueChange = onCertificateNumberChange,
            hint = "请填写挂车道路运输证号",
            required = false,
            showTopBorder = false
        )

        StringInputRow(
            label = "挂车道路运输经\n营许可证号",
            value = operatingLicense,
            onValueChange = onOperatingLicenseChange,
            hint = "请填写挂车道路运输经营许可证号",
            required = false
        )

        DateSelectionRow(
            "挂车道路运输证有效期至", validUntil, onDateClick, false
        )
    }
}

/**
 * Rows appear in a fixed order, from the plate down to the three dates at the end. Each date has
 * its own click callback, so the caller knows which date to edit. The two reserved values and
 * actions are accepted but draw nothing.
 */
@Composable
fun VehicleRegistrationCertificateManualInputSection(
    modifier: Modifier,
    onDateClick: () -> Unit, onRegistrationDateClick: () -> Unit, onIssueDateClick: () -> Unit, onScrapDateClick: () -> Unit,
    validUntil: Long?, registrationDate: Long?, issueDate: Long?, scrapDate: Long?,
    plateNumber: String, onPlateClick: () -> Unit,
    plateColor: String, onPlateColorClick: () -> Unit,
    vehicleType: String, onVehicleTypeClick: () -> Unit,
    energyType: String, onEnergyTypeClick: () -> Unit,
    outerDimensions: String, onOuterDimensionsChange: (String) -> Unit,
    vehicleMark: String,
    onVehicleMarkClick: () -> Unit,
    // Accepted but not shown in this section
    reserved7: String, reservedAction10: () -> Unit,
    reserved8: String, reservedAction11: () -> Unit,
    owner: String, onOwnerChange: (String) -> Unit,
    vehicleIdentificationCode: String, onVehicleIdentificationCodeChange: (String) -> Unit,
    issuingAuthority: String, onIssuingAuthorityChange: (String) -> Unit,
    usageNature: String, onUsageNatureChange: (String) -> Unit,
    archiveNumber: String, onArchiveNumberChange: (String) -> Unit,
    engineNumber: String, onEngineNumberChange: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The plate row opens the section, so it skips its top divider and keeps the default
        // required mark.
        LicensePlateInputField(
            "车牌号",
            plateNumber,
            onPlateClick,
            showTopBorder = false
        )
        SelectionRow(
            "车辆标识",
            vehicleMark,
            "请选择>",
            onVehicleMarkClick,
            false
        )
        SelectionRow("车牌颜色", plateColor, "请选择车牌颜色>", onPlateColorClick, required = false)

        SelectionRow("车型", vehicleType, "请选择车型>", onVehicleTypeClick, required = false)

        // Free-text row that keeps the default required mark and the default filter, so any text
        // is accepted.
        StringInputRow(
            label = "外廓尺寸",
            value = outerDimensions,
            onValueChange = onOuterDimensionsChange,
            hint = "请输入外廓尺寸"
        )

        SelectionRow("车辆能源类型", energyType, "请选择车辆能源类型>", onEnergyTypeClick, required = false)

        StringInputRow(
            label = "行驶证档案编号",
            value = archiveNumber,
            onValueChange = onArchiveNumberChange,
            hint = "请输入行驶证档案编号",
            required = false
        )
        // Unlike the optional dates in the other sections, this one keeps the default required
        // mark.
        DateSelectionRow(title = "行驶证有效期至", date = validUntil, onClick = onDateClick)

        // Remembered once for this section and handed only to the owner row, so that row does not
        // use its own default: at most 15 Chinese characters, letters or name dots.
        val onAction: (String) -> Boolean = remember { { Regex("^[\\u4e00-\\u9fa5a-zA-Z·•・.]{0,15}$").matches(it) } }
        // Because the pattern allows zero characters, clearing the owner field passes the filter.
        // A value passed in from outside skips the filter, since the sync effect does not call
        // onAction.
        StringInputRow(
            label = "所有人",
            value = owner,
            onValueChange = onOwnerChange,
            hint = "请填写所有人",
            onAction = onAction
        )

        StringInputRow(
            label = "车辆识别代码",
            value = vehicleIdentificationCode,
            onValueChange = onVehicleIdentificationCodeChange,
            hint = "请填写车辆识别代码"
        )

        StringInputRow(
            label = "发动机号码",
            value = engineNumber,
            onValueChange = onEngineNumberChange,
            hint = "请填写发动机号码"
        )

        StringInputRow(
            label = "发证机关",
            value = issuingAuthority,
            onValueChange = onIssuingAuthorityChange,
            hint = "请填写发证机关"
        )
        StringInputRow(
            label = "使用性质",
            value = usageNature,
            onValueChange = onUsageNatureChange,
            hint = "请填写使用性质"
        )

        // The three closing dates all keep the default required mark and open their pickers
        // through separate callbacks.
        DateSelectionRow(title = "注册日期", date = registrationDate, onClick = onRegistrationDateClick)
        DateSelectionRow(title = "发证日期", date = issueDate, onClick = onIssueDateClick)
        DateSelectionRow(title = "强制报废期止", date = scrapDate, onClick = onScrapDateClick)
    }
}
