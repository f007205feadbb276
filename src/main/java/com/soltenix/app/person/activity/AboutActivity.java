/*
 * Shows a fixed screen from its layout only; initView and initData are empty, so nothing is bound
 * or loaded.
 */
package com.soltenix.app.person.activity;

import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends ULBaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

}
