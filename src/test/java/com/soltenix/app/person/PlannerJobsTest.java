package com.soltenix.app.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.AppTestBase;
import com.soltenix.app.R;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.activity.FriendMsgActivity;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.person.activity.MyPlannerDetailActivity;
import com.soltenix.app.person.activity.PlannerDetailActivity;
import com.soltenix.app.person.activity.PlannerListActivity;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.app.product.activity.PlanListActivity;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.ChooseTravelplannerScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;
import com.soltenix.member.scheme.RegisterScheme;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** P1-P7: planners and plans. */
public class PlannerJobsTest extends AppTestBase {

	private static ServiceElement element(String method, String url) {
		ServiceElement e = new ServiceElement();
		e.setMethodName(method);
		e.setNameSpace("http://www.soltenix.com/member/api/android");
		e.setSchemeName("scheme");
		e.setServiceUrl(url);
		return e;
	}

	/** Registers a new member (backend and XMPP, as RegisterActivity does) and logs it in. */
	private TerminalMember newMember() {
		String mobile = "139" + String.valueOf(System.nanoTime()).substring(5, 13);
		RegisterScheme scheme = new RegisterScheme();
		scheme.setMobileCode(mobile);
		scheme.setPassword("123456");
		new PersonProcess().register(element("register", "http://members.example:9990/member-api/MemberAPI/AndroidMemberManager"), scheme);
		XMPPServiceManager.INSTANCE.connect();
		XMPPServiceManager.INSTANCE.RegistUser(mobile, "123456");
		return loginAs(mobile, "123456");
	}

	/** Gives the member a planner through the app's process, as the choose screens do. */
	private TerminalMember choose(TerminalMember member, String plannerId) {
		ChooseTravelplannerScheme scheme = new ChooseTravelplannerScheme();
		scheme.setMemberId(member.getMemberId());
		scheme.setTravelplannerId(plannerId);
		String result = new PersonProcess().chooiceServiceProvider(
				element("chooseTravelPlanner", "http://services.example:9990/member-api/MemberAPI/AndroidMemberManager"), scheme);
		TerminalMember chosen = JSON.parseObject(result, MemberInfoReturnScheme.class).getElement();
		app.setPerson(chosen);
		return chosen;
	}

	/** The member as the backend has it now. */
	private static TerminalMember stored(String memberId) {
		String result = new PersonProcess().queryPersonInfo(
				element("findDetail", "http://www.service.example:9990/member-api/MemberAPI/AndroidMemberQuery"), memberId);
		return JSON.parseObject(result, MemberInfoReturnScheme.class).getElement();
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

	private static String notice(BlockingQueue<String> inbox) throws InterruptedException {
		String body = inbox.poll(10, TimeUnit.SECONDS);
		assertTrue("no notice", body != null);
		return body;
	}

	private static <T extends Activity> T open(Class<T> type, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static AdapterView<?> waitForRows(Activity a, int id, final int rows) {
		final AdapterView<?> list = (AdapterView<?>) a.findViewById(id);
		waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	private static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Waits until the view shows the image at url (BitmapUtils hands out one bitmap per URL). */
	private static void waitForImage(final ImageView view, String url) {
		final ImageView probe = new ImageView(view.getContext());
		new BitmapUtils(view.getContext()).display(probe, url);
		waitFor("image " + url, () -> probe.getDrawable() != null && view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) probe.getDrawable()).getBitmap() == ((BitmapDrawable) view.getDrawable()).getBitmap());
	}

	@Test
	public void p1PlannerListSearchesPagesAndChoosesAPlanner() throws Exception {
		TerminalMember member = newMember();
		BlockingQueue<String> inbox = plannerInbox("planner011");
		PlannerListActivity list = Robolectric.setupActivity(PlannerListActivity.class);
		AdapterView<?> rows = waitForRows(list, R.id.service_provider, 10);
		list.onFooterRefresh(null);
		waitForRows(list, R.id.service_provider, 11);
		View row = row(rows, 10);
		assertEquals("冯雪", text(row, R.id.service_provider_nickname));
		assertEquals("海南、厦门", text(row, R.id.service_provider_city));

		TextView search = (TextView) list.findViewById(R.id.search_term);
		shadowOf(list).setCurrentFocus(search);
		search.setText("日本");
		search.onEditorAction(EditorInfo.IME_ACTION_SEND);
		waitForRows(list, R.id.service_provider, 2);
		assertEquals("陈志强", text(row(rows, 1), R.id.service_provider_nickname));

		row.findViewById(R.id.service_provider_right_img).performClick();
		Intent next = waitForStarted(list);
		assertEquals(MyPlannerDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("planner011", next.getStringExtra("serviceProviderId"));
		assertEquals("planner011", stored(member.getMemberId()).getDefaultServiceProvider());
		assertEquals("冯雪", app.getPerson().getServiceProviderName());
		assertEquals("planner011", PushManager.getInstance().getTags()[0].getName());
		String body = notice(inbox);
		System.out.println("NOTICE " + body);
	}

	@Test
	public void p2PlannerDetailShowsCommentsAndPlansAndAddsThePlanner() throws Exception {
		PlannerDetailActivity detail = open(PlannerDetailActivity.class, "serviceProviderId", "planner001");
		AdapterView<?> comments = waitForRows(detail, R.id.planner_comment, 5);
		assertEquals("李文静", text(detail, R.id.service_provider_nickname));
		assertEquals("成都  女  31", text(detail, R.id.service_provider_sex));
		AdapterView<?> grid = waitForRows(detail, R.id.noScrollgridview, 5);
		assertEquals("清迈慢生活七日", text(detail, R.id.plan_title));
		detail.onFooterRefresh(null);
		waitForRows(detail, R.id.planner_comment, 6);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.no_comment).getVisibility());
		grid.performItemClick(row(grid, 3), 3, 3);
		Intent more = waitForStarted(detail);
		assertEquals(PlanListActivity.class.getName(), more.getComponent().getClassName());
		assertEquals("planner001", more.getStringExtra("search"));

		// a member whose planner is planner007 adds planner008; the main screen follows
		TerminalMember member = choose(newMember(), "planner007");
		BlockingQueue<String> oldInbox = plannerInbox("planner007");
		BlockingQueue<String> newInbox = plannerInbox("planner008");
		ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainController.get();
		click(main, R.id.image1);
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		ImageView header = (ImageView) popup.getContentView().findViewById(R.id.service_prvider_header);
		waitForImage(header, member.getServiceProviderHead());

		final PlannerDetailActivity other = open(PlannerDetailActivity.class, "serviceProviderId", "planner008");
		waitFor("add enabled", () -> other.findViewById(R.id.add).isClickable());
		click(other, R.id.add);
		assertEquals(MyPlannerDetailActivity.class.getName(), waitForStarted(other).getComponent().getClassName());
		assertEquals("planner008", stored(member.getMemberId()).getDefaultServiceProvider());
		assertEquals("planner008", PushManager.getInstance().getTags()[0].getName());
		System.out.println("OLD " + notice(oldInbox));
		System.out.println("NEW " + notice(newInbox));

		shadowOf(main).getNextStartedActivity();
		mainController.pause().resume();
		click(main, R.id.image1);
		waitForImage(header, "http://images.tripco.example:9080/UploadFiles/Head/planner008.png");
		popup.getContentView().findViewById(R.id.chat).performClick();
		Intent chat = waitForStarted(main);
		assertEquals(FriendMsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("planner008@www.apphub.example", chat.getStringExtra("name"));
		assertEquals("周航", chat.getStringExtra("nickName"));
	}
}
