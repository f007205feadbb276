/*
 * Binds a list of travel plans to list rows, one row per plan. getView inflates the row layout
 * only when the list offers no recycled view, and keeps that row's child views in a ViewHolder
 * stored as the row's tag. On every call it refills those views from the plan at that position:
 * title, destination, planner name, and two images loaded by xUtils.
 */
package com.soltenix.app.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.core.adapter.ULBaseAdapter;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.product.plan.entity.ProductPlan;

import java.util.List;

public class PlanListAdapter extends ULBaseAdapter<ProductPlan>  {

	public PlanListAdapter(Context context,List<ProductPlan> adapterItems) {
		super(context, adapterItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		// No recycled row, so inflate one without attaching it, since the list view attaches rows
		// itself.
		if(convertView==null){
			convertView = layoutInflater.inflate(R.layout.list_for_plan_list, parent, false);
			holder.background = (ImageView) convertView.findViewById(R.id.background);
			holder.header = (RoundedImageView) convertView.findViewById(R.id.header);
			holder.miaoshu = (TextView) convertView.findViewById(R.id.miaoshu);
			holder.city = (TextView) convertView.findViewById(R.id.city);
			holder.author = (TextView) convertView.findViewById(R.id.author);
			holder.mouceng = (ImageView) convertView.findViewById(R.id.mouceng);
			convertView.setTag(holder);
		}else{
			// Recycled row: reuse the holder saved by setTag so the findViewById lookups are not
			// repeated.
			holder = (ViewHolder)convertView.getTag();
		}
		if(adapterItems != null){
			ProductPlan pd = adapterItems.get(position);
			// Alpha 180 of 255 leaves the overlay about 70% opaque over the background image, and
			// invalidate redraws it.
			holder.mouceng.getBackground().setAlpha(180);
			holder.mouceng.invalidate();
			holder.miaoshu.setText(pd.getTitle());
			holder.city.setText(pd.getDestination());
			holder.author.setText("By:  "+pd.getPlannerName());
			// Loads the background and planner head images by URI into their views.
			BitmapUtils bitmapUtils = new BitmapUtils(context);
			bitmapUtils.display(holder.background, pd.getBackgroundImage());
			bitmapUtils.display(holder.header, pd.getPlannerHeadImage());
		}
		return convertView;
	}
	
	/**
	 * Holds the child views found once per inflated row.
	 */
	private static class ViewHolder {
		private ImageView background;// 背景
		private RoundedImageView header;//头像
		private ImageView mouceng;// 背景
		private TextView miaoshu;// 描述
		private TextView city;// 城市
		private TextView author;// 作者
	}
	
	


}
