/*
 * Lets a ListView adapter reuse rows. The first time, get inflates a row and stores the holder in
 * the row's tag; for a recycled row it returns the holder from that tag. getView caches found
 * children in a SparseArray keyed by id, so each id is searched only once per row.
 */
package com.velranor.app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 的 ViewHolder：按 id 缓存子控件
 */
public class XLViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private XLViewHolder(Context context, int layoutId, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again, so anything else that overwrites the row's
        // tag breaks the cast in get.
        convertView.setTag(this);
    }

    public static XLViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new XLViewHolder(context, layoutId, parent);
        }
        // convertView must be a row this class made, which holds when ListView passes back rows of
        // the same adapter.
        return (XLViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Returns this so that calls can be chained, as in helper.setText(a, x).setText(b, y).
     */
    public XLViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }
}
