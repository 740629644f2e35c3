/*
 * Collects unrelated helpers in one object and implements several callback interfaces on it.
 * getTabRect computes a tab's indicator box, which updateIndicator blends between two tabs to move
 * an indicator drawable. Other helpers convert to okio ByteString and Path values, decode lenient
 * base64 and hex, show a Compose dialog over an activity, launch the camera, load H5 files and
 * create the LocationHelper instance. The callbacks pad a view by system-window insets, map cursor
 * offsets around a separator after every four characters, and record push tokens and OAIDs. State
 * lives outside this object, in LocationHelper.instance, UserSessionStore.pushToken and
 * DeviceIdCache.pendingMessage.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.OffsetMapping
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.fanjun.keeplive.config.ForegroundNotificationClickListener
import com.fanjun.keeplive.config.KeepLiveService
import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.umeng.commonsdk.listener.OnGetOaidListener
import com.umeng.message.IUmengRegisterCallback
import com.quadavel.driver.ui.fragments.LoadStateCallback
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import okio.Path.Companion.toPath

/**
 * Because this is an object, the same instance can be registered as any of these listeners or
 * mappings.
 */
object AppHelper2 : OffsetMapping, KeepLiveService, ForegroundNotificationClickListener, ViewUtils.OnApplyWindowInsetsListener,
    OnGetOaidListener, IUmengRegisterCallback {

    /**
     * Returns an empty RectF for a null tab. It returns the tab's full bounds when the indicator
     * is full width or the view is not a TabView. Otherwise it returns a box centred on the tab
     * and sized to the tab's visible children.
     */
    @JvmStatic
    fun getTabRect(layout: TabLayout, tab: View?): RectF {
        if (tab == null) return RectF()
        if (!layout.isTabIndicatorFullWidth && tab is TabLayout.TabView) {
            val customTab = tab
            // The content spans the tab's shown children: its icon and text, or its custom view.
            val shown = customTab.children.filter { it.visibility == View.VISIBLE }
            // Child edges are relative to the tab, so the span is the largest right minus the
            // smallest left. With no visible child, both ends fall back to 0 and the span is 0.
            val contentWidth = (shown.maxOfOrNull { it.right } ?: 0) - (shown.minOfOrNull { it.left } ?: 0)
            val contentHeight = (shown.maxOfOrNull { it.bottom } ?: 0) - (shown.minOfOrNull { it.top } ?: 0)
            // The width never drops below 24dp. For example, 30px of text at a density where 24dp
            // is 72px gives a rect 72px wide.
            val minWidth = ViewUtils.dpToPx(customTab.context, 24).toInt()
            val width = if (contentWidth < minWidth) minWidth else contentWidth
            // Integer halving truncates, so an odd width loses a pixel: centre 100 and width 75
            // give 63..137.
            val centerX = (customTab.left + customTab.right) / 2
            val centerY = (customTab.top + customTab.bottom) / 2
            return RectF(
                (centerX - width / 2).toFloat(),
                (centerY - contentHeight / 2).toFloat(),
                (centerX + width / 2).toFloat(),
                (centerY + contentHeight / 2).toFloat()
            )
        } else {
            return RectF(
                tab.left.toFloat(),
                tab.top.toFloat(),
                tab.right.toFloat(),
                tab.bottom.toFloat()
            )
        }
    }

    /**
     * Accepts both the standard and URL-safe alphabets, needs no padding and skips whitespace
     * anywhere. It returns null on any other character or on one dangling character.
     */
    @JvmStatic
    fun decodeBase64(str: String): ByteString? {
        var limit = str.length
        // Only trailing padding and whitespace are trimmed here, so a '=' in the middle reaches
        // the loop and gives null.
        while (limit > 0 && (str[limit - 1] == '=' || str[limit - 1] == '\n' || str[limit - 1] == '\r' || str[limit - 1] == ' ' || str[limit - 1] == '\t')) {
            limit--
        }
        // Six bits per character makes limit*6/8 an upper bound on the output size. Long
        // arithmetic keeps the product from overflowing Int. Skipped inner whitespace can leave
        // the array too big, which the final trim corrects.
        val outCapacity = (limit * 6L / 8L).toInt()
        val out = ByteArray(outCapacity)
        var outCount = 0
        var bitCount = 0
        var accumulator = 0
        var i = 0
        while (i < limit) {
            val c = str[i]
            val bits = when (c) {
                in 'A'..'Z' -> c - 'A'
                in 'a'..'z' -> c - 'a' + 26
                in '0'..'9' -> c - '0' + 52
                '+', '-' -> 62
                '/', '_' -> 63
                '\n', '\r', ' ', '\t' -> {
                    i++
                    continue
                }
                else -> return null
            }
            // Four characters fill 24 bits, which are emitted as three bytes. Older bits shifted
            // past bit 23 are cut off by toByte.
            accumulator = (accumulator shl 6) or bits
            bitCount++
            if (bitCount % 4 == 0) {
                out[outCount++] = (accumulator shr 16).toByte()
                out[outCount++] = (accumulator shr 8).toByte()
                out[outCount++] = accumulator.toByte()
            }
            i++
        }
        // One leftover character holds 6 bits and cannot make a byte. Two leftovers hold 12 bits:
        // shl 12 then shr 16 keeps their top 8 bits as one byte. Three hold 18 bits: shifting by 6
        // makes 24, and the top 16 bits become two bytes.
        when (bitCount % 4) {
            1 -> return null
            2 -> out[outCount++] = (accumulator shl 12 shr 16).toByte()
            3 -> {
                accumulator = accumulator shl 6
                out[outCount++] = (accumulator shr 16).toByte()
                out[outCount++] = (accumulator shr 8).toByte()
            }
        }
        // The array is reused only when it was filled exactly; otherwise it is cut to the bytes
        // written.
        val result = if (outCount == out.size) out else out.copyOf(outCount)
        return result.toByteString()
    }

    /**
     * Decodes hex digits in either case through Character.digit. An odd length or a bad digit
     * throws IllegalArgumentException rather than returning null.
     */
    @JvmStatic
    fun hexToBytes(s: String): ByteString? {
        // An odd length cannot pair into bytes.
        if (s.length % 2 != 0) {
            throw IllegalArgumentException("Unexpected hex string: $s")
        }
        val result = ByteArray(s.length / 2)
        for (i in result.indices) {
            // Byte i takes digits 2i and 2i+1, high nibble first, so "7f" gives 0x7F. Values above
            // 0x7F become negative bytes through toByte.
            val high = decodeHexDigit(s[i * 2]) shl 4
            val low = decodeHexDigit(s[i * 2 + 1])
            result[i] = (high + low).toByte()
        }
        return result.toByteString()
    }

    private fun decodeHexDigit(c: Char): Int {
        val digit = Character.digit(c, 16)
        if (digit < 0) throw IllegalArgumentException("Unexpected hex digit: $c")
        return digit
    }

    /**
     * Encodes the string as UTF-8 bytes.
     */
    @JvmStatic
    fun fromString(s: String): ByteString {
        val byteString = s.encodeUtf8()
        return byteString
    }

    /**
     * Passing false to toPath keeps the path as written, without resolving "." or ".." segments.
     */
    @JvmStatic
    fun parseString(path: String): okio.Path {
        return path.toPath(false)
    }

    /**
     * File and java.nio Path both go through their string form, so they share parseString's
     * non-normalizing behaviour.
     */
    @JvmStatic
    fun parseFile(file: File): okio.Path {
        return parseString(file.toString())
    }

    @JvmStatic
    fun parsePath(path: Path): okio.Path {
        return parseString(path.toString())
    }

    /**
     * Adds a full-screen ComposeView to the activity's content view and renders
     * InjectedDialogContent in it. Nothing happens if no activity is found, the activity is
     * finishing or destroyed, or it has no content view.
     */
    @JvmStatic
    fun showOverlay(
        context: Context,
        title: String,
        message: String,
        confirmText: String,
        cancelText: String?,
        cancelable: Boolean,
        dismissOnClickOutside: Boolean,
        dismissOnBackPress: Boolean,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        // Unwraps ContextWrappers until an Activity appears. A context that is not a wrapper ends
        // the loop with null, and the method returns without showing anything.
        val activity = context.run {
            var ctx: Context? = this
            while (ctx is ContextWrapper) {
                if (ctx is Activity) return@run ctx
                ctx = ctx.baseContext
            }
            null
        } ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        val container = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val composeView = ComposeView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A clickable view consumes the touches it receives, so taps on the overlay do not
            // reach the views beneath it.
            isClickable = true
            isFocusable = true
        }

        // Setup compose view tree owners from the activity
        if (activity is LifecycleOwner) composeView.setViewTreeLifecycleOwner(activity)
        if (activity is ViewModelStoreOwner) composeView.setViewTreeViewModelStoreOwner(activity)
        if (activity is SavedStateRegistryOwner) composeView.setViewTreeSavedStateRegistryOwner(activity)

        // The tree owners are set before this line because ComposeView reads them from the view
        // tree once it is attached and composes. Adding the view last puts it above the existing
        // content.
        container.addView(composeView)

        composeView.setContent {
            InjectedDialogContent(
                context = context,
                overlayContainer = composeView,
                title = title,
                message = message,
                confirmText = confirmText,
                cancelText = cancelText,
                cancelable = cancelable,
                dismissOnClickOutside = dismissOnClickOutside,
                dismissOnBackPress = dismissOnBackPress,
                onConfirm = onConfirm,
                onCancel = onCancel
            )
        }
    }

    // Shows the overlay with all dismiss options enabled
    @JvmStatic
    fun showOverlayDefaults(
        context: Context,
        title: String,
        message: String,
        confirmText: String,
        cancelText: String?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = {}
    ) {
        showOverlay(
            context = context,
            title = title,
            message = message,
            confirmText = confirmText,
            cancelText = cancelText,
            cancelable = true,
            dismissOnClickOutside = true,
            dismissOnBackPress = true,
            onConfirm = onConfirm,
            onCancel = onCancel
        )
    }

    /**
     * Any exception from launch, such as no activity able to handle the intent, is logged, shown
     * as a toast and reported. It is not rethrown.
     */
    @JvmStatic
    fun launchCamera(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        intent: Intent
    ) {
        try {
            launcher.launch(intent)
        } catch (e: Exception) {
            LogUtils.e("无法启动相机", e)
            ToastUtils.show("无法启动相机: ${e.message}")
            BuglyManager.reportException(e, "无法启动相机: ${e.message}")
        }
    }

    @JvmStatic
    fun copyBytes(data: ByteArray): ByteString {
        val length = data.size
        return data.toByteString(0, length)
    }

    /**
     * Creates LocationHelper.instance on the first call, re-checking inside a lock on this object
     * before creating it. It stores the application context, not the context passed in.
     */
    fun getInstance(context: Context): LocationHelper {
        if (LocationHelper.instance == null) {
            synchronized(this) {
                if (LocationHelper.instance == null) {
                    LocationHelper.instance = LocationHelper(context.applicationContext)
                }
            }
        }
        return LocationHelper.instance!!
    }

    /**
     * The callback first gets H5CheckResult.Skipped, then the IO-thread result, or a CheckError built
     * from any exception.
     */
    suspend fun loadH5(context: Context, callback: LoadStateCallback) {
        try {
            LogUtils.d("开始加载H5文件...")
            callback(H5CheckResult.Skipped)

            // checkH5Files runs on the IO dispatcher. The caller's dispatcher resumes afterwards
            // for logging and the callback.
            val result = withContext(Dispatchers.IO) {
                H5CacheInitializer.checkH5Files(context)
            }

            // Only the log line depends on the type; every result, expected or not, goes to the
            // callback unchanged.
            when (result) {
                is ReadyState -> {
                    LogUtils.d("H5文件加载成功，路径: ${result.h5Path}")
                }
                is CheckError -> {
                    LogUtils.e("H5文件加载失败: ${result.message}")
                }
                else -> {
                    LogUtils.e("H5文件加载出现意外状态")
                }
            }

            callback(result)
        } catch (e: Exception) {
            LogUtils.e("加载H5文件异常: ${e.message}")
            callback(
                CheckError(
                    "加载异常: ${e.message}"
                )
            )
        }
    }

    /**
     * Moves the drawable's left and right edges linearly between the two tabs' rects by
     * positionOffset and keeps its current top and bottom. For example, lefts 0 and 200 at offset
     * 0.25 give a left of 50. Edges are truncated to Int before blending, and the result is
     * rounded.
     */
    fun updateIndicator(
        tabLayout: TabLayout,
        startTab: View?,
        endTab: View?,
        positionOffset: Float,
        indicatorDrawable: Drawable
    ) {
        val startRect = getTabRect(tabLayout, startTab)
        val endRect = getTabRect(tabLayout, endTab)
        val startLeft = startRect.left.toInt()
        val endLeft = endRect.left.toInt()
        val newLeft = Math.round((endLeft - startLeft) * positionOffset) + startLeft
        val top = indicatorDrawable.bounds.top
        val startRight = startRect.right.toInt()
        val endRight = endRect.right.toInt()
        val newRight = Math.round(positionOffset * (endRight - startRight)) + startRight
        val bottom = indicatorDrawable.bounds.bottom
        indicatorDrawable.setBounds(newLeft, top, newRight, bottom)
    }

    /**
     * Adds the system-window insets to the padding object it receives, then applies that padding
     * to the view. The top padding is left unchanged. Under RTL, the right inset goes to start and
     * the left inset goes to end.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        padding: ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        padding.bottom += insets.systemWindowInsetBottom
        val isRtl =
            ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
        val leftInset = insets.systemWindowInsetLeft
        val rightInset = insets.systemWindowInsetRight
        if (isRtl) {
            padding.start += rightInset
            padding.end += leftInset
        } else {
            padding.start += leftInset
            padding.end += rightInset
        }
        ViewCompat.setPaddingRelative(
            view,
            padding.start,
            padding.top,
            padding.end,
            padding.bottom
        )
        return insets
    }

    override fun originalToTransformed(offset: Int): Int {
        if (offset <= 0) return 0
        // One more position per four digits before the cursor, so 5 maps to 6 and 9 to 11.
        return offset + (offset - 1) / 4
    }

    /**
     * This reverses the forward mapping, since every fifth transformed position is a separator: 6
     * maps back to 5 and 11 back to 9.
     */
    override fun transformedToOriginal(offset: Int): Int {
        if (offset <= 0) return 0
        return offset - (offset / 5)
    }

    /**
     * Notification clicks are ignored; the body is empty.
     */
    override fun foregroundNotificationClick(
        context: Context?,
        intent: Intent?
    ) {
        // 可以在这里添加前台服务通知点击事件的处理逻辑
    }

    /**
     * Stores the token in the session, then passes it to PushBindingHandler's listener if one is
     * set.
     */
    override fun onSuccess(deviceToken: String) {
        UserSessionStore.pushToken = deviceToken
        LogUtils.d("友盟推送注册成功，deviceToken: $deviceToken")

        PushBindingHandler.onDeviceTokenChanged?.invoke(deviceToken)
    }

    /**
     * Only logs the error codes and a list of possible causes; nothing is retried and no state
     * changes.
     */
    override fun onFailure(errorCode: String, errorMessage: String) {
        LogUtils.e(
            "友盟推送注册失败，错误码: $errorCode, 错误信息: $errorMessage"
        )
        LogUtils.e("ACC绑定错误可能原因：")
        LogUtils.e("1. 网络连接问题")
        LogUtils.e("2. AppKey或Message Secret配置错误")
        LogUtils.e("3. 包名与友盟后台配置不一致")
        LogUtils.e("4. Native库加载失败")
    }

    /**
     * A null or empty OAID is only logged. Otherwise the OAID is kept in DeviceIdCache and passed
     * to PreferenceUtils along with the string umeng_oaid.
     */
    override fun onGetOaid(oaid: String?) {
        if (!oaid.isNullOrEmpty()) {
            // 1. 将其保存在静态变量中
            DeviceIdCache.pendingMessage = oaid

            // 2. 将其写入偏好存储
            PreferenceUtils.putDefaultPreferenceValue(oaid, "umeng_oaid")

            LogUtils.d("友盟 OAID 获取成功并已缓存: $oaid")
        } else {
            LogUtils.w("友盟返回的 OAID 为空")
        }
    }

    /**
     * Both keep-alive status callbacks only write a debug log under the tag ZJ.
     */
    override fun onStop() {
        Log.d(
            "ZJ",
            "保活服务终止"
        )
    }

    override fun onWorking() {
        Log.d(
            "ZJ",
            "保活服务运行中"
        )
    }
}
