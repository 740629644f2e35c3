/*
 * Shows the account screen as Compose content inside a fragment. State and actions come from
 * UserInfoViewModel: loading, avatar upload, account stop and one-shot UI events. Sub-pages for
 * phone and password are pushed by replacing nav_host_fragment with a back-stack entry. Leaving
 * the account, by logout or a successful stop, restarts MainActivity in a fresh task with the
 * login H5 URL as extras. Back pops the activity's fragment stack, and every transaction is
 * skipped once the activity is finishing, destroyed or has saved its state.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.quadavel.driver.MainActivity
import com.quadavel.driver.R
import unnamed.DialogComponents
import com.quadavel.driver.ui.viewmodels.UserInfoUiEvent
import com.quadavel.driver.ui.viewmodels.UserInfoViewModel
import com.quadavel.driver.utils.LogUtils
import java.io.File
import unnamed.AppHelper
import unnamed.CustomComposeConfirmDialog
import unnamed.FormItemRow
import unnamed.H5FileUtils
import unnamed.UserInfo
import unnamed.appClickable
import unnamed.LoggingFragment
import unnamed.StringJoiner
import unnamed.ToastUtils

class UserInfoFragment : LoggingFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // Ties disposal of the composition to the destruction of the fragment's view lifecycle,
        // not to detachment from the window.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            UserInfoScreen({ popBackStackAction(this) }, { this.navigateToLoginPage() })
        }
        return view
    }

    /**
     * When buildH5Url returns null, nothing happens, so after logout the cleared user stays on
     * this screen.
     */
    private fun navigateToLoginPage() {
        val context = this.requireContext()
        val url = H5FileUtils.buildH5Url(context, "login")
        if (url != null) {
            val intent = Intent(this.requireContext(), MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every existing activity in the task, so Back cannot
            // return to this page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("show_login", true)
            intent.putExtra("login_url", url)
            this.startActivity(intent)
            this.requireActivity().finish()
        }
    }

    companion object {

        @JvmStatic
        fun popBackStackAction(fragment: UserInfoFragment): Unit {
            try {
                val activity = fragment.getActivity()
                if (activity != null) {
                    if (activity.isFinishing || activity.isDestroyed() || activity.getSupportFragmentManager().isStateSaved()) {
                        LogUtils.w("UserInfoFragment: \u754c\u9762\u72b6\u6001\u5df2\u4fdd\u5b58\u6216 Activity \u5df2\u9500\u6bc1\uff0c\u8df3\u8fc7 popBackStack \u64cd\u4f5c")
                    } else {
                        activity.getSupportFragmentManager().popBackStack()
                    }
                }
            } catch (e: Exception) {
                StringJoiner.logWarning("UserInfoFragment: popBackStack \u5931\u8d25: ", e.message)
                if (fragment.getActivity() != null) {
                    ToastUtils.showToast("\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                }
            }
            return Unit
        }
    }
}

/**
 * 基本信息: avatar (tap to pick a new one from the gallery and upload it), name, phone number
 * (tap to change it) and password change; below, 申请停用账号 after a confirmation, and 退出账号.
 * Both end the session: local data is cleared and onGoToLogin leads to the login page.
 */
@Composable
fun UserInfoScreen(onBack: () -> Unit, onGoToLogin: () -> Unit) {
    val context = LocalContext.current
    // Kept across recompositions and supplied by the composition's ViewModelStoreOwner.
    val viewModel: UserInfoViewModel = viewModel()
    val uiState by viewModel.uiState.collectAsState()
    val userInfo = uiState.userInfo
    // remember, not rememberSaveable, so an open confirmation dialog is lost when the activity is
    // recreated.
    val showStopDialog = remember { mutableStateOf(false) }
    // The picked image is copied to the cache first, because uploadAvatar takes a file path.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) copyToCache(context, uri)?.let { viewModel.uploadAvatar(context, it.absolutePath) }
    }

    // Loads once each time the screen enters composition.
    LaunchedEffect(Unit) { viewModel.loadUserInfo() }
    // Keyed on the flow instance, so collection restarts only if uiEvent is replaced.
    LaunchedEffect(viewModel.uiEvent) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UserInfoUiEvent.ShowError -> ToastUtils.show(event.message)
                is UserInfoUiEvent.ShowToast -> ToastUtils.show(event.message)
                is UserInfoUiEvent.StopAccountSuccess -> onGoToLogin()
            }
        }
    }

    AccountPage(title = "基本信息", onBack = onBack) {
        Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
            Row(
                modifier = Modifier.fillMaxWidth().height(70.dp).appClickable { pickImage.launch("image/*") }.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = "头像", fontSize = 16.sp, color = Color.Black)
                Spacer(modifier = Modifier.weight(1f))
                AsyncImage(
                    model = uiState.avatarUrl ?: userInfo?.avatar,
                    contentDescription = "头像",
                    modifier = Modifier.size(50.dp).clip(CircleShape),
                    placeholder = painterResource(id = R.drawable.default_avatar),
                    error = painterResource(id = R.drawable.default_avatar),
                    contentScale = ContentScale.Crop,
                )
            }
            HorizontalDivider(thickness = 1.dp, color = Color(0xFFEEEEEE))
            FormItemRow(label = "姓名", value = userInfo?.name)
            HorizontalDivider(thickness = 1.dp, color = Color(0xFFEEEEEE))
            // Taps do nothing until userInfo has loaded; a null phone is passed as "".
            Box(Modifier.appClickable { userInfo?.let { openAccountPage(context, ModifyPhoneFragment.newInstance(it.phone.orEmpty())) } }) {
                FormItemRow(label = "手机号", value = userInfo?.phone)
            }
            HorizontalDivider(thickness = 1.dp, color = Color(0xFFEEEEEE))
            Box(Modifier.appClickable { userInfo?.let { onChangePasswordClick(context, it) } }) {
                FormItemRow(label = "修改密码", value = ">")
            }
        }
        Spacer(modifier = Modifier.height(40.dp))
        Button(
            onClick = { showStopDialog.value = true },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp).height(45.dp),
            shape = RoundedCornerShape(22.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF5A5A)),
        ) { DeactivateAccountText() }
        Spacer(modifier = Modifier.height(16.dp))
        // Data is cleared before navigating, so a null login URL leaves the screen up with the
        // data already gone.
        Button(
            onClick = {
                AppHelper.clearAppData(context)
                onGoToLogin()
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp).height(45.dp),
            shape = RoundedCornerShape(22.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF5F91FE)),
        ) { LogoutText() }
    }

    // The dialog is composed only while the flag is set, and every exit path clears it; confirm
    // clears it before stopAccount starts.
    if (showStopDialog.value) {
        CustomComposeConfirmDialog(
            show = true,
            title = "提示",
            message = "确定要申请停用账号吗？",
            confirmText = "确定",
            cancelText = "取消",
            onConfirm = {
                showStopDialog.value = false
                viewModel.stopAccount(context)
            },
            onCancel = { showStopDialog.value = false },
            onDismissRequest = { showStopDialog.value = false },
        )
    }
    // Stays up while isUploading is true; dismissing it calls dismissUploading.
    if (uiState.isUploading) {
        DialogComponents.showRecognizingDialog(message = "上传中", onDismiss = { viewModel.dismissUploading() })
    }
}

private fun onChangePasswordClick(context: Context, userInfo: UserInfo) {
    // Missing phone or roleId is passed on as "".
    openAccountPage(context, ModifyPasswordFragment.newInstance(userInfo.phone.orEmpty(), userInfo.roleId.orEmpty()))
}

// Pushes the page onto nav_host_fragment with a back-stack entry, unless the state is saved.
private fun openAccountPage(context: Context, fragment: Fragment) {
    // A context that is only a wrapper around the activity fails this cast, and the tap silently
    // does nothing.
    val activity = context as? FragmentActivity ?: return
    if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) {
        LogUtils.w("UserInfoFragment: 界面状态已保存或 Activity 已销毁，跳过跳转")
        return
    }
    activity.supportFragmentManager.beginTransaction()
        .replace(R.id.nav_host_fragment, fragment)
        .addToBackStack(null)
        .commitAllowingStateLoss()
}

// Copies the picked image into the cache directory; null when it cannot be read.
private fun copyToCache(context: Context, uri: Uri): File? = try {
    // The timestamp gives each pick its own file name; the files are not deleted here.
    val file = File(context.cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
    // A null stream means no file is written, so the check below returns null.
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    // An empty copy is also treated as unreadable.
    file.takeIf { it.exists() && it.length() > 0 }
} catch (e: Exception) {
    LogUtils.e("读取头像图片失败", e)
    null
}
