package com.soltenix.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 上拉加载更多的容器（纵向 LinearLayout）：内容（ScrollView 或列表）已到底部时继续上拉，
 * 松开后尾部显示正在加载并回调 OnFooterRefreshListener，加载完调用 onFooterRefreshComplete()。
 */
public class PullToRefreshView extends LinearLayout {

	private TextView footer;
	private int footerHeight;
	private int touchSlop;
	private float lastY;
	private boolean pulling;
	private boolean refreshing;
	private OnFooterRefreshListener onFooterRefreshListener;

	public PullToRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		footerHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setVisibility(View.GONE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// 内容占满时改为按权重占据剩余高度，尾部出现时才放得下
		View content = getContent();
		if (content != null && content.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
			LayoutParams lp = (LayoutParams) content.getLayoutParams();
			lp.height = 0;
			lp.weight = 1;
		}
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener onFooterRefreshListener) {
		this.onFooterRefreshListener = onFooterRefreshListener;
	}

	/**
	 * 加载完成，收起尾部
	 */
	public void onFooterRefreshComplete() {
		refreshing = false;
		footer.setVisibility(View.GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!refreshing && onFooterRefreshListener != null && lastY - ev.getY() > touchSlop && isContentAtBottom()) {
				pulling = true;
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!pulling) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			footer.setVisibility(View.VISIBLE);
			footer.setText(lastY - ev.getY() >= footerHeight ? "松开后加载" : "上拉加载更多");
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			if (lastY - ev.getY() >= footerHeight) {
				refreshing = true;
				footer.setText("加载中...");
				onFooterRefreshListener.onFooterRefresh(this);
			} else {
				footer.setVisibility(View.GONE);
			}
			break;
		}
		return true;
	}

	/**
	 * 内容是否已滚到底部
	 */
	private boolean isContentAtBottom() {
		View content = getContent();
		if (content instanceof ScrollView) {
			View child = ((ScrollView) content).getChildAt(0);
			return child == null || child.getMeasuredHeight() <= content.getScrollY() + content.getHeight();
		}
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			View last = list.getChildAt(list.getChildCount() - 1);
			return list.getCount() == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
					&& last != null && last.getBottom() <= list.getHeight());
		}
		return true;
	}

	/**
	 * 第一个可滚动的子控件（ScrollView 或列表）
	 */
	private View getContent() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof ScrollView || child instanceof AdapterView) {
				return child;
			}
		}
		return null;
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
