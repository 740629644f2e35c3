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

@Composable
fun SetPayeeScreen(
    plateNumber: String,
    subtitle: String,
    uiState: SetPayeeUiState,
    isEdit: Boolean,
    payeeName: String,
    payeeId: String,
    phone: String,
    address: String,
    bankAccount: String,
    initialIsSelf: Boolean,
    disableSelfPayee: Boolean,
    disableSelfPayeeNotice: String,
    onBack: () -> Unit,
    onSubmit: (Boolean, String, String, String, String, String) -> Unit,
    showStepIndicator: Boolean  // 是否显示步骤指示器
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    val keyboardController = LocalSoftwareKeyboardController.current
    var showIdKeyboard = remember { mutableStateOf(false) }
    val showOtherPayeeDialog = remember { mutableStateOf(false) }
    val showSelfPayeeSwitchDialog = remember { mutableStateOf(false) }

    // 显示证件键盘时隐藏系统键盘
    LaunchedEffect(showIdKeyboard.value) {
        if (showIdKeyboard.value) {
            keyboardController?.hide()
        }
    }
    // remember has no keys here, so the initial parameters are read only on first composition.
    // Later changes to initialIsSelf or the field parameters do not reset what the user entered.
    var isSelf = remember { mutableStateOf(initialIsSelf) }

    var payeeIdState = remember { mutableStateOf(TextFieldValue(payeeId)) }
    var payeeNameState = remember { mutableStateOf(TextFieldValue(payeeName)) }
    var phoneState = remember { mutableStateOf(TextFieldValue(phone)) }
    var addressState = remember { mutableStateOf(TextFieldValue(address)) }
    var bankAccountState = remember { mutableStateOf(TextFieldValue(bankAccount)) }
    LaunchedEffect(Unit) {
        // Runs once per entry into composition, not on each recomposition.
        Log.d("SetPayeeScreen", "disableSelfPayee=$disableSelfPayee, notice=$disableSelfPayeeNotice")
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFF5F91FE))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            setPayeeHeader(title = if (isEdit) "编辑收款人" else "添加收款人", onBack = onBack)

            // weight(1f) gives this grey area all the height left below the header.
            Box(modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .background(Color(0xFFFAFAFA))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The form is shown as step 3 of the indicator.
                    if (showStepIndicator) {
                        navigationStepIndicator(currentStep = 3)
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    plateNumberDisplay(plateNumber = plateNumber)
                    // Rebuilt when isEdit, initialIsSelf or disableSelfPayee change. It is handed
                    // the same state holders, so isSelf and the dialog flags survive the rebuild.
                    val selectPayeeHandler = remember(isEdit, initialIsSelf, disableSelfPayee) {
                        SelectPayeeHandler(
                            isEdit = isEdit,
                            initialIsSelf = initialIsSelf,
                            disableSelfPayee = disableSelfPayee,
                            showSelfPayeeSwitchDialog = showSelfPayeeSwitchDialog,
                            showOtherPayeeDialog = showOtherPayeeDialog,
                            isSelf = isSelf
                        )
                    }
                    // Created once with no keys, so each updater keeps writing to the same state
                    // holder.
                    val onPayeeIdChange = remember { StateUpdater(payeeIdState, 5) }
                    val onPayeeNameChange = remember { StateUpdater(payeeNameState, 6) }
                    val onPhoneChange = remember { StateUpdater(phoneState, 2) }
                    val onAddressChange = remember { StateUpdater(addressState, 3) }
                    val onBankAccountChange = remember { StateUpdater(bankAccountState, 4) }
                    val onCloseKeyboard = remember { DismissAction(showIdKeyboard, 12) }
                    payeeInfoSection(
                        isSelf = isSelf.value,
                        onSelfChange = selectPayeeHandler,
                        payeeName = payeeNameState.value,
                        onPayeeNameChange = onPayeeNameChange,
                        payeeId = payeeIdState.value,
                        onPayeeIdChange = onPayeeIdChange,
                        phone = phoneState.value,
                        onPhoneChange = onPhoneChange,
                        address = addressState.value,
                        onAddressChange = onAddressChange,
                        bankAccount = bankAccountState.value,
                        onBankAccountChange = onBankAccountChange,
                        onCloseKeyboard = onCloseKeyboard
                    )

                    // 为固定提交栏预留空间，避免内容被遮挡
                    Spacer(modifier = Modifier.height(120.dp))
                }
            }
        }

        // Receives the state holders themselves rather than their current text. It is rebuilt only
        // when onSubmit or context changes.
        val onSubmitAction = remember(onSubmit, context) {
            FormSubmitAction(context, onSubmit, payeeIdState, payeeNameState, phoneState, isSelf, addressState, bankAccountState)
        }
        submitButtonArea(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding(),
            onSubmit = onSubmitAction,
            false,
            0
        )

        // Drawn after the form and submit bar, so it covers both.
        if (uiState.isLoading) {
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
                val state = bankAccountState.value.text
                val handler = remember {
                    PayeeSearchHandler(bankAccountState, showIdKeyboard, 3)
                }
                val onDismiss = remember { DismissAction(showIdKeyboard, 13) }
                idCardKeyboard(
                    state = state,
                    handler = handler,
                    onDismiss = onDismiss
                )
            }
        }

        if (showOtherPayeeDialog.value) {
            // An empty notice falls back to the built-in text. Any non-empty notice is shown as
            // given.
            val displayNotice = if (disableSelfPayeeNotice.isEmpty()) {
                "暂不支持非本人收款"
            } else {
                disableSelfPayeeNotice
            }
            // Remembered only while the dialog is shown, and dropped when it closes.
            val onDismiss = remember { DismissAction(showOtherPayeeDialog, 14) }
            otherRecipientDisabledDialog(notice = displayNotice, onDismiss = onDismiss)
        }

        if (showSelfPayeeSwitchDialog.value) {
            val onDismiss = remember { DismissAction(showSelfPayeeSwitchDialog, 15) }
            recipientTypeSwitchDisabledDialog(onDismiss = onDismiss)
        }
    }
}
