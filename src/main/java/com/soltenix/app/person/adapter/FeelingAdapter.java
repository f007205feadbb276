/*
 * Renders each FeelingMaster in the inherited item list as a row showing nickname, content, a
 * friendly posting time and the poster's head image. getView inflates the row only when no
 * recycled view is given and keeps its child views in a ViewHolder tag. It then fills them from
 * the item at the position.
 */
package com.soltenix.app.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.core.adapter.ULBaseAdapter;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.utils.UleeStrUtil;
import com.soltenix.feeling.entity.FeelingMaster;

import java.text.SimpleDateFormat;
import java.util.List;

public class FeelingAdapter extends ULBaseAdapter<FeelingMaster> {
	public FeelingAdapter(Context context, List<FeelingMaster> adapterItems) {
		super(context, adapterItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The fresh holder is only kept for a newly inflated row; a recycled row swaps it for the
		// holder saved in its tag.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_for_myfeeling_list, parent,false);
			viewHolder.background = (RoundedImageView) convertView.findViewById(R.id.comment_header);
			viewHolder.comment_date = (TextView) convertView.findViewById(R.id.comment_date);
			viewHolder.comment_nickname = (TextView) convertView.findViewById(R.id.comment_nickname);
			viewHolder.comment_context = (TextView) convertView.findViewById(R.id.comment_context);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (adapterItems != null) {
			FeelingMaster feelingMaster = adapterItems.get(position);
			viewHolder.comment_nickname.setText(feelingMaster.getNickName());
			viewHolder.comment_context.setText(feelingMaster.getContent());
			// The creation time is first formatted as yy-MM-dd HH:mm, and that string is what
			// UleeStrUtil.friendly_time turns into the shown text.
			SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm");
			viewHolder.comment_date.setText(UleeStrUtil.friendly_time(sdf.format(feelingMaster.getCrertedTime())));
			BitmapUtils bitmapUtils = new BitmapUtils(context);
			bitmapUtils.display(viewHolder.background,feelingMaster.getMemberHead());
		}
		return convertView;
	}

	private static class ViewHolder {
		private RoundedImageView background;
		private TextView comment_date;
		private TextView comment_nickname;
		private TextView comment_context;
	}
}
