/*
 * Packs many small deferred actions into one Runnable: htmlCode selects the action, and obter and
 * tryNavigate carry its two arguments, which are cast to the types that case expects only when
 * run() executes. Most cases pass both arguments straight to a static helper on another class. Two
 * cases hold their own logic: one detaches a ComposeView from its parent unless its Activity is
 * closing, and one opens a PDF file in an external viewer. The secondary constructor builds that
 * PDF case directly.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.window.area.RearDisplaySessionImpl
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraParametersCallback
import com.quadavel.driver.MainActivity
import com.quadavel.driver.bridge.Page
import com.quadavel.driver.ui.fragments.BaseWebViewFragment
import com.quadavel.driver.ui.fragments.CarOwnerHomePageFragment
import com.quadavel.driver.ui.fragments.CommonWebViewFragment
import com.quadavel.driver.ui.fragments.CompanyHomePageFragment
import com.quadavel.driver.ui.fragments.DriverHomePageFragment
import com.quadavel.driver.ui.fragments.UserInFragment
import com.quadavel.driver.utils.LogUtils
import java.io.File

class DispatchRunnable(
    val htmlCode: Int,
    val obter: Any?,
    val tryNavigate: Any?
) : Runnable {

    /**
     * Fixes htmlCode at 16, with the file as obter and the activity as tryNavigate, which matches
     * the casts in the PDF branch.
     */
    constructor(activity: MainActivity, file: File) : this(16, file, activity)

    /**
     * The casts are not checked at compile time, so an argument of the wrong type for its code
     * throws ClassCastException out of run().
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Codes 0 to 19 each have a named branch; any other value, negative ones included, falls
        // through to the final else branch.
        when (htmlCode) {
            0 -> BaseWebViewFragment.applyToActivity(obter as BaseWebViewFragment, tryNavigate as MainActivity)
            1 -> BaseWebViewFragment.applyText(obter as BaseWebViewFragment, tryNavigate as String)
            2 -> CameraInstance.d(obter as CameraInstance, tryNavigate as CameraParametersCallback)
            3 -> CarOwnerHomePageFragment.applyToActivity(obter as CarOwnerHomePageFragment, tryNavigate as MainActivity)
            4 -> CommonWebViewFragment.openPage(obter as Page, tryNavigate as CommonWebViewFragment)
            5 -> CompanyHomePageFragment.applyToActivity(obter as CompanyHomePageFragment, tryNavigate as MainActivity)
            6 -> ComponentActivity.b(obter as ComponentActivity, tryNavigate as OnBackPressedDispatcher)
            7 -> DefaultSpecialEffectsController.c(
                obter as DefaultSpecialEffectsController,
                tryNavigate as SpecialEffectsController.Operation
            )
            8 -> {
                // Both casts run before the try, so a wrong argument type still escapes run();
                // only failures inside the block are logged.
                var currentContext: Context = obter as Context
                val composeView = tryNavigate as ComposeView
                try {
                    var activity: Activity? = null

                    // ✅ ContextWrapper 处理：检查是否是 Activity
                    while (currentContext is ContextWrapper) {
                        // Unwraps nested ContextWrappers until an Activity is found; reaching a
                        // Context that is not a ContextWrapper ends the search with activity still
                        // null.
                        if (currentContext is Activity) {
                            activity = currentContext
                            break
                        }
                        currentContext = currentContext.baseContext
                    }

                    // 如果是 Activity 且正在销毁或已销毁，直接返回
                    if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                        return
                    }

                    // With no Activity in the chain, such as an application context, the view is
                    // still detached.
                    val parent = composeView.parent

                    // ✅ 确保 parent 是有效的 ViewGroup
                    if (parent is ViewGroup) {
                        // A view with no parent, or whose parent is not a ViewGroup, is left
                        // alone, so running this action again does nothing more.
                        parent.removeView(composeView)
                    }
                } catch (e: Exception) {
                    ComposeUtils.logError("移除 composeView 失败: ", e.message)
                }
            }
            9 -> DispatchQueue.a(obter as DispatchQueue, tryNavigate as Runnable)
            10 -> DriverHomePageFragment.applyToActivity(obter as DriverHomePageFragment, tryNavigate as MainActivity)
            11 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                obter as ExtensionEmbeddingBackend.SplitListenerWrapper,
                tryNavigate as ArrayList<*>
            )
            12 -> FragmentStrictMode.b(obter as FragmentStrictMode.Policy, tryNavigate as Violation)
            13 -> FragmentStrictMode.a(obter as String, tryNavigate as Violation)
            14 -> LocationManagerCompat.a(obter as Consumer<Location>, tryNavigate as Location)
            15 -> LocationSdkHelper.start(obter as Context, true, tryNavigate as LocationStartListener, 0)
            16 -> {
                val context: Context = tryNavigate as MainActivity
                val file = obter as File
                // A missing file only logs and shows a short toast, and no intent is sent.
                if (!file.exists()) {
                    LogUtils.e("PDF文件不存在")
                    ToastUtils.showShortToast("PDF文件不存在")
                } else {
                    try {
                        // Android 7.0 起需通过 FileProvider 共享文件
                        val uriForFile: Uri = if (Build.VERSION.SDK_INT >= 24) {
                            // The authority is the package name plus ".fileprovider" and must
                            // match a FileProvider declared by the app; otherwise getUriForFile
                            // throws, and the general catch below reports it.
                            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                        } else {
                            Uri.fromFile(file)
                        }
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uriForFile, "application/pdf")
                        // Gives the chosen viewer temporary read access to the content URI, which
                        // it needs to open a FileProvider URI at all.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                        LogUtils.d("已调用系统应用打开PDF")
                    } catch (e: ActivityNotFoundException) {
                        // This handler sits before the general Exception one because
                        // ActivityNotFoundException is a subclass of it; in the other order this
                        // branch would never be reached.
                        LogUtils.e("未找到可打开PDF的应用，请安装PDF阅读器", e)
                        ToastUtils.showLongToast("未找到可打开PDF的应用，请安装PDF阅读器")
                    } catch (e: Exception) {
                        // Any other failure builds one message that is used for both the log entry
                        // and the toast.
                        val s = "打开PDF失败: " + e.message
                        LogUtils.e(s, e)
                        ToastUtils.showShortToast(s)
                    }
                }
            }
            17 -> ResourcesCompat.FontCallback.a(obter as ResourcesCompat.FontCallback, tryNavigate as Typeface)
            18 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                obter as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
                tryNavigate as WindowLayoutInfo
            )
            19 -> UserInFragment.applyToActivity(obter as UserInFragment, tryNavigate as MainActivity)
            else -> WindowAreaControllerImpl.RearDisplaySessionConsumer.a(
                obter as WindowAreaControllerImpl.RearDisplaySessionConsumer,
                tryNavigate as RearDisplaySessionImpl
            )
        }
    }
}
