/*
 * Shows a searchable, pageable list of travel planners near the location held by the application,
 * and lets the member pick one as their default planner. initData runs
 * QueryServiceProviderAsyncTask, which resets pageNum to 1 and replaces the adapter with the first
 * page; each footer pull runs QueryServiceProviderLoadMoreAsyncTask, which advances pageNum,
 * appends to the existing adapter and steps back on failure. Both queries read the shared search
 * field, set when the keyboard's send or Enter action fires. Tapping a row's right image clears
 * any cached chat with the previous planner, then ChooiceServiceProviderAsyncTask calls the
 * choose-planner service and, on code "000", logs in to messaging, writes a greeting into the
 * local message tables, stores the returned member, sends notices, binds a push tag and opens the
 * planner's detail screen.
 */
package com.soltenix.app.person.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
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
import com.soltenix.app.core.adapter.ULBaseAdapter;
import com.soltenix.app.custom.FollowListView;
import com.soltenix.app.custom.PullToRefreshView;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.message.view.MessageBody;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.app.product.activity.ProductExpandableListActivity;
import com.soltenix.app.utils.TimeUtil;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.ChooseTravelplannerScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;
import com.soltenix.travelplanner.entity.Planner;
import com.soltenix.travelplanner.scheme.PlannerInfo;
import com.soltenix.travelplanner.scheme.QueryTravelPlannerScheme;
import com.soltenix.travelplanner.scheme.TravelPlannerListResultScheme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlannerListActivity extends ULBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshView.OnFooterRefreshListener {
	private FollowListView serviceProviderList;
	private ChooiceServiceProviderAdapter serviceProviderAdapter;
	private TextView title, city;
	private ImageView back;
	private AutoCompleteTextView searchTerm;
	/**
	 * Planner-name filter sent with every page request; stays empty until the user submits text in
	 * searchTerm.
	 */
	private String search = "";
	/**
	 * Points at the last instance whose initView ran.
	 */
	public static PlannerListActivity mInstace = null;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * One-based index of the last requested page: the first-page task sets it to 1, load-more
	 * increments it before requesting and decrements it when that page fails, so after pages 1 and
	 * 2 and a failed page 3 it is back at 2.
	 */
	private int pageNum;
	/**
	 * Messaging manager used to send the custom notices after a planner is chosen.
	 */
	private XMPPServiceManager M = XMPPServiceManager.INSTANCE;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_chooice_service_provider;
	}

	@Override
	public void initView() {
		// 存储启动activity到内存
		mInstace = this;
		serviceProviderList = (FollowListView) getViewById(R.id.service_provider);
		city = (TextView) getViewById(R.id.city);
		city.setOnClickListener(this);
		serviceProviderList.setOnItemClickListener(this);
		back = (ImageView) getViewById(R.id.back);
		back.setOnClickListener(this);
		title = (TextView) getViewById(R.id.title);
		title.setText(R.string.chooice_service_provider);
		searchTerm = (AutoCompleteTextView) getViewById(R.id.search_term);
		mPullToRefreshView = (PullToRefreshView) getViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		searchTerm
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Because && binds tighter than ||, the null check guards only the
						// key-code test; an IME send action can arrive with a null event.
						if (actionId == EditorInfo.IME_ACTION_SEND
								|| event != null
								&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
							// 隐藏键盘
							InputMethodManager manager = (InputMethodManager) searchTerm
									.getContext().getSystemService(
											Context.INPUT_METHOD_SERVICE);
							// Hides the soft keyboard via the token of the currently focused
							// window.
							manager.hideSoftInputFromWindow(
									getCurrentFocus().getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
							// The term must be stored before initData, because the first-page task
							// reads search when it builds its request; returning true consumes the
							// action.
							search = getEditTextStr(searchTerm);
							initData();
							return true;
						}
						return false;
					}
				});
	}

	@Override
	public void initData() {
		ULApplication app = getULApplication();
		double latitude = app.getLatitude();
		double longitude = app.getLongitude();
		// Coordinates arrive in doInBackground as params[0] (latitude) and params[1] (longitude).
		new QueryServiceProviderAsyncTask().execute(latitude, longitude);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.city:
			Intent startPlace = new Intent(this,
					ProductExpandableListActivity.class);
			startPlace.putExtra("tag", "city");
			// Request code 100 opens the picker with tag "city"; the chosen city comes back
			// through onActivityResult.
			startActivityForResult(startPlace, 100);
			break;
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on the result code, not the request code; result 100 is expected to carry a
		// "city" extra.
		switch (resultCode) {
		case 100:
			Bundle bundle = data.getExtras();
			String str = bundle.getString("city");
			// Any city other than the hard-coded one gets a centered notice, yet the label still
			// updates and the list is not re-queried.
			if(!"成都".equals(str)){
				showToastCenter("暂无"+str+"地区的规划师");
			}
			city.setText(str);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		if ((null != serviceProviderAdapter)
				&& (serviceProviderAdapter.getCount() > 0)) {
			// The position indexes the adapter's item list directly; the guard above ensures an
			// adapter exists and has rows.
			Planner planner = serviceProviderAdapter.getAdapterItems().get(position);
			String strId = getPerson().getDefaultServiceProvider();
			// If the tapped planner is already the member's default, MyPlannerDetailActivity
			// opens, otherwise PlannerDetailActivity; either way a live instance of the target
			// screen is finished first so only one stays open.
			if ((strId != null) && planner.getPlannerId().equals(strId)) {
				if (MyPlannerDetailActivity.mInstace != null) {
					MyPlannerDetailActivity.mInstace.finish();
				}
				Intent intent = new Intent(this, MyPlannerDetailActivity.class);
				intent.putExtra("serviceProviderId", planner.getPlannerId());
				startActivity(intent);
			} else {
				if (PlannerDetailActivity.mInstace != null) {
					PlannerDetailActivity.mInstace.finish();
				}
				Intent intent = new Intent(this, PlannerDetailActivity.class);
				intent.putExtra("serviceProviderId", planner.getPlannerId());
				startActivity(intent);
			}
		}
	}
	/**
     * 在屏幕中央显示Toast消息
     */
    private void showToastCenter(String str){
    	Toast toast=Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		/**
		 * 获取Toast所在的View
		 */
		LinearLayout toastView=(LinearLayout) toast.getView();
		// 文字Toast（targetSdk 30起）没有自己的view，只显示文字
		if (toastView != null) {
			/**
			 * 创建表情view
			 */
			ImageView imageCodeProject=new ImageView(getApplicationContext());
			/**
			 * 为imageView设置图片
			 */
			imageCodeProject.setImageResource(R.drawable.icon_quxiao_focused); 
			// Index 0 puts the icon ahead of the toast's text; when the toast has no view of its
			// own, only the text is shown.
			toastView.addView(imageCodeProject, 0);
		}
		toast.show();
    }

	/**
	 * 选择服务提供商的Adapter
	 * 
	 */
	public class ChooiceServiceProviderAdapter extends
			ULBaseAdapter<Planner> {
		public ChooiceServiceProviderAdapter(Context context, List<Planner> list) {
			super(context, list);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A fresh holder is built on every call but replaced by the tagged one when a recycled
			// row is reused.
			ViewHolder holder = new ViewHolder();
			if (convertView == null) {
				convertView = layoutInflater.inflate(
						R.layout.list_for_service_provider, parent, false);
				holder.serviceProviderRightImg = (ImageView) convertView.findViewById(R.id.service_provider_right_img);
				holder.serviceProviderHead = (RoundedImageView) convertView
						.findViewById(R.id.service_provider_head);
				holder.serviceProviderNickname = (TextView) convertView
						.findViewById(R.id.service_provider_nickname);
				holder.serviceProviderCity = (TextView) convertView
						.findViewById(R.id.service_provider_city);
				holder.serviceProviderSkill = (TextView) convertView
						.findViewById(R.id.service_provider_skill);
				holder.serviceProviderRatingbar = (RatingBar) convertView
						.findViewById(R.id.service_provider_ratingbar);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The default header is set as the background before the image request, so a recycled
			// row does not show the previous planner while loading.
			holder.serviceProviderHead.setBackgroundResource(R.drawable.header_default);
			if (adapterItems != null) {
				final Planner planner = adapterItems.get(position);
				holder.serviceProviderNickname.setText(planner
						.getPlannerName());
				// Expertise is shown in the city field, with placeholder text when it is null or
				// empty; canton goes into the skill field below.
				if(!"".equals(planner.getPlannerExpertise())&&planner.getPlannerExpertise()!=null){
					holder.serviceProviderCity.setText(planner
							.getPlannerExpertise());
				}else{
					holder.serviceProviderCity.setText("暂无");
				}
				
				holder.serviceProviderSkill.setText(planner
						.getPlannerCanton());
				holder.serviceProviderRatingbar.setRating(planner
						.getTotalGrade());
				// Creates a BitmapUtils per bind and loads the head image URL into the rounded
				// view.
				BitmapUtils bitmapUtils = new BitmapUtils(context);
				bitmapUtils.display(holder.serviceProviderHead, planner.getHeadImage());
				// The listener is rebound on every bind so it captures this row's planner rather
				// than the one a recycled view last showed.
				holder.serviceProviderRightImg.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Three cases: no current planner goes straight to the request; the same
						// planner only shows a toast; a different planner first closes
						// MyPlannerDetailActivity and drops the cached chat with the old one.
						String id = getPerson().getDefaultServiceProvider();
						if (id!= null) {
							if (id.equals(planner.getPlannerId())) {
								showToast("当前规划师是你的规划师，不需要更换");
							}else {
								if (MyPlannerDetailActivity.mInstace != null) {
									MyPlannerDetailActivity.mInstace.finish();
								}
								DatabaseDo data = new DatabaseDo(getApplicationContext(),0);
								Cursor cur = data.rawQuery(
										"select * from userlog where user_main=? and user_name=?",
										new String[] { getPerson().getMemberAccount(), id });
								// Both tables are cleared only when a conversation row for (member
								// account, old planner id) exists; message rows are matched by
								// user_main and msg_people.
								if (cur.moveToNext()) {
									//如果本地缓存过该用户才删除会话信息
									data.execSQL("delete from userlog where user_main=? and user_name=?", new Object[] { getPerson().getMemberAccount(), id });
									data.execSQL("delete from message where user_main=? and msg_people=?", new Object[] { getPerson().getMemberAccount(), id });
								}
								// Cursor and database are closed before the network task starts.
								cur.close();
								data.closeDataBase();
								showProgressDialog("正在为你添加规划师...");
								new ChooiceServiceProviderAsyncTask().execute(planner);
							}
						}else {
							// 点击更换服务提供商，发送更换服务提供商的接口，成功后跳转至规划师详情页面
								showProgressDialog("正在为你添加规划师...");
								new ChooiceServiceProviderAsyncTask().execute(planner);
						}
					
					
					}
				});
			}
			return convertView;
		}

		final class ViewHolder {
			public ImageView serviceProviderRightImg;
			public RoundedImageView serviceProviderHead;
			public TextView serviceProviderNickname;
			public TextView serviceProviderCity;
			public TextView serviceProviderSkill;
			public RatingBar serviceProviderRatingbar;
		}
	}

	/**
	 * doInBackground returns the service response followed by "&canton&expertise", which
	 * onPostExecute splits back apart.
	 */
	private class ChooiceServiceProviderAsyncTask extends
			AsyncTask<Planner, Object, String> {
		protected void onPostExecute(String result) {
			dismissProgressDialog();
			if (result != null) {
				// The -1 limit keeps trailing empty fields, so "json&A&" yields three parts; index
				// 1 and 2 feed the greeting text.
				String [] resultStr = result.split("&", -1);
				MemberInfoReturnScheme returnScheme = JSON
						.parseObject(resultStr[0], MemberInfoReturnScheme.class);
				if ((returnScheme != null)
						&& ("000".equals(returnScheme.getCode()))) {
					// Connects, logs in and sets AllInfo.username, which the rows written below
					// are keyed by, so it must run first.
					isLogin();
					//发送自定义消息
					MessageBody message = new MessageBody();
					// The member is read before setPerson below runs; a type "4" notice carrying
					// its JSON goes to the default planner it holds.
					TerminalMember t = ULApplication.mInstance.getPerson();
					if(t!=null){
						if(t.getDefaultServiceProvider()!=null){
							message.setBodyContent(JSON.toJSONString(t));
							message.setFromImage(t.getServiceProviderHead());
							message.setFromName(t.getNickName());
							message.setFromId(t.getMemberId());
							message.setDate(TimeUtil.getTime(System.currentTimeMillis()));
							message.setType("4");
							message.setFromMemberId(t.getMemberId());
							M.sendMessage(t.getDefaultServiceProvider(),
									JSON.toJSONString(message));
						}
					}
					// 更新room
					TerminalMember member = returnScheme.getElement();
					// Builds one message-table row for a greeting sent from the new planner to the
					// member, type 0.
					ArrayList<HashMap<String, Object>> datalist = new ArrayList<HashMap<String, Object>>();
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("user_main", AllInfo.username);
					map.put("msg_people", member.getDefaultServiceProvider());
					map.put("msg_from", member.getDefaultServiceProvider());
					map.put("msg_to", member.getMemberId());
					map.put("msg_type", 0);
					
					message = new MessageBody();
					// The greeting text uses the planner's name and the canton and expertise split
					// from the result.
					message.setBodyContent("您好，我是游历规划师"+member.getServiceProviderName()+",我在"+ resultStr[1]+"。我对"+resultStr[2]+"这几个方向的旅游很熟悉，如果这也是你想去的地方，不妨问问我，我会尽力给你的旅行出谋划策。对了，你今年想去哪儿旅游？我可以先帮你打探一番。");
					message.setFromImage(member.getServiceProviderHead());
					message.setFromName(member.getServiceProviderName());
					message.setFromId(member.getDefaultServiceProvider());
					message.setDate(TimeUtil.getTime(System.currentTimeMillis()));
					message.setFromMemberId(member.getDefaultServiceProvider());
					message.setType("0");
					
					// msg_info stores the serialized greeting; msg_time is formatted by
					// TimeUtil.getTime3.
					map.put("msg_info", JSON.toJSONString(message));
					map.put("msg_time", TimeUtil.getTime3(System.currentTimeMillis()));
					datalist.add(map);
					DatabaseDo data = new DatabaseDo(getApplicationContext(), 0);
					data.insert(false, "message", datalist);
					Cursor cur = data.rawQuery(
							"select * from userlog where user_main=? and user_name=?",
							new String[] { AllInfo.username,
									member.getDefaultServiceProvider() });
					// With no conversation row, one is inserted with msg_num 1 and is_planner "Y";
					// otherwise the existing row gets this greeting, a count reset to 1 and the
					// local time.
					if (!cur.moveToNext()) {
						datalist.clear();
						map.clear();
						map.put("user_name",
								member.getDefaultServiceProvider());
						map.put("msg_info", JSON.toJSONString(message));
						map.put("msg_num", 1);
						map.put("is_planner", "Y");
						map.put("user_icon",
								member.getServiceProviderHead());
						map.put("user_main", AllInfo.username);
						datalist.add(map);
						// Added after datalist.add, but the list holds the same map object, so the
						// column is still inserted.
						map.put("user_nickname", member.getServiceProviderName());
						data.insert(false, "userlog", datalist);
					} else {
						// Values are concatenated into the SQL, so each goes through
						// sqlEscapeString to be quoted.
						data.execSQL("update userlog set msg_info="
								+ DatabaseUtils.sqlEscapeString(JSON.toJSONString(message)) + " "
								+ ", " + " msg_num=1 , msg_time=datetime('now', 'localtime') where user_name="
								+ DatabaseUtils.sqlEscapeString(String.valueOf(member.getDefaultServiceProvider()))
								+ " and user_main=" + DatabaseUtils.sqlEscapeString(String.valueOf(AllInfo.username)));
					}
					// 更新成功后关闭数据库
					cur.close();
					data.closeDataBase();
					
					// 把member信息存储到Application
					ULApplication app = getULApplication();
					// Replaces the application's member so later getPerson calls see the new
					// default planner.
					app.setPerson(member);
					MessageBody messageBody = new MessageBody();
					messageBody.setBodyContent(JSON.toJSONString(member));
					messageBody.setFromImage(member.getMemberHead());
					messageBody.setFromName(member.getNickName());
					messageBody.setFromId(member.getMemberId());
					messageBody.setDate(TimeUtil.getTime(System.currentTimeMillis()));
					// A type "3" notice carrying the updated member JSON goes to the new planner.
					messageBody.setType("3");
					messageBody.setFromMemberId(member.getMemberId());
					M.sendMessage(
							member.getDefaultServiceProvider(),
							JSON.toJSONString(messageBody));
					// 绑定tag
					Tag[] tag = new Tag[1];
					Tag t1 = new Tag();
					t1.setName(member
							.getDefaultServiceProvider());
					tag[0] = t1;
					PushManager.getInstance().setTag(
							PlannerListActivity.this, tag);
					Intent intent = new Intent(PlannerListActivity.this, 
							MyPlannerDetailActivity.class);
					intent.putExtra("serviceProviderId", member.getDefaultServiceProvider());
					PlannerListActivity.this.startActivity(intent);
					// The list finishes after the detail screen starts, so back does not return to
					// it.
					finish();
				} else  {
					// A parsed response whose code is not "000" shows a retry toast; a null result
					// means the request failed.
					showToast("添加失败，请重试");
				}
			} else {
				showToast("网络连接错误，请稍后重试");
			}
		}

		@Override
		protected String doInBackground(Planner... planner) {
			ServiceElement element = new ServiceElement();
			element.setMethodName("chooseTravelPlanner");
			element.setNameSpace("http://www.ns.example/member/api/android");
			element.setSchemeName("chooseTravelPlannerScheme");
			element.setServiceUrl("http://service.example:9990/member-api/MemberAPI/AndroidMemberManager");
			ChooseTravelplannerScheme scheme = new ChooseTravelplannerScheme();
			String memberId = getPerson().getMemberId();
			scheme.setMemberId(memberId);
			scheme.setTravelplannerId(planner[0].getPlannerId());
			// The planner's extendProperty is parsed as PlannerInfo JSON only to get the phone; a
			// null parse sends a null phone.
			PlannerInfo plannerInfo = JSON.parseObject(
					planner[0].getExtendProperty(),
					PlannerInfo.class);
			scheme.setTravelplannerIdPhone(plannerInfo == null ? null : plannerInfo.getTelephone());
			scheme.setTravelplannerName(planner[0].getPlannerName());
			scheme.setTravelplannerIdHead(planner[0].getHeadImage());
			PersonProcess personProcess = new PersonProcess();
			String result = personProcess.chooiceServiceProvider(element,
					scheme);
			// A null response is passed through so onPostExecute shows the network error.
			if (result == null) {
				return null;
			} else {
				// Canton and expertise are appended with "&"; a null value is appended as the text
				// "null".
				StringBuffer resultBuffer = new StringBuffer(result);
				resultBuffer.append("&");
				resultBuffer.append(planner[0].getPlannerCanton());
				resultBuffer.append("&");
				resultBuffer.append(planner[0].getPlannerExpertise());
				return resultBuffer.toString();
			}
		}
	}

	/**
	 * Loads the first page and replaces whatever the list showed, including pages appended by
	 * load-more.
	 */
	private class QueryServiceProviderAsyncTask extends
			AsyncTask<Double, Double, String> {
		protected void onPostExecute(String result) {
			if (result != null) {
				TravelPlannerListResultScheme resultScheme = JSON
						.parseObject(result,
								TravelPlannerListResultScheme.class);
				if ("000".equals(resultScheme.getCode())) {
					List<Planner> plannerList = resultScheme.getElement();
					// A non-empty page gets a new adapter; an empty one clears it, so row taps and
					// load-more find no adapter.
					if (plannerList.size() > 0) {
						serviceProviderAdapter = new ChooiceServiceProviderAdapter(PlannerListActivity.this, plannerList);
						serviceProviderList.setAdapter(serviceProviderAdapter);
					}else{
						// 清掉上一次查询的结果
						serviceProviderAdapter = null;
						serviceProviderList.setAdapter(null);
						showToastCenter("没有相关的规划师");
					}
				} else {
					showToast("请求服务器出错，请重试");
				}
			} else {
				showToast("网络连接超时，请稍后重试");
			}
		}

		@Override
		protected String doInBackground(Double... params) {
			// Reset to 1 so a new search or reload restarts from the first page.
			pageNum = 1; 
			ServiceElement element = new ServiceElement();
			element.setMethodName("findTravelPlannerList");
			element.setNameSpace("http://www.ns.example/travelplanner/api/android");
			element.setSchemeName("queryTravelPlannerScheme");
			element.setServiceUrl("http://service.example:9990/travelplanner-api/TravelPlannerAPI/AndroidTravelPlannerQuery");
			QueryTravelPlannerScheme queryTravelPlannerScheme = new QueryTravelPlannerScheme();
			queryTravelPlannerScheme.setLatitude(params[0]);
			queryTravelPlannerScheme.setLongitude(params[1]);
			queryTravelPlannerScheme.setPageNum(pageNum);
			// Ten planners per page, the same size load-more requests.
			queryTravelPlannerScheme.setPageSize(10);
			queryTravelPlannerScheme.setPlannerName(search);
			// Prints the request JSON to standard output.
			System.out.println(JSON.toJSONString(queryTravelPlannerScheme));
			PersonProcess serviceProviderProcess = new PersonProcess();
			String result = serviceProviderProcess.queryServiceProvider(element,
					queryTravelPlannerScheme);
			return result;
		}
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		ULApplication app = getULApplication();
		double latitude = app.getLatitude();
		double longitude = app.getLongitude();
		// Uses the same stored coordinates as initData so appended pages match the first query.
		new QueryServiceProviderLoadMoreAsyncTask().execute(latitude, longitude);
	}
	
	/**
	 * Requests the page after pageNum and appends it to the current adapter.
	 */
	private class QueryServiceProviderLoadMoreAsyncTask extends
	AsyncTask<Double, Double, String> {
	protected void onPostExecute(String result) {
		if (result != null) {
			TravelPlannerListResultScheme resultScheme = JSON
					.parseObject(result,
							TravelPlannerListResultScheme.class);
			if ("000".equals(resultScheme.getCode())) {
				List<Planner> plannerList = resultScheme.getElement();
				// 首次查询没有结果时还没有adapter
				if (serviceProviderAdapter != null) {
					serviceProviderAdapter.addItemAll(plannerList);
					serviceProviderAdapter.notifyDataSetChanged();
				}
			} else {
				// Rolls back the increment from doInBackground so the next pull asks for the same
				// page again.
				pageNum -= 1; // 这一页没取到，下次重取
				showToast("请求服务器出错，请重试");
			}
		} else {
			pageNum -= 1;
			showToast("网络连接超时，请稍后重试");
		}
		// Ends the footer spinner whatever the outcome.
		mPullToRefreshView.onFooterRefreshComplete();
	}

	@Override
	protected String doInBackground(Double... params) {
		// Incremented before the request: after the first page (1), the first pull asks for page
		// 2.
		pageNum += 1;
		ServiceElement element = new ServiceElement();
		element.setMethodName("findTravelPlannerList");
		element.setNameSpace("http://www.ns.example/travelplanner/api/android");
		element.setSchemeName("queryTravelPlannerScheme");
		element.setServiceUrl("http://service.example:9990/travelplanner-api/TravelPlannerAPI/AndroidTravelPlannerQuery");
		QueryTravelPlannerScheme queryTravelPlannerScheme = new QueryTravelPlannerScheme();
		queryTravelPlannerScheme.setLatitude(params[0]);
		queryTravelPlannerScheme.setLongitude(params[1]);
		queryTravelPlannerScheme.setPageNum(pageNum);
		queryTravelPlannerScheme.setPageSize(10);
		queryTravelPlannerScheme.setPlannerName(search);
		PersonProcess serviceProviderProcess = new PersonProcess();
		String result = serviceProviderProcess.queryServiceProvider(element,
				queryTravelPlannerScheme);
		return result;
	}
}
	
	/**
	 * 登录方法
	 */
	private void isLogin() {
		// Connects, then logs in with the id and password from the private "account" preferences;
		// missing entries become empty strings.
		XMPPServiceManager.INSTANCE.connect();
		final SharedPreferences sp = getSharedPreferences("account",
				MODE_PRIVATE);
		String id = sp.getString("id", "");// 获取ID
		String password = sp.getString("password", "");// 获取密码
		XMPPServiceManager.INSTANCE.login(id, password);
		AllInfo.islogin = true;
		// username is taken from the member the application holds when this runs, which
		// onPostExecute calls before setPerson.
		AllInfo.username = getULApplication().getPerson()
				.getMemberAccount();
	}
	
}
