/*
 * Binds FeelingMasterLike items to list rows, inflating a new row on every call instead of reusing
 * convertView. Each row shows city, spot, content, comment and like counts, a lock icon chosen
 * from isLock, and a background taken from the first image URL in a JSON string, or a random color
 * when there is none. An unliked item gets a click handler only while the network is available. A
 * tap by a logged-in member updates the item and the row at once and then posts the like in the
 * background through SerectPriaseAsyncTask; with no member, the tap opens LoginActivity instead.
 */
package com.soltenix.app.secret.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.ULApplication;
import com.soltenix.app.core.adapter.ULBaseAdapter;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.secret.mode.SerectProcess;
import com.soltenix.app.secret.view.ImageUrl;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.feeling.entity.FeelingMasterLike;
import com.soltenix.feeling.scheme.UpdateFeelingScheme;
import com.soltenix.member.entity.TerminalMember;

import java.util.List;
import java.util.Random;

/**
 * 
 * 往事列表Adapter
 * 
 * 
 */
public class FeelingListAdapter extends ULBaseAdapter<FeelingMasterLike> {

	public FeelingListAdapter(Context context, List<FeelingMasterLike> adapterItem) {
		super(context, adapterItem);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Declared final because the click listener captures it to update this same row after a
		// tap.
		final ViewHolder viewHolder = new ViewHolder();
		View view = layoutInflater.inflate(R.layout.list_for_feeling_list, parent, false);
		viewHolder.background = (ImageView) view.findViewById(R.id.background);//背景图片
		viewHolder.feelingCity = (TextView) view.findViewById(R.id.feeling_city);//城市
		viewHolder.feelingLocation = (TextView) view.findViewById(R.id.feeling_location);//地名
		viewHolder.feelingContext = (TextView) view.findViewById(R.id.feeling_context);//往事内容
		viewHolder.feelingIslock = (LinearLayout) view.findViewById(R.id.feeling_islock);//锁布局
		viewHolder.feelingComment = (LinearLayout) view.findViewById(R.id.feeling_comment);//评论布局
		viewHolder.feelingPraise = (LinearLayout) view.findViewById(R.id.feeling_praise);//点赞布局
		viewHolder.feelingCommentNum = (TextView) view.findViewById(R.id.feeling_comment_num);//评论数
		viewHolder.feelingPraiseNum = (TextView) view.findViewById(R.id.feeling_praise_num);//点赞数
		viewHolder.feelingIslockImg = (ImageView) view.findViewById(R.id.feeling_islock_img);//锁图片
		viewHolder.feelingIslockTxt = (TextView) view.findViewById(R.id.feeling_islock_txt);//锁文字
		viewHolder.mengceng = (ImageView) view.findViewById(R.id.mengceng);
		viewHolder.feelingPraiseImg = (ImageView) view.findViewById(R.id.feeling_praise_img);
		// The tag is set, but this method never reads it back, since every call inflates a new
		// row.
		view.setTag(viewHolder);

		if (adapterItems != null) {
			final FeelingMasterLike feelingMaster = adapterItems.get(position);
			viewHolder.feelingCity.setText("往事地:"+feelingMaster.getCity()+"—");
			viewHolder.feelingLocation.setText(feelingMaster.getFeelingSpot());
			viewHolder.feelingContext.setText(feelingMaster.getContent());
			viewHolder.feelingCommentNum.setText(feelingMaster.getMessageNum()+"");
			viewHolder.feelingPraiseNum.setText(feelingMaster.getLikeNum()+"");
			// Only the exact value "Y" counts as locked; null or any other value shows the
			// unlocked icon and text.
			if ("Y".equals(feelingMaster.getIsLock())) {
				viewHolder.feelingIslockImg.setBackgroundResource(R.drawable.yes_lock_14);
				viewHolder.feelingIslockTxt.setText("加锁");
			}else{
				viewHolder.feelingIslockImg.setBackgroundResource(R.drawable.no_lock_25);
				viewHolder.feelingIslockTxt.setText("无锁");
			}
			// 设置蒙层
			viewHolder.mengceng.getBackground().setAlpha(150);// 0~255透明度值
			viewHolder.mengceng.invalidate();
			
			String feelingImage = feelingMaster.getFeelingImage();
			// Null and empty both fall through to a random color; otherwise the JSON must parse
			// into an ImageUrl whose images list has at least one entry, and only the first is
			// shown.
			if (feelingImage!=null && !"".equals(feelingImage)) {
				ImageUrl imageUrl = JSON.parseObject(feelingImage, ImageUrl.class);
				BitmapUtils bitmapUtils = new BitmapUtils(context);
				bitmapUtils.display(viewHolder.background, imageUrl.getImages().get(0));// 加载图片;
			}else{
				Random rnd = new Random();
                // Each channel is 80 + nextInt(140), so it lies between 80 and 219; the color is
                // drawn again on every bind, so a row can change color when it is redrawn.
                viewHolder.background.setBackgroundColor(Color.rgb(80 + rnd.nextInt(140), 80 + rnd.nextInt(140), 80 + rnd.nextInt(140)));
			}
			
			// Any non-null likeStatus counts as liked; a tap stores the member id there, so the
			// row stays disabled when it is bound again.
			if (feelingMaster.getLikeStatus()!=null) {//判断是否已经点过赞，点过则不可再点
				viewHolder.feelingPraise.setClickable(false);
				viewHolder.feelingPraiseImg.setBackgroundResource(R.drawable.praise_27);
				viewHolder.feelingPraiseNum.setTextColor(Color.rgb(255, 156, 76));
			}else{
				viewHolder.feelingPraise.setClickable(true);
				viewHolder.feelingPraiseImg.setBackgroundResource(R.drawable.praise_19);
				// With no network the row is marked clickable but gets no listener, so a tap does
				// nothing.
				if (UleeAppUtil.isNetworkAvailable(context)) {
					viewHolder.feelingPraise.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ULApplication application = ULApplication.mInstance;
							TerminalMember person = application.getPerson();
							if (person != null) {
								// The item and the row are updated before the request is sent, so
								// the new count shows at once whatever the server replies.
								feelingMaster.setLikeNum(feelingMaster.getLikeNum()+1);
								feelingMaster.setLikeStatus(person.getMemberId());
								viewHolder.feelingPraiseNum.setText(feelingMaster.getLikeNum()+""); // 点赞数
								viewHolder.feelingPraiseImg.setBackgroundResource(R.drawable.praise_27);
								viewHolder.feelingPraise.setClickable(false);
								viewHolder.feelingPraiseNum.setTextColor(Color.rgb(255, 156, 76));
								SerectPriaseAsyncTask praiseTask = new SerectPriaseAsyncTask();
								// params[0] is the feeling's sn and params[1] the member id,
								// matching the indexes read in doInBackground.
								praiseTask.execute(feelingMaster.getSn(),person.getMemberId());
							}else{
								Intent intent = new Intent(context, LoginActivity.class);
								context.startActivity(intent);
							}
						}
					});
				}
				
			}

		}

		return view;
	}

	// convertView下的内部类，用于缓存 View 实现ViewHolder 效果
		private static class ViewHolder {
			private ImageView background;  // 背景
			private TextView feelingCity; // 城市
			private TextView feelingLocation; // 地名
			private TextView feelingContext; // 往事内容
			private LinearLayout feelingIslock; // 是否加锁
			private LinearLayout feelingComment;  //  评论
			private LinearLayout feelingPraise;  // 点赞
			private TextView feelingCommentNum; // 评论数
			private TextView feelingPraiseNum; // 点赞数
			private ImageView feelingIslockImg;
			private TextView feelingIslockTxt;
			private ImageView mengceng; // 蒙层
			private ImageView feelingPraiseImg;  // 点赞图片
		}
		
		
		 // 提交点赞
		private class SerectPriaseAsyncTask extends AsyncTask<String, Object, String> {
			@Override
			protected String doInBackground(String... params) {
				ServiceElement serviceElement = new ServiceElement();
				serviceElement.setMethodName("update");
				serviceElement.setNameSpace("http://feeling.example/feeling/api/android");
				serviceElement.setSchemeName("updateFeelingScheme");
				serviceElement.setServiceUrl("http://feeling.example:9990/feeling-api/FeelingAPI/AndroidFeelingManager");
				UpdateFeelingScheme feelingScheme = new UpdateFeelingScheme();
				feelingScheme.setFeelingId(params[0]);
				// The like count is always sent as the string "1", whatever the local count now
				// shows.
				feelingScheme.setLikeNum("1");
				feelingScheme.setMemberId(params[1]);
				SerectProcess serectProcess = new SerectProcess();
				String requestResult = serectProcess.createPriase(serviceElement,feelingScheme);
				return requestResult;
			}

			@Override
			protected void onPostExecute(String result) {
			}
		}
}
