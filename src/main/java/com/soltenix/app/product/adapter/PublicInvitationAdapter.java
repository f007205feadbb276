/*
 * Binds public invitations to list rows that show the poster's head image, nickname, invitation
 * type, start date, content and two counts. The constructor hands the Vector to the base adapter
 * and also keeps it in items, so adapterItems and items refer to the same list. getView checks one
 * and reads rows from the other. A row is inflated once, its child views are cached in a
 * LaunchViewHolder set as the tag, and each call refills them from the invitation at that
 * position.
 */
package com.soltenix.app.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.core.adapter.ULBaseAdapter;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.invitation.entity.PublicInvitation;

import java.util.Vector;

public class PublicInvitationAdapter extends ULBaseAdapter<PublicInvitation> {
	
	/**
	 * Same Vector reference given to the base adapter; getView reads each row's invitation from
	 * here.
	 */
	Vector<PublicInvitation> items;
	public PublicInvitationAdapter(Context context,
			Vector<PublicInvitation> items) {
		super(context, items);
		this.items = items;
		// Prints the whole list to standard output each time an adapter is built.
		System.out.println(items);
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LaunchViewHolder holder=new LaunchViewHolder();
		if(convertView==null){
			// Inflated with no parent, so the root element's layout parameters from the XML are
			// not resolved against the list view.
			convertView=layoutInflater.inflate(R.layout.listitem_food,null);
			holder.tx_type=(TextView) convertView.findViewById(R.id.tx_type);
			holder.head=(RoundedImageView) convertView.findViewById(R.id.head);
			holder.nickname=(TextView) convertView.findViewById(R.id.nickname);
			holder.invitationtime=(TextView) convertView.findViewById(R.id.invitationtime);
			holder.parter_num=(TextView) convertView.findViewById(R.id.parter_num);
			holder.hot_num=(TextView) convertView.findViewById(R.id.hot_num);
			holder.invitationcontext=(TextView) convertView.findViewById(R.id.invitationcontext);
			holder.photos=(LinearLayout) convertView.findViewById(R.id.photos);
			holder.photoone=(ImageView) convertView.findViewById(R.id.photoone);
			holder.phototwo=(ImageView) convertView.findViewById(R.id.phototwo);
			holder.photothree=(ImageView) convertView.findViewById(R.id.photothree);
			convertView.setTag(holder);
		}else{
			holder=(LaunchViewHolder) convertView.getTag();
		}
		
		if(adapterItems!=null){
			BitmapUtils bitmapUtils = new BitmapUtils(context);	
			PublicInvitation hots=items.get(position);	

			// The photo strip is hidden on every bind, so recycled rows never keep a strip shown
			// for an earlier item.
			holder.photos.setVisibility(View.GONE);
			// Nickname and start date get fixed label prefixes; type, content and both counts are
			// shown as returned.
			holder.nickname.setText("昵称:" + hots.getNickName());
			holder.tx_type.setText(hots.getInvitationType());
			holder.invitationtime.setText("约会时间:" + hots.getStartDate());
			holder.invitationcontext.setText(hots.getInvitationContent());
			holder.parter_num.setText(hots.getParterNum());
			holder.hot_num.setText(hots.getHotNum());
			// Only the head image is loaded into the row.
			bitmapUtils.display(holder.head, hots.getMemberHead());
			hots.getBackgroundImage();
		}
		return convertView;
	}
	
	private class  LaunchViewHolder {		
		private RoundedImageView head;//头像
		private TextView nickname;// 昵称
		private TextView tx_type;
		private TextView invitationtime;// 约会时间
		private TextView parter_num;
		private TextView hot_num;
		private TextView invitationcontext;
		private LinearLayout photos;
		private ImageView photoone;
		private ImageView phototwo; 
		private ImageView photothree;
		
	}

}
