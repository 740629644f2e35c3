package com.quadavel.driver.utils

import android.util.Log

/**
 * The app's log, under one tag.
 */
object LogUtils {
    private const val TAG = "driver"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun w(msg: String) {
        Log.w(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String, throwable: Throwable?) {
        Log.e(TAG, msg, throwable)
    }
}
