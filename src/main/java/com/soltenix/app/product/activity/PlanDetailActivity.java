/*
 * Shows the detail page of one product plan and lets the user jump between its sections, open the
 * planner's page or share the plan. initView binds the views and registers this activity as their
 * click listener, then initData starts a background request keyed by the "productPlanId" intent
 * extra. The response is parsed with fastjson into a ProductPlan whose reason, crowd, time, detail
 * and charge fields are JSON strings themselves, parsed again into PlanViewData parts that fill
 * five text sections and stretch their vertical lines. productPlan stays null until a response
 * with code "000" arrives, and the share button checks it before use.
 */
package com.soltenix.app.product.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.RoundAngleImageView;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.person.activity.MyPlannerDetailActivity;
import com.soltenix.app.person.activity.PlannerDetailActivity;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.utils.DensityUtil;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.product.plan.entity.PlanViewData;
import com.soltenix.product.plan.entity.ProductPlan;
import com.soltenix.product.plan.scheme.ProductPlanDetailResultScheme;

import java.util.List;

public class PlanDetailActivity extends ULBaseActivity implements View.OnClickListener {
	/**
	 * Static handle to this screen, set in initView so other code can reach the live instance; it
	 * keeps the last instance created.
	 */
	public static PlanDetailActivity mInstance = null;
	private LinearLayout share;
	private ScrollView mainScrollview;
	private RoundedImageView servicePrviderHeader;
	private ImageView tuijianliyou;
	private ImageView shiheshijian;
	private ImageView huiDing;
	private ImageView shiherenqun;
	private ImageView chanpinfenxi;
	private ImageView jiagequshi;
	private ImageView mianzeshuoming;
	/**
	 * Null until a successful response is parsed; onClick tests it before sharing because
	 * showShare reads its title, plan code and head image.
	 */
	private ProductPlan productPlan;
	private ImageView backgroundImage;
	private TextView planName;
	private TextView planPlace;
	private TextView planPlanner;
	private LinearLayout linearLayout_tuijianliyou;
	private LinearLayout linearLayout_shiherenqun;
	private LinearLayout linearLayout_shiheshijian;
	private LinearLayout linearLayout_chanpinfenxi;
	private LinearLayout linearLayout_jiagequshi;
	private RoundAngleImageView img_tuijianliyou;
	private RoundAngleImageView img_shiherenqun;
	private ImageView img_chanpinfenxi;
	private TextView context_tuijianliyou;
	private TextView context_shiheshijian;
	private TextView context_chanpinfenxi;
	private TextView context_jiagequshi;
	private TextView context_shiherenqun;
	private TextView context_mianzeshuoming;
	private View tuijianliyou_line;
	private View jiagequshi_line;
	private View shiherenqun_line;
	private View shiheshijian_line;
	private View chanpinfenxi_line;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_plan_detail;
	}

	@Override
	public void initView() {
		// Recorded before any view lookup, so the static handle is set even if a lookup below
		// fails.
		mInstance = this;
		share = getViewById(R.id.share);
		share.setOnClickListener(this);
		mainScrollview = getViewById(R.id.mainScrollview);
		servicePrviderHeader = getViewById(R.id.service_prvider_header);
		tuijianliyou = getViewById(R.id.tuijianliyou);
		tuijianliyou.setOnClickListener(this);
		shiheshijian = getViewById(R.id.shiheshijian);
		shiheshijian.setOnClickListener(this);
		huiDing = getViewById(R.id.huiding);
		huiDing.setOnClickListener(this);
		shiherenqun = getViewById(R.id.shiherenqun);
		shiherenqun.setOnClickListener(this);
		chanpinfenxi = getViewById(R.id.chanpinfenxi);
		chanpinfenxi.setOnClickListener(this);
		jiagequshi = getViewById(R.id.jiagequshi);
		jiagequshi.setOnClickListener(this);
		mianzeshuoming = getViewById(R.id.mianzeshuoming);
		mianzeshuoming.setOnClickListener(this);
		backgroundImage = getViewById(R.id.backgroundImage);
		planName = getViewById(R.id.plan_name);
		planPlace = getViewById(R.id.plan_place);
		planPlanner = getViewById(R.id.plan_planner);
		linearLayout_tuijianliyou = getViewById(R.id.ll_tuijianliyou_else);
		linearLayout_shiherenqun = getViewById(R.id.ll_shiherenqun);
		linearLayout_shiheshijian = getViewById(R.id.ll_shiheshijian);
		linearLayout_chanpinfenxi = getViewById(R.id.ll_chanpinfenxi);
		linearLayout_jiagequshi = getViewById(R.id.ll_jiagequshi);
		img_tuijianliyou = getViewById(R.id.img_tuijianliyou);
		img_shiherenqun = getViewById(R.id.img_shiherenqun);
		img_chanpinfenxi = getViewById(R.id.img_chanpinfenxi);
		context_tuijianliyou = getViewById(R.id.context_tuijianliyou);
		context_shiheshijian = getViewById(R.id.context_shiheshijian);
		context_chanpinfenxi = getViewById(R.id.context_chanpinfenxi);
		context_jiagequshi = getViewById(R.id.context_jiagequshi);
		context_shiherenqun = getViewById(R.id.context_shiherenqun);
		context_mianzeshuoming = getViewById(R.id.context_mianzeshuoming);
		tuijianliyou_line = getViewById(R.id.tuijianliyou_line);
		shiheshijian_line = getViewById(R.id.line_shiheshijian);
		chanpinfenxi_line = getViewById(R.id.line_chanpinfenxi);
		jiagequshi_line = getViewById(R.id.line_jiagequshi);
		shiherenqun_line = getViewById(R.id.line_shiherenqun);
	}

	@Override
	public void initData() {
		// Without a network no request is sent, and the dialog stays up showing the no-network
		// message, because only onPostExecute dismisses it.
		boolean isNetWorkAvailable = isNetworkAvailable(PlanDetailActivity.this);
		if (isNetWorkAvailable) {
			showProgressDialog("加载中...");
			new RequestPlanDetailAsyncTask().execute();
		} else {
			showProgressDialog("没有网络");
		}
	}

	/**
	 * doInBackground runs the blocking query off the UI thread and returns the raw response text;
	 * onPostExecute then parses it and fills the views on the UI thread.
	 */
	private class RequestPlanDetailAsyncTask extends AsyncTask<Object, Object, String> {

		@Override
		protected void onPostExecute(String result) {
			// A null result skips all parsing, and the view stays empty apart from the dismissed
			// dialog.
			if (result != null) {
				ProductPlanDetailResultScheme resultScheme = JSON.parseObject(result,
						ProductPlanDetailResultScheme.class);
				// Only the code "000" leads to filling the page; any other code leaves productPlan
				// null, so sharing stays disabled.
				if ("000".equals(resultScheme.getCode())) {
					productPlan = resultScheme.getElement();
					planName.setText(productPlan.getTitle());
					planPlace.setText(productPlan.getDestination());
					planPlanner.setText(productPlan.getPlannerName());
					BitmapUtils bitmapUtils = new BitmapUtils(PlanDetailActivity.this);
					// The reason field holds its own JSON text, so it gets a second parse into a
					// typed object before its content and images can be read.
					PlanViewData.Reason reason = JSON.parseObject(productPlan.getReason(), PlanViewData.Reason.class);
					context_tuijianliyou.setText(reason.getContent());
					getTextViewHeight(context_tuijianliyou);
					if (reason.getImages() != null && reason.getImages().size() > 0) {
						img_tuijianliyou.setVisibility(View.VISIBLE);
						// Only the first image of the list is shown, with every double-quote
						// character in its URL replaced by a slash before loading.
						bitmapUtils.display(img_tuijianliyou,
								reason.getImages().get(0).getUrl().replaceAll("\"", "/"));
					}
					int height_tuijianliyou = getTextViewHeight(context_tuijianliyou);
					// 竖线高度随正文高度伸缩
					RelativeLayout.LayoutParams linearParams_tuijianliyou = (RelativeLayout.LayoutParams) tuijianliyou_line
							.getLayoutParams();
					// The reason line is 200 dp plus the measured text height; for example, text
					// measuring 120 px adds 120 px to whatever 200 dp becomes on the device.
					linearParams_tuijianliyou.height = DensityUtil.dip2px(PlanDetailActivity.this, 200) + height_tuijianliyou;
					tuijianliyou_line.setLayoutParams(linearParams_tuijianliyou);
					PlanViewData.SuitCrowd suitCrowd = JSON.parseObject(productPlan.getSuitCrowd(),
							PlanViewData.SuitCrowd.class);
					if (suitCrowd.getImages() != null && suitCrowd.getImages().size() > 0) {
						img_shiherenqun.setVisibility(View.VISIBLE);
						bitmapUtils.display(img_shiherenqun,
								suitCrowd.getImages().get(0).getUrl().replaceAll("\"", "/"));
					}
					List<PlanViewData.SuitCrowdItem> list = suitCrowd.getItems();
					StringBuffer suitCrowdText = new StringBuffer();
					for (int i = 0; i < list.size(); i++) {
						// Codes "01" to "05" map to five fixed labels, and any other code, null
						// included, falls to the last label, so unknown codes still render.
						String s = ("01".equals(list.get(i).getCode()) ? "个人出行"
								: "02".equals(list.get(i).getCode()) ? "二人世界" : "03".equals(list.get(i).getCode())
										? "亲子出游" : "04".equals(list.get(i).getCode()) ? "合家欢聚" : "05"
												.equals(list.get(i).getCode()) ? "好友同行" : "不管几人");
						String itemText = s + ":" + list.get(i).getContent();
						System.out.println(itemText);
						suitCrowdText.append(itemText);
						suitCrowdText.append("\n");
						suitCrowdText.append("\n");
					}
					System.out.println(suitCrowdText.toString());
					// 去掉末尾多余的两个换行
					context_shiherenqun.setText(suitCrowdText.length() >= 2
							? suitCrowdText.toString().substring(0, suitCrowdText.length() - 2) : "");
					int height_shiherenqun = getTextViewHeight(context_shiherenqun);
					RelativeLayout.LayoutParams linearParams_shiherenqun = (RelativeLayout.LayoutParams) shiherenqun_line
							.getLayoutParams();
					linearParams_shiherenqun.height = DensityUtil.dip2px(PlanDetailActivity.this, 200)
							+ height_shiherenqun;
					shiherenqun_line.setLayoutParams(linearParams_shiherenqun);
					PlanViewData.SuitTime suitTime = JSON.parseObject(productPlan.getSuitTime(),
							PlanViewData.SuitTime.class);
					context_shiheshijian.setText(suitTime.getContent());
					int height_shiheshijian = getTextViewHeight(context_shiheshijian);
					RelativeLayout.LayoutParams linearParams_shiheshijian = (RelativeLayout.LayoutParams) shiheshijian_line
							.getLayoutParams();
					// The suitable-time line grows from a 10 dp base rather than 200 dp, as does
					// the price line further down.
					linearParams_shiheshijian.height = DensityUtil.dip2px(PlanDetailActivity.this, 10)
							+ height_shiheshijian;
					shiheshijian_line.setLayoutParams(linearParams_shiheshijian);

					PlanViewData.PlanDetail planDetail = JSON.parseObject(productPlan.getPlanDetail(),
							PlanViewData.PlanDetail.class);
					context_chanpinfenxi.setText(planDetail.getContent());
					if (planDetail.getImages() != null && planDetail.getImages().size() > 0) {
						img_chanpinfenxi.setVisibility(View.VISIBLE);
						bitmapUtils.display(img_chanpinfenxi,
								planDetail.getImages().get(0).getUrl().replaceAll("\"", "/"));
					}
					int height_chanpinfenxi = getTextViewHeight(context_chanpinfenxi);
					RelativeLayout.LayoutParams linearParams_chanpinfenxi = (RelativeLayout.LayoutParams) chanpinfenxi_line
							.getLayoutParams();
					linearParams_chanpinfenxi.height = DensityUtil.dip2px(PlanDetailActivity.this, 200)
							+ height_chanpinfenxi;
					chanpinfenxi_line.setLayoutParams(linearParams_chanpinfenxi);

					PlanViewData.ChargeDetail chargeDetail = JSON.parseObject(productPlan.getChargeDetail(),
							PlanViewData.ChargeDetail.class);
					context_jiagequshi.setText(chargeDetail.getContent());
					int height_jiagequshi = getTextViewHeight(context_jiagequshi);
					RelativeLayout.LayoutParams linearParams_jiagequshi = (RelativeLayout.LayoutParams) jiagequshi_line
							.getLayoutParams();
					linearParams_jiagequshi.height = DensityUtil.dip2px(PlanDetailActivity.this, 10) + height_jiagequshi;
					jiagequshi_line.setLayoutParams(linearParams_jiagequshi);
					context_mianzeshuoming.setText(productPlan.getCopyright());
					// The planner head image and background are loaded from the plan's URLs as
					// given, without the quote replacement used for section images.
					bitmapUtils.display(servicePrviderHeader, productPlan.getPlannerHeadImage());
					bitmapUtils.display(backgroundImage, productPlan.getBackgroundImage());
					// The listener is set only after a successful load, so it can read productPlan
					// without a null check.
					servicePrviderHeader.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							TerminalMember member = getPerson();
							if (member != null) {
								// The planner is compared with the member's default service
								// provider: a match opens the my-planner page, anything else opens
								// the general planner page.
								if (productPlan.getPlannerId().equals(member.getDefaultServiceProvider())) {
									// Closes the instance held in that class's static field, if
									// any, before starting a new one with the same provider id.
									if (MyPlannerDetailActivity.mInstace != null) {
										MyPlannerDetailActivity.mInstace.finish();
									}
									Intent intent = new Intent(PlanDetailActivity.this, MyPlannerDetailActivity.class);
									intent.putExtra("serviceProviderId", productPlan.getPlannerId());
									startActivity(intent);
								} else {
									if (PlannerDetailActivity.mInstace != null) {
										PlannerDetailActivity.mInstace.finish();
									}
									Intent intent = new Intent(PlanDetailActivity.this, PlannerDetailActivity.class);
									intent.putExtra("serviceProviderId", productPlan.getPlannerId());
									startActivity(intent);
								}
							} else {
								// With no signed-in member the tap goes to the login screen
								// instead of either planner page.
								Intent intent = new Intent(PlanDetailActivity.this, LoginActivity.class);
								startActivity(intent);
							}
						}
					});

				}
			}
			dismissProgressDialog();
		}

		@Override
		protected String doInBackground(Object... params) {
			// The element carries the remote method name, namespace, parameter name and endpoint
			// that ProductQueryProcess needs to build its request.
			ServiceElement element = new ServiceElement();
			element.setMethodName("findProductPlanDetail");
			element.setNameSpace("http://www.plan-api.example/product/plan/api/android");
			element.setSchemeName("productPlanId");
			element.setServiceUrl(
					"http://api.plan-host.example:9990/product-plan-api/ProductPlanAPI/AndroidProductPlanQuery");
			ProductQueryProcess process = new ProductQueryProcess();
			// The plan id comes from the launching intent; the returned string, which may be null,
			// goes straight to onPostExecute.
			String result = process.findPlanDetail(element, getIntent().getStringExtra("productPlanId"));
			return result;
		}
	}

	/**
	 * Measures the pixel height of a text view's laid-out text: the top of the line just past the
	 * last one equals the bottom of the text, and the compound top and bottom padding is added to
	 * it. For example, three 40 px lines give getLineTop(3) = 120, and 8 px of padding on each
	 * side gives 136.
	 */
	private int getTextViewHeight(TextView pTextView) {
		Layout layout = pTextView.getLayout();
		// Depends on the view already having a Layout, which getLayout supplies only after the
		// text has been laid out.
		int desired = layout.getLineTop(pTextView.getLineCount());
		int padding = pTextView.getCompoundPaddingTop() + pTextView.getCompoundPaddingBottom();
		return desired + padding;
	}

	/**
	 * Invoked by a view that names it as its click handler, and closes the page.
	 */
	public void backClick(View v) {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share:
			if (productPlan != null) {
				showShare();
			}
			break;
		case R.id.chanpinfenxi:
			// Each section target is posted to the scroll view so that the section heights it
			// reads come from a finished layout.
			mainScrollview.post(new Runnable() {

				@Override
				public void run() {
					// Every target starts at the fixed 630 dp header offset and adds the heights
					// of the sections above it; with a 400 px reason block, a 300 px crowd block
					// and a 150 px time block, the analysis target is px(630) + 850.
					mainScrollview.scrollTo(0,
							DensityUtil.dip2px(PlanDetailActivity.this, 630) + linearLayout_tuijianliyou.getHeight()
									+ linearLayout_shiherenqun.getHeight() + linearLayout_shiheshijian.getHeight());
				}
			});
			break;
		case R.id.jiagequshi:
			mainScrollview.post(new Runnable() {
				@Override
				public void run() {
					mainScrollview.scrollTo(0,
							DensityUtil.dip2px(PlanDetailActivity.this, 630) + linearLayout_tuijianliyou.getHeight()
									+ linearLayout_shiherenqun.getHeight() + linearLayout_shiheshijian.getHeight()
									+ linearLayout_chanpinfenxi.getHeight());
				}
			});
			break;
		case R.id.mianzeshuoming:
			mainScrollview.post(new Runnable() {
				@Override
				public void run() {
					mainScrollview.scrollTo(0,
							DensityUtil.dip2px(PlanDetailActivity.this, 630) + linearLayout_tuijianliyou.getHeight()
									+ linearLayout_shiherenqun.getHeight() + linearLayout_shiheshijian.getHeight()
									+ linearLayout_chanpinfenxi.getHeight() + linearLayout_jiagequshi.getHeight());
				}
			});
			break;
		case R.id.tuijianliyou:
			mainScrollview.post(new Runnable() {

				@Override
				public void run() {
					// The reason section comes first, so its target is the bare 630 dp offset with
					// no section heights added.
					mainScrollview.scrollTo(0, DensityUtil.dip2px(PlanDetailActivity.this, 630));
				}
			});
			break;
		case R.id.shiheshijian:
			mainScrollview.post(new Runnable() {
				@Override
				public void run() {
					mainScrollview.scrollTo(0, DensityUtil.dip2px(PlanDetailActivity.this, 630)
							+ linearLayout_tuijianliyou.getHeight() + linearLayout_shiherenqun.getHeight());
				}
			});
			break;
		case R.id.shiherenqun:
			mainScrollview.post(new Runnable() {
				@Override
				public void run() {
					mainScrollview.scrollTo(0, DensityUtil.dip2px(PlanDetailActivity.this, 630)
							+ linearLayout_tuijianliyou.getHeight());
				}
			});
			break;
		case R.id.huiding:
			mainScrollview.post(new Runnable() {

				@Override
				public void run() {

					// The scroll to the top is posted twice, so it runs only after any work
					// already queued on the view has finished.
					mainScrollview.post(new Runnable() {
						@Override
						public void run() {
							mainScrollview.fullScroll(ScrollView.FOCUS_UP);
						}
					});

				}
			});

			break;
		default:
			break;
		}
	}

	// 分享
	private void showShare() {
		// The share SDK is set up each time the share panel opens, before the OnekeyShare builder
		// is made.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.logo, getString(R.string.app_name));
		// title标题
		oks.setTitle(productPlan.getTitle());
		// text是分享文本
		oks.setText("近一点，再近一点，看看" + productPlan.getTitle() + "这个有点牛，去瞧瞧呗！！！");
		// The title link and the shared page link are the same URL, built from the plan code.
		oks.setTitleUrl("http://app.share-host.example/AppService/productPlanShare/" + productPlan.getPlanCode());
		// 加入头像
		oks.setImageUrl(productPlan.getPlannerHeadImage());
		oks.setUrl("http://app.share-host.example/AppService/productPlanShare/" + productPlan.getPlanCode());
		// 启动分享GUI
		oks.setSilent(false);
		// With silent mode off, show opens the platform picker so the user chooses where to post.
		oks.show(this);
	}

}
