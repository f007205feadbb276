package com.soltenix.app.message.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soltenix.app.R;
import com.soltenix.app.ULApplication;
import com.soltenix.app.core.fragment.ULBaseFragment;
import com.soltenix.app.message.activity.FriendMsgActivity;
import com.soltenix.app.message.activity.SecretaryActivity;
import com.soltenix.app.message.adapter.AttentionAdapter;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.bean.TextMessageBean;
import com.soltenix.app.message.bean.UserLogBean;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.message.view.PraiseEntity;
import com.soltenix.app.secret.activity.FeelingDetailActivity;
import com.soltenix.member.entity.TerminalMember;

import java.util.ArrayList;
import java.util.List;

/**
 * [消息] 会话列表（表userlog）和关注的秘密（表attention）
 */
public class MainMessageFragment2 extends ULBaseFragment {
	private ListView friendList;
	private ListView attentionList;
	private AttentionAdapter attentionAdapter;

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_message_main;
	}

	@Override
	public void buildView(View view) {
		friendList = (ListView) view.findViewById(R.id.message_friend_list);
		attentionList = (ListView) view.findViewById(R.id.message_attention_list);
		friendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openChat(ULApplication.mInstance.getMsglist().get(position));
			}
		});
		attentionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PraiseEntity praiseEntity = attentionAdapter.getAdapterItems().get(position);
				Intent intent = new Intent(getActivity(), FeelingDetailActivity.class);
				intent.putExtra("feelingId", praiseEntity.getFeelingId());
				startActivity(intent);
			}
		});
	}

	@Override
	public void initData() {
		friendList.setAdapter(ULApplication.mInstance.getMsgadapter());
	}

	@Override
	public void onResume() {
		super.onResume();
		loadData();
		// 收到新消息时刷新列表
		ULApplication.mInstance.setOnXmppMsgListener(new ULApplication.XmppMsgListener() {
			@Override
			public void getMsgMessage(TextMessageBean msg) {
				loadData();
			}
		});
	}

	/**
	 * 从数据库读取当前会员的会话和关注；未登录时两个列表为空
	 */
	private void loadData() {
		if (getActivity() == null) {
			return;
		}
		ArrayList<UserLogBean> msglist = ULApplication.mInstance.getMsglist();
		msglist.clear();
		List<PraiseEntity> attentions = new ArrayList<PraiseEntity>();
		TerminalMember person = getPerson();
		if (person != null) {
			// 聊天界面按 AllInfo.username 查询 user_main
			AllInfo.username = person.getMemberAccount();
			DatabaseDo data = new DatabaseDo(getActivity(), 1);
			Cursor c = data.rawQuery("select * from userlog where user_main=? order by msg_time desc", new String[] { AllInfo.username });
			while (c.moveToNext()) {
				UserLogBean bean = new UserLogBean();
				bean.setUserName(c.getString(c.getColumnIndex("user_name")));
				bean.setNickName(c.getString(c.getColumnIndex("user_nickname")));
				bean.setIcon(c.getString(c.getColumnIndex("user_icon")));
				bean.setUserinfo(c.getString(c.getColumnIndex("msg_info")));
				bean.setMsg_mun(c.getInt(c.getColumnIndex("msg_num")));
				bean.setTime(c.getString(c.getColumnIndex("msg_time")));
				bean.setIsPlanner(c.getString(c.getColumnIndex("is_planner")));
				msglist.add(bean);
			}
			Cursor a = data.rawQuery("select * from attention where memberId=? order by date desc", new String[] { person.getMemberId() });
			while (a.moveToNext()) {
				PraiseEntity praiseEntity = new PraiseEntity();
				praiseEntity.setId(a.getInt(a.getColumnIndex("id")));
				praiseEntity.setContext(a.getString(a.getColumnIndex("context")));
				praiseEntity.setFeelingId(a.getString(a.getColumnIndex("feelingId")));
				praiseEntity.setMemberId(a.getString(a.getColumnIndex("memberId")));
				praiseEntity.setFeelingLocation(a.getString(a.getColumnIndex("feelingLocation")));
				praiseEntity.setFeelingCity(a.getString(a.getColumnIndex("feelingCity")));
				praiseEntity.setFeelingNum(a.getInt(a.getColumnIndex("feelingNum")));
				praiseEntity.setIsMyself(a.getString(a.getColumnIndex("isMyself")));
				praiseEntity.setDate(a.getString(a.getColumnIndex("date")));
				attentions.add(praiseEntity);
			}
			c.close();
			a.close();
			data.closeDataBase();
		}
		ULApplication.mInstance.getMsgadapter().notifyDataSetChanged();
		attentionAdapter = new AttentionAdapter(getActivity(), attentions);
		attentionList.setAdapter(attentionAdapter);
	}

	/**
	 * 打开聊天（聊天界面清零未读数）：规划师的会话（is_planner 为 Y）进 SecretaryActivity，其余进 FriendMsgActivity
	 */
	private void openChat(UserLogBean bean) {
		Intent intent;
		if ("Y".equals(bean.getIsPlanner())) {
			if (SecretaryActivity.mInstance != null) {
				SecretaryActivity.mInstance.finish();
			}
			intent = new Intent(getActivity(), SecretaryActivity.class);
			intent.putExtra("name", bean.getUserName() + "@www.apphub.example");
			intent.putExtra("planner", "1");
		} else {
			if (FriendMsgActivity.mInstance != null) {
				FriendMsgActivity.mInstance.finish();
			}
			intent = new Intent(getActivity(), FriendMsgActivity.class);
			intent.putExtra("name", bean.getUserName() + "@im-server.example");
		}
		intent.putExtra("nickName", bean.getNickName());
		intent.putExtra("memberHeader", bean.getIcon());
		startActivity(intent);
	}
}
