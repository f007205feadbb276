package com.soltenix.app.person.activity;

import com.soltenix.app.core.activity.ULBaseActivity;

/**
 * 修改密码
 * */
public class ChangePasswordActivity extends ULBaseActivity {

	@Override
	public int getLayoutResId() {
		return 0;
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}
}
