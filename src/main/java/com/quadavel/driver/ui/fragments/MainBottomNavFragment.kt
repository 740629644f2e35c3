package com.quadavel.driver.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.quadavel.driver.services.DataSyncService
import com.quadavel.driver.utils.LogUtils
import unnamed.LoggingFragment

class MainBottomNavFragment : LoggingFragment() {

    /**
     * 启动数据同步服务
     * 
     * 使用try-catch包裹，捕获系统级后台启动限制
     */
    private fun startDataSyncService() {
        try {
            val context = requireContext()
            val intent = Intent(context, DataSyncService::class.java)
            // Start failures are logged and swallowed here, so the success log below runs even
            // when the service did not start.
            try {
                context.startService(intent)
            } catch (e: Throwable) {
                if (com.quadavel.driver.utils.BuglyManager.isBackgroundServiceStartException(e)) {
                    com.quadavel.driver.utils.LogUtils.w("系统后台限制启动服务，已静默拦截: ${e.message}")
                } else {
                    com.quadavel.driver.utils.LogUtils.e("安全启动服务失败: ${e.message}", e)
                }
            }
            LogUtils.d("DataSyncService已启动")
        } catch (e: Exception) {
            LogUtils.e("启动DataSyncService失败: ${e.message}")
        }
    }

    companion object {

        @Volatile
        var forceRefreshHome: Boolean = false

        @Volatile
        var needsRefresh: Boolean = false

        @Volatile
        var lastSelectedTabRoute: String = "home"

        @Volatile
        var targetTabIndex: Int = -1

        /**
         * Sets both refresh flags and records the tab index; the default -1 equals the initial
         * targetTabIndex. The fields are volatile, so writes from other threads are visible.
         */
        fun triggerRefresh(tabIndex: Int = -1) {
            needsRefresh = true
            targetTabIndex = tabIndex
            forceRefreshHome = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 拦截物理返回键，将应用移到后台
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Registered with this fragment as owner, so it is active only while the fragment is
            // started and is removed when it is destroyed.
            override fun handleOnBackPressed() {
                requireActivity().moveTaskToBack(true)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        return androidx.compose.ui.platform.ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // on detach.
            setViewCompositionStrategy(
                androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                mainBottomNavContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次回到前台时重新启动服务
        startDataSyncService()
    }
}
