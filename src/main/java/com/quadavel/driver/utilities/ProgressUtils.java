/*
 * Only creates the HUD for the given context; callers configure and show it themselves.
 */
package com.quadavel.driver.utilities;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * The waiting indicator of the legacy forms.
 */
public class ProgressUtils {
    public static KProgressHUD getProgressHUD(Context context) {
        return KProgressHUD.create(context);
    }
}
