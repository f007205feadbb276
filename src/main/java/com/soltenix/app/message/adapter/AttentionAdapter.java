/*
 * Binds PraiseEntity rows from the list held by ULBaseAdapter into list_for_attention views,
 * keeping looked-up views in a ViewHolder stored in each view's tag. Each row shows the entity's
 * text on a background picked by its isMyself value, its city, and a count badge capped at "99+".
 */
package com.soltenix.app.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltenix.app.R;
import com.soltenix.app.core.adapter.ULBaseAdapter;
import com.soltenix.app.message.view.PraiseEntity;

import java.util.List;

public class AttentionAdapter extends ULBaseAdapter<PraiseEntity> {

	public AttentionAdapter(Context con, List<PraiseEntity> list) {
		super(con, list);
	}

	private static class ViewHolder {
		private TextView context;
		private TextView attention_num;		
		private TextView feeling_city;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A fresh holder is built on every call, but it is replaced by the tagged one when a
		// recycled view arrives, so only the inflate branch fills it.
		ViewHolder holder = new ViewHolder();
		if (view == null) {
			view = layoutInflater.inflate(R.layout.list_for_attention, parent,
					false);			
			holder.context = (TextView) view.findViewById(R.id.context);
			holder.attention_num = (TextView) view.findViewById(R.id.attention_num);// 点赞
			holder.feeling_city = (TextView) view.findViewById(R.id.feeling_city);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		if (adapterItems != null) {
			PraiseEntity praiseEntity = adapterItems.get(position);


			// Only the exact string "N" picks the lighter color; any other value, null included,
			// gets the darker one.
			if ("N".equals(praiseEntity.getIsMyself())) {
				holder.context.setBackgroundColor(Color.rgb(46, 123, 153));
			}else{
				holder.context.setBackgroundColor(Color.rgb(44, 70, 82));
			}

			holder.context.setText(praiseEntity.getContext());           


			holder.feeling_city.setText(praiseEntity.getFeelingCity());

			// Counts 1 to 98 show as the number, 99 and up show "99+", and zero or below hides the
			// badge; e.g. 99 fails the first test and shows "99+".
			if (praiseEntity.getFeelingNum()>0&&praiseEntity.getFeelingNum()<99) {
				holder.attention_num.setVisibility(View.VISIBLE);
				holder.attention_num.setText(praiseEntity.getFeelingNum()+"");
			}else if (praiseEntity.getFeelingNum()>=99) {
				holder.attention_num.setVisibility(View.VISIBLE);
				holder.attention_num.setText("99+");
			}else{
				holder.attention_num.setVisibility(View.GONE);
			}
		}
		return view;
	}

}
