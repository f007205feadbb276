/*
 * Shows a web page whose address and header title come from the bannerUrl and bannerTitle intent
 * extras, with JavaScript enabled. Links are loaded inside the same WebView, and the back key
 * steps through the page history before it closes the screen.
 */
package com.soltenix.app.product.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;

public class WebViewActivity extends ULBaseActivity{

    private WebView webView;
    private ImageView back;
    private TextView title;

    @Override
    public int getLayoutResId() {
        return R.layout.webview_banner;
    }

    @Override
    public void initView() {
        webView = getViewById(R.id.webview);
        back = getViewById(R.id.back);
        title = getViewById(R.id.title);
        // The header shows the bannerTitle extra.
        title.setText(getIntent().getStringExtra("bannerTitle"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        String url = getIntent().getStringExtra("bannerUrl");
        WebSettings settings = webView.getSettings();
        // JavaScript is turned on for the page, and the annotation above silences the lint warning
        // for this call.
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new HelloWebViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web history while there is any and closes the activity once there
        // is none; other keys return false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    //Web视图
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same view; returning true stops the WebView's default
            // handling of the navigation.
            view.loadUrl(url);
            return true;
        }
    }
}
