/*
 * Lets a user set a new password for a phone number. onClick checks the three fields, then
 * UpdatePasswordAsyncTask sends the number and password to the member service off the UI thread
 * and reports the result code. The number and password are held in fields between the click and
 * the background call, so the task reads the values from the latest submit. After a successful
 * change, the locally stored password is replaced only when the number equals the stored account
 * id.
 */
package com.soltenix.app.person.activity;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.member.scheme.ChangePasswordScheme;
import com.soltenix.member.scheme.MemberBaseReturnScheme;

/**
 * 修改密码: the backend sets the new password, on the member's chat account too; the account saved
 * on this phone keeps the new password in the "account" preferences, which every chat login reads.
 * */
public class ChangePasswordActivity extends ULBaseActivity implements View.OnClickListener {

	private ImageView back;
	private TextView title;
	private EditText telEditText;
	private EditText passwordEditText;
	private EditText passwordAgainEditText;
	private Button submit;
	/**
	 * Set in onClick just before the task starts and read by doInBackground, which also compares
	 * it with the stored account id.
	 */
	private String mobileCode;
	private String password;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_person_change_password;
	}

	@Override
	public void initView() {
		back = (ImageView) getViewById(R.id.back);
		title = (TextView) getViewById(R.id.title);
		telEditText = (EditText) getViewById(R.id.change_tel);
		passwordEditText = (EditText) getViewById(R.id.change_password);
		passwordAgainEditText = (EditText) getViewById(R.id.change_password_again);
		submit = (Button) getViewById(R.id.change_submit);
	}

	@Override
	public void initData() {
		title.setText(R.string.mp_change_password);
		back.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.change_submit:
			// Checks run in order (empty phone, empty password, mismatch, then network), and the
			// first failure shows its toast and stops; the progress dialog appears only when a
			// request actually starts.
			mobileCode = getEditTextStr(telEditText);
			password = getEditTextStr(passwordEditText);
			String passwordAgain = getEditTextStr(passwordAgainEditText);
			if (mobileCode.equals("")) {
				showToast("手机号不能为空");
			} else if (password.equals("")) {
				showToast("新密码不能为空");
			} else if (!password.equals(passwordAgain)) {
				showToast("两次输入的密码不一致");
			} else if (isNetworkAvailable(this)) {
				showProgressDialog("提交中...");
				new UpdatePasswordAsyncTask().execute();
			} else {
				showToast("没有网络");
			}
			break;
		default:
			break;
		}
	}

	/** 提交新密码："000" 成功，"101" 手机号未注册；成功且是本机保存的账号时，保存新密码 */
	private class UpdatePasswordAsyncTask extends AsyncTask<Object, Object, MemberBaseReturnScheme> {

		@Override
		protected void onPostExecute(MemberBaseReturnScheme returnScheme) {
			// Closed before any branch, so every outcome, including a null result, clears the
			// dialog.
			dismissProgressDialog();
			if (returnScheme == null) {
				showToast("网络连接超时，请稍后重试");
			} else if ("000".equals(returnScheme.getCode())) {
				showToast("密码修改成功");
				finish();
			} else if ("101".equals(returnScheme.getCode())) {
				showToast("该手机号未注册");
			} else {
				showToast("修改失败，请重试");
			}
		}

		@Override
		protected MemberBaseReturnScheme doInBackground(Object... params) {
			PersonProcess process = new PersonProcess();
			ServiceElement element = new ServiceElement();
			element.setMethodName("changePassword");
			element.setNameSpace("http://www.soltenix.com/member/api/android");
			element.setSchemeName("changePasswordScheme");
			element.setServiceUrl("http://members.example:9990/member-api/MemberAPI/AndroidMemberManager");
			ChangePasswordScheme scheme = new ChangePasswordScheme();
			scheme.setMobileCode(mobileCode);
			scheme.setPassword(password);
			// The service reply is parsed with fastjson here on the background thread; if this
			// yields null, onPostExecute reports it as a timeout.
			MemberBaseReturnScheme returnScheme = JSON.parseObject(process.updatePassword(element, scheme), MemberBaseReturnScheme.class);
			SharedPreferences account = getSharedPreferences("account", MODE_PRIVATE);
			// getString defaults to null, so with no stored account the comparison never matches;
			// only a matching saved account gets the new password, and commit writes it
			// synchronously before the result is delivered.
			if (returnScheme != null && "000".equals(returnScheme.getCode()) && mobileCode.equals(account.getString("id", null))) {
				account.edit().putString("password", password).commit();
			}
			return returnScheme;
		}
	}
}
