/*
 * Binds product summaries to rounded-corner list rows with an image, a title and a starting price.
 * It uses an inflate-once scheme with a ViewHolder held in the tag. getView refills the three
 * views from the item at the given position on every call.
 */
package com.soltenix.app.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.core.adapter.ULBaseAdapter;
import com.soltenix.app.custom.RoundAngleImageView;
import com.soltenix.product.entity.ProductDetailView;

import java.util.List;

public class ProductListAdapter extends ULBaseAdapter<ProductDetailView>  {

	public ProductListAdapter(Context context,List<ProductDetailView> adapterItems) {
		super(context, adapterItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if(convertView==null){
			convertView = layoutInflater.inflate(R.layout.list_for_product_list, parent, false);
			holder.product_background = (RoundAngleImageView) convertView.findViewById(R.id.product_background);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		if(adapterItems != null){
			ProductDetailView pd = adapterItems.get(position);
			String price = String.valueOf(pd.getMinPrice());
			// Cuts four trailing characters, so a price string "899.000" becomes "899" and is
			// shown as "￥899起". Fewer than four characters makes substring throw.
			price = price.substring(0, price.length()-4);
			holder.price.setText("￥"+price+"起");
			holder.title.setText(pd.getGroupName());
			// Alpha 80 of 255 makes the title's background about 31% opaque so the image shows
			// through behind the text.
			holder.title.getBackground().setAlpha(80);
			holder.title.invalidate();
			BitmapUtils bitmapUtils = new BitmapUtils(context);
			bitmapUtils.display(holder.product_background, "http://b2b.shop.example:9080/UploadFiles/Product/480/"+pd.getDefaultImage());
		}
		return convertView;
	}
	
	final class ViewHolder {
		public RoundAngleImageView product_background;// 背景
		public TextView title;// 商品标题
		public TextView price;// 商品价格
	}

	

}
