/*
 * Draws the form section for adding a payee as a Compose extension on ColumnScope. It keeps no
 * state: every field value and the self or non-self choice come from the caller, and each edit or
 * tap goes back through its callback, so the caller must feed new values for the screen to change.
 * The bank card, bank name and phone rows always show.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.PayeeInfoSectionContent(
    isSelf: Boolean,
    payeeName: TextFieldValue,
    onPayeeNameChange: (TextFieldValue) -> Unit,
    idCardValue: TextFieldValue,
    onIdCardAction: () -> Unit,
    bankCardNumber: TextFieldValue,
    onBankCardNumberChange: (TextFieldValue) -> Unit,
    bankName: TextFieldValue,
    onBankNameChange: (TextFieldValue) -> Unit,
    bankPhone: TextFieldValue,
    onBankPhoneChange: (TextFieldValue) -> Unit,
    onSelfChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("添加收款人", fontWeight = FontWeight.Bold, fontSize = 18.sp)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("收款人类型", fontSize = 14.sp)

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons read isSelf with opposite sense, so exactly one looks selected;
                // each click reports a fixed value rather than toggling, so repeated taps change
                // nothing.
                PayeeTypeButton("本人收款", isSelf, { onSelfChange(true) })
                Spacer(Modifier.padding(start = 8.dp))
                PayeeTypeButton("非本人收款", !isSelf, { onSelfChange(false) })
            }
        }

        // Name and ID card rows are drawn only for a non-self payee; for self they vanish, but
        // their values stay with the caller.
        if (!isSelf) {
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
            InputRow("收款人姓名", payeeName, onPayeeNameChange, "请输入收款人姓名")
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
            // This row has no change callback: taps go to onIdCardAction, and its text changes
            // only when the caller passes a new idCardValue.
            ReadOnlyInputRow(idCardValue, onIdCardAction)
        }

        HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
        // Only the card number row gets a visual transformation; it and the phone row also set a
        // keyboard type, while the other rows use InputRow's defaults.
        InputRow("银行卡号", bankCardNumber, onBankCardNumberChange, "请输入银行卡号", KeyboardType.Number, CardNumberVisualTransformation())

        HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
        InputRow("银行名称", bankName, onBankNameChange, "请输入银行名称")

        HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
        InputRow("银行预留手机号", bankPhone, onBankPhoneChange, "请输入预留手机号", KeyboardType.Phone)
    }
}
