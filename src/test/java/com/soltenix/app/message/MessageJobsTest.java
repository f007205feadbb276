package com.soltenix.app.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenix.app.AppTestBase;
import com.soltenix.app.R;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.message.activity.SecretaryActivity;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.secret.activity.FeelingDetailActivity;
import com.soltenix.member.entity.TerminalMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageJobsTest extends AppTestBase {

	/** M1: the messages tab lists the conversations and the followed posts and opens them. */
	@Test
	public void messagesTabListsConversationsAndFollowedPosts() {
		TerminalMember me = loginAs("13800000003", "123456");
		HashMap<String, Object> row = new HashMap<String, Object>();
		row.put("user_main", me.getMemberAccount());
		row.put("user_name", "planner003");
		row.put("user_nickname", "张小雨");
		row.put("user_icon", "http://images.tripco.example:9080/UploadFiles/Head/planner003.png");
		row.put("msg_info", "{\"bodyContent\":\"去云南吗？\",\"fromId\":\"planner003\",\"type\":\"0\"}");
		row.put("msg_num", 3);
		row.put("is_planner", "Y");
		insert("userlog", row);
		HashMap<String, Object> post = new HashMap<String, Object>();
		post.put("context", "雨中的洱海");
		post.put("memberId", me.getMemberId());
		post.put("feelingId", "f2001");
		post.put("feelingLocation", "洱海");
		post.put("feelingCity", "大理");
		post.put("feelingNum", 2);
		post.put("isMyself", "N");
		insert("attention", post);

		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.main_message);
		waitFor("the conversation row", new Callable<Boolean>() {
			public Boolean call() {
				ListView friends = (ListView) main.findViewById(R.id.message_friend_list);
				System.out.println("DBG " + friends + " " + (friends == null ? "" : friends.getAdapter() + " " + (friends.getAdapter() == null ? -1 : friends.getAdapter().getCount()) + " h=" + friends.getHeight() + " c=" + friends.getChildCount()));
				return friends != null && friends.getChildCount() == 1;
			}
		});
		ListView friends = (ListView) main.findViewById(R.id.message_friend_list);
		View friendRow = friends.getChildAt(0);
		assertEquals("张小雨", text(friendRow, R.id.sun_name));
		assertEquals("去云南吗？", text(friendRow, R.id.sun_info));
		assertEquals("3", text(friendRow, R.id.friend_sun_item_msg_num));
		ListView posts = (ListView) main.findViewById(R.id.message_attention_list);
		View postRow = posts.getChildAt(0);
		assertEquals("雨中的洱海", text(postRow, R.id.context));
		assertEquals("2", text(postRow, R.id.attention_num));

		friends.performItemClick(friendRow, 0, 0);
		Intent chat = shadowOf(main).getNextStartedActivity();
		assertEquals(SecretaryActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("planner003", chat.getStringExtra("name").split("@")[0]);
		assertEquals("1", chat.getStringExtra("planner"));
		assertEquals(0, count("select msg_num from userlog where user_name='planner003'"));

		posts.performItemClick(postRow, 0, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(FeelingDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("f2001", detail.getStringExtra("feelingId"));
	}

	private void insert(String table, HashMap<String, Object> row) {
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		rows.add(row);
		DatabaseDo db = new DatabaseDo(app, 0);
		db.insert(false, table, rows);
		db.closeDataBase();
	}

	private int count(String sql) {
		DatabaseDo db = new DatabaseDo(app, 1);
		Cursor c = db.rawQuery(sql, null);
		int n = c.moveToFirst() ? c.getInt(0) : -1;
		db.closeDataBase();
		return n;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
