/*
 * An AppCompatTextView with only the code and XML constructors, so it can be created directly or
 * inflated from a layout; it adds no behavior of its own.
 */
package com.quadavel.driver.ui.widge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The watermark line over the legacy forms' photos; the forms show or hide it by the "watermark" setting.
 */
public class WatermarkTextView extends AppCompatTextView {
    public WatermarkTextView(Context context) {
        super(context);
    }

    public WatermarkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
