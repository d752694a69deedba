/*
 * Backs a grid of the user's apps, with one tile per SubMenusBean showing its title and an icon
 * from the icon code. A tile's tap acts only when SuperSubUtil reports a logged-in user. Position
 * 4 opens WindowAppManageActivity. Any other tile with non-empty arguments has its JSON parsed
 * into an ArgumentsBean and handed to MyAppUtils.onAppClick.
 */
package com.velranor.apppro.window.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowAppManageActivity;
import com.velranor.apppro.window.beans.ArgumentsBean;
import com.velranor.apppro.window.beans.SubMenusBean;
import com.velranor.apppro.window.utils.MyAppUtils;
import com.velranor.apppro.window.utils.SuperImageIdUtil;
import com.velranor.apppro.window.utils.SuperSubUtil;

import java.util.List;

/**
 * 我的应用 GridView 适配器
 */

public class MyAppGridAdapter extends BaseAdapter {

    private Context context;
    private List<SubMenusBean> menus;
    /**
     * One Gson per adapter, reused by every tile's click handler to parse arguments.
     */
    private Gson gson;

    public MyAppGridAdapter(Context context, List<SubMenusBean> menus) {
        this.context = context;
        this.menus = menus;
        this.gson = new Gson();
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh layout is inflated on every call and convertView is not reused, so each returned
        // view carries its own click handler bound to this position.
        View view = LinearLayout.inflate(context, R.layout.layout_my_app, null);
        SubMenusBean bean = menus.get(position);
        TextView txtName = view.findViewById(R.id.txt_name);
        txtName.setText(bean.getMenuTitle());
        ImageView imgType = view.findViewById(R.id.img_type);
        imgType.setImageResource(SuperImageIdUtil.getAppManageIdbyIconCode(bean.getIconCode()));
        view.findViewById(R.id.layout).setOnClickListener(v -> {
            if (SuperSubUtil.isLogin(context)) {
                String arguments = bean.getArguments();
                // 点击新增跳转应用管理界面
                if (4 == position) {
                    context.startActivity(new Intent(context, WindowAppManageActivity.class));
                } else if (!TextUtils.isEmpty(arguments)) {
                    MyAppUtils.onAppClick(context, gson.fromJson(arguments, ArgumentsBean.class));
                }
            }
        });
        return view;
    }
}
