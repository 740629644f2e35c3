package com.quadavel.driver.utils

import android.util.Log

/**
 * The app's log, under one tag.
 */
object LogUtils {
    private const val TAG = "driver"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun e(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}
