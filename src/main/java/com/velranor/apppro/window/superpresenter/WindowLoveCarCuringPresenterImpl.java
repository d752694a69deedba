/*
 * Fills the car-care screen. onCreate builds a list adapter for care items and gives the model a
 * listener. When the model answers, the items go into the list and the banners into the view's
 * banner. Items and banners share one bean type, and tapping either one calls open, which shows a
 * web page with the bean's title and target URL. On failure the failure text itself is shown as a
 * toast.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.LoveCarCuringBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowLoveCarCuringContract;
import com.velranor.apppro.window.supermodel.WindowLoveCarCuringModelImpl;
import com.velranor.apppro.window.utils.SuperManage;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 爱车养护：服务器的轮播图和养护项目，点击打开详情页
 */
public class WindowLoveCarCuringPresenterImpl implements WindowLoveCarCuringContract.Presenter {

    private WindowLoveCarCuringContract.View mView;
    private WindowLoveCarCuringContract.Model mModel;
    /**
     * Created in onCreate before the model listener is set, so the callbacks and the click lambda
     * always find it.
     */
    private BaseQuickAdapter<LoveCarCuringBean.ItemBean, BaseViewHolder> adapter;

    public WindowLoveCarCuringPresenterImpl(WindowLoveCarCuringContract.View mView) {
        this.mView = mView;
        mModel = new WindowLoveCarCuringModelImpl();
    }

    @Override
    public void onCreate() {
        // Taken from the RecyclerView and captured for the web-view launches from both list clicks
        // and banner clicks.
        final Context context = mView.getRecycler().getContext();
        mView.getRecycler().setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<LoveCarCuringBean.ItemBean, BaseViewHolder>(R.layout.item_consult) {
            @Override
            protected void convert(BaseViewHolder helper, LoveCarCuringBean.ItemBean item) {
                helper.setText(R.id.consult_item_title, item.getTitle());
                // The content text goes into the view with the time id of the shared consult
                // layout.
                helper.setText(R.id.consult_item_time, item.getContent());
                // The image is only requested for a non-empty URL; otherwise no image call is made
                // for that row.
                if (!TextUtils.isEmpty(item.getPicUrl())) {
                    SuperManage.mainMethodInstance().getImage((ImageView) helper.getView(R.id.consult_item_pic), item.getPicUrl(), null);
                }
            }
        };
        // Looks up the bean by position in the adapter's current data at the moment of the click.
        adapter.setOnItemClickListener((a, view, position) -> open(context, adapter.getItem(position)));
        mView.getRecycler().setAdapter(adapter);
        // Results reach the screen only through this listener. On success it parses the body once,
        // then fills both the list and the banner from the same data.
        mModel.setOnCuringListener(new OnDataListener() {
            @Override
            public void successData(String success) {
                LoveCarCuringBean.DataBean data = new Gson().fromJson(success, LoveCarCuringBean.class).getData();
                adapter.setNewData(data.getItems());
                showBanner(context, data.getBanners());
            }

            @Override
            public void failData(String fail) {
                mView.showToast(fail);
            }

            @Override
            public Map<String, String> requstData() {
                return null;
            }
        });
    }

    /**
     * The image list is built in the same order as banners, so a click at position n maps to
     * banners.get(n). For example, the third picture opens the third bean's target URL.
     */
    private void showBanner(final Context context, final List<LoveCarCuringBean.ItemBean> banners) {
        List<String> images = new ArrayList<>();
        for (LoveCarCuringBean.ItemBean banner : banners) {
            images.add(banner.getPicUrl());
        }
        mView.getBanner().setImages(images)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The path is one picUrl string from images. Empty ones are skipped, so no
                        // load is attempted for them.
                        if (!TextUtils.isEmpty((String) path)) {
                            SuperManage.mainMethodInstance().getImage(imageView, (String) path, null);
                        }
                    }
                })
                .setOnBannerListener(position -> open(context, banners.get(position)))
                .start();
    }

    private void open(Context context, LoveCarCuringBean.ItemBean item) {
        // The bean's title becomes the page title and its targetUrl the address that is loaded.
        SuperManage.mainMethodInstance().gotoWebView(context, item.getTitle(), item.getTargetUrl());
    }

    @Override
    public void onClick() {
        mView.back();
    }
}
