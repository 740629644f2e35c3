/*
 * Compose UI pieces for a payee setup screen: labelled input rows, a tap-only ID card row, a card
 * that groups the payee fields behind a self or third-party switch, a type button, a plate
 * display, two notice dialogs, an ID card keypad and a blue header. None of these composables
 * holds state. Each one draws the values it is given and reports taps or edits through callbacks,
 * so the caller must pass the changed value back in before an edit appears. The ID row and the
 * keypad are not linked here; the caller has to connect them.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A label on the left and a single-line field filling the rest of the row, with the text aligned
 * right.
 */
@Composable
fun InputRow(
    label: String, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit,
    placeholder: String, keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the label is empty, as for the payee name row, this Text has no width and the field
        // takes almost the whole row.
        Text(text = label, fontSize = 14.sp)

        // The field only shows value and forwards edits to onValueChange, so typing does nothing
        // unless the caller stores the new value.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            visualTransformation = visualTransformation,
            singleLine = true,
            textStyle = TextStyle(
                fontSize = 14.sp,
                color = if (value.text.isEmpty()) Color.Gray else Color.Black,
                textAlign = TextAlign.End
            ),
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            decorationBox = { innerTextField ->
                Row {
                    // The placeholder and the real text share one Box, so the hint sits where
                    // typed text will appear and disappears after the first character.
                    Box(modifier = Modifier.weight(1f)) {
                        if (value.text.isEmpty()) {
                            Text(
                                text = placeholder,
                                fontSize = 14.sp,
                                color = Color.Gray,
                                textAlign = TextAlign.End
                            )
                        }
                        // innerTextField must always be called, even while the placeholder shows,
                        // or the field would have no cursor or input area.
                        innerTextField()
                    }
                }
            }
        )
    }
}

// 只读输入行，点击时触发回调
@Composable
fun ReadOnlyInputRow(
    value: TextFieldValue,
    onClick: () -> Unit
) {
    // The label and placeholder are fixed here, so this row serves only the payee ID card number.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "收款人身份证号", fontSize = 14.sp)

        // ifEmpty swaps in the prompt, so an empty value shows gray hint text instead of a blank
        // area.
        val displayText = value.text.ifEmpty { "请输入收款人身份证号" }
        val textColor = if (value.text.isEmpty()) Color.Gray else Color.Black

        // Only this right-hand Text gets the click, not the label, so the tap area is the weighted
        // value column.
        Text(
            text = displayText,
            color = textColor,
            fontSize = 14.sp,
            textAlign = TextAlign.End,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
                .clickable(onClick = onClick)
        )
    }
}

/**
 * Lays out the payee form in one card, with each value and its change callback passed in as a
 * pair.
 */
@Composable
fun PayeeInfoSection(
    isSelf: Boolean, onSelfChange: (Boolean) -> Unit,
    bankCardNumber: TextFieldValue, onBankCardNumberChange: (TextFieldValue) -> Unit,
    bankName: TextFieldValue, onBankNameChange: (TextFieldValue) -> Unit,
    bankPhone: TextFieldValue, onBankPhoneChange: (TextFieldValue) -> Unit,
    payeeName: TextFieldValue, onPayeeNameChange: (TextFieldValue) -> Unit,
    idCardValue: TextFieldValue, onIdCardChange: (TextFieldValue) -> Unit, onIdCardAction: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The name and ID rows are shown only for a third-party payee (isSelf false); a self
            // payee is the driver. Hiding them does not clear their values, because the caller
            // still holds them.
            if (!isSelf) {
                // 姓名单独一行
                InputRow("", payeeName, onPayeeNameChange, "请填写真实姓名")

                HorizontalDivider()
                // Tapping the ID row calls onIdCardAction; nothing in this function edits
                // idCardValue directly.
                ReadOnlyInputRow(value = idCardValue, onClick = onIdCardAction)
                HorizontalDivider()
            }

            // The three bank rows appear for both self and third-party payees.
            InputRow("收款人银行卡号", bankCardNumber, onBankCardNumberChange, "请填写收款银行卡号")
            HorizontalDivider()
            InputRow("收款人开户行", bankName, onBankNameChange, "请填写输入开户行")
            HorizontalDivider()
            InputRow("预留手机号", bankPhone, onBankPhoneChange, "请输入预留手机号")

            HorizontalDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text("收款人是委托人本人", fontSize = 14.sp)
                // Flipping the switch only calls onSelfChange, and the name and ID rows appear or
                // disappear once the caller passes back the new isSelf. The check icon is drawn
                // only while checked, and scale shrinks the switch on screen without changing the
                // space it takes in the row.
                Switch(
                    checked = isSelf, onCheckedChange = onSelfChange, modifier = Modifier.scale(0.8f),
                    colors = SwitchDefaults.colors(checkedTrackColor = Color(0xFF4285F4)),
                    thumbContent = if (isSelf) { { Icon(Icons.Default.Check, null, modifier = Modifier.size(SwitchDefaults.IconSize)) } } else null
                )
            }
        }
    }
}

/**
 * A tab-like option whose look depends on isSelected: a light blue background, blue text and a
 * corner mark when selected, and gray with black text otherwise.
 */
@Composable
fun PayeeTypeButton(text: String, isSelected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(if (isSelected) Color(0xFFE8F0FE) else Color(0xFFF5F5F5))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = if (isSelected) Color(0xFF5F91FE) else Color.Black, fontSize = 14.sp)
        if (isSelected) {
            // matchParentSize sizes the Canvas to the Box, which the Text sizes, and the Canvas is
            // drawn after the Text so the mark sits on top.
            Canvas(modifier = Modifier.matchParentSize()) {
                val path = Path().apply {
                    // The three points form a right triangle in the top-right corner with 16 dp
                    // legs. With a width of 100 px and 16 dp equal to 40 px, the points are
                    // (60,0), (100,0) and (100,40).
                    moveTo(size.width - 16.dp.toPx(), 0f); lineTo(size.width, 0f); lineTo(size.width, 16.dp.toPx()); close()
                }
                drawPath(path, Color(0xFF4285F4))
            }
        }
    }
}

/**
 * Shows the plate number as plain text in a white card with a shadow.
 */
@Composable
fun PlateNumberDisplay(plateNumber: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Text(text = plateNumber, modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp), fontSize = 14.sp)
    }
}

/**
 * The message can mark words with <b> tags, which are shown bold and red. Both the button and
 * dismissing the dialog call onDismiss.
 */
@Composable
fun OtherRecipientDisabledDialog(message: String, onDismiss: () -> Unit) {
    CustomBasicDialog(
        onDismiss = onDismiss,
        first = {
            Text(highlightBoldTags(message), Modifier.padding(bottom = 24.dp), fontSize = 18.sp)
        },
        second = {
            DialogButton(text = "知道了", onClick = onDismiss)
        }
    )
}


/**
 * The text is fixed and all red, and only the 知道了 button or a dismiss closes the dialog.
 */
@Composable
fun RecipientTypeSwitchDisabledDialog(onDismiss: () -> Unit) {
    CustomBasicDialog(
        onDismiss = onDismiss,
        first = {
            Text(
                text = "编辑收款人时不支持切换收款人类型，如需更换类型请删除后重新添加。",
                modifier = Modifier.padding(bottom = 24.dp),
                color = Color.Red,
                fontSize = 18.sp
            )
        },
        second = {
            DialogButton(text = "知道了", onClick = onDismiss)
        }
    )
}

// Rounded blue button that closes the payee dialogs.
@Composable
private fun DialogButton(text: String, onClick: () -> Unit) {
    // Both dialogs use this button, so changing its shape or colors changes both.
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF5F91FE), contentColor = Color.White)
    ) {
        Text(text)
    }
}

/**
 * Text inside <b>...</b> is shown bold and red with the tags removed, the rest black. The match is
 * non-greedy and does not cross line breaks.
 */
private fun highlightBoldTags(text: String): AnnotatedString = buildAnnotatedString {
    var start = 0
    // For "a <b>b</b> c" the match covers indexes 2 to 9. "a " goes out black, "b" goes out red
    // and bold, start becomes 10, and the tail " c" goes out black.
    for (match in Regex("<b>(.*?)</b>").findAll(text)) {
        // The guard skips an empty black span when a tag opens at the start or right after the
        // previous closing tag.
        if (match.range.first > start) withStyle(SpanStyle(color = Color.Black)) { append(text.substring(start, match.range.first)) }
        withStyle(SpanStyle(color = Color.Red, fontWeight = FontWeight.Bold)) { append(match.groupValues[1]) }
        start = match.range.last + 1
    }
    // Appends the text after the last match; with no matches this writes the whole string in
    // black, and an empty string adds nothing.
    if (start < text.length) withStyle(SpanStyle(color = Color.Black)) { append(text.substring(start)) }
}

/**
 * Keyboard for the payee's ID card number: digits, X and delete, edited in place through
 * onValueChange (at most 18 characters); 完成 closes it.
 */
@Composable
fun IdCardKeyboard(value: String, onValueChange: (String) -> Unit, onDismiss: () -> Unit) {
    // A top bar holding the current value and 完成 sits above the keys, and navigationBarsPadding
    // keeps the keys clear of the system navigation bar.
    Column(modifier = Modifier.fillMaxWidth().background(Color(0xFFF0F2F5)).navigationBarsPadding()) {
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This bar is the only place the keyboard shows what has been typed so far.
            Text(text = value, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(text = "完成", modifier = Modifier.padding(8.dp).clickable { onDismiss() }, color = Color(0xFF5F91FE), fontSize = 14.sp)
        }
        IdCardKeys(value, onValueChange)
    }
}

/** The keys of an ID card number: digits, X, and delete, which drops the last character; at most 18 characters. */
@Composable
fun IdCardKeys(value: String, onValueChange: (String) -> Unit) {
    // chunked(3) splits the 12 keys into four rows: 1-3, 4-6, 7-9, then X, 0 and 删除.
    val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", "删除")
    keys.chunked(3).forEach { row ->
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Each key gets weight(1f), so the three keys in a row share its width equally. The
            // click builds the new string from the value captured at composition, so the caller
            // must pass the updated value back before the next press.
            row.forEach { key ->
                KeyButton(key = key, modifier = Modifier.weight(1f), onClick = {
                    if (key == "删除") onValueChange(value.dropLast(1))
                    else if (value.length < 18) onValueChange(value + key)
                })
            }
        }
    }
}


/**
 * A blue bar with a white back arrow that calls onBack and a bold, centred title.
 */
@Composable
fun SetPayeeHeader(title: String, onBack: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().background(Color(0xFF5F91FE)), contentAlignment = Alignment.TopStart) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            IconButton(onClick = onBack, modifier = Modifier.size(48.dp)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = Color.White)
            }
            // The 48 dp end padding matches the 48 dp back button, so the title is centred on the
            // full width of the bar rather than on the space left after the button.
            Text(text = title, modifier = Modifier.weight(1f).padding(end = 48.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }
    }
}
