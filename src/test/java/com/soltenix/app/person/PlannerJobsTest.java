/*
 * Robolectric tests that drive the planner and plan screens against the backend services and a
 * chat server. They check what each screen shows and starts, and also what the backend, push tags,
 * the planner's chat inbox and the local message database hold afterwards. The private helpers
 * fall into three groups. choose, stored, requests and comments call the app's own process classes
 * to set or read backend state directly. plannerInbox logs in as a planner to collect the notices
 * the app sends. open, waitForRows, scrolledTo, row, text, image and waitForImage start screens
 * and read them, and the tests build on the base class's app object and its member and login setup
 * calls.
 */
package com.soltenix.app.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.AppTestBase;
import com.soltenix.app.R;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.custom.AutoListView;
import com.soltenix.app.message.activity.SecretaryActivity;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.message.view.MessageBody;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.person.activity.MyPlannerDetailActivity;
import com.soltenix.app.person.activity.PersonPlannerActivity;
import com.soltenix.app.person.activity.PlannerDetailActivity;
import com.soltenix.app.person.activity.PlannerListActivity;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.app.product.activity.LaunchPlanActivity;
import com.soltenix.app.product.activity.PlanDetailActivity;
import com.soltenix.app.product.activity.PlanListActivity;
import com.soltenix.app.product.activity.PlannerTelephoneActivity;
import com.soltenix.app.product.activity.ProductExpandableListActivity;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.entity.Travelplan;
import com.soltenix.member.scheme.ChooseTravelplannerScheme;
import com.soltenix.member.scheme.CreateMemberTravelplanScheme;
import com.soltenix.member.scheme.FindTravelplanScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;
import com.soltenix.travelplanner.entity.PlannerComment;
import com.soltenix.travelplanner.scheme.QueryTravelPlannerCommentScheme;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Planners and plans. */
public class PlannerJobsTest extends AppTestBase {

	/** Gives the member a planner through the app's process, as the choose screens do. */
	private TerminalMember choose(TerminalMember member, String plannerId) {
		// Builds the same choose-planner request the screens send and runs it through
		// PersonProcess. It parses the returned member and stores it in the app, so screens opened
		// afterwards see the new planner without logging in again.
		ChooseTravelplannerScheme scheme = new ChooseTravelplannerScheme();
		scheme.setMemberId(member.getMemberId());
		scheme.setTravelplannerId(plannerId);
		String result = new PersonProcess().chooiceServiceProvider(
				element("chooseTravelPlanner", "chooseTravelPlannerScheme",
						"http://services.example:9990/member-api/MemberAPI/AndroidMemberManager"), scheme);
		TerminalMember chosen = JSON.parseObject(result, MemberInfoReturnScheme.class).getElement();
		app.setPerson(chosen);
		return chosen;
	}

	/** The member as the backend has it now. */
	private static TerminalMember stored(String memberId) {
		// Reads the member back from the backend rather than from the app. Assertions on its
		// fields therefore prove the change was stored server-side, not only cached locally.
		String result = new PersonProcess().queryPersonInfo(
				element("findDetail", "memberId",
						"http://www.service.example:9990/member-api/MemberAPI/AndroidMemberQuery"), memberId);
		return JSON.parseObject(result, MemberInfoReturnScheme.class).getElement();
	}

	/** The planner's side of the chat on the given JID domain (account from stubs/prosody/start.sh): collects the message bodies that arrive. */
	private static BlockingQueue<String> plannerInbox(String domain, String plannerId) throws Exception {
		// Security mode is required, so the connection only proceeds over an encrypted channel.
		ConnectionConfiguration config = new ConnectionConfiguration("im-server.example", 5222, domain);
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
		XMPPConnection c = new XMPPConnection(config);
		c.connect();
		final BlockingQueue<String> inbox = new LinkedBlockingQueue<String>();
		// The listener is registered before login, so messages delivered right after login are not
		// lost. The listener may run on the connection's own thread, which is why a thread-safe
		// blocking queue collects the bodies.
		c.addPacketListener(p -> inbox.add(((Message) p).getBody()), new PacketTypeFilter(Message.class));
		c.login(plannerId, "123456", "test");
		return inbox;
	}

	/**
	 * Waits up to ten seconds for the next message body. poll returns null on timeout, and the
	 * assertion turns that into a failure instead of letting a null reach JSON parsing.
	 */
	private static String notice(BlockingQueue<String> inbox) throws InterruptedException {
		String body = inbox.poll(10, TimeUnit.SECONDS);
		assertTrue("no notice", body != null);
		return body;
	}

	/**
	 * Extras come as key/value pairs: open(X.class, "k", "v") puts "v" under "k". An odd count
	 * throws when extras[i + 1] runs past the end.
	 */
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

	/**
	 * Waits for the adapter's count to equal rows exactly. A list that overshoots the expected
	 * count keeps the wait going rather than passing.
	 */
	private static AdapterView<?> waitForRows(Activity a, int id, final int rows) {
		final AdapterView<?> list = (AdapterView<?>) a.findViewById(id);
		waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	/** The list's row on screen, scrolled into view in the ScrollView around the list as a swipe does. */
	private static View scrolledTo(final AdapterView<?> list, final int position) {
		// Children exist only after layout, so getChildAt(position) would return null until the
		// list has laid out more than position rows.
		waitFor("the rows laid out", () -> list.getChildCount() > position);
		View row = list.getChildAt(position);
		((ScrollView) list.getParent()).scrollTo(0, row.getBottom());
		Rect seen = new Rect();
		// The visible rect must be as tall as the row, so a row that is only partly on screen
		// fails the check.
		assertTrue("row " + position + " on screen", row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight());
		return row;
	}

	/**
	 * getView with a null convertView makes a fresh row from the adapter instead of returning the
	 * child on screen. This works before layout, but clicks act on the fresh view's listeners
	 * only.
	 */
	private static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The bitmap BitmapUtils keeps for url (loaded first, so the screens get the same one). */
	private static Bitmap image(String url) {
		// A throwaway ImageView lets BitmapUtils load and cache the bitmap before any screen asks
		// for it. The screens then receive the same Bitmap instance, which waitForImage compares
		// by identity.
		final ImageView probe = new ImageView(RuntimeEnvironment.getApplication());
		new BitmapUtils(probe.getContext()).display(probe, url);
		waitFor("image " + url, () -> probe.getDrawable() instanceof BitmapDrawable);
		return ((BitmapDrawable) probe.getDrawable()).getBitmap();
	}

	private static void waitForImage(final ImageView view, final Bitmap image) {
		waitFor("image shown", () -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap() == image);
	}

	@Test
	public void p1PlannerListSearchesPagesAndChoosesAPlanner() throws Exception {
		TerminalMember member = newMember(null);
		// The planner's inbox is opened before anything is chosen, so the notice sent on choosing
		// is already being collected.
		BlockingQueue<String> inbox = plannerInbox("im-server.example", "planner011");
		PlannerListActivity list = Robolectric.setupActivity(PlannerListActivity.class);
		AdapterView<?> rows = waitForRows(list, R.id.service_provider, 10);
		// Calling the footer refresh directly loads the next page. Ten rows become eleven, so the
		// second page adds one planner.
		list.onFooterRefresh(null);
		waitForRows(list, R.id.service_provider, 11);
		// Row 10 is the eleventh row, the one the second page added.
		View row = scrolledTo(rows, 10);
		assertEquals("冯雪", text(row, R.id.service_provider_nickname));
		assertEquals("海南、厦门", text(row, R.id.service_provider_city));
		row.findViewById(R.id.service_provider_right_img).performClick();
		// The started intent is captured here but checked only after the search steps below.
		Intent next = waitForStarted(list);

		TextView search = (TextView) list.findViewById(R.id.search_term);
		// Gives the search field focus as a tap would, before the send action is fired on it.
		shadowOf(list).setCurrentFocus(search);
		search.setText("日本");
		search.onEditorAction(EditorInfo.IME_ACTION_SEND);
		waitForRows(list, R.id.service_provider, 2);
		assertEquals("陈志强", text(row(rows, 1), R.id.service_provider_nickname));
		search.setText("无此规划师");
		search.onEditorAction(EditorInfo.IME_ACTION_SEND);
		waitForToast("没有相关的规划师");

		assertEquals(MyPlannerDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("planner011", next.getStringExtra("serviceProviderId"));
		// Checks all the places the choice reaches: the backend member, the app's cached person,
		// the first push tag, and a type "3" notice to the planner whose body carries the updated
		// member.
		assertEquals("planner011", stored(member.getMemberId()).getDefaultServiceProvider());
		assertEquals("冯雪", app.getPerson().getServiceProviderName());
		assertEquals("planner011", PushManager.getInstance().getTags()[0].getName());
		MessageBody body = JSON.parseObject(notice(inbox), MessageBody.class);
		assertEquals("3", body.getType());
		assertEquals("planner011", JSON.parseObject(body.getBodyContent(), TerminalMember.class).getDefaultServiceProvider());
	}

	@Test
	public void p2PlannerDetailShowsCommentsAndPlansAndAddsThePlanner() throws Exception {
		PlannerDetailActivity detail = open(PlannerDetailActivity.class, "serviceProviderId", "planner001");
		waitForRows(detail, R.id.planner_comment, 5);
		assertEquals("李文静", text(detail, R.id.service_provider_nickname));
		assertEquals("成都  女  31", text(detail, R.id.service_provider_sex));
		// The grid of the planner's plans fills independently of the comment list, so it gets its
		// own wait.
		AdapterView<?> grid = waitForRows(detail, R.id.noScrollgridview, 5);
		assertEquals("清迈慢生活七日", text(detail, R.id.plan_title));
		detail.onFooterRefresh(null);
		// The second comment page adds one row, five becoming six; after that last load the
		// no-comment view is expected to be visible.
		waitForRows(detail, R.id.planner_comment, 6);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.no_comment).getVisibility());
		// Clicking grid position 3 with id 3 must open the plan list filtered by this planner's id
		// rather than a single plan.
		grid.performItemClick(row(grid, 3), 3, 3);
		Intent more = waitForStarted(detail);
		assertEquals(PlanListActivity.class.getName(), more.getComponent().getClassName());
		assertEquals("planner001", more.getStringExtra("search"));

		// a member whose planner is planner007 adds planner008; the main screen follows
		TerminalMember member = newMember("planner007");
		// Both inboxes are opened before the switch so that both notices are captured: the old
		// planner's and the new planner's.
		BlockingQueue<String> oldInbox = plannerInbox("im-server.example", "planner007");
		BlockingQueue<String> newInbox = plannerInbox("im-server.example", "planner008");
		ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainController.get();
		// Both head images are cached first, so the popup header can be matched by identity before
		// and after the switch.
		Bitmap oldHead = image(member.getServiceProviderHead());
		Bitmap newHead = image("http://images.tripco.example:9080/UploadFiles/Head/planner008.png");
		click(main, R.id.image1);
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		ImageView header = (ImageView) popup.getContentView().findViewById(R.id.service_prvider_header);
		waitForImage(header, oldHead);

		final PlannerDetailActivity other = open(PlannerDetailActivity.class, "serviceProviderId", "planner008");
		// The add button is only clicked once it reports itself clickable, after the detail has
		// loaded.
		waitFor("add enabled", () -> other.findViewById(R.id.add).isClickable());
		AllInfo.username = null; // as after a start that restored the member: no chat login yet
		click(other, R.id.add);
		// The started intent is turned into a real activity so the new planner's screen actually
		// loads.
		MyPlannerDetailActivity mine = Robolectric.buildActivity(MyPlannerDetailActivity.class, waitForStarted(other)).setup().get();
		waitFor("my new planner", () -> text(mine, R.id.service_provider_nickname).equals("周航"));
		assertEquals("planner008", stored(member.getMemberId()).getDefaultServiceProvider());
		assertEquals("planner008", PushManager.getInstance().getTags()[0].getName());
		// The old planner gets a type "4" notice and the new one a type "3", the same type sent
		// when choosing from the list.
		assertEquals("4", JSON.parseObject(notice(oldInbox), MessageBody.class).getType());
		assertEquals("3", JSON.parseObject(notice(newInbox), MessageBody.class).getType());

		// Discards any intent already queued on main, so the waitForStarted(main) below returns
		// the chat intent.
		shadowOf(main).getNextStartedActivity();
		// Pausing and resuming main makes it pick up the member's changed planner before the popup
		// is opened again.
		mainController.pause().resume();
		click(main, R.id.image1);
		waitForImage(header, newHead);
		popup.getContentView().findViewById(R.id.chat).performClick();
		Intent chat = waitForStarted(main);
		assertEquals(SecretaryActivity.class.getName(), chat.getComponent().getClassName());
		// The chat target is the new planner's id at the chat domain, not the old planner's.
		assertEquals("planner008@www.apphub.example", chat.getStringExtra("name"));
		SecretaryActivity secretary = Robolectric.buildActivity(SecretaryActivity.class, chat).setup().get();
		assertEquals("周航", text(secretary, R.id.message_name));
		// The conversation opens with exactly one message, the greeting from the new planner.
		AdapterView<?> messages = waitForRows(secretary, R.id.msg_info_list, 1);
		assertTrue(text(row(messages, 0), R.id.msg_textinfo).startsWith("您好，我是游历规划师周航"));
	}

	private static List<Travelplan> requests(String memberId) {
		FindTravelplanScheme scheme = new FindTravelplanScheme();
		scheme.setMemberId(memberId);
		scheme.setPageNum(1);
		scheme.setPageSize(20);
		// Fetches the first twenty plan requests of the member straight from the backend; callers
		// use get(0) as the most recent one.
		return new ProductQueryProcess().personPlanList(
				element("findTravelplan", "findTravelplanScheme",
						"http://www.service.example:9990/member-api/MemberAPI/AndroidMemberQuery"), scheme);
	}

	private static List<PlannerComment> comments(String plannerId) {
		QueryTravelPlannerCommentScheme scheme = new QueryTravelPlannerCommentScheme();
		scheme.setPlannerId(plannerId);
		scheme.setPageNum(1);
		scheme.setPageSize(5);
		// First page of five comments for the planner from the backend; p3 expects its new comment
		// at index 0.
		return new PersonProcess().serviceProviderComment(element("findTravelPlannerComment", "queryTravelPlannerCommentScheme",
				"http://services.example:9990/travelplanner-api/TravelPlannerAPI/AndroidTravelPlannerQuery"), scheme);
	}

	@Test
	public void p3MyPlannerShowsTheDetailAndStoresAComment() {
		loginAs("13800000003", "123456");
		MyPlannerDetailActivity my = open(MyPlannerDetailActivity.class);
		// Only waits for an adapter to exist, not for a row count, since this member's comment
		// count is not fixed across runs.
		waitFor("comments", () -> ((AdapterView<?>) my.findViewById(R.id.planner_comment)).getAdapter() != null);
		assertEquals("王浩", text(my, R.id.service_provider_nickname));
		assertEquals("成都  男  36", text(my, R.id.service_provider_sex));
		click(my, R.id.comment_service_provider);
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		((RatingBar) popup.findViewById(R.id.service_provider_ratingbar_score)).setRating(4);
		popup.findViewById(R.id.share_send).performClick();
		waitForToast("留言内容不能为空");
		// nanoTime makes the text unique on every run, so matching row 0 and the backend's first
		// comment identifies this comment and not one left by an earlier run.
		String comment = "欧洲线路第" + System.nanoTime() + "次规划，很满意";
		((TextView) popup.findViewById(R.id.et_popup_discuss_context)).setText(comment);
		popup.findViewById(R.id.share_send).performClick();
		AdapterView<?> list = (AdapterView<?>) my.findViewById(R.id.planner_comment);
		waitFor("the new comment", () -> text(row(list, 0), R.id.comment_context).equals(comment));
		PlannerComment stored = comments("planner002").get(0);
		assertEquals(comment, stored.getCommentContent());
		// The stored commentator must be the logged-in member, not the planner.
		assertEquals("m1003", stored.getCommentatorId());

		click(my, R.id.change_service_provider);
		assertEquals(PlannerListActivity.class.getName(), waitForStarted(my).getComponent().getClassName());
		click(my, R.id.share);
		// The share click starts a chooser whose EXTRA_INTENT holds the actual send intent with
		// the text.
		Intent share = waitForStarted(my).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("travelPlannerShare/planner002"));
	}

	@Test
	public void p4CallThePlannerShowsHimLogsTheConsultAndDials() {
		TerminalMember member = newMember("planner001");
		PlannerTelephoneActivity phone = open(PlannerTelephoneActivity.class);
		waitFor("planner", () -> text(phone, R.id.service_provider_nickname).equals("李文静"));
		assertEquals("成都", text(phone, R.id.service_provider_city));
		assertEquals("泰国、日本、马尔代夫", text(phone, R.id.service_provider_expertise));
		assertEquals("女  31", text(phone, R.id.service_provider_sex));
		click(phone, R.id.call);
		// ACTION_CALL dials directly instead of opening the dialer, and the number comes from the
		// planner's detail.
		Intent call = waitForStarted(phone);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:028-85550001", call.getDataString());
		// The call also logs a consult for the member in the backend; the wait for one log entry
		// has to finish before the log is read.
		waitForLogs(member.getMemberId(), 1);
		assertEquals("planner001", consultLogs(member.getMemberId()).get(0).getStoresId());
	}

	@Test
	public void p5AskingForAPlanChecksTheFieldsStoresTheRequestAndTellsThePlanner() throws Exception {
		TerminalMember member = newMember("planner010");
		// This planner's inbox sits on a different chat domain from the other tests, matching the
		// domain used by the launch flow here.
		BlockingQueue<String> inbox = plannerInbox("www.planhub.example", "planner010");
		LaunchPlanActivity launch = open(LaunchPlanActivity.class);
		// Each send before the fields are filled must be refused with the toast for the first
		// missing field: destination, then departure date.
		click(launch, R.id.send);
		waitForToast("请输入目的地");
		type(launch, R.id.destination, "冰岛");
		click(launch, R.id.send);
		waitForToast("选择你的出发时间");
		click(launch, R.id.depart_date);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month index 1 is the second month. For example,
		// next year with index 1 is stored below as that year followed by "-2".
		date.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 1, 1);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper so the date callback posted by the dialog reaches the screen before
		// the next field is set.
		shadowOf(Looper.getMainLooper()).idle();
		click(launch, R.id.range_price);
		// Picks the fourth price range in the list; the stored request must carry that label.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		click(launch, R.id.type);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		type(launch, R.id.note, "看极光");
		click(launch, R.id.send);
		waitForToast("发送成功，请等待规划师回复");
		// A successful send finishes the screen, and the backend keeps the request under the
		// member's planner.
		assertTrue(launch.isFinishing());
		Travelplan stored = requests(member.getMemberId()).get(0);
		assertEquals("冰岛", stored.getDestination());
		assertEquals("3000以下", stored.getRangePrice());
		assertEquals("二人世界", stored.getType());
		assertEquals("planner010", stored.getStoreId());
		assertEquals((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-2", stored.getDepartDate());
		assertTrue(notice(inbox).contains("目的地:冰岛"));
	}

	@Test
	public void p6MyPlanRequestsListNewestFirstAndPage() throws Exception {
		TerminalMember member = newMember("planner010");
		// Creates eleven requests directly in the backend, one more than the screen's first page
		// shows.
		for (int i = 1; i <= 11; i++) {
			CreateMemberTravelplanScheme scheme = new CreateMemberTravelplanScheme();
			scheme.setMemberId(member.getMemberId());
			scheme.setDestination("目的地" + i);
			scheme.setDepartDate("2016-" + i);
			scheme.setRangePrice("不差钱");
			scheme.setType("个人出行");
			new ProductQueryProcess().launchPlan(element("createMemberTravelplan", "createMemberTravelplanScheme",
					"http://www.planhub.example:9990/member-api/MemberAPI/AndroidMemberManager"), scheme);
			// Distinct times make the newest-first order deterministic, so request 11 is always
			// first.
			Thread.sleep(2); // distinct creation times
		}
		PersonPlannerActivity mine = open(PersonPlannerActivity.class, "personId", member.getMemberId());
		// Twelve entries for the first page while row 1 holds the newest request, so position 0 is
		// not a request row.
		AutoListView list = (AutoListView) waitForRows(mine, R.id.person_plan, 12);
		View newest = row(list, 1);
		assertEquals("目的地11", text(newest, R.id.destination));
		assertEquals("2016年11月", text(newest, R.id.departDate));
		// Loading more raises the count to 13. With the requests at positions 1 to 11, newest
		// first, position 11 is request 1, the first one created.
		list.onLoad();
		waitForRows(mine, R.id.person_plan, 13);
		assertEquals("目的地1", text(row(list, 11), R.id.destination));
		click(mine, R.id.call);
		// The call button dials the member's planner, taken from the member and not from the list.
		assertEquals("tel:028-85550010", waitForStarted(mine).getDataString());
	}

	@Test
	public void p7PublishedPlansListSearchAndShowTheDetail() {
		loginAs("13800000001", "123456");
		PlanListActivity plans = open(PlanListActivity.class, "search", "planner001");
		AutoListView list = (AutoListView) waitForRows(plans, R.id.plan_list, 5);
		// Position 1 is read as the first plan row, with the author prefixed by "By:".
		assertEquals("By:  李文静", text(row(list, 1), R.id.author));
		TextView search = (TextView) plans.findViewById(R.id.search_term);
		shadowOf(plans).setCurrentFocus(search);
		search.setText("东京");
		search.onEditorAction(EditorInfo.IME_ACTION_SEND);
		waitForRows(plans, R.id.plan_list, 3);
		// Clicking position 1 of the filtered list opens that plan's detail, identified by its
		// productPlanId extra.
		list.performItemClick(row(list, 1), 1, 1);
		Intent next = waitForStarted(plans);
		assertEquals("PL3002", next.getStringExtra("productPlanId"));

		PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, next).setup().get();
		waitFor("plan", () -> text(detail, R.id.plan_name).equals("东京大阪经典七日"));
		assertEquals("日本东京", text(detail, R.id.plan_place));
		assertEquals("李文静", text(detail, R.id.plan_planner));
		click(detail, R.id.share);
		Intent share = waitForStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("productPlanShare/PL3002"));
		click(detail, R.id.service_prvider_header);
		assertEquals(MyPlannerDetailActivity.class.getName(), waitForStarted(detail).getComponent().getClassName());
	}

	// ---- the rules behind these screens ----

	@Test
	public void plannerButtonOpensTheListOrThePopupWhoseEntriesLeadToThePlannerScreens() {
		TerminalMember member = newMember(null);
		// A controller is kept so the screen can be paused and resumed once the member has a
		// planner.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		// Without a planner the button opens the planner list; with one, the same button opens the
		// popup.
		click(main, R.id.image1);
		assertEquals(PlannerListActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
		choose(member, "planner009");
		controller.pause().resume();
		click(main, R.id.image1);
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		// Parallel arrays: entry i must start screens[i], so both arrays have to stay the same
		// length and in the same order.
		int[] entries = { R.id.call, R.id.lunach, R.id.service_prvider_header };
		Class<?>[] screens = { PlannerTelephoneActivity.class, LaunchPlanActivity.class, MyPlannerDetailActivity.class };
		for (int i = 0; i < entries.length; i++) {
			popup.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), waitForStarted(main).getComponent().getClassName());
		}
	}

	@Test
	public void cityFilterOpensTheCityPickerAndShowsThePickedCity() {
		loginAs("13800000002", "123456");
		PlannerListActivity list = Robolectric.setupActivity(PlannerListActivity.class);
		click(list, R.id.city);
		Intent pick = waitForStarted(list);
		assertEquals(ProductExpandableListActivity.class.getName(), pick.getComponent().getClassName());
		assertEquals("city", pick.getStringExtra("tag"));
		ProductExpandableListActivity cities = Robolectric.buildActivity(ProductExpandableListActivity.class, pick).setup().get();
		ExpandableListView groups = (ExpandableListView) cities.findViewById(R.id.city_expandable_list);
		// With groups 0 to 2 collapsed and group 3 expanded, flat positions 0 to 2 are those
		// groups, 3 is group 3's header, 4 its first child and 5 its second.
		groups.expandGroup(3); // 四川: 成都 绵阳 ...
		groups.performItemClick(null, 5, 0);
		// The picker answers with result code 100. Feeding that result back to the list must set
		// the city text and report that the city has no planners.
		assertEquals(100, shadowOf(cities).getResultCode());
		shadowOf(list).receiveResult(pick, 100, shadowOf(cities).getResultIntent());
		assertEquals("绵阳", text(list, R.id.city));
		assertEquals("暂无绵阳地区的规划师", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCommentNeedsAScoreAndPlainTextAndIsCutAt140Characters() {
		loginAs("13800000003", "123456");
		MyPlannerDetailActivity my = open(MyPlannerDetailActivity.class);
		click(my, R.id.comment_service_provider);
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		TextView content = (TextView) popup.findViewById(R.id.et_popup_discuss_context);
		content.setText("很好");
		popup.findViewById(R.id.share_send).performClick();
		// Text without a score is refused first, so a zero rating is checked before the content.
		assertEquals("对不起，不能打0分", ShadowToast.getTextOfLatestToast());
		((RatingBar) popup.findViewById(R.id.service_provider_ratingbar_score)).setRating(3);
		// A surrogate pair in the text must be rejected even with a valid score.
		content.setText("很好\uD83D\uDE00");
		popup.findViewById(R.id.share_send).performClick();
		assertEquals("不能输入特殊字符", ShadowToast.getTextOfLatestToast());
		// 150 NUL characters each replaced by one character give a 150-character string. The field
		// keeps only 140, and the counter shows 140 of 140.
		content.setText(new String(new char[150]).replace('\0', '好'));
		assertEquals(140, content.getText().length());
		assertEquals("140/140", ((TextView) popup.findViewById(R.id.limit)).getText().toString());
	}

	@Test
	public void changingPlannerFromTheListDropsTheOldConversationAndStoresTheGreeting() {
		TerminalMember member = newMember("planner007");
		String me = member.getMemberAccount();
		// Seeds the local database with one conversation entry and one message from the member's
		// current planner, which the switch must remove.
		DatabaseDo db = new DatabaseDo(app, 0);
		db.execSQL("insert into userlog(user_main,user_name,msg_num,user_nickname) values('" + me + "','planner007',2,'孙悦')");
		db.execSQL("insert into message(user_main,msg_people,msg_from,msg_to,msg_type,msg_info) values('" + me
				+ "','planner007','planner007','" + me + "',0,'{}')");
		db.closeDataBase();
		PlannerListActivity list = Robolectric.setupActivity(PlannerListActivity.class);
		AdapterView<?> rows = waitForRows(list, R.id.service_provider, 10);
		// Row 6 is the member's current planner, so choosing it again only shows a toast and
		// changes nothing.
		row(rows, 6).findViewById(R.id.service_provider_right_img).performClick();
		assertEquals("当前规划师是你的规划师，不需要更换", ShadowToast.getTextOfLatestToast());
		// A row click opens MyPlannerDetail for the member's own planner and PlannerDetail for any
		// other planner.
		rows.performItemClick(null, 6, 6);
		assertEquals(MyPlannerDetailActivity.class.getName(), waitForStarted(list).getComponent().getClassName());
		rows.performItemClick(null, 7, 7);
		assertEquals(PlannerDetailActivity.class.getName(), waitForStarted(list).getComponent().getClassName());

		AllInfo.username = null; // as after a start that restored the member: no chat login yet
		// Choosing row 7 switches the member to planner008 and starts the next screen; the
		// database is checked only after that start.
		row(rows, 7).findViewById(R.id.service_provider_right_img).performClick();
		waitForStarted(list);
		db = new DatabaseDo(app, 1);
		Cursor old = db.rawQuery("select * from message where msg_people='planner007'", null);
		assertEquals(0, old.getCount());
		Cursor log = db.rawQuery("select * from userlog where user_main=?", new String[] { me });
		// The first moveToNext must succeed and the second must fail, so the member has exactly
		// one conversation entry left.
		assertTrue(log.moveToNext() && !log.moveToNext());
		log.moveToFirst();
		assertEquals("planner008", log.getString(log.getColumnIndex("user_name")));
		assertEquals("周航", log.getString(log.getColumnIndex("user_nickname")));
		assertEquals("http://images.tripco.example:9080/UploadFiles/Head/planner008.png", log.getString(log.getColumnIndex("user_icon")));
		// The entry's last message is the stored greeting JSON, whose body begins with the new
		// planner's introduction.
		String greeting = JSON.parseObject(log.getString(log.getColumnIndex("msg_info")), MessageBody.class).getBodyContent();
		assertTrue(greeting, greeting.startsWith("您好，我是游历规划师周航,我在成都。我对越南、柬埔寨这几个方向"));
		db.closeDataBase();
	}

	@Test
	public void planDetailShowsTheSectionsAndItsPlannerHeadLeadsByTheMembersPlanner() {
		app.clearPerson();
		// Opened with no member at all, so the header click must lead to login.
		PlanDetailActivity detail = open(PlanDetailActivity.class, "productPlanId", "PL3001");
		waitFor("plan", () -> text(detail, R.id.plan_name).equals("清迈慢生活七日"));
		assertEquals("二人世界:情侣在古城骑车、夜市约会\n\n好友同行:好友一起学泰餐", text(detail, R.id.context_shiherenqun));
		assertEquals("11月至次年2月是凉季，最舒适。", text(detail, R.id.context_shiheshijian));
		click(detail, R.id.service_prvider_header);
		assertEquals(LoginActivity.class.getName(), waitForStarted(detail).getComponent().getClassName());
		// Once a member without a planner exists, the header leads to the detail of the plan's own
		// planner.
		newMember(null); // no planner yet
		click(detail, R.id.service_prvider_header);
		Intent next = waitForStarted(detail);
		assertEquals(PlannerDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("planner001", next.getStringExtra("serviceProviderId"));
	}

	@Test
	public void aCommentWhenThePlannerDetailFailedEndsItsProgress() {
		newMember(null); // the detail request answers 规划师不存在
		MyPlannerDetailActivity my = open(MyPlannerDetailActivity.class);
		waitForToast("请求失败");
		final boolean[] loaded = new boolean[1];
		// SERIAL_EXECUTOR runs tasks one at a time in the order they were submitted, so this flag
		// is set only after the screen's queued loads. Idling the main looper then delivers their
		// results to the screen.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> loaded[0] = true); // after the screen's own loads
		waitFor("the loads", () -> loaded[0]);
		shadowOf(Looper.getMainLooper()).idle();
		click(my, R.id.comment_service_provider);
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		((RatingBar) popup.findViewById(R.id.service_provider_ratingbar_score)).setRating(4);
		((TextView) popup.findViewById(R.id.et_popup_discuss_context)).setText("很好");
		popup.findViewById(R.id.share_send).performClick();
		// The comment still sends, and its progress dialog must close even though the planner
		// detail never loaded.
		waitFor("the progress closed", () -> !ShadowDialog.getLatestDialog().isShowing());
	}

	/** My plan requests with nobody logged in: the list loads nothing and ends its wait; the chat leads to login. */
	@Test
	public void myPlanRequestsWithNobodyLoggedInLoadNothing() {
		app.clearPerson();
		PersonPlannerActivity mine = open(PersonPlannerActivity.class);
		// With no person set, the list's wait dialog still has to close, and no adapter is ever
		// attached.
		waitFor("the load to end", () -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(null, ((AutoListView) mine.findViewById(R.id.person_plan)).getAdapter());
		// The chat button needs a logged-in member, so here it starts the login screen.
		click(mine, R.id.chat);
		assertEquals(LoginActivity.class.getName(), waitForStarted(mine).getComponent().getClassName());
	}
}
