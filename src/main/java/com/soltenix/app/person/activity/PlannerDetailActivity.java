/*
 * Shows one travel planner's profile and lets the user pick that planner. initData starts two
 * background requests when the network is up. The detail request fills the profile and stores the
 * planner in a shared field, then always starts the first comment page. The plan request fills a
 * header image and a grid with up to three of the planner's plans. Pulling the footer loads more
 * comments through the shared pageNum counter. Tapping add clears local chat rows for the old
 * default provider, then the choose task calls the member service; on success it messages both
 * planners, writes a greeting to the local tables, replaces the application's person and opens
 * MyPlannerDetailActivity.
 */
package com.soltenix.app.person.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.ULApplication;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.FollowListView;
import com.soltenix.app.custom.PullToRefreshView;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.message.view.MessageBody;
import com.soltenix.app.person.adapter.MyGridAdapter;
import com.soltenix.app.person.adapter.ServiceProviderCommentAdapter;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.app.product.activity.PlanDetailActivity;
import com.soltenix.app.product.activity.PlanListActivity;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.utils.TimeUtil;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.ChooseTravelplannerScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;
import com.soltenix.product.plan.entity.ProductPlan;
import com.soltenix.product.plan.scheme.QueryProductPlanScheme;
import com.soltenix.travelplanner.entity.Planner;
import com.soltenix.travelplanner.entity.PlannerComment;
import com.soltenix.travelplanner.scheme.PlannerInfo;
import com.soltenix.travelplanner.scheme.QueryTravelPlannerCommentScheme;
import com.soltenix.travelplanner.scheme.TravelPlannerDetailResultScheme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlannerDetailActivity extends ULBaseActivity implements View.OnClickListener,PullToRefreshView.OnFooterRefreshListener {
	
	/**
	 * Assigned in initView so other activities can reach and finish the open instance. This class
	 * does the same with the mInstace fields of MyPlannerDetailActivity and PlannerListActivity.
	 */
	public static PlannerDetailActivity mInstace = null;

	/**
	 * Shows the first returned plan's background image, or a fallback drawable when no plans come
	 * back; once plans load, tapping it opens that plan.
	 */
	private ImageView mViewPager;

	private ImageView back;
	private PullToRefreshView mPullToRefreshView;
	private RoundedImageView servicePrviderHeader;
	private TextView serviceProviderNickname;
	private TextView serviceProviderSex;
	private RatingBar serviceProviderRatingbar;
	private FollowListView commentList;
	private TextView serviceProviderExpertise;
	private LinearLayout noComment;
	private ServiceProviderCommentAdapter serviceProviderCommentAdapter;

	/**
	 * Planner id from the "serviceProviderId" intent extra. It is the plannerId in the plan and
	 * comment queries, the id in the detail query, and the "search" extra passed to
	 * PlanListActivity.
	 */
	private String serviceProviderId;
	/**
	 * Last comment page requested. The first-page task sets it to 1 and the load-more task
	 * increments it before each request, both on background threads.
	 */
	private int pageNum;

	private LinearLayout zeroComment;
	private TextView idea;
	private XMPPServiceManager M = XMPPServiceManager.INSTANCE;
	private LinearLayout add;
	private TextView planTitle;
	private TextView planPlace;
	private LinearLayout mouceng_guihuash;
	private GridView noScrollgridview;
	private MyGridAdapter myGridAdapter;
	
	/**
	 * Null until the detail response carries an element; it is the argument passed to the choose
	 * task.
	 */
	private Planner planner;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_service_provider_detail;
	}

	@Override
	public void initView() {
		mInstace = this;
		this.serviceProviderId = getIntent().getStringExtra("serviceProviderId");
		this.buildImageViewPager();
		back = (ImageView) getViewById(R.id.back);
		back.setOnClickListener(this);
		this.buildPlanerView();
		mPullToRefreshView = (PullToRefreshView) getViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		idea = (TextView) this.getViewById(R.id.idea);
		add = (LinearLayout) this.getViewById(R.id.add);
		add.setOnClickListener(this);
		// Kept unclickable until the detail task stores a non-null planner, so a tap before
		// loading cannot start the choose task.
		add.setClickable(false);
		planTitle = (TextView) this.getViewById(R.id.plan_title);
		planPlace = (TextView) this.getViewById(R.id.plan_place);
		mouceng_guihuash = (LinearLayout) this.getViewById(R.id.mouceng_guihuash);
		noScrollgridview = (GridView) this.getViewById(R.id.noScrollgridview);
		noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With one item, taps only disable the grid. With 2 or 3 items, positions below
				// count-1 open that plan and the last position disables the grid. With 4 or more,
				// positions below count-2 open plans and position count-2 opens the plan list. For
				// example, with 5 items positions 0 to 2 open plans, 3 opens the list and 4 does
				// nothing.
				if(myGridAdapter!=null){
					if (myGridAdapter.getCount() == 1) {
						noScrollgridview.setClickable(false);
					} else if (myGridAdapter.getCount() > 1 && myGridAdapter.getCount() < 4) {
						if ((myGridAdapter.getCount() - 1) > position) {
							// Finishes any open plan detail screen first, so only the newly
							// started one is reachable through the static mInstance.
							if (PlanDetailActivity.mInstance != null) {
								PlanDetailActivity.mInstance.finish();
							}
							ProductPlan item = myGridAdapter.getItem(position);
							Intent intent = new Intent(PlannerDetailActivity.this, PlanDetailActivity.class);
							intent.putExtra("productPlanId", item.getPlanCode());
							startActivity(intent);
						}
						if ((myGridAdapter.getCount() - 1) == position) {
							noScrollgridview.setClickable(false);
						}
					} else {
						if ((myGridAdapter.getCount() - 2) > position) {
							if (PlanDetailActivity.mInstance != null) {
								PlanDetailActivity.mInstance.finish();
							}
							ProductPlan item = myGridAdapter.getItem(position);
							Intent intent = new Intent(PlannerDetailActivity.this, PlanDetailActivity.class);
							intent.putExtra("productPlanId", item.getPlanCode());
							startActivity(intent);
						}
						if ((myGridAdapter.getCount() - 2) == position) {
							// Finishes any open plan list before starting a new one filtered by
							// this planner id.
							if (PlanListActivity.mInstance != null) {
								PlanListActivity.mInstance.finish();
							}
							Intent intent = new Intent(PlannerDetailActivity.this, PlanListActivity.class);
							intent.putExtra("search", serviceProviderId);
							startActivity(intent);
						}
					}
				}
			}
		});
	}

	@Override
	public void initData() {
		// Bound here rather than in initView; it must exist before the comment task posts its
		// adapter.
		commentList = (FollowListView) getViewById(R.id.planner_comment);
		// Without a network neither request runs and no progress dialog appears, so the profile,
		// plans and comments stay empty.
		if (UleeAppUtil.isNetworkAvailable(PlannerDetailActivity.this)) {
			// Dismissed by the comment task, which runs only after the detail task completes.
			showProgressDialog("加载中...");
			new ServiceProviderDetailAsyncTask().execute();
			// Runs alongside the detail request; the order in which the two finish does not
			// matter.
			new RequestPlanListAsyncTask().execute();
		} else {
			Toast.makeText(PlannerDetailActivity.this, "没有网络，请检查", Toast.LENGTH_SHORT).show();
		}

	}

	private void buildImageViewPager() {
		mViewPager = (ImageView) findViewById(R.id.main_product_viewpager);
	}

	private void buildPlanerView() {
		servicePrviderHeader = (RoundedImageView) getViewById(R.id.service_prvider_header);
		serviceProviderNickname = (TextView) getViewById(R.id.service_provider_nickname);
		serviceProviderSex = (TextView) getViewById(R.id.service_provider_sex);
		serviceProviderRatingbar = (RatingBar) getViewById(R.id.service_provider_ratingbar);
		serviceProviderExpertise = (TextView) getViewById(R.id.service_provider_expertise);
		noComment = (LinearLayout) getViewById(R.id.no_comment);
		zeroComment = (LinearLayout) getViewById(R.id.zero_comment);
	}

	// Quotes a value as an SQL string literal; null becomes the text 'null'
	private static String sqlQuote(String value) {
		// sqlEscapeString wraps the text in single quotes and doubles inner quotes, so it's
		// becomes 'it''s'.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.add:
			// Blocks repeat taps while the choose request is pending; onPostExecute re-enables it.
			add.setClickable(false);
			if (UleeAppUtil.isNetworkAvailable(PlannerDetailActivity.this)) {
				if(MyPlannerDetailActivity.mInstace!=null){
					MyPlannerDetailActivity.mInstace.finish();
				}
				if(PlannerListActivity.mInstace!=null){
					PlannerListActivity.mInstace.finish();
				}
				
				// Before switching planners, removes the conversation row and the stored messages
				// for the current default provider under this account, but only when a userlog row
				// for that pair exists.
				DatabaseDo data = new DatabaseDo(getApplicationContext(), 0);
				String defaultServiceProvider = getPerson().getDefaultServiceProvider();
				if (defaultServiceProvider != null) {
					Cursor cur = data.rawQuery(
							"select * from userlog where user_main=? and user_name=?",
							new String[] { getPerson().getMemberAccount(), defaultServiceProvider });
					if (cur.moveToNext()) {
						data.execSQL("delete from userlog where user_main=? and user_name=?",
								new Object[] { getPerson().getMemberAccount(), defaultServiceProvider });
						data.execSQL("delete from message where user_main=? and msg_people=?",
								new Object[] { getPerson().getMemberAccount(), defaultServiceProvider });
					}
					cur.close();
				}
				data.closeDataBase();
				// Uses the planner stored by the detail task; add is clickable only once that
				// planner is non-null.
				new ChooiceServiceProviderAsyncTask().execute(planner);
			} else {
				Toast.makeText(PlannerDetailActivity.this, "没有网络，请检查", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (UleeAppUtil.isNetworkAvailable(PlannerDetailActivity.this)) {
			new ServiceProviderLoadMoreCommentAsyncTask().execute();
		} else {
			Toast.makeText(PlannerDetailActivity.this, "没有网络，请检查", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Connects the shared XMPP manager and logs in with the id and password saved in the "account"
	 * preferences, using empty strings when they are missing. It then records the login flag and
	 * the member account in AllInfo.
	 */
	private void isLogin() {
		M.connect();
		SharedPreferences sp = this.getSharedPreferences("account", Context.MODE_PRIVATE);
		String id = sp.getString("id", "");
		String password = sp.getString("password", "");
		XMPPServiceManager.INSTANCE.login(id, password);
		AllInfo.islogin = true;
		AllInfo.username = this.getULApplication().getPerson().getMemberAccount();
	}
	
	/**
	 * Takes the chosen planner and returns the raw service response. When both the response and
	 * the planner are non-null, the planner's canton and expertise are appended after '&'
	 * separators.
	 */
	private class ChooiceServiceProviderAsyncTask extends AsyncTask<Planner, Object, String> {
		
		@Override
		protected void onPostExecute(String result) {
			dismissProgressDialog();
			add.setClickable(true);
			if (result != null) {
				// A limit of -1 keeps trailing empty fields, so "R&Hangzhou&" splits into "R",
				// "Hangzhou" and "".
				String[] resultStr = result.split("&", -1);
				MemberInfoReturnScheme returnScheme = JSON.parseObject(resultStr[0], MemberInfoReturnScheme.class);
				// "000" is the success code; any other code or an unparsable body shows the
				// failure toast.
				if (returnScheme != null && "000".equals(returnScheme.getCode())) {
					isLogin();
					// Built from the application person before setPerson runs, so this type "4"
					// notice reaches the previously chosen planner, if one was set.
					MessageBody noticeBody = new MessageBody();
					TerminalMember currentMember = ULApplication.mInstance.getPerson();
					if (currentMember != null && null != currentMember.getDefaultServiceProvider()) {
						noticeBody.setBodyContent(JSON.toJSONString(currentMember));
						noticeBody.setFromImage(currentMember.getServiceProviderHead());
						noticeBody.setFromName(currentMember.getNickName());
						noticeBody.setFromId(currentMember.getMemberId());
						noticeBody.setDate(TimeUtil.getTime(System.currentTimeMillis()));
						noticeBody.setType("4");
						noticeBody.setFromMemberId(currentMember.getMemberId());
						M.sendMessage(currentMember.getDefaultServiceProvider(), JSON.toJSONString(noticeBody));
					}
					// The returned member whose default service provider is now the newly chosen
					// planner; every later step addresses that planner id.
					TerminalMember member = returnScheme.getElement();
					// One row for the message table, stored as sent from the planner to the
					// member, with msg_type 0.
					ArrayList<HashMap<String, Object>> datalist = new ArrayList<HashMap<String, Object>>();
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("user_main", AllInfo.username);
					map.put("msg_people", member.getDefaultServiceProvider());
					map.put("msg_from", member.getDefaultServiceProvider());
					map.put("msg_to", member.getMemberId());
					map.put("msg_type", 0);

					MessageBody body = new MessageBody();
					// The greeting is filled from the planner name, resultStr[1] (the canton) and
					// resultStr[2] (the expertise) that doInBackground appended.
					body.setBodyContent(
							"您好，我是游历规划师" + member.getServiceProviderName() + ",我在" + resultStr[1] + "。我对"+resultStr[2]+"这几个方向的旅游很熟悉，"
							+ "如果这也是你想去的地方，不妨问问我，我会尽力给你的旅行出谋划策。对了，你今年想去哪儿旅游？我可以先帮你打探一番。");
					body.setFromImage(member.getServiceProviderHead());
					body.setFromName(member.getServiceProviderName());
					body.setFromId(member.getDefaultServiceProvider());
					body.setDate(TimeUtil.getTime(System.currentTimeMillis()));
					map.put("msg_info", JSON.toJSONString(body));
					map.put("msg_time", TimeUtil.getTime3(System.currentTimeMillis()));

					datalist.add(map);

					DatabaseDo data = new DatabaseDo(PlannerDetailActivity.this.getApplicationContext(), 0);
					data.insert(false, "message", datalist);

					// If no conversation row exists for this account and planner, one is inserted
					// with msg_num 1 and is_planner "Y". Otherwise the existing row gets the
					// greeting, msg_num 1 and the current local time.
					Cursor cur = data.rawQuery(
							"select * from userlog where user_main=? and user_name=?",
							new String[] { AllInfo.username, member.getDefaultServiceProvider() });
					if (!cur.moveToNext()) {
						datalist.clear();
						map.clear();
						map.put("user_name", member.getDefaultServiceProvider());
						map.put("msg_info", JSON.toJSONString(body));
						map.put("msg_num", 1);
						map.put("is_planner", "Y");
						map.put("user_icon", member.getServiceProviderHead());
						map.put("user_main", AllInfo.username);
						datalist.add(map);
						// Added after the map went into datalist, yet it is still inserted,
						// because the list holds a reference to the same map.
						map.put("user_nickname", member.getServiceProviderName());
						data.insert(false, "userlog", datalist);
					} else {
						// This statement is built as a string, so each value goes through sqlQuote
						// to be quoted and escaped.
						data.execSQL("update userlog set msg_info="
								+ sqlQuote(JSON.toJSONString(body))
								+ " ,  msg_num=1 , msg_time=datetime('now', 'localtime') where user_name="
								+ sqlQuote(member.getDefaultServiceProvider()) + " and user_main=" + sqlQuote(AllInfo.username));
					}
					cur.close();
					data.closeDataBase();
					// From here on, getPerson returns the new member record.
					ULApplication application = getULApplication();
					application.setPerson(member);
					// A type "3" message carrying the new member JSON, sent to the new planner.
					MessageBody messageBody = new MessageBody();
					messageBody.setBodyContent(JSON.toJSONString(member));
					messageBody.setFromImage(member.getMemberHead());
					messageBody.setFromName(member.getNickName());
					messageBody.setFromId(member.getMemberId());
					messageBody.setDate(TimeUtil.getTime(System.currentTimeMillis()));
					messageBody.setType("3");
					messageBody.setFromMemberId(member.getMemberId());
					M.sendMessage(member.getDefaultServiceProvider(), JSON.toJSONString(messageBody));
					// Registers one push tag named after the new planner id.
					Tag[] tags = new Tag[1];
					Tag tag = new Tag();
					tag.setName(member.getDefaultServiceProvider());
					tags[0] = tag;
					PushManager.getInstance().setTag(PlannerDetailActivity.this, tags);
					Intent intent = new Intent(PlannerDetailActivity.this, MyPlannerDetailActivity.class);
					
					startActivity(intent);
					// Closes this screen after starting the planner screen, so back does not
					// return here.
					finish();
				} else {
					showToast("添加失败，请重试");
				}

			} else {
				showToast("网络连接错误，请稍后重试");
			}
		}

		@Override
		protected String doInBackground(Planner... planner) {
			PersonProcess process = new PersonProcess();
			ServiceElement element = new ServiceElement();
			element.setMethodName("chooseTravelPlanner");
			element.setNameSpace("http://www.soltenix.com/member/api/android");
			element.setSchemeName("chooseTravelPlannerScheme");
			element.setServiceUrl("http://services.example:9990/member-api/MemberAPI/AndroidMemberManager");
			ChooseTravelplannerScheme scheme = new ChooseTravelplannerScheme();
			String memberId = getPerson().getMemberId();
			scheme.setMemberId(memberId);
			// Planner fields are filled only for a non-null planner. The phone comes from the
			// extendProperty JSON, or null when that parses to null.
			if(planner[0] != null){
				scheme.setTravelplannerId(planner[0].getPlannerId());
				PlannerInfo info = JSON.parseObject(planner[0].getExtendProperty(), PlannerInfo.class);
				scheme.setTravelplannerIdPhone(info == null ? null : info.getTelephone());
				scheme.setTravelplannerName(planner[0].getPlannerName());
				scheme.setTravelplannerIdHead(planner[0].getHeadImage());
			}
			String result = process.chooiceServiceProvider(element, scheme);
			// A null response, or a missing planner, is returned without the appended fields.
			if (result == null || planner[0] == null) {
				return result;
			}
			// For a response R, canton "Hangzhou" and expertise "Islands", the result is
			// "R&Hangzhou&Islands". A null field appends the text "null".
			StringBuffer resultBuffer = new StringBuffer(result);
			resultBuffer.append("&");
			resultBuffer.append(planner[0].getPlannerCanton());
			resultBuffer.append("&");
			resultBuffer.append(planner[0].getPlannerExpertise());
			return resultBuffer.toString();
		}
	
	}
	
	/**
	 * Requests page 1 with page size 3 of product plans for this planner.
	 */
	private class RequestPlanListAsyncTask extends AsyncTask<Object, Object, List<ProductPlan>> {

		@Override
		protected void onPostExecute(final List<ProductPlan> result) {
			// A non-empty list fills the title, destination, image and image tap from the first
			// plan. A null or empty list clears the texts, hides the plan panel and shows the
			// fallback drawable.
			if(result!=null&&result.size()>0){
				mouceng_guihuash.setVisibility(View.VISIBLE);
				planTitle.setText(result.get(0).getTitle());
				planPlace.setText(result.get(0).getDestination());
				BitmapUtils bitmapUtils = new BitmapUtils(PlannerDetailActivity.this);
				bitmapUtils.display(mViewPager, result.get(0).getBackgroundImage());
				mViewPager.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(PlanDetailActivity.mInstance!=null){
							PlanDetailActivity.mInstance.finish();
						}
						Intent intent = new Intent(PlannerDetailActivity.this,PlanDetailActivity.class);
						intent.putExtra("productPlanId", result.get(0).getPlanCode());
						startActivity(intent);
					}
				});
			}else{
				planPlace.setText("");
				planTitle.setText("");
				mouceng_guihuash.setVisibility(View.GONE);
				mViewPager.setBackgroundResource(R.drawable.image1);
			}
			// An empty list still gets an adapter; only a null result leaves the grid unchanged.
			if (result != null) {
				myGridAdapter = new MyGridAdapter(PlannerDetailActivity.this, result);
				noScrollgridview.setAdapter(myGridAdapter);
			}
            
		}

		@Override
		protected List<ProductPlan> doInBackground(Object... params) {
			ServiceElement element = new ServiceElement();
			element.setMethodName("findProductPlan");
			element.setNameSpace("http://www.soltenix.com/product/plan/api/android");
			element.setSchemeName("queryProductPlanScheme");
			element.setServiceUrl("http://services.example:9990/product-plan-api/ProductPlanAPI/AndroidProductPlanQuery");
			QueryProductPlanScheme scheme = new QueryProductPlanScheme();
			scheme.setPageSize(3);
			scheme.setPageNum(1);
			scheme.setPlannerId(serviceProviderId);
			ProductQueryProcess process = new ProductQueryProcess();
			List<ProductPlan> result = process.findPlanList(element, scheme);
			return result;
		}

	}

	/**
	 * Loads comment page 1 with page size 5; it is started only from the detail task's
	 * onPostExecute.
	 */
	private class ServiceProviderCommentAsyncTask extends AsyncTask<Object, Object, List<PlannerComment>> {

		@Override
		protected void onPostExecute(List<PlannerComment> result) {
			// Closes the dialog opened in initData whether or not comments arrived.
			dismissProgressDialog();
			if (result != null && result.size() > 0) {

				serviceProviderCommentAdapter = new ServiceProviderCommentAdapter(PlannerDetailActivity.this, result);
				commentList.setAdapter(serviceProviderCommentAdapter);

				// Fewer than 5 results, the page size, means this was the last page, so the end
				// marker shows. For example, 3 comments show it; exactly 5 leave both panels
				// unchanged.
				if (result.size() < 5) {
					noComment.setVisibility(View.VISIBLE);
					zeroComment.setVisibility(View.GONE);
				}
			} else {

				// With no comments at all, the empty-state panel shows instead of the end marker.
				noComment.setVisibility(View.GONE);
				zeroComment.setVisibility(View.VISIBLE);

			}
		}

		@Override
		protected List<PlannerComment> doInBackground(Object... params) {
			// Resets paging so load-more continues from page 2.
			pageNum = 1;
			PersonProcess process = new PersonProcess();
			ServiceElement element = new ServiceElement();
			element.setMethodName("findTravelPlannerComment");
			element.setNameSpace("http://www.soltenix.com/travelplanner/api/android");
			element.setSchemeName("queryTravelPlannerCommentScheme");
			element.setServiceUrl("http://services.example:9990/travelplanner-api/TravelPlannerAPI/AndroidTravelPlannerQuery");
			QueryTravelPlannerCommentScheme scheme = new QueryTravelPlannerCommentScheme();
			scheme.setPageNum(pageNum);
			scheme.setPageSize(5);
			scheme.setPlannerId(serviceProviderId);
			List<PlannerComment> result = process.serviceProviderComment(element, scheme);
			return result;
		}

	}

	/**
	 * Fetches the planner profile as JSON, fills the header views, and then starts the first
	 * comment page.
	 */
	private class ServiceProviderDetailAsyncTask extends AsyncTask<Object, Object, String> {

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				TravelPlannerDetailResultScheme returnScheme = JSON.parseObject(result,
						TravelPlannerDetailResultScheme.class);
				if ("000".equals(returnScheme.getCode())) {
					// Enables the add action only when the element holds a planner.
					planner = returnScheme.getElement();
					if (planner != null) {
						add.setClickable(true);
						serviceProviderNickname.setText(planner.getPlannerName());
						String info = planner.getExtendProperty();
						PlannerInfo plannerInfo = JSON.parseObject(info, PlannerInfo.class);
						// "M" shows the male label; any other value shows the female one; no property shows neither.
						if (plannerInfo != null && "M".equals(plannerInfo.getSex())) {
							// Text is the trimmed canton, two spaces, the sex label, two spaces,
							// then the age.
							serviceProviderSex.setText(planner.getPlannerCanton().trim()+"  "+"男"+"  "+plannerInfo.getAge());
						} else if (plannerInfo != null) {
							serviceProviderSex.setText(planner.getPlannerCanton().trim()+"  "+"女"+"  "+plannerInfo.getAge());
						}

						serviceProviderRatingbar.setRating(planner.getTotalGrade());

						// A null or empty expertise shows a placeholder text instead.
						if (!"".equals(planner.getPlannerExpertise()) && planner.getPlannerExpertise() != null) {
							serviceProviderExpertise.setText(planner.getPlannerExpertise());
						} else {
							serviceProviderExpertise.setText("暂无");
						}
						idea.setText(planner.getPlannerDescription());
						BitmapUtils bitmapUtils = new BitmapUtils(PlannerDetailActivity.this);
						bitmapUtils.display(servicePrviderHeader, planner.getHeadImage());
					}
				} else {
					showToast("请求失败");
				}
			} else {
				showToast("网络连接超时，请稍后重试");
			}
			// Runs on success, failure and timeout alike, so the comment task always follows and
			// closes the progress dialog.
			new ServiceProviderCommentAsyncTask().execute();
		}

		@Override
		protected String doInBackground(Object... params) {
			PersonProcess process = new PersonProcess();
			ServiceElement element = new ServiceElement();
			element.setMethodName("findTravelPlannerDetail");// 方法名
			element.setNameSpace("http://www.soltenix.com/travelplanner/api/android");// nameSpace
			element.setSchemeName("travelPlannerId");// scheme对象
			element.setServiceUrl("http://services.example:9990/travelplanner-api/TravelPlannerAPI/AndroidTravelPlannerQuery");// url
			// The planner id is passed directly as the request value rather than inside a scheme
			// object.
			String result = process.serviceProviderDetail(element, serviceProviderId);
			return result;
		}

	}

	/**
	 * Appends the next comment page to the existing adapter when the footer is pulled.
	 */
	private class ServiceProviderLoadMoreCommentAsyncTask extends AsyncTask<Object, Object, List<PlannerComment>> {

		@Override
		protected void onPostExecute(List<PlannerComment> result) {
			// 首次查询没有结果时还没有adapter
			if (result != null && result.size() > 0 && serviceProviderCommentAdapter != null) {
				serviceProviderCommentAdapter.addItemAll(result);
				serviceProviderCommentAdapter.notifyDataSetChanged();
				if (result.size() < 5) {
					noComment.setVisibility(View.VISIBLE);
					zeroComment.setVisibility(View.GONE);
				}
			} else {
				// A null or empty page, or no adapter yet, shows the end marker.
				noComment.setVisibility(View.VISIBLE);
				zeroComment.setVisibility(View.GONE);
			}
			// Ends the footer refresh animation on every result.
			mPullToRefreshView.onFooterRefreshComplete();
		}

		@Override
		protected List<PlannerComment> doInBackground(Object... params) {
			// Advances before the request, so after the first page the first pull asks for page 2.
			pageNum++;
			PersonProcess process = new PersonProcess();
			ServiceElement element = new ServiceElement();
			element.setMethodName("findTravelPlannerComment");
			element.setNameSpace("http://www.soltenix.com/travelplanner/api/android");
			element.setSchemeName("queryTravelPlannerCommentScheme");
			element.setServiceUrl("http://services.example:9990/travelplanner-api/TravelPlannerAPI/AndroidTravelPlannerQuery");
			QueryTravelPlannerCommentScheme scheme = new QueryTravelPlannerCommentScheme();
			scheme.setPageNum(pageNum);
			scheme.setPageSize(5);
			scheme.setPlannerId(serviceProviderId);
			List<PlannerComment> result = process.serviceProviderComment(element, scheme);
			return result;
		}

	}

}
