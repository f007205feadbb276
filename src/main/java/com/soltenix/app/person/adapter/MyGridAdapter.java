/*
 * Shows a grid of plan cells followed by one or two text-only cells. getCount derives the cell
 * count from at most three plans. getItem returns a plan only for the leading positions, and
 * getView uses that null or non-null result to choose between an image-and-title cell and a text
 * cell.
 */
package com.soltenix.app.person.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.core.adapter.ULBaseAdapter;
import com.soltenix.app.utils.DensityUtil;
import com.soltenix.product.plan.entity.ProductPlan;

import java.util.List;

/**
 * 规划师的规划宫格：前面是规划（图片和标题），最多三条；有三条时后面加一格"更多规划"，
 * 最后总有一格"敬请期待"。例如 2 条规划共 3 格，3 条规划共 5 格。
 */
public class MyGridAdapter extends ULBaseAdapter<ProductPlan> {

	private static final int MAX_PLANS = 3;

	public MyGridAdapter(Context context, List<ProductPlan> adapterItems) {
		super(context, adapterItems);
	}

	private int planCount() {
		// Caps the plans shown: a list of 5 plans still yields 3.
		return Math.min(adapterItems.size(), MAX_PLANS);
	}

	@Override
	public int getCount() {
		// One extra cell is added below the cap and two at the cap, so 0 plans give 1 cell and 3
		// or more give 5.
		return planCount() < MAX_PLANS ? planCount() + 1 : planCount() + 2;
	}

	/**
	 * 规划格返回对应的规划，其余格返回 null
	 */
	@Override
	public ProductPlan getItem(int position) {
		return position < planCount() ? adapterItems.get(position) : null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is built on every call, and convertView is never reused.
		LinearLayout cell = new LinearLayout(context);
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.setGravity(Gravity.CENTER);
		cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, 100)));
		TextView title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		title.setSingleLine(true);
		ProductPlan plan = getItem(position);
		if (plan != null) {
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// A height of 0 with weight 1 lets the image fill the part of the 100dp cell that the
			// title leaves free.
			cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			new BitmapUtils(context).display(image, plan.getBackgroundImage());
			title.setText(plan.getTitle());
		} else if (planCount() == MAX_PLANS && position == getCount() - 2) {
			title.setText("更多规划");
		} else {
			title.setText("敬请期待");
		}
		cell.addView(title);
		return cell;
	}
}
