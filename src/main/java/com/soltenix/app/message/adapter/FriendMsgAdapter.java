/*
 * Renders a chat history of TextMessageBean items as left or right bubbles, picked by each bean's
 * message type. getItemViewType and getViewTypeCount report the two kinds, so the list only hands
 * back a recycled view of the same kind and the HolderView built for that layout stays valid.
 * getView parses the bean's content as MessageBody JSON, loads the sender avatar, wires avatar
 * clicks to profile screens, and fills either a text bubble or a product card depending on the
 * body type. Content that fails the JSON checks leaves the row's views untouched.
 */
package com.soltenix.app.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.ULApplication;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.message.bean.TextMessageBean;
import com.soltenix.app.message.view.ImageTextBody;
import com.soltenix.app.message.view.MessageBody;
import com.soltenix.app.person.activity.MyPlannerDetailActivity;
import com.soltenix.app.person.activity.PersonDetailActivity;
import com.soltenix.app.product.activity.ProductDetailActivity;
import com.soltenix.app.product.activity.SaleProductDetailActivity;
import com.soltenix.app.utils.JsonUtils;
import com.soltenix.member.entity.TerminalMember;

import java.util.ArrayList;

public class FriendMsgAdapter extends BaseAdapter {

	/**
	 * Backing list read by position in every callback, so it has to be non-null before the adapter
	 * is used.
	 */
	ArrayList<TextMessageBean> list;
	Context con;
	private LayoutInflater mInflater;

	public FriendMsgAdapter(Context con, ArrayList<TextMessageBean> list) {
		this.con = con;
		this.list = list;
		mInflater = LayoutInflater.from(con);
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
	public int getItemViewType(int position) {
		// A true message type marks a message received from the other side and maps to view type
		// 0, matching the left layout that getView inflates for it.
		TextMessageBean entity = list.get(position);
		if (entity.getMsgType()) {
			return IMsgViewType.IMVT_COM_MSG;
		} else {
			return IMsgViewType.IMVT_TO_MSG;
		}

	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns, here 0 and 1.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		final TextMessageBean bean = list.get(position);
		final boolean isComMsg = bean.getMsgType();
		if (convertView == null) {
			if (isComMsg) {
				// Inflated with no parent, so layout_ attributes on the layout's root element are
				// not applied.
				convertView = mInflater.inflate(R.layout.friend_item_msg_left,
						null);
			} else {
				convertView = mInflater.inflate(R.layout.friend_item_msg_right,
						null);
			}

			holder = new HolderView();
			holder.text_info = (TextView) convertView
					.findViewById(R.id.msg_textinfo);
			holder.image = (RoundedImageView) convertView
					.findViewById(R.id.msg_user_image);
			holder.imagetext = (LinearLayout) convertView
					.findViewById(R.id.imagetext);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.context = (TextView) convertView.findViewById(R.id.context);
			holder.imageProduct = (ImageView) convertView
					.findViewById(R.id.image);
			holder.isComMsg = isComMsg;
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// Null content, the literal text "null" and content that JsonUtils.isGoodJson rejects all
		// skip the binding below, so the row's views are not updated for such a bean.
		if (bean.getContent() != null && !"null".equals(bean.getContent())&&JsonUtils.isGoodJson(bean.getContent())) {
			MessageBody messageBody = JSON.parseObject(bean.getContent(),
					MessageBody.class);

			// One BitmapUtils is created per bound row and serves both the avatar and the product
			// image.
			final BitmapUtils bitmapUtils = new BitmapUtils(con);
			bitmapUtils.display(holder.image, messageBody.getFromImage());
			holder.image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Read when the click happens, so it uses whatever person ULApplication holds
					// at that moment rather than at bind time.
					TerminalMember member = ULApplication.mInstance
							.getPerson();
					if (isComMsg) {// 跳入看该用户
						// Incoming messages whose J_id is "1000" do nothing on click; a J_id equal
						// to the member's default service provider opens the planner screen with
						// no extras, and any other opens that sender's detail by fromId.
						if (!"1000".equals(bean.getJ_id())) {
							if (bean.getJ_id().equals(member.getDefaultServiceProvider())) {
								// Any open instance is finished first, so the new screen replaces
								// it instead of stacking a second copy.
								if (MyPlannerDetailActivity.mInstace != null) {
									MyPlannerDetailActivity.mInstace.finish();
								}
								Intent in = new Intent(con,MyPlannerDetailActivity.class);
								con.startActivity(in);
							} else {
								if (PersonDetailActivity.mInstace != null) {
									PersonDetailActivity.mInstace.finish();
								}
								Intent intent = new Intent(con,PersonDetailActivity.class);
								intent.putExtra("personId", bean.getFromId());
								con.startActivity(intent);
							}
						}
					} else {// 自己的页面
						// Own messages open the current member's detail, keyed by memberId.
						if (PersonDetailActivity.mInstace != null) {
							PersonDetailActivity.mInstace.finish();
						}
						Intent intent = new Intent(con, PersonDetailActivity.class);
						intent.putExtra("personId", member.getMemberId());
						con.startActivity(intent);
					}

				}
			});

			// Type "0" is plain text, where only phone numbers become links.
			if ("0".equals(messageBody.getType())) {
				holder.imagetext.setVisibility(View.GONE);
				holder.text_info.setVisibility(View.VISIBLE);
				holder.text_info.setAutoLinkMask(Linkify.PHONE_NUMBERS);
				holder.text_info.setText(messageBody.getBodyContent());
				holder.text_info.setMovementMethod(LinkMovementMethod
						.getInstance());
			} else if ("1".equals(messageBody.getType())) {
				// 产品
				holder.text_info.setVisibility(View.GONE);
				holder.imagetext.setVisibility(View.VISIBLE);
				// For card types the body content is itself JSON, parsed a second time into an
				// ImageTextBody.
				final ImageTextBody imageTextBody = JSON.parseObject(
						messageBody.getBodyContent(), ImageTextBody.class);
				holder.title.setText(imageTextBody.getTitle());
				holder.context.setText(imageTextBody.getContent());
				bitmapUtils.display(holder.imageProduct,
						imageTextBody.getImage());
				holder.imagetext.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (ProductDetailActivity.mInastance != null) {
							ProductDetailActivity.mInastance.finish();
						}
						Intent intent = new Intent(con,
								ProductDetailActivity.class);
						// Type "1" passes the body id as "ProductId" to the product screen, while
						// type "2" passes it as "ProductNo" to the sale product screen.
						intent.putExtra("ProductId", imageTextBody.getId());
						con.startActivity(intent);
					}
				});

			} else if ("2".equals(messageBody.getType())) {
				// 促销产品
				holder.text_info.setVisibility(View.GONE);
				holder.imagetext.setVisibility(View.VISIBLE);
				final ImageTextBody imageTextBody = JSON.parseObject(
						messageBody.getBodyContent(), ImageTextBody.class);
				holder.title.setText(imageTextBody.getTitle());
				holder.context.setText(imageTextBody.getContent());
				bitmapUtils.display(holder.imageProduct,
						imageTextBody.getImage());
				holder.imagetext.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (SaleProductDetailActivity.mInastance != null) {
							SaleProductDetailActivity.mInastance.finish();
						}
						Intent intent = new Intent(con,
								SaleProductDetailActivity.class);
						intent.putExtra("ProductNo", imageTextBody.getId());
						con.startActivity(intent);
					}
				});

			} else {
				// Any other type, a null type included, is shown as text with every link kind
				// enabled.
				holder.imagetext.setVisibility(View.GONE);
				holder.text_info.setVisibility(View.VISIBLE);
				holder.text_info.setAutoLinkMask(Linkify.ALL);
				holder.text_info.setText(messageBody.getBodyContent());
				holder.text_info.setMovementMethod(LinkMovementMethod
						.getInstance());
			}
		}

		return convertView;
	}

	private static class HolderView {
		private TextView text_info;
		private RoundedImageView image;
		private LinearLayout imagetext;
		private ImageView imageProduct;
		private TextView title;
		private TextView context;
		/**
		 * Records which bubble side the holder's layout was inflated for.
		 */
		private boolean isComMsg = true;
	}

	public interface IMsgViewType {
		int IMVT_COM_MSG = 0;// 收到对方的消息
		int IMVT_TO_MSG = 1;// 自己发送出去的消息
	}

}
