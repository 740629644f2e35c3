/*
 * Shows a consent page for the user agreement and privacy policy, and skips past it when consent
 * is already on record. onCreateView first reads the "agreement_accepted" flag in "app_prefs". If
 * that flag is false, it checks two older preference stores and copies a positive result into the
 * new flag. Once consent is known, it navigates to the user-in destination while the fragment
 * state still allows it. It then returns a ComposeView hosting PrivacyScreen, whose callbacks save
 * consent, start SDKs, navigate, or open AgreementActivity with a title and an asset page URL.
 */
package com.quadavel.driver.ui.fragments

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.quadavel.driver.MainActivity
import com.quadavel.driver.R
import com.quadavel.driver.ui.activities.AgreementActivity
import com.quadavel.driver.utils.LogUtils
import unnamed.ComposeUtils
import unnamed.DriverTheme
import unnamed.LogWarningHelper
import unnamed.LoggingFragment
import unnamed.PreferenceUtils

/**
 * 隐私协议Fragment
 */
class PrivacyFragment : LoggingFragment() {
    
    /**
     * Written only by setNavController; onCreateView declares a local of the same name, so every
     * navigate call in this file uses the findNavController result instead of this field.
     */
    private var navController: NavController? = null
    
    /**
     * 检查老版本是否已同意协议
     * 检查老版本的SharedPreferences中是否有同意状态
     */
    private fun checkOldVersionAgreement(context: Context): Boolean {
        // 检查老版本的SharedPreferences (app_upush_setting)
        val oldPreferences = context.getSharedPreferences("app_upush_setting", Context.MODE_PRIVATE)
        // Both UPush flags default to false when absent, and this store counts as consent only
        // when both are true.
        val isFirst = oldPreferences.getBoolean("key_is_first", false)
        val isAgree = oldPreferences.getBoolean("key_is_agree", false)
        
        LogUtils.d("老版本缓存(UPush) - isFirst: $isFirst, isAgree: $isAgree")
        
        // 额外检查其他可能的老版本缓存位置
        val driverPreferences = context.getSharedPreferences("driver", Context.MODE_PRIVATE)
        // The driver store keeps consent as a string, so only the exact text "true" counts; a
        // missing entry returns the default, which never matches.
        val oldAgreement = driverPreferences.getString("agree", "")
        val oldAgreementValue = oldAgreement == "true"
        
        LogUtils.d("老版本缓存(Driver) - agree: $oldAgreement")
        
        // Either store is enough. For example, isFirst=true and isAgree=false in UPush with
        // agree="true" in driver gives (true && false) || true = true.
        val hasAgreed = (isFirst && isAgree) || oldAgreementValue
        
        LogUtils.d("老版本是否已同意: $hasAgreed")
        return hasAgreed
    }
    
    /**
     * 将老版本的同意状态迁移到新版本
     */
    private fun migrateOldAgreementToNew(context: Context) {
        // Writes the same key that onCreateView reads first, so later launches find consent in the
        // new store and never reach the old-store checks.
        PreferenceUtils.putPreferenceValue(context, "app_prefs", "agreement_accepted", true)
        LogUtils.d("已将老版本同意状态迁移到新版本缓存")
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtils.d("onCreateView被调用")
        
        // 确保有有效的NavController
        val navController = findNavController()
        LogUtils.d("通过findNavController获取导航控制器: $navController")
        
        // 关键检查：如果新版本缓存没有协议状态，先检查老版本缓存
        var agreementAccepted = PreferenceUtils.getPreferenceValue(requireContext(), "app_prefs", "agreement_accepted", false) as Boolean
        LogUtils.d("新版本缓存协议状态: $agreementAccepted")
        
        // 如果新版本缓存没有状态，检查老版本缓存
        if (!agreementAccepted) {
            // The old stores are consulted only while the new flag is false; a migrated or saved
            // true short-circuits this block.
            val hasOldAgreement = checkOldVersionAgreement(requireContext())
            if (hasOldAgreement) {
                // 如果老版本已同意，迁移到新版本缓存
                migrateOldAgreementToNew(requireContext())
                // 更新状态标志，不要刷新页面
                agreementAccepted = true
                LogUtils.d("检测到老版本已同意，已迁移，跳过弹窗")
            }
        }
        
        LogUtils.d("最终协议状态: $agreementAccepted")
        
        // 动态检查：如果已同意协议，直接跳转到主界面（不刷新页面）
        if (agreementAccepted) {
            LogUtils.d("用户已同意协议，直接跳转到主界面")
            // 直接使用navController进行安全跳转
            try {
                // 增强安全性：确保 Fragment 已添加到 Activity 且状态有效
                if (isAdded && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                    navController.navigate(R.id.action_privacyFragment_to_userInFragment)
                    LogUtils.d("自动跳转到主界面成功")
                } else {
                    LogUtils.w("PrivacyFragment: 界面状态已保存或 Fragment 未添加，跳过自动跳转")
                }
            } catch (e: Exception) {
                // 避免再次抛出异常导致崩溃，使用安全日志记录
                LogWarningHelper.w("PrivacyFragment: 自动跳转到主界面失败: ", e.message, null, 2, null)
            }
        }
        
        // Returned on every path, including after a successful auto-navigation.
        return ComposeView(requireContext()).apply {
            // 视图树生命周期销毁时释放组合
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DriverTheme(false, false) {
                    // The three lambdas map in order to onAgree, onUserAgreement and
                    // onPrivacyPolicy.
                    PrivacyScreen(
                        {
                            // 统一的协议同意处理：保存并跳转
                            // 1. 保存状态
                            PreferenceUtils.putPreferenceValue(
                                requireContext(),
                                "app_prefs",
                                "agreement_accepted",
                                true
                            )
                            LogUtils.d("用户同意协议，保存状态为true")
                            
                            // 2. 尝试初始化 SDK
                            try {
                                val activity = requireActivity()
                                // SDK setup runs only when the host is MainActivity; any other
                                // host just logs an error and navigation still proceeds.
                                if (activity is MainActivity) {
                                    activity.initSensitiveSDKs()
                                    LogUtils.d("通过MainActivity初始化敏感SDK完成")
                                } else {
                                    LogUtils.e("宿主Activity不是MainActivity，无法初始化SDK")
                                }
                            } catch (e: Exception) {
                                ComposeUtils.logError("初始化SDK失败: ", e.message, null, 2, null)
                            }
                            
                            // 3. 执行导航
                            try {
                                // 增强安全性：确保 Fragment 已添加到 Activity 且状态有效
                                if (isAdded && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                                    navController.navigate(R.id.action_privacyFragment_to_userInFragment)
                                    LogUtils.d("导航到主界面成功")
                                } else {
                                    LogUtils.w("PrivacyFragment: 界面状态已保存或 Fragment 未添加，跳过导航")
                                }
                            } catch (e: Exception) {
                                // 避免再次抛出异常导致崩溃
                                LogWarningHelper.w("PrivacyFragment: 导航到主界面失败: ", e.message, null, 2, null)
                            }
                        },
                        {
                            // 处理用户协议点击
                            LogUtils.d("跳转到用户协议")
                            
                            try {
                                // The agreement page receives its title and a bundled asset URL as
                                // intent extras. The privacy handler below builds the same intent,
                                // differing only in these two values.
                                val urlContent = Bundle().apply {
                                    putString("title", "《用户协议》")
                                    putString("url", "file:///android_asset/h5/index.html#/news/detail?id=82&headerShow=0")
                                }
                                val agreementIntent = Intent(requireContext(), AgreementActivity::class.java)
                                agreementIntent.putExtras(urlContent)
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from the context
                                // returned by requireContext without requiring an activity task.
                                agreementIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                requireContext().startActivity(agreementIntent)
                                LogUtils.d("启动AgreementActivity成功")
                            } catch (e: Exception) {
                                ComposeUtils.logError("启动AgreementActivity失败: ", e.message, null, 2, null)
                            }
                        },
                        {
                            // 处理隐私政策点击
                            LogUtils.d("跳转到隐私政策")
                            
                            try {
                                // Mirrors the user agreement handler; only the title and URL
                                // extras change.
                                val urlContent = Bundle().apply {
                                    putString("title", "《隐私政策》")
                                    putString("url", "file:///android_asset/h5/index.html#/news/detail?id=80&headerShow=0")
                                }
                                val agreementIntent = Intent(requireContext(), AgreementActivity::class.java)
                                agreementIntent.putExtras(urlContent)
                                agreementIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                requireContext().startActivity(agreementIntent)
                                LogUtils.d("启动AgreementActivity成功")
                            } catch (e: Exception) {
                                ComposeUtils.logError("启动AgreementActivity失败: ", e.message, null, 2, null)
                            }
                        }
                    )
                }
            }
        }
    }
    
    /**
     * 保存navController引用
     */
    fun setNavController(navController: NavController) {
        // Replaces the stored field; the navigation in onCreateView does not go through it.
        this.navController = navController
    }
}

/**
 * The consent page: the terms, their two links, and the exit and agree buttons.
 */
@Composable
fun PrivacyScreen(onAgree: () -> Unit, onUserAgreement: () -> Unit, onPrivacyPolicy: () -> Unit) {
    // Captured at composition so the exit button can reach the hosting Activity.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Title and body text use fixed colors and sizes rather than theme values, so they do not
        // follow the theme passed in by the fragment.
        Text("用户协议与隐私政策", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
        Text(
            "请您务必审慎阅读、充分理解《用户协议》和《隐私政策》的各项条款，了解我们对您个人信息的处理规则。" +
                "点击同意即代表您已阅读并理解以上政策；如果您不同意，将无法使用我们提供的服务。",
            fontSize = 14.sp,
            color = Color(0xFF333333),
        )
        // Each link only forwards the click to its callback; the fragment decides which page to
        // open.
        TextButton(onClick = onUserAgreement) { Text("《用户协议》", color = Color(0xFF005DFF)) }
        TextButton(onClick = onPrivacyPolicy) { Text("《隐私政策》", color = Color(0xFF005DFF)) }
        // Both buttons take weight 1f, so they split the row width equally after the 12.dp gap.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Exit finishes this activity and those below it in the task only when the context is
            // an Activity; otherwise the as? cast yields null and the click does nothing. Consent
            // is not written on this path.
            OutlinedButton(onClick = { (context as? Activity)?.finishAffinity() }, modifier = Modifier.weight(1f)) {
                PrivacyExitText()
            }
            // Agree has no local logic; saving, SDK setup and navigation all happen in the
            // fragment's onAgree lambda.
            Button(
                onClick = onAgree,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF005DFF), contentColor = Color.White),
            ) {
                PrivacyAgreeText()
            }
        }
    }
}
