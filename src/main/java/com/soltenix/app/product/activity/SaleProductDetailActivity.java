/*
 * Shows one sale product's details fetched by the ProductNo extra, with a share action, a
 * call-the-merchant action and a collapsible note section. initData starts
 * SaleProductDetailAsyncTask, whose background step stores the response in the result field;
 * onPostExecute fills the name, price, schedule, notes and header image, or closes the screen when
 * nothing comes back. The share and launch_invite handlers read result and do nothing while it is
 * still null. The static mInastance exposes the latest instance to other code and is cleared only
 * by the instance it points to.
 */
package com.soltenix.app.product.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.product.entity.SpTravelBase;
import com.soltenix.product.entity.SpTravelInfo;

import java.util.List;

public class SaleProductDetailActivity extends ULBaseActivity implements
		OnClickListener {

	private ImageView back;
	private ImageView sale_backguangound;
	private TextView sale_name;
	private TextView sale_price;
	private TextView tx_xianl_context;
	private RelativeLayout launch_invite;
	private LinearLayout share;
	
	private String productId;
	/**
	 * Written on the worker thread in doInBackground and read by the click handlers; stays null
	 * until the query returns a product.
	 */
	private SpTravelBase result;
	/**
	 * First travel-info entry of the loaded product, the source of the schedule and note texts.
	 */
	private SpTravelInfo info;
	
	//问询相关控件	
	private View xiantiao_wenx;
	private RelativeLayout rl_wenx;
	private RelativeLayout rl_wenx_context;
	private ImageView img_wenx;
	private TextView tx_wenx_context;
	private Button btn_wenx;
	/**
	 * True while the note section is collapsed; the header row and its arrow toggle it, and
	 * btn_wenx forces it back to collapsed.
	 */
	private boolean isWenX = true;
	
	/**
	 * Set in initView, so it holds the most recently created instance; cleared when that one is destroyed.
	 */
	public static SaleProductDetailActivity mInastance = null;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_saleproductdetail;
	}

	@Override
	public void initView() {
		mInastance = this;
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		
		sale_backguangound=(ImageView)findViewById(R.id.detail_backguangound);
		sale_name=(TextView)findViewById(R.id.sale_name);
		sale_price=(TextView)findViewById(R.id.detail_price);	
		
		tx_xianl_context=(TextView)findViewById(R.id.tx_xianl_context);
		
		launch_invite=(RelativeLayout)findViewById(R.id.launch_invite);
		launch_invite.setOnClickListener(this);
		
		share=(LinearLayout)findViewById(R.id.share);
		share.setOnClickListener(this);	
		
		//问询
		xiantiao_wenx=(View)findViewById(R.id.xiantiao_wenx);
		rl_wenx=(RelativeLayout)findViewById(R.id.rl_wenx);
		rl_wenx_context=(RelativeLayout)findViewById(R.id.rl_wenx_context);
		img_wenx=(ImageView)findViewById(R.id.img_wenx);
		tx_wenx_context=(TextView)findViewById(R.id.tx_wenx_context);
		btn_wenx=(Button)findViewById(R.id.btn_wenx);
		
		rl_wenx.setOnClickListener(this);
		rl_wenx_context.setOnClickListener(this);
		img_wenx.setOnClickListener(this);
		tx_wenx_context.setOnClickListener(this);
		btn_wenx.setOnClickListener(this);	
		
	}

	@Override
	public void initData() {
		productId=getIntent().getStringExtra("ProductNo");
		if (UleeAppUtil.isNetworkAvailable(this)) {
			showProgressDialog("加载中...");
			new SaleProductDetailAsyncTask().execute();
		} else {
			Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The identity check keeps a newer instance's reference when an older instance is
		// destroyed after it.
		if (mInastance == this) {
			mInastance = null;
		}
	}
	
	private class  SaleProductDetailAsyncTask extends AsyncTask<Object, Object, SpTravelBase>{

		@Override
		protected SpTravelBase doInBackground(Object... arg0) {
			ProductQueryProcess  process=new ProductQueryProcess();
			ServiceElement  service=new ServiceElement();
			service.setMethodName("findSpTravelBase");
			service.setNameSpace("http://www.tour.example/product/api/android");
			// Here the scheme name is productId, and the product number is passed on its own
			// rather than inside a scheme object.
			service.setSchemeName("productId");
			service.setServiceUrl("http://www.tourhub.example:9990/tour-product-api/TourProductAPI/TourAndroidProductQuery");
			
			// Assigns the field as well as returning it, so the click handlers can use the product
			// after the task ends.
			result=process.findSaleProductDetail(service, productId);
			return result;
		}
		@Override
		protected void onPostExecute(SpTravelBase result) {
			if (result != null) {
				sale_name.setText(result.getName());
				String price=result.getMinPrice().toString();
				// Drops the last three characters of the price's string form, so 1280.00 is shown
				// as ￥1280; this relies on exactly two decimal places.
				sale_price.setText("￥"+price.substring(0,price.length()-3));
				List<SpTravelInfo> ppTravelInfo=result.getPdSpTravelInfo();
				// Only the first travel-info entry is displayed.
				info=ppTravelInfo.get(0);
				tx_xianl_context.setText(info.getScheduleInfo());			
				tx_wenx_context.setText(info.getNoteInfo());
				
				BitmapUtils bitmapUtils=new BitmapUtils(SaleProductDetailActivity.this);
				bitmapUtils.display(sale_backguangound,result.getDefaultImagePath());
				
			}else{
				// A null result closes the screen; the progress dialog is dismissed after either
				// branch.
				finish();
			}
			dismissProgressDialog();
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.share:
			if (result != null) {
				showShare();
			} 
			break;
		// rl_wenx and img_wenx run the same toggle: expanding shows the content and divider with
		// the right arrow, collapsing hides both with the down arrow. rl_wenx_context and
		// tx_wenx_context are registered as listeners but have no case here, so taps on them
		// change nothing.
		case R.id.rl_wenx:
			if (isWenX) {		
				rl_wenx_context.setVisibility(View.VISIBLE);
				img_wenx.setImageResource(R.drawable.right);
				xiantiao_wenx.setVisibility(View.VISIBLE);
				isWenX=false;
			}else{
				rl_wenx_context.setVisibility(View.GONE);
				img_wenx.setImageResource(R.drawable.down);
				xiantiao_wenx.setVisibility(View.GONE);
				isWenX=true;
			}
			break;
		case R.id.img_wenx:
			if (isWenX) {		
				rl_wenx_context.setVisibility(View.VISIBLE);
				img_wenx.setImageResource(R.drawable.right);
				xiantiao_wenx.setVisibility(View.VISIBLE);
				isWenX=false;
			}else{
				rl_wenx_context.setVisibility(View.GONE);
				img_wenx.setImageResource(R.drawable.down);
				xiantiao_wenx.setVisibility(View.GONE);
				isWenX=true;
			}		
			break;
		case R.id.btn_wenx:
			// Collapses the section and marks it collapsed.
			rl_wenx_context.setVisibility(View.GONE);
			img_wenx.setImageResource(R.drawable.down);
			xiantiao_wenx.setVisibility(View.GONE);
			isWenX=true;
			break;
		case R.id.launch_invite:
			if (result!=null) {
				// Hands the product name, phone, code, merchant id and merchant name to the
				// telephone screen as extras under the keys title, telephone, productCode, storeId
				// and storeName.
				Intent  launch_telphone=new Intent(this,SaleTelephoneActivity.class);
				Bundle bundle = new Bundle();		
				bundle.putString("title",result.getName());
				bundle.putString("telephone",result.getTellphone());
				bundle.putString("productCode",result.getCode());
				bundle.putString("storeId",result.getMerchantId());
				bundle.putString("storeName",result.getMerchantName());						
				launch_telphone.putExtras(bundle);	
				startActivity(launch_telphone);	
			}
			

			break;

		default:
			break;
		}
	}
	
	/**
	 * Builds a one-key share of the loaded product and is reached only from the share click once
	 * result is non-null. The title link and the content link both point at the product's share
	 * page keyed by its id, and the text names the destination and the minimum price as returned,
	 * without the trimming applied to the on-screen price.
	 */
	private void showShare(){
		// ShareSDK is initialised on each share, before the share dialog is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();		
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.logo, getString(R.string.app_name));
		// title标题
		oks.setTitle(result.getName());
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://app.tourhub.example/TourAppService/spProductShare/"+result.getId());
		// text是分享文本
		oks.setText("想抢购特价旅游吗？去"+result.getDesnation()+"才"+result.getMinPrice()+"元起咯，小伙伴们快来抢吧!!!");

		// imageUrl是图片的网络路径
		oks.setImageUrl(result.getDefaultImagePath());
		// url是分享内容的链接
		oks.setUrl("http://app.tourhub.example/TourAppService/spProductShare/"+result.getId());
		
		//启动分享GUI
		oks.setSilent(false);
		oks.show(this);
	} 
}
