/*
 * Binds sale travel products to rounded-corner rows with an image, a translucent overlay, a name
 * and a price. The price carries no "起" suffix. A row is inflated once, cached in a tag-held
 * ViewHolder, and refilled from the item at that position on every getView call.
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
import com.soltenix.app.custom.RoundAngleImageView;
import com.soltenix.product.entity.SpTravelBase;

import java.util.List;

public class SaleProductListAdapter extends ULBaseAdapter<SpTravelBase>  {

	public SaleProductListAdapter(Context context,List<SpTravelBase> adapterItems) {
		super(context, adapterItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if(convertView==null){
			convertView = layoutInflater.inflate(R.layout.list_for_product_salelist, parent, false);
			holder.product_background = (RoundAngleImageView) convertView.findViewById(R.id.product_background);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.saleOut = (ImageView) convertView.findViewById(R.id.saleout);
			holder.topImg = (RoundAngleImageView) convertView.findViewById(R.id.top_img);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		if(adapterItems != null){
			SpTravelBase pd = adapterItems.get(position);
			String price = String.valueOf(pd.getMinPrice());
			// Removes the last three characters, so a price string "499.00" becomes "499" and
			// shows as "￥499". A string shorter than three characters makes substring throw.
			price = price.substring(0, price.length()-3);
			holder.price.setText("￥"+price);
			holder.title.setText(pd.getName());
			// Alpha 180 of 255 keeps the overlay about 70% opaque over the product image.
			holder.topImg.getBackground().setAlpha(180);
			holder.topImg.invalidate();
			BitmapUtils bitmapUtils = new BitmapUtils(context);
			// The path is used as the URI as is, unlike the product adapters that prefix a server
			// path.
			bitmapUtils.display(holder.product_background, pd.getDefaultImagePath());
		}
		return convertView;
	}
	
	final class ViewHolder {
		public RoundAngleImageView product_background;// 背景
		private RoundAngleImageView topImg;// 背景
		public TextView title;// 商品标题
		public TextView price;// 商品价格
		public ImageView saleOut;
	}

	

}
