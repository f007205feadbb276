/*
 * Home page for posts, made of a pull-to-refresh, load-more list and a form for publishing a new
 * post. initData shows the welcome screen's cached feeling.txt and, when the network is available,
 * requests page 1. onRefresh and onLoad both use RequestSerectListAsyncTask, whose onPostExecute
 * replaces the adapter for page 1 or appends for later pages and keeps pageNum in step. Submitting
 * the form validates the input, disables the submit button and runs CreateSerectAsyncTask, which
 * re-enables it and, on success, clears the form and reloads page 1.
 */
package com.soltenix.app.secret.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONReader;
import com.soltenix.app.R;
import com.soltenix.app.core.fragment.ULBaseFragment;
import com.soltenix.app.custom.AutoListView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.secret.activity.FeelingDetailActivity;
import com.soltenix.app.secret.adapter.FeelingListAdapter;
import com.soltenix.app.secret.mode.SerectProcess;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.feeling.entity.FeelingMasterLike;
import com.soltenix.feeling.scheme.CreatFeelingScheme;
import com.soltenix.feeling.scheme.QueryFeelingLikeResultScheme;
import com.soltenix.feeling.scheme.QueryFeelingScheme;
import com.soltenix.member.entity.TerminalMember;

import java.io.File;
import java.io.FileReader;
import java.util.List;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * [往事首页] 往事列表（先显示欢迎页缓存的feeling.txt，有网络时刷新，分页加载）和发布往事
 */
public class MainSecretFragment extends ULBaseFragment implements AutoListView.OnRefreshListener,
		AutoListView.OnLoadListener, View.OnClickListener {
	private static Logger logger = LogManager.getLogger(MainSecretFragment.class);
	private AutoListView feelingList;
	private FeelingListAdapter feelingListAdapter;
	private TextView publish;
	private LinearLayout publishLayout;
	private EditText publishContent, publishToWho, publishQuestion, publishAnswer;
	private Button publishSubmit, publishCancel;
	/** 最后请求的页码，刷新重置为1，加载更多加1 */
	private int pageNum = 1;

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_secret_main;
	}

	@Override
	public void buildView(View view) {
		feelingList = (AutoListView) view.findViewById(R.id.feeling_list);
		publish = (TextView) view.findViewById(R.id.publish);
		publishLayout = (LinearLayout) view.findViewById(R.id.publish_layout);
		publishContent = (EditText) view.findViewById(R.id.publish_content);
		publishToWho = (EditText) view.findViewById(R.id.publish_to_who);
		publishQuestion = (EditText) view.findViewById(R.id.publish_question);
		publishAnswer = (EditText) view.findViewById(R.id.publish_answer);
		publishSubmit = (Button) view.findViewById(R.id.publish_submit);
		publishCancel = (Button) view.findViewById(R.id.publish_cancel);
		publish.setOnClickListener(this);
		publishSubmit.setOnClickListener(this);
		publishCancel.setOnClickListener(this);
		feelingList.setOnRefreshListener(this);
		feelingList.setOnLoadListener(this);
		feelingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 列表头部占用第一个位置，所以position减1
				if (feelingListAdapter != null && position > 0 && position <= feelingListAdapter.getCount()) {
					FeelingMasterLike feeling = feelingListAdapter.getAdapterItems().get(position - 1);
					Intent intent = new Intent(getActivity(), FeelingDetailActivity.class);
					// The detail screen gets the post's id and its message count.
					intent.putExtra("feelingId", feeling.getSn());
					intent.putExtra("number", feeling.getMessageNum());
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void initData() {
		// 欢迎页缓存的往事列表
		try {
			String path = getULApplication().getFile("feeling.txt");
			if (new File(path).exists()) {
				JSONReader reader = new JSONReader(new FileReader(path));
				String json = reader.readObject().toString();
				reader.close();
				QueryFeelingLikeResultScheme scheme = JSON.parseObject(json, QueryFeelingLikeResultScheme.class);
				// Uses the same acceptance rule as network replies: code "000" and a non-null
				// element list.
				if (scheme != null && "000".equals(scheme.getCode()) && scheme.getElement() != null) {
					feelingListAdapter = new FeelingListAdapter(getActivity(), scheme.getElement());
					feelingList.setAdapter(feelingListAdapter);
					// The list gets the number of cached items, as it does after every successful
					// request below.
					feelingList.setResultSize(scheme.getElement().size());
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		if (UleeAppUtil.isNetworkAvailable(getActivity())) {
			// When page 1 arrives, it replaces the cached items.
			new RequestSerectListAsyncTask().execute(1);
		}
	}

	@Override
	public void onRefresh() {
		new RequestSerectListAsyncTask().execute(1);
	}

	@Override
	public void onLoad() {
		// Asks for the page after the last one that succeeded. pageNum advances only in
		// onPostExecute, so a failed load asks for the same page next time.
		new RequestSerectListAsyncTask().execute(pageNum + 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish:
			// Only a logged-in member can open the form; guests are sent to the login screen.
			if (getPerson() == null) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			} else {
				publishLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.publish_cancel:
			publishLayout.setVisibility(View.GONE);
			break;
		case R.id.publish_submit:
			TerminalMember person = getPerson();
			String content = publishContent.getText().toString().trim();
			String question = publishQuestion.getText().toString().trim();
			String answer = publishAnswer.getText().toString().trim();
			if (person == null) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			} else if ("".equals(content)) {
				Toast.makeText(getActivity(), "请输入往事内容", Toast.LENGTH_SHORT).show();
			} else if (!"".equals(question) && "".equals(answer)) {
				Toast.makeText(getActivity(), "请输入问题答案", Toast.LENGTH_SHORT).show();
			} else if (!UleeAppUtil.isNetworkAvailable(getActivity())) {
				Toast.makeText(getActivity(), "无网络，请检查", Toast.LENGTH_SHORT).show();
			} else {
				// 城市和地点取当前定位城市，未定位时为成都
				String city = getULApplication().getLocationCity();
				if (city == null || "".equals(city)) {
					city = "成都";
				}
				CreatFeelingScheme scheme = new CreatFeelingScheme();
				scheme.setMemberId(person.getMemberId());
				scheme.setNickName(person.getNickName());
				scheme.setMemberHead(person.getMemberHead());
				scheme.setMemberSex(person.getSex());
				scheme.setContent(content);
				scheme.setToWho(publishToWho.getText().toString().trim());
				scheme.setCity(city);
				scheme.setFeelingSpot(city);
				// The post is locked exactly when a question was entered: "Y" with a question, "N"
				// without.
				scheme.setIsLock("".equals(question) ? "N" : "Y");
				scheme.setLockQuestion(question);
				scheme.setLockAnswer(answer);
				// The button stays unclickable until CreateSerectAsyncTask's onPostExecute turns
				// it back on, so repeated taps do not start a second request while one is running.
				publishSubmit.setClickable(false);
				new CreateSerectAsyncTask().execute(scheme);
			}
			break;
		}
	}

	// 请求往事列表，参数为页码
	private class RequestSerectListAsyncTask extends AsyncTask<Integer, Object, List<FeelingMasterLike>> {
		/**
		 * Set in doInBackground and read in onPostExecute to choose between replacing and
		 * appending.
		 */
		private int page;
		private String memberId;

		@Override
		protected void onPreExecute() {
			// memberId is read on the main thread before the background work starts, and stays
			// null for guests, who are queried without a member id.
			if (getPerson() != null) {
				memberId = getPerson().getMemberId();
			}
		}

		@Override
		protected List<FeelingMasterLike> doInBackground(Integer... params) {
			// The page number always comes from the caller: 1 for a refresh or reload, pageNum + 1
			// for loading more.
			page = params[0];
			ServiceElement serviceElement = new ServiceElement();
			serviceElement.setMethodName("queryFeelingLike");
			serviceElement.setNameSpace("http://www.appvendor.example/feeling/api/android");
			serviceElement.setSchemeName("queryFeelingLikeScheme");
			serviceElement
					.setServiceUrl("http://www.apphub.example:9990/ulee-feeling-api/ULFeelingAPI/ULAndroidFeelingQuery");

			QueryFeelingScheme scheme = new QueryFeelingScheme();
			scheme.setPageNum(page);
			scheme.setPageSize(10);
			scheme.setMemberId(memberId);
			return new SerectProcess().findSerectList(serviceElement, scheme);
		}

		@Override
		protected void onPostExecute(List<FeelingMasterLike> result) {
			// A detached fragment has no activity, so the result is dropped.
			if (getActivity() == null) {
				return;
			}
			int size = result == null ? 0 : result.size();
			// A null result on page 1 keeps the current list, but onRefreshComplete is still
			// called so the refresh header stops.
			if (page == 1) {
				if (result != null) {
					pageNum = 1;
					feelingListAdapter = new FeelingListAdapter(getActivity(), result);
					feelingList.setAdapter(feelingListAdapter);
				}
				feelingList.onRefreshComplete();
			} else {
				// Appends only non-empty pages. With pageNum 2, a load asks for page 3; 10 items
				// set pageNum to 3, while 0 items leave it at 2.
				if (size > 0 && feelingListAdapter != null) {
					pageNum = page;
					feelingListAdapter.addItemAll(result);
					feelingListAdapter.notifyDataSetChanged();
				}
				// Called on every outcome, so the load-more footer always stops.
				feelingList.onLoadComplete();
			}
			// 请求失败时保留原来的分页状态
			if (result != null) {
				feelingList.setResultSize(size);
			}
		}
	}

	// 发布往事
	private class CreateSerectAsyncTask extends AsyncTask<CreatFeelingScheme, Object, String> {
		@Override
		protected String doInBackground(CreatFeelingScheme... params) {
			ServiceElement serviceElement = new ServiceElement();
			serviceElement.setMethodName("creatFeeling");
			serviceElement.setNameSpace("http://www.appvendor.example/feeling/api/android");
			serviceElement.setSchemeName("creatFeelingScheme");
			serviceElement
					.setServiceUrl("http://www.apphub.example:9990/ulee-feeling-api/ULFeelingAPI/ULAndroidFeelingManager");
			return new SerectProcess().createSerect(serviceElement, params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			if (getActivity() == null) {
				return;
			}
			publishSubmit.setClickable(true);
			// Only code "000" counts as success. A null result or any other code shows a failure
			// toast and keeps the typed text for a retry.
			JSONObject json = result == null ? null : JSON.parseObject(result);
			if (json != null && "000".equals(json.getString("code"))) {
				Toast.makeText(getActivity(), "发布成功", Toast.LENGTH_SHORT).show();
				publishContent.setText("");
				publishToWho.setText("");
				publishQuestion.setText("");
				publishAnswer.setText("");
				publishLayout.setVisibility(View.GONE);
				// Reloads page 1 so the new post appears at the top of a fresh list.
				new RequestSerectListAsyncTask().execute(1);
			} else {
				Toast.makeText(getActivity(), "发布失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
