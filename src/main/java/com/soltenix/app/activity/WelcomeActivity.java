/*
 * Shows a splash image with a fade-in-scale animation and, three seconds later, opens either the
 * guide or the home screen depending on whether this version code was seen before. initView reads
 * the version code and schedules the navigation message on mHandler, and onDestroy clears any
 * message still pending. When a network is available, initData also starts three background
 * requests for products, banners and feelings. Each non-null string result is written as JSON into
 * a file named through getFile.
 */
package com.soltenix.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONWriter;
import com.soltenix.app.R;
import com.soltenix.app.UIHelper;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.secret.mode.SerectProcess;
import com.soltenix.app.utils.KSoapUtils;
import com.soltenix.cms.scheme.FindBannerScheme;
import com.soltenix.feeling.scheme.QueryFeelingScheme;
import com.soltenix.product.scheme.FindProductScheme;

import java.io.FileWriter;
import java.io.IOException;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class WelcomeActivity extends ULBaseActivity{
	private static Logger logger = LogManager
			.getLogger(WelcomeActivity.class);
	private ImageView welcome;
	private int versionCode;
	/**
	 * Used both as the preferences file name and as the key inside it.
	 */
	private static final String VERSIONCODE = "versionCode";
	/**
	 * Message codes handled by mHandler.
	 */
	private static final int GO_GUIDE = 10001;
	private static final int GO_HOME = 10000;
	private static final long SPLASH_DELAY_MILLIS = 3000;


	@Override
	public int getLayoutResId() {
		return R.layout.activity_welcome;
	}

	@Override
	public void initView() {
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info;
			// If this lookup throws, init is not called and no navigation message is scheduled.
			info = manager.getPackageInfo("com.soltenix.app", 0);
			versionCode = info.versionCode;
			init();
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
	@Override
	public void initData() {
		welcome = (ImageView) getViewById(R.id.welcome);
		Animation mFadeInScale = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in_scale);
		// 4000 ms overrides the resource's duration, so the animation runs a second past the 3000
		// ms navigation delay.
		mFadeInScale.setDuration(4000);
		welcome.startAnimation(mFadeInScale);
		// The requests run only when online; offline nothing is written and earlier files stay as
		// they were.
		if (isNetworkAvailable(this)) {
			new RequestProductAsyncTask()
				.execute();
			new FindBannerAsyncTask()
			.execute();
			new RequestSerectListAsyncTask().execute();
		}
	}
	/**
	 * 判断当前版本是否已经加载过
	 * 
	 */
	private boolean isUpdate() {
		// Example: stored 0 (nothing saved yet) and versionCode 5 differ, so 5 is saved and false
		// is returned, leading to the guide; on the next launch 5 equals 5 and true leads home.
		boolean isStatus=false;
		SharedPreferences VersionCode = getSharedPreferences(VERSIONCODE,
				Context.MODE_PRIVATE);
		int lastVersionCode = VersionCode.getInt(VERSIONCODE, 0);
		// 判断进入引导页还是主页面
		if (lastVersionCode == versionCode) {
			isStatus= true;
		} else {
			SharedPreferences.Editor editor = VersionCode.edit();
			editor.putInt(VERSIONCODE, versionCode);
			editor.commit();
		}
		return isStatus;
	}

	/**
	 * 完成控件初始化配置
	 */
	private void init() {
		// True sends the home message and false the guide message, both after SPLASH_DELAY_MILLIS.
		if(isUpdate())
			mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
		else
			mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);

	}
	
	@Override
	protected void onDestroy() {
		// Drops any pending GO_HOME or GO_GUIDE so leaving the splash early does not open the next
		// screen afterwards.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 通过Handler完成欢迎页的跳转
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GO_HOME:
				UIHelper.showHome(WelcomeActivity.this);
				break;
			case GO_GUIDE:
				UIHelper.showGuide(WelcomeActivity.this);
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	private class RequestProductAsyncTask extends
		AsyncTask<Object, Object, String> {
		/**
		 * Runs off the main thread and asks for page 1 of 5 products with an empty country filter.
		 */
		@Override
		protected String doInBackground(Object... arg0) {
			ServiceElement serviceElement = new ServiceElement();
			serviceElement.setMethodName("findProduct");
			serviceElement.setNameSpace("http://www.appvendor.example/product/api/android");
			serviceElement.setSchemeName("findProductScheme");
			serviceElement
					.setServiceUrl("http://www.apphub.example:9990/ulee-product-api/ULProductAPI/ULAndroidProductQuery");

			FindProductScheme scheme = new FindProductScheme();
			scheme.setCountry("");
			scheme.setPageNum(1);
			scheme.setPageSize(5);
			
			String result = KSoapUtils.requestData(serviceElement,
					scheme);
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			// onPostExecute runs on the main thread, so the file is written there; FileWriter
			// replaces the earlier file and the JSON writer stores the response as a JSON string
			// value.
			if (result != null) {
				String filePath=getFile("ProductData.txt");
				try {
					FileWriter writer = new FileWriter(filePath);

					JSONWriter jw = new JSONWriter(
							writer);

					jw.writeObject(result);
					jw.close();
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
	}
	
	private class FindBannerAsyncTask extends
	AsyncTask<View, View, String> {
		@Override
		protected String doInBackground(View... params) {

			ServiceElement serviceElement = new ServiceElement();
			serviceElement.setMethodName("findBanner");
			serviceElement.setNameSpace("http://www.appvendor.example/cms/api/android");
			serviceElement.setSchemeName("findBannerScheme");
			serviceElement
					.setServiceUrl("http://www.apphub.example:9990/ulee-cms-api/ULCMSAPI/ULAndroidCMSQuery");

			FindBannerScheme scheme = new FindBannerScheme();
			// First page of 3 banners with status "1".
			scheme.setPageNum(1);
		    scheme.setPageSize(3);
			scheme.setStatus("1");
			ProductQueryProcess pqp = new ProductQueryProcess();
			String str = pqp.findBanner(serviceElement, scheme);

			return str;
		}
		
		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				String filePath=getFile("BannerData.txt");
				try {
					FileWriter writer = new FileWriter(filePath);

					JSONWriter jw = new JSONWriter(
							writer);

					jw.writeObject(result);
					jw.close();
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
	}
	
	private class RequestSerectListAsyncTask extends
	AsyncTask<Object, Object, String> {
@Override
protected String doInBackground(Object... arg0) {
	ServiceElement serviceElement = new ServiceElement();
	serviceElement.setMethodName("queryFeelingLike");
	serviceElement.setNameSpace("http://www.appvendor.example/feeling/api/android");
	serviceElement.setSchemeName("queryFeelingLikeScheme");
	serviceElement
			.setServiceUrl("http://www.apphub.example:9990/ulee-feeling-api/ULFeelingAPI/ULAndroidFeelingQuery");

	QueryFeelingScheme scheme = new QueryFeelingScheme();
	scheme.setPageNum(1);
	scheme.setPageSize(10);
	// The member id is added only when someone is signed in; otherwise the query goes without it.
	if(getPerson()!=null){
		scheme.setMemberId(getPerson().getMemberId());
		
	}
	SerectProcess process = new SerectProcess();
	String str = process.findSerectsList(serviceElement,
			scheme);

	return str;

}

@Override
protected void onPostExecute(String result) {
	// Same write path as the other two tasks, into feeling.txt.
	if (result != null) {
		String filePath=getFile("feeling.txt");
		try {
			FileWriter writer = new FileWriter(filePath);

			JSONWriter jw = new JSONWriter(
					writer);

			jw.writeObject(result);
			jw.close();
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
	}
}
}
}
