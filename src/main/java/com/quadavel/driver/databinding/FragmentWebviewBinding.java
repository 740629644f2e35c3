/*
 * A binding with no variables and no observed fields, so each binding hook is empty or returns
 * false. Construction only finds the WebView and tags the root with this binding.
 */
package com.quadavel.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadavel.driver.R;

/**
 * The binding of layout fragment_webview, which declares no variables: its WebView.
 */
public class FragmentWebviewBinding extends ViewDataBinding {
    public final WebView webView;

    protected FragmentWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, so nothing is observed and onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Looked up by id in the inflated root; null if the layout lacks that id.
        this.webView = root.findViewById(R.id.webView);
        // Stores this binding as the root's tag, so binding lookups by view find it.
        setRootTag(root);
    }

    public static FragmentWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new FragmentWebviewBinding(null, inflater.inflate(R.layout.fragment_webview, root, attachToRoot));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
