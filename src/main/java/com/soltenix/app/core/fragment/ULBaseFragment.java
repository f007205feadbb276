package com.soltenix.app.core.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltenix.app.ULApplication;
import com.soltenix.member.entity.TerminalMember;

/**
 * 所有 Fragment 的基类：加载 getLayoutResId() 的布局，交给 buildView(view) 取控件，再调用 initData()。
 */
public abstract class ULBaseFragment extends Fragment {

	/** 布局文件 */
	public abstract int getLayoutResId();

	/** 从布局中取控件 */
	public abstract void buildView(View view);

	/** 初始化数据 */
	public abstract void initData();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), container, false);
		buildView(view);
		initData();
		return view;
	}

	public ULApplication getULApplication() {
		return (ULApplication) getActivity().getApplication();
	}

	/** 当前登录的会员，未登录为 null */
	public TerminalMember getPerson() {
		return getULApplication().getPerson();
	}
}
