/*
 * Covers the account screens by driving them under Robolectric and checking both what the screen
 * does (toasts, started intents, finishing) and what the backend stored, read back through
 * PersonProcess calls built from element(...) and HttpUrl.MEMBERQUERYSERVICEURL. Helpers register
 * fresh members with unique mobiles from newMobile, complete a profile and keep it through
 * app.setPerson, and replay the head and birthday pickers the way a member taps through them. The
 * account shared preferences hold the saved id and password the chat login uses. Several tests
 * also log XMPPServiceManager.INSTANCE in with a member's credentials to confirm that chat follows
 * registration and password changes.
 */
package com.soltenix.app.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.AppTestBase;
import com.soltenix.app.HttpUrl;
import com.soltenix.app.R;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.person.activity.AboutActivity;
import com.soltenix.app.person.activity.ChangePasswordActivity;
import com.soltenix.app.person.activity.CompleteInformationActivity;
import com.soltenix.app.person.activity.FeedBackActivity;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.person.activity.ModifyInfoActivity;
import com.soltenix.app.person.activity.MyPlannerDetailActivity;
import com.soltenix.app.person.activity.PersonDetailActivity;
import com.soltenix.app.person.activity.PersonPlannerActivity;
import com.soltenix.app.person.activity.RegisterActivity;
import com.soltenix.app.person.activity.SettingActivity;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.CompleteRegisterScheme;
import com.soltenix.member.scheme.LoginScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;
import com.soltenix.member.scheme.RegisterScheme;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, register, complete profile, password, edit profile, feedback, about, settings, the me tab. */
public class AccountJobsTest extends AppTestBase {

	/**
	 * Adds a final digit that differs between calls made within the same millisecond.
	 */
	private static final AtomicInteger SEQ = new AtomicInteger();

	/** A mobile number no earlier test or run has registered. */
	private static String newMobile() {
		// "15" plus the clock's last eight digits plus one counter digit: time ...12345678 with
		// SEQ 3 gives 15123456783. No zero padding is applied, so a remainder with fewer than
		// eight digits gives a shorter number.
		return "15" + System.currentTimeMillis() % 100000000L + SEQ.incrementAndGet() % 10;
	}

	private static MemberInfoReturnScheme login(String mobile, String password) {
		LoginScheme s = new LoginScheme();
		s.setMobileCode(mobile);
		s.setPassword(password);
		// The PersonProcess call's string reply is parsed into MemberInfoReturnScheme; tests read
		// getCode for the outcome and getElement for the member.
		return JSON.parseObject(new PersonProcess().login(element("login", "loginScheme", HttpUrl.MEMBERQUERYSERVICEURL), s),
				MemberInfoReturnScheme.class);
	}

	private static TerminalMember register(String mobile, String password) {
		RegisterScheme s = new RegisterScheme();
		s.setMobileCode(mobile);
		s.setPassword(password);
		return JSON.parseObject(new PersonProcess().register(element("register", "registerScheme",
				HttpUrl.MEMBERQUERYSERVICEURL), s), MemberInfoReturnScheme.class).getElement();
	}

	/** A new member with a completed profile (default head), kept as the logged-in member. */
	private TerminalMember newLoggedInMember(String mobile) {
		TerminalMember m = register(mobile, "pw1");
		CompleteRegisterScheme s = new CompleteRegisterScheme();
		s.setMemberId(m.getMemberId());
		s.setMemberMobile(mobile);
		// The nickname ends with the mobile from index 7 on, for example 15123456783 gives 6783.
		s.setNickName("新人" + mobile.substring(7));
		s.setSex("F");
		m = new PersonProcess().completeRegister(element("completeRegister", "completeRegisterScheme",
				HttpUrl.MEMBERQUERYSERVICEURL), s);
		// Keeping the member on app makes the screens opened next act as this member.
		app.setPerson(m);
		return m;
	}

	private static TerminalMember findDetail(String memberId) {
		return JSON.parseObject(new PersonProcess().queryPersonInfo(element("findDetail", "memberId",
				HttpUrl.MEMBERQUERYSERVICEURL), memberId), MemberInfoReturnScheme.class).getElement();
	}

	private static String startedClass(Activity a) {
		return waitForStarted(a).getComponent().getClassName();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads id or password from the account preferences; null when the key is absent.
	 */
	private String account(String key) {
		return app.getSharedPreferences("account", Context.MODE_PRIVATE).getString(key, null);
	}

	/** Empty fields are refused on screen, a wrong password by the backend; a right one keeps the member. */
	@Test
	public void loginChecksItsFieldsRefusesAWrongPasswordAndKeepsTheMember() {
		// The logoin extra "1" is the same one the me tab sends.
		Intent fromMain = new Intent(app, LoginActivity.class).putExtra("logoin", "1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, fromMain).setup().get();
		click(login, R.id.login);
		// The fields are checked on screen in order, phone number first, so each click shows a
		// single toast.
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.tel, "13800000002");
		click(login, R.id.login);
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

		type(login, R.id.password, "wrong");
		click(login, R.id.login);
		waitForToast("用户名或密码错误");
		// A wrong password must leave no member kept.
		assertNull(app.getPerson());

		type(login, R.id.password, "123456");
		click(login, R.id.login);
		waitForToast("登录成功，谢谢你的支持");
		assertEquals(MainActivity.class.getName(), startedClass(login));
		assertTrue(login.isFinishing());
		assertEquals("m1002", app.getPerson().getMemberId());
		// A successful login writes PersonInfo.txt and saves the number and password in the
		// account preferences.
		assertTrue(app.getFileStreamPath("PersonInfo.txt").exists());
		assertEquals("13800000002", account("id"));
		assertEquals("123456", account("password"));
	}

	/** Register from the login screen, then log in with the new number: the first login completes the profile. */
	@Test
	public void registerFromLoginThenLogInToCompleteTheProfile() {
		String mobile = newMobile();
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		click(login, R.id.register);
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, waitForStarted(login)).setup().get();
		type(reg, R.id.register_tel, mobile);
		type(reg, R.id.register_password, "pw1");
		// A password mismatch is caught on screen before any request is made.
		type(reg, R.id.register_password_again, "pw2");
		click(reg, R.id.register_submit);
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.register_password_again, "pw1");
		click(reg, R.id.register_submit);
		waitForToast("注册成功");
		Intent complete = waitForStarted(reg);
		assertEquals(CompleteInformationActivity.class.getName(), complete.getComponent().getClassName());
		assertEquals(mobile, complete.getStringExtra("mobileCode"));
		String memberId = complete.getStringExtra("memberId");
		// The backend stored the member with the new mobile as its account.
		assertEquals(mobile, findDetail(memberId).getMemberAccount());
		// Registration also created a chat account with the same password.
		assertTrue(XMPPServiceManager.INSTANCE.connect() && XMPPServiceManager.INSTANCE.login(mobile, "pw1"));

		// the same number again is refused
		RegisterActivity again = Robolectric.setupActivity(RegisterActivity.class);
		type(again, R.id.register_tel, mobile);
		type(again, R.id.register_password, "x");
		type(again, R.id.register_password_again, "x");
		click(again, R.id.register_submit);
		waitForToast("该手机号已注册");

		// the first login goes on to the profile and keeps the account for the chat login
		app.getSharedPreferences("account", Context.MODE_PRIVATE).edit().clear().commit();
		LoginActivity second = Robolectric.setupActivity(LoginActivity.class);
		type(second, R.id.tel, mobile);
		type(second, R.id.password, "pw1");
		click(second, R.id.login);
		Intent next = waitForStarted(second);
		// A profile that is not yet completed sends even a returning login to
		// CompleteInformationActivity, with the same memberId.
		assertEquals(CompleteInformationActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(memberId, next.getStringExtra("memberId"));
		assertEquals(mobile, account("id"));
		assertEquals("pw1", account("password"));
	}

	/** The profile needs a head, a nickname and a sensible birthday; then it is stored and kept. */
	@Test
	public void completeTheProfileAfterTheFirstLogin() throws Exception {
		String mobile = newMobile();
		TerminalMember m = register(mobile, "pw1");
		Intent fromLogin = new Intent(app, CompleteInformationActivity.class).putExtra("memberId", m.getMemberId())
				.putExtra("mobileCode", mobile);
		CompleteInformationActivity c = Robolectric.buildActivity(CompleteInformationActivity.class, fromLogin).setup().get();
		// Checks run head first, then nickname, then birthday, and each missing item stops the
		// submit at its own toast.
		click(c, R.id.complete_info);
		assertEquals("上传个头像吧,让更多的人认识你", ShadowToast.getTextOfLatestToast());
		pickHead(c);

		click(c, R.id.complete_info);
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		type(c, R.id.info_uesrname, "小新");
		click(c, R.id.complete_info);
		assertEquals("请选择你的出生年月", ShadowToast.getTextOfLatestToast());
		// Three years past the current year is always in the future, so the birthday check rejects
		// it.
		pickBirthday(c, Calendar.getInstance().get(Calendar.YEAR) + 3);
		click(c, R.id.complete_info);
		assertEquals("你是未来使者吗 请输入正常生日", ShadowToast.getTextOfLatestToast());
		pickBirthday(c, 1990);
		// updateDate takes a zero-based month, so 2 shows as 3, and the month is not zero padded.
		assertEquals("你的生日是1990-3-15", ((TextView) c.findViewById(R.id.info_age)).getText().toString());
		click(c, R.id.info_woman);
		click(c, R.id.complete_info);

		Intent main = waitForStarted(c);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		TerminalMember kept = app.getPerson();
		assertEquals("小新", kept.getNickName());
		assertEquals("F", kept.getSex());
		assertTrue(app.getFileStreamPath("PersonInfo.txt").exists());
		TerminalMember stored = findDetail(m.getMemberId());
		assertEquals("小新", stored.getNickName());
		// The head uploaded from the cropped bitmap is the one stored, and its URL serves an image
		// that decodes.
		assertEquals(kept.getMemberHead(), stored.getMemberHead());
		InputStream in = new URL(stored.getMemberHead()).openStream();
		assertNotNull(BitmapFactory.decodeStream(in));
		in.close();
		// the member now logs in straight to the app
		assertNotNull(login(mobile, "pw1").getElement().getMemberHead());
	}

	/** Picks a head as the member does: the head's dialog, "from the album", a picture, then the crop. */
	private static void pickHead(Activity a) {
		// Item 1 in the head dialog leads to ACTION_PICK; item 0 leads to the camera, as
		// cancelCamera uses.
		click(a, R.id.info_userhead);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Hands back a gallery content URI, and the screen answers by starting a crop.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop result carries a 150x150 bitmap of one colour in its data extra, which the
		// screen takes as the head.
		Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xff3366cc);
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// Clears the recorded pick and crop intents so the caller's waitForStarted only sees later
		// starts.
		shadowOf(a).clearNextStartedActivities();
	}

	private static void pickBirthday(Activity c, int year) {
		click(c, R.id.info_age);
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month 2 is March, day 15.
		d.updateDate(year, 2, 15);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** The forgotten password from the login screen sets a new password for a registered number, on the backend and in chat. */
	@Test
	public void forgottenPasswordSetsANewOne() {
		String mobile = newMobile();
		register(mobile, "old1");
		XMPPServiceManager.INSTANCE.connect(); // the chat account, as RegisterActivity makes it
		// The chat account gets the old password too, so the test can check that the change
		// reaches chat.
		XMPPServiceManager.INSTANCE.RegistUser(mobile, "old1");
		// a phone that saved another member
		app.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("id", "13800000001").putString("password", "123456").commit();
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		click(login, R.id.forget_password);
		ChangePasswordActivity cp = Robolectric.buildActivity(ChangePasswordActivity.class, waitForStarted(login)).setup().get();
		// An unregistered number, so the request passes the on-screen match check and is refused
		// by the backend.
		type(cp, R.id.change_tel, "15999999999");
		type(cp, R.id.change_password, "new1");
		type(cp, R.id.change_password_again, "new2");
		click(cp, R.id.change_submit);
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		type(cp, R.id.change_password_again, "new1");
		click(cp, R.id.change_submit);
		waitForToast("该手机号未注册");
		// A refusal keeps the screen open so the member can correct the number.
		assertFalse(cp.isFinishing());

		type(cp, R.id.change_tel, mobile);
		click(cp, R.id.change_submit);
		waitForToast("密码修改成功");
		assertTrue(cp.isFinishing());
		assertEquals("101", login(mobile, "old1").getCode());
		assertEquals("000", login(mobile, "new1").getCode());
		// The saved account belongs to another member, so the change must leave it untouched.
		assertEquals("13800000001", account("id"));
		assertEquals("123456", account("password"));
		assertTrue(XMPPServiceManager.INSTANCE.connect());
		// Chat rejects the old password and accepts the new one.
		assertFalse(XMPPServiceManager.INSTANCE.login(mobile, "old1"));
		assertTrue(XMPPServiceManager.INSTANCE.connect() && XMPPServiceManager.INSTANCE.login(mobile, "new1"));
		XMPPServiceManager.INSTANCE.logout();

		// the phone that saved this member, logged out: it keeps the new password for the me tab's chat login
		app.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("id", mobile).putString("password", "new1").commit();
		cp = Robolectric.setupActivity(ChangePasswordActivity.class);
		type(cp, R.id.change_tel, mobile);
		type(cp, R.id.change_password, "new2");
		type(cp, R.id.change_password_again, "new2");
		// Resetting the toasts makes waitForToast see this change's success toast, not the one
		// left from the first change.
		ShadowToast.reset();
		click(cp, R.id.change_submit);
		waitForToast("密码修改成功");
		// The saved number matches this member, so the saved password is updated.
		assertEquals("new2", account("password"));
		app.setPerson(login(mobile, "new2").getElement());
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		click(main, R.id.main_me);
		idle();
		// Opening the me tab logs in to chat with the saved account, which succeeds only because
		// it now holds new2.
		assertTrue(XMPPServiceManager.INSTANCE.isLogined());
		XMPPServiceManager.INSTANCE.logout();
	}

	/** Editing the profile stores the nickname and signature, keeps the head, and an uploaded head replaces it. */
	@Test
	public void editTheProfile() {
		String mobile = newMobile();
		TerminalMember m = newLoggedInMember(mobile);
		ModifyInfoActivity edit = Robolectric.setupActivity(ModifyInfoActivity.class);
		assertEquals(m.getNickName(), ((TextView) edit.findViewById(R.id.info_uesrname)).getText().toString());
		// Clicking the nickname field clears it, so the next submit finds it empty.
		click(edit, R.id.info_uesrname);
		click(edit, R.id.complete_info);
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.info_uesrname, "改名了");
		type(edit, R.id.info_signature, "去远方");
		click(edit, R.id.complete_info);
		// A successful save opens the member's own page.
		Intent detail = waitForStarted(edit);
		assertEquals(PersonDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(m.getMemberId(), detail.getStringExtra("personId"));
		assertEquals("改名了", app.getPerson().getNickName());
		TerminalMember stored = findDetail(m.getMemberId());
		assertEquals("改名了", stored.getNickName());
		assertEquals("去远方", stored.getMemberTags());
		// Without a new head, the stored head stays as it was.
		assertEquals(m.getMemberHead(), stored.getMemberHead());

		// A second edit that changes only the head; the stored nickname must survive it.
		ModifyInfoActivity again = Robolectric.setupActivity(ModifyInfoActivity.class);
		pickHead(again);
		click(again, R.id.complete_info);
		waitForStarted(again);
		String head = findDetail(m.getMemberId()).getMemberHead();
		assertFalse(head.equals(m.getMemberHead()));
		assertEquals(head, app.getPerson().getMemberHead());
		assertEquals("改名了", findDetail(m.getMemberId()).getNickName());
	}

	/** Feedback needs some text and is sent for the logged-in member. */
	@Test
	public void sendFeedback() {
		loginAs("13800000003", "123456");
		FeedBackActivity fb = Robolectric.setupActivity(FeedBackActivity.class);
		// Empty text is refused on screen; after a successful send the screen finishes.
		click(fb, R.id.submit);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		type(fb, R.id.context, "希望多一些海岛线路");
		click(fb, R.id.submit);
		waitForToast("提交成功，谢谢你的支持");
		assertTrue(fb.isFinishing());
	}

	/** About opens from the settings. */
	@Test
	public void aboutOpensFromTheSettings() {
		SettingActivity s = Robolectric.setupActivity(SettingActivity.class);
		click(s, R.id.setting_about);
		Intent about = waitForStarted(s);
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		AboutActivity a = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		// The title is the first child of the layout placed in the content frame.
		ViewGroup content = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("关于我们", ((TextView) content.getChildAt(0)).getText().toString());
		assertFalse(a.isFinishing());
	}

	/** The settings lead to feedback and password, check for updates, and log out to the main screen. */
	@Test
	public void settingsEntriesUpdateCheckAndLogOut() {
		loginAs("13800000004", "123456");
		SettingActivity s = Robolectric.setupActivity(SettingActivity.class);
		click(s, R.id.setting_feedback);
		assertEquals(FeedBackActivity.class.getName(), startedClass(s));
		// Each entry starts its own screen while settings stays open, so the same activity is
		// clicked again.
		click(s, R.id.setting_password);
		assertEquals(ChangePasswordActivity.class.getName(), startedClass(s));

		// The update check raises its dialog; the test waits until it is showing before reading
		// its message.
		click(s, R.id.setting_update);
		waitFor("the update dialog", new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				return d != null && d.isShowing();
			}
		});
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("发现新版本"));

		// Logout clears the kept member and deletes PersonInfo.txt before returning to main.
		click(s, R.id.setting_logout);
		assertEquals(MainActivity.class.getName(), startedClass(s));
		assertTrue(s.isFinishing());
		assertNull(app.getPerson());
		assertFalse(app.getFileStreamPath("PersonInfo.txt").exists());
	}

	/** The me tab shows the member, opens its entries, logs in to chat with the saved account and counts the unread. */
	@Test
	public void meTabEntriesBadgeAndChatLogin() throws Exception {
		loginAs("13800000001", "123456");
		DatabaseDo db = new DatabaseDo(app, 0);
		// Three unread in userlog plus four on the followed post make a badge total of 7.
		db.execSQL("insert into userlog(user_main,user_name,msg_num,user_nickname) values('13800000001','planner001@www.apphub.example',3,'李文静')");
		db.execSQL("insert into attention(context,memberId,feelingId,feelingLocation,feelingCity,feelingNum,isMyself) values('x','m1001','f1','l','c','4','Y')");
		db.closeDataBase();

		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		click(main, R.id.main_me);
		idle();
		assertEquals("小游", ((TextView) main.findViewById(R.id.my_nickname)).getText().toString());
		// totalCount is a static view on MainActivity, so the check reads it directly.
		assertEquals("7", MainActivity.totalCount.getText().toString());
		assertEquals(View.VISIBLE, MainActivity.totalCount.getVisibility());
		assertTrue(XMPPServiceManager.INSTANCE.isLogined());
		// With a member logged in, the me tab starts no screen by itself.
		assertNull(shadowOf(main).getNextStartedActivity());

		// entries[i] must start screens[i], so the two arrays stay aligned.
		int[] entries = { R.id.my_service_provider, R.id.my_planner, R.id.userheader, R.id.setting };
		Class<?>[] screens = { MyPlannerDetailActivity.class, PersonPlannerActivity.class, PersonDetailActivity.class,
				SettingActivity.class };
		for (int i = 0; i < entries.length; i++) {
			click(main, entries[i]);
			assertEquals(screens[i].getName(), startedClass(main));
		}
		click(main, R.id.share);
		Intent share = waitForStarted(main);
		// Share is offered through the system chooser.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
	}

	/** With nobody logged in, the me tab opens login once, and a big unread count shows as 99+. */
	@Test
	public void meTabOpensLoginOnceAndCapsTheBadge() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		click(main, R.id.main_me);
		idle();
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("1", login.getStringExtra("logoin"));
		// Opening the tab started login only once.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("欢迎来到游历世界", ((TextView) main.findViewById(R.id.my_nickname)).getText().toString());

		loginAs("13800000005", "123456");
		DatabaseDo db = new DatabaseDo(app, 0);
		// 60 unread here plus 45 on the post gives 105, above 99, so the badge caps at 99+.
		db.execSQL("insert into userlog(user_main,user_name,msg_num,user_nickname) values('13800000005','a@www.apphub.example',60,'a')");
		db.execSQL("insert into attention(context,memberId,feelingId,feelingLocation,feelingCity,feelingNum,isMyself) values('x','m1005','f1','l','c','45','N')");
		db.closeDataBase();
		MainActivity again = Robolectric.setupActivity(MainActivity.class);
		click(again, R.id.main_me);
		idle();
		assertEquals("99+", MainActivity.totalCount.getText().toString());
	}

	/** Without network, the complete button stays usable for when the network is back. */
	@Test
	public void completeTheProfileOfflineKeepsTheButton() {
		TerminalMember m = register(newMobile(), "pw1");
		CompleteInformationActivity c = Robolectric.buildActivity(CompleteInformationActivity.class,
				new Intent(app, CompleteInformationActivity.class).putExtra("memberId", m.getMemberId())).setup().get();
		pickHead(c);
		type(c, R.id.info_uesrname, "小离");
		pickBirthday(c, 1990);
		// With no active network the screen reports it before sending any request.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(c, R.id.complete_info);
		assertEquals("没有网络", ShadowToast.getTextOfLatestToast());
		// The button must stay clickable so the member can retry once the network is back.
		assertTrue(c.findViewById(R.id.complete_info).isClickable());
	}

	/** A cancelled camera starts no crop. */
	@Test
	public void cancelledCameraStartsNoCrop() {
		// Runs on both screens that pick a head; ModifyInfoActivity is set up after a login
		// because editing acts on the kept member.
		cancelCamera(Robolectric.setupActivity(CompleteInformationActivity.class));
		loginAs("13800000003", "123456");
		cancelCamera(Robolectric.setupActivity(ModifyInfoActivity.class));
	}

	private static void cancelCamera(Activity a) {
		click(a, R.id.info_userhead);
		// Item 0 in the head dialog starts ACTION_IMAGE_CAPTURE.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(a).receiveResult(camera, Activity.RESULT_CANCELED, null);
		// A cancelled result with null data must start nothing, neither a crop nor another pick.
		assertNull(shadowOf(a).getNextStartedActivityForResult());
	}
}
