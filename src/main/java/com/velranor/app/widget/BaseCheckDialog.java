/*
 * Shows a bottom list of choices built from any item type, turning each item into text through the
 * listener and reporting the picked item with its index. The dialog, list and adapter are created
 * on the first show and reused afterwards. data mirrors the adapter rows, so a clicked position
 * maps back to its item.
 */
package com.velranor.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velranor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单选列表框：标题加一列选项，点中一项即回调并关闭。
 * show 时 refresh 为 true 换上新数据并清掉上次的选中，为 false 沿用原列表与选中
 */
public class BaseCheckDialog<T> {

    public interface OnCheckChangeListener<T> {
        String getItemText(T t);

        void onItemClick(T t, int position);
    }

    private final String title;
    private final OnCheckChangeListener<T> listener;
    private final List<T> data = new ArrayList<>();
    private BaseDialog dialog;
    private ListView listView;
    private ArrayAdapter<String> adapter;

    public BaseCheckDialog(String title, OnCheckChangeListener<T> listener) {
        this.title = title;
        this.listener = listener;
    }

    public void show(Context context, boolean refresh, List<T> list) {
        if (dialog == null) {
            View contentView = View.inflate(context, R.layout.dialog_base_check, null);
            ((TextView) contentView.findViewById(R.id.tv_check_title)).setText(title);
            listView = (ListView) contentView.findViewById(R.id.lv_check);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            adapter = new ArrayAdapter<>(context, R.layout.item_base_check);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Closes first, then reports; data.get(position) matches the row because data
                    // and the adapter are filled in the same order.
                    dialog.dismiss();
                    listener.onItemClick(data.get(position), position);
                }
            });
            dialog = new BaseDialog.Builder(context)
                    .setGravity(Gravity.BOTTOM)
                    .setFillWidth(true)
                    .setContentView(contentView)
                    .create();
            // A first show always loads the list, even when the caller passed refresh as false.
            refresh = true;
        }
        if (refresh) {
            data.clear();
            data.addAll(list);
            adapter.clear();
            for (T t : data) {
                adapter.add(listener.getItemText(t));
            }
            // Drops the previous selection so a reloaded list starts with nothing checked.
            listView.clearChoices();
        }
        dialog.show();
    }
}
