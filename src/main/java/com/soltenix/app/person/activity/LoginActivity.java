/*
 * Shows a phone-number and password login form and signs the member in through a background
 * web-service call. onClick checks that both fields are non-empty and that the network is up, then
 * starts LoginAsyncTask. The task's doInBackground sends the credentials through PersonProcess,
 * and its onPostExecute parses the JSON reply on the UI thread. A success reply for a member with
 * no head image saves the credentials and opens CompleteInformationActivity. Any other success
 * stores the member on the application, connects the XMPP service, saves credentials and login
 * flags, updates AllInfo and finishes. The mobileCode and password fields are set in onClick
 * before the task starts and are read by both task methods.
 */
package com.soltenix.app.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.R;
import com.soltenix.app.UIHelper;
import com.soltenix.app.ULApplication;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.LoginScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * @ClassName: LoginActivity
 * @Description:登录界面
 */
public class LoginActivity extends ULBaseActivity implements View.OnClickListener {

	/**
	 * Only doInBackground uses this, to record the exception that made the login call fail.
	 */
	private static Logger logger = LogManager.getLogger(LoginActivity.class);

	private String mobileCode; // 用户电话号码
	private String password; // 用户密码
	private ImageView back;
	private TextView title;
	private EditText telEditTxet; // 电话号码输入框
	private EditText passwordEditTxet; // 密码输入框
	private Button login; // 登录
	private Button register; // 注册
	private TextView forgetPassword; // 忘记密码
	
	/**
	 * 获取布局文件
	 */
	@Override
	public int getLayoutResId() {
		return R.layout.activity_login;
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initView() {
		back = (ImageView) getViewById(R.id.back);
		// The back arrow is hidden, so the hardware back key, handled in onKeyDown, is the only
		// way back from this screen.
		back.setVisibility(View.GONE);
		title = (TextView) getViewById(R.id.title);
		telEditTxet = (EditText) getViewById(R.id.tel);
		passwordEditTxet = (EditText) getViewById(R.id.password);
		login = (Button) getViewById(R.id.login);
		register = (Button) getViewById(R.id.register);
		forgetPassword = (TextView) getViewById(R.id.forget_password);
		// 设置TextView下划线
		forgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		title.setText(R.string.login);
		login.setOnClickListener(this);
		register.setOnClickListener(this);
		forgetPassword.setOnClickListener(this);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			// Both values are trimmed, so input made only of spaces counts as empty and is
			// rejected before any network call.
			mobileCode = telEditTxet.getText().toString().trim();
			password = passwordEditTxet.getText().toString().trim();
			if (mobileCode.equals("")) {
				showToast("手机号不能为空");
			} else if (password.equals("")) {
				showToast("密码不能为空");
			} else {
				if (isNetworkAvailable(this)) {
					// This dialog stays up until onPostExecute dismisses it.
					showProgressDialog("登录中...");
					new LoginAsyncTask().execute();
				} else {
					showToast("没有网络");
				}
			}
			break;
		case R.id.register:
			Intent intent = new Intent(this, RegisterActivity.class);
			startActivity(intent);
			break;
		case R.id.forget_password:
			// 跳转到忘记密码界面
			UIHelper.showForgetPassword(this);
			break;
		default:
			break;
		}
	}

	/**
	 * 点击背景隐藏软键盘
	 * 
	 * @param ev
	 * @return
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN runs the keyboard check, and the event is still passed to super so the
		// touch is not swallowed; other actions go to the window first and then to onTouchEvent.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * 按下手机返回键，跳转到首页
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the current MainActivity instance and starts a fresh one before finishing
		// this screen; super.onKeyDown still runs for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MainActivity.mInstace.finish();
			Intent it = new Intent(LoginActivity.this, MainActivity.class);
			startActivity(it);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private class LoginAsyncTask extends AsyncTask<Object, Object, String> {

		@Override
		protected void onPostExecute(String result) {
			// Dismissing first means every branch below, including a null result, closes the
			// progress dialog.
			dismissProgressDialog();
			// A null result means the login call returned null or doInBackground caught an
			// exception; both cases show the timeout toast.
			if (result != null) {

				MemberInfoReturnScheme returnScheme = JSON.parseObject(result,
						MemberInfoReturnScheme.class);

				if ("000".equals(returnScheme.getCode())) {
					TerminalMember member = returnScheme.getElement();
					// On this branch the member is not stored on the application, XMPP is not
					// connected and this screen stays open under the new one.
					if (member.getMemberHead() == null) {// 第一次登录
						// 第一次登录也保存账号，聊天登录用
						getSharedPreferences("account", Activity.MODE_PRIVATE).edit().putString("id", mobileCode).putString("password", password).commit();
						Intent intent = new Intent(LoginActivity.this,
								CompleteInformationActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("memberId", member.getMemberId());
						bundle.putString("mobileCode", mobileCode);
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						// Only this branch sets the application's member, sets the ispassword and
						// islogin flags and marks AllInfo as logged in.
						ULApplication app = getULApplication();
						app.setPerson(member);
						// 登录成功后 连接服务器
						XMPPServiceManager.INSTANCE.connect();
						// 保存本地信息
						SharedPreferences sharedPreferences = getSharedPreferences(
								"account", Activity.MODE_PRIVATE);
						// 把用户名和密码放入本地文件
						SharedPreferences.Editor editor = sharedPreferences
								.edit();
						editor.putString("id", mobileCode);
						editor.putString("password", password);
						editor.putBoolean("ispassword", true);
						editor.putBoolean("islogin", true);
						editor.commit();
						// 赋值给登录状态
						AllInfo.islogin = true;
						AllInfo.username = mobileCode;

						// A caller that passes extra "logoin" equal to "1" gets MainActivity
						// closed and restarted; any other caller just returns to the previous
						// screen.
						if ("1".equals(getIntent().getStringExtra("logoin"))) {
							if (MainActivity.mInstace != null) {
								MainActivity.mInstace.finish();
							}
							showToast("登录成功，谢谢你的支持");

							// 重新打开MainActivity
							Intent intent = new Intent(LoginActivity.this,
									MainActivity.class);
							startActivity(intent);
							LoginActivity.this.finish();
						} else {
							showToast("登录成功，谢谢你的支持");
							LoginActivity.this.finish();
						}
					}
				} else if ("101".equals(returnScheme.getCode())) {
					// Code "101" gets its own credential-error toast; any other code that is not
					// "000" shows the generic error.
					showToast("用户名或密码错误");
				} else {
					showToast("网络异常，未知错误");
				}
			} else {
				showToast("网络连接超时，请稍后重试");
			}

		}

		@Override
		protected String doInBackground(Object... params) {

			// This stays null if any step below throws, and onPostExecute reports that as a
			// timeout.
			String result = null;
			try {
				PersonProcess process = new PersonProcess();

				ServiceElement element = new ServiceElement();
				// Method name, namespace, scheme name and service URL together tell PersonProcess
				// which web-service operation to call.
				element.setMethodName("login");
				element.setNameSpace("http://www.soltenix.com/member/api/android");
				element.setSchemeName("loginScheme");
				element.setServiceUrl("http://member-api.example:9990/member-api/MemberAPI/AndroidMemberManager");

				LoginScheme scheme = new LoginScheme();
				scheme.setMobileCode(mobileCode);
				scheme.setPassword(password);

				result = process.login(element, scheme);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}

			return result;
		}
	}
}
