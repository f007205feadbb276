/*
 * Drives the product screens under Robolectric against a live backend and checks what they show
 * and which activity each tap starts. Helpers at the top read list rows past AutoListView's header
 * and footer, type a search and fire the keyboard's search action, and check the intent an
 * activity started next. The tests chain screens by building each started activity from the intent
 * the previous one launched. Network state is switched through the shadow ConnectivityManager,
 * with cache files written first so the offline launch reads them. One test also logs a planner
 * account in over XMPP to receive the card the app sends.
 */
package com.soltenix.app.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONWriter;
import com.soltenix.app.AppTestBase;
import com.soltenix.app.R;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.custom.AutoListView;
import com.soltenix.app.message.activity.FriendMsgActivity;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.person.activity.PlannerListActivity;
import com.soltenix.app.product.activity.LaunchPlanActivity;
import com.soltenix.app.product.activity.ProductDetailActivity;
import com.soltenix.app.product.activity.ProductExpandableListActivity;
import com.soltenix.app.product.activity.ProductListActivity;
import com.soltenix.app.product.activity.QuNaErActivity;
import com.soltenix.app.product.activity.SaleProductDetailActivity;
import com.soltenix.app.product.activity.SaleProductListActivity;
import com.soltenix.app.product.activity.SaleTelephoneActivity;
import com.soltenix.app.product.activity.TelephoneActivity;
import com.soltenix.app.product.activity.WebViewActivity;
import com.soltenix.app.utils.KSoapUtils;
import com.soltenix.cms.scheme.FindBannerScheme;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.product.entity.ProductConsultLog;
import com.soltenix.product.entity.ProductDetailView;
import com.soltenix.product.scheme.CreateConsultLogScheme;
import com.soltenix.product.scheme.FindProductScheme;

import java.io.FileWriter;
import java.util.List;
import java.util.concurrent.Callable;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The products tab, the product list, product detail, sale products. */
public class ProductJobsTest extends AppTestBase {

	/** The backend's record of a member's consult calls. */
	/** The rows a list shows, without AutoListView's header and footer. */
	private static ListAdapter waitForRows(final ListView list, final int rows) {
		// The condition holds only when the unwrapped adapter exists and has exactly the given
		// number of rows, so callers pass the size a load ends at, e.g. 10 and then 12 after one
		// more page.
		waitFor(rows + " rows", new Callable<Boolean>() {
			public Boolean call() {
				return rows(list) != null && rows(list).getCount() == rows;
			}
		});
		// Reads the adapter again after the wait instead of keeping one from inside the condition.
		return rows(list);
	}

	/**
	 * AutoListView adds header and footer views, so getAdapter returns a HeaderViewListAdapter;
	 * unwrapping it makes counts and getItem/getView indexes match the data rows only.
	 */
	private static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/**
	 * Throws ClassCastException if the view with that id is not a TextView, and
	 * NullPointerException if the id is not in the tree.
	 */
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Searches from the window's decor view, so the whole window is covered, not just the content
	 * layout.
	 */
	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/**
	 * Acts like a user typing a term and pressing the keyboard's search key; focus is set first so
	 * the activity's handler sees the box as focused.
	 */
	private static void search(Activity activity, String text) {
		TextView box = (TextView) activity.findViewById(R.id.search_term);
		box.requestFocus();
		shadowOf(activity).setCurrentFocus(box); // Robolectric keeps the activity's focus apart from the window's
		box.setText(text);
		// Calls the editor action directly, which hands IME_ACTION_SEARCH to the listener the
		// activity set on the box.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/**
	 * Fails unless the next started intent targets the given activity class; the intent is
	 * returned so the test can build that activity from it.
	 */
	private static Intent started(Activity activity, Class<?> type) {
		Intent next = waitForStarted(activity);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	/**
	 * Share buttons start a chooser; the shared text sits in EXTRA_TEXT of the wrapped intent, so
	 * this returns that after checking the chooser action.
	 */
	private static String shared(Activity activity) {
		Intent chooser = waitForStarted(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	/**
	 * Null makes the shadow report no active network, which is how the offline launch is produced.
	 */
	private void setOnline(NetworkInfo info) {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	/** Writes a cache file as WelcomeActivity does: the reply string through JSONWriter. */
	private void cache(String file, String reply) throws Exception {
		// writeObject on a String writes it as a JSON string value, so the file holds the reply
		// quoted and escaped rather than as raw JSON.
		JSONWriter jw = new JSONWriter(new FileWriter(app.getFile(file)));
		jw.writeObject(reply);
		jw.close();
	}

	@Test
	public void r1ProductsTabShowsTheCacheThenTheBackendAndLeadsOn() throws Exception {
		// The cache asks for Japan products, five per page, and one banner, so offline content
		// differs from the live data and the assertions can tell which source was shown.
		FindProductScheme japan = new FindProductScheme();
		japan.setCountry("日本");
		japan.setPageNum(1);
		japan.setPageSize(5);
		cache("ProductData.txt", KSoapUtils.requestData(element("findProduct", "findProductScheme",
				"http://www.apphub.example:9990/ulee-product-api/ULProductAPI/ULAndroidProductQuery"), japan));
		FindBannerScheme banner = new FindBannerScheme();
		banner.setPageNum(1);
		banner.setPageSize(1);
		banner.setStatus("1");
		cache("BannerData.txt", KSoapUtils.requestData(element("findBanner", "findBannerScheme",
				"http://www.apphub.example:9990/ulee-cms-api/ULCMSAPI/ULAndroidCMSQuery"), banner));
		// Keeps the real network info so it can be restored after the offline launch.
		NetworkInfo online = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		setOnline(null);
		MainActivity offline = Robolectric.setupActivity(MainActivity.class);
		ListView products = (ListView) offline.findViewById(R.id.product_index_list);
		// Offline, the list holds only what the cache gave: two Japan products, although five were
		// asked for, and one banner.
		assertEquals(2, products.getAdapter().getCount());
		assertEquals("日本东京大阪7日游", text(products.getAdapter().getView(0, null, products), R.id.title));
		assertEquals(1, ((ViewGroup) offline.findViewById(R.id.banner_layout)).getChildCount());

		// Online, the backend data replaces the cache: five rows with a Thai product first, and
		// three banners.
		setOnline(online);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		products = (ListView) main.findViewById(R.id.product_index_list);
		final ViewGroup banners = (ViewGroup) main.findViewById(R.id.banner_layout);
		waitForRows(products, 5);
		waitFor("3 banners", new Callable<Boolean>() {
			public Boolean call() {
				return banners.getChildCount() == 3;
			}
		});
		View row = products.getAdapter().getView(0, null, products);
		assertEquals("泰国曼谷芭提雅6日游", text(row, R.id.title));
		assertEquals("￥3999起", text(row, R.id.price));
		// Takes any intent already queued so the started() checks below read only what the clicks
		// start.
		shadowOf(main).getNextStartedActivity();

		banners.getChildAt(0).performClick();
		Intent web = started(main, WebViewActivity.class);
		assertEquals("http://app.tripco.example/TripcoAppService/banner/b01.html", web.getStringExtra("bannerUrl"));
		// The web page is built from the started intent to check it shows the banner's title.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
		assertEquals("泰国特惠季", text(page, R.id.title));
		// This list is read without unwrapping, so position 0 is the first product, P1001.
		products.performItemClick(row, 0, 0);
		assertEquals("P1001", started(main, ProductDetailActivity.class).getStringExtra("ProductId"));
		click(main, R.id.all_product);
		started(main, ProductListActivity.class);
		click(main, R.id.sale_product);
		started(main, SaleProductListActivity.class);
	}

	@Test
	public void r2ProductListSearchesPagesAndTakesAPickedStartPlace() {
		// The first page gives ten rows; onLoad asks for the next page, which adds two, so the
		// item at index 11 is P1012.
		ProductListActivity list = Robolectric.setupActivity(ProductListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.allproductlist);
		waitForRows(rows, 10);
		((AutoListView) rows).onLoad();
		waitForRows(rows, 12);
		assertEquals("P1012", ((ProductDetailView) rows(rows).getItem(11)).getSysNo());

		// A search replaces the rows instead of adding to them: two Japan products remain.
		search(list, "日本");
		waitForRows(rows, 2);
		assertEquals("日本北海道6日游", text(rows(rows).getView(1, null, rows), R.id.title));
		// Position 2 is data row 1, one past the header, so it opens the second Japan product,
		// P1008.
		rows.performItemClick(null, 2, 0);
		assertEquals("P1008", started(list, ProductDetailActivity.class).getStringExtra("ProductId"));

		click(list, R.id.start_place_layout);
		Intent pick = started(list, ProductExpandableListActivity.class);
		// The tag tells the picker which screen asked; the product list sends product.
		assertEquals("product", pick.getStringExtra("tag"));
		ProductExpandableListActivity picker = Robolectric.buildActivity(ProductExpandableListActivity.class, pick)
				.setup().get();
		ExpandableListView cities = (ExpandableListView) picker.findViewById(R.id.city_expandable_list);
		assertEquals("广东", cities.getExpandableListAdapter().getGroup(2));
		// With groups 0 and 1 collapsed, group 2's header sits at flat position 2 and its children
		// follow, so position 4 is its child at index 1.
		cities.expandGroup(2);
		cities.performItemClick(null, 2 + 1 + 1, 0); // 广东 → 深圳
		assertTrue(picker.isFinishing());
		// The picker answers with result code 100; since the two activities are built apart, the
		// result is handed back to the list by hand.
		assertEquals(100, shadowOf(picker).getResultCode());
		shadowOf(list).receiveResult(pick, 100, shadowOf(picker).getResultIntent());
		// The list shows the picked city and, having no products from it, a toast saying so.
		assertEquals("深圳", text(list, R.id.start_place));
		assertEquals("暂无从深圳出发的产品", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void r3ProductDetailSharesSendsTheCardAsksForAPlanAndCalls() throws Exception {
		// The planner side is a real XMPP login on a connection that requires TLS; the collector
		// is made before the app sends anything, since a Smack collector only gathers packets that
		// arrive after it exists.
		TerminalMember member = newMember("planner001");
		ConnectionConfiguration config = new ConnectionConfiguration("im-server.example", 5222, "www.tripcenter.example");
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
		XMPPConnection planner = new XMPPConnection(config);
		planner.connect();
		try {
			planner.getAccountManager().createAccount("planner001", "123456");
		} catch (XMPPException e) {
			// registered by an earlier run
		}
		// The nanoTime suffix gives each run its own resource name for the same account.
		planner.login("planner001", "123456", "test" + System.nanoTime());
		PacketCollector inbox = planner.createPacketCollector(new PacketTypeFilter(Message.class));

		Intent intent = new Intent(app, ProductDetailActivity.class).putExtra("ProductId", "P1001");
		final ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
		waitFor("the product", new Callable<Boolean>() {
			public Boolean call() {
				return text(detail, R.id.detail_name).equals("泰国曼谷芭提雅6日游");
			}
		});
		assertEquals("￥3999起", text(detail, R.id.detail_price));
		assertEquals("产品编号：P1001", text(detail, R.id.code));

		click(detail, R.id.share);
		assertTrue(shared(detail).endsWith("http://app.tripcenter.example/AppService/productShare/P1001"));

		click(detail, R.id.launch_invite);
		Intent chat = started(detail, FriendMsgActivity.class);
		assertEquals("planner001@www.tripcenter.example", chat.getStringExtra("name"));
		String card = null;
		// Waits up to ten seconds per message and skips any whose body lacks this member's account
		// until the card comes; String.valueOf turns a null body into text so it is skipped, and a
		// timeout leaves card null for the assertion to fail on.
		for (Message m; card == null && (m = (Message) inbox.nextResult(10000)) != null;) {
			card = String.valueOf(m.getBody()).contains(member.getMemberAccount()) ? m.getBody() : null;
		}
		// The body nests product JSON as an escaped string, so the match includes the backslashes
		// before the inner quotes.
		assertTrue(card, card.contains("\"id\\\":\\\"P1001\\\""));
		planner.disconnect();
		// The sent card must also be stored locally: the message row for this member and the
		// planner holds exactly the same text.
		DatabaseDo db = new DatabaseDo(app, 1);
		Cursor c = db.rawQuery("select msg_info from message where user_main=? and msg_to=?",
				new String[] { member.getMemberAccount(), "planner001" });
		assertTrue(c.moveToFirst());
		assertEquals(card, c.getString(0));
		db.closeDataBase();

		click(detail, R.id.launch_plan);
		started(detail, LaunchPlanActivity.class);

		click(detail, R.id.launch_telphone);
		TelephoneActivity phone = Robolectric.buildActivity(TelephoneActivity.class,
				started(detail, TelephoneActivity.class)).setup().get();
		assertEquals("泰国曼谷芭提雅6日游", text(phone, R.id.telphone_context));
		// The call must start ACTION_CALL with the phone number and leave one consult log tying
		// P1001 to planner001 as the stores id.
		click(phone, R.id.telphone_button);
		Intent call = waitForStarted(phone);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:028-85550001", call.getDataString());
		waitForLogs(member.getMemberId(), 1);
		ProductConsultLog log = consultLogs(member.getMemberId()).get(0);
		assertEquals("P1001", log.getProductId());
		assertEquals("planner001", log.getStoresId());
	}

	@Test
	public void r4SaleProductsListDetailAndCall() {
		TerminalMember member = newMember(null);
		SaleProductListActivity list = Robolectric.setupActivity(SaleProductListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.saleproductlist);
		// Six sale products load; a Japan search narrows them to one at ￥4999, which position 1,
		// past the header, opens.
		waitForRows(rows, 6);
		search(list, "日本");
		waitForRows(rows, 1);
		assertEquals("￥4999", text(rows(rows).getView(0, null, rows), R.id.price));
		rows.performItemClick(null, 1, 0);
		final SaleProductDetailActivity detail = Robolectric.buildActivity(SaleProductDetailActivity.class,
				started(list, SaleProductDetailActivity.class)).setup().get();
		waitFor("the sale product", new Callable<Boolean>() {
			public Boolean call() {
				return text(detail, R.id.sale_name).equals("【特价】日本大阪京都6日游");
			}
		});
		assertEquals("￥4999", text(detail, R.id.detail_price));
		click(detail, R.id.share);
		assertTrue(shared(detail).endsWith("http://app.tourhub.example/TourAppService/spProductShare/SP2002"));

		// On the sale detail the invite button leads to the sale telephone page, whose call is
		// logged with the sale product's id and name.
		click(detail, R.id.launch_invite);
		SaleTelephoneActivity phone = Robolectric.buildActivity(SaleTelephoneActivity.class,
				started(detail, SaleTelephoneActivity.class)).setup().get();
		click(phone, R.id.telphone_button);
		Intent call = waitForStarted(phone);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:028-85550001", call.getDataString());
		waitForLogs(member.getMemberId(), 1);
		ProductConsultLog log = consultLogs(member.getMemberId()).get(0);
		assertEquals("SP2002", log.getProductId());
		assertEquals("【特价】日本大阪京都6日游", log.getProductName());
	}

	/** A released pull that finds nothing opens the no-result page and ends the refresh. */
	private static void refreshEndsWithNothingFound(Activity list, AutoListView rows) {
		rows.onRefresh(); // released pull
		// The header reads as refreshing right after the pull and returns to the pull prompt once
		// the empty result has opened QuNaErActivity, so the refresh has to end even when nothing
		// is found.
		assertEquals("正在刷新...", header(rows));
		started(list, QuNaErActivity.class);
		assertEquals("下拉刷新", header(rows));
	}

	/** The text AutoListView's pull header shows. */
	private static String header(ListView list) {
		// Position 0 of the wrapped adapter is the pull header view; its first child is read as
		// the label.
		return ((TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0)).getText().toString();
	}

	@Test
	public void emptySearchOpensQunarAndEndsTheRefreshAndThePickerAnswersByTag() {
		// A search with no match keeps the ten rows and hands the term to QuNaErActivity as
		// EndPlace, whose web view loads a list for that place with 成都 as the start.
		ProductListActivity list = Robolectric.setupActivity(ProductListActivity.class);
		AutoListView rows = (AutoListView) list.findViewById(R.id.allproductlist);
		waitForRows(rows, 10);
		search(list, "火星");
		Intent qunar = started(list, QuNaErActivity.class);
		assertEquals("product", qunar.getStringExtra("product"));
		assertEquals("火星", qunar.getStringExtra("EndPlace"));
		QuNaErActivity web = Robolectric.buildActivity(QuNaErActivity.class, qunar).setup().get();
		assertEquals("http://touch.dujia.qunar.com/pqd/list_火星_成都",
				shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals(10, rows(rows).getCount());

		refreshEndsWithNothingFound(list, rows);

		// Asked with tag city, the picker returns the choice under the extra city and leaves
		// StartPlace unset.
		Intent pick = new Intent(app, ProductExpandableListActivity.class).putExtra("tag", "city");
		ProductExpandableListActivity picker = Robolectric.buildActivity(ProductExpandableListActivity.class, pick)
				.setup().get();
		ExpandableListView cities = (ExpandableListView) picker.findViewById(R.id.city_expandable_list);
		cities.expandGroup(0);
		cities.performItemClick(null, 1, 0); // 北京 → 北京
		assertEquals("北京", shadowOf(picker).getResultIntent().getStringExtra("city"));
		assertEquals(null, shadowOf(picker).getResultIntent().getStringExtra("StartPlace"));
	}

	@Test
	public void membersWithoutAPlannerGoToThePlannerListGuestsToLoginAndAMissingProductCloses() {
		// Before a member is created, both the invite button and the sale call button lead to
		// LoginActivity.
		Intent intent = new Intent(app, ProductDetailActivity.class).putExtra("ProductId", "P1002");
		final ProductDetailActivity guest = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
		waitFor("the product", new Callable<Boolean>() {
			public Boolean call() {
				return text(guest, R.id.detail_name).length() > 0;
			}
		});
		click(guest, R.id.launch_invite);
		started(guest, LoginActivity.class);
		Intent sale = new Intent(app, SaleTelephoneActivity.class).putExtra("title", "t").putExtra("telephone", "1");
		SaleTelephoneActivity salePhone = Robolectric.buildActivity(SaleTelephoneActivity.class, sale).setup().get();
		click(salePhone, R.id.telphone_button);
		started(salePhone, LoginActivity.class);

		// Once a member exists, invite goes to the planner list, and so does the call button on
		// the phone page, passing the member id and writing no consult log.
		TerminalMember member = newMember(null);
		click(guest, R.id.launch_invite);
		started(guest, PlannerListActivity.class);
		click(guest, R.id.launch_telphone);
		TelephoneActivity phone = Robolectric.buildActivity(TelephoneActivity.class,
				started(guest, TelephoneActivity.class)).setup().get();
		click(phone, R.id.telphone_button);
		assertEquals(member.getMemberId(), started(phone, PlannerListActivity.class).getStringExtra("personId"));
		assertEquals(0, consultLogs(member.getMemberId()).size());

		// Reusing the intent with an unknown id, the detail page finishes itself once the lookup
		// finds nothing.
		intent.putExtra("ProductId", "P9999");
		final ProductDetailActivity missing = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
		waitFor("the page to close", new Callable<Boolean>() {
			public Boolean call() {
				return missing.isFinishing();
			}
		});
	}

	@Test
	public void saleListRefreshEndsWhenNothingComesBack() {
		// The sale list, like the product list, has to end its refresh after an empty search.
		SaleProductListActivity list = Robolectric.setupActivity(SaleProductListActivity.class);
		AutoListView rows = (AutoListView) list.findViewById(R.id.saleproductlist);
		waitForRows(rows, 6);
		search(list, "火星");
		started(list, QuNaErActivity.class);
		refreshEndsWithNothingFound(list, rows);
	}
}
