/*
 * Shows the logged-in member's travel plans in a paged list with pull-to-refresh, plus chat and
 * call buttons for the member's service provider. The first load and each refresh run
 * LaunchPlanAsyncTask, which resets pageNum to 1 and replaces the adapter. Reaching the end of the
 * list runs LaunchPlanLoadMoreAsyncTask, which raises pageNum and appends to the existing adapter.
 * Both request pages of 10. With no logged-in member, both tasks return null without calling the
 * service.
 */
package com.soltenix.app.person.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.AutoListView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.activity.FriendMsgActivity;
import com.soltenix.app.person.adapter.PersonPlanAdapter;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.entity.Travelplan;
import com.soltenix.member.scheme.FindTravelplanScheme;

import java.util.List;

/**
 * 我的行程
 *
 */
public class PersonPlannerActivity extends ULBaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener, View.OnClickListener{

	private AutoListView autoListView;
	private ImageView back;
	private ImageView call;
	private ImageView chat;
	
	private PersonPlanAdapter personPlanAdapter;
	/**
	 * Last page requested: reset to 1 by a refresh and raised before each load-more, so the first
	 * load-more asks for page 2.
	 */
	private int pageNum;
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_person_planner;
	}

	@Override
	public void initView() {
		back = (ImageView) getViewById(R.id.back);
		back.setOnClickListener(this);
		TextView titleText = (TextView) getViewById(R.id.title);
		titleText.setText("我的行程");
		autoListView = (AutoListView) getViewById(R.id.person_plan);
		autoListView.setOnRefreshListener(this);
		autoListView.setOnLoadListener(this);
		call = (ImageView) getViewById(R.id.call);
		call.setOnClickListener(this);
		chat = (ImageView) getViewById(R.id.chat);
		chat.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// With no network only a toast is shown and no task runs, so the list stays empty until a
		// pull-to-refresh.
		if (!UleeAppUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
		}else{
			showProgressDialog("加载中...");
			new LaunchPlanAsyncTask().execute();
		}
		
	}
	
	@Override
	public void onRefresh() {
		new LaunchPlanAsyncTask().execute();
	}
	
	@Override
	public void onLoad() {
		new LaunchPlanLoadMoreAsyncTask().execute();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// Chat and call route alike: with no login, LoginActivity; with no default provider,
		// PlannerListActivity; otherwise the provider is contacted.
		case R.id.chat:
			TerminalMember currentPerson = getPerson();
			if (currentPerson != null) {
				if (currentPerson.getDefaultServiceProvider() != null) {
					intent = new Intent(this, FriendMsgActivity.class);
					intent.putExtra("name", currentPerson.getDefaultServiceProvider()+"@www.service.example");
					intent.putExtra("nickName", currentPerson.getServiceProviderName());
					startActivity(intent);
				}else{
					intent = new Intent(this, PlannerListActivity.class);
					startActivity(intent);
				}
			}else{
				intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.call:
			TerminalMember p = getPerson();
			if (p != null) {
				if (p.getDefaultServiceProvider() != null) {
					// ACTION_CALL places the call directly instead of opening the dialer, and
					// Android requires the CALL_PHONE permission for it.
					Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+p.getServiceProviderPhone()));
					startActivity(call);
				}else{
					intent = new Intent(this, PlannerListActivity.class);
					startActivity(intent);
				}
			}else{
				intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		} 
	}

    private class LaunchPlanAsyncTask extends AsyncTask<Object, Object, List<Travelplan>>{

		@Override
		protected void onPostExecute(List<Travelplan> result) {
			// A null or empty first page keeps whatever adapter was already there; only the
			// refresh state is cleared.
			if (result != null && result.size() > 0) {
				
				personPlanAdapter = new PersonPlanAdapter(PersonPlannerActivity.this, result);
				autoListView.setAdapter(personPlanAdapter);
				autoListView.onRefreshComplete();
				// Reports how many rows this page returned, at most 10 with the page size used.
				autoListView.setResultSize(result.size());
			}else{
				autoListView.onRefreshComplete();
			}
			dismissProgressDialog();
		}

		@Override
		protected List<Travelplan> doInBackground(Object... params) {
			// Every refresh restarts from page 1, discarding any pages appended by earlier
			// load-more calls.
			pageNum = 1;
			ServiceElement se = new ServiceElement();
			se.setMethodName("findTravelplan");
			se.setNameSpace("http://www.namespace.example/member/api/android");
			se.setSchemeName("findTravelplanScheme");
			se.setServiceUrl("http://www.service.example:9990/member-api/MemberAPI/AndroidMemberQuery");
			FindTravelplanScheme data = new FindTravelplanScheme();
			data.setPageNum(pageNum);
			data.setPageSize(10);
			if (getPerson() == null) {
				return null;
			}
			data.setMemberId(getPerson().getMemberId());
			
			ProductQueryProcess process = new ProductQueryProcess();
			List<Travelplan> result = process.personPlanList(se, data);
			return result;
		}
		
	}
	
	private class LaunchPlanLoadMoreAsyncTask extends AsyncTask<Object, Object, List<Travelplan>>{

		@Override
		protected void onPostExecute(List<Travelplan> result) {
			if (result != null && result.size() > 0) {
				// Appends to the adapter created by LaunchPlanAsyncTask, so a first page must
				// already have loaded.
				personPlanAdapter.addItemAll(result);
				personPlanAdapter.notifyDataSetChanged();
				autoListView.onLoadComplete();
				autoListView.setResultSize(result.size());
			}else{
				autoListView.onLoadComplete();
				// An empty or failed load reports zero rows.
				autoListView.setResultSize(0);
			}
		}

		@Override 
		protected List<Travelplan> doInBackground(Object... params) {
			// Raised before the request and not undone if it fails, so the next load-more asks for
			// the page after it.
			pageNum ++;
			ServiceElement se = new ServiceElement();
			se.setMethodName("findTravelplan");
			se.setNameSpace("http://www.namespace.example/member/api/android");
			se.setSchemeName("findTravelplanScheme");
			se.setServiceUrl("http://www.service.example:9990/member-api/MemberAPI/AndroidMemberQuery");
			FindTravelplanScheme data = new FindTravelplanScheme();
			data.setPageNum(pageNum);
			data.setPageSize(10);
			if (getPerson() == null) {
				return null;
			}
			data.setMemberId(getPerson().getMemberId());
			
			ProductQueryProcess process = new ProductQueryProcess();
			List<Travelplan> result = process.personPlanList(se, data);
			return result;
		}
		
	}
	
}
