/*
 * Binds UserLogBean entries into friend_sun_item rows showing an avatar, nick name, unread count
 * badge, a time formatted by UleeStrUtil.friendly_time and a text preview parsed from the bean's
 * userinfo JSON. Views are looked up once per inflated row and kept in a ViewHolder tag for reuse.
 */
package com.soltenix.app.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.message.bean.UserLogBean;
import com.soltenix.app.message.view.MessageBody;
import com.soltenix.app.utils.JsonUtils;
import com.soltenix.app.utils.UleeStrUtil;

import java.util.ArrayList;

public class FriendNowAdapter extends BaseAdapter {

	ArrayList<UserLogBean> list;
	Context con;

	public FriendNowAdapter(Context con, ArrayList<UserLogBean> list) {
		this.con = con;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			// Inflated with no parent, so layout_ attributes on the root of friend_sun_item are
			// not applied.
			view = LayoutInflater.from(con)
					.inflate(R.layout.friend_sun_item, null);

			holder.iv = (RoundedImageView) view
					.findViewById(R.id.msg_user_image);
			holder.name = (TextView) view.findViewById(R.id.sun_name);
			holder.info = (TextView) view.findViewById(R.id.sun_info);
			holder.msgnum = (TextView) view
					.findViewById(R.id.friend_sun_item_msg_num);
			holder.msgTime = (TextView) view
					.findViewById(R.id.friend_sun_item_msg_time);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		UserLogBean bean = list.get(position);
		// 1 to 98 show as the number, 99 or more as "99+", and zero or below hides the badge; e.g.
		// 150 shows "99+".
		if (bean.getMsg_mun() > 0 && bean.getMsg_mun() < 99) {
			holder.msgnum.setText(bean.getMsg_mun() + "");
			holder.msgnum.setVisibility(View.VISIBLE);
		} else if (bean.getMsg_mun() >= 99) {
			holder.msgnum.setText("99+");
			holder.msgnum.setVisibility(View.VISIBLE);
		} else {
			// The text is cleared as well as hidden, so a recycled row carries no old count.
			holder.msgnum.setText("");
			holder.msgnum.setVisibility(View.GONE);
		}

		holder.name.setText(bean.getNickName());
		// A new BitmapUtils is made on every bind, and the avatar source comes straight from
		// getIcon.
		BitmapUtils bitmapUtils = new BitmapUtils(con);
		bitmapUtils.display(holder.iv, bean.getIcon());
		holder.msgTime.setText(UleeStrUtil.friendly_time(bean.getTime()));
		String info = bean.getUserinfo();
		// The preview is set only when info is non-null, is not the text "null", and is not
		// flagged by isBadJson, else cleared. Only the parsed body content is displayed.
		if (info != null && !"null".equals(info) && !JsonUtils.isBadJson(info)) {
			MessageBody body = JSON.parseObject(info, MessageBody.class);
			holder.info.setText(body.getBodyContent());
			holder.info.setVisibility(View.VISIBLE);
		} else {
			// Clearing matters because the view may come from a row that had a preview; visibility
			// is left as it was.
			holder.info.setText("");
		}

		return view;
	}

	private static class ViewHolder {
		private TextView info;
		private TextView name;
		private TextView msgnum;
		private TextView msgTime;
		private RoundedImageView iv;
	}
}
