/*
 * Shows details of a car on sale. onCreate reads two image addresses, the guide price and two page
 * URLs from the launching intent, loads the logo and car picture, and shows the price with
 * thousands separators, or a pending-price text when the price is "0". Clicks then go to the
 * test-drive or shop flows of FunctionPresenter, open SaleHttpActivity or SalePzGlActivity with
 * one of the stored URLs, or request media info for car_code and pass the reply on to
 * SaleXxCansActivity.
 */
package com.velranor.app.ui.salecar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velranor.app.R;
import com.velranor.app.base.BaseActivity;
import com.velranor.app.base.BaseImageCommonCallback;
import com.velranor.app.https.Http;
import com.velranor.app.ui.main.iview.IFunctionView;
import com.velranor.app.ui.main.presenter.FunctionPresenter;
import com.velranor.app.utils.BitMapUtilsConfig;
import com.velranor.app.utils.Constants;
import com.velranor.app.utils.Tools;
import com.lidroid.xutils.BitmapUtils;

import java.net.URL;

import org.xutils.common.util.LogUtil;
import org.xutils.x;

/**
 * 现售详情
 */

public class SaleXqActivity2 extends BaseActivity implements View.OnClickListener, IFunctionView {
    @BindView(R.id.btn_back) RelativeLayout btnback;
    @BindView(R.id.tv_title) TextView Tvtitle;
    @BindView(R.id.img_carys) ImageView saleimg;
    @BindView(R.id.txt_jqzd) TextView jqzd;
    @BindView(R.id.sale_pa) ImageView salePa;
	@BindView(R.id.txt_pjyy) LinearLayout YuPj;//评价预约
	@BindView(R.id.txt_ldcx) RelativeLayout txt_ldcx;//车型亮点
	@BindView(R.id.txt_glpz) RelativeLayout txt_glpz;//配置概览
	@BindView(R.id.txt_tpsp) RelativeLayout txt_tpsp;//图片视频
	@BindView(R.id.txt_cxjx) RelativeLayout txt_cxjx;
	@BindView(R.id.sale2_1) TextView tv1;
	@BindView(R.id.sale2_2) TextView tv2;
	Intent intent;
	private URL picUrl;
	private BitmapUtils bitmapUtils;
	private String jiage;
	private FunctionPresenter functionPresenter;
	private Http http = Http.getInstance();

	/**
	 * These are copied from the intent in onCreate and read later by onClick and gettupianvedio.
	 */
	private String logo_image, car_image, chexingliangdian,peizhigailan,car_code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_xq2);
		ButterKnife.bind(this);
		bitmapUtils = BitMapUtilsConfig.getInstance(mContext);
		Tvtitle.setText("现售车型详情");
        intent = getIntent();
		car_image = intent.getStringExtra("car");
		logo_image = intent.getStringExtra("logo");
		jiage = intent.getStringExtra("GUIDE_PRICE");// 指导价
		chexingliangdian = intent.getStringExtra("chexingliangdian");
		peizhigailan = intent.getStringExtra("peizhigailan");
		car_code = intent.getStringExtra("car_code");
		// The presenter receives this activity as its IFunctionView.
		functionPresenter = new FunctionPresenter(mContext, this);


		//品牌图标
		x.image().bind(saleimg, logo_image, new BaseImageCommonCallback(mContext, saleimg));
		//画面
        bitmapUtils.display(salePa,car_image);
		LogUtil.e("1");
		// Only the exact string "0" selects the pending text and hides the two labels around the
		// price; any other value goes through addComma, so "0.0" is shown as "0.0".
		if (("0").equals(jiage)) {
			jqzd.setText("价格待定");
			tv1.setVisibility(View.GONE);
			tv2.setVisibility(View.GONE);
		} else {
			jqzd.setText(addComma(jiage));
			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
		}
    }

	@OnClick({R.id.txt_pjyy, R.id.txt_ldcx, R.id.txt_glpz,
			R.id.txt_tpsp, R.id.txt_cxjx,R.id.btn_back})
    @Override
    public void onClick(View view) {
        switch(view.getId()){
        case R.id.btn_back:
        	finish();
        	break;
        case R.id.txt_pjyy:
        	functionPresenter.goTestCar();
        	break;
        case R.id.txt_ldcx:
        	// onCreate has already read its extras, so replacing the intent field here loses
        	// nothing; each child activity gets only the one URL it needs.
        	intent = new Intent(SaleXqActivity2.this, SaleHttpActivity.class);
        	intent.putExtra("chexingliangdian", chexingliangdian);
			startActivity(intent);
			break;
        case R.id.txt_glpz:
			intent = new Intent(SaleXqActivity2.this, SalePzGlActivity.class);
        	intent.putExtra("peizhigailan", peizhigailan);
			startActivity(intent);
			break;
        case R.id.txt_tpsp:
        	gettupianvedio(car_code);
        	break;
        case R.id.txt_cxjx:
            functionPresenter.goShop();
        	break;
        }
    }


	/*获取视频图片*/
	private void gettupianvedio(String car_code) {
		http.ClearParams();
		String tupian_vedio_Url = Constants.HTTP_URL + "media/action/SalesModelInfoAction/showModelMediaInfo.json";
		http.addParams("carCode", car_code);
		http.send(tupian_vedio_Url, new Http.MyCallBack() {
			@Override
			public void callback(String result) {
				// On success, the whole reply string is passed to SaleXxCansActivity under
				// "result"; otherwise the same reply is given to Tools.showErrMsg.
				if (Tools.isSuccess(result)) {
					Intent it = new Intent(mContext, SaleXxCansActivity.class);
					it.putExtra("result", result);
					startActivity(it);
				} else {
					Tools.showErrMsg(mContext,result);
				}
			}
		}, mContext, true);
	}


	/** 金额千位进行逗号处理 */
	private static String addComma(String str) {
		// Expects a non-null string of digits; a decimal part is kept as it is. Reversing lets
		// groups of three be cut from the units end. Example: "1234567" reversed is "7654321",
		// which is cut into "765,432,1" and reversed back to "1,234,567".
		String decimal = str.contains(".") ? str.substring(str.indexOf(".")) : "";
		// Only the integer part is reversed; decimal keeps its leading dot and is appended
		// unchanged at the end.
		str = new StringBuilder(str.substring(0, str.length() - decimal.length())).reverse().toString();
		String strTemp = "";
		for (int i = 0; i < str.length(); i++) {
			// When fewer than three digits remain past i*3, the rest is added without a comma and
			// the loop stops. For "12345.50", the reversed integer part is "54321": i=0 adds
			// "543,", then i=1 sees 6 > 5 and adds "21", which reverses back to "12,345" plus
			// ".50".
			if (i * 3 + 3 > str.length()) {
				strTemp += str.substring(i * 3, str.length());
				break;
			}
			strTemp += str.substring(i * 3, i * 3 + 3) + ",";
		}
		// A length that is an exact multiple of three leaves a trailing comma: "654321" builds
		// "654,321," and then an empty tail, so the comma is cut before the string is reversed
		// back to "123,456".
		if (strTemp.endsWith(",")) {
			strTemp = strTemp.substring(0, strTemp.length() - 1);
		}
		return new StringBuilder(strTemp).reverse().toString() + decimal;
	}
}
