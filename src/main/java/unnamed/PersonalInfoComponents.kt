/*
 * Builds the personal-information card of an identity form from stateless Compose rows.
 * PersonalInfoSection places the ID image upload area above PersonalInfoManualInputSection, which
 * stacks a name field, an ID-number row, two validity-date rows, a long-term yes/no choice and an
 * address field. The date, ID-number and radio rows only display the values passed in and report
 * taps through callbacks, so the caller owns those values and must recompose with new ones after a
 * tap. The two text fields keep a local TextFieldValue so cursor and selection survive while each
 * edit is also forwarded to the caller.
 */
package unnamed

import android.net.Uri
import android.text.format.DateFormat
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Date

/**
 * Shows a required label on the left and the chosen date on the right. dateText takes priority
 * over dateMillis, so the caller can show fixed text instead of a date. Only the value text, not
 * the whole row, is tappable and calls onClick.
 */
@Composable
fun DateSelectionRow(
    label: String,
    dateMillis: Long?,
    onClick: () -> Unit,
    dateText: String? = null
) {
    val dateLabelText = when {
        dateText != null -> dateText
        // dateMillis is epoch milliseconds formatted in the device's default time zone. For
        // example, 0 shows 1970-01-01 in zones at or east of UTC but 1969-12-31 in zones west of
        // it.
        dateMillis != null -> DateFormat.format("yyyy-MM-dd", Date(dateMillis)).toString()
        else -> "请选择>"
    }
    // Decides between black and the grey placeholder colour. Any non-null dateText counts as a
    // value, even an empty one.
    val hasValue = dateText != null || dateMillis != null
    
    // A 0.5dp divider with 8dp spacing above and below. It is drawn before the row, so it
    // separates this row from the one above it.
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(0.5.dp).background(Color(0xFFE1E4EA)))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = buildAnnotatedString {
                // The red asterisk marks the field as required, and the label follows in black
                // within the same Text.
                withStyle(SpanStyle(color = Color(0xFFFF2E29))) {
                    append("*")
                }
                withStyle(SpanStyle(color = Color.Black)) {
                    append(label)
                }
            },
            fontSize = 13.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        // A single line with an ellipsis keeps a long value from wrapping, and the 16dp start
        // padding keeps it clear of the label.
        Text(
            text = dateLabelText,
            fontSize = 13.sp,
            color = if (hasValue) Color.Black else Color(0xFFA7B0BD),
            modifier = Modifier.padding(start = 16.dp).align(Alignment.CenterVertically).appClickable { onClick() },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * The ID number is not typed in this row; it only displays idNumber and calls onClick. An empty
 * string shows the "请输入18位身份证号" prompt in grey instead.
 */
@Composable
fun IdNumberSelectionRow(
    idNumber: String,
    onClick: () -> Unit
) {
    val hasValue = idNumber.isNotEmpty()
    
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(0.5.dp).background(Color(0xFFE1E4EA)))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0xFFFF2E29))) {
                    append("*")
                }
                withStyle(SpanStyle(color = Color.Black)) {
                    append("身份证号")
                }
            },
            fontSize = 13.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Text(
            text = if (hasValue) idNumber else "请输入18位身份证号",
            fontSize = 13.sp,
            color = if (hasValue) Color.Black else Color(0xFFA7B0BD),
            modifier = Modifier.padding(start = 16.dp).align(Alignment.CenterVertically).appClickable { onClick() },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Puts a BasicTextField in the same divider-plus-label layout. value and onValueChange are
 * hoisted, so the field shows only what the caller passes back in value.
 */
@Composable
fun InputRow(
    label: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    textAlign: TextAlign = TextAlign.End,
    singleLine: Boolean = true
) {
    // The first row of the section has no divider above it
    if (label != "真实姓名") {
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(0.5.dp).background(Color(0xFFE1E4EA)))
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0xFFFF2E29))) {
                    append("*")
                }
                withStyle(SpanStyle(color = Color.Black)) {
                    append(label)
                }
            },
            fontSize = 13.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        // weight(1f) gives the field all the width left after the label, so with TextAlign.End the
        // text and placeholder line up against the row's end.
        BasicTextField(
            modifier = Modifier.weight(1f).padding(start = 16.dp).align(Alignment.CenterVertically),
            value = value,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            textStyle = TextStyle(
                color = if (value.text.isEmpty()) Color(0xFFA7B0BD) else Color.Black,
                textAlign = textAlign,
                fontSize = 13.sp
            ),
            singleLine = singleLine,
            onValueChange = onValueChange,
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    // The placeholder is drawn only while the text is empty. The decorationBox
                    // must still call innerTextField in every case, or no editable text is shown.
                    if (value.text.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = Color(0xFFA7B0BD),
                            fontSize = 13.sp,
                            textAlign = textAlign,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    innerTextField()
                }
            }
        )
    }
}

/**
 * Two mutually exclusive options are driven by one Boolean: 是 is selected when longTermValid is
 * true, and 否 when it is false. Each option reports its fixed value, so tapping the option that is
 * already selected still calls onSelect.
 */
@Composable
fun LongTermRadioButton(
    longTermValid: Boolean,
    onSelect: (Boolean) -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(0.5.dp).background(Color(0xFFE1E4EA)))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0xFFFF2E29))) {
                    append("*")
                }
                withStyle(SpanStyle(color = Color.Black)) {
                    append("长期有效")
                }
            },
            fontSize = 13.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The first option gets 16dp end padding to separate it from the second, which uses
            // the 8dp default.
            RadioButtonOption("是", longTermValid, { onSelect(true) }, 16.dp)
            RadioButtonOption("否", !longTermValid, { onSelect(false) })
        }
    }
}

/**
 * Lays out the manual-entry rows in a fixed order. Name and address arrive as plain Strings, but
 * the fields need a TextFieldValue, so each one is mirrored in remembered state that also holds
 * cursor and selection.
 */
@Composable
fun PersonalInfoManualInputSection(
    modifier: Modifier,
    validFromMillis: Long?,
    validUntilMillis: Long?,
    longTermValid: Boolean,
    onValidFromClick: () -> Unit,
    onValidUntilClick: () -> Unit,
    onLongTermToggle: (Boolean) -> Unit,
    onIdNumberClick: () -> Unit,
    idNumber: String,
    name: String,
    onNameChange: (TextFieldValue) -> Unit,
    address: String,
    onAddressChange: (TextFieldValue) -> Unit
) {
    // remember has no key, so the first name value seeds the state only once. Later changes reach
    // it through the LaunchedEffect below.
    val nameState = remember { mutableStateOf(TextFieldValue(name)) }
    val addressState = remember { mutableStateOf(TextFieldValue(address)) }
    
    // Keep the local field values in sync when the caller's text changes
    LaunchedEffect(name) { nameState.value = nameState.value.copy(text = name) }
    // copy replaces only the text and keeps the selection. If the new text is shorter than the old
    // selection, TextFieldValue clamps the range to the new length.
    LaunchedEffect(address) { addressState.value = addressState.value.copy(text = address) }
    
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Each edit first updates local state so the cursor moves at once, then passes the full
        // TextFieldValue to the caller. When the caller echoes the same text back as name, the
        // effect rewrites identical text and the cursor stays where it was.
        InputRow(
            label = "真实姓名",
            value = nameState.value,
            onValueChange = { value -> nameState.value = value; onNameChange(value) },
            placeholder = "输入和身份证姓名一致",
            keyboardType = KeyboardType.Text,
            textAlign = TextAlign.End,
            singleLine = true
        )
        IdNumberSelectionRow(idNumber = idNumber, onClick = onIdNumberClick)
        DateSelectionRow(label = "身份证有效期始", dateMillis = validFromMillis, onClick = onValidFromClick)
        // When long-term is on, the end-date row shows 长期 and ignores validUntilMillis. For
        // example, longTermValid true with validUntilMillis set still shows 长期, and the stored
        // millis stay with the caller. The row remains tappable in both cases.
        val untilDateTextValue: String? = if (longTermValid) "长期" else null
        val untilDateMillisValue: Long? = if (longTermValid) null else validUntilMillis
        DateSelectionRow(label = "身份证有效期至", dateMillis = untilDateMillisValue, onClick = onValidUntilClick, dateText = untilDateTextValue)
        LongTermRadioButton(longTermValid = longTermValid, onSelect = onLongTermToggle)
        InputRow(
            label = "身份证地址",
            value = addressState.value,
            onValueChange = { value -> addressState.value = value; onAddressChange(value) },
            placeholder = "与身份证地址保持一致",
            keyboardType = KeyboardType.Text,
            textAlign = TextAlign.End,
            singleLine = true
        )
    }
}

/**
 * Only composes the card. The image values and callbacks go to IdCardUploadSection, and the rest
 * go unchanged to PersonalInfoManualInputSection.
 */
@Composable
fun PersonalInfoSection(
    validFromMillis: Long?,
    validUntilMillis: Long?,
    longTermValid: Boolean,
    onValidFromClick: () -> Unit,
    onValidUntilClick: () -> Unit,
    onLongTermToggle: (Boolean) -> Unit,
    onFrontImageClick: () -> Unit,
    onBackImageClick: () -> Unit,
    frontImageUri: Uri?,
    backImageUri: Uri?,
    onIdNumberClick: () -> Unit,
    idNumber: String,
    name: String,
    onNameChange: (TextFieldValue) -> Unit,
    address: String,
    onAddressChange: (TextFieldValue) -> Unit
) {
    // Card content is laid out as a column, so the upload area sits above the manual inputs. Only
    // the manual inputs get the 16dp inner padding.
    Card(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        shape = RoundedCornerShape(4.dp)
    ) {
        IdCardUploadSection(
            idFrontImageUri = frontImageUri,
            idBackImageUri = backImageUri,
            onIdFrontImageClick = onFrontImageClick,
            onIdBackImageClick = onBackImageClick
        )
        PersonalInfoManualInputSection(
            modifier = Modifier.padding(16.dp),
            validFromMillis = validFromMillis,
            validUntilMillis = validUntilMillis,
            longTermValid = longTermValid,
            onValidFromClick = onValidFromClick,
            onValidUntilClick = onValidUntilClick,
            onLongTermToggle = onLongTermToggle,
            onIdNumberClick = onIdNumberClick,
            idNumber = idNumber,
            name = name,
            onNameChange = onNameChange,
            address = address,
            onAddressChange = onAddressChange
        )
    }
}

/**
 * The whole row, both circle and label, is the tap target, so tapping the label also selects the
 * option.
 */
@Composable
fun RadioButtonOption(
    label: String, 
    selected: Boolean, 
    onClick: () -> Unit, 
    endPadding: Dp = 8.dp
) {
    Row(
        modifier = Modifier.appClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The blue ring and dot mark the selected option, and the ring turns grey when the option
        // is not selected.
        val borderColor = if (selected) Color(0xFF5F91FE) else Color.Gray
        // RoundedCornerShape(50) means 50 percent corners, which turns the 18dp square border into
        // a circle.
        Box(
            modifier = Modifier.size(18.dp).border(1.dp, borderColor, RoundedCornerShape(50)),
            contentAlignment = Alignment.TopStart
        ) {
            if (selected) {
                // The canvas is the same 18dp as the box and draws at its own center, so the
                // 4dp-radius dot is centred despite the box's TopStart alignment.
                Canvas(modifier = Modifier.size(18.dp)) { drawCircle(
                    color = Color(0xFF5F91FE),
                    radius = 4.dp.toPx(),
                    center = center
                ) }
            }
        }
        // endPadding sets the gap after the label, and therefore the spacing before any option
        // that follows in the same row.
        Text(
            text = label,
            fontSize = 13.sp,
            modifier = Modifier.padding(start = 8.dp, end = endPadding),
            color = Color.Black
        )
    }
}
