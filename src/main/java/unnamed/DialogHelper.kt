/*
 * Builds and shows a platform AlertDialog from plain arguments and wires its buttons to Kotlin
 * callbacks.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

object DialogHelper {
    /**
     * A message dialog with a confirm button and, when [cancelText] is not empty, a cancel button.
     */
    @JvmStatic
    fun showDialog(
        activity: Activity,
        title: String,
        message: String,
        confirmText: String,
        cancelText: String,
        cancelable: Boolean,
        dismissOnClickOutside: Boolean,
        dismissOnBackPress: Boolean,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) {
        // Back cancels only when both cancelable and dismissOnBackPress are true. Cancelling by
        // back or by a touch outside never calls onCancel.
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable && dismissOnBackPress)
            .setPositiveButton(confirmText) { _, _ -> onConfirm() }
        if (cancelText.isNotEmpty()) builder.setNegativeButton(cancelText) { _, _ -> onCancel() }
        // Dialog.setCanceledOnTouchOutside(true) also turns cancelable on, so a true
        // dismissOnClickOutside lets back cancel the dialog as well.
        builder.show().setCanceledOnTouchOutside(dismissOnClickOutside)
    }
}
