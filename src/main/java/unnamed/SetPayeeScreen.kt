/*
 * Payee form for one vehicle. It keeps its own state for the five text fields and the
 * self-or-third-party choice, seeded once from the initial values. Type changes go through a
 * handler that either applies them or opens one of two notice dialogs. The submit action checks
 * required fields in a fixed order before calling onSubmit. One outer Box stacks the form, the
 * bottom submit bar, a touch-blocking loading overlay, the custom ID keyboard and the dialogs,
 * with later ones drawn on top.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.quadavel.driver.ui.viewmodels.SetPayeeUiState

/**
 * onSubmit receives bank name, card number, phone, payee name, ID number and the self flag in that
 * order, so bank name comes before card number although validation checks the card number first.
 */
@Composable
fun SetPayeeScreen(
    plateNumber: String,
    carId: String,
    uiState: SetPayeeUiState,
    isEditMode: Boolean,
    initialBankName: String,
    initialBankNum: String,
    initialBankPhone: String,
    initialRecipientName: String,
    initialRecipientIdcard: String,
    initialIsSelf: Boolean,
    isOtherSwitchOn: Boolean,
    otherStopTip: String,
    onBack: () -> Unit,
    onSubmit: (String, String, String, String, String, Boolean) -> Unit,
    showTopBar: Boolean  // 是否显示步骤指示器
) {
    // Used only as a key of the submit action's remember.
    val context = LocalContext.current
    // Kept across recomposition, so the form keeps its scroll position while fields change.
    val scrollState = rememberScrollState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Raised by onIdCardAction and lowered only by the custom keyboard's onDismiss.
    var showIdKeyboard = remember { mutableStateOf(false) }
    // Set when a third-party payee is picked while isOtherSwitchOn is false.
    val showOtherPayeeDialog = remember { mutableStateOf(false) }
    // Set when edit mode tries to change the payee type away from initialIsSelf.
    val showSelfPayeeSwitchDialog = remember { mutableStateOf(false) }

    // 显示证件键盘时隐藏系统键盘
    LaunchedEffect(showIdKeyboard.value) {
        // The effect reruns on each change, but only the change to true hides the system keyboard,
        // so it does not stay open under the custom one.
        if (showIdKeyboard.value) {
            keyboardController?.hide()
        }
    }
    // remember has no keys here, so the initial parameters are read only on first composition.
    // Later changes to initialIsSelf or the field parameters do not reset what the user entered.
    var isSelf = remember { mutableStateOf(initialIsSelf) }

    // TextFieldValue also carries cursor and selection; only its text is validated and submitted.
    var bankNumState = remember { mutableStateOf(TextFieldValue(initialBankNum)) }
    var bankNameState = remember { mutableStateOf(TextFieldValue(initialBankName)) }
    var bankPhoneState = remember { mutableStateOf(TextFieldValue(initialBankPhone)) }
    var recipientNameState = remember { mutableStateOf(TextFieldValue(initialRecipientName)) }
    var recipientIdcardState = remember { mutableStateOf(TextFieldValue(initialRecipientIdcard)) }
    LaunchedEffect(Unit) {
        // Runs once per entry into composition, not on each recomposition.
        Log.d("SetPayeeScreen", "isOtherSwitchOn=$isOtherSwitchOn, notice=$otherStopTip")
    }

    // The outer background shows only behind the status bar and header, because the inner area
    // paints its own.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFF5F91FE))
    ) {
        // statusBarsPadding moves the header below the status bar while the outer background still
        // fills behind it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title depends only on isEditMode.
            SetPayeeHeader(title = if (isEditMode) "编辑收款人" else "添加收款人", onBack = onBack)

            // weight(1f) gives this grey area all the height left below the header.
            Box(modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .background(Color(0xFFFAFAFA))
            ) {
                // The whole form scrolls inside the inner area, and the padding sits inside the
                // scrolling content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The form is shown as step 3 of the indicator.
                    if (showTopBar) {
                        NavigationStepIndicator(currentStep = 3)
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    PlateNumberDisplay(plateNumber = plateNumber)
                    // Rebuilt when isEditMode, initialIsSelf or isOtherSwitchOn change. It is
                    // handed the same state holders, so isSelf and the dialog flags survive the
                    // rebuild. In edit mode the type cannot change; a switch to a third-party
                    // payee needs the other-recipient switch on.
                    val selectPayeeHandler: (Boolean) -> Unit = remember(isEditMode, initialIsSelf, isOtherSwitchOn) {
                        { newIsSelf ->
                            if (isEditMode && newIsSelf != initialIsSelf) showSelfPayeeSwitchDialog.value = true
                            else if (!newIsSelf && !isOtherSwitchOn) showOtherPayeeDialog.value = true
                            else isSelf.value = newIsSelf
                        }
                    }
                    // onSelfChange goes through the handler above. In edit mode with initialIsSelf
                    // true, choosing third-party opens the switch dialog even if isOtherSwitchOn
                    // is true, because the edit check comes first. Outside edit mode with the
                    // switch off, choosing third-party opens the other-payee dialog.
                    // onIdCardAction only raises showIdKeyboard.
                    PayeeInfoSection(
                        isSelf = isSelf.value,
                        onSelfChange = selectPayeeHandler,
                        bankCardNumber = bankNumState.value,
                        onBankCardNumberChange = { bankNumState.value = it },
                        bankName = bankNameState.value,
                        onBankNameChange = { bankNameState.value = it },
                        bankPhone = bankPhoneState.value,
                        onBankPhoneChange = { bankPhoneState.value = it },
                        payeeName = recipientNameState.value,
                        onPayeeNameChange = { recipientNameState.value = it },
                        idCardValue = recipientIdcardState.value,
                        onIdCardChange = { recipientIdcardState.value = it },
                        onIdCardAction = { showIdKeyboard.value = true }
                    )

                    // 为固定提交栏预留空间，避免内容被遮挡
                    Spacer(modifier = Modifier.height(120.dp))
                }
            }
        }

        // Reads the state holders when tapped rather than their text at composition. Fields are
        // checked in the order card number, bank name, phone; name and ID number only for a
        // third-party payee, and a self payee sends both as empty strings.
        val onSubmitAction: () -> Unit = remember(onSubmit, context) {
            {
                // Read once so that validation and the blanking of name and ID below use the same
                // payee type.
                val self = isSelf.value
                when {
                    // Only emptiness is checked, so whitespace passes: a card number of " " is
                    // submitted as it stands. For a self payee, a typed name such as "abc" is
                    // still sent as "".
                    bankNumState.value.text.isEmpty() -> ToastUtils.show("请输入银行卡号")
                    bankNameState.value.text.isEmpty() -> ToastUtils.show("请输入银行名称")
                    bankPhoneState.value.text.isEmpty() -> ToastUtils.show("请输入银行预留手机号")
                    !self && recipientNameState.value.text.isEmpty() -> ToastUtils.show("请输入收款人姓名")
                    // Example: a third-party payee with every field filled except the ID number
                    // gets the ID prompt, and onSubmit is not called.
                    !self && recipientIdcardState.value.text.isEmpty() -> ToastUtils.show("请输入收款人身份证号")
                    else -> onSubmit(
                        bankNameState.value.text, bankNumState.value.text, bankPhoneState.value.text,
                        if (self) "" else recipientNameState.value.text,
                        if (self) "" else recipientIdcardState.value.text, self
                    )
                }
            }
        }
        // Aligned to the bottom of the outer Box over the scrolling form, so the last fields rely
        // on the spacer room to stay reachable.
        SubmitButtonArea(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding(),
            onSubmitClick = onSubmitAction
        )

        // Drawn after the form and submit bar, so it covers both.
        if (uiState.isLoading) {
            // The dim layer fills the whole outer Box, header included, so the header's back
            // control is blocked too while loading.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
                    .pointerInput(Unit) {
                        // Consumes every pointer event in an endless loop so that taps never reach
                        // the form or submit bar beneath while loading. The loop ends when the
                        // overlay leaves composition, because the pointerInput coroutine is then
                        // cancelled.
                        awaitPointerEventScope {
                            while (true) {
                                val event = awaitPointerEvent()
                                event.changes.forEach { it.consume() }
                            }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color(0xFF5F91FE))
            }
        }

        // Placed after the overlay among the Box children, so it draws above the form, the submit
        // bar and the loading overlay.
        if (showIdKeyboard.value) {
            // 证件键盘悬浮在输入状态之上，居中底部
            Box(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                // Being above the overlay, the keyboard still gets taps while loading. Each edit
                // builds a new TextFieldValue from plain text, so the selection resets to its
                // default at the start.
                IdCardKeyboard(
                    value = recipientIdcardState.value.text,
                    onValueChange = { recipientIdcardState.value = TextFieldValue(it) },
                    onDismiss = { showIdKeyboard.value = false }
                )
            }
        }

        if (showOtherPayeeDialog.value) {
            // An empty notice falls back to the built-in text. Any non-empty notice is shown as
            // given.
            val displayNotice = if (otherStopTip.isEmpty()) {
                "暂不支持非本人收款"
            } else {
                otherStopTip
            }
            // Closing only clears the flag; isSelf was never changed, so the form stays on its
            // previous payee type.
            OtherRecipientDisabledDialog(message = displayNotice, onDismiss = { showOtherPayeeDialog.value = false })
        }

        if (showSelfPayeeSwitchDialog.value) {
            // Likewise, closing leaves isSelf at its earlier value, so the edited payee keeps its
            // type.
            RecipientTypeSwitchDisabledDialog(onDismiss = { showSelfPayeeSwitchDialog.value = false })
        }
    }
}
