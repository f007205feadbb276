/*
 * Hosts the app's bottom-tab shell: four radio buttons each swap a new fragment into the
 * ceter_main container, and the button of the showing tab is made unclickable and given the main
 * colour while the rest get main_else. A separate image button routes by login state: to login, to
 * a planner list when no default service provider is set, or to a reusable popup offering call,
 * chat, plan launch and planner details. currentPerson is reloaded in initData and onResume and
 * read by that image button and the chat action. Back must be pressed twice within two seconds to
 * log out of the XMPP service and finish, and a touch-down may hide the soft keyboard.
 */
package com.soltenix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.ULApplication;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.message.activity.SecretaryActivity;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.fragment.MainMessageFragment2;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.person.activity.MyPlannerDetailActivity;
import com.soltenix.app.person.activity.PlannerListActivity;
import com.soltenix.app.person.fragment.PersonIndexFragment;
import com.soltenix.app.person.update.UpdateManager;
import com.soltenix.app.product.activity.LaunchPlanActivity;
import com.soltenix.app.product.activity.PlannerTelephoneActivity;
import com.soltenix.app.product.fragment.ProductIndexFragment;
import com.soltenix.app.secret.fragment.MainSecretFragment;
import com.soltenix.app.utils.DensityUtil;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.member.entity.TerminalMember;

public class MainActivity extends ULBaseActivity implements View.OnClickListener{
	/**
	 * Reused for every tab switch; each click begins and commits a fresh transaction into it, so
	 * no transaction outlives its click.
	 */
	private FragmentTransaction transaction;
	private FragmentManager fragmentManager;
	private RadioButton mainProduct,mainSecret,mainMessage,mainMe;
	private RadioButton middle;
	/**
	 * Set to this activity in initData so other screens can reach it statically; it stays null
	 * until then.
	 */
	public static MainActivity mInstace=null;
	/**
	 * Static so code outside this activity can update the count view found in initView.
	 */
	public static TextView totalCount;
	/**
	 * Signed-in member, or null when nobody is signed in; refreshed in initData and onResume so
	 * the image button sees a login made on another screen.
	 */
	private TerminalMember currentPerson;
    private FrameLayout fmpan,fm;
    private  ImageView image;
    
	@Override
	public int getLayoutResId() {
		return R.layout.activity_main;
	}

	@Override
	public void initView() {
	     totalCount = (TextView) getViewById(R.id.main_count);
		fmpan=(FrameLayout) getViewById(R.id.bottom);
		fm=(FrameLayout) getViewById(R.id.btn_ck);
		fm.setOnClickListener(this);
	     image=(ImageView) getViewById(R.id.image1);
	     image.setOnClickListener(this);

		mainProduct = (RadioButton) getViewById(R.id.main_product);
		mainSecret = (RadioButton) getViewById(R.id.main_secret);
		mainMessage = (RadioButton) getViewById(R.id.main_message);
		mainMe = (RadioButton) getViewById(R.id.main_me);
		middle=(RadioButton) getViewById(R.id.middle);
		mainProduct.setOnClickListener(this);
		mainSecret.setOnClickListener(this);
		mainMessage.setOnClickListener(this);
		mainMe.setOnClickListener(this);
		middle.setOnClickListener(this);
	}
	@Override
	protected void onResume(){
		super.onResume();
		currentPerson=ULApplication.mInstance.getPerson();
		
	}
	/**
	 * Needs the buttons looked up in initView, so it must run after it. Starts with the product
	 * tab selected: its button is made unclickable and coloured main, the other three clickable
	 * and coloured main_else, the same state a main_product click sets.
	 */
	@Override
	public void initData() {
		currentPerson=ULApplication.mInstance.getPerson();
		
		mInstace=this;
		mainProduct.setClickable(false);
		mainSecret.setClickable(true);
		mainMessage.setClickable(true);
		mainMe.setClickable(true);
		
		mainProduct.setTextColor(this.getResources().getColor(
				R.color.main));
		mainSecret.setTextColor(this.getResources().getColor(
				R.color.main_else));
		mainMessage.setTextColor(this.getResources().getColor(
				R.color.main_else));
		mainMe.setTextColor(this.getResources().getColor(
				R.color.main_else));
		
		// The container is still empty here, so the first fragment is added; later tab clicks use
		// replace instead.
		fragmentManager = this.getSupportFragmentManager();
		// 初始化ceter_main的内容
	    ProductIndexFragment mainProductFragment = new ProductIndexFragment();
		// 开启事务
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		// 加载显示
		transaction.add(R.id.ceter_main, mainProductFragment).commit();
		
		/**
		 * 提示更新
		 */
		if (UleeAppUtil.isNetworkAvailable(MainActivity.this)) {
			// The update check runs only when a network is available; an offline start skips it
			// without notice.
			UpdateManager manager = new UpdateManager(MainActivity.this);
			manager.checkUpdate2();
		}

	}

	/**
	 * Each tab case makes its own button unclickable so tapping the current tab does nothing, and
	 * replaces the container with a new fragment instance, so a tab's earlier fragment state is
	 * not kept when the user comes back to it.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_product:
			mainProduct.setClickable(false);
			mainSecret.setClickable(true);
			mainMessage.setClickable(true);
			mainMe.setClickable(true);
			
			mainProduct.setTextColor(this.getResources().getColor(
					R.color.main));
			mainSecret.setTextColor(this.getResources().getColor(
					R.color.main_else));
			mainMessage.setTextColor(this.getResources().getColor(
					R.color.main_else));
			mainMe.setTextColor(this.getResources().getColor(
					R.color.main_else));
			transaction = fragmentManager.beginTransaction();
			ProductIndexFragment mainProductFragment = new ProductIndexFragment();
			transaction.replace(R.id.ceter_main,
					mainProductFragment);
			transaction.commit();
			break;
		case R.id.main_secret:
			mainProduct.setClickable(true);
			mainSecret.setClickable(false);
			mainMessage.setClickable(true);
			mainMe.setClickable(true);
			
			mainProduct.setTextColor(this.getResources().getColor(
					R.color.main_else));
			mainSecret.setTextColor(this.getResources().getColor(
					R.color.main));
			mainMessage.setTextColor(this.getResources().getColor(
					R.color.main_else));
			mainMe.setTextColor(this.getResources().getColor(
					R.color.main_else));
			transaction = fragmentManager.beginTransaction();
			MainSecretFragment mainSecretFragment = new MainSecretFragment();
			transaction.replace(R.id.ceter_main,
					mainSecretFragment);
			transaction.commit();
			break;
		case R.id.main_message:
			mainProduct.setClickable(true);
			mainSecret.setClickable(true);
			mainMessage.setClickable(false);
			mainMe.setClickable(true);
			
			mainProduct.setTextColor(this.getResources().getColor(
					R.color.main_else));
			mainSecret.setTextColor(this.getResources().getColor(
					R.color.main_else));
			mainMessage.setTextColor(this.getResources().getColor(
					R.color.main));
			mainMe.setTextColor(this.getResources().getColor(
					R.color.main_else));
			transaction = fragmentManager.beginTransaction();
			MainMessageFragment2 mainMessageFragment = new MainMessageFragment2();
			transaction.replace(R.id.ceter_main,
					mainMessageFragment);
			transaction.commit();
			break;
		case R.id.main_me:
			
			// Both branches select the personal tab and show the same fragment; only the
			// signed-out branch also makes the button unfocusable.
			TerminalMember person=getPerson();
			if(person!=null){
				mainProduct.setClickable(true);
				mainSecret.setClickable(true);
				mainMessage.setClickable(true);
				mainMe.setClickable(false);
				
				mainProduct.setTextColor(this.getResources().getColor(
						R.color.main_else));
				mainSecret.setTextColor(this.getResources().getColor(
						R.color.main_else));
				mainMessage.setTextColor(this.getResources().getColor(
						R.color.main_else));
				mainMe.setTextColor(this.getResources().getColor(
						R.color.main));
				
				transaction = fragmentManager.beginTransaction();
				PersonIndexFragment personIndexFragment = new PersonIndexFragment();
				transaction.replace(R.id.ceter_main,
						personIndexFragment);
				transaction.commit();
			}else{
				mainMe.setFocusable(false);
				mainProduct.setClickable(true);
				mainSecret.setClickable(true);
				mainMessage.setClickable(true);
				mainMe.setClickable(false);
				
				mainProduct.setTextColor(this.getResources().getColor(
						R.color.main_else));
				mainSecret.setTextColor(this.getResources().getColor(
						R.color.main_else));
				mainMessage.setTextColor(this.getResources().getColor(
						R.color.main_else));
				mainMe.setTextColor(this.getResources().getColor(
						R.color.main));
				
				transaction = fragmentManager.beginTransaction();
				PersonIndexFragment personIndexFragment = new PersonIndexFragment();
				transaction.replace(R.id.ceter_main,
						personIndexFragment);
				transaction.commit();
			}
			
			break;
		case R.id.image1:
				// No member goes to login, a member whose default service provider is null or
				// empty goes to the planner list, and only a member with a provider gets the popup
				// anchored on the bottom bar.
				if(currentPerson!=null){
					if(!(currentPerson.getDefaultServiceProvider()==null || "".equals(currentPerson.getDefaultServiceProvider()))){
						showWindow(fmpan);
					}else{
						
						Intent call  = new Intent(MainActivity.this,PlannerListActivity.class);
						// The shared chat-login flag is cleared on both paths that leave this
						// screen; only the popup's chat action sets it to true.
						AllInfo.islogin = false;
						startActivity(call);
					}
				}else{
					
					Intent call  = new Intent(MainActivity.this,LoginActivity.class);
					AllInfo.islogin = false;
					call.putExtra("logoin","1");
					 startActivity(call);
				}
			break;


		default:
			break;
		}
	}
private PopupWindow popup;
	/**
	 * Builds the popup on first use and keeps it, so the listeners below are attached once; later
	 * calls only refresh the header image and show the popup if it is hidden.
	 */
	private void showWindow(View parent) {
		// 获取自定义布局文件write_tab.xml的视图
		if (popup == null) {
			View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.write_tab,
					null);
			// 240 dp converted to pixels for the screen density, giving a full-width popup of
			// fixed height.
			int height=DensityUtil.dip2px(MainActivity.this, 240);
			popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,height);
			
			popup.setAnimationStyle(R.style.PopupAnimation);
			popup.setFocusable(true);
			// 设置PopupWindow外部区域是否可触摸
			popup.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
			popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {

				}
			});
			// 点击其他地方消失
			popup.setBackgroundDrawable(new BitmapDrawable());
			// Dismisses and consumes touches outside the popup; returning false for every other
			// touch lets taps inside reach the popup's buttons.
			popup.setTouchInterceptor(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {

						popup.dismiss();
						// 这里如果返回true的话，touch事件将被拦截
						// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
						return true;
					}
					return false;
				}
			});
			// Call, chat and plan launch each need a network; offline they leave the popup open
			// and show a toast instead.
			LinearLayout call  = (LinearLayout) view.findViewById(R.id.call);
			call.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (UleeAppUtil.isNetworkAvailable(MainActivity.this)) {
						popup.dismiss();
						Intent call  = new Intent(MainActivity.this,PlannerTelephoneActivity.class);
						startActivity(call);
					}else{
						showToast("无网络，请检查");
					}
				}
			});
			LinearLayout chat  = (LinearLayout) view.findViewById(R.id.chat);
			chat.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (UleeAppUtil.isNetworkAvailable(MainActivity.this)) {
						// Connects, then logs in with the id and password saved in the "account"
						// preferences; if either is missing, the default passes to login
						// unchanged.
						XMPPServiceManager.INSTANCE.connect();//链接服务器
						SharedPreferences sp = getSharedPreferences("account",
								Context.MODE_PRIVATE);
						// 获取保存的用户信息
						String id = sp.getString("id", "");
						String password = sp.getString("password", "");

						XMPPServiceManager.INSTANCE.login(id, password);//登录
						AllInfo.islogin=true;
						AllInfo.username=getULApplication().getPerson().getMemberAccount();
						popup.dismiss();
						
						
						// Any open chat screen is finished first so a single instance remains,
						// then a new one is started for the provider.
						if (SecretaryActivity.mInstance != null) {
							SecretaryActivity.mInstance.finish();
						}
						Intent msgActivity = new Intent(MainActivity.this,
								SecretaryActivity.class);

						// The chat peer address is the provider id with a fixed domain appended;
						// "planner" set to "1" and the provider's display name go along with it.
						msgActivity.putExtra(
								"name",
								currentPerson.getDefaultServiceProvider()
										+ "@www.apphub.example");
						msgActivity.putExtra("planner", "1");
						msgActivity.putExtra("nickName", currentPerson.getServiceProviderName());

						
						startActivity(msgActivity);
					}else{
						showToast("无网络，请检查");
					}
					
				}
			});
			LinearLayout lunach  = (LinearLayout) view.findViewById(R.id.lunach);
			lunach.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (UleeAppUtil.isNetworkAvailable(MainActivity.this)) {
						popup.dismiss();
						Intent call  = new Intent(MainActivity.this,LaunchPlanActivity.class);
						startActivity(call);
					}else{
						showToast("无网络，请检查");
					}
				}
			});
			RoundedImageView header = (RoundedImageView) view.findViewById(R.id.service_prvider_header); 
			header.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					popup.dismiss();
					// An open planner detail screen is finished before a new one opens, leaving a
					// single instance.
					if(MyPlannerDetailActivity.mInstace!=null){
						MyPlannerDetailActivity.mInstace.finish();
					}
					Intent call  = new Intent(MainActivity.this,MyPlannerDetailActivity.class);
					startActivity(call);
				}
			});

		}
		// 每次打开都显示当前规划师的头像（更换规划师后弹出框仍是同一个）
		BitmapUtils bitmapUtils = new BitmapUtils(MainActivity.this);
		bitmapUtils.display(popup.getContentView().findViewById(R.id.service_prvider_header), ULApplication.mInstance.getPerson().getServiceProviderHead());
		// Shown only when not already visible; x is the anchor's screen x and, with
		// Gravity.BOTTOM, y is a 60 dp offset up from the window's bottom edge.
		if(!popup.isShowing()){
			int[] location = new int[2];  
			parent.getLocationOnScreen(location);  
			popup.showAtLocation(parent, Gravity.BOTTOM, location[0],DensityUtil.dip2px(MainActivity.this, 60));
		}
		
	}


	/**
	 * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
	 * always shows the hint.
	 */
	private long mkeyTime = 0;

	/**
	 * 响应回退事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: with mkeyTime 0, a press at 10000 ms is more than 2000 later, so 10000 is
		// stored and the hint shows; a press at 11500 is 1500 later, so the app logs out and
		// finishes; a press at 12500 instead would be 2500 later and only show the hint again.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - mkeyTime) > 2000) {
				mkeyTime = System.currentTimeMillis();
				showToast("再按一次退出");
			} else {
			
				XMPPServiceManager.INSTANCE.logout();
				this.finish();
			}
			// Every back press is consumed, so the default finish never runs; leaving happens only
			// through the second press.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Logs out whenever the activity is destroyed, including after the second back press,
		// which has already logged out once.
		XMPPServiceManager.INSTANCE.logout();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each touch-down the focused view and the event go to isShouldHideInput; when it
		// returns true the keyboard is hidden from that view's window before normal dispatch.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		// Events other than touch-down skip the keyboard check and go straight to the window's
		// views, falling back to this activity's onTouchEvent when none consumes them.
		return onTouchEvent(ev);
	}
}
