/*
 * Shows a password-change form in Jetpack Compose and hands its input to AccountSettingsViewModel.
 * ModifyPasswordScreen keeps the four text inputs in local remembered state. It reads the
 * countdown and loading flags from the model's uiState flow and reacts to success, error and code
 * auto-fill events from the model's uiEvent flow. The code button calls requestVerifyCode and is
 * disabled until the countdown reaches zero. The submit button runs local checks in a fixed order
 * before it calls modifyPassword, and PasswordInputRow draws each of the three masked, labelled
 * password rows.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quadavel.driver.R
import com.quadavel.driver.ui.viewmodels.AccountSettingsUiEvent
import com.quadavel.driver.ui.viewmodels.AccountSettingsViewModel
import unnamed.FormItemRow
import unnamed.ToastUtils
import unnamed.appClickable

/**
 * phone is shown read-only and sent with both requests, while roleId goes only to modifyPassword.
 * The default model comes from viewModel(), so it belongs to the nearest ViewModelStoreOwner.
 * onSuccess runs only after a SubmitSuccess event, not when the submit button is tapped.
 */
@Composable
fun ModifyPasswordScreen(
    phone: String,
    roleId: String,
    model: AccountSettingsViewModel = viewModel(),
    onBack: () -> Unit = {},
    onSuccess: () -> Unit = {},
) {
    val context: Context = LocalContext.current
    // The inputs use remember rather than rememberSaveable, so they persist across recompositions
    // but are lost if the composition is recreated, for example on a configuration change.
    var verifyCode by remember { mutableStateOf("") }
    var oldPassword by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    // collectAsState recomposes the screen on each new uiState, so countdown and loading are read
    // again on every pass and are never cached here.
    val uiState by model.uiState.collectAsState()
    val countdown = uiState.countdown
    val loading = uiState.isLoading

    // Keyed on the uiEvent flow, this effect starts collecting once and restarts only if the model
    // exposes a different flow instance. collect suspends until the screen leaves composition,
    // which cancels the effect.
    LaunchedEffect(model.uiEvent) {
        model.uiEvent.collect { event ->
            when (event) {
                is AccountSettingsUiEvent.SubmitSuccess -> {
                    // The fields are not cleared here; navigating away is left to onSuccess.
                    ToastUtils.show("密码修改成功，请重新登录")
                    onSuccess()
                }
                is AccountSettingsUiEvent.ShowError -> {
                    ToastUtils.show(event.message)
                }
                is AccountSettingsUiEvent.AutoFillCode -> {
                    // An auto-filled code overwrites whatever the user typed, and the change to
                    // verifyCode redraws the code field with the new value.
                    verifyCode = event.code
                    ToastUtils.show("已自动填充验证码：${event.code}")
                }
            }
        }
    }
    // Modifier order matters here: the navigation-bar padding comes before background, so the
    // bottom inset is left unpainted. The status-bar padding comes after background, so the blue
    // extends behind the status bar and the content starts below it.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .background(Color(0xFF5F91FE))
                .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A Box lets the back icon and the title overlap, so the title stays centred across the
        // full 50dp bar whatever the icon's size.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color(0xFF5F91FE)),
            contentAlignment = Alignment.TopStart,
        ) {
            // appClickable is chained after padding and size, so it wraps only the 18dp icon and
            // not the 16dp start gap.
            Image(
                painter = painterResource(id = R.drawable.back_white),
                contentDescription = "返回",
                modifier =
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp)
                        .size(18.dp)
                        .appClickable { onBack() },
            )
            Text(
                text = "修改密码",
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // weight(1f) makes this grey body take all the height left under the title bar, so grey
        // fills the space below the form and the submit button.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color(0xFFF5F5F5)),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Color.White),
            ) {
                FormItemRow(label = "手机号码", value = phone)
                HorizontalDivider(thickness = 1.dp, color = Color(0xFFEEEEEE))
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // KeyboardType.Number only requests a numeric keyboard and does not filter
                    // characters: onValueChange accepts any string, including pasted text.
                    BasicTextField(
                        value = verifyCode,
                        onValueChange = { verifyCode = it },
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        cursorBrush = SolidColor(Color(0xFF5F91FE)),
                        decorationBox = { innerTextField ->
                            Box(contentAlignment = Alignment.CenterStart) {
                                // The placeholder is drawn only while the code is empty, and
                                // innerTextField is drawn after it so typed text and the cursor
                                // appear on top.
                                if (verifyCode.isEmpty()) {
                                    Text(
                                        text = "请输入验证码",
                                        color = Color.Gray,
                                        fontSize = 16.sp,
                                    )
                                }
                                innerTextField()
                            }
                        },
                    )
                    // The button is enabled only when countdown is exactly 0. The countdown itself
                    // is driven by the model, and this screen only reads it.
                    Button(
                        onClick = { model.requestVerifyCode(phone, 3) },
                        enabled = (countdown == 0),
                        shape = RoundedCornerShape(4.dp),
                        colors =
                            ButtonDefaults.buttonColors(
                                containerColor = Color(0xFF5F91FE),
                                disabledContainerColor = Color.LightGray,
                            ),
                    ) {
                        // For example, countdown 42 shows "42s" on a disabled button, and
                        // countdown 0 shows the request label on an enabled one.
                        val buttonText = if (countdown > 0) "${countdown}s" else "获取验证码"
                        Text(
                            text = buttonText,
                            color = Color.White,
                            fontSize = 14.sp,
                        )
                    }
                }
                HorizontalDivider(thickness = 1.dp, color = Color(0xFFEEEEEE))
                // Each of the three rows writes back to its own state variable through its lambda,
                // so the rows share no state with one another.
                PasswordInputRow(
                    label = "原密码",
                    value = oldPassword,
                    placeholder = "请输入原密码",
                    onValueChange = { oldPassword = it },
                )
                HorizontalDivider(thickness = 1.dp, color = Color(0xFFEEEEEE))
                PasswordInputRow(
                    label = "新密码",
                    value = newPassword,
                    placeholder = "请输入新密码",
                    onValueChange = { newPassword = it },
                )
                HorizontalDivider(thickness = 1.dp, color = Color(0xFFEEEEEE))
                PasswordInputRow(
                    label = "确认密码",
                    value = confirmPassword,
                    placeholder = "请确认新密码",
                    onValueChange = { confirmPassword = it },
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
            // enabled = !loading stops repeat submissions while the model reports a request in
            // progress.
            Button(
                onClick = {
                    when {
                        // The checks run top to bottom, and the first one that fails shows its
                        // toast. return@Button leaves only this onClick lambda, so the user gets
                        // at most one message and modifyPassword is not called. Only when every
                        // check passes do all six values, including confirmPassword, go to the
                        // model. For example, an empty code together with mismatched passwords
                        // reports only the missing code.
                        verifyCode.isEmpty() -> {
                            ToastUtils.show("请输入验证码")
                            return@Button
                        }
                        oldPassword.isEmpty() -> {
                            ToastUtils.show("请输入原密码")
                            return@Button
                        }
                        newPassword.isEmpty() -> {
                            ToastUtils.show("请输入新密码")
                            return@Button
                        }
                        confirmPassword.isEmpty() -> {
                            ToastUtils.show("请确认新密码")
                            return@Button
                        }
                        // The match is checked before the length, so "abcdef" against "abcdeg"
                        // reports a mismatch, while "abc" against "abc" passes this check and
                        // fails the next one.
                        newPassword != confirmPassword -> {
                            ToastUtils.show("两次输入的密码不一致")
                            return@Button
                        }
                        // length counts UTF-16 chars, so "12345" (5) is rejected and "123456" (6)
                        // is accepted.
                        newPassword.length < 6 -> {
                            ToastUtils.show("密码长度不能少于6位")
                            return@Button
                        }
                    }

                    model.modifyPassword(
                        phone = phone,
                        roleId = roleId,
                        oldPassword = oldPassword,
                        newPassword = newPassword,
                        confirmPassword = confirmPassword,
                        verifyCode = verifyCode,
                    )
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp)
                        .height(45.dp),
                enabled = !loading,
                shape = RoundedCornerShape(22.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF5F91FE)),
            ) {
                Text(
                    text = "确认修改",
                    color = Color.White,
                    fontSize = 16.sp,
                )
            }
        }
    }
}

/**
 * PasswordInputRow is stateless: the caller owns value, and the field shows only what the caller
 * stores after onValueChange. If the callback ignores the input, the text never changes.
 */
@Composable
fun PasswordInputRow(
    label: String,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
) {
    // The label keeps its natural width, and the field's weight(1f) gives it all the remaining
    // width of the 50dp row.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = label,
            color = Color.Black,
            fontSize = 16.sp,
        )
        // PasswordVisualTransformation masks only what is displayed; the string passed to
        // onValueChange and stored by the caller stays plain text. With TextAlign.End, typed
        // characters grow leftward from the right edge.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                textAlign = TextAlign.End,
            ),
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            cursorBrush = SolidColor(Color(0xFF5F91FE)),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterEnd) {
                    // The Box aligns content to CenterEnd, so the placeholder is right-aligned to
                    // match the typed text and is shown only while value is empty.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = Color.Gray,
                            fontSize = 16.sp,
                        )
                    }
                    innerTextField()
                }
            },
        )
    }
}
