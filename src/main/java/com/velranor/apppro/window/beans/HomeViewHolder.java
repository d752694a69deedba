/*
 * Adds nothing to BaseViewHolder; its constructor only passes the item view to the superclass.
 */
package com.velranor.apppro.window.beans;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 应用列表的 ViewHolder
 */
public class HomeViewHolder extends BaseViewHolder {

    public HomeViewHolder(View view) {
        super(view);
    }
}
