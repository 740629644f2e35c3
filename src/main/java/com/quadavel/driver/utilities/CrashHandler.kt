/*
 * Registers itself as the process-wide uncaught-exception handler, shows an alert with the
 * exception text, then hands the exception to the previously installed handler.
 */
package com.quadavel.driver.utilities

import android.app.AlertDialog
import android.content.Context

/**
 * 全局异常crash处理
 */
object CrashHandler : Thread.UncaughtExceptionHandler {


    var mContext: Context? = null

    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null


    fun register(context: Context) {
        mContext = context
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Skipping itself on repeat registration keeps it from delegating to itself endlessly.
        if (previous !== this) mDefaultHandler = previous
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            val dialog: AlertDialog = AlertDialog.Builder(mContext)
                .setTitle("异常")
                .setMessage(e.toString())
                .create()
            dialog.show()
        } finally {
            // Runs in finally so the earlier handler is reached even if the dialog fails.
            mDefaultHandler?.uncaughtException(t, e)
        }
    }


}
