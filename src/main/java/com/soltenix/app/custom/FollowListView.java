package com.soltenix.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView：测量时展开全部行，高度随内容，由外层滚动。
 */
public class FollowListView extends ListView {

	public FollowListView(Context context) {
		super(context);
	}

	public FollowListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FollowListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
