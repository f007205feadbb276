/*
 * Shows the signed-in member's default travel planner: the planner's profile, up to three plans
 * and a paged list of comments, with actions to contact, switch, share and rate that planner.
 * initView wires the views and starts the plan request, initData starts the detail request, and
 * when the detail task finishes it starts the first comment page, whose completion closes the
 * loading dialog. Each network call runs in an AsyncTask: doInBackground builds a ServiceElement
 * naming the remote method and sends the request, and onPostExecute updates the views on the UI
 * thread. Every request takes the planner id from the member's default service provider. Share and
 * comment submission depend on the planner object the detail task stores, and the comment page
 * counter is shared by the first-page and load-more tasks.
 */
package com.soltenix.app.person.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.ULApplication;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.FollowListView;
import com.soltenix.app.custom.PullToRefreshView;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.activity.SecretaryActivity;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.person.adapter.MyGridAdapter;
import com.soltenix.app.person.adapter.ServiceProviderCommentAdapter;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.app.product.activity.LaunchPlanActivity;
import com.soltenix.app.product.activity.PlanDetailActivity;
import com.soltenix.app.product.activity.PlanListActivity;
import com.soltenix.app.product.activity.PlannerTelephoneActivity;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.utils.DensityUtil;
import com.soltenix.app.utils.EmojiFilter;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.product.plan.entity.ProductPlan;
import com.soltenix.product.plan.scheme.QueryProductPlanScheme;
import com.soltenix.travelplanner.entity.Planner;
import com.soltenix.travelplanner.entity.PlannerComment;
import com.soltenix.travelplanner.scheme.PlannerCommentScheme;
import com.soltenix.travelplanner.scheme.PlannerInfo;
import com.soltenix.travelplanner.scheme.QueryTravelPlannerCommentScheme;
import com.soltenix.travelplanner.scheme.TravelPlannerDetailResultScheme;

import java.util.List;

/**
 * 服务商详情界面
 */
public class MyPlannerDetailActivity extends ULBaseActivity implements View.OnClickListener, PullToRefreshView.OnFooterRefreshListener {

	private PullToRefreshView mPullToRefreshView; // 上提加载

	/**
	 * Set only by the detail task when the server replies with code "000". While it is null, share
	 * taps are ignored and comment submission sends nothing.
	 */
	private Planner planner; // 服务商类

	/**
	 * Points at the latest instance of this screen and is assigned in initView.
	 */
	public static MyPlannerDetailActivity mInstace = null;

	private GridView noScrollgridview;
	private ImageView back; // 返回
	private RoundedImageView servicePrviderHeader; // 服务商头像
	private TextView serviceProviderNickname; // 服务商昵称
	private TextView serviceProviderSex; // 服务商性别
	private RatingBar serviceProviderRatingbar; // 服务商星级
	private TextView serviceProviderExpertise; // 服务商擅长
	private LinearLayout noComment; // 暂无更多评论
	private LinearLayout zeroComment; // 暂无评论
	private FollowListView commentList; // 评论列表
	private ServiceProviderCommentAdapter serviceProviderCommentAdapter; // 评论适配器
	/**
	 * A 1-based comment page counter. The first-page task resets it to 1 and each load-more task
	 * increments it before requesting, so the second pull-up asks for page 3.
	 */
	private int pageNum;
	private LinearLayout share;
	private LinearLayout bottom_btn; // 底部布局
	private TextView idea; // 服务商签名
	private LinearLayout changeServiceProvider; // 更换服务商
	private LinearLayout myServiceProvider; // 我的服务商
	private LinearLayout commentServiceProvider; // 点评服务商

	private TextView planTitle;
	private TextView planPlace;

	/**
	 * A single ImageView that shows the first plan's background image, or a fallback drawable when
	 * no plans come back.
	 */
	private ImageView mViewPager;

	/**
	 * Built once the plan list arrives. It is null before then, which the grid click handler
	 * checks for.
	 */
	private MyGridAdapter myGridAdapter;

	/**
	 * Overlay with the first plan's title and destination, shown only when at least one plan comes
	 * back.
	 */
	private LinearLayout mouceng_guihuash;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_my_service_provider_detail;
	}

	@Override
	public void initView() {
		mInstace = this;

		bottom_btn = (LinearLayout) getViewById(R.id.bottom_btn); // 底部布局

		// Stays up until the first comment page finishes loading, where it is dismissed.
		showProgressDialog("加载中...");

		// Starts the plan request before the remaining views are looked up. This works because its
		// onPostExecute runs on the UI thread only after initView has returned and assigned those
		// views.
		buildImageViewPager();

		back = (ImageView) getViewById(R.id.back); // 返回
		back.setOnClickListener(this);

		servicePrviderHeader = (RoundedImageView) getViewById(R.id.service_prvider_header); // 服务商头像
		serviceProviderNickname = (TextView) getViewById(R.id.service_provider_nickname); // 服务商昵称
		serviceProviderSex = (TextView) getViewById(R.id.service_provider_sex); // 服务商性别
		serviceProviderRatingbar = (RatingBar) getViewById(R.id.service_provider_ratingbar); // 服务商星级
		serviceProviderExpertise = (TextView) getViewById(R.id.service_provider_expertise); // 服务商擅长

		noComment = (LinearLayout) getViewById(R.id.no_comment); // 暂无更多评论
		zeroComment = (LinearLayout) getViewById(R.id.zero_comment); // 暂无评论
		mPullToRefreshView = (PullToRefreshView) getViewById(R.id.main_pull_refresh_view); // 加载布局
		mPullToRefreshView.setOnFooterRefreshListener(this);

		idea = (TextView) getViewById(R.id.idea); // 服务商签名
		changeServiceProvider = (LinearLayout) getViewById(R.id.change_service_provider); // 更换服务商
		myServiceProvider = (LinearLayout) getViewById(R.id.my_service_provider); // 我的服务商
		commentServiceProvider = (LinearLayout) getViewById(R.id.comment_service_provider); // 点评服务商

		changeServiceProvider.setOnClickListener(this);
		myServiceProvider.setOnClickListener(this);
		commentServiceProvider.setOnClickListener(this);

		share = (LinearLayout) getViewById(R.id.share);
		share.setOnClickListener(this);

		planTitle = (TextView) getViewById(R.id.plan_title);
		planPlace = (TextView) getViewById(R.id.plan_place);

		mouceng_guihuash = (LinearLayout) getViewById(R.id.mouceng_guihuash);

		noScrollgridview = (GridView) getViewById(R.id.noScrollgridview);

		// Clicks depend on the adapter's count. With 2 or 3 items, every position but the last
		// opens that plan's detail, and the last only turns clicking off. With 4 or more,
		// positions below count-2 open plan details, position count-2 opens the plan list, and the
		// last does nothing. With 1 item, clicking is turned off and no screen opens.
		noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (myGridAdapter != null) {

					if (myGridAdapter.getCount() == 1) {
						noScrollgridview.setClickable(false);
					}

					if (myGridAdapter.getCount() > 1
							&& myGridAdapter.getCount() < 4) {

						if ((myGridAdapter.getCount() - 1) > position) {

							// Finishing an existing detail screen before starting a new one keeps
							// only one such screen alive.
							if (PlanDetailActivity.mInstance != null) {
								PlanDetailActivity.mInstance.finish();
							}

							ProductPlan productPlan = myGridAdapter
									.getItem(position);
							Intent intent = new Intent(
									MyPlannerDetailActivity.this,
									PlanDetailActivity.class);
							intent.putExtra("productPlanId",
									productPlan.getPlanCode());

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

							ProductPlan productPlan = myGridAdapter
									.getItem(position);

							Intent intent = new Intent(
									MyPlannerDetailActivity.this,
									PlanDetailActivity.class);

							intent.putExtra("productPlanId",
									productPlan.getPlanCode());

							startActivity(intent);

						}

						if ((myGridAdapter.getCount() - 2) == position) {

							// The same one-instance rule applies to the plan list screen.
							if (PlanListActivity.mInstance != null) {
								PlanListActivity.mInstance.finish();
							}

							Intent intent = new Intent(
									MyPlannerDetailActivity.this,
									PlanListActivity.class);

							// The plan list is searched with the same planner id that every
							// request on this screen uses.
							intent.putExtra("search",
									getPerson().getDefaultServiceProvider());

							startActivity(intent);
						}
					}

				}

			}

		});

	}

	@Override
	public void initData() {
		// Assigned before any comment task can finish, because both comment tasks write their
		// results into this list.
		commentList = (FollowListView) getViewById(R.id.planner_comment); // 评论列表
		// Without a network no detail request is made, so the planner stays null and sharing and
		// commenting do nothing.
		if (UleeAppUtil.isNetworkAvailable(this)) {
			new ServiceProviderDetailAsyncTask().execute();
		} else {
			showToast("没有网络，请检查");
		}
	}

	/**
	 * 创建ImageViewPager
	 */
	private void buildImageViewPager() {
		mViewPager = (ImageView) findViewById(R.id.main_product_viewpager);
		new RequestPlanListAsyncTask().execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first, so returning from another screen reloads page
		// 1 and resets the page counter. On first start it runs alongside the load that the detail
		// task starts when it finishes.
		if (UleeAppUtil.isNetworkAvailable(this)) {
			new ServiceProviderCommentAsyncTask().execute();
		} else {
			Toast.makeText(this, "没有网络，请检查", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back: // 返回
			finish();
			break;
		case R.id.change_service_provider: // 切换服务商
			// Nothing opens when getPerson returns null.
			TerminalMember currentPerson = this.getPerson();
			if (currentPerson != null) {
				Intent intent = new Intent(MyPlannerDetailActivity.this,
						PlannerListActivity.class);
				intent.putExtra("personId", currentPerson.getMemberId());
				startActivity(intent);
			}
			break;
		case R.id.my_service_provider: // 我的服务商

			// Opens the contact popup near the bottom bar.
			showWindow(bottom_btn);

			break;
		case R.id.comment_service_provider: // 点评我的服务商
			// The rating popup is rebuilt on each tap, and its send button posts the comment.
			showPopupWindow(MyPlannerDetailActivity.this,
					findViewById(R.id.my_service_provider_relativelayout));
			break;

		case R.id.share:
			// Sharing needs the loaded planner's name, id and head image, so taps before the
			// detail arrives are ignored.
			if (planner != null) {
				showShare();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 分享到各大社交平台
	 */
	private void showShare() {
		// The share SDK is initialised each time, before the share UI is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.logo, getString(R.string.app_name));
		// title标题
		oks.setTitle("规划师—" + planner.getPlannerName());
		// text是分享文本
		oks.setText("别人我不知道，但是" + planner.getPlannerName()
				+ "，旅游确实在行，人也很友善，十分符合我的胃口，你也来试试他的规划吧!!!");
		// 标题的网络链接
		oks.setTitleUrl("http://app.travel-service.example/UleeAppService/travelPlannerShare/"
				+ planner.getPlannerId());
		// imageUrl是图片的网络路径
		oks.setImageUrl(planner.getHeadImage());
		// 分享链接
		oks.setUrl("http://app.travel-service.example/UleeAppService/travelPlannerShare/"
				+ planner.getPlannerId());
		// Non-silent mode shows the share editor, so the user can review the text before it is
		// posted.
		oks.setSilent(false);
		// 启动分享GUI
		oks.show(this);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (UleeAppUtil.isNetworkAvailable(this)) {
			new ServiceProviderLoadMoreCommentAsyncTask().execute();
		} else {
			Toast.makeText(this, "没有网络，请检查", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 加载服务商详情异步操作
	 * 
	 */
	private class ServiceProviderDetailAsyncTask extends
			AsyncTask<Object, Object, String> {

		@Override
		protected void onPostExecute(String result) {
			// A null result is reported as a timeout. A parsed reply with any code other than
			// "000" is reported as a failed request.
			if (result != null) {
				TravelPlannerDetailResultScheme returnScheme = JSON.parseObject(
						result, TravelPlannerDetailResultScheme.class);
				if ("000".equals(returnScheme.getCode())) {
					planner = returnScheme.getElement();
					if (planner != null) {
						serviceProviderNickname.setText(planner
								.getPlannerName());

						// Sex and age come from a JSON string stored in the planner's extend
						// property. Only "M" and "F" set the line, so any other value, or a
						// property that parses to null, leaves the text as laid out.
						String info = planner.getExtendProperty();

						PlannerInfo plannerInfo = JSON.parseObject(info,
								PlannerInfo.class);

						if (plannerInfo != null && "M".equals(plannerInfo.getSex())) {
							// The canton is trimmed, then joined with two spaces on each side of
							// the sex label, followed by the age. For example, a trimmed canton,
							// "男" and age 30 are shown as canton, two spaces, 男, two spaces, 30.
							serviceProviderSex.setText(planner
									.getPlannerCanton().trim()
									+ "  "
									+ "男"
									+ "  "
									+ plannerInfo.getAge());
						}

						if (plannerInfo != null && "F".equals(plannerInfo.getSex())) {
							serviceProviderSex.setText(planner
									.getPlannerCanton().trim()
									+ "  "
									+ "女"
									+ "  "
									+ plannerInfo.getAge());
						}

						serviceProviderRatingbar.setRating(planner
								.getTotalGrade()); // 星级
						// "".equals(null) is false, so a null expertise passes the first test and
						// fails the second. Both null and empty expertise show the placeholder.
						if (!"".equals(planner.getPlannerExpertise())
								&& planner.getPlannerExpertise() != null) {
							serviceProviderExpertise.setText(planner
									.getPlannerExpertise());
						} else {
							serviceProviderExpertise.setText("暂无");
						}

						idea.setText(planner.getPlannerDescription()); // 签名
						// The head image is loaded from its URL into the rounded view in the
						// background.
						BitmapUtils bitmapUtils = new BitmapUtils(
								MyPlannerDetailActivity.this);
						bitmapUtils.display(servicePrviderHeader,
								planner.getHeadImage()); // 加载头像

					}
				} else {
					showToast("请求失败");
				}
			} else {
				showToast("网络连接超时，请稍后重试");
			}
			// Runs after success, failure or timeout alike, so each detail request loads the first
			// comment page once, and that load closes the loading dialog.
			new ServiceProviderCommentAsyncTask().execute();
		}

		@Override
		protected String doInBackground(Object... params) {
			PersonProcess process = new PersonProcess();
			ServiceElement element = new ServiceElement();
			element.setMethodName("findTravelPlannerDetail"); // 获取服务商
			element.setNameSpace("http://www.soltenix.com/travelplanner/api/android");
			element.setSchemeName("travelPlannerId");
			element.setServiceUrl("http://www.travel-service.example:9990/ulee-travelplanner-api/ULTravelPlannerAPI/ULAndroidTravelPlannerQuery");
			// A signed-in member is required here, because the planner id comes from that member's
			// default service provider.
			String plannerId = ULApplication.mInstance.getPerson()
					.getDefaultServiceProvider();

			String result = process.serviceProviderDetail(element, plannerId);
			return result;
		}
	}

	/**
	 * 加载服务商评论异步操作
	 * 
	 */
	private class ServiceProviderCommentAsyncTask extends
			AsyncTask<Object, Object, List<PlannerComment>> {

		@Override
		protected void onPostExecute(List<PlannerComment> result) {
			// A non-empty page replaces the adapter, so only page 1 is shown. Fewer than 5 items
			// shows the end-of-list footer, and exactly 5 leaves both footers as they were. A null
			// or empty result shows the no-comments view.
			if (result != null && result.size() > 0) {
				serviceProviderCommentAdapter = new ServiceProviderCommentAdapter(
						MyPlannerDetailActivity.this, result);
				commentList.setAdapter(serviceProviderCommentAdapter);
				if (result.size() < 5) {
					noComment.setVisibility(View.VISIBLE);
					zeroComment.setVisibility(View.GONE);
				}
			} else {
				noComment.setVisibility(View.GONE);
				zeroComment.setVisibility(View.VISIBLE);
			}
			// Closes the loading dialog started in initView.
			dismissProgressDialog();
		}

		@Override
		protected List<PlannerComment> doInBackground(Object... params) {
			// Resetting the counter to 1 makes the next pull-up start from page 2.
			pageNum = 1;
			PersonProcess process = new PersonProcess();
			ServiceElement element = new ServiceElement();
			element.setMethodName("findTravelPlannerComment"); // 获取服务商点评
			element.setNameSpace("http://www.soltenix.com/travelplanner/api/android");
			element.setSchemeName("queryTravelPlannerCommentScheme");
			element.setServiceUrl("http://www.travel-service.example:9990/ulee-travelplanner-api/ULTravelPlannerAPI/ULAndroidTravelPlannerQuery");
			QueryTravelPlannerCommentScheme scheme = new QueryTravelPlannerCommentScheme();
			scheme.setPageNum(pageNum);
			// A page size of 5 matches the fewer-than-5 end-of-list test in both comment tasks.
			scheme.setPageSize(5);

			String plannerId = ULApplication.mInstance.getPerson()
					.getDefaultServiceProvider();

			scheme.setPlannerId(plannerId);

			List<PlannerComment> result = process.serviceProviderComment(
					element, scheme);
			return result;
		}
	}

	/**
	 * 上提加载评论异步操作
	 * 
	 */
	private class ServiceProviderLoadMoreCommentAsyncTask extends
			AsyncTask<Object, Object, List<PlannerComment>> {

		@Override
		protected void onPostExecute(List<PlannerComment> result) {
			// 首次查询没有结果时还没有adapter
			if (result != null && result.size() > 0 && serviceProviderCommentAdapter != null) {
				// Appends to the current list instead of replacing it, then redraws it.
				serviceProviderCommentAdapter.addItemAll(result);
				serviceProviderCommentAdapter.notifyDataSetChanged();

				if (result.size() < 5) {
					noComment.setVisibility(View.VISIBLE);
					zeroComment.setVisibility(View.GONE);
				}
			} else {
				// An empty page, a failed request or a missing adapter all show the end-of-list
				// footer.
				noComment.setVisibility(View.VISIBLE);
				zeroComment.setVisibility(View.GONE);
			}
			// Stops the footer spinner whatever the result.
			mPullToRefreshView.onFooterRefreshComplete();
		}

		@Override
		protected List<PlannerComment> doInBackground(Object... params) {
			// The counter is incremented before the request, so after page 1 the first pull asks
			// for page 2 and the second pull for page 3.
			pageNum++;
			PersonProcess process = new PersonProcess();
			ServiceElement element = new ServiceElement();
			element.setMethodName("findTravelPlannerComment"); // 获取服务商点评
			element.setNameSpace("http://www.soltenix.com/travelplanner/api/android");
			element.setSchemeName("queryTravelPlannerCommentScheme");
			element.setServiceUrl("http://www.travel-service.example:9990/ulee-travelplanner-api/ULTravelPlannerAPI/ULAndroidTravelPlannerQuery");
			QueryTravelPlannerCommentScheme scheme = new QueryTravelPlannerCommentScheme();
			scheme.setPageNum(pageNum);
			scheme.setPageSize(5);

			// Reads the member through the activity, while the other tasks read it from the
			// application.
			TerminalMember currentPerson = MyPlannerDetailActivity.this
					.getPerson();

			String plannerId = currentPerson.getDefaultServiceProvider();
			scheme.setPlannerId(plannerId);

			List<PlannerComment> result = process.serviceProviderComment(
					element, scheme);
			return result;
		}
	}

	/**
	 * 服务商计划请求异步操作
	 * 
	 */
	private class RequestPlanListAsyncTask extends
			AsyncTask<Object, Object, List<ProductPlan>> {

		@Override
		protected void onPostExecute(final List<ProductPlan> result) {

			// Only the first plan fills the large image, while the grid below receives the whole
			// list.
			if (result != null && result.size() > 0) {

				mouceng_guihuash.setVisibility(View.VISIBLE);

				planTitle.setText(result.get(0).getTitle());
				planPlace.setText(result.get(0).getDestination());

				BitmapUtils bitmapUtils = new BitmapUtils(
						MyPlannerDetailActivity.this);
				bitmapUtils.display(mViewPager, result.get(0)
						.getBackgroundImage()); // 加载计划背景图

				// The listener captures this result, so a tap opens the first plan from this load.
				mViewPager.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (PlanDetailActivity.mInstance != null) {
							PlanDetailActivity.mInstance.finish();
						}

						Intent intent = new Intent(MyPlannerDetailActivity.this,
								PlanDetailActivity.class);

						intent.putExtra("productPlanId", result.get(0).getPlanCode());

						startActivity(intent);

					}

				});
			} else {
				planPlace.setText("");
				planTitle.setText("");
				mouceng_guihuash.setVisibility(View.GONE);
				// Fallback image used when the plan list is null or empty.
				mViewPager.setBackgroundResource(R.drawable.image1);
			}

			// An empty list still gets an adapter. Only a null result leaves the grid without one
			// and myGridAdapter null.
			if (result != null) {
				myGridAdapter = new MyGridAdapter(
						MyPlannerDetailActivity.this, result);
				noScrollgridview.setAdapter(myGridAdapter);
			}
		}

		@Override
		protected List<ProductPlan> doInBackground(Object... params) {
			ServiceElement element = new ServiceElement();
			element.setMethodName("findProductPlan");
			element.setNameSpace("http://www.soltenix.com/product/plan/api/android");
			element.setSchemeName("queryProductPlanScheme");
			element.setServiceUrl("http://www.travel-service.example:9990/ulee-product-plan-api/ULProductPlanAPI/ULAndroidProductPlanQuery");

			QueryProductPlanScheme scheme = new QueryProductPlanScheme();
			// Asks only for the first 3 plans of the default planner, and plans are not paged.
			scheme.setPageSize(3);
			// This local variable is separate from the comment page field of the same name.
			int pageNum = 1;
			scheme.setPageNum(pageNum);

			scheme.setPlannerId(ULApplication.mInstance.getPerson()
					.getDefaultServiceProvider());

			ProductQueryProcess process = new ProductQueryProcess();
			List<ProductPlan> result = process.findPlanList(element, scheme);
			return result;
		}
	}

	/**
	 * 添加评论异步操作
	 * 
	 */
	private class AddCommentAsyncTask extends
			AsyncTask<Object, Object, List<PlannerComment>> {

		@Override
		protected void onPostExecute(List<PlannerComment> result) {

			// Dismisses the submission dialog first, whatever the outcome.
			dismissProgressDialog();

			// A non-empty reply reloads page 1 so the new comment appears. Otherwise nothing is
			// refreshed and no message is shown.
			if (result != null && result.size() > 0) {
				new ServiceProviderCommentAsyncTask().execute();
			}
		}

		@Override
		protected List<PlannerComment> doInBackground(Object... params) {
			PersonProcess process = new PersonProcess();
			ServiceElement element = new ServiceElement();
			element.setMethodName("createPlannerComment"); // 添加规划师点评
			element.setNameSpace("http://www.soltenix.com/travelplanner/api/android");
			element.setSchemeName("plannerCommentScheme");
			element.setServiceUrl("http://www.travel-service.example:9990/ulee-travelplanner-api/ULTravelPlannerAPI/ULAndroidTravelPlannerManager");
			PlannerCommentScheme scheme = new PlannerCommentScheme();
			List<PlannerComment> result = null;
			TerminalMember currentPerson = MyPlannerDetailActivity.this
					.getPerson();
			if (currentPerson != null && planner != null) { // 规划师详情没取到时不提交
				scheme.setCommentator(currentPerson.getNickName());
				scheme.setCommentatorHeadImage(currentPerson.getMemberHead());
				// strMessageNoEmoji and score are written on the UI thread just before execute, so
				// they are in place when this background code reads them.
				scheme.setCommentContent(strMessageNoEmoji);
				scheme.setGrade(score);
				scheme.setPlannerId(planner.getPlannerId());
				scheme.setPlannerName(planner.getPlannerName());
				scheme.setCommentatorId(currentPerson.getMemberId());
				result = process.addComment(element, scheme);
			}
			return result;
		}
	}

	/**
	 * Contact popup, built on first use and then reused.
	 */
	private PopupWindow popup;
	/**
	 * Captured when the contact popup is first built. Its chat and header handlers keep using this
	 * snapshot.
	 */
	private TerminalMember currentPerson; // 个人信息

	// 私信和电话
	private void showWindow(View parent) {
		// The window is built only once. Later calls only show the existing window.
		if (popup == null) {
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.write_tab, null);

			// A height of 240dp, converted to pixels for the screen density.
			int height = DensityUtil.dip2px(MyPlannerDetailActivity.this, 240);

			popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
			popup.setAnimationStyle(R.style.PopupAnimation);
			popup.setFocusable(true);
			popup.setOutsideTouchable(true);
			popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
				}
			});
			// On older platform versions a PopupWindow only reacts to outside touches when it has
			// a background, which is why an empty drawable is set.
			popup.setBackgroundDrawable(new BitmapDrawable());
			popup.setTouchInterceptor(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// Touches outside the window close it and are consumed. All other touches pass
					// through.
					if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
						popup.dismiss();

						return true;
					}
					return false;
				}
			});

			// 个人信息
			currentPerson = getPerson();

			LinearLayout call = (LinearLayout) view.findViewById(R.id.call); // 电话咨询
			call.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					popup.dismiss();
					Intent call = new Intent(MyPlannerDetailActivity.this,
							PlannerTelephoneActivity.class);
					startActivity(call);
				}
			});

			LinearLayout chat = (LinearLayout) view.findViewById(R.id.chat); // 私信
			chat.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Connects first, then logs in with the id and password saved in the "account"
					// preferences, using empty strings when none are stored.
					XMPPServiceManager.INSTANCE.connect(); // 链接服务器
					SharedPreferences sp = getSharedPreferences("account", Context.MODE_PRIVATE);
					String id = sp.getString("id", "");
					String password = sp.getString("password", "");
					XMPPServiceManager.INSTANCE.login(id, password); // 登录
					// Marks the global chat state as logged in under the member's account name,
					// which the chat screen uses.
					AllInfo.islogin = true;
					AllInfo.username = getULApplication().getPerson()
							.getMemberAccount();
					popup.dismiss();
					// Keeps a single chat screen by finishing any existing one before opening a
					// new one.
					if (SecretaryActivity.mInstance != null) {
						SecretaryActivity.mInstance.finish();
					}

					Intent intent = new Intent(MyPlannerDetailActivity.this,
							SecretaryActivity.class);
					// The chat address is the default planner id plus a fixed server suffix. The
					// "planner" flag and the planner's nickname are passed along with it.
					intent.putExtra("name", currentPerson
							.getDefaultServiceProvider() + "@www.travel-service.example");
					intent.putExtra("planner", "1");
					intent.putExtra("nickName",
							currentPerson.getServiceProviderName());
					startActivity(intent);

				}
			});

			LinearLayout lunach = (LinearLayout) view.findViewById(R.id.lunach); // 发起规划
			lunach.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					popup.dismiss();

					Intent intent = new Intent(MyPlannerDetailActivity.this,
							LaunchPlanActivity.class);

					startActivity(intent);

				}
			});

			RoundedImageView header = (RoundedImageView) view
					.findViewById(R.id.service_prvider_header); // 服务商头像

			BitmapUtils bitmapUtils = new BitmapUtils(
					MyPlannerDetailActivity.this);
			// Shows the service provider's head image from the member snapshot taken above.
			bitmapUtils.display(header, currentPerson.getServiceProviderHead());

			header.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Finishing and restarting this screen reruns every request with the member's
					// current default planner.
					finish();
					popup.dismiss();
					Intent intent = new Intent(MyPlannerDetailActivity.this,
							MyPlannerDetailActivity.class);
					startActivity(intent);
				}
			});

		}
		// Shown only when not already visible, at the bottom of the screen, using the anchor's
		// screen x and a 60dp offset.
		if (!popup.isShowing()) {
			int[] location = new int[2];
			parent.getLocationOnScreen(location);
			popup.showAtLocation(parent, Gravity.BOTTOM, location[0],
					DensityUtil.dip2px(MyPlannerDetailActivity.this, 60));
		}
	}

	/**
	 * Rating popup. It is recreated on each open and set to null whenever it is closed through its
	 * own controls.
	 */
	private PopupWindow popWindow; // 添加评论弹出框
	private String strMessage; // 留言内容
	private String strMessageNoEmoji; // 过滤Emoji表情后留言内容
	/**
	 * Rating read when the user sends. A rating of 0 is rejected before any request is made.
	 */
	private float score; // 评分

	/**
	 * 添加留言操作
	 * 
	 * @param context
	 * @param view
	 */
	@SuppressLint("InflateParams")
	private void showPopupWindow(final Context context, final View view) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View mPopupWindow = inflater.inflate(R.layout.popup_mydiscuss,
				null, false);
		// Full screen and focusable so the text field can take input. Adjust-resize keeps the
		// field above the keyboard.
		popWindow = new PopupWindow(mPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popWindow.setAnimationStyle(R.style.PopupAnimation);
		popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popWindow.setBackgroundDrawable(new BitmapDrawable());
		popWindow.setContentView(mPopupWindow);
		popWindow.setOutsideTouchable(true);
		popWindow.setFocusable(true);
		popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		// The input mode is applied after showing, then update refreshes the shown window so the
		// setting takes effect.
		popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popWindow.update();
		final RatingBar ratingBar = (RatingBar) mPopupWindow
				.findViewById(R.id.service_provider_ratingbar_score); // 星级
		ImageView back = (ImageView) mPopupWindow.findViewById(R.id.back); // 返回
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (popWindow != null && popWindow.isShowing()) {
					// Each close path resets the stars and nulls the field. The next open builds a
					// new window, so a closed one is never reused.
					ratingBar.setRating(0);
					popWindow.dismiss();
					popWindow = null;
				}
			}
		});
		final EditText et_popup_discuss_context = (EditText) mPopupWindow
				.findViewById(R.id.et_popup_discuss_context);
		et_popup_discuss_context.setFocusable(true);
		final TextView lengthHintView = (TextView) mPopupWindow
				.findViewById(R.id.limit); // 字数限制
		// The counter starts at 0 out of a 140-character limit.
		lengthHintView.setText("0/140");

		et_popup_discuss_context.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					// Example: pasting 150 characters deletes indices 140 to 149. That edit fires
					// this callback again with 140 characters, which then shows 140/140.
					if (s.length() > 140) // 输入的字符大于140时截去多出的部分（再次回调时更新字数）
					{
						s.delete(140, s.length());
					} else {
						// 显示文字数
						lengthHintView.setText("" + s.length() + "/140");
					}

				} catch (Exception e) {
				}

			}
		});

		et_popup_discuss_context.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// 获取InputMethodManager，并显示软件盘
				InputMethodManager inputManager = (InputMethodManager) MyPlannerDetailActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Forces the keyboard on any focus change, whether focus is gained or lost.
				inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				inputManager.showSoftInput(v,
						InputMethodManager.SHOW_IMPLICIT);
			}
		});
		ImageView share_cacel = (ImageView) mPopupWindow
				.findViewById(R.id.share_cacel);
		share_cacel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popWindow != null && popWindow.isShowing()) {
					ratingBar.setRating(0);
					popWindow.dismiss();
					popWindow = null;
				}
			}
		});
		TextView share_send = (TextView) mPopupWindow.findViewById(R.id.share_send);
		share_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				strMessage = et_popup_discuss_context.getText().toString()
						.trim();
				score = ratingBar.getRating();

				// Checks run in order: nonzero rating, non-empty text, no emoji, then network. The
				// first failing check shows its toast and nothing is sent.
				if (score == 0) {
					showToast("对不起，不能打0分");
					return;
				}

				// The text was trimmed, so input made only of whitespace counts as empty.
				if ("".equals(strMessage) || strMessage == null) {
					showToast("留言内容不能为空");
				} else {
					if (EmojiFilter.containsEmoji(strMessage)) {
						showToast("不能输入特殊字符");
					} else {
						if (UleeAppUtil
								.isNetworkAvailable(MyPlannerDetailActivity.this)) {
							if (popWindow != null && popWindow.isShowing()) {
								ratingBar.setRating(0);
								popWindow.dismiss();
								popWindow = null;
							}
							showProgressDialog("留言提交中...");
							// Both fields are set before execute, because the task reads them in
							// the background.
							strMessageNoEmoji = EmojiFilter.filterEmoji(strMessage);
							new AddCommentAsyncTask().execute();
						} else {
							showToast("网络无连接，请稍后重试");
						}
					}
				}
			}
		});
		popWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				// Handles back while the popup holds key focus: it drops focus, resets the stars,
				// closes the window and consumes the key, so the activity itself does not handle
				// this back press.
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& popWindow != null && popWindow.isShowing()) {
					popWindow.setFocusable(false);
					ratingBar.setRating(0);
					popWindow.dismiss();
					popWindow = null;
					handled = true;
				}
				return handled;
			}
		});
	}
}
