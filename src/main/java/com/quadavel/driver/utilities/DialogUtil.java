/*
 * The constructor does all the work: it builds and shows the dialog and keeps no reference to it.
 * Because cancelable is false, Back and outside taps don't close it. Closing it takes a button,
 * which calls the matching listener method.
 */
package com.quadavel.driver.utilities;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A two-button message dialog, shown as soon as it is built; it stays until one of its buttons is pressed.
 */
public class DialogUtil {

    public interface BtnClickListener {
        void positiveBtnClickListener();

        void negativeBtnClickListener();
    }

    public DialogUtil(Activity activity, String title, String message, String negativeText, String positiveText, BtnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(negativeText, (dialog, which) -> listener.negativeBtnClickListener())
                .setPositiveButton(positiveText, (dialog, which) -> listener.positiveBtnClickListener())
                .show();
    }
}
