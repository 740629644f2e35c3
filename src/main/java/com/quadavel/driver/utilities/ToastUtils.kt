/*
 * Every method posts to a Handler on the main looper, so a toast shows on the UI thread even when
 * called from a worker. Without a context the toast uses App.instance. The many names differ only
 * in length, except show, which posts a ToastTask instead.
 */
package com.quadavel.driver.utilities

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.quadavel.driver.App
import unnamed.BaseResponse
import unnamed.ToastTask

/**
 * The app's toasts, callable from any thread: show gives the styled toast of ToastTask, the others
 * the system toast, short or long.
 */
object ToastUtils {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    private fun toast(context: Context?, message: String, duration: Int) {
        // App.instance is read only when the toast runs on the main thread.
        main.post { Toast.makeText(context ?: App.instance, message, duration).show() }
    }

    @JvmStatic
    fun show(message: String) {
        main.post(ToastTask(message))
    }

    @JvmStatic
    fun showToast(message: String) = toast(null, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShortToast(message: String) = toast(null, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showMessage(message: String) = toast(null, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun d(message: String) = toast(null, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(context: Context?, message: String) = toast(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(context: Context?, message: String) = toast(context, message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLongToast(message: String) = toast(null, message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showError(message: String) = toast(null, message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showErrorToast(message: String) = toast(null, message, Toast.LENGTH_LONG)

    /** The text a refused response carries, for a toast. */
    @JvmStatic
    fun getToastStr(result: BaseResponse<*>?): String = result?.getMessage().orEmpty()

    /** [dp] in pixels on this screen. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * App.instance.resources.displayMetrics.density + 0.5f).toInt()
}
