/*
 * Shows one feeling post, chosen by the intent extra "feelingId", and lets a signed-in member like
 * it, comment on it, answer its lock question, report it or one of its comments, and share it.
 * Loading is chained: initView binds the views and opens a progress dialog, initData starts the
 * detail task, and that task's onPostExecute fills the header from feelingMaster and then starts
 * the first comment page, whose completion closes the dialog. Three pieces of state are shared.
 * feelingMaster stays null until the detail load succeeds, and most handlers return early while it
 * is null. feelingCommentAdapter exists only after a non-empty comment page arrives. pageNum is
 * reset by the first-page task and advanced by the load-more task. Each network call builds a
 * ServiceElement and a scheme, hands them to SerectProcess inside an AsyncTask, and applies the
 * reply on the UI thread.
 */
package com.soltenix.app.secret.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.ULApplication;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.FollowListView;
import com.soltenix.app.custom.PullToRefreshView;
import com.soltenix.app.custom.PullToRefreshView.OnFooterRefreshListener;
import com.soltenix.app.custom.SmiliesEditText;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.person.activity.PersonDetailActivity;
import com.soltenix.app.secret.adapter.FeelingCommentAdapter;
import com.soltenix.app.secret.mode.SerectProcess;
import com.soltenix.app.secret.view.ImageUrl;
import com.soltenix.app.utils.DensityUtil;
import com.soltenix.app.utils.TimeUtil;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.feeling.entity.FeelingMasterLike;
import com.soltenix.feeling.entity.FeelingMessage;
import com.soltenix.feeling.scheme.CreatFeelingLockScheme;
import com.soltenix.feeling.scheme.CreatFeelingMessageResultScheme;
import com.soltenix.feeling.scheme.CreatFeelingMessageScheme;
import com.soltenix.feeling.scheme.CreatReportScheme;
import com.soltenix.feeling.scheme.QueryFeelingDetailResultScheme;
import com.soltenix.feeling.scheme.QueryFeelingMessageScheme;
import com.soltenix.feeling.scheme.QueryFeelingScheme;
import com.soltenix.feeling.scheme.ReportContentScheme;
import com.soltenix.feeling.scheme.UpdateFeelingScheme;
import com.soltenix.member.entity.TerminalMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener for the report, send, lock, share, praise and answer
 * views, and its own footer listener for paging comments.
 */
public class FeelingDetailActivity extends ULBaseActivity implements OnClickListener, OnFooterRefreshListener {
	private TextView feelingCity;
	private TextView feelingLocation;
	private TextView feelingContext;
	private TextView lockQuestion;
	private RelativeLayout islockRelativeLayout;
	private LinearLayout feelingIslock;
	private ImageView feelingIslockImg;
	private TextView feelingIslockTxt;
	private LinearLayout feelingShare;
	private LinearLayout feelingPraise;
	private TextView feelingPraiseNum;
	private ImageView feelingPraiseImg;
	private Button isRight;
	/**
	 * Holds the post returned by the detail request. It is null before that request succeeds and
	 * stays null if it fails.
	 */
	private FeelingMasterLike feelingMaster;
	private ImageView send;
	private FeelingCommentAdapter feelingCommentAdapter;
	private FollowListView feelingComment;
	/**
	 * Holds the 1-based comment page most recently requested.
	 */
	private int pageNum;
	/**
	 * Because the field is static, each instance's initView overwrites it with its own comment
	 * box.
	 */
	public static SmiliesEditText feelingCommentContext;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * This is true while the lock-question panel is hidden, and each tap on the lock tab flips it.
	 */
	private boolean isShow=true;
	/**
	 * Holds the content row of whichever report popup was built last; the dismiss handlers clear
	 * its animation.
	 */
	private LinearLayout ll_popup;
	@Override
	public int getLayoutResId() {
		return R.layout.activity_feeling_detail;
	}

	public void back(View view) {
		finish();
	}
	private EditText  lockAnswer;
	private LinearLayout report;
	/**
	 * The answer popup is built once by showWindow and then reused. The two report popups create
	 * their own local PopupWindow each time.
	 */
	private PopupWindow	popup;
	@Override
	public void initView() {
		// Only RequestSerectCommentListAsyncTask.onPostExecute dismisses this dialog, which it
		// does after the first comment page returns.
		showProgressDialog("加载中...");
		
		report=(LinearLayout) getViewById(R.id.report);
		report.setOnClickListener(this);
		feelingCity = (TextView) getViewById(R.id.feeling_city);
		feelingLocation = (TextView) getViewById(R.id.feeling_location);
		feelingContext = (TextView) getViewById(R.id.feeling_context);
		feelingIslock = (LinearLayout) getViewById(R.id.feeling_islock);
		feelingIslock.setOnClickListener(this);
		islockRelativeLayout=(RelativeLayout) getViewById(R.id.islock_rl);
		feelingIslockImg = (ImageView) getViewById(R.id.feeling_islock_img);
		feelingIslockTxt = (TextView) getViewById(R.id.feeling_islock_txt);
		feelingShare = (LinearLayout) getViewById(R.id.feeling_share);
		feelingShare.setOnClickListener(this);
		feelingPraise = (LinearLayout) getViewById(R.id.feeling_praise);
		feelingPraise.setOnClickListener(this);
		feelingPraiseNum = (TextView) getViewById(R.id.feeling_praise_num);
		feelingPraiseImg = (ImageView) getViewById(R.id.feeling_praise_img);
		isRight = (Button) getViewById(R.id.isright);
		isRight.setOnClickListener(this);
		lockAnswer=(EditText) getViewById(R.id.lockanswer);
		feelingComment = (FollowListView) getViewById(R.id.feeling_comment);
		mPullToRefreshView = (PullToRefreshView) getViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		send = (ImageView) getViewById(R.id.btn_send);
		send.setOnClickListener(this);
		lockQuestion=(TextView) getViewById(R.id.lockquestion);
		feelingCommentContext=(SmiliesEditText) getViewById(R.id.feeling_comment_context);
		// Tapping a comment offers to report it. The tap position is used directly as the index
		// into the adapter's items.
		feelingComment.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// While no comments are loaded there is no adapter to index, so the tap is
				// ignored.
				if(	(feelingCommentAdapter==null)||feelingCommentAdapter.getCount()<=0 )
					return;
				final FeelingMessage feelingMessage=feelingCommentAdapter.getAdapterItems().get(position);
				if(ULApplication.mInstance.getPerson()!=null){
					showWindowElse(mPullToRefreshView, feelingMessage);
				}else{
					Intent in=new Intent(FeelingDetailActivity.this, LoginActivity.class);
					startActivity(in);
				}
			}
		});
	}

	/**
	 * Without a network the screen closes at once. Otherwise the detail load starts, and it in
	 * turn starts the comment load.
	 */
	@Override
	public void initData() {
		if (UleeAppUtil.isNetworkAvailable(this)) {
			new RequestSerectDetailAsyncTask().execute();
		} else {
			showToast("无网络请检查网络");
			finish();
		}
	}
	/**
	 * Runs every time the screen returns to the foreground, so the unread count for this post is
	 * cleared on each visit.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		updateAttentionNum();
	}
	/**
	 * Marks this post as read in the local attention table: the row for the intent's feelingId and
	 * the current member gets feelingNum '0' and the current local time. sqlEscapeString wraps
	 * each value as a quoted SQL literal, and String.valueOf turns a missing extra into the text
	 * "null". With no signed-in member the method does nothing.
	 */
	private void updateAttentionNum() {
		TerminalMember mTerminalMember = getPerson();
		if (mTerminalMember != null) {
			DatabaseDo	data = new DatabaseDo(getApplicationContext(), 1);
			data.execSQL("update attention set feelingNum='0', date=datetime('now', 'localtime') where feelingId="
							+ DatabaseUtils.sqlEscapeString(String.valueOf(getIntent().getStringExtra("feelingId")))
							+" and memberId="+DatabaseUtils.sqlEscapeString(String.valueOf(getPerson().getMemberId())));
			data.closeDataBase();
		}
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.report:
			  // Reporting the post needs its data, so taps before the detail load are ignored.
			  if(feelingMaster!=null){
				  if(ULApplication.mInstance.getPerson()!=null){
					  showWindowFeeling(mPullToRefreshView);
				  }else{
					  Intent in=new Intent(FeelingDetailActivity.this, LoginActivity.class);
					  startActivity(in);
				  }
			  }
			break;
		case R.id.btn_send:
			if (getPerson()!= null) {
				if(feelingMaster==null)return;
				// The text is trimmed and single quotes become double quotes, so "  it's ok " is
				// sent as it"s ok. Text that is empty after trimming is rejected.
				String sendContext = feelingCommentContext.getText().toString().trim().replaceAll("'", "\"");
				if (sendContext.length() > 0) {
					// The send button stays disabled until AddCommentAsyncTask.onPostExecute
					// re-enables it, which prevents a second post while one is in flight.
					send.setClickable(false);
					// The poster's member id goes along so the task can tell whether the commenter
					// is the poster.
					new AddCommentAsyncTask().execute(sendContext,feelingMaster.getMemberId());
				} else {
					showToast("内容不能为空");
				}
		} else {
			Intent intent = new Intent(FeelingDetailActivity.this,
					LoginActivity.class);
			startActivity(intent);
		}
			break;
		case R.id.feeling_islock:
			if(feelingMaster==null)return;
			// Shows or hides the lock-question panel and restyles the tab to match. The tab is
			// clickable only when the post is locked.
			if(isShow){
				feelingIslock.setBackgroundColor(getResources().getColor(R.color.main));
				feelingIslockTxt.setTextColor(getResources().getColor(R.color.white));
				feelingIslockImg.setBackgroundResource(R.drawable.yes_lock_14);
				islockRelativeLayout.setVisibility(View.VISIBLE);
				isShow=false;
			}else{
				feelingIslock.setBackgroundColor(getResources().getColor(R.color.white));
				feelingIslockImg.setBackgroundResource(R.drawable.yes_lock_huise_06);
				feelingIslockTxt.setTextColor(getResources().getColor(R.color.huise_text));
				islockRelativeLayout.setVisibility(View.GONE);
				isShow=true;
			}
			break;
		case R.id.feeling_share:
			if(feelingMaster==null)return;
			showShare();
			break;
		case R.id.feeling_praise:
			// Clicking disables the like button. It is enabled again only on the login-redirect
			// branch.
			feelingPraise.setClickable(false);
			if(feelingMaster==null)return;
			if (this.getPerson() != null) {
				feelingPraise.setClickable(false);
				// The count is updated before the server replies: a likeNum of 5 shows 6. The
				// reply to RequestSerectPraiseAsyncTask is not read.
				feelingPraiseNum.setText(feelingMaster.getLikeNum()+1+"");
				feelingPraiseImg.setBackgroundResource(R.drawable.praise_27);
				feelingPraiseNum.setTextColor(Color.rgb(255, 156, 76));
				new RequestSerectPraiseAsyncTask().execute(feelingMaster.getSn(),this.getPerson().getMemberId());
			} else {
				// The button is re-enabled so the member can like the post after logging in.
				feelingPraise.setClickable(true);
				Intent intent = new Intent(FeelingDetailActivity.this,
						LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.isright:
			if (getPerson()!= null) {
				if(feelingMaster==null)return;
				// The trimmed answer must equal the server's lockAnswer exactly, using
				// case-sensitive String.equals.
				String answer = lockAnswer.getText().toString().trim();
			    if(answer.length()<1){
			    	showToast("问题的答案不能为空");
			    	return;
			    }
				// On a match, the popup shows who the post is addressed to and a link to the
				// poster's profile, and RightAnswerAsyncTask records the solve on the server.
				if (answer.length() > 0&&answer.equals(feelingMaster.getLockAnswer())) {
					isRight.setBackgroundResource(R.drawable.pipeizhong_20);
					showWindow(mPullToRefreshView);
					isRight.setBackgroundResource(R.drawable.pipei_88_13);
					showToast("匹配成功");
					new RightAnswerAsyncTask().execute();
				}else{
					isRight.setBackgroundResource(R.drawable.pipeizhong_20);
					showToast("在努力一点，答案就出来了");
					isRight.setBackgroundResource(R.drawable.pipei_88_13);
				}
		} else {
			Intent intent = new Intent(FeelingDetailActivity.this,
					LoginActivity.class);
			startActivity(intent);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * The load-more task appends to feelingCommentAdapter, so it must never run while that adapter
	 * is null. In that case the footer spinner is stopped and page one is requested again.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// 首页没有评论时还没有列表，从第一页加载
		if (feelingCommentAdapter == null) {
			view.onFooterRefreshComplete();
			new RequestSerectCommentListAsyncTask().execute();
			return;
		}
		new RequestSerectCommentListLoadMoreAsyncTask().execute();
	}

	/**
	 * Fetches the post selected by the intent's feelingId. The member id is added to the request
	 * only when someone is signed in.
	 */
	private class RequestSerectDetailAsyncTask extends
			AsyncTask<Object, Object, String> {
		public RequestSerectDetailAsyncTask() {

		}

		@Override
		protected String doInBackground(Object... params) {
			ServiceElement element = new ServiceElement();
			element.setMethodName("queryFeelingDetail");
			element.setNameSpace("http://ns.example/feeling/api/android");
			element.setSchemeName("queryFeelingScheme");
			element.setServiceUrl("http://api.example:9990/feeling-api/ULFeelingAPI/ULAndroidFeelingQuery");
			QueryFeelingScheme scheme = new QueryFeelingScheme();
			if (getPerson() != null) {
				scheme.setMemberId(getPerson().getMemberId());
			} 
			scheme.setFeelingId(getIntent().getStringExtra("feelingId"));
			SerectProcess process = new SerectProcess();
			String result = process.findSerectDetail(element, scheme);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// A null result means the call itself failed. A parsed reply counts as success only
			// when its code is "000".
			if (result != null) {
				QueryFeelingDetailResultScheme resultScheme = JSON.parseObject(
						result, QueryFeelingDetailResultScheme.class);
				if ("000".equals(resultScheme.getCode())) {
					feelingMaster = resultScheme.getElement();
					feelingCity.setText("往事地:" + feelingMaster.getCity()
							+ "-");
					feelingLocation.setText(feelingMaster.getFeelingSpot());
					feelingContext.setText(feelingMaster.getContent());
					feelingPraiseNum.setText(feelingMaster.getLikeNum()+"");
					// Any non-null likeStatus is treated as already liked: the like button is
					// disabled and highlighted.
					if(feelingMaster.getLikeStatus()!=null){
						feelingPraise.setClickable(false);
						feelingPraiseImg.setBackgroundResource(R.drawable.praise_27);
						feelingPraiseNum.setTextColor(Color.rgb(255, 156, 76));
					}else{
						feelingPraise.setClickable(true);
						feelingPraiseImg.setBackgroundResource(R.drawable.praise_huise_76);
					}
					// Only an isLock of "Y" fills in the question and makes the lock tab
					// clickable. Any other value marks the post as unlocked and disables the tab.
					if("Y".equals(feelingMaster.getIsLock())){
						feelingIslockImg.setBackgroundResource(R.drawable.yes_lock_huise_06);
						feelingIslockTxt.setText("加锁");
					    lockQuestion.setText(feelingMaster.getLockQuestion());
						feelingIslock.setClickable(true);
					}else{
						feelingIslockImg.setBackgroundResource(R.drawable.no_lock_huise_12);
						feelingIslockTxt.setText("无锁");
					    feelingIslock.setClickable(false);
					}
					// feelingImage is a JSON string parsed into ImageUrl. Exactly 1, 2 or 3 URLs
					// each reveal the layout with that many slots; any other count shows no image.
					// For example, two URLs fill feeling_background_two with items 0 and 1.
					String feelingImg=feelingMaster.getFeelingImage();
					if(feelingImg!=null&&!"".equals(feelingImg)){
						ImageUrl url=JSON.parseObject(feelingImg,ImageUrl.class);
						BitmapUtils bitmapUtils=new BitmapUtils(FeelingDetailActivity.this);
						switch(url.getImages().size()){
						   case 1:
							   ImageView feelingBackground=(ImageView) getViewById(R.id.feeling_background_one);
							   feelingBackground.setVisibility(View.VISIBLE);
							   bitmapUtils.display(feelingBackground, url.getImages().get(0));
							   break;
						   case 2:
							   LinearLayout feeling_background_two=(LinearLayout) getViewById(R.id.feeling_background_two);
							   ImageView feeling_background_two_one=(ImageView) getViewById(R.id.feeling_background_two_one);
							   ImageView feeling_background_two_two=(ImageView) getViewById(R.id.feeling_background_two_two);
							   feeling_background_two.setVisibility(View.VISIBLE);
							   bitmapUtils.display(feeling_background_two_one, url.getImages().get(0));
							   bitmapUtils.display(feeling_background_two_two, url.getImages().get(1));
							   break;
						   case 3:
							   LinearLayout feeling_background_three=(LinearLayout) getViewById(R.id.feeling_background_three);
							   ImageView feeling_background_three_one=(ImageView) getViewById(R.id.feeling_background_three_one);
							   ImageView feeling_background_three_two=(ImageView) getViewById(R.id.feeling_background_three_two);
							   ImageView feeling_background_three_three=(ImageView) getViewById(R.id.feeling_background_three_three);
							   feeling_background_three.setVisibility(View.VISIBLE);
							   bitmapUtils.display(feeling_background_three_one, url.getImages().get(0));
							   bitmapUtils.display(feeling_background_three_two, url.getImages().get(1));
							   bitmapUtils.display(feeling_background_three_three, url.getImages().get(2));
							   break;
						}
					}
				} else {
					showToast("请求出错，请稍后再试");
				}
			} else {
				showToast("网络连接超时，请稍后重试");
			}
			// This runs after errors too, so the comment list still loads and the progress dialog
			// still closes.
			new RequestSerectCommentListAsyncTask().execute();
		}
	}

	private class RequestSerectCommentListAsyncTask extends
			AsyncTask<Object, Object, List<FeelingMessage>> {
		public RequestSerectCommentListAsyncTask() {

		}

		@Override
		protected List<FeelingMessage> doInBackground(Object... params) {
			// This reset lets page one be requested again from onFooterRefresh or after a first
			// comment is posted.
			pageNum=1;
			ServiceElement element = new ServiceElement();
			element.setMethodName("queryFeelingMessage");
			element.setNameSpace("http://ns.example/feeling/api/android");
			element.setSchemeName("queryFeelingMessageScheme");
			element.setServiceUrl("http://api.example:9990/feeling-api/ULFeelingAPI/ULAndroidFeelingQuery");
			SerectProcess process = new SerectProcess();
			QueryFeelingMessageScheme scheme = new QueryFeelingMessageScheme();
			scheme.setPageNum(pageNum);
			// Pages hold 10 comments each, so page n covers comments 10(n-1)+1 through 10n.
			scheme.setPageSize(10);
			scheme.setFeelingId(getIntent().getStringExtra("feelingId"));
			List<FeelingMessage> result = process.findSerectComment(element,
					scheme);
			return result;
		}

		@Override
		protected void onPostExecute(List<FeelingMessage> result) {
			// An empty first page leaves the adapter null. Later comments then go through the null
			// branches in onFooterRefresh and AddCommentAsyncTask.
			if (result != null && result.size() > 0) {
				feelingCommentAdapter = new FeelingCommentAdapter(
						FeelingDetailActivity.this, result);
				feelingComment.setAdapter(feelingCommentAdapter);
			}
			dismissProgressDialog();
		}
	}

	private class RequestSerectCommentListLoadMoreAsyncTask extends
			AsyncTask<Object, Object, List<FeelingMessage>> {
		public RequestSerectCommentListLoadMoreAsyncTask() {

		}

		@Override
		protected List<FeelingMessage> doInBackground(Object... params) {
			// The page number is advanced before the request. After page 1, the first pull asks
			// for page 2, which is comments 11 to 20.
			pageNum += 1;
			ServiceElement element = new ServiceElement();
			element.setMethodName("queryFeelingMessage");
			element.setNameSpace("http://ns.example/feeling/api/android");
			element.setSchemeName("queryFeelingMessageScheme");
			element.setServiceUrl("http://api.example:9990/feeling-api/ULFeelingAPI/ULAndroidFeelingQuery");
			SerectProcess process = new SerectProcess();
			QueryFeelingMessageScheme scheme = new QueryFeelingMessageScheme();
			scheme.setPageNum(pageNum);
			scheme.setPageSize(10);
			scheme.setFeelingId(getIntent().getStringExtra("feelingId"));
			List<FeelingMessage> result = process.findSerectComment(element,
					scheme);
			return result;
		}

		@Override
		protected void onPostExecute(List<FeelingMessage> result) {
			if (result != null && result.size() > 0) {
				feelingCommentAdapter.addItemAll(result);
				feelingCommentAdapter.notifyDataSetChanged();
			}
			// The footer spinner is stopped whether or not new comments arrived.
			mPullToRefreshView.onFooterRefreshComplete();
		}
	}

	/**
	 * Posts a comment. params[0] is the comment text and params[1] is the poster's member id.
	 */
	private class AddCommentAsyncTask extends AsyncTask<String, Object, String> {
		public AddCommentAsyncTask() {

		}

		@Override
		protected String doInBackground(String... params) {
			ServiceElement element = new ServiceElement();
			element.setMethodName("creatFeelingMessage");
			element.setNameSpace("http://ns.example/feeling/api/android");
			element.setSchemeName("creatFeelingMessageScheme");
			element.setServiceUrl("http://api.example:9990/feeling-api/ULFeelingAPI/ULAndroidFeelingManager");
			SerectProcess process = new SerectProcess();
			 CreatFeelingMessageScheme scheme=new CreatFeelingMessageScheme();
			scheme.setFeelingId(getIntent().getStringExtra("feelingId"));
			TerminalMember terminalMember=getPerson();
			// isfloor is "Y" when the commenter is the poster and "N" otherwise.
			if(terminalMember.getMemberId().equals(params[1])){
				scheme.setIsfloor("Y");
			}else{
				scheme.setIsfloor("N");
			}
			scheme.setMemberId(getPerson().getMemberId());
			scheme.setMessageContent(params[0]);
			String result = process.createComment(element,scheme);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// The send button is re-enabled whatever the outcome.
			send.setClickable(true);
			if (result != null) {
				// The input is cleared on any non-null reply, even when its code is not "000".
				feelingCommentContext.setText("");
				CreatFeelingMessageResultScheme resultScheme = JSON.parseObject(result, CreatFeelingMessageResultScheme.class);
				if ("000".equals(resultScheme.getCode())) {
					FeelingMessage feelingMessage = resultScheme.getElement();
					if (feelingCommentAdapter != null) {
						// The new comment is appended locally only when the adapter already holds
						// at least the intent's "number" extra, which defaults to 0. For example,
						// with number 25 and 10 comments loaded, it is not appended.
						if(feelingCommentAdapter.getCount()>=getIntent().getIntExtra("number", 0)){
							feelingCommentAdapter.addItem(feelingMessage);
							feelingCommentAdapter.notifyDataSetChanged();
						}
					} else {
						// With no list yet, page one is reloaded so the new comment appears.
						new RequestSerectCommentListAsyncTask().execute();
					}
				}
				// Commenting makes the member follow the post. A row is inserted into the
				// attention table only if the parameterized query finds none for this member and
				// post.
				DatabaseDo	data = new DatabaseDo(getApplicationContext(), 0);
				Cursor cur = data
						.rawQuery(
								"select * from attention where memberId=? and feelingId=?",
								new String[] { ULApplication.mInstance.getPerson().getMemberId(),
										getIntent().getStringExtra("feelingId")});
				if (!cur.moveToFirst()) {
					ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
					HashMap<String, Object> map = new HashMap<String, Object>();
					// Single quotes are stripped from the content and spot before they are stored.
					map.put("context",feelingMaster.getContent().replaceAll("'", ""));
					map.put("feelingId",feelingMaster.getSn());
					map.put("memberId",getPerson().getMemberId());
					map.put("feelingLocation",feelingMaster.getFeelingSpot().replaceAll("'", ""));
					map.put("feelingCity",feelingMaster.getCity());
					if(feelingMaster.getMemberId().equals(getPerson().getMemberId())){
						map.put("isMyself", "Y");
					}else{
						map.put("isMyself", "N");
					}
					// The unread count starts at 0, the same value updateAttentionNum writes back.
					map.put("feelingNum", 0);
					map.put("date",TimeUtil.getTime3(System.currentTimeMillis()));
					list.add(map);
					data.insert(false, "attention", list);		
				}
				cur.close();
				data.closeDataBase();
			}
		}
	}

	/**
	 * Sends one like. params[0] is the post sn and params[1] is the member id.
	 */
	private class RequestSerectPraiseAsyncTask extends
			AsyncTask<String, Object, String> {
		public RequestSerectPraiseAsyncTask() {

		}

		@Override
		protected String doInBackground(String... params) {
			ServiceElement element = new ServiceElement();
			element.setMethodName("update");
			element.setNameSpace("http://ns.example/feeling/api/android");
			element.setSchemeName("updateFeelingScheme");
			element.setServiceUrl("http://api.example:9990/feeling-api/ULFeelingAPI/ULAndroidFeelingManager");
			UpdateFeelingScheme scheme = new UpdateFeelingScheme();
			scheme.setFeelingId(params[0]);
			scheme.setLikeNum("1");
			scheme.setMemberId(params[1]);
			SerectProcess process = new SerectProcess();
			String result = process.createPriase(element, scheme);
			return result;
		}

		/**
		 * The reply is ignored because the UI was already updated at click time.
		 */
		@Override
		protected void onPostExecute(String result) {
		}
	}

	/**
	 * Records a correct answer. It sends the post's content, sn, and the poster's id and head,
	 * plus the solver's head, id and nickname. The reply is not read.
	 */
	private class RightAnswerAsyncTask extends AsyncTask<String, Object, String> {
		public RightAnswerAsyncTask() {

		}

		@Override
		protected String doInBackground(String... params) {
			ServiceElement element = new ServiceElement();
			element.setMethodName("creatFeelingLock");
			element.setNameSpace("http://ns.example/feeling/api/android");
			element.setSchemeName("creatFeelingLockScheme");
			element.setServiceUrl("http://api.example:9990/feeling-api/ULFeelingAPI/ULAndroidFeelingManager");
			CreatFeelingLockScheme scheme = new CreatFeelingLockScheme();
			scheme.setFeelingContent(feelingMaster.getContent());
			scheme.setFeelingId(feelingMaster.getSn());
			scheme.setPresenterHead(feelingMaster.getMemberHead());
			scheme.setPresenterId(feelingMaster.getMemberId());
			TerminalMember member=getPerson();
			scheme.setMemberHead(member.getMemberHead());
			scheme.setMemberId(member.getMemberId());
			scheme.setMemberName(member.getNickName());
			SerectProcess process = new SerectProcess();
			String result = process.rightAswer(element, scheme);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
		}
	}

	/**
	 * Builds the popup once at 240dp converted to pixels, and fills its addressee text and profile
	 * link from feelingMaster at that moment. Later calls reuse that content.
	 */
	private void showWindow(View parent) {
		if (popup == null) {
			LayoutInflater lay = (LayoutInflater) FeelingDetailActivity.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = lay.inflate(R.layout.right_answer, null);
			int height = DensityUtil.dip2px(this, 240);
			popup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
					height);
			popup.setAnimationStyle(R.style.PopupAnimation);
			popup.setFocusable(true);
			popup.setOutsideTouchable(true);
			popup.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss() {

				}
			});
			// PopupWindow needs a background drawable for outside touches and the back key to
			// dismiss it.
			popup.setBackgroundDrawable(new BitmapDrawable());
			popup.setTouchInterceptor(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// An outside touch is consumed and closes the popup.
					if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
						popup.dismiss();
						return true;
					}
					return false;
				}
			});
			TextView towho=(TextView) view.findViewById(R.id.towho);
			towho.setText("致:"+feelingMaster.getToWho());
			TextView intoPerson=(TextView) view.findViewById(R.id.into_person);
			intoPerson.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
					Intent intent = new Intent(FeelingDetailActivity.this,
							PersonDetailActivity.class);
					intent.putExtra("personId", feelingMaster.getMemberId());
					startActivity(intent);
				}
			});
		}
		// This check prevents the same popup from being shown twice on top of itself.
		if (!popup.isShowing()) {
			popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
		}
	}
	/**
	 * On ACTION_DOWN, the soft keyboard is hidden when isShouldHideInput approves it for the
	 * focused view, and the base dispatch then runs. Other events go to the window first and then
	 * to onTouchEvent.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}
	/**
	 * Builds a fresh bottom popup for each call. Its report button passes the comment's content,
	 * feeling id, sn, author id and nickname to CreatReportAsyncTask, in that order. Tapping the
	 * backdrop or cancel only closes it.
	 */
	private void showWindowElse(View rootView,final FeelingMessage feelingMessage) {
		  final PopupWindow popup=new  PopupWindow(this);
			View view = getLayoutInflater().inflate(R.layout.item_popupwindows_else,null);
			ll_popup =(LinearLayout) view.findViewById(R.id.ll_popup);
			popup.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			popup.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			popup.setBackgroundDrawable(new BitmapDrawable());
			popup.setFocusable(true);
			popup.setOutsideTouchable(true);
			popup.setContentView(view);	
			RelativeLayout parent =(RelativeLayout) view.findViewById(R.id.parent);
			Button bt2 =(Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 =(Button) view.findViewById(R.id.item_popupwindows_cancel);
			parent.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					popup.dismiss();
					ll_popup.clearAnimation();
				}
			});				
			bt2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new CreatReportAsyncTask().execute(
 							feelingMessage.getMessageContent(),
 							feelingMessage.getFeelingId(),
 							feelingMessage.getSn(),
 							feelingMessage.getMemberId(),                         
 							feelingMessage.getNickName());
 					popup.dismiss();
					ll_popup.clearAnimation();
				}
				
			});
			bt3.setOnClickListener(new OnClickListener() {		
				@Override
				public void onClick(View v) {
					popup.dismiss();
					ll_popup.clearAnimation();
				}
				
			});
			if(!popup.isShowing()){
				popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			}
	}
	/**
	 * Uses the same layout as showWindowElse, but the report targets the post itself. The content,
	 * sn, poster id and poster nickname come from feelingMaster.
	 */
	private void showWindowFeeling(View rootView) {
		  final PopupWindow popup=new  PopupWindow(this);
			View view = getLayoutInflater().inflate(R.layout.item_popupwindows_else,null);
			ll_popup =(LinearLayout) view.findViewById(R.id.ll_popup);
			popup.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			popup.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			popup.setBackgroundDrawable(new BitmapDrawable());
			popup.setFocusable(true);
			popup.setOutsideTouchable(true);
			popup.setContentView(view);	
			RelativeLayout parent =(RelativeLayout) view.findViewById(R.id.parent);
			Button bt2 =(Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 =(Button) view.findViewById(R.id.item_popupwindows_cancel);
			parent.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					popup.dismiss();
					ll_popup.clearAnimation();
				}
			});				
			bt2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new CreatReportFeelingAsyncTask().execute(
 							feelingMaster.getContent(),
 							feelingMaster.getSn(),
 							feelingMaster.getMemberId(),                         
 							feelingMaster.getNickName());
 					popup.dismiss();
					ll_popup.clearAnimation();
				}
				
			});
			bt3.setOnClickListener(new OnClickListener() {		
				@Override
				public void onClick(View v) {
					popup.dismiss();
					ll_popup.clearAnimation();
				}
				
			});
			if(!popup.isShowing()){
				popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			}
	}
	/**
	 * Files a report on a comment with type "M", using the comment's sn as messageId and an empty
	 * description. The reporter is the signed-in member.
	 */
	private class CreatReportAsyncTask extends AsyncTask<String, Object, String> {
		public CreatReportAsyncTask() {

		}

		@Override
		protected String doInBackground(String... params) {
			ServiceElement element = new ServiceElement();
			element.setMethodName("creatReport");
			element.setNameSpace("http://ns.example/feeling/api/android");
			element.setSchemeName("creatReportScheme");
			element.setServiceUrl("http://api.example:9990/feeling-api/ULFeelingAPI/ULAndroidFeelingManager");
			CreatReportScheme scheme = new CreatReportScheme();
			ReportContentScheme reportContentScheme = new ReportContentScheme();
			reportContentScheme.setContent(params[0]);
			reportContentScheme.setDescribe("");
			reportContentScheme.setFeelingId(params[1]);
			reportContentScheme.setMessageId(params[2]);
			scheme.setReportContent(reportContentScheme);
			scheme.setReportedId(params[3]);
			scheme.setReportedName(params[4]);
			TerminalMember terminalMember=getPerson();
			scheme.setReportId(terminalMember.getMemberId());
			scheme.setReportName(terminalMember.getNickName());
			scheme.setReportType("M");
			SerectProcess process = new SerectProcess();
			String result = process.creatReport(element,scheme);
			return result;
		} 

		@Override
		protected void onPostExecute(String result) {
			// Any non-null reply triggers the success toast; the reply's code is not checked.
			if(result!=null){
			  showToast("举报成功");
			}
		}
	}
	/**
	 * Files a report on the post with type "F". Its four params are in the order content, post sn,
	 * poster id, poster nickname, and messageId is left empty.
	 */
	private class CreatReportFeelingAsyncTask extends AsyncTask<String, Object, String> {
		public CreatReportFeelingAsyncTask() {

		}

		@Override
		protected String doInBackground(String... params) {
			ServiceElement element = new ServiceElement();
			element.setMethodName("creatReport");
			element.setNameSpace("http://ns.example/feeling/api/android");
			element.setSchemeName("creatReportScheme");
			element.setServiceUrl("http://api.example:9990/feeling-api/ULFeelingAPI/ULAndroidFeelingManager");
			CreatReportScheme scheme = new CreatReportScheme();
			ReportContentScheme reportContentScheme = new ReportContentScheme();
			reportContentScheme.setContent(params[0]);
			reportContentScheme.setDescribe("");
			reportContentScheme.setFeelingId(params[1]);
			reportContentScheme.setMessageId("");
			scheme.setReportContent(reportContentScheme);
			scheme.setReportedId(params[2]);
			scheme.setReportedName(params[3]);
			TerminalMember terminalMember=getPerson();
			scheme.setReportId(terminalMember.getMemberId());
			scheme.setReportName(terminalMember.getNickName());
			scheme.setReportType("F");
			SerectProcess process = new SerectProcess();
			String result = process.creatReport(element,scheme);
			return result;
		} 

		@Override
		protected void onPostExecute(String result) {
			// Any non-null reply triggers the success toast.
			if(result!=null){
			  showToast("举报成功");
			}
		}
	}
	/**
	 * Called only once feelingMaster is loaded. It initializes ShareSDK on every call and builds a
	 * share whose text is the post content. The title link and the page URL both end with the post
	 * sn. Because setSilent is false, the editing UI opens instead of sending directly.
	 */
	private void showShare() {

		ShareSDK.initSDK(this);

		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();

		// 设置分享通知栏
		oks.setNotification(R.drawable.logo, getString(R.string.app_name));
		// 设置分享标题
		oks.setTitle("嘘！发现一个游秘！好像是写给你的！");

		// 设置内容
		oks.setText(feelingMaster.getContent());

		// 设置标题的链接
		oks.setTitleUrl("http://app.example/AppService/secretShare/"
				+ feelingMaster.getSn());
		oks.setImageUrl("http://images.example/images/appImages/Head/1001.png");
		oks.setUrl("http://app.example/AppService/secretShare/"
				+ feelingMaster.getSn());
		oks.setSilent(false);
		// 启动分享GUI
		oks.show(this);
	}
}
