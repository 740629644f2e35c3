/*
 * Renders the driver's profile screen in Compose: a header with avatar, name and phone, a card
 * with driver, vehicle and bank-card entries, and a grid of service shortcuts. ProfileViewModel
 * supplies uiState and one-off uiEvents. Data loads on entry, when refreshKey changes, on resume
 * after the avatar_updated preference is set, from the refresh button and from a pull-down
 * gesture. The pull-down uses one MutableFloatState shared by the drag handler, the release
 * handler and the layout offset. Taps replace the fragment in nav_host_fragment after the activity
 * and FragmentManager pass state checks, open H5 pages, dial a number or start real-name auth
 * behind a loading dialog.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.quadavel.driver.MainActivity
import com.quadavel.driver.R
import unnamed.DialogComponents
import com.quadavel.driver.ui.viewmodels.ProfileUiEvent
import com.quadavel.driver.ui.viewmodels.ProfileViewModel
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import unnamed.ToastUtils
import unnamed.CustomComposeConfirmDialog
import unnamed.DriverCertStatusDto
import unnamed.ConfigStore
import unnamed.H5FileUtils
import unnamed.PreferenceUtils
import unnamed.RealNameAuthLauncher
import unnamed.appClickable
import unnamed.logFailure

/**
 * 个人中心页面
 * 显示用户信息、认证状态和各种服务选项，支持下拉刷新
 */
@Composable
fun ProfileScreen(
    refreshKey: Long = 0L
) {
    val context = LocalContext.current
    val profileViewModel: ProfileViewModel = viewModel()
    // collectAsState recomposes the screen on every new uiState, so userInfo and certStatus below
    // are re-read from the latest state each time.
    val uiState by profileViewModel.uiState.collectAsState()
    // This scope is tied to the composition, so refresh and drag-release coroutines launched from
    // it are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Pull-down distance in pixels, kept between 0 and 30 by onDragDelta. It drives the sheet's
    // vertical offset, whether the refresh indicator shows and whether a release triggers a
    // reload.
    var dragOffset = remember { mutableFloatStateOf(0f) }
    val userInfo = uiState.userInfo
    val certStatus = uiState.certStatus
    // 认证提示对话框与加载对话框的显示状态
    var showCertificationDialog = remember { mutableStateOf(false) }
    // Set to true only by loadWithLoadingFlag, from the 实名认证 grid cell. It is cleared through the
    // setLoading callback given to RealNameAuthLauncher or by the dialog's onDismiss.
    var showLoadingDialog = remember { mutableStateOf(false) }
    // Keying the LaunchedEffect on the flow object means the collector restarts only if the
    // ViewModel hands out a different flow instance.
    val uiEvent = profileViewModel.uiEvent
    // This collects for as long as the screen stays composed. ShowAuthDialog raises the dialog
    // flag and ShowError is shown as a toast.
    LaunchedEffect(uiEvent) { profileViewModel.uiEvent.collect(ProfileUiEventCollector(context, showCertificationDialog)) }
    // Runs once on first composition and again whenever refreshKey changes, so a caller can force
    // a reload by passing a new key value.
    LaunchedEffect(Unit, refreshKey) { profileViewModel.loadUserData() }
    // Keying the DisposableEffect on this owner means that, if the owner changes, the old observer
    // is removed before a new one is added.
    val lifecycleOwner = LocalLifecycleOwner.current
    // 生命周期观察：检测头像更新标记
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME is handled. The check therefore runs on every return to the foreground or
        // back to this screen, not only on the first display.
        val observer = LifecycleEventObserver { _, event ->
            if (event ==
                Lifecycle.Event.ON_RESUME
            ) {
                val hasUpdatedAvatar =
                    PreferenceUtils.getPreferenceValue(context, "app_prefs", "avatar_updated", false) as Boolean
                if (hasUpdatedAvatar) {
                    // The flag is reset before reloading so that one avatar change causes exactly
                    // one reload, even if the screen resumes again before loading finishes.
                    PreferenceUtils.putPreferenceValue(context, "app_prefs", "avatar_updated", false)
                    LogUtils.d("检测到头像更新标记，重新获取用户信息")
                    profileViewModel.loadUserData()
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops a lifecycle that outlives this composition from
        // calling into a stale ViewModel and context.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The dialog is composed only while the flag is true. All three callbacks clear it, so any way
    // of closing the dialog hides it on the next recomposition.
    if (showCertificationDialog.value) {
        CustomComposeConfirmDialog(
            show = true,
            title = "提示",
            message = "您还未完成司机认证，请先去认证",
            confirmText = "去认证", cancelText = "取消",
            onConfirm = {
                showCertificationDialog.value = false
                if (context is MainActivity) {
                    // This navigation only happens when the composition's context is MainActivity.
                    // With any other context, confirming just closes the dialog.
                    context.showDriverCertification()
                }
            },
            onCancel = { showCertificationDialog.value = false },
            onDismissRequest = { showCertificationDialog.value = false })
    }

    /**
     * 主界面：顶部为用户信息头部，下方为可下拉刷新的认证信息及服务列表
     */
    Box(
        modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF5F5F5))
    ) {
        // The outer column stacks the fixed-height header above a weighted area. That area takes
        // all remaining height and holds the draggable sheet.
        Column(
            modifier = Modifier
            .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 头部：头像、姓名、手机号
            Column(
                modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF5F91FE))
                .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                    .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) makes the avatar and name take all width the refresh button
                    // leaves free, so the whole area up to the button opens the user-info page.
                    Row(
                        modifier = Modifier
                        .weight(1f)
                        .appClickable {
                            navigateToUserInfo(
                                context
                            )
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A non-null avatar URL is loaded asynchronously, with the default image
                        // shown while loading and on failure. A null avatar skips the network and
                        // shows the default image directly.
                        if (userInfo?.avatar != null) {
                            AsyncImage(
                                model = userInfo.avatar,
                                contentDescription = "头像",
                                modifier = Modifier
                                .size(60.dp)
                                .clip(CircleShape),
                                placeholder = painterResource(id = R.drawable.default_avatar),
                                error = painterResource(id = R.drawable.default_avatar), // ✅ 加载失败时显示默认头像
                                contentScale = ContentScale.Crop // ✅ 裁剪填充，避免拉伸变形
                            )
                        } else {
                            Image(
                                painterResource(
                                    id = R.drawable.default_avatar
                                ),
                                contentDescription = "头像",
                                modifier = Modifier
                                .size(60.dp)
                                .clip(CircleShape)
                            )

                        }
                        Column(
                            modifier = Modifier.padding(start = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A missing user or name shows 未知. A missing phone shows an empty
                            // line, so the header height stays the same either way.
                            Text(
                                text = userInfo?.name ?: "未知",
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )

                            Text(
                                text = "${userInfo?.phone ?: ""}",
                                color = Color.White,
                                fontSize = 13.sp,
                                modifier = Modifier.padding(top = 12.dp)
                            )
                        }
                    }
                    // Tapping the button reloads data and then sets the drag offset back to 0.
                    // This also hides the pull-down indicator if a drag left it visible.
                    Button(
                        onClick = {
                            coroutineScope.launch {
                                profileViewModel.loadUserData()
                                dragOffset.floatValue = 0f
                            }
                        },
                        modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .height(20.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        // The button is only 20dp tall with zero content padding, so its content
                        // must fit that height.
                        ProfileRefreshButtonContent()
                    }
                }
            }
            // Two layers share this box. The blue box below is drawn first, so when the column is
            // offset downward the gap it leaves at the top shows blue rather than the grey page
            // background.
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)) {
                Box(modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF5F91FE)))
                // Vertical drag deltas are positive when dragging down, so pulling down increases
                // dragOffset and pushing up decreases it, within the clamps of onDragDelta.
                Column(
                    modifier = Modifier
                    .fillMaxSize()
                    .draggable(
                        state = rememberDraggableState { delta ->
                            dragOffset.onDragDelta(delta)
                        },
                        orientation = Orientation.Vertical,
                        onDragStopped = {
                            dragOffset.onDragReleased(
                                coroutineScope, profileViewModel, context
                            )
                        })
                    .offset { dragOffset.toSheetOffset() }
                ) {
                    // 下拉时显示刷新指示器
                    if (dragOffset.floatValue > 0) {
                        // The indicator takes space whenever the offset is above 0, even before
                        // the release threshold of 20 is reached. It disappears once the offset
                        // returns to exactly 0.
                        Box(
                            modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(Color(0xFF5F91FE)),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Row(
                                modifier = Modifier
                                .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(16.dp),
                                    color = Color.White,
                                    strokeWidth = 2.dp
                                )
                                Text(
                                    text = "正在刷新",
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    modifier = Modifier.padding(start = 8.dp)
                                )
                            }

                        }
                    }
                    // ✅ 认证状态卡片
                    Column(
                        modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFF5F91FE))
                        .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp)
                    ) {
                        // The card's content lambda has ColumnScope as receiver, which is what
                        // lets the ColumnScope extension renderCertStatusRow be called here.
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(4.dp),
                            colors = CardDefaults.cardColors(containerColor = Color.White),
                            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                        ) {
                            renderCertStatusRow(context, certStatus)
                        }
                    }
                    // ✅ 服务列表卡片
                    Box(
                        modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(Color(0xFFFAFAFA))
                        .padding(12.dp)
                    ) {
                        // The weighted parent box lets the service card take the rest of the
                        // sheet's height. The card itself only wraps the grid's rows.
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(4.dp),
                            colors = CardDefaults.cardColors(containerColor = Color.White),
                            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                        ) {
                            buildServiceGrid(context, showLoadingDialog)
                        }
                    }
                }
            }
            // DialogComponents.showRecognizingDialog is composed inside the outer column, only
            // while the loading flag is true.
            if (showLoadingDialog.value) {
                DialogComponents.showRecognizingDialog(
                    message = "加载中...",
                    onDismiss = { showLoadingDialog.value = false }
                )
            }
        }
    }
}


/**
 * The lambda form of offset calls this during layout. Drag changes therefore move the sheet
 * without recomposing its content. For example, 12.6 becomes a 13 px downward shift; NaN becomes
 * 0, because roundToInt throws on NaN.
 */
private fun MutableFloatState.toSheetOffset(): IntOffset {
    return IntOffset(
        x = 0,
        y = if (floatValue.isNaN()) 0 else floatValue.roundToInt()
    )
}

/**
 * Deltas are applied only while the value is in [0, 30), and the result is clamped to that range.
 * For example, 25 plus a delta of 10 gives 30, and 5 plus a delta of -8 gives 0. At exactly 30
 * every further delta, including upward ones, is ignored until the release handling changes the
 * value.
 */
private fun MutableFloatState.onDragDelta(delta: Float) {
    // Only allow dragging if value is between 0 and 30
    if (floatValue >= 0f && floatValue < 30f) {
        floatValue += delta
        // Ensure it doesn't go below 0 or above 30
        if (floatValue < 0f) floatValue = 0f
        if (floatValue > 30f) floatValue = 30f
    }
}

/**
 * A release above 20 reloads user data, holds the offset at 30 for 1500 ms and then shows 刷新完成
 * (refreshProfileData). A release at 20 or less animates it back to 0. For example, a release at
 * 20.0 does not refresh, but one at 20.1 does.
 */
private fun MutableFloatState.onDragReleased(
    coroutineScope: CoroutineScope,
    profileViewModel: ProfileViewModel,
    context: Context,
) {
    // When released: refresh if dragged past the threshold (20), otherwise move back to 0
    if (floatValue > 20) {
        // Both branches launch on the composition scope, so the drag callback returns immediately
        // while the refresh or animation runs. Leaving the screen cancels them.
        coroutineScope.launch {
            // this@onDragReleased passes the same MutableFloatState, so the called helper moves
            // the very state that positions the sheet.
            refreshProfileData(profileViewModel, context, this@onDragReleased)
        }
    } else {
        coroutineScope.launch {
            animateOffsetToZero(this@onDragReleased)
        }
    }
}

/**
 * Does nothing, and leaves the loading flag false, when the context is not a FragmentActivity or
 * when the activity or its FragmentManager is finishing or destroyed.
 */
private fun loadWithLoadingFlag(
    context: Context,
    showLoadingDialog: MutableState<Boolean>,
) {
    val activity = context as? FragmentActivity
    if (activity != null) {
        // Wraps the Compose state in a plain callback so RealNameAuthLauncher can change the flag
        // without knowing about Compose state.
        val setLoading: (Boolean) -> Unit = { showLoadingDialog.value = it }
        // ✅ 检查Activity状态
        if (!activity.isFinishing && !activity.isDestroyed &&
            !activity.supportFragmentManager.isDestroyed
        ) {
            // The flag is raised before the coroutine starts, so the loading dialog appears on the
            // next frame even if the launcher suspends before doing any work.
            setLoading(true)
            // The activity's lifecycleScope is used instead of the composition scope. The launch
            // therefore keeps running if the profile screen leaves composition, and ends only with
            // the activity's lifecycle.
            activity.lifecycleScope.launch {
                RealNameAuthLauncher(setLoading, activity).launch()
            }
        }
    }
}

/**
 * Reached both from the header and from the 基本信息 grid cell. Like the other navigate helpers, it
 * silently does nothing when the context is not a FragmentActivity.
 */
private fun navigateToUserInfo(context: Context) {
    // 注意：navigateToUserInfo需要Activity上下文
    if (context is FragmentActivity) {
        // ✅ 检查Activity状态
        if (!context.isFinishing && !context.isDestroyed &&
            !context.supportFragmentManager.isDestroyed && !context.supportFragmentManager.isStateSaved
        ) {
            try {
                // replace swaps out whatever fragment is in nav_host_fragment.
                // addToBackStack(null) lets the back button restore the previous fragment. The
                // state checks above gate the commit, and commitAllowingStateLoss does not throw
                // if the state is saved between the check and the commit.
                context.supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, UserInfoFragment())
                    .addToBackStack(null) // ✅ 添加返回栈
                    .commitAllowingStateLoss() // ✅ 使用commitAllowingStateLoss
            } catch (e: Exception) {
                logFailure("ProfileFragment: 跳转基本信息失败: ", e.message)
                // The toast shows the exception's simple class name and message. A null message
                // appears as the text null.
                ToastUtils.showErrorToast("跳转失败: ${e.javaClass.simpleName} - ${e.message}")
            }
        } else {
            LogUtils.w("ProfileFragment: 界面状态已保存或 Activity/FragmentManager 已销毁，忽略跳转基本信息操作")
        }
    }
}

/**
 * Reached from the 司机信息 column of the status card. It runs the same transaction as
 * navigateToCertificationGrid, including the same newInstance argument.
 */
private fun navigateToDriverCertification(context: Context) {
    // ✅ 从认证状态跳转到司机认证Fragment
    if (context is FragmentActivity) {
        // ✅ 检查Activity状态
        if (!context.isFinishing && !context.isDestroyed &&
            !context.supportFragmentManager.isDestroyed && !(context as? FragmentActivity)?.supportFragmentManager?.isStateSaved!!
        ) {
            try {
                context.supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.nav_host_fragment,
                        DriverCertificationFragment.newInstance(true)
                    )
                    .addToBackStack(null) // ✅ 添加返回栈
                    .commitAllowingStateLoss() // ✅ 使用commitAllowingStateLoss
            } catch (e: Exception) {
                logFailure("ProfileFragment: 跳转驾驶员认证失败: ", e.message)
                ToastUtils.showErrorToast("跳转失败: ${e.javaClass.simpleName} - ${e.message}")
            }
        } else {
            LogUtils.w("ProfileFragment: 界面状态已保存或 Activity/FragmentManager 已销毁，忽略跳转驾驶员认证操作")
        }
    }
}

/**
 * Reached from the 收款人 grid cell, with the same guards, back-stack entry and error handling as
 * navigateToUserInfo.
 */
private fun navigateToPayeeList(context: Context) {
    // 跳转到收款人列表Fragment
    if (context is FragmentActivity) {
        // ✅ 检查Activity状态
        if (!context.isFinishing && !context.isDestroyed &&
            !context.supportFragmentManager.isDestroyed && !context.supportFragmentManager.isStateSaved
        ) {
            try {
                context.supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, PayeeListFragment())
                    .addToBackStack(null) // ✅ 添加返回栈
                    .commitAllowingStateLoss() // ✅ 使用commitAllowingStateLoss
            } catch (e: Exception) {
                logFailure("ProfileFragment: 跳转收款人失败: ", e.message)
                ToastUtils.showErrorToast("跳转失败: ${e.javaClass.simpleName} - ${e.message}")
            }
        } else {
            LogUtils.w("ProfileFragment: 界面状态已保存或 Activity/FragmentManager 已销毁，忽略跳转收款人操作")
        }
    }
}

/**
 * Reached from the 关于我们 grid cell, the last of the 11 entries.
 */
private fun navigateToAboutUs(context: Context) {
    if (context is FragmentActivity) {
        // ✅ 检查Activity状态
        if (!context.isFinishing && !context.isDestroyed &&
            !context.supportFragmentManager.isDestroyed && !context.supportFragmentManager.isStateSaved
        ) {
            try {
                // 跳转到关于我们Fragment
                context.supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, AboutUsFragment())
                    .addToBackStack(null) // ✅ 添加返回栈
                    .commitAllowingStateLoss() // ✅ 使用commitAllowingStateLoss
            } catch (e: Exception) {
                // ✅ 异常处理，避免跳转失败导致应用卡住
                logFailure("ProfileFragment: 跳转关于我们失败: ", e.message)
                ToastUtils.showErrorToast("跳转失败: ${e.javaClass.simpleName} - ${e.message}")
            }
        } else {
            LogUtils.w("ProfileFragment: 界面状态已保存或 Activity/FragmentManager 已销毁，忽略跳转关于我们操作")
        }
    }
}

/**
 * Reached from the 我的认证 grid cell, at index 0.
 */
private fun navigateToCertificationGrid(context: Context) {
    // ✅ 从服务列表跳转到司机认证Fragment
    if (context is FragmentActivity) {
        // ✅ 检查Activity状态
        if (!context.isFinishing && !context.isDestroyed &&
            !context.supportFragmentManager.isDestroyed && !context.supportFragmentManager.isStateSaved
        ) {
            try {
                context.supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.nav_host_fragment,
                        DriverCertificationFragment.newInstance(true)
                    ) // ✅ 显示返回按钮
                    .addToBackStack(null) // ✅ 添加返回栈
                    .commitAllowingStateLoss() // ✅ 使用commitAllowingStateLoss
            } catch (e: Exception) {
                logFailure("ProfileFragment: 跳转驾驶员认证失败: ", e.message)
                ToastUtils.showErrorToast("跳转失败: ${e.javaClass.simpleName} - ${e.message}")
            }
        } else {
            LogUtils.w("ProfileFragment: 界面状态已保存或 Activity/FragmentManager 已销毁，忽略跳转驾驶员认证操作")
        }
    }
}

/**
 * The path is relative and is passed to H5FileUtils.openH5Page, as are the paths in the
 * other open* helpers.
 */
private fun openBoundCarList(context: Context) {
    // 跳转到已绑定车辆列表H5页面
    H5FileUtils.openH5Page(context, "car/bind/list")
}

/**
 * Reached from the 银行卡 column of the status card, not from the service grid.
 */
private fun openAccountBalance(context: Context) {
    // 跳转到账户余额H5页面
    H5FileUtils.openH5Page(context, "account/balance")
}

/**
 * Grid index 3, 数据统计.
 */
private fun openDataStatistics(context: Context) {
    // 跳转到数据统计H5页面
    H5FileUtils.openH5Page(context, "data")
}


/**
 * Grid index 5, 意见反馈.
 */
private fun openFeedback(context: Context) {
    // 跳转到意见反馈H5页面
    H5FileUtils.openH5Page(context, "feedback")
}

/**
 * Grid index 6, whose label is 信用评价.
 */
private fun openMyEvaluation(context: Context) {
    // 跳转到我的评价H5页面
    H5FileUtils.openH5Page(context, "myEvaluation")
}

/**
 * Grid index 8, 投诉记录.
 */
private fun openComplaintRecords(context: Context) {
    // 跳转到投诉记录H5页面
    H5FileUtils.openH5Page(context, "complain/record")
}

/**
 * Grid index 4, 我要加油, only shows a toast.
 */
private fun showComingSoon(context: Context) {
    ToastUtils.showToast("敬请期待")
}


/**
 * The number is read from ConfigStore under the key KFDH each time the cell is tapped, so a config
 * change applies to the next tap without recomposition.
 */
private fun callCustomerService(context: Context) {
    // 从配置中获取客服电话号码
    val dynamicConfig = ConfigStore.get("KFDH")

    // Null and empty values both lead to the 客服电话暂未配置 toast rather than an intent with an empty
    // tel: URI.
    if (dynamicConfig != null && dynamicConfig.isNotEmpty()) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is required.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$dynamicConfig")
        }
        context.startActivity(intent)
    } else {
        ToastUtils.showToast("客服电话暂未配置")
    }
}

/**
 * Looks up the action by its position. The caller only invokes this for index < items.size, so
 * serviceActions must have at least as many entries as serviceItems, in the same order, or a tap
 * throws IndexOutOfBoundsException or runs the wrong action.
 */
private fun invokeGridAction(
    actions: List<() -> Unit>,
    index: Int,
) {
    actions[index].invoke()
}


/**
 * Three equally weighted columns are separated by 1x24dp dividers: driver status, vehicle status
 * and a fixed 银行卡 entry. Each column is clickable over its whole area.
 */
@Composable
private fun ColumnScope.renderCertStatusRow(context: Context, certStatus: DriverCertStatusDto?): Unit {
    Row(
        modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier
            .weight(1f)
            .appClickable {
                navigateToDriverCertification(context)
            }, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null certStatus shows 未认证. A non-null certStatus whose text getter returns null
            // also falls back to 未认证.
            Text(
                text = "${certStatus?.getAuthStatusText() ?: "未认证"}",
                color = when (certStatus?.authStatus) {
                    // Only authStatus values 100003 and 100004 get their own colours. Every other
                    // value, including null when certStatus is missing, uses the default dark
                    // grey.
                    100003 -> Color(0xFF28C445)
                    100004 -> Color(0xFFFF4D4F)
                    else -> Color(0xFF333333)
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "司机信息>",
                color = Color(0xFF999999),
                fontSize = 13.sp,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        Box(
            modifier = Modifier
        .size(1.dp, 24.dp)
        .background(Color(0xFFEEEEEE)))
        Column(
            modifier = Modifier
            .weight(1f)
            .appClickable {
                openBoundCarList(context)
            }, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The vehicle column uses the same colour rule on authCarStatus, with 未绑定 as its
            // fallback text.
            Text(
                text = "${certStatus?.getAuthCarStatusText() ?: "未绑定"}",
                color = when (certStatus?.authCarStatus) {
                    100003 -> Color(0xFF28C445)
                    100004 -> Color(0xFFFF4D4F)
                    else -> Color(0xFF333333)
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "车辆信息>",
                color = Color(0xFF999999),
                fontSize = 13.sp,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        Box(
            modifier = Modifier
        .size(1.dp, 24.dp)
        .background(Color(0xFFEEEEEE)))
        // This column's text is fixed and does not depend on certStatus.
        Column(
            modifier = Modifier
            .weight(1f)
            .appClickable {
                openAccountBalance(context)
            }, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "银行卡",
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "账户信息>",
                color = Color(0xFF999999),
                fontSize = 13.sp,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

@Composable
private fun ColumnScope.buildServiceGrid(
    context: Context,
    showLoadingDialog: MutableState<Boolean>
) {
    // Each pair holds a drawable id and a label. Position in this list must match position in
    // serviceActions, because cells are matched to actions only by index.
    val serviceItems = listOf(
        Pair(
            R.drawable.personal_certification,
            "我的认证"
        ),
        Pair(
            R.drawable.personal_payee,
            "收款人"
        ),
        Pair(
            R.drawable.personal_real_name_verification,
            "实名认证"
        ),
        Pair(
            R.drawable.personal_data_statistics,
            "数据统计"
        ),
        Pair(
            R.drawable.personal_add_gasoline,
            "我要加油"
        ),
        Pair(
            R.drawable.personal_feedback,
            "意见反馈"
        ),
        Pair(
            R.drawable.personal_credit_rating,
            "信用评价"
        ),
        Pair(
            R.drawable.personal_phone,
            "客服电话"
        ),
        Pair(
            R.drawable.personal_complaint_history,
            "投诉记录"
        ),
        Pair(
            R.drawable.personal_settings,
            "基本信息"
        ),
        Pair(
            R.drawable.personal_about,
            "关于我们"
        )
    )
    // 11 actions for 11 items. For example, index 2, 实名认证, calls loadWithLoadingFlag, and index 9,
    // 基本信息, opens the same user-info page as the header.
    val serviceActions = listOf(
        { navigateToCertificationGrid(context) },
        { navigateToPayeeList(context) },
        { loadWithLoadingFlag(context, showLoadingDialog) },
        { openDataStatistics(context) },
        { showComingSoon(context) },
        { openFeedback(context) },
        { openMyEvaluation(context) },
        { callCustomerService(context) },
        { openComplaintRecords(context) },
        { navigateToUserInfo(context) },
        { navigateToAboutUs(context) }
    )

    Column(
        modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 16.dp)
    ) {
        // 3 rows of 4 columns give 12 cells for 11 items. index = row * 4 + column, so row 2
        // column 3 gives 11, which equals items.size and renders an empty placeholder. A twelfth
        // item would fill it, and a thirteenth would never be shown.
        repeat(3) { row ->
            Row(
                modifier = if (row == 0) Modifier.fillMaxWidth()
                else Modifier.fillMaxWidth().padding(top = 16.dp)
            ) {
                repeat(4) { column ->
                    val index =
                        row * 4 + column
                    // Every cell gets weight(1f), so the 4 cells share the row width equally
                    // whether they hold an item or a placeholder.
                    ServiceGridItem(
                        items = serviceItems,
                        actions = serviceActions,
                        index = index,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

@Composable
private fun ServiceGridItem(
    items: List<Pair<Int, String>>,
    actions: List<() -> Unit>,
    index: Int,
    modifier: Modifier,
) {
    // Indices at or past the item count take the else branch and have no click handler, so
    // invokeGridAction is only reached for valid item positions.
    if (index < items.size) {
        Column(
            modifier = modifier.appClickable {
                invokeGridAction(
                    actions, index
                )
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null because the label below already names the cell.
            Image(
                painter = painterResource(id = items[index].first),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )
            // Labels may wrap to at most 2 lines. A longer label makes its cell, and so its row,
            // taller than the others.
            Text(
                text = items[index].second,
                color = Color.Black,
                fontSize = 13.sp,
                modifier = Modifier.padding(top = 10.dp),
                textAlign = TextAlign.Center,
                softWrap = true,
                maxLines = 2
            )
        }
    } else {
        // 空位占位，保持网格对齐
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The placeholder repeats the 28dp icon size and a text line with the same font size
            // and top padding, so an empty cell is as tall as a filled one in the same row.
            Spacer(modifier = Modifier.size(28.dp))
            Text(
                text = "",
                fontSize = 13.sp,
                modifier = Modifier.padding(top = 10.dp)
            )
        }
    }
}
