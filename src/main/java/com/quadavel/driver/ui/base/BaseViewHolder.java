/*
 * Passes the item view straight to RecyclerView.ViewHolder and keeps no view lookups, so any
 * binding works on itemView itself.
 */
package com.quadavel.driver.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder with no views of its own, for tiles whose only job is their click.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
