/*
 * Shows a fixed web page inside a WebView, with a placeholder view shown instead when the URL is
 * empty. onCreate cleans the URL and picks which of two containers is visible. When there is a
 * URL, it calls intintView, which configures the WebView, attaches progress and SSL handlers, and
 * then loads the page. The back button and the hardware back key follow one rule: step back
 * through the WebView's history while it has any, and leave the activity only when it has none.
 * Each creation also records a page visit through DataAcquisitionPresenter.
 */
package com.velranor.app.ui.salecar;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velranor.app.R;
import com.velranor.app.acquisitiondata.DataAcquisitionPresenter;
import com.velranor.app.base.BaseActivity;
import com.lidroid.xutils.util.LogUtils;

public class NowSaleCarActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_back) RelativeLayout btnback;
    @BindView(R.id.tv_title) TextView Ttitle;
    @BindView(R.id.peizhi_null) RelativeLayout peizhi_null;
    @BindView(R.id.peizhi_linear)LinearLayout peizhi_linear;
    @BindView(R.id.peizhiwebview)WebView peizhiwebview;
    @BindView(R.id.pb) ProgressBar pb;
    private Intent intent;
    private String peizhiURL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_pz_gl);
        ButterKnife.bind(this);

        intent=getIntent();
        peizhiURL = "http://www.carmaker.example/";
        Ttitle.setText("车型查看");
        // All spaces are removed, not just those at the ends, so " a b " becomes "ab"; trim then
        // drops any remaining edge whitespace such as tabs or newlines.
        peizhiURL = peizhiURL.replace(" ", "");
        peizhiURL = peizhiURL.trim();
        // An empty result shows the peizhi_null placeholder and hides the WebView container;
        // intintView is not called, so no page is loaded.
        if(peizhiURL == null || "".equals(peizhiURL)){
            peizhi_null.setVisibility(View.VISIBLE);
            peizhi_linear.setVisibility(View.GONE);
            LogUtils.e("1111111111111");
        }else{
            peizhi_null.setVisibility(View.GONE);
            peizhi_linear.setVisibility(View.VISIBLE);
            intintView();
            LogUtils.e("22222222222");
        }
        // This runs after either branch, so the visit is recorded even when no page is shown.
        DataAcquisitionPresenter.addPageRecord("A0011014",mContext);
    }
    @SuppressWarnings("deprecation")
    private void intintView(){
        // Every setting and both clients are applied before loadUrl at the end, so the first load
        // already uses them.
        WebSettings webSettings = peizhiwebview.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);//打开javascript支持  
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from Lollipop on, so older versions skip this step.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置让网页自适应大小  
        webSettings.setUseWideViewPort(true);//设置让网页自适应大小。setUseWideViewPort方法设置WebView是否使用预览模式加载界面。  
        webSettings.setLoadWithOverviewMode(true);//设置网页自适应屏幕大小。这个属性应该与setUseWideViewPort方法一起调用，会让内容适应webview的宽度，前者扩大，后者缩小。
        webSettings.setSavePassword(true);  
        webSettings.setSaveFormData(true); 
        webSettings.setGeolocationEnabled(true);  
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);   
        peizhiwebview.requestFocus();  
        peizhiwebview.setWebChromeClient(new WebChromeClient() { //显示页面加载进度
            public void onProgressChanged(WebView view, int progress) {
                // The bar follows the load: any value below 100 keeps it visible and 100 hides it,
                // so a later load shows it again.
                pb.setProgress(progress);  
                if(progress == 100){
                    pb.setVisibility(View.GONE);
                }else{ 
                    pb.setVisibility(View.VISIBLE);  
                }
                super.onProgressChanged(view, progress); 
            } 
        });
        peizhiwebview.setWebViewClient(new WebViewClient() { //通过 WebViewClient类处理各种通知 & 请求事件  
			@Override
            public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load of a page whose certificate check failed.
                handler.cancel();
                super.onReceivedSslError(view, handler, error);
            }
        });
        peizhiwebview.loadUrl(peizhiURL);
    }
	@OnClick({R.id.btn_back})
	@Override
	public void onClick(View view) {
        switch(view.getId()){
        case R.id.btn_back:
        	// This matches onKeyDown, so the on-screen button and the back key behave the same
        	// way.
        	if(peizhiwebview.canGoBack()){
        		peizhiwebview.goBack();
        	}else{
        		finish();
        	}
        	break;
        }
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        boolean flag = false;
        // Returning true after goBack consumes the key, so the activity stays open; other keys,
        // and a back press with no history, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && peizhiwebview.canGoBack()) {
        	peizhiwebview.goBack();
        	flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }  
}
