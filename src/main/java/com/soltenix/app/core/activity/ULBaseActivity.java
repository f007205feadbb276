package com.soltenix.app.core.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.soltenix.app.ULApplication;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.member.entity.TerminalMember;

/**
 * 所有界面的基类：onCreate 设置 getLayoutResId() 的布局，然后依次调用 initView()、initData()。
 */
public abstract class ULBaseActivity extends FragmentActivity {

	private ProgressDialog progressDialog;

	/** 布局文件 */
	public abstract int getLayoutResId();

	/** 初始化控件 */
	public abstract void initView();

	/** 初始化数据 */
	public abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResId());
		initView();
		initData();
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getViewById(int id) {
		return (T) findViewById(id);
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void showProgressDialog(String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(true);
		}
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public boolean isNetworkAvailable(Context context) {
		return UleeAppUtil.isNetworkAvailable(context);
	}

	/**
	 * 触摸点不在当前获得焦点的输入框内时返回 true，用来隐藏软键盘
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v instanceof EditText) {
			int[] location = { 0, 0 };
			v.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			return !(event.getX() > left && event.getX() < left + v.getWidth()
					&& event.getY() > top && event.getY() < top + v.getHeight());
		}
		return false;
	}

	public ULApplication getULApplication() {
		return (ULApplication) getApplication();
	}

	/** 当前登录的会员，未登录为 null */
	public TerminalMember getPerson() {
		return getULApplication().getPerson();
	}

	public String getFile(String fileName) {
		return getULApplication().getFile(fileName);
	}

	public String getEditTextStr(EditText editText) {
		return editText.getText().toString().trim();
	}
}
