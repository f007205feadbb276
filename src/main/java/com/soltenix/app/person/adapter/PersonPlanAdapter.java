/*
 * Renders each Travelplan as a row with destination, departure month, price range, travel mode, a
 * read marker and a background picked by position. As in the other adapters, getView inflates and
 * tags a ViewHolder on first use and reuses the tag on recycle. It then binds the plan at that
 * position.
 */
package com.soltenix.app.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenix.app.R;
import com.soltenix.app.core.adapter.ULBaseAdapter;
import com.soltenix.member.entity.Travelplan;

import java.util.List;

public class PersonPlanAdapter extends ULBaseAdapter<Travelplan> {
	public PersonPlanAdapter(Context context, List<Travelplan> adapterItems) {
		super(context, adapterItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_for_person_plan, parent,false);
			viewHolder.destination = (TextView) convertView.findViewById(R.id.destination);
			viewHolder.departDate = (TextView) convertView.findViewById(R.id.departDate);
			viewHolder.rangePrice = (TextView) convertView.findViewById(R.id.rangePrice);
			viewHolder.type = (TextView) convertView.findViewById(R.id.type);
			viewHolder.isRead=(ImageView) convertView.findViewById(R.id.isread);
			viewHolder.background=(ImageView) convertView.findViewById(R.id.background);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (adapterItems != null) {
			Travelplan travelplan = adapterItems.get(position);
			// The four backgrounds cycle with the position; for example, position 5 gives 5 % 4 =
			// 1 and the yellow image. Every branch sets a background, so a recycled row never
			// keeps the one from its earlier position.
			int id = position % 4;
			if (id == 0) {
				viewHolder.background.setBackgroundResource(R.drawable.blue_28);
			} else if (id == 1) {
				viewHolder.background.setBackgroundResource(R.drawable.yellow_22);
			} else if (id == 2) {
				viewHolder.background.setBackgroundResource(R.drawable.zishe_26);
			} else if (id == 3) {
				viewHolder.background.setBackgroundResource(R.drawable.tree_06);
			}
			viewHolder.destination.setText(travelplan.getDestination());
			// Each hyphen becomes 年 and 月 is appended, so a value shaped YYYY-MM shows as
			// YYYY年MM月.
			viewHolder.departDate.setText(travelplan.getDepartDate().replace("-", "年") + "月");
			viewHolder.rangePrice.setText(travelplan.getRangePrice());
			viewHolder.type.setText("出 游 方 式:"+travelplan.getType());
			// With the constant first, a null isRead gives false instead of a
			// NullPointerException. Only the exact value F hides the marker; anything else, null
			// included, shows it. Both branches set visibility, so a recycled row never keeps its
			// old state.
			if ("F".equals(travelplan.getIsRead())){
				viewHolder.isRead.setVisibility(View.GONE);
			}else{
				viewHolder.isRead.setVisibility(View.VISIBLE);
			}
			
		}
		return convertView;
	}

	private final class ViewHolder {
		private TextView destination;
		private TextView rangePrice;
		private TextView departDate;
		private TextView type;
		private ImageView background;
		private ImageView isRead;
	}
}
