/*
 * Lets a driver change their phone number. The fragment reads the current number from its
 * arguments and hosts a Compose screen. That screen keeps the typed new number and SMS code in
 * remembered state and sends the code request and the submit to AccountSettingsViewModel. It reads
 * the countdown and loading flag from the model's uiState and reacts to one-off uiEvent values. A
 * SubmitSuccess event calls onLoginClick, which clears app data and replaces nav_host_fragment
 * with a web view for the login page. AccountPage and PhoneInputRow supply the shared frame and
 * input rows.
 */
package com.quadavel.driver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quadavel.driver.R
import com.quadavel.driver.ui.viewmodels.AccountSettingsUiEvent
import com.quadavel.driver.ui.viewmodels.AccountSettingsViewModel
import com.quadavel.driver.utils.LogUtils
import unnamed.AppHelper
import unnamed.FormItemRow
import unnamed.H5FileUtils
import unnamed.LogWarningHelper
import unnamed.LoggingFragment
import unnamed.ToastUtils
import unnamed.appClickable

/**
 * 更改手机号页面（Compose 版本）
 * - 通过 Fragment 参数传入当前手机号
 */
class ModifyPhoneFragment : LoggingFragment() {

    /**
     * Filled only from the arguments in onCreate; stays null when the fragment was created without
     * newInstance, and the screen then shows an empty string.
     */
    private var currentPhone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive re-creation by the FragmentManager, so the number is read here on
        // every onCreate rather than kept in a field set by the caller.
        arguments?.let { args ->
            currentPhone = args.getString(ARG_CURRENT_PHONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the
            // composition is released when the view is destroyed, not when the fragment is
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Read once per composition of this content block; currentPhone is not observable
                // state, so later changes to the field would not recompose the screen.
                val phone = currentPhone ?: ""
                ModifyPhoneScreen(
                    currentPhone = phone,
                    onBackClick = {
                        try {
                            // 检查 Fragment 状态，避免在界面状态保存后执行操作
                            if (!isAdded || parentFragmentManager.isStateSaved || parentFragmentManager.isDestroyed) {
                                // Returning from the lambda with the ModifyPhoneScreen label only
                                // ends this click handler; no navigation happens and no toast is
                                // shown on this path.
                                LogUtils.w("ModifyPhoneFragment: 界面状态已保存或 Fragment 未添加，跳过 popBackStack 操作")
                                return@ModifyPhoneScreen
                            }

                            // Pops the top entry of the parent manager's back stack; when that
                            // stack is empty, this click does nothing visible.
                            parentFragmentManager.popBackStack()
                        } catch (e: Exception) {
                            // Only a failure thrown by popBackStack reaches here; the
                            // skipped-state case above has already returned without a toast.
                            LogWarningHelper.w("ModifyPhoneFragment: popBackStack 失败: ", e.message)
                            // popBackStack 失败时提示用户重试
                            activity?.let {
                                // The toast is shown only while the fragment is still attached to
                                // an activity.
                                ToastUtils.show("操作失败，请重试")
                            }
                        }
                    },
                    onLoginClick = {
                        // 清理数据并跳转到登录页面
                        AppHelper.clearAppData(requireContext())
                        val url = H5FileUtils.buildH5Url(requireContext(), "login")
                        if (url != null) {
                            // 检查 Fragment 状态，避免在界面状态保存后执行操作
                            if (!isAdded || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true ||
                                parentFragmentManager.isStateSaved || parentFragmentManager.isDestroyed
                            ) {
                                // This check runs after AppHelper.clearAppData and after the URL
                                // is built, so those two steps run even when navigation is
                                // skipped. When buildH5Url returns null, nothing after the clear
                                // happens at all.
                                LogUtils.w("ModifyPhoneFragment: 界面状态已保存或 Fragment 未添加，跳过跳转")
                                return@ModifyPhoneScreen
                            }

                            try {
                                // Replaces rather than adds, so this fragment leaves the
                                // container. commitAllowingStateLoss lets the commit go through
                                // even if state is saved between the check above and this call.
                                parentFragmentManager.beginTransaction()
                                    .replace(R.id.nav_host_fragment, CommonWebViewFragment.newInstance(url))
                                    .commitAllowingStateLoss()
                            } catch (e: Exception) {
                                LogWarningHelper.w("ModifyPhoneFragment: 跳转登录页失败: ", e.message)
                            }
                        }
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Key shared by newInstance (writer) and onCreate (reader); both must use the same
         * constant.
         */
        private const val ARG_CURRENT_PHONE = "current_phone"

        /**
         * 创建 Fragment 实例
         * @param currentPhone 当前手机号
         */
        @JvmStatic
        fun newInstance(currentPhone: String): ModifyPhoneFragment {
            // Passing the number through arguments rather than a constructor keeps it available
            // when the system re-creates the fragment.
            return ModifyPhoneFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CURRENT_PHONE, currentPhone)
                }
            }
        }
    }
}

/**
 * Current number (read-only), the new number and the SMS code sent to it. After a successful
 * change the session is no longer valid, so onLoginClick leads to the login page.
 */
@Composable
fun ModifyPhoneScreen(
    currentPhone: String,
    model: AccountSettingsViewModel = viewModel(),
    onBackClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
) {
    // Both fields live only in this composition; they are reset to empty when the screen leaves
    // composition, and nothing here saves them across configuration changes.
    val newPhone = remember { mutableStateOf("") }
    val verifyCode = remember { mutableStateOf("") }
    // uiState supplies countdown for the code button and isLoading for the confirm button, so both
    // buttons follow the model and not local state.
    val uiState by model.uiState.collectAsState()
    val countdown = uiState.countdown

    // Keyed on the flow object, so collection starts once and restarts only if the model exposes a
    // different flow. It stops when the screen leaves composition.
    LaunchedEffect(model.uiEvent) {
        model.uiEvent.collect { event ->
            when (event) {
                is AccountSettingsUiEvent.SubmitSuccess -> {
                    ToastUtils.show("手机号修改成功，请重新登录")
                    // The same callback the fragment wires to the login navigation, so a
                    // successful change always ends in the clear-and-redirect path.
                    onLoginClick()
                }
                is AccountSettingsUiEvent.ShowError -> ToastUtils.show(event.message)
                is AccountSettingsUiEvent.AutoFillCode -> {
                    // Overwrites whatever the user typed, and the field updates at once because
                    // the row reads verifyCode.value.
                    verifyCode.value = event.code
                    ToastUtils.show("已自动填充验证码：${event.code}")
                }
            }
        }
    }
    AccountPage(title = "更改手机号", onBack = onBackClick) {
        Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
            FormItemRow(label = "当前手机号", value = currentPhone)
            HorizontalDivider(thickness = 1.dp, color = Color(0xFFEEEEEE))
            PhoneInputRow(label = "新手机号", value = newPhone.value, placeholder = "请输入新手机号") { newPhone.value = it }
            HorizontalDivider(thickness = 1.dp, color = Color(0xFFEEEEEE))
            // The end padding applies to the whole row, so the code field's own 16dp padding plus
            // this padding frames the button on the right.
            Row(
                modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight gives the code field all width the button does not take, so a longer
                // countdown label shrinks the field, not the button.
                Box(Modifier.weight(1f)) {
                    PhoneInputRow(label = "验证码", value = verifyCode.value, placeholder = "请输入验证码") { verifyCode.value = it }
                }
                // Enabled only when countdown is 0; shows the remaining seconds otherwise.
                Button(
                    onClick = { requestVerifyCode(model, newPhone) },
                    enabled = (countdown == 0),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF5F91FE),
                        disabledContainerColor = Color.LightGray,
                    ),
                ) {
                    // For example, with countdown 45 the label reads "45s" on a light-grey
                    // disabled button; once the model counts down to 0, it reads 获取验证码 and can be
                    // tapped again.
                    Text(text = if (countdown > 0) "${countdown}s" else "获取验证码", color = Color.White, fontSize = 14.sp)
                }
            }
        }
        Spacer(modifier = Modifier.height(40.dp))
        // Disabled while isLoading is true, so a submit cannot be repeated while a modifyPhone
        // call is in flight; the empty-field checks run only on tap.
        Button(
            onClick = { submitPhoneChange(model, currentPhone, newPhone, verifyCode) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp).height(45.dp),
            enabled = !uiState.isLoading,
            shape = RoundedCornerShape(22.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF5F91FE)),
        ) {
            ModifyPhoneConfirmText()
        }
    }
}

// Frame of the account pages: blue 50dp bar (back arrow at the start, title centred) over a grey
// area that takes the rest of the height.
@Composable
internal fun AccountPage(title: String, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // The navigation-bar padding is applied before the blue background, so the bottom inset is
    // left unpainted. The status-bar padding comes after it, so the blue also fills the status bar
    // area above the 50dp bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .background(Color(0xFF5F91FE))
            .windowInsetsPadding(WindowInsets.statusBars),
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(50.dp).background(Color(0xFF5F91FE))) {
            Image(
                painter = painterResource(id = R.drawable.back_white),
                contentDescription = "返回",
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp).size(18.dp).appClickable { onBack() },
            )
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // weight(1f) makes the grey content column take all height left under the bar; content is
        // laid out inside it in ColumnScope.
        Column(modifier = Modifier.fillMaxWidth().weight(1f).background(Color(0xFFF5F5F5)), content = content)
    }
}

// Label on the left and a single-line number field on the right, with a grey placeholder.
@Composable
private fun PhoneInputRow(label: String, value: String, placeholder: String, onValueChange: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(50.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, color = Color.Black, fontSize = 16.sp)
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f).padding(start = 16.dp),
            textStyle = TextStyle(color = Color.Black, fontSize = 16.sp, textAlign = TextAlign.End),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            cursorBrush = SolidColor(Color(0xFF5F91FE)),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterEnd) {
                    // The placeholder is drawn first and the field on top of it, and it shows only
                    // while value is empty, so it disappears with the first character.
                    if (value.isEmpty()) Text(text = placeholder, color = Color.Gray, fontSize = 16.sp)
                    innerTextField()
                }
            },
        )
    }
}

// Sends the code to the new number; an empty number only shows a toast.
private fun requestVerifyCode(model: AccountSettingsViewModel, newPhone: MutableState<String>) {
    // Only emptiness is checked here; any format rules are left to the model.
    if (newPhone.value.isEmpty()) {
        ToastUtils.show("请输入新手机号")
        return
    }
    // The second argument is passed as the fixed value 3 on every call from this screen.
    model.requestVerifyCode(newPhone.value, 3)
}

// The first empty field is reported and stops the submit.
private fun submitPhoneChange(
    model: AccountSettingsViewModel,
    currentPhone: String,
    newPhone: MutableState<String>,
    verifyCode: MutableState<String>,
) {
    // The new number is checked first, so with both fields empty only 请输入新手机号 is shown. The model
    // is called only when both fields are non-empty, with the read-only current number passed
    // alongside.
    when {
        newPhone.value.isEmpty() -> ToastUtils.show("请输入新手机号")
        verifyCode.value.isEmpty() -> ToastUtils.show("请输入验证码")
        else -> model.modifyPhone(currentPhone, newPhone.value, verifyCode.value)
    }
}
