/*
 * Shows an external mobile travel site in a WebView, keeps followed links inside that view and
 * maps the back key onto the WebView's history. A product extra equal to the string product
 * selects a destination listing built from the EndPlace and StartPlace extras; otherwise a fixed
 * deals page loads.
 */
package com.soltenix.app.product.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;

public class QuNaErActivity extends ULBaseActivity {

	private WebView webView;
	private ImageView back;
	private TextView title;
	private String tag;

	@Override
	public int getLayoutResId() {
		return R.layout.webview_banner;
	}

	@Override
	public void initView() {
		tag = getIntent().getStringExtra("product");
		webView = (WebView) getViewById(R.id.webview);
		back = (ImageView) getViewById(R.id.back);
		title = (TextView) getViewById(R.id.title);
		title.setText("游历世界");
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initData() {

		webView.getSettings().setJavaScriptEnabled(true);
		// Only the exact value product selects the listing; a missing extra falls to the deals
		// page.
		if ("product".equals(tag)) {
			// The destination comes before the departure city in the path, so EndPlace X and
			// StartPlace Y give list_X_Y.
			webView.loadUrl("http://touch.dujia.qunar.com/pqd/list_"
					+ getIntent().getStringExtra("EndPlace") + "_"
					+ getIntent().getStringExtra("StartPlace"));
		}else{
			webView.loadUrl("http://touch.dujia.qunar.com/tejia");
		}
		// 链接在本WebView内打开，不跳转到外部浏览器
		webView.setWebViewClient(new HelloWebViewClient());
	}

	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL in this same view and returning true keeps every followed link
			// inside the WebView.
			view.loadUrl(url);
			return true;
		}
	}

	// 监听返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back steps through WebView history first and finishes the activity only once there is
		// nothing to go back to; other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			ret = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ret = true;
		}
		return ret;
	}

}
