/*
 * Binds a list of FeelingMessage comments to list rows, reusing inflated rows through a ViewHolder
 * stored as the row's tag. Each row shows a floor number, nickname, relative time, content and
 * avatar. Tapping a row's reply icon writes an "@nickname:" prefix into the static
 * feelingCommentContext field of FeelingDetailActivity, so that field must already be set when the
 * tap happens.
 */
package com.soltenix.app.secret.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.core.adapter.ULBaseAdapter;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.secret.activity.FeelingDetailActivity;
import com.soltenix.app.utils.UleeStrUtil;
import com.soltenix.feeling.entity.FeelingMessage;

import java.text.SimpleDateFormat;
import java.util.List;

public class FeelingCommentAdapter extends ULBaseAdapter<FeelingMessage> {

	public FeelingCommentAdapter(Context context, List<FeelingMessage> adapterItem) {
		super(context, adapterItem);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This holder is only kept for a new row; for a recycled row it is replaced by the one
		// read from the tag.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_for_feeling_comment, parent, false);
			viewHolder.service_prvider_header = (RoundedImageView) convertView.findViewById(R.id.service_prvider_header);// 头像
			viewHolder.nick_name = (TextView) convertView.findViewById(R.id.nick_name);// 昵称
			viewHolder.comment_time = (TextView) convertView.findViewById(R.id.comment_time);// 评论时间
			viewHolder.comment_context = (TextView) convertView.findViewById(R.id.comment_context);// 评论内容
			viewHolder.comment = (ImageView) convertView.findViewById(R.id.comment);
			viewHolder.comment_ceng = (TextView) convertView.findViewById(R.id.comment_ceng);
			convertView.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) convertView.getTag();

		}

		if (adapterItems != null) {
			final FeelingMessage feelingMessage = adapterItems.get(position);
			// The floor label is 1-based: position 0 shows "1楼 . ".
			viewHolder.comment_ceng.setText(position + 1 +"楼 . ");
			viewHolder.nick_name.setText(feelingMessage.getNickName());
			// The created time is formatted as yy-MM-dd HH:mm, and that string is what
			// friendly_time converts into a relative time.
			SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm");
			viewHolder.comment_time.setText(UleeStrUtil.friendly_time(sdf.format(feelingMessage.getCreatedTime())));
			viewHolder.comment_context.setText(feelingMessage.getMessageContent());
			// The listener captures this position's message, so a recycled row gets a fresh
			// listener pointing at its current item.
			viewHolder.comment.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					FeelingDetailActivity.feelingCommentContext.setText("@"+feelingMessage.getNickName()+":");
				}
			});
			// A new BitmapUtils is made on every bind to load the member's head image into the
			// rounded avatar.
			BitmapUtils bitmapUtils = new BitmapUtils(context);
			bitmapUtils.display(viewHolder.service_prvider_header, feelingMessage.getMemberHead());
		}

		return convertView;
	}

	// convertView下的内部类，用于缓存 View 实现ViewHolder 效果
	private static class ViewHolder {
		private RoundedImageView service_prvider_header;
		private TextView nick_name;
		private TextView comment_time;
		private TextView comment_context;
		private ImageView comment;
		private TextView comment_ceng;
	}
}
