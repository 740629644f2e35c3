/*
 * Shows an H5 page in a WebView, optionally under a native title bar, and answers the page's
 * bridge calls "back", "read", "write" and "navigate". Back requests from the device key or from
 * the page first walk the WebView's own history, unless shouldWebViewGoBack finds the page is back
 * at its start or at a root route; after that they finish the activity on a login page, offer
 * logout on the owner's balance page, or pop this fragment. onResume and onPause keep a shared
 * count of visible non-login H5 pages in H5ResourceManager, and a pending H5 bundle is applied
 * only when that count is zero. Two seconds after the view is created, checkH5Update compares
 * local and remote H5 versions and may start a download.
 */
package com.quadavel.driver.ui.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.gson.Gson
import com.quadavel.driver.App
import com.quadavel.driver.MainActivity
import com.quadavel.driver.R
import com.quadavel.driver.bridge.JRead
import com.quadavel.driver.bridge.JWrite
import com.quadavel.driver.bridge.Page
import com.quadavel.driver.bridge.Response2Js
import com.quadavel.driver.utils.LogUtils

import kotlinx.coroutines.launch

import unnamed.AppContextHolder
import unnamed.AppHelper
import unnamed.AppHelper2
import unnamed.ConfigStore
import unnamed.H5FileUtils
import unnamed.H5ResourceManager
import unnamed.PreferenceUtils
import unnamed.ToastUtils

class CommonWebViewFragment : BaseWebViewFragment() {

    companion object {
        /**
         * Keys for the arguments Bundle that onViewCreated reads back; a missing title key reads
         * as null, and then no title bar is built.
         */
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"

        /**
         * 创建Fragment实例
         * @param url H5页面URL
         */
        fun newInstance(url: String): CommonWebViewFragment {
            // Without a title the fragment shows no native title bar, only the WebView.
            val fragment = CommonWebViewFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args
            return fragment
        }

        /**
         * 创建Fragment实例（带标题）
         * @param url H5页面URL
         * @param title 页面标题
         */
        fun newInstance(url: String, title: String): CommonWebViewFragment {
            // A non-empty title makes onViewCreated add the native title bar above the WebView.
            val fragment = CommonWebViewFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            args.putString(ARG_TITLE, title)
            fragment.arguments = args
            return fragment
        }

        /**
         * 从本地路径创建Fragment实例
         */
        fun newInstanceFromPath(h5FilePath: String): CommonWebViewFragment {
            return newInstance("file://$h5FilePath")
        }
    }

    /**
     * Set only once, from the first url seen, and kept when the view is recreated.
     * shouldWebViewGoBack compares history entries against it to find where this fragment's own
     * pages begin.
     */
    private var startUrl: String? = null
    private var title: String? = null

    /**
     * super.config() runs first, and then the four bridge names are bound. Each handler returns
     * the JSON string sent back to the page, so the names must match what the page calls.
     */
    override fun config() {
        super.config()
        registCallBack("back") { onBackCallback(this, it) }
        registCallBack("read") { onReadCallback(it) }
        registCallBack("write") { onWriteCallback(it) }
        registCallBack("navigate") { onNavigateCallback(this, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // url and title are read from the arguments before the base onViewCreated runs, so the
        // inherited url is already set when that method executes.
        url = arguments?.getString(ARG_URL)
        // The null check keeps the original start URL when the view is recreated, for example
        // after a back-stack return.
        if (startUrl == null) startUrl = url
        title = arguments?.getString(ARG_TITLE)

        // Calling super first means the WebView is already in the root layout. The title bar added
        // below then comes after it in child order and draws on top. The insets listener set next
        // pads the root's top by the status bar height and sets its bottom margin to the
        // navigation bar height.
        super.onViewCreated(view, savedInstanceState)

        // 设置额外的背景色
        view.setBackgroundColor(Color.parseColor(""))

        // 设置WebView背景色
        fragmentBlankBinding?.webView?.setBackgroundColor(Color.WHITE)

        // 处理系统栏Insets
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyWindowInsets(v, insets)
        }

        // 如果有标题，添加动态标题栏（在WebView之后添加以确保正确的Z-order）
        if (!title.isNullOrEmpty()) {
            addTitleBar(view)
        }

        // postDelayed runs the check on the main thread 2000 ms later. By then the fragment may be
        // detached, so checkH5Update starts by returning when there is no context.
        view.postDelayed(::checkH5Update, 2000)
    }

    override fun onResume() {
        super.onResume()
        // Login pages are not counted, so a login screen never holds back a pending H5 update.
        if (!isLoginPage()) {
            // 记录当前活跃的 H5 页面数
            synchronized(H5ResourceManager) {
                // The lock is on the H5ResourceManager object itself. The read-modify-write of
                // activeCount is then not interleaved with other blocks that lock the same object.
                H5ResourceManager.activeCount = H5ResourceManager.activeCount + 1
                LogUtils.d("H5 页面激活，当前活跃数: " + H5ResourceManager.activeCount)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isLoginPage()) {
            // applyPendingUpdate needs a Context. The early return happens before the count is
            // touched.
            val ctx = context ?: return
            synchronized(H5ResourceManager) {
                // maxOf floors the count at 0. An extra pause, with no matching resume, can
                // therefore never make it negative.
                H5ResourceManager.activeCount = maxOf(0, H5ResourceManager.activeCount - 1)
                LogUtils.d("H5 页面停止，当前活跃数: " + H5ResourceManager.activeCount)
                // 没有活跃的 H5 页面时应用待替换更新
                if (H5ResourceManager.activeCount == 0) {
                    // This runs only when the last counted H5 page leaves the foreground.
                    // checkH5Update makes the same zero-count test before applying a pending
                    // update.
                    H5ResourceManager.applyPendingUpdate(ctx)
                }
            }
        }
    }

    /**
     * 动态添加标题栏
     */
    private fun addTitleBar(rootView: View) {
        val context = rootView.context
        // Every size is in dp scaled by density. At density 2.0 the back button is (18·2)+(16·2)·2
        // = 36+64 = 100 px wide, and the bar is 50·2 = 100 px tall.
        val density = context.resources.displayMetrics.density

        // 创建标题栏容器
        val titleBar = LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(Color.parseColor(""))
            gravity = Gravity.CENTER_VERTICAL
        }

        // 返回按钮
        val backButton = ImageView(context).apply {
            setImageResource(R.drawable.back_white)
            val size = (18 * density).toInt()
            val padding = (16 * density).toInt()
            layoutParams = LinearLayout.LayoutParams(size + padding * 2, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            setPadding(padding, padding, padding, padding)
            scaleType = ImageView.ScaleType.FIT_CENTER
            // The native back button goes to onBackButtonClicked, which never steps back through
            // WebView history; it only offers logout or pops the fragment.
            setOnClickListener { onBackButtonClicked(it) }
        }

        // 标题文字
        val titleText = TextView(context).apply {
            text = title
            setTextColor(Color.WHITE)
            textSize = 18f
            gravity = Gravity.CENTER
            // Zero width with weight 1 gives the title all the space between the button and the
            // spacer.
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        }

        // 占位View（与返回按钮对称）
        val spacer = View(context).apply {
            // The spacer has the same width as the back button, so the weighted title text stays
            // centred across the whole bar.
            val size = (18 * density).toInt()
            val padding = (16 * density).toInt()
            layoutParams = LinearLayout.LayoutParams(size + padding * 2, LinearLayout.LayoutParams.MATCH_PARENT)
        }

        titleBar.addView(backButton)
        titleBar.addView(titleText)
        titleBar.addView(spacer)

        // 将标题栏添加到根布局（在WebView之后，确保在最上层）
        val iconHeight = (50 * density).toInt()
        // Only a ConstraintLayout root gets the bar. Any other root type leaves the title bar
        // unattached and shows nothing.
        if (rootView is androidx.constraintlayout.widget.ConstraintLayout) {
            val titleBarId = titleBar.id
            rootView.addView(titleBar, androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT,
                iconHeight
            ))

            // 动态设置约束
            val webView = fragmentBlankBinding?.webView
            // With no WebView binding the bar is still added, but no constraints are applied.
            if (webView != null) {
                val constraintSet = androidx.constraintlayout.widget.ConstraintSet()
                // clone copies the existing constraints of every child. applyTo then changes only
                // the connections set below and leaves the rest of the layout as it was.
                constraintSet.clone(rootView)

                // 标题栏
                constraintSet.connect(titleBarId, androidx.constraintlayout.widget.ConstraintSet.TOP,
                    androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, androidx.constraintlayout.widget.ConstraintSet.TOP)
                constraintSet.connect(titleBarId, androidx.constraintlayout.widget.ConstraintSet.START,
                    androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, androidx.constraintlayout.widget.ConstraintSet.START)
                constraintSet.connect(titleBarId, androidx.constraintlayout.widget.ConstraintSet.END,
                    androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, androidx.constraintlayout.widget.ConstraintSet.END)

                // WebView 在标题栏之下
                constraintSet.connect(webView.id, androidx.constraintlayout.widget.ConstraintSet.TOP,
                    titleBarId, androidx.constraintlayout.widget.ConstraintSet.BOTTOM)
                // The WebView's top is tied to the bar's bottom, so page content starts under the
                // 50 dp bar instead of behind it.
                constraintSet.applyTo(rootView)
            }
        }
    }

    /**
     * 返回按钮点击处理
     */
    private fun onBackButtonClicked(view: View) {
        // 收款人余额页面显示退出登录确认
        if (isPayeeUserBalancePage()) {
            // Only on the owner-role balance page does the back button show the logout
            // confirmation instead of leaving. handleBackPressed and handleBackPress do the same.
            showLogoutConfirmDialog()
            return
        }

        // 其他页面执行默认的返回操作
        val act = hostActivity
        // popBackStack is skipped while the activity is finishing or destroyed, or while the
        // FragmentManager has saved state, because FragmentManager throws IllegalStateException in
        // those states. The same guard protects every pop and transaction in this class.
        if (isAdded && act != null && !act.isFinishing && !act.isDestroyed &&
            !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
            try {
                parentFragmentManager.popBackStack()
            } catch (e: Exception) {
                LogUtils.w("CommonWebViewFragment: popBackStack 警告: ${e.message}")
            }
        } else {
            LogUtils.w("CommonWebViewFragment: 界面状态已保存或Fragment未添加，跳过 popBackStack 操作")
        }
    }

    /**
     * 获取WebView实例
     */
    fun getWebView(): WebView? = fragmentBlankBinding?.webView

    /**
     * 处理返回键，已处理时返回true
     */
    fun handleBackPressed(): Boolean {
        // Checks run in this order: WebView history, then login page (which finishes the
        // activity), then balance page. A false result leaves the default back action to the
        // caller; unlike handleBackPress, this method never pops the fragment itself.
        if (shouldWebViewGoBack()) {
            fragmentBlankBinding?.webView?.goBack()
            return true
        }
        if (isLoginPage()) {
            hostActivity?.finish()
            return true
        }
        if (isPayeeUserBalancePage()) {
            showLogoutConfirmDialog()
            return true
        }
        return false
    }

    /**
     * 清除登录状态
     */
    private fun clearLoginState() {
        // clearLoginState needs the activity as its context and does nothing once detached.
        val context = hostActivity ?: return
        AppHelper.clearAppData(context)
        LogUtils.d("登录状态已清除")
    }

    /**
     * 判断是否是根页面或登录页面（任意路径的index.html都算）
     */
    private fun isRootOrLoginUrl(urlStr: String?): Boolean {
        if (urlStr.isNullOrEmpty()) return true

        try {
            val uri = Uri.parse(urlStr)
            // 检查路径是否为根路径（任意路径的index.html都算根页面）
            val path = uri.path ?: ""
            // Any path ending in index.html counts, whatever directory it is in.
            val isRootPath = path.isEmpty() || path == "/" || path.endsWith("index.html")

            // 检查hash是否为根路由或登录页
            val hash = uri.fragment ?: ""
            // These are substring tests, so a hash such as "/loginHelp" also counts as a login
            // route.
            val isRootHash = hash.isEmpty() || 
                            hash == "/" || 
                            hash.contains("login") || 
                            hash.contains("driverHomePage") ||
                            hash.contains("companyHomePage") ||
                            hash.contains("carOwnerHomePage")

            return isRootPath && isRootHash
        } catch (e: Exception) {
            // A URL that fails to parse is treated as not a root.
            return false
        }
    }

    /**
     * 处理登录成功后的跳转
     */
    private fun handleLoginSuccess() {
        LogUtils.d("处理登录成功跳转")
        try {
            // roleId is normalised because numbers read from stored JSON may come back as doubles.
            // toLong turns 4.0 into "4", so it matches the string cases below; a missing roleId
            // becomes "".
            val user = PreferenceUtils.loadUserMap() as Map<*, *>?
            val roleId = user?.get("roleId")?.let { r ->
                when (r) {
                    is Number -> r.toLong().toString()
                    else -> r.toString()
                }
            } ?: ""
            val tokenStr = user?.get("token")?.toString() ?: ""
            LogUtils.d("" + roleId + ", token: " + tokenStr.take(20) + "...")

            // With an empty token nothing is stored and no navigation happens; the user stays on
            // the current page.
            if (tokenStr.isEmpty()) {
                LogUtils.e("登录失败：token为空")
                hostActivity?.runOnUiThread { ToastUtils.show("") }
                return
            }

            // 设置token
            App.tokenKey = tokenStr
            // The token goes into App.tokenKey, and the whole user map is copied to the
            // "driver_backup" preferences before the role branch.
            PreferenceUtils.putPreferenceValue(AppContextHolder.getContext(), "driver_backup", "user", Gson().toJson(user))

            // Roles "3", "4" and "6" restart MainActivity as a new task. Only role "4" also stores
            // "0" under is_send first.
            when (roleId) {
                "3" -> {
                    LogUtils.d("运输公司登录成功，跳转到主页面")
                    navigateToMainPage()
                }
                "4" -> {
                    LogUtils.d("司机登录成功，跳转到主页面")
                    PreferenceUtils.putDefaultPreferenceValue("0", "is_send")
                    navigateToMainPage()
                }
                "6" -> {
                    LogUtils.d("车主登录成功，跳转到主页面")
                    navigateToMainPage()
                }
                else -> {
                    LogUtils.e("" + roleId)
                    // Any other role, including the "" given for a missing roleId, wipes the
                    // default and backup preferences.
                    PreferenceUtils.clearAllData()
                    PreferenceUtils.clearPreferences(AppContextHolder.getContext(), "driver_backup")
                    // 重新启动APP
                    hostActivity?.let { ctx ->
                        val intent = ctx.packageManager?.getLaunchIntentForPackage(ctx.packageName ?: "")
                        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        ctx.startActivity(intent)
                        // The launch intent is started and then this process is killed at once.
                        // Nothing after startActivity runs in the current process.
                        android.os.Process.killProcess(android.os.Process.myPid())
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including the cast of the loaded user failing, ends with a toast
            // posted to the UI thread.
            LogUtils.e("处理登录成功失败", e)
            hostActivity?.runOnUiThread { ToastUtils.show("") }
        }
    }

    /**
     * 判断是否是登录页
     */
    private fun isLoginPage(): Boolean {
        // Both the argument URL and the WebView's current URL are tested. A match in either,
        // anywhere in path, hash or query, counts as a login page.
        val iurl1 = url ?: ""
        val iurl2 = fragmentBlankBinding?.webView?.url ?: ""

        return (iurl1.contains("login") || iurl2.contains("login"))
                || (iurl1.contains("index.html") && iurl1.contains("#/login"))
                || (iurl2.contains("index.html") && iurl2.contains("#/login"))
    }

    /**
     * 判断是否是收款人余额页面（仅车主角色）
     */
    private fun isPayeeUserBalancePage(): Boolean {
        val iurl1 = url ?: ""
        val iurl2 = fragmentBlankBinding?.webView?.url ?: ""
        // Uses the same two-URL substring test with "account/balance". The stored user is read
        // only when that test matches.
        val isBalancePage = (iurl1.contains("account/balance") || iurl2.contains("account/balance"))
                || (iurl1.contains("index.html") && iurl1.contains("#/account/balance"))
                || (iurl2.contains("index.html") && iurl2.contains("#/account/balance"))
        if (!isBalancePage) return false
        return try {
            val user = PreferenceUtils.loadUserMap() as Map<*, *>?
            val roleId = when (val r = user?.get("roleId")) {
                is Number -> r.toLong().toString()
                null -> ""
                else -> r.toString()
            }
            // Only roleId "6" counts. A Number roleId such as 6.0 is first turned into "6".
            roleId == "6"
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
            // A failure while reading the user is treated as not the balance page, so back
            // handling falls through to its next case.
            false
        }
    }

    /**
     * 处理系统栏Insets
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // systemBars covers both the status bar and the navigation bar.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // 顶部添加状态栏高度的 padding
        view.setPadding(0, systemBars.top, 0, 0)

        // 底部添加导航栏高度的 margin
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = systemBars.bottom
            // Setting layoutParams again requests a new layout, so the changed bottom margin takes
            // effect.
            view.layoutParams = it
        }

        // The insets are returned unchanged rather than consumed, so child views still receive
        // them.
        return insets
    }

    /**
     * 检查H5更新
     */
    private fun checkH5Update() {
        // Runs on the main thread 2 s after view creation and stops if the fragment is detached or
        // on a login page.
        val ctx = context ?: return

        // 跳过登录页面
        if (isLoginPage()) return

        LogUtils.d("触发 H5 更新检查")

        // 如果正在更新中，跳过检查
        if (H5ResourceManager.isUpdating) {
            // isUpdating stops a second download from starting while one is running. This method
            // sets it just before it launches the download.
            LogUtils.w("更新正在进行中，跳过本次检查")
        } else {
            LogUtils.d("========== 开始 H5 更新检查 ==========")

            // 检查pending更新
            if (H5ResourceManager.hasPendingUpdate()) {
                // When an update is already pending, nothing new is downloaded. The pending bundle
                // is applied here only if no counted H5 page is active.
                val pendingVersion = PreferenceUtils.getDefaultPreferenceValue("", "h5_pending_version") as? String
                LogUtils.d("已有待替换更新: ${pendingVersion ?: ""}，跳过本次下载")
                if (H5ResourceManager.activeCount > 0) {
                    LogUtils.d("用户仍在 H5 页面，继续等待")
                } else {
                    LogUtils.d("用户不在 H5 页面，尝试应用待替换更新")
                    H5ResourceManager.applyPendingUpdate(ctx)
                }
            } else {
                // 获取远程版本号
                val remoteVersion = ConfigStore.get("APP_DRIVER_H5_LATEST_VERSION")
                // Both config values, the remote version and the download URL, must be non-blank;
                // if either is missing the method logs and stops.
                if (remoteVersion.isNullOrBlank()) {
                    LogUtils.e("无法获取服务器 H5 版本号，配置项: APP_DRIVER_H5_LATEST_VERSION")
                } else {
                    LogUtils.d("服务器 H5 版本号: $remoteVersion")

                    // 获取下载地址
                    val downloadUrl = ConfigStore.get("APP_DRIVER_H5_DOWN_URL")
                    if (downloadUrl.isNullOrBlank()) {
                        LogUtils.e("无法获取 H5 下载地址，配置项: APP_DRIVER_H5_DOWN_URL")
                    } else {
                        LogUtils.d("" + downloadUrl)

                        // 获取本地版本号：先从SharedPreferences读取，如果没有则从本地缓存目录或Assets读取
                        var localVersion = AppHelper.getLocalH5Version()
                        // The local version is looked up in three places: preferences, then the
                        // version in the cache directory, then the one bundled in assets.
                        // Whichever is found is written back to preferences, so later checks read
                        // it straight from there.
                        if (localVersion.isBlank()) {
                            LogUtils.d("SharedPreferences 中无版本号，尝试从文件读取")

                            // 从本地缓存目录读取
                            val h5CacheDir = H5FileUtils.getH5CacheDir(ctx)
                            localVersion = H5FileUtils.readCacheVersion(h5CacheDir).orEmpty()
                            if (localVersion.isNotBlank()) {
                                LogUtils.d("从本地缓存目录获取到版本号: $localVersion")
                                // 保存到SharedPreferences
                                AppHelper.setLocalH5Version(localVersion)
                            } else {
                                // 从Assets读取
                                LogUtils.d("本地缓存目录无版本号，尝试从 Assets 读取")
                                localVersion = H5FileUtils.readAssetsVersion(ctx) ?: ""
                                if (localVersion.isNotBlank()) {
                                    LogUtils.d("从 Assets 获取到版本号: $localVersion")
                                    // 保存到SharedPreferences
                                    AppHelper.setLocalH5Version(localVersion)
                                } else {
                                    LogUtils.w("无法获取 H5 版本号")
                                }
                            }
                        }

                        // With no local version from any source, no download is started.
                        if (localVersion.isNotBlank()) {
                            LogUtils.d("" + localVersion)

                            // 比较版本号：只有当远端版本大于本地版本时才更新
                            val needUpdate = if (localVersion.isBlank()) {
                                LogUtils.d("本地版本号仍为空，需要更新")
                                true
                            } else if (localVersion.isNotBlank() && remoteVersion.isNotBlank()) {
                                try {
                                    // The two parsed number lists are compared part by part, and a
                                    // missing part counts as 0. With [1,2] and [1,2,1], index 2
                                    // compares 0 against 1, so an update is needed; with [1,3]
                                    // against [1,2,9], index 1 decides there is none.
                                    val localParts = AppHelper.parseVersionNumbers(localVersion)
                                    val remoteParts = AppHelper.parseVersionNumbers(remoteVersion)

                                    // 补齐版本号长度
                                    val maxLen = maxOf(localParts.size, remoteParts.size)
                                    // decided stays false only when every part is equal. result
                                    // then stays false, so equal versions never download.
                                    var result = false
                                    var decided = false
                                    for (i in 0 until maxLen) {
                                        val localNum = if (i >= 0 && i < localParts.size) localParts[i] else 0
                                        val remoteNum = if (i >= 0 && i < remoteParts.size) remoteParts[i] else 0

                                        if (remoteNum > localNum) {
                                            LogUtils.d("" + localVersion + " -> " + remoteVersion + "" + i + ": " + localNum + " < " + remoteNum + ")")
                                            result = true
                                            decided = true
                                            break
                                        } else if (remoteNum < localNum) {
                                            LogUtils.d("" + localVersion + " >= " + remoteVersion + "" + i + ": " + localNum + " > " + remoteNum + ")")
                                            result = false
                                            decided = true
                                            break
                                        }
                                        // remoteNum == localNum，继续比较下一部分
                                    }

                                    if (!decided) {
                                        LogUtils.d("版本相同，无需更新: $localVersion == $remoteVersion")
                                    }

                                    result
                                } catch (e: Exception) {
                                    LogUtils.e("版本号比较失败: $e，localVersion=$localVersion, remoteVersion=$remoteVersion")
                                    // If parsing or comparing throws, no update is started.
                                    false
                                }
                            } else {
                                LogUtils.w("版本号为空，localVersion=$localVersion, remoteVersion=$remoteVersion")
                                false
                            }

                            LogUtils.d("版本比较: 本地=" + localVersion + "" + remoteVersion + "" + needUpdate)

                            if (needUpdate) {
                                // The flag is set before the coroutine launches, so a check that
                                // fires straight after sees it even if the download has not begun
                                // yet.
                                H5ResourceManager.isUpdating = true
                                // 启动协程下载并解压 H5 资源
                                H5ResourceManager.scope.launch {
                                    // The download runs on H5ResourceManager's own scope, not this
                                    // fragment's lifecycle, so leaving the page does not cancel
                                    // it.
                                    H5ResourceManager.downloadAndUpdate(ctx, downloadUrl, remoteVersion)
                                }
                            } else {
                                LogUtils.d("H5 已是最新版本，无需更新")
                            }
                        } else {
                            LogUtils.w("无法获取本地 H5 版本号（Assets中也未找到），无法进行版本比较")
                        }
                    }
                }
            }
        }
    }

    private fun onBackCallback(self: CommonWebViewFragment, params: String): String {
        LogUtils.w("=== H5调用了[back]回调 === 如果是接单页面，说明H5没有调用navigate(dWayBillPage)")
        // The bridge call returns success at once. The back handling itself is posted to the UI
        // thread and runs afterwards.
        self.hostActivity?.runOnUiThread {
            self.handleBackPress(self)
        }
        return Response2Js(success = true, data = mapOf()).toJson()
    }

    private fun handleBackPress(self: CommonWebViewFragment) {
        // Uses the same order as handleBackPressed, but as its last step it pops this fragment
        // itself.
        if (self.shouldWebViewGoBack()) {
            LogUtils.d("back: WebView可以后退，执行goBack()")
            self.getWebView()?.goBack()
        } else if (self.isLoginPage()) {
            LogUtils.d("back: 登录页面，退出应用")
            self.hostActivity?.finish()
        } else if (self.isPayeeUserBalancePage()) {
            LogUtils.d("back: 收款人余额页面，显示退出登录确认")
            self.showLogoutConfirmDialog()
        } else {
            LogUtils.d("back: 非登录页面，弹出当前Fragment返回上一级")
            val act = self.hostActivity
            if (self.isAdded && act != null && !act.isFinishing && !act.isDestroyed &&
                !self.parentFragmentManager.isStateSaved && !self.parentFragmentManager.isDestroyed) {
                try {
                    self.parentFragmentManager.popBackStack()
                } catch (e: Exception) {
                    LogUtils.w("CommonWebViewFragment: popBackStack 警告: ${e.message}")
                }
            } else {
                LogUtils.w("CommonWebViewFragment: 界面状态已保存或Fragment未添加，跳过 popBackStack 操作")
            }
        }
    }

    private fun onReadCallback(params: String): String {
        LogUtils.d("read params: $params")
        return try {
            // Only key "user" returns data. Every other key, a null parse result, or a parse
            // failure returns success with an empty data object.
            val jRead = Gson().fromJson(params, JRead::class.java)
            if (jRead?.key == "user") {
                // The stored string is inserted as raw JSON into the reply. onWriteCallback stores
                // it as Gson output, which is why it can be inserted as is.
                val user = PreferenceUtils.getDefaultPreferenceValue("", "user") as? String
                return if (user.isNullOrBlank()) {
                    LogUtils.d("read user: 用户数据为空，返回空对象")
                    "{\"success\":true,\"data\":{}}"
                } else {
                    LogUtils.d("read user: 返回用户数据")
                    "{\"success\":true,\"data\":$user}"
                }
            }
            LogUtils.d("read: key=${jRead?.key}，返回空对象")
            "{\"success\":true,\"data\":{}}"
        } catch (e: Exception) {
            LogUtils.e("$params", e)
            "{\"success\":true,\"data\":{}}"
        }
    }

    private fun onWriteCallback(params: String): String {
        LogUtils.d("write params")
        try {
            val jWrite = Gson().fromJson(params, JWrite::class.java)
            // Stores only when key is "user" and a value is present. All other writes are logged
            // and still reported as success.
            if (jWrite != null && jWrite.key == "user" && jWrite.value != null) {
                // The value is serialised again with Gson, so onReadCallback can return it
                // unchanged as a JSON object.
                val userJson = Gson().toJson(jWrite.value)
                LogUtils.d("保存用户信息")
                PreferenceUtils.putDefaultPreferenceValue(userJson, "user")
                PreferenceUtils.putPreferenceValue(AppContextHolder.getContext(), "driver_backup", "user", userJson)
                // Every user write also resets is_send to "0", just as a role-4 login does.
                PreferenceUtils.putDefaultPreferenceValue("0", "is_send")
            } else {
                LogUtils.d("write回调: key=${jWrite?.key}")
            }
        } catch (e: Exception) {
            LogUtils.e("", e)
        }
        return Response2Js(success = true, data = mapOf()).toJson()
    }

    private fun onNavigateCallback(self: CommonWebViewFragment, params: String): String {
        LogUtils.w("=== H5调用了[navigate]回调 === params: $params")
        LogUtils.d("navigate params: $params")
        try {
            // Parsing happens on the bridge's calling thread. The navigation itself is posted to
            // the UI thread, and success is returned before it runs.
            val page = Gson().fromJson(params, Page::class.java)
            LogUtils.d("page: ${page?.page}, data: ${page?.data}")
            self.hostActivity?.runOnUiThread {
                self.handleNavigate(page, self)
            }
        } catch (e: Exception) {
            LogUtils.e("$params", e)
            // 解析失败时，如果是登录页面则按登录成功处理
            if (self.isLoginPage()) {
                LogUtils.d("")
                self.hostActivity?.runOnUiThread {
                    self.navigateLoginSuccess(self)
                }
            }
        }
        return Response2Js(success = true, data = mapOf()).toJson()
    }

    private fun handleNavigate(page: Page?, self: CommonWebViewFragment) {
        val pageName = page?.page
        // Each screen push uses replace on nav_host_fragment plus addToBackStack, so back returns
        // to this page. The pushes use commitAllowingStateLoss, behind the same state guard as the
        // pops.
        when (pageName) {
            "home" -> {
                LogUtils.d("收到home导航请求，处理登录成功跳转")
                self.handleLoginSuccess()
            }
            "reLogin" -> {
                LogUtils.d("收到reLogin导航请求，执行退出登录")
                try {
                    self.clearLoginState()
                    ToastUtils.show("")
                    self.navigateToH5LoginPage()
                } catch (e: Exception) {
                    LogUtils.e("", e)
                }
            }
            "dWayBillPage" -> {
                LogUtils.d("收到dWayBillPage导航请求，接单成功，准备跳转到待装货页签")
                // Before this fragment is popped, triggerRefresh(2) is called on
                // MainBottomNavFragment.
                MainBottomNavFragment.triggerRefresh(2)
                val act = self.hostActivity
                if (self.isAdded && act != null && !act.isFinishing && !act.isDestroyed &&
                    !self.parentFragmentManager.isStateSaved && !self.parentFragmentManager.isDestroyed) {
                    try {
                        self.parentFragmentManager.popBackStack()
                    } catch (e: Exception) {
                        LogUtils.w("CommonWebViewFragment: popBackStack 警告: ${e.message}")
                    }
                } else {
                    LogUtils.w("CommonWebViewFragment: 界面状态已保存或Fragment未添加，跳过 popBackStack 操作")
                }
            }
            null, "" -> {
                // An empty or missing page name counts as a login result only on a login page;
                // anywhere else it is ignored.
                if (self.isLoginPage()) {
                    LogUtils.d("登录页面收到navigate调用，处理登录成功")
                    self.handleLoginSuccess()
                } else {
                    LogUtils.d("非登录页面收到空navigate调用，忽略")
                }
            }
            "" -> {
                val dataId = page?.data?.get("")?.let { when (it) {
                    is Number -> it.toLong().toString()
                    else -> it.toString()
                } }
                val act = self.hostActivity
                if (self.isAdded && act != null && !act.isFinishing && !act.isDestroyed &&
                    !self.parentFragmentManager.isStateSaved && !self.parentFragmentManager.isDestroyed) {
                    try {
                        val fragment = VehicleCertificationFragment.newInstance(true, dataId)
                        self.parentFragmentManager.beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    } catch (e: Exception) {
                        LogUtils.w("" + e.message)
                        ToastUtils.showError("${e::class.java.simpleName} - ${e.message}")
                    }
                }
            }
            "complain" -> {
                // A missing data entry becomes "" before it is passed to the complaint screen.
                val dataId = page?.data?.get("")?.let { when (it) {
                    is Number -> it.toLong().toString()
                    else -> it.toString()
                } } ?: ""
                val act = self.hostActivity
                if (self.isAdded && act != null && !act.isFinishing && !act.isDestroyed &&
                    !self.parentFragmentManager.isStateSaved && !self.parentFragmentManager.isDestroyed) {
                    try {
                        val fragment = WaybillComplaintFragment.newInstance(dataId)
                        self.parentFragmentManager.beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    } catch (e: Exception) {
                        LogUtils.w("" + e.message)
                        ToastUtils.showError("${e::class.java.simpleName} - ${e.message}")
                    }
                }
            }
            "payee", "bankCard", "setPayee" -> {
                // All three names open the same payee screen.
                val act = self.hostActivity
                if (self.isAdded && act != null && !act.isFinishing && !act.isDestroyed &&
                    !self.parentFragmentManager.isStateSaved && !self.parentFragmentManager.isDestroyed) {
                    try {
                        val fragment = SetPayeeFragment.newInstance(true)
                        self.parentFragmentManager.beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    } catch (e: Exception) {
                        LogUtils.w("CommonWebViewFragment: 跳转收款人失败: ${e.message}")
                        ToastUtils.showError("${e::class.java.simpleName} - ${e.message}")
                    }
                }
            }
            else -> {
                LogUtils.w("" + page?.page)
            }
        }
    }

    /**
     * 登录成功后的页面跳转
     */
    private fun navigateLoginSuccess(self: CommonWebViewFragment) {
        // Used when navigate params fail to parse on a login page. It runs the same token and role
        // handling as a "home" navigation.
        self.handleLoginSuccess()
    }

    /**
     * 跳转到H5登录页
     */
    private fun navigateToH5LoginPage() {
        val ctx = hostActivity ?: return
        // If buildH5Url returns null, nothing happens apart from a log line.
        val loginUrl = H5FileUtils.buildH5Url(ctx, "login")
        if (loginUrl != null) {
            LogUtils.d("跳转到H5登录页: $loginUrl")
            // NEW_TASK together with CLEAR_TASK discards the existing task. MainActivity then
            // starts fresh, carrying show_login and login_url as extras.
            val intent = Intent(ctx, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("show_login", true)
                putExtra("login_url", loginUrl)
            }
            ctx.startActivity(intent)
            ctx.finish()
        } else {
            LogUtils.e("")
        }
    }

    /**
     * 跳转到主导航页面
     */
    private fun navigateToMainPage() {
        // Restarts MainActivity as a new, cleared task with no extras, and finishes the current
        // activity.
        val ctx = hostActivity ?: return
        val intent = Intent(ctx, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        ctx.startActivity(intent)
        ctx.finish()
    }

    /**
     * 判断是否应该让 WebView 执行后退（而不是跳转到上一个 Fragment）
     * 根据 startUrl（打开H5时的原始URL）对比决定
     */
    private fun shouldWebViewGoBack(): Boolean {
        // Returns true only when the WebView has history to go back to and none of the checks
        // below hands the back press to the fragment.
        val webView = getWebView() ?: return false
        if (!webView.canGoBack()) {
            return false
        }

        // 获取打开H5时的原始URL
        val originalUrl = startUrl
        // 获取当前WebView的完整历史记录
        val history = webView.copyBackForwardList()

        // 当前已是第一条历史记录时交给Fragment处理
        if (history.currentIndex <= 0) {
            // An index of 0 or less means there is no earlier entry in this WebView's history.
            return false
        }

        // 当前页面URL
        val currentUrl = history.getItemAtIndex(history.currentIndex)?.url ?: ""
        // 上一个页面URL
        val lastUrl = history.getItemAtIndex(history.currentIndex - 1)?.url ?: ""

        if (originalUrl != null && originalUrl.isNotEmpty()) {
            // If the current page is the route the fragment opened with, back leaves the fragment
            // instead of moving inside the WebView.
            if (isSameH5Url(currentUrl,originalUrl)) {
                return false
            }
            // 直接获取原始URL位置
            var originIndex = -1
            // Scans entries 0 to currentIndex for the first one whose route matches startUrl.
            for (i in 0..history.currentIndex) {
                val itemUrl = history.getItemAtIndex(i)?.url
                if (itemUrl != null && isSameH5Url(itemUrl,originalUrl)) {
                    originIndex = i
                    break
                }
            }
            if (originIndex != -1 && history.currentIndex -1 < originIndex) {
                return false
            }
        }

        // 上一个页面是根页面或登录页，而当前页面不是 → false（回到Fragment）
        if (isRootOrLoginUrl(lastUrl) && !isRootOrLoginUrl(currentUrl)) {
            // With history [index.html#/driverHomePage, index.html#/order/1] and the current index
            // at 1, the previous entry is a root and the current one is not. The result is false,
            // so the fragment handles back instead of returning to the home route in the WebView.
            return false
        }
        return true
    }

    /**
     * 判断两个url是否相等
     */
    private fun isSameH5Url(url1: String?, url2: String?): Boolean {
        // Identical strings match, including two nulls. Otherwise only the path and the hash route
        // before '?' are compared.
        if (url1 == url2) return true
        if (url1.isNullOrEmpty() || url2.isNullOrEmpty()) return false
        try {
            val uri1 = Uri.parse(url1)
            val uri2 = Uri.parse(url2)
            if ((uri1.path?.trimEnd(*charArrayOf()) ?: "") != (uri2.path?.trimEnd(*charArrayOf()) ?: "")) return false
            val hash1 = uri1.fragment?.trimEnd(*charArrayOf()) ?: ""
            val hash2 = uri2.fragment?.trimEnd(*charArrayOf()) ?: ""
            // Text after '?' in the hash is ignored, so "#/order?id=1" and "#/order?id=2" match. A
            // query before '#' is never compared.
            val route1 = hash1.substringBefore('?').trimEnd(*charArrayOf())
            val route2 = hash2.substringBefore('?').trimEnd(*charArrayOf())
            // Routes are compared as exact strings once the hash query is removed.
            return route1 == route2
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 显示退出登录确认弹窗
     */
    private fun showLogoutConfirmDialog() {
        val ctx = context ?: return
        // Returns without a context. On confirm, login data is cleared and the app restarts at the
        // H5 login page.
        AppHelper2.showOverlayDefaults(
            context = ctx,
            title = "",
            message = "确定要退出登录吗？",
            cancelText = "",
            confirmText = "",
            onConfirm = { onLogoutConfirmed(this, ctx) }
        )
    }

    /**
     * 确认退出登录
     */
    private fun onLogoutConfirmed(self: CommonWebViewFragment, context: Context) {
        // Login data is cleared first, because navigateToH5LoginPage finishes the host activity,
        // and clearLoginState needs that activity.
        self.clearLoginState()
        self.navigateToH5LoginPage()
        ToastUtils.show("")
    }
}
