/*
 * Settings screen that sends each tapped row to another screen, to an update check or to logout.
 * initView binds the views, and initData uses those fields to set this activity as the one click
 * listener, so onClick dispatches by view id. Logout clears the stored member, the chat session
 * and the shared login flag before returning to the main screen.
 */
package com.soltenix.app.person.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenix.app.R;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.person.update.UpdateManager;

/**
 * 设置：关于我们、意见反馈、修改密码、检查更新、退出登录
 */
public class SettingActivity extends ULBaseActivity implements View.OnClickListener {

	private ImageView back;
	private TextView title;
	private TextView about;
	private TextView feedback;
	private TextView password;
	private TextView update;
	private Button logout;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_person_setting;
	}

	@Override
	public void initView() {
		back = (ImageView) getViewById(R.id.back);
		title = (TextView) getViewById(R.id.title);
		about = (TextView) getViewById(R.id.setting_about);
		feedback = (TextView) getViewById(R.id.setting_feedback);
		password = (TextView) getViewById(R.id.setting_password);
		update = (TextView) getViewById(R.id.setting_update);
		logout = (Button) getViewById(R.id.setting_logout);
	}

	@Override
	public void initData() {
		// title is bound in initView, so initData must run after initView or this line throws a
		// NullPointerException.
		title.setText(R.string.mp_setting);
		back.setOnClickListener(this);
		about.setOnClickListener(this);
		feedback.setOnClickListener(this);
		password.setOnClickListener(this);
		update.setOnClickListener(this);
		logout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.setting_about:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.setting_feedback:
			startActivity(new Intent(this, FeedBackActivity.class));
			break;
		case R.id.setting_password:
			startActivity(new Intent(this, ChangePasswordActivity.class));
			break;
		case R.id.setting_update:
			// The update check starts only when the network is reported available; otherwise a
			// toast is shown and no UpdateManager is created.
			if (isNetworkAvailable(this)) {
				UpdateManager manager = new UpdateManager(SettingActivity.this);
				// checkUpdate is the manual variant, so the user gets a toast even when the app is
				// already up to date or the check fails.
				manager.checkUpdate();
			} else {
				showToast("无网络，请检查");
			}
			break;
		case R.id.setting_logout:
			// 清除本地会员和聊天登录，以未登录状态回到首页
			getULApplication().clearPerson();
			XMPPServiceManager.INSTANCE.logout();
			AllInfo.islogin = false;
			Intent intent = new Intent(this, MainActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in
			// the task, and finish() also closes this screen, so Back does not lead back into the
			// logged-in settings.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
}
