/*
 * Renders each PlannerComment as a row with the commenter's nickname, comment text, timestamp and
 * head image, and makes the head image open that commenter's detail screen. Rows are created and
 * recycled through a ViewHolder kept in the view tag.
 */
package com.soltenix.app.person.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.core.adapter.ULBaseAdapter;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.person.activity.PersonDetailActivity;
import com.soltenix.travelplanner.entity.PlannerComment;

import java.text.SimpleDateFormat;
import java.util.List;

public class ServiceProviderCommentAdapter extends ULBaseAdapter<PlannerComment> {
	public ServiceProviderCommentAdapter(Context context, List<PlannerComment> adapterItems) {
		super(context, adapterItems);
	}

	/**
	 * Silences the lint warning raised for a SimpleDateFormat built without an explicit Locale.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_for_service_provider_comment, parent, false);
			viewHolder.commentHeader = (RoundedImageView) convertView.findViewById(R.id.comment_header);
			viewHolder.commentNickname = (TextView) convertView.findViewById(R.id.comment_nickname);
			viewHolder.commentContext = (TextView) convertView.findViewById(R.id.comment_context);
			viewHolder.commentDate = (TextView) convertView.findViewById(R.id.comment_date);
			viewHolder.lines = (View) convertView.findViewById(R.id.lines);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (adapterItems != null) {
			// Final so the click listener below can capture it; each bind installs a new listener,
			// replacing the one a recycled row held for its earlier comment.
			final PlannerComment plannerComment = adapterItems.get(position);
			viewHolder.commentNickname.setText(plannerComment.getCommentator());
			viewHolder.commentContext.setText(plannerComment.getCommentContent());
			SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd  HH:mm");
			viewHolder.commentDate.setText(sdf.format(plannerComment.getCommentTime()));
			BitmapUtils bitmapUtils = new BitmapUtils(context);
			bitmapUtils.display(viewHolder.commentHeader, plannerComment.getCommentatorHeadImage());
			
			viewHolder.commentHeader.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,PersonDetailActivity.class);
					// The commenter id travels under the personId key, the same key
					// PersonIndexFragment uses when it opens PersonDetailActivity for the current
					// member.
					intent.putExtra("personId", plannerComment.getCommentatorId());
					context.startActivity(intent);
				}
			});
			
		}

		return convertView;
	}

	final class ViewHolder {
		public RoundedImageView commentHeader;
		public TextView commentDate;
		public TextView commentNickname;
		public TextView commentContext;
		public View lines;
	}
}
