package com.quadavel.driver.view;

import android.content.Context;

import com.quadavel.driver.utilities.ToastUtils;

/**
 * The long toast of the legacy forms, for messages that need time to read.
 */
public class CustomToast {
    public static void showToast(Context context, String message) {
        ToastUtils.showLong(context, message);
    }
}
