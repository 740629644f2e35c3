/*
 * Shows a message as a toast when run, so it can be posted as a Runnable. The constructor chosen
 * fixes the mode. The one-argument form builds a styled long toast near the top of the screen,
 * while the form that takes an activity passes the message to ToastUtils.showToast. Exceptions are
 * logged instead of thrown.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.quadavel.driver.App
import com.quadavel.driver.MainActivity
import com.quadavel.driver.utils.LogUtils

class ToastTask : Runnable {

    @JvmField
    val mode: Int

    @JvmField
    val message: String

    constructor(message: String) {
        // Mode 1 selects the custom styled toast in run.
        mode = 1
        this.message = message
    }

    // The activity only selects the mode; it is not kept
    constructor(message: String, activity: MainActivity) {
        // Mode 0 selects the ToastUtils path.
        mode = 0
        this.message = message
    }

    override fun run() {

        if (mode == 0) {
            // Any mode other than 0 falls through to the custom toast below.
            ToastUtils.showToast(message)
            return
        }

        try {
            val context = App.instance
            val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            // Styling errors are caught here so that toast.show still runs, with the toast's
            // default look.
            try {
                // 创建一个新的 GradientDrawable 来定义 Toast 的圆角和背景颜色
                val background = GradientDrawable().apply {
                    // 0xCC000000 is ARGB black with alpha 0xCC out of 0xFF, about 80 percent
                    // opaque.
                    setColor(ColorStateList.valueOf(0xCC000000.toInt())) // 背景颜色
                    cornerRadius = ToastUtils.dp2px(8.0f).toFloat() // 设置圆角
                }

                // 创建一个新的 TextView 作为 Toast 内容
                val textView = TextView(context).apply {
                    text = message
                    setTextColor(Color.WHITE)
                    textSize = 18f  // 设置字体大小
                    val horizontalPadding = ToastUtils.dp2px(16.0f)
                    val verticalPadding = ToastUtils.dp2px(10.0f)
                    setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    ) // 设置内边距
                    setBackground(background) // 应用圆角背景
                    gravity = Gravity.CENTER // 文字居中
                }

                // 将 TextView 设置为 Toast 的视图
                toast.view = textView

                // 设置 Toast 位置为顶部居中
                toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 150) // 距离顶部 150 像素
            } catch (e: Exception) {
                LogUtils.e("自动捕获异常", e)
            }
            toast.show()
        } catch (e: Exception) {
            // Failures of makeText or show are logged, and run does not rethrow them.
            LogUtils.e("自动捕获异常", e)
        }

    }
}
