/*
 * Draws one dealer first from the ShopBean passed in "data", then replaces it with the server's
 * detail and draws again. The shop field is the one state that showShop reads, that getDetail
 * swaps out and that follow updates after a successful toggle, so every refresh of the page goes
 * through showShop. Following and maintenance booking run only from the login check's isLogin
 * callback.
 */
package com.velranor.app.ui.school;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velranor.app.R;
import com.velranor.app.base.BaseActivity;
import com.velranor.app.entity.ShopBean;
import com.velranor.app.https.Http;
import com.velranor.app.https.JsonCallBack;
import com.velranor.app.ui.baoyang.BaoYangActivity;
import com.velranor.app.utils.Constants;
import com.velranor.app.utils.Tools;
import com.velranor.apppro.window.interfaces.SuperIsLoginListener;
import com.velranor.apppro.window.utils.SuperManage;

/**
 * 经销商详情（"data" 为列表中的经销商）：从服务器取详情与是否已关注；拨打销售电话、
 * 关注或取消关注、在地图中查看、预约保养
 */
public class ShopContentActivity extends BaseActivity {

    RelativeLayout btnBack;
    RelativeLayout btnmenu2;
    TextView tvSchoolsrarchItemTitle;
    TextView tvSchoolsrarchItemBiaoqian;
    RatingBar tvSchoolsrarchItemXing;
    TextView tvAddr;
    TextView tvXiaoshoutel;
    TextView tv_guanzhu;
    TextView tvServicetel;
    ImageView imgMark;
    Button btnBaoyangyuyue;
    TextView tvFenshu;
    RelativeLayout ly_ServiceCall;
    RelativeLayout ly_XiaoshouCall;
    TextView tv_title;
    TextView jvli_shop;
    TextView shop_ditu_weizhi;
    TextView tv_shop_content_tel;
    ImageView img_title_type2;

    /**
     * Must arrive in the intent as "data", because showShop dereferences it straight away.
     */
    private ShopBean shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_content);
        ButterKnife.bind(this);
        tv_title.setText("经销商详情");
        ((TextView) findViewById(R.id.tv_menu2)).setText("地图");
        shop = (ShopBean) getIntent().getSerializableExtra("data");
        // Drawing the passed-in dealer first fills the page before the detail request returns.
        showShop();
        getDetail();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back2) {
            finish();
        } else if (id == R.id.btn_menu2) {
            // A geo URI with 0,0 and a q query asks a map app to search for the encoded address
            // rather than show a coordinate.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(shop.getADDRESS()))));
        } else if (id == R.id.ly_xiaoshou_call) {
            if (!TextUtils.isEmpty(shop.getSALE_TEL())) {
                // ACTION_DIAL only puts the number into the dialer, and the user still places the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.getSALE_TEL())));
            }
        } else if (id == R.id.ly_shoucang) {
            SuperManage.mainMethodInstance().httpIsLogin(mContext, new SuperIsLoginListener() {
                @Override
                public void isLogin() {
                    // Sends the opposite of the current state: IS_FOLLOW "1" sends false
                    // (unfollow), and any other value sends true.
                    follow(!"1".equals(shop.getIS_FOLLOW()));
                }
            });
        } else if (id == R.id.btn_baoyangyuyue) {
            SuperManage.mainMethodInstance().httpIsLogin(mContext, new SuperIsLoginListener() {
                @Override
                public void isLogin() {
                    Intent intent = new Intent(mContext, BaoYangActivity.class);
                    // Hands over the current shop, which may already have been replaced by the
                    // detail response.
                    intent.putExtra("data", shop);
                    startActivity(intent);
                }
            });
        }
    }

    private void showShop() {
        tvSchoolsrarchItemTitle.setText(shop.getDEALER_NAME());
        tvSchoolsrarchItemBiaoqian.setText(shop.getTAGS());
        // SCORE serves both as the star rating and, with 分 appended, as text; for example, 4.5
        // gives "4.5分".
        tvSchoolsrarchItemXing.setRating(shop.getSCORE());
        tvFenshu.setText(shop.getSCORE() + "分");
        tvAddr.setText(shop.getADDRESS());
        shop_ditu_weizhi.setText(shop.getADDRESS());
        // Shares the search list's distance formatting, so an unknown distance shows empty here as
        // well.
        jvli_shop.setText(ShopSearchActivity.distanceText(shop.getDISTANCE()));
        tvXiaoshoutel.setText(shop.getSALE_TEL());
        tv_shop_content_tel.setText(shop.getSALE_TEL());
        tvServicetel.setText(shop.getSERVICE_TEL());
        // Only the string "1" counts as followed, and null or any other value shows the unfollowed
        // text and icon.
        boolean followed = "1".equals(shop.getIS_FOLLOW());
        tv_guanzhu.setText(followed ? "已关注" : "关注");
        imgMark.setImageResource(followed ? R.mipmap.app_ico_follow_on : R.mipmap.app_ico_follow_off);
    }

    private void getDetail() {
        Http http = new Http();
        http.addParams("dealerId", shop.getDEALER_ID());
        http.send(Constants.HTTP_URL + "dealer/detail.json", new JsonCallBack<ShopBean>() {
            @Override
            public void onGetDataSuccess(ShopBean data) {
                // Copies the list's distance onto the detail before swapping it in, so the
                // distance label keeps the search list's value.
                data.setDISTANCE(shop.getDISTANCE());
                shop = data;
                showShop();
            }

            @Override
            public void onGetDataFail(String errMsg) {
                // On failure the page keeps showing the passed-in dealer.
                Tools.showToast(mContext, errMsg);
            }
        }, mContext, true);
    }

    private void follow(final boolean follow) {
        Http http = new Http();
        http.addParams("dealerId", shop.getDEALER_ID());
        http.addParams("follow", follow ? "1" : "0");
        http.send(Constants.HTTP_URL + "dealer/follow.json", new Http.MyCallBack() {
            @Override
            public void callback(String result) {
                if (Tools.isSuccess(result)) {
                    // Local state changes only after the server reports success, so a failed
                    // request leaves the label and icon as they were.
                    shop.setIS_FOLLOW(follow ? "1" : "0");
                    showShop();
                    Tools.showToast(mContext, follow ? "关注成功" : "已取消关注");
                } else {
                    Tools.showErrMsg(mContext, result);
                }
            }
        }, mContext, true);
    }
}
