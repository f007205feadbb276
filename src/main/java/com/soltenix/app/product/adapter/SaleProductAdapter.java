/*
 * Binds sale travel products to list rows that show a background image under a translucent overlay
 * and the route name. getView inflates a row only when none is recycled and keeps its child views
 * in a ViewHolder set as the tag. It then refills the title and image from the item at that
 * position.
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
import com.soltenix.product.entity.SpTravelBase;

import java.util.List;

public class SaleProductAdapter extends ULBaseAdapter<SpTravelBase>  {

	public SaleProductAdapter(Context context,List<SpTravelBase> adapterItems) {
		super(context, adapterItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if(convertView==null){
			convertView = layoutInflater.inflate(R.layout.list_for_saleproduct, parent, false);
			holder.product_background = (ImageView) convertView.findViewById(R.id.product_background);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.saleOut = (ImageView) convertView.findViewById(R.id.saleout);
			holder.topImg = (ImageView) convertView.findViewById(R.id.top_img);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		if(adapterItems != null){
			SpTravelBase pd = adapterItems.get(position);
			holder.title.setText(pd.getName());
			// Alpha 180 of 255 leaves the overlay roughly 70% opaque, and invalidate redraws it
			// with the new alpha.
			holder.topImg.getBackground().setAlpha(180);
			holder.topImg.invalidate();
			BitmapUtils bitmapUtils = new BitmapUtils(context);
			// The item's image path is passed directly as the image URI, with no server prefix
			// added.
			bitmapUtils.display(holder.product_background, pd.getDefaultImagePath());
		}
		return convertView;
	}

	final class ViewHolder {
		private ImageView product_background;// 背景
		private ImageView topImg;// 背景
		private TextView title;// 路线名称
		private ImageView saleOut;//售罄标志
	}


}
