/*
 * Base ListView adapter for a single row layout. getView gets a holder from XLViewHolder, passes
 * it and the row's item to the subclass's convert and returns the row. Subclasses only fill in
 * views, since inflation and view caching happen here.
 */
package com.velranor.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 通用适配器：一种条目布局，子类在 convert 中填数据
 */
public abstract class XListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public XListAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XLViewHolder holder = XLViewHolder.get(mContext, convertView, parent, layoutId);
        // convert runs on every bind, for new and recycled rows alike, so it must set every view
        // it uses or old values will show through.
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(XLViewHolder helper, T item);
}
