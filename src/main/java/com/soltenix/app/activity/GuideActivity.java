package com.soltenix.app.activity;

import android.view.View;
import android.widget.Button;

import com.soltenix.app.R;
import com.soltenix.app.UIHelper;
import com.soltenix.app.core.activity.ULBaseActivity;

/**
 * 引导页：新版本第一次打开时显示，点"立即体验"进入首页
 */
public class GuideActivity extends ULBaseActivity {

	private Button start;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_guide_page;
	}

	@Override
	public void initView() {
		start = (Button) getViewById(R.id.guide_start);
	}

	@Override
	public void initData() {
		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 进入首页并关闭引导页
				UIHelper.showHome(GuideActivity.this);
			}
		});
	}
}
