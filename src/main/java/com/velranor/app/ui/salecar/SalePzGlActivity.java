/*
 * Shows a web page whose URL comes from the "peizhigailan" extra, or a placeholder when that extra
 * is missing or blank. onCreate reads and cleans the URL, then either shows the placeholder or
 * reveals the WebView container and calls intintView. That method applies the settings, attaches a
 * progress handler and an SSL-error handler, and loads the page last. The back button closes the
 * activity at once, without stepping through the WebView's history.
 */
package com.velranor.app.ui.salecar;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import com.velranor.app.base.BaseActivity;
import com.lidroid.xutils.util.LogUtils;

public class SalePzGlActivity extends BaseActivity implements View.OnClickListener {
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
        peizhiURL=intent.getStringExtra("peizhigailan");
        Ttitle.setText("配置概览");
        // The extra can be absent, so cleaning runs only on a non-null value; spaces anywhere are
        // removed, and trim then strips other edge whitespace.
        if (peizhiURL != null) {
            peizhiURL = peizhiURL.replace(" ", "");
            peizhiURL = peizhiURL.trim();
        }
        // Both a missing extra and one made only of spaces end up here. For example, "  " becomes
        // "" after cleaning, so the placeholder shows and no load starts.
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
    }
    /**
     * The annotation silences deprecation warnings from settings calls such as setSavePassword and
     * setGeolocationDatabasePath.
     */
    @SuppressWarnings("deprecation")
    private void intintView(){
        WebSettings webSettings = peizhiwebview.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);//打开javascript支持  
        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network rather than from the
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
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
                // Progress below 100 keeps the bar visible, and 100 hides it.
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
                // The handler is cancelled, so a page with a certificate error is not loaded.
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
        	// Unlike the first activity in this package, this closes the activity even when the
        	// WebView could go back.
        	finish();
        	break;
        }
	}
}
