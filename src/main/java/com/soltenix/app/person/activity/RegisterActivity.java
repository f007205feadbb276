package com.soltenix.app.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.MemberBaseReturnScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;
import com.soltenix.member.scheme.RegisterScheme;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 注册：先检查手机号是否已注册，再提交注册，成功后和第一次登录一样去完善资料
 */
public class RegisterActivity extends ULBaseActivity implements View.OnClickListener {

	private static Logger logger = LogManager.getLogger(RegisterActivity.class);

	private String mobileCode; // 用户电话号码
	private String password; // 用户密码
	private ImageView back;
	private TextView title;
	private EditText telEditText;
	private EditText passwordEditText;
	private EditText passwordAgainEditText;
	private Button submit;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_person_register;
	}

	@Override
	public void initView() {
		back = (ImageView) getViewById(R.id.back);
		title = (TextView) getViewById(R.id.title);
		telEditText = (EditText) getViewById(R.id.register_tel);
		passwordEditText = (EditText) getViewById(R.id.register_password);
		passwordAgainEditText = (EditText) getViewById(R.id.register_password_again);
		submit = (Button) getViewById(R.id.register_submit);
	}

	@Override
	public void initData() {
		title.setText(R.string.mp_register);
		back.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.register_submit:
			mobileCode = getEditTextStr(telEditText);
			password = getEditTextStr(passwordEditText);
			String passwordAgain = getEditTextStr(passwordAgainEditText);
			if (mobileCode.equals("")) {
				showToast("手机号不能为空");
			} else if (password.equals("")) {
				showToast("密码不能为空");
			} else if (!password.equals(passwordAgain)) {
				showToast("两次输入的密码不一致");
			} else if (isNetworkAvailable(this)) {
				showProgressDialog("注册中...");
				new CheckMemberAsyncTask().execute();
			} else {
				showToast("没有网络");
			}
			break;
		default:
			break;
		}
	}

	/** 检查手机号是否已注册："000" 未注册，"101" 已注册 */
	private class CheckMemberAsyncTask extends AsyncTask<Object, Object, String> {

		@Override
		protected void onPostExecute(String result) {
			if (result == null) {
				dismissProgressDialog();
				showToast("网络连接超时，请稍后重试");
				return;
			}
			MemberBaseReturnScheme returnScheme = JSON.parseObject(result, MemberBaseReturnScheme.class);
			if ("000".equals(returnScheme.getCode())) {
				new RegisterAsyncTask().execute();
			} else {
				dismissProgressDialog();
				if ("101".equals(returnScheme.getCode())) {
					showToast("该手机号已注册");
				} else {
					showToast("网络异常，未知错误");
				}
			}
		}

		@Override
		protected String doInBackground(Object... params) {
			String result = null;
			try {
				PersonProcess process = new PersonProcess();
				ServiceElement element = new ServiceElement();
				element.setMethodName("checkMember");
				element.setNameSpace("http://www.soltenix.com/member/api/android");
				element.setSchemeName("mobileCode");
				element.setServiceUrl("http://members.example:9990/member-api/MemberAPI/AndroidMemberManager");
				result = process.checkMember(element, mobileCode);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			return result;
		}
	}

	/** 注册会员，成功后注册同名的聊天账号 */
	private class RegisterAsyncTask extends AsyncTask<Object, Object, MemberInfoReturnScheme> {

		@Override
		protected void onPostExecute(MemberInfoReturnScheme returnScheme) {
			dismissProgressDialog();
			if (returnScheme == null) {
				showToast("网络连接超时，请稍后重试");
			} else if ("000".equals(returnScheme.getCode())) {
				TerminalMember member = returnScheme.getElement();
				// 和登录一样保存账号，聊天登录用
				SharedPreferences.Editor editor = getSharedPreferences("account", Activity.MODE_PRIVATE).edit();
				editor.putString("id", mobileCode);
				editor.putString("password", password);
				editor.putBoolean("ispassword", true);
				editor.putBoolean("islogin", true);
				editor.commit();
				showToast("注册成功");
				// 第一次登录：完善资料
				Intent intent = new Intent(RegisterActivity.this, CompleteInformationActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("memberId", member.getMemberId());
				bundle.putString("mobileCode", mobileCode);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			} else if ("101".equals(returnScheme.getCode())) {
				showToast("该手机号已注册");
			} else {
				showToast("注册失败，请重试");
			}
		}

		@Override
		protected MemberInfoReturnScheme doInBackground(Object... params) {
			MemberInfoReturnScheme returnScheme = null;
			try {
				PersonProcess process = new PersonProcess();
				ServiceElement element = new ServiceElement();
				element.setMethodName("register");
				element.setNameSpace("http://www.soltenix.com/member/api/android");
				element.setSchemeName("registerScheme");
				element.setServiceUrl("http://members.example:9990/member-api/MemberAPI/AndroidMemberManager");

				RegisterScheme scheme = new RegisterScheme();
				scheme.setMobileCode(mobileCode);
				scheme.setPassword(password);

				returnScheme = JSON.parseObject(process.register(element, scheme), MemberInfoReturnScheme.class);
				if (returnScheme != null && "000".equals(returnScheme.getCode()) && XMPPServiceManager.INSTANCE.connect()) {
					XMPPServiceManager.INSTANCE.RegistUser(mobileCode, password);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			return returnScheme;
		}
	}
}
