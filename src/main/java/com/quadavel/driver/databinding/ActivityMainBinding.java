/*
 * Abstract binding of activity_main. inflate builds the ActivityMainBindingImpl with no binding
 * component, and the caller hands its root to setContentView.
 */
package com.quadavel.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadavel.driver.R;

/**
 * The binding of layout activity_main, which declares no variables; ActivityMainBindingImpl is its
 * implementation.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; setContentView attaches the root later.
        return new ActivityMainBindingImpl(null, inflater.inflate(R.layout.activity_main, null, false));
    }
}
