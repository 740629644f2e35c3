/*
 * Builds the "about us" screen in Compose. It shows a blue title bar with a back action, a logo
 * section and a list of rows whose values come from ConfigStore entries and the app's own version
 * name. AboutUsItem draws each row, and AboutUsScreen wires row taps to the private helpers below.
 * Those helpers read the config map again at tap time, then either start an external intent or
 * push CommonWebViewFragment into the activity's nav_host_fragment container. Tapping the logo
 * toggles a "watermark" preference in "app_prefs", which the screen reads once when it enters
 * composition.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quadavel.driver.R
import com.quadavel.driver.utils.LogUtils

import unnamed.AndroidApiCompat
import unnamed.ConfigStore
import unnamed.AppConfigItemDto
import unnamed.H5FileUtils
import unnamed.PreferenceUtils
import unnamed.ToastUtils

/**
 * Draws one fixed-height 50dp row with the title on the left and, optionally, a gray value and a
 * ">" marker on the right.
 */
@Composable
fun AboutUsItem(
    title: String,
    value: String = "",
    showArrow: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The clickable modifier is added only when onClick is non-null. Rows without a handler, such
    // as the version row, show no ripple and take no taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 16.dp)
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            color = Color.Black,
            fontSize = 16.sp
        )
        
        // The weighted spacer takes all leftover width, so the value and the arrow stay against
        // the end edge whatever the title length.
        Spacer(modifier = Modifier.weight(1f))
        
        // When a config key is missing, the screen passes an empty value, and the row then draws
        // no value text at all.
        if (value.isNotEmpty()) {
            Text(
                text = value,
                color = Color.Gray,
                fontSize = 16.sp
            )
        }
        
        if (showArrow) {
            Text(
                text = ">",
                color = Color.Gray,
                fontSize = 16.sp,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

/**
 * onBack defaults to a no-op, so the back icon does nothing unless the caller supplies a handler.
 */
@Composable
fun AboutUsScreen(
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    // Starts as true so the first frame has a value before the effect below replaces it with the
    // stored preference.
    var watermarkEnabled by remember { mutableStateOf(true) }
    
    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition. The "as Boolean" cast throws ClassCastException if the stored value is not a
    // Boolean.
    LaunchedEffect(Unit) {
        // 读取照片水印设置，默认为true
        watermarkEnabled = PreferenceUtils.getPreferenceValue(context, "app_prefs", "watermark", true) as Boolean
        LogUtils.d("初始照片水印状态: $watermarkEnabled")
    }
    
    // The background is applied before the inset padding, so the blue also fills behind the status
    // and navigation bars while the content is pushed inside them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF5F91FE))
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        // 自定义标题栏
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(Color(0xFF5F91FE))
        ) {
            // 返回按钮
            Image(
                painter = painterResource(R.drawable.back_white),
                contentDescription = "返回",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .size(18.dp)
                    .clickable { onBack() }
            )
            
            // 标题
            Text(
                text = "关于我们",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        
        // 主要内容区域
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5))
                .verticalScroll(rememberScrollState())
        ) {
            // Logo区域
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(vertical = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each tap on the logo flips the watermark state and stores the new value, so the
                // saved value and the on-screen state stay in step.
                Image(
                    painter = painterResource(R.mipmap.ic_launcher),
                    contentDescription = "App图标",
                    modifier = Modifier
                        .size(80.dp)
                        .clickable {
                            // 点击图标切换照片水印开关
                            watermarkEnabled = !watermarkEnabled
                            PreferenceUtils.putPreferenceValue(context, "app_prefs", "watermark", watermarkEnabled)
                            // The log rebuilds the old value by negating the new one. For example,
                            // after a flip from true to false it logs "true -> false".
                            LogUtils.d("照片水印开关切换: ${!watermarkEnabled} -> $watermarkEnabled")
                        }
                )
                
                Spacer(modifier = Modifier.height(8.dp))
                
                // If "DRIVERNAME" is missing, empty or only whitespace, takeIf yields null and the
                // name falls back to the app_name string resource.
                val appName = ConfigStore.get("DRIVERNAME")?.takeIf { it.isNotBlank() } 
                    ?: stringResource(R.string.app_name)
                Text(
                    text = appName,
                    color = Color.Black,
                    fontSize = 16.sp
                )
            }
            
            Spacer(modifier = Modifier.height(10.dp))
            
            // 配置数据区域
            val configMap = ConfigStore.configs
            
            // 网站地址
            val webSite = configMap?.get("MHDZ")?.cvalue ?: ""
            
            // configMap may be null. Every config-backed row then shows an empty value, and its
            // tap helper returns without doing anything.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // The shown value and the tap handler both use "MHDZ", but the handler looks the
                // key up again when tapped instead of reusing webSite.
                AboutUsItem(
                    title = "网站地址",
                    value = webSite,
                    onClick = { openWebsite(configMap, context) }
                )
                
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(0xFFEEEEEE)
                )
                
                // 服务热线
                val hotline = configMap?.get("KFDH")?.cvalue ?: ""
                // Tapping the hotline row opens the dialer through dialHotline, which reads "KFDH"
                // again.
                AboutUsItem(
                    title = "服务热线",
                    value = hotline,
                    onClick = { dialHotline(configMap, context) }
                )
                
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(0xFFEEEEEE)
                )
                
                // 版本号
                val versionName = try {
                    // On API 33 (TIRAMISU) and above, the flags overload is used through
                    // AndroidApiCompat. Older releases use the deprecated int overload with flags
                    // 0.
                    val packageInfo = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        context.packageManager.getPackageInfo(
                            context.packageName,
                            AndroidApiCompat.defaultPackageInfoFlags()
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    }
                    // A null versionName is also mapped to "Unknown". The row then reads "v
                    // Unknown", the same as when the lookup throws.
                    packageInfo.versionName ?: "Unknown"
                } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                    LogUtils.e("获取版本名称失败", e)
                    "Unknown"
                }
                // No onClick is passed, so the version row is display-only.
                AboutUsItem(
                    title = "版本号",
                    value = "v $versionName"
                )
                
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(0xFFEEEEEE)
                )
                
                // app备案号
                val filingNo = configMap?.get("APPBAH")?.cvalue ?: ""
                // The row shows the "APPBAH" value, but the tap opens "APPBAURL". The text can
                // therefore appear while a tap does nothing, if only the first key is set.
                AboutUsItem(
                    title = "app备案号",
                    value = filingNo,
                    onClick = { openFilingLink(configMap, context) }
                )
                
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(0xFFEEEEEE)
                )
                
                // 隐私政策
                AboutUsItem(
                    title = "隐私政策",
                    showArrow = true,
                    onClick = { openPrivacyPolicy(context) }
                )
                
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(0xFFEEEEEE)
                )
                
                // 服务协议
                AboutUsItem(
                    title = "服务协议",
                    showArrow = true,
                    onClick = { openServiceAgreement(context) }
                )
            }
        }
    }
}

/**
 * Uses the "MHDZ" value as a URL for ACTION_VIEW. A null or empty value skips the call.
 */
private fun openWebsite(configMap: Map<String, AppConfigItemDto>?, context: android.content.Context) {
    val url = configMap?.get("MHDZ")?.cvalue
    if (!url.isNullOrEmpty()) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            // If no app can handle the URI, startActivity throws. The broad catch only logs the
            // error, so the user gets no feedback.
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e("打开网站失败", e)
        }
    }
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. The raw
 * "KFDH" value is appended after "tel:".
 */
private fun dialHotline(configMap: Map<String, AppConfigItemDto>?, context: android.content.Context) {
    val phone = configMap?.get("KFDH")?.cvalue
    if (!phone.isNullOrEmpty()) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }
        try {
            // A dial failure is logged only and not shown to the user, the same as the website
            // helper.
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e("拨打服务热线失败", e)
        }
    }
}

private fun openFilingLink(configMap: Map<String, AppConfigItemDto>?, context: android.content.Context) {
    // The elvis fallback to "" means that both a missing key and an empty value end at the
    // isNotEmpty check below.
    val url: String = configMap?.get("APPBAURL")?.cvalue ?: ""
    if (url.isNotEmpty()) {
        // 尝试使用外部浏览器打开
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            // A failure to open the filing link is logged only; the user sees no message.
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e("打开备案链接失败", e)
        }
    }
}

/**
 * Builds the page URL through H5FileUtils. A null result skips navigation without any log.
 */
private fun openPrivacyPolicy(context: android.content.Context) {
    val privacyUrl = H5FileUtils.buildH5Url(context, "news/detail?id=80&headerShow=0")
    // 首先检查privacyUrl是否非空，然后再进行跳转操作
    if (privacyUrl != null) {
        // 确保context是FragmentActivity类型
        val fragmentActivity = context as? androidx.fragment.app.FragmentActivity
        // If the context is not a FragmentActivity, the safe cast gives null and the tap is
        // silently ignored.
        fragmentActivity?.let { activity ->
            // 确保Activity和FragmentManager可用
            if (!activity.isFinishing && !activity.isDestroyed && !activity.supportFragmentManager.isDestroyed && !activity.supportFragmentManager.isStateSaved) {
                try {
                    // replace swaps the fragment currently in nav_host_fragment for the web page.
                    // addToBackStack(null) lets the back action return to this screen.
                    activity.supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.nav_host_fragment,
                            CommonWebViewFragment.newInstance(privacyUrl, "隐私政策")
                        )
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                } catch (e: Exception) {
                    LogUtils.w("AboutUsFragment: 跳转隐私政策失败: " + e.message)
                    // Unlike the external-link helpers, a failure here shows the user a long toast
                    // with the exception class and message.
                    ToastUtils.showLongToast("跳转失败: ${e.javaClass.simpleName} - ${e.message}")
                }
            } else {
                LogUtils.w("AboutUsFragment: 界面状态已保存或 Activity/FragmentManager 已销毁，忽略跳转隐私政策操作")
            }
        }
    }
}

/**
 * Follows the same steps as openPrivacyPolicy, with a different page path and title. A change to
 * one usually needs to be made in the other too.
 */
private fun openServiceAgreement(context: android.content.Context) {
    val agreementUrl = H5FileUtils.buildH5Url(context, "news/detail?id=82&headerShow=0")
    if (agreementUrl != null) {
        // 确保context是FragmentActivity类型
        val fragmentActivity = context as? androidx.fragment.app.FragmentActivity
        fragmentActivity?.let { activity ->
            // 确保Activity和FragmentManager可用
            if (!activity.isFinishing && !activity.isDestroyed && !activity.supportFragmentManager.isDestroyed && !activity.supportFragmentManager.isStateSaved) {
                try {
                    activity.supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.nav_host_fragment,
                            CommonWebViewFragment.newInstance(agreementUrl, "服务协议")
                        )
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                } catch (e: Exception) {
                    LogUtils.w("AboutUsFragment: 跳转服务协议失败: " + e.message)
                    // Shows a long toast with the exception class and message, matching the
                    // privacy helper.
                    ToastUtils.showLongToast("跳转失败: ${e.javaClass.simpleName} - ${e.message}")
                }
            } else {
                LogUtils.w("AboutUsFragment: 界面状态已保存或 Activity/FragmentManager 已销毁，忽略跳转服务协议操作")
            }
        }
    }
}
