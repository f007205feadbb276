/*
 * Drives the secrets tab, the post detail page and member pages under Robolectric, checking the
 * screens against the backend. Private helpers call the same SerectProcess and PersonProcess
 * methods the screens use, to register members and to publish, comment on, like, delete and read
 * posts directly, so each test can prepare data and then check what the screens stored. newMember
 * also records the member through app.setPerson, so it runs before the activities a test builds.
 * Popups are read through the application shadow, started intents and share choosers through each
 * activity's shadow, and local rows through DatabaseDo.
 */
package com.soltenix.app.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONWriter;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltenix.app.AppTestBase;
import com.soltenix.app.HttpUrl;
import com.soltenix.app.R;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.custom.AutoListView;
import com.soltenix.app.custom.PullToRefreshView;
import com.soltenix.app.message.activity.FriendMsgActivity;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.person.activity.PersonDetailActivity;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.app.secret.activity.FeelingDetailActivity;
import com.soltenix.app.secret.adapter.FeelingListAdapter;
import com.soltenix.app.secret.mode.SerectProcess;
import com.soltenix.feeling.entity.FeelingMaster;
import com.soltenix.feeling.entity.FeelingMasterLike;
import com.soltenix.feeling.entity.FeelingMessage;
import com.soltenix.feeling.scheme.CreatFeelingMessageScheme;
import com.soltenix.feeling.scheme.CreatFeelingScheme;
import com.soltenix.feeling.scheme.QueryFeelingDetailResultScheme;
import com.soltenix.feeling.scheme.QueryFeelingMessageScheme;
import com.soltenix.feeling.scheme.QueryFeelingScheme;
import com.soltenix.feeling.scheme.UpdateFeelingScheme;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.CompleteRegisterScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;
import com.soltenix.member.scheme.RegisterScheme;

import java.io.FileWriter;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Secrets tab and publishing, post detail, a member's page. */
public class SecretJobsTest extends AppTestBase {

	/**
	 * Supplies a changing last digit so members made in the same millisecond get different
	 * mobiles.
	 */
	private static final AtomicInteger SEQ = new AtomicInteger();

	/** A newly registered member with a nickname, kept as the logged-in member. */
	private TerminalMember newMember() {
		// The mobile is 16, the current milliseconds modulo 10^8, then the counter's last digit;
		// e.g. 12345678 and counter 3 give 16123456783, whose substring from index 7 makes the
		// nickname suffix 6783.
		String mobile = "16" + System.currentTimeMillis() % 100000000L + SEQ.incrementAndGet() % 10;
		RegisterScheme r = new RegisterScheme();
		r.setMobileCode(mobile);
		r.setPassword("123456");
		// Registers, then completes the registration with the new id, a nickname and sex; the
		// completed member replaces the first so its nickname is set.
		TerminalMember m = JSON.parseObject(new PersonProcess().register(element("register", "registerScheme",
				HttpUrl.MEMBERQUERYSERVICEURL), r), MemberInfoReturnScheme.class).getElement();
		CompleteRegisterScheme c = new CompleteRegisterScheme();
		c.setMemberId(m.getMemberId());
		c.setNickName("旅人" + mobile.substring(7));
		c.setSex("M");
		m = new PersonProcess().completeRegister(element("completeRegister", "completeRegisterScheme",
				HttpUrl.MEMBERQUERYSERVICEURL), c);
		// Makes this member the app's logged-in person before any activity is built.
		app.setPerson(m);
		return m;
	}

	/**
	 * Reads one post as the given member sees it; the tests expect its like status to hold that
	 * member's id once they liked it and null before.
	 */
	private static FeelingMasterLike detail(String feelingId, String memberId) {
		QueryFeelingScheme s = new QueryFeelingScheme();
		s.setFeelingId(feelingId);
		s.setMemberId(memberId);
		return JSON.parseObject(new SerectProcess().findSerectDetail(element("queryFeelingDetail", "queryFeelingScheme",
				HttpUrl.FEELINGQUERYSERVICEURL), s), QueryFeelingDetailResultScheme.class).getElement();
	}

	/**
	 * Reads up to fifty of a member's posts; a null isLock leaves the lock filter unset.
	 */
	private static List<FeelingMaster> postsOf(String memberId, String isLock) {
		QueryFeelingScheme s = new QueryFeelingScheme();
		s.setPageNum(1);
		s.setPageSize(50);
		s.setMemberId(memberId);
		s.setIsLock(isLock);
		return new SerectProcess().findMySerectList(element("queryFeeling", "queryFeelingScheme", HttpUrl.FEELINGQUERYSERVICEURL), s);
	}

	/**
	 * isLock is Y exactly when a question is given; element.sn in the reply is the new post's id.
	 */
	private static String publish(TerminalMember m, String content, String question, String answer) {
		CreatFeelingScheme s = new CreatFeelingScheme();
		s.setMemberId(m.getMemberId());
		s.setContent(content);
		s.setToWho("你");
		s.setCity("成都");
		s.setFeelingSpot("宽窄巷子");
		s.setIsLock(question == null ? "N" : "Y");
		s.setLockQuestion(question);
		s.setLockAnswer(answer);
		return JSON.parseObject(new SerectProcess().createSerect(element("creatFeeling", "creatFeelingScheme",
				HttpUrl.FEELINGMANAGERSERVICEURL), s))
				.getJSONObject("element").getString("sn");
	}

	/**
	 * Returns the reply text as it comes; the load-more test ignores it.
	 */
	private static String comment(String feelingId, String memberId, String text) {
		CreatFeelingMessageScheme s = new CreatFeelingMessageScheme();
		s.setFeelingId(feelingId);
		s.setMemberId(memberId);
		s.setMessageContent(text);
		return new SerectProcess().createComment(element("creatFeelingMessage", "creatFeelingMessageScheme",
				HttpUrl.FEELINGMANAGERSERVICEURL), s);
	}

	/**
	 * Comment pages are ten long and numbered from 1.
	 */
	private static List<FeelingMessage> comments(String feelingId, int page) {
		QueryFeelingMessageScheme s = new QueryFeelingMessageScheme();
		s.setFeelingId(feelingId);
		s.setPageNum(page);
		s.setPageSize(10);
		return new SerectProcess().findSerectComment(element("queryFeelingMessage", "queryFeelingMessageScheme",
				HttpUrl.FEELINGQUERYSERVICEURL), s);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Counts data rows only, without header and footer views; -1 means no adapter yet, which the
	 * empty-comments test checks for.
	 */
	private static int count(ListView list) {
		ListAdapter a = list.getAdapter();
		return a == null ? -1 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/**
	 * Robolectric keeps the last PopupWindow shown in the app, so comparing references tells a new
	 * popup from an old one.
	 */
	private PopupWindow latestPopup() {
		return shadowOf(app).getLatestPopupWindow();
	}

	/** The tab lists the posts from the backend, a like from the list counts, a row opens the post, a new post shows first. */
	@Test
	public void secretsTabListsLikesOpensAndPublishes() {
		final TerminalMember me = newMember();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.main_secret);
		waitFor("the posts", new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) main.findViewById(R.id.feeling_list);
				// More than one child is needed so child 1, the first post row under the header,
				// exists.
				return list != null && count(list) > 0 && list.getChildCount() > 1;
			}
		});
		final AutoListView list = (AutoListView) main.findViewById(R.id.feeling_list);
		FeelingListAdapter adapter = (FeelingListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		final FeelingMasterLike first = adapter.getAdapterItems().get(0);
		View row = list.getChildAt(1);
		assertEquals(first.getContent(), text(row, R.id.feeling_context));
		assertNull(first.getLikeStatus());

		int likes = first.getLikeNum();
		// The tap raises the shown count at once; the backend record comes later, so the test
		// waits for the like status and then checks the stored count is one higher.
		row.findViewById(R.id.feeling_praise).performClick();
		assertEquals(String.valueOf(likes + 1), text(row, R.id.feeling_praise_num));
		waitFor("the like in the store", new Callable<Boolean>() {
			public Boolean call() {
				return me.getMemberId().equals(detail(first.getSn(), me.getMemberId()).getLikeStatus());
			}
		});
		assertEquals(likes + 1, detail(first.getSn(), me.getMemberId()).getLikeNum());

		// Position 1 is the first post behind the header, and the detail page gets its sn as
		// feelingId.
		list.performItemClick(row, 1, 1);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(FeelingDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(first.getSn(), open.getStringExtra("feelingId"));

		final String content = "第一次在成都吃火锅 " + me.getMemberId();
		// With a question but no answer the form refuses; with the answer the post goes out
		// locked, shows first in the list, and the form hides.
		click(main, R.id.publish);
		assertEquals(View.VISIBLE, main.findViewById(R.id.publish_layout).getVisibility());
		type(main, R.id.publish_content, content);
		type(main, R.id.publish_to_who, "老朋友");
		type(main, R.id.publish_question, "哪一年？");
		click(main, R.id.publish_submit);
		assertTrue(ShadowToast.showedToast("请输入问题答案"));
		type(main, R.id.publish_answer, "2016");
		click(main, R.id.publish_submit);
		waitForToast("发布成功");
		waitFor("the new post first in the list", new Callable<Boolean>() {
			public Boolean call() {
				return list.getChildCount() > 1 && content.equals(text(list.getChildAt(1), R.id.feeling_context));
			}
		});
		// The new member has only this post, so exactly one comes back with the typed lock, answer
		// and recipient.
		List<FeelingMaster> mine = postsOf(me.getMemberId(), null);
		assertEquals(1, mine.size());
		assertEquals("Y", mine.get(0).getIsLock());
		assertEquals("2016", mine.get(0).getLockAnswer());
		assertEquals("老朋友", mine.get(0).getToWho());
		assertEquals(View.GONE, main.findViewById(R.id.publish_layout).getVisibility());
	}

	/** Comment and reply, like, a wrong then a right lock answer after a report, the author's page. */
	@Test
	public void postDetailCommentsLikesReportsAndUnlocks() {
		final TerminalMember me = newMember();
		Intent open = new Intent(app, FeelingDetailActivity.class);
		open.putExtra("feelingId", "f2002");
		// f2002 is an existing locked post by m1002; its comment count is read from the backend
		// and passed as number.
		open.putExtra("number", detail("f2002", null).getMessageNum());
		final FeelingDetailActivity a = Robolectric.buildActivity(FeelingDetailActivity.class, open).setup().get();
		waitFor("the post", new Callable<Boolean>() {
			public Boolean call() {
				return text(a, R.id.feeling_context).length() > 0;
			}
		});
		assertEquals("那年在京都的雨里，我们共用了一把伞。", text(a, R.id.feeling_context));
		assertEquals("加锁", text(a, R.id.feeling_islock_txt));

		// The member id in the comment text marks the row as this run's.
		type(a, R.id.feeling_comment_context, "后来呢？" + me.getMemberId());
		click(a, R.id.btn_send);
		final ListView list = (ListView) a.findViewById(R.id.feeling_comment);
		waitFor("the comment on screen", new Callable<Boolean>() {
			public Boolean call() {
				return count(list) > 0 && ((FeelingMessage) list.getAdapter().getItem(count(list) - 1)).getMessageContent()
						.equals("后来呢？" + me.getMemberId());
			}
		});
		// Sending clears the box, the backend stores the comment under the member's nickname, and
		// the local attention table gets a row for this member and post with isMyself N and the
		// post's city.
		assertEquals("", text(a, R.id.feeling_comment_context));
		List<FeelingMessage> stored = comments("f2002", 1);
		FeelingMessage mine = stored.get(stored.size() - 1);
		assertEquals(me.getNickName(), mine.getNickName());
		DatabaseDo db = new DatabaseDo(app, 1);
		Cursor c = db.rawQuery("select isMyself, feelingCity from attention where memberId=? and feelingId='f2002'",
				new String[] { me.getMemberId() });
		assertTrue(c.moveToFirst());
		assertEquals("N", c.getString(0));
		assertEquals("京都", c.getString(1));
		db.closeDataBase();
		View row = list.getAdapter().getView(count(list) - 1, null, list);
		// Reply on a comment fills the box with @ and the comment author's nickname and a colon.
		row.findViewById(R.id.comment).performClick();
		assertEquals("@" + me.getNickName() + ":", text(a, R.id.feeling_comment_context));

		// A null member gives the plain like count, against which the one-higher count on screen
		// is checked.
		int likes = detail("f2002", null).getLikeNum();
		click(a, R.id.feeling_praise);
		assertEquals(String.valueOf(likes + 1), text(a, R.id.feeling_praise_num));
		waitFor("the like in the store", new Callable<Boolean>() {
			public Boolean call() {
				return me.getMemberId().equals(detail("f2002", me.getMemberId()).getLikeStatus());
			}
		});

		click(a, R.id.feeling_share);
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("/secretShare/f2002"));

		// Report opens a popup whose first item files the report; clicking the comment row opens a
		// second report popup, and the second toast confirms that one.
		click(a, R.id.report);
		PopupWindow report = latestPopup();
		assertTrue(report.isShowing());
		report.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		waitForToast("举报成功");
		list.performItemClick(row, count(list) - 1, 0);
		assertTrue(latestPopup() != report && latestPopup().isShowing());
		latestPopup().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		waitFor("the second report", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.shownToastCount() == 2;
			}
		});
		report = latestPopup();

		// The lock panel rejects 2011 with a hint toast and opens no popup, the latest still being
		// the report one; 2012 matches and opens a popup with the recipient and a link to the
		// author's page.
		click(a, R.id.feeling_islock);
		assertEquals(View.VISIBLE, a.findViewById(R.id.islock_rl).getVisibility());
		type(a, R.id.lockanswer, "2011");
		click(a, R.id.isright);
		assertTrue(ShadowToast.showedToast("在努力一点，答案就出来了"));
		assertTrue(latestPopup() == report);
		type(a, R.id.lockanswer, "2012");
		click(a, R.id.isright);
		assertTrue(ShadowToast.showedToast("匹配成功"));
		PopupWindow right = latestPopup();
		assertTrue(right.isShowing());
		assertEquals("致:阿杰", text(right.getContentView(), R.id.towho));
		right.getContentView().findViewById(R.id.into_person).performClick();
		Intent person = shadowOf(a).getNextStartedActivity();
		assertEquals(PersonDetailActivity.class.getName(), person.getComponent().getClassName());
		assertEquals("m1002", person.getStringExtra("personId"));
	}

	/** My page shows my posts (the locked one too) and a swipe deletes one; another's page hides locked posts and opens the chat. */
	@Test
	public void memberPageDeletesOwnPostAndChatsWithAnother() {
		TerminalMember me = newMember();
		// Two posts are made, one open and one locked, and both appear on the member's own page.
		String kept = publish(me, "留下的往事", null, null);
		String gone = publish(me, "要删的往事", "问题", "答案");
		Intent mine = new Intent(app, PersonDetailActivity.class);
		mine.putExtra("personId", me.getMemberId());
		final PersonDetailActivity a = Robolectric.buildActivity(PersonDetailActivity.class, mine).setup().get();
		final SwipeMenuListView list = (SwipeMenuListView) a.findViewById(R.id.feeling_list);
		waitFor("my two posts", new Callable<Boolean>() {
			public Boolean call() {
				return count(list) == 2 && text(a, R.id.person_nickname).length() > 0;
			}
		});
		assertEquals(me.getNickName(), text(a, R.id.person_nickname));
		// Row order is not fixed, so the locked post's index is found before the swipe menu's
		// first item deletes it.
		int at = ((FeelingMaster) list.getAdapter().getItem(0)).getSn().equals(gone) ? 0 : 1;
		list.performMenuItemClick(at, 0);
		waitForToast("删除成功");
		assertEquals(1, count(list));
		assertEquals(kept, ((FeelingMaster) list.getAdapter().getItem(0)).getSn());
		List<FeelingMaster> left = postsOf(me.getMemberId(), null);
		assertEquals(1, left.size());
		assertEquals(kept, left.get(0).getSn());

		// m1002's page lists only open posts; its swipe menu deletes nothing, and the chat button
		// opens a chat named after that member.
		Intent other = new Intent(app, PersonDetailActivity.class);
		other.putExtra("personId", "m1002");
		final PersonDetailActivity b = Robolectric.buildActivity(PersonDetailActivity.class, other).setup().get();
		final SwipeMenuListView theirs = (SwipeMenuListView) b.findViewById(R.id.feeling_list);
		waitFor("their open posts", new Callable<Boolean>() {
			public Boolean call() {
				return count(theirs) > 0 && text(b, R.id.person_nickname).length() > 0;
			}
		});
		for (int i = 0; i < count(theirs); i++) {
			assertEquals("N", ((FeelingMaster) theirs.getAdapter().getItem(i)).getIsLock());
		}
		int shown = count(theirs);
		theirs.performMenuItemClick(0, 0);
		assertEquals(shown, count(theirs));
		click(b, R.id.person_chat);
		Intent chat = shadowOf(b).getNextStartedActivity();
		assertEquals(FriendMsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("13800000002@im-server.example", chat.getStringExtra("name"));
	}

	/** Comments page by ten; a pull for more when the first page was empty loads from the first page. */
	@Test
	public void detailLoadsMoreCommentsAfterAnEmptyFirstPage() {
		TerminalMember me = newMember();
		String sn = publish(me, "还没有评论的往事", null, null);
		Intent open = new Intent(app, FeelingDetailActivity.class);
		// No number extra is passed for this post, which has no comments yet.
		open.putExtra("feelingId", sn);
		final FeelingDetailActivity a = Robolectric.buildActivity(FeelingDetailActivity.class, open).setup().get();
		waitFor("the post", new Callable<Boolean>() {
			public Boolean call() {
				return text(a, R.id.feeling_context).length() > 0;
			}
		});
		final ListView list = (ListView) a.findViewById(R.id.feeling_comment);
		// The loading dialog closing marks the empty first page; the comment list then has no
		// adapter, so count is -1.
		waitFor("the empty first page", new Callable<Boolean>() {
			public Boolean call() {
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
		assertEquals(-1, count(list));
		// Twelve comments by another member are added after the page loaded.
		for (int i = 1; i <= 12; i++) {
			comment(sn, "m1003", "第" + i + "条");
		}
		PullToRefreshView pull = (PullToRefreshView) a.findViewById(R.id.main_pull_refresh_view);
		// The first footer pull after an empty first page must load page 1, giving comments 1 to
		// 10; the second loads page 2 and brings the count to 12.
		a.onFooterRefresh(pull);
		waitFor("the first page", new Callable<Boolean>() {
			public Boolean call() {
				return count(list) == 10;
			}
		});
		assertEquals("第1条", ((FeelingMessage) list.getAdapter().getItem(0)).getMessageContent());
		a.onFooterRefresh(pull);
		waitFor("the second page", new Callable<Boolean>() {
			public Boolean call() {
				return count(list) == 12;
			}
		});
		assertEquals("第12条", ((FeelingMessage) list.getAdapter().getItem(11)).getMessageContent());
	}

	/** A like counts once per member; a deleted post leaves the list and its detail says so. */
	@Test
	public void likeCountsOncePerMemberAndDeletedPostsAreGone() {
		TerminalMember me = newMember();
		String sn = publish(me, "会被删掉的往事", null, null);
		// A new post has no like; the first like returns code 000, a repeat by the same member
		// returns 101 and leaves the count at one, and another member still sees no like status.
		assertNull(detail(sn, me.getMemberId()).getLikeStatus());
		UpdateFeelingScheme like = new UpdateFeelingScheme();
		like.setFeelingId(sn);
		like.setLikeNum("1");
		like.setMemberId(me.getMemberId());
		assertEquals("000", JSON.parseObject(new SerectProcess().createPriase(element("update", "updateFeelingScheme",
				HttpUrl.FEELINGMANAGERSERVICEURL), like)).getString("code"));
		assertEquals("101", JSON.parseObject(new SerectProcess().createPriase(element("update", "updateFeelingScheme",
				HttpUrl.FEELINGMANAGERSERVICEURL), like)).getString("code"));
		assertEquals(1, detail(sn, me.getMemberId()).getLikeNum());
		assertEquals(me.getMemberId(), detail(sn, me.getMemberId()).getLikeStatus());
		assertNull(detail(sn, "m1001").getLikeStatus());

		// After the backend deletes the post, its detail page shows the error toast and a query of
		// up to a thousand posts no longer returns it.
		UpdateFeelingScheme delete = new UpdateFeelingScheme();
		delete.setFeelingId(sn);
		delete.setIsDetele("Y");
		new SerectProcess().deleteFeeling(element("update", "updateFeelingScheme", HttpUrl.FEELINGMANAGERSERVICEURL), delete);
		Intent open = new Intent(app, FeelingDetailActivity.class);
		open.putExtra("feelingId", sn);
		Robolectric.buildActivity(FeelingDetailActivity.class, open).setup();
		waitForToast("请求出错，请稍后再试");
		QueryFeelingScheme all = new QueryFeelingScheme();
		all.setPageNum(1);
		all.setPageSize(1000);
		for (FeelingMasterLike f : new SerectProcess().findSerectList(element("queryFeelingLike", "queryFeelingScheme",
				HttpUrl.FEELINGQUERYSERVICEURL), all)) {
			assertTrue(!sn.equals(f.getSn()));
		}
	}

	/** Without network the tab shows the posts WelcomeActivity cached in feeling.txt and does not publish. */
	@Test
	public void secretsTabOfflineShowsTheCachedPostsAndDoesNotPublish() throws Exception {
		// Fetches three posts online and writes them as a JSON string to feeling.txt before the
		// network is cut.
		newMember();
		QueryFeelingScheme q = new QueryFeelingScheme();
		q.setPageNum(1);
		q.setPageSize(3);
		String cached = new SerectProcess().findSerectsList(element("queryFeelingLike", "queryFeelingScheme",
				HttpUrl.FEELINGQUERYSERVICEURL), q);
		JSONWriter w = new JSONWriter(new FileWriter(app.getFile("feeling.txt")));
		w.writeObject(cached);
		w.close();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.main_secret);
		// Runs the queued main-thread work so the tab fills from the file before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) main.findViewById(R.id.feeling_list);
		// Three data rows; getItem(1) on the wrapped list is the first cached post, past the
		// header.
		assertEquals(3, count(list));
		assertEquals(JSON.parseObject(cached).getJSONArray("element").getJSONObject(0).getString("content"),
				((FeelingMasterLike) list.getAdapter().getItem(1)).getContent());
		// Publishing while offline shows the no-network toast.
		click(main, R.id.publish);
		type(main, R.id.publish_content, "没有网络时写的往事");
		click(main, R.id.publish_submit);
		assertTrue(ShadowToast.showedToast("无网络，请检查"));
	}

	/** A post the backend refuses to delete (deleted elsewhere meanwhile) stays on my page and no success shows. */
	@Test
	public void memberPageKeepsAPostTheBackendRefusesToDelete() {
		TerminalMember me = newMember();
		// The post is deleted through the backend after the page lists it, so the swipe delete
		// fails: the row stays and the failure toast shows in place of the success one.
		String sn = publish(me, "别处删过的往事", null, null);
		Intent mine = new Intent(app, PersonDetailActivity.class);
		mine.putExtra("personId", me.getMemberId());
		PersonDetailActivity a = Robolectric.buildActivity(PersonDetailActivity.class, mine).setup().get();
		final SwipeMenuListView list = (SwipeMenuListView) a.findViewById(R.id.feeling_list);
		waitFor("my post", () -> count(list) == 1);
		UpdateFeelingScheme delete = new UpdateFeelingScheme();
		delete.setFeelingId(sn);
		delete.setIsDetele("Y");
		new SerectProcess().deleteFeeling(element("update", "updateFeelingScheme", HttpUrl.FEELINGMANAGERSERVICEURL), delete);
		list.performMenuItemClick(0, 0);
		waitForToast("删除失败，请稍后重试");
		assertEquals(1, count(list));
		assertTrue(!ShadowToast.showedToast("删除成功"));
	}
}
