/*
 * Shows one travel product's details, fetched in the background by its id, and lets the user share
 * it, phone about it, or hand it to their planner in chat. initView binds views and registers the
 * activity as the single click listener; initData starts ProductDetailAsyncTask, which fills the
 * shared result field that the share, telephone and invite handlers read. Four collapsible
 * sections each keep a boolean flag that onClick flips together with the section's content view,
 * arrow icon and divider. The invite path connects and logs in to XMPP, sends the product as a
 * card through sendMessage and stores it locally before opening the chat screen.
 */
package com.soltenix.app.product.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.activity.FriendMsgActivity;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.bean.TextMessageBean;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.message.view.ImageTextBody;
import com.soltenix.app.message.view.MessageBody;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.person.activity.MyPlannerDetailActivity;
import com.soltenix.app.person.activity.PlannerListActivity;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.utils.TimeUtil;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.product.entity.ProductDetailView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 产品详情页
 */
public class ProductDetailActivity extends ULBaseActivity implements View.OnClickListener {

	/**
	 * Static handle to the live instance, set in initView and cleared in onDestroy, so other
	 * screens can reach or close this page while it exists.
	 */
	public static ProductDetailActivity mInastance=null;
	private ImageView back;// 返回键
	private ImageView detail_backguangound;// 点击进入大图
	private LinearLayout share;// 分享
	private TextView detail_name;//产品名
	private TextView detail_price;//产品价格
	private TextView code;//产品编码	
	private String productId;// 产品ID
	/**
	 * Stays null until the background load returns a product, so handlers that need product data
	 * must check it first.
	 */
	private ProductDetailView result;// 产品的信息
	/**行程特色**/
	private RelativeLayout rl_xingc;
	private RelativeLayout rl_xingc_context;//行程特色
	private ImageView img_xingc;
	private TextView tx_xingc_context;
	private Button btn_xingc;
	/**线路**/
	private RelativeLayout rl_xianl;
	private RelativeLayout rl_xianl_context;//线路
	private TextView tx_xianl_context;
	/**费用**/
	private RelativeLayout rl_feiy;
	private RelativeLayout rl_feiy_context;//费用
	private ImageView img_feiy;
	private TextView tx_feiy_context;
	private Button btn_feiy;
	/**注意**/
	private RelativeLayout rl_zhuy;
	private RelativeLayout rl_zhuy_context;//注意
	private ImageView img_zhuy;
	private TextView tx_zhuy_context;
	private Button btn_zhuy;
	/**文献**/
	private RelativeLayout rl_wenx;
	private RelativeLayout rl_wenx_context;//文献
	private ImageView img_wenx;
	private TextView tx_wenx_context;
	private Button btn_wenx;
	/**分隔线**/
	private View xiantiao_xingc;
	private View xiantiao_feiy;
	private View xiantiao_zhuy;
	private View xiantiao_wenx;
	
	/**
	 * True means the section is collapsed; the first tap on its row or arrow expands it and sets
	 * the flag to false.
	 */
	private boolean isXingC=true;// 详情右箭头还是下箭头的处理
	private boolean isFeiY=true;// 详情右箭头还是下箭头的处理
	private boolean isZhuY=true;// 详情右箭头还是下箭头的处理
	private boolean isWenX=true;// 详情右箭头还是下箭头的处理
	
	
	private RelativeLayout launch_invite;// 邀请行程师
	private RelativeLayout launch_telphone;// 电话
	private RelativeLayout launch_plan;// 创建定制
	private RelativeLayout my_planner;// 我的行程师
	/**
	 * Same singleton the invite handler reaches through XMPPServiceManager.INSTANCE, so connect,
	 * login and send all act on one connection.
	 */
	private XMPPServiceManager M = XMPPServiceManager.INSTANCE;// 消息
	
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_product_detail;
	}

	@Override
	public void initView() {
		// Set before any view lookup so the static handle points at this instance as soon as the
		// layout is bound.
		mInastance=ProductDetailActivity.this;
		detail_backguangound = (ImageView) findViewById(R.id.detail_backguangound);
		share = (LinearLayout) findViewById(R.id.share);
		detail_name = (TextView) findViewById(R.id.detail_name);
		detail_price = (TextView) findViewById(R.id.detail_price);
		code = (TextView) findViewById(R.id.code);
		back = (ImageView) findViewById(R.id.back);
		launch_invite = (RelativeLayout) findViewById(R.id.launch_invite);// 邀请行程师
		launch_telphone = (RelativeLayout) findViewById(R.id.launch_telphone);
		launch_plan = (RelativeLayout) findViewById(R.id.launch_plan);
		my_planner = (RelativeLayout) findViewById(R.id.my_planner);
		
		back.setOnClickListener(this);
		share.setOnClickListener(this);
		launch_invite.setOnClickListener(this);
		launch_telphone.setOnClickListener(this);
		launch_plan.setOnClickListener(this);
		my_planner.setOnClickListener(this);
		
		/**行程特色**/
		xiantiao_xingc=findViewById(R.id.xiantiao_xingc);
		rl_xingc=(RelativeLayout) findViewById(R.id.rl_xingc);
		rl_xingc_context=(RelativeLayout) findViewById(R.id.rl_xingc_context);
		img_xingc=(ImageView) findViewById(R.id.img_xingc);
		tx_xingc_context=(TextView) findViewById(R.id.tx_xingc_context);
		btn_xingc=(Button) findViewById(R.id.btn_xingc);
		
		// The content panel and its text also route clicks here, but onClick has no case for their
		// ids, so tapping them does nothing.
		rl_xingc.setOnClickListener(this);
		rl_xingc_context.setOnClickListener(this);
		img_xingc.setOnClickListener(this);
		tx_xingc_context.setOnClickListener(this);
		btn_xingc.setOnClickListener(this);
		
		
		/**线路**/
		rl_xianl=(RelativeLayout) findViewById(R.id.rl_xianl);
		rl_xianl_context=(RelativeLayout) findViewById(R.id.rl_xianl_context);
		tx_xianl_context=(TextView) findViewById(R.id.tx_xianl_context);
		
		// No case in onClick matches these route views, so the route section has no expand or
		// collapse behaviour.
		rl_xianl.setOnClickListener(this);
		rl_xianl_context.setOnClickListener(this);
		tx_xianl_context.setOnClickListener(this);
		
		/**费用**/
		xiantiao_feiy=findViewById(R.id.xiantiao_feiy);
		rl_feiy=(RelativeLayout) findViewById(R.id.rl_feiy);
		rl_feiy_context=(RelativeLayout) findViewById(R.id.rl_feiy_context);
		img_feiy=(ImageView) findViewById(R.id.img_feiy);
		tx_feiy_context=(TextView) findViewById(R.id.tx_feiy_context);
		btn_feiy=(Button) findViewById(R.id.btn_feiy);
		
		rl_feiy.setOnClickListener(this);
		rl_feiy_context.setOnClickListener(this);
		img_feiy.setOnClickListener(this);
		tx_feiy_context.setOnClickListener(this);
		btn_feiy.setOnClickListener(this);
		
		
		/**注意**/
		xiantiao_zhuy=findViewById(R.id.xiantiao_zhuy);
		rl_zhuy=(RelativeLayout) findViewById(R.id.rl_zhuy);
		rl_zhuy_context=(RelativeLayout) findViewById(R.id.rl_zhuy_context);
		img_zhuy=(ImageView) findViewById(R.id.img_zhuy);
		tx_zhuy_context=(TextView) findViewById(R.id.tx_zhuy_context);
		btn_zhuy=(Button) findViewById(R.id.btn_zhuy);
		
		rl_zhuy.setOnClickListener(this);
		rl_zhuy_context.setOnClickListener(this);
		img_zhuy.setOnClickListener(this);
		tx_zhuy_context.setOnClickListener(this);
		btn_zhuy.setOnClickListener(this);
		
		/**文献**/
		xiantiao_wenx=findViewById(R.id.xiantiao_wenx);
		rl_wenx=(RelativeLayout) findViewById(R.id.rl_wenx);
		rl_wenx_context=(RelativeLayout) findViewById(R.id.rl_wenx_context);
		img_wenx=(ImageView) findViewById(R.id.img_wenx);
		tx_wenx_context=(TextView) findViewById(R.id.tx_wenx_context);
		btn_wenx=(Button) findViewById(R.id.btn_wenx);
		
		rl_wenx.setOnClickListener(this);
		rl_wenx_context.setOnClickListener(this);
		img_wenx.setOnClickListener(this);
		tx_wenx_context.setOnClickListener(this);
		btn_wenx.setOnClickListener(this);
		
		
	}

	@Override
	public void initData() {
		// Without a network the task never starts, so result stays null and the share, telephone
		// and invite actions quietly do nothing.
		productId = getIntent().getStringExtra("ProductId");// 获取Intent传过来的产品ID
		if (UleeAppUtil.isNetworkAvailable(ProductDetailActivity.this)) {
			showProgressDialog("加载中...");
			new ProductDetailAsyncTask().execute();
		} else {
			Toast.makeText(ProductDetailActivity.this, "没有网络", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if the handle still points at this instance, so a newer product page opened
		// meanwhile keeps its reference.
		if (mInastance == this) {
			mInastance = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
		case R.id.back:
			this.finish();
			break;

		case R.id.share:
			// Sharing reads the product name, price, id and image, so it waits until loading has
			// filled result.
			if (null != result) {
				showShare();// 分享
			}
			break;
			
		//行程特色
		case R.id.rl_xingc:
			// Expanding shows the content and divider and switches the arrow to R.drawable.right;
			// collapsing reverses all three and restores the flag, keeping flag and view state in
			// step.
			if(isXingC){
				rl_xingc_context.setVisibility(View.VISIBLE);
				img_xingc.setImageResource(R.drawable.right);
				xiantiao_xingc.setVisibility(View.VISIBLE);
				isXingC=false;
			}else{
				rl_xingc_context.setVisibility(View.GONE);
				img_xingc.setImageResource(R.drawable.down);
				xiantiao_xingc.setVisibility(View.GONE);
				isXingC=true;
			}
			break;
	    // Tapping the arrow does exactly what tapping the row does, so both keep the same flag.
	    case R.id.img_xingc:
			if(isXingC){
				rl_xingc_context.setVisibility(View.VISIBLE);
				img_xingc.setImageResource(R.drawable.right);
				xiantiao_xingc.setVisibility(View.VISIBLE);
				isXingC=false;
			}else{
				rl_xingc_context.setVisibility(View.GONE);
				img_xingc.setImageResource(R.drawable.down);
				xiantiao_xingc.setVisibility(View.GONE);
				isXingC=true;
			}
			break;
		
		// The in-panel button only collapses, and it resets the flag so the next row tap expands
		// again.
		case R.id.btn_xingc:
			rl_xingc_context.setVisibility(View.GONE);
			img_xingc.setImageResource(R.drawable.down);
			xiantiao_xingc.setVisibility(View.GONE);
			isXingC=true;
			break;
		//费用
		case R.id.rl_feiy:
			if(isFeiY){
				rl_feiy_context.setVisibility(View.VISIBLE);
				img_feiy.setImageResource(R.drawable.right);
				xiantiao_feiy.setVisibility(View.VISIBLE);
				isFeiY=false;
			}else{
				rl_feiy_context.setVisibility(View.GONE);
				img_feiy.setImageResource(R.drawable.down);
				xiantiao_feiy.setVisibility(View.GONE);				
				isFeiY=true;
			}
			break;
	    case R.id.img_feiy:
			if(isFeiY){
				rl_feiy_context.setVisibility(View.VISIBLE);
				img_feiy.setImageResource(R.drawable.right);
				xiantiao_feiy.setVisibility(View.VISIBLE);
				isFeiY=false;
			}else{
				rl_feiy_context.setVisibility(View.GONE);
				img_feiy.setImageResource(R.drawable.down);
				xiantiao_feiy.setVisibility(View.GONE);
				isFeiY=true;
			}
			break;
		
		// Same collapse-only rule as the itinerary button, applied to the fee section and its
		// flag.
		case R.id.btn_feiy:
			rl_feiy_context.setVisibility(View.GONE);
			img_feiy.setImageResource(R.drawable.down);
			xiantiao_feiy.setVisibility(View.GONE);
			isFeiY=true;
			break;
		
		//注意
		case R.id.rl_zhuy:
			if(isZhuY){
				rl_zhuy_context.setVisibility(View.VISIBLE);
				img_zhuy.setImageResource(R.drawable.right);
				xiantiao_zhuy.setVisibility(View.VISIBLE);
				isZhuY=false;
			}else{
				rl_zhuy_context.setVisibility(View.GONE);
				img_zhuy.setImageResource(R.drawable.down);
				xiantiao_zhuy.setVisibility(View.GONE);
				isZhuY=true;
			}
			break;
	    case R.id.img_zhuy:
			if(isZhuY){
				rl_zhuy_context.setVisibility(View.VISIBLE);
				img_zhuy.setImageResource(R.drawable.right);
				xiantiao_zhuy.setVisibility(View.VISIBLE);
				isZhuY=false;
			}else{
				rl_zhuy_context.setVisibility(View.GONE);
				img_zhuy.setImageResource(R.drawable.down);
				xiantiao_zhuy.setVisibility(View.GONE);
				isZhuY=true;
			}
			break;
		
		case R.id.btn_zhuy:
			rl_zhuy_context.setVisibility(View.GONE);
			img_zhuy.setImageResource(R.drawable.down);
			xiantiao_zhuy.setVisibility(View.GONE);
			isZhuY=true;
			break;
			
		//文献
		case R.id.rl_wenx:
			if(isWenX){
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
			if(isWenX){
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
			rl_wenx_context.setVisibility(View.GONE);
			img_wenx.setImageResource(R.drawable.down);
			xiantiao_wenx.setVisibility(View.GONE);
			isWenX=true;
			break;
		
		/**邀请行程师,自动与自己的行程师聊天**/
		case R.id.launch_invite:
			// Routes in three ways: no logged-in member opens login, a member without a planner
			// opens the planner list, and a member with one starts a chat; with no product loaded
			// yet it does nothing.
			TerminalMember ttmm=getPerson();
			if (null != ttmm) {
				if (null!=result) {
					// A null or empty provider id both count as having no planner.
					if (ttmm.getDefaultServiceProvider() != null&&!"".equals(ttmm.getDefaultServiceProvider())) {
						// 连接聊天并登录
						XMPPServiceManager.INSTANCE.connect();
						SharedPreferences sp = getSharedPreferences("account", MODE_PRIVATE);
						String id = sp.getString("id", "");
						String password = sp.getString("password", "");
						XMPPServiceManager.INSTANCE.login(id, password);
						AllInfo.islogin = true;
						AllInfo.username = getULApplication().getPerson().getMemberAccount();
						// Any open chat screen is closed first so the one started below is a fresh
						// instance for this planner.
						if (FriendMsgActivity.mInstance != null) {
							FriendMsgActivity.mInstance.finish();
						}
						// The product card is sent before the chat opens, so the chat shows it as
						// the first new message.
						sendMessage();//手动发生一条消息
						Intent intent = new Intent(ProductDetailActivity.this,FriendMsgActivity.class);
						// The chat partner address is the planner's provider id joined to the chat
						// server domain with "@".
						intent.putExtra("name", ttmm.getDefaultServiceProvider() + "@www.tripcenter.example");
						intent.putExtra("nickName",ttmm.getServiceProviderName());
						startActivity(intent);
					}else {
						// islogin is reset here and on the login path because no chat session is
						// started on either.
						Intent intent = new Intent(this, PlannerListActivity.class);
						AllInfo.islogin = false;
						startActivity(intent);
					}
				}
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				AllInfo.islogin = false;
				startActivity(intent);
			}
			break;
			
		//创建定制
		case R.id.launch_plan:
			// Same login and planner checks as the invite action, but it needs no loaded product
			// and opens the custom plan screen.
			TerminalMember tm=getPerson();
			if (null != tm) {
				if (tm.getDefaultServiceProvider() != null&&!"".equals(tm.getDefaultServiceProvider())) {
					Intent intent=new Intent(ProductDetailActivity.this,LaunchPlanActivity.class);
					startActivity(intent);
				}else {
					Intent intent = new Intent(this, PlannerListActivity.class);
					startActivity(intent);
				}
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			
			break;
		case R.id.launch_telphone:
			// Passes the product name as "title" and its system number as "code"; skipped until
			// the product has loaded.
			if (null != result) {
				Intent launch_telphone = new Intent(ProductDetailActivity.this, TelephoneActivity.class);
				Bundle b = new Bundle();
				b.putString("title", result.getGroupName());
				b.putString("code", result.getSysNo());
				launch_telphone.putExtras(b);
				startActivity(launch_telphone);
			}
			
			break;

		case R.id.my_planner:
			// Opens the member's planner details when one is set, otherwise the planner list, or
			// login when nobody is signed in.
			TerminalMember ttmm1 = getPerson();
			if (null != ttmm1) {
				if (ttmm1.getDefaultServiceProvider() != null&&!"".equals(ttmm1.getDefaultServiceProvider())) {
					Intent intent = new Intent(this, MyPlannerDetailActivity.class);
					startActivity(intent);
				}else {
					Intent intent = new Intent(this, PlannerListActivity.class);
					startActivity(intent);
				}
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			
			break;
		}
	}

	/** 自定义发送文本 */
	private void sendMessage() {
		// Needs both result and a logged-in member; the invite handler calls it only after
		// checking both.
		TerminalMember member = getPerson();
		MessageBody content = new MessageBody();// 对象等待转换
		ImageTextBody imagetext = new ImageTextBody();// 对象等待转换
		imagetext.setTitle(result.getGroupName());//标题
		imagetext.setId(result.getSysNo());
		imagetext.setImage("http://b2b.tripcenter.example:9080/UploadFiles/Product/480/"+result.getDefaultImage());
		imagetext.setUrl("http://app.tripcenter.example/AppService/productShare/"+result.getSysNo());
		imagetext.setContent(result.getXianL());
		// The card is serialised to JSON and stored as a string inside MessageBody, which is
		// itself serialised again when sent.
		content.setBodyContent(JSON.toJSONString(imagetext));// 对象转换
		content.setFromImage(member.getMemberHead());
		content.setFromName(member.getNickName());
		content.setFromId(member.getMemberAccount());
		content.setDate(TimeUtil.getTime(System.currentTimeMillis()));
		content.setFromMemberId(member.getMemberId());
		content.setType("1");
		// This bean is never sent; only its content and recipient are read back when the local row
		// is built.
		TextMessageBean msg = new TextMessageBean();
		msg.setMsgType(false);// 标示这是我发的
		msg.setContent(JSON.toJSONString(content));// 内容
		msg.setDate(TimeUtil.getTime(System.currentTimeMillis()));
		msg.setFrom(AllInfo.username);
		msg.setTo(member.getDefaultServiceProvider());// 这个是获取到行程师的id
		msg.setHeadImage(member.getMemberHead());
		msg.setFromId(member.getMemberId());// 这个是获取到的我的id ==我的memberID
		// 发送内容对象
		boolean sent = M.sendMessage(member.getDefaultServiceProvider() + "@www.tripcenter.example",JSON.toJSONString(content));
		// 发送成功，更新本地数据库
		if (sent) {
			// The local history row is written only when the send reports success, so a failed
			// send leaves no record.
			ArrayList<HashMap<String, Object>> datalist = new ArrayList<HashMap<String, Object>>();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("user_main", AllInfo.username);
			map.put("msg_from", AllInfo.username);
			map.put("msg_people", M.parseName(member.getDefaultServiceProvider()));
			map.put("msg_to", M.parseName(msg.getTo()));
			// Stored as type 0 with msg_info holding the same JSON string that was sent.
			map.put("msg_type", 0);
			map.put("msg_info", msg.getContent());
			map.put("msg_time", TimeUtil.getTime3(System.currentTimeMillis()));
			datalist.add(map);
			// The helper is opened, used for one insert and closed right away, so no connection
			// outlives this call.
			DatabaseDo data = new DatabaseDo(getApplicationContext(), 0);
			data.insert(false, "message", datalist);
			data.closeDataBase();
		}
	}

	/**
	 * 加载产品详情
	 */
	private class ProductDetailAsyncTask extends AsyncTask<Object, Object, ProductDetailView> {
		/**
		 * Runs off the main thread and fills the outer result field directly as well as returning
		 * it.
		 */
		@Override
		protected ProductDetailView doInBackground(Object... params) {
			ProductQueryProcess process = new ProductQueryProcess();
			ServiceElement element = new ServiceElement();
			element.setMethodName("findProductDetail");
			element.setNameSpace("http://www.tripportal.example/product/api/android");
			element.setSchemeName("productId");
			element.setServiceUrl("http://www.tripcenter.example:9990/product-api/ULProductAPI/ULAndroidProductQuery");
			// Writing the field here lets the click handlers see the product once the task has
			// finished.
			result = process.findProductDetail(element, productId);
			return result;
		}

		/**
		 * The parameter shadows the outer field; both refer to the same object returned by
		 * doInBackground.
		 */
		@Override
		protected void onPostExecute(ProductDetailView result) {
			if (null != result) {
				//产品名，产品编码,报价，行程特色，线路，费用，注意，文献
				code.setText(getString(R.string.product_code_text)+result.getSysNo());
				detail_name.setText(result.getGroupName());
				// The price string loses its last four characters before display, so "1299.0000"
				// would be shown as "￥1299起".
				String minPrice = String.valueOf(result.getMinPrice());
				detail_price.setText("￥" + minPrice.substring(0, minPrice.length() - 4)+"起");
				//行程特色
				tx_xingc_context.setText(result.getXingC());
				//线路
				tx_xianl_context.setText(result.getXianL());
				//费用
				tx_feiy_context.setText(result.getFeiY()+"\n\n"+result.getNoFeiY());
				//注意
				tx_zhuy_context.setText(result.getZhuY());
				//文献
				tx_wenx_context.setText(result.getWenX());
				
				//背景图版
				BitmapUtils bitmapUtils = new BitmapUtils(ProductDetailActivity.this);
				// Loads the header image asynchronously from the product image folder named by
				// getDefaultImage.
				bitmapUtils.display(detail_backguangound, "http://b2b.tripcenter.example:9080/UploadFiles/Product/480/"+result.getDefaultImage());
			} else {
				// When the lookup returns null the page closes itself, as there is nothing to
				// show.
				ProductDetailActivity.this.finish();
			}
			// Runs on both paths so the loading dialog opened in initData is always dismissed.
			dismissProgressDialog();
		}
	}

	/**
	 * 分享功能
	 */
	private void showShare() {
		// The SDK is initialised on every call, before the share panel is built; the caller
		// ensures result is not null.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.logo,this.getString(R.string.app_name));
		// title标题，微信、QQ和QQ空间等平台使用
		String minPrice = String.valueOf(result.getMinPrice());
		oks.setTitle(result.getGroupName());
		// The price is trimmed by four trailing characters here too, the same way as in the price
		// label.
		oks.setText("What?"+minPrice.substring(0, minPrice.length() - 4)+"元,我不敢相信!真的醉了!要一起去吗。");
		// The title link and the click link both point to the same product share page, built from
		// the system number.
		oks.setTitleUrl("http://app.tripcenter.example/AppService/productShare/"+result.getSysNo());// 微信分享的跳转链接
		oks.setImageUrl("http://b2b.tripcenter.example:9080/UploadFiles/Product/480/"+result.getDefaultImage());// 网络图片path
		oks.setUrl("http://app.tripcenter.example/AppService/productShare/"+result.getSysNo());// 点击跳转的链接
		oks.setSilent(false);
		oks.show(ProductDetailActivity.this);
	}
}
