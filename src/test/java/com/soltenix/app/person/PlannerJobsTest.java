package com.soltenix.app.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.soltenix.app.AppTestBase;
import com.soltenix.app.R;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.person.activity.MyPlannerDetailActivity;
import com.soltenix.app.person.activity.PlannerListActivity;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.RegisterScheme;
import com.soltenix.travelplanner.entity.Planner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.robolectric.Robolectric;

/** P1-P7: planners and plans. */
public class PlannerJobsTest extends AppTestBase {

	/** Registers a new member (backend and XMPP, as RegisterActivity does) and logs it in. */
	private TerminalMember newMember() {
		String mobile = "139" + String.valueOf(System.nanoTime()).substring(5, 13);
		ServiceElement element = new ServiceElement();
		element.setMethodName("register");
		element.setNameSpace("http://www.soltenix.com/member/api/android");
		element.setSchemeName("registerScheme");
		element.setServiceUrl("http://members.example:9990/member-api/MemberAPI/AndroidMemberManager");
		RegisterScheme scheme = new RegisterScheme();
		scheme.setMobileCode(mobile);
		scheme.setPassword("123456");
		new PersonProcess().register(element, scheme);
		XMPPServiceManager.INSTANCE.connect();
		XMPPServiceManager.INSTANCE.RegistUser(mobile, "123456");
		return loginAs(mobile, "123456");
	}

	/** The planner's side of the chat: logs in as the planner and collects what arrives. */
	private static BlockingQueue<String> plannerInbox(String plannerId) {
		XMPPServiceManager planner = new XMPPServiceManager() {
		};
		planner.connect();
		planner.RegistUser(plannerId, "123456");
		assertTrue("planner login", planner.login(plannerId, "123456"));
		final BlockingQueue<String> inbox = new LinkedBlockingQueue<String>();
		planner.getChatManager().addChatListener(new ChatManagerListener() {
			public void chatCreated(Chat chat, boolean local) {
				chat.addMessageListener(new MessageListener() {
					public void processMessage(Chat c, Message m) {
						inbox.add(m.getBody());
					}
				});
			}
		});
		return inbox;
	}

	private static ListView waitForRows(final ListView list, final int rows) {
		waitFor(rows + " rows", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == rows;
			}
		});
		return list;
	}

	@Test
	public void p1PlannerListSearchesPagesAndChoosesAPlanner() throws Exception {
		TerminalMember member = newMember();
		BlockingQueue<String> inbox = plannerInbox("planner006");
		PlannerListActivity list = Robolectric.setupActivity(PlannerListActivity.class);
		ListView rows = waitForRows((ListView) list.findViewById(R.id.service_provider), 6);
		list.onFooterRefresh(null);
		shadowOf(android.os.Looper.getMainLooper()).idle();

		TextView search = (TextView) list.findViewById(R.id.search_term);
		search.requestFocus();
		search.setText("日本");
		search.onEditorAction(EditorInfo.IME_ACTION_SEND);
		waitForRows(rows, 2);
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("陈志强", ((TextView) row.findViewById(R.id.service_provider_nickname)).getText().toString());

		search.setText("赵磊");
		search.onEditorAction(EditorInfo.IME_ACTION_SEND);
		waitForRows(rows, 1);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.service_provider_right_img).performClick();
		Intent next = waitForStarted(list);
		assertEquals(MyPlannerDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("planner006", app.getPerson().getDefaultServiceProvider());
		assertEquals("planner006", PushManager.getInstance().getTags()[0].getName());
		String notice = inbox.poll(10, TimeUnit.SECONDS);
		System.out.println("NOTICE " + notice);
	}
}
