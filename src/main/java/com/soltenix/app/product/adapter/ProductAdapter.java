/*
 * Binds product summaries to list rows that show a background image, a translucent overlay, the
 * group name and a starting price. A row is inflated once and reused through a ViewHolder kept in
 * the view tag. Each getView call then refills the row from the item at that position.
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
import com.soltenix.product.entity.ProductDetailView;

import java.util.List;

public class ProductAdapter extends ULBaseAdapter<ProductDetailView>  {

	public ProductAdapter(Context context,List<ProductDetailView> adapterItems) {
		super(context, adapterItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if(convertView==null){
			convertView = layoutInflater.inflate(R.layout.list_for_product, parent, false);
			holder.product_background = (ImageView) convertView.findViewById(R.id.product_background);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.topImg = (ImageView) convertView.findViewById(R.id.top_img);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		if(adapterItems != null){
			ProductDetailView pd = adapterItems.get(position);
			String price = String.valueOf(pd.getMinPrice());
			// Drops the last four characters of the price string, so "1280.000" becomes "1280" and
			// shows as "￥1280起". A string shorter than four characters makes substring throw.
			price = price.substring(0, price.length()-4);
			holder.price.setText("￥"+price+"起");
			holder.title.setText(pd.getGroupName());
			holder.topImg.getBackground().setAlpha(180);
			holder.topImg.invalidate();
			BitmapUtils bitmapUtils = new BitmapUtils(context);
			// The item's image name is appended to a fixed server path before loading.
			bitmapUtils.display(holder.product_background, "http://b2b.shop.example:9080/UploadFiles/Product/480/"+pd.getDefaultImage());
		}
		return convertView;
	}

	final class ViewHolder {
		private ImageView product_background;// 背景
		private ImageView topImg;// 背景
		private TextView title;// 商品标题
		private TextView price;// 商品价格
	}


}
