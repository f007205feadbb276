/*
 * Drives the personal-center home screen: it shows the logged-in member's nickname and head image
 * and routes taps to login, profile, planner, service provider, share or settings screens. It also
 * keeps the unread badge on MainActivity current. Each resume reloads the member through
 * getPerson. With a member and a network, it logs into the XMPP service with saved credentials,
 * recounts unread items from the local database and registers a listener that recounts on each
 * incoming message; otherwise the XMPP session is logged out. initInfo writes to views found in
 * buildView, so buildView must run before initData or onResume reach it.
 */
package com.soltenix.app.person.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.ULApplication;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.core.fragment.ULBaseFragment;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.bean.TextMessageBean;
import com.soltenix.app.message.bean.UserLogBean;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.person.activity.MyPlannerDetailActivity;
import com.soltenix.app.person.activity.PersonDetailActivity;
import com.soltenix.app.person.activity.PersonPlannerActivity;
import com.soltenix.app.person.activity.PlannerListActivity;
import com.soltenix.app.person.activity.SettingActivity;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.member.entity.TerminalMember;

/**
 * [我的游历，个人中心的首页]
 */
public class PersonIndexFragment extends ULBaseFragment implements View.OnClickListener {
	private TextView myServiceProvider;
	private LinearLayout indexFragmentLinearLayout;
	private RoundedImageView userHeader;
	private TextView share;
	private TextView myPlanner;
	private TextView myNickname;
	private TextView setting;

	/** 当前用户 */
	private TerminalMember currentPerson;
	/**
	 * Both counters are zeroed at the start of each isUpdateData run, so repeated recounts from
	 * onResume and the message listener replace the badge total instead of adding to it.
	 */
	private int totalNum = 0;
	private int attentionTotalNum = 0;

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_index_person;
	}

	@Override
	public void initData() {
		// getActivity returns null while the fragment is not attached to an activity, so this path
		// and every click branch check it before building intents or reading preferences.
		if (getActivity() != null) {
			currentPerson = getPerson();
			if (currentPerson != null) {
				initInfo(currentPerson);
			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				// Only this path passes the logoin extra with value 1; the other paths that open
				// LoginActivity pass no extra.
				intent.putExtra("logoin", "1");
				startActivity(intent);
			}
		}
	}

	private void initInfo(TerminalMember currentPerson) {
		myNickname.setVisibility(View.VISIBLE);
		myNickname.setText(currentPerson.getNickName());
		String headerPath = currentPerson.getMemberHead();
		BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
		bitmapUtils.display(userHeader, headerPath);
	}

	@Override
	public void buildView(View view) {
		indexFragmentLinearLayout = (LinearLayout) view.findViewById(R.id.index_fragment_linearlayout);
		indexFragmentLinearLayout.setOnClickListener(this);

		myServiceProvider = (TextView) view.findViewById(R.id.my_service_provider);
		myServiceProvider.setOnClickListener(this);

		userHeader = (RoundedImageView) view.findViewById(R.id.userheader);
		userHeader.setOnClickListener(this);

		share = (TextView) view.findViewById(R.id.share);
		share.setOnClickListener(this);

		myPlanner = (TextView) view.findViewById(R.id.my_planner);
		myPlanner.setOnClickListener(this);

		myNickname = (TextView) view.findViewById(R.id.my_nickname);

		setting = (TextView) view.findViewById(R.id.setting);
		setting.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every branch uses the same guards: nothing happens without an attached activity, and a
		// no-network toast appears when offline. Branches that need a member send a logged-out
		// user to LoginActivity instead.
		switch (v.getId()) {
		case R.id.index_fragment_linearlayout:
			if (getActivity() != null) {
				boolean isNetwork = UleeAppUtil.isNetworkAvailable(getActivity());
				if (isNetwork) {
					// When a member is present, this tap does nothing; it only opens login for a
					// logged-out user.
					if (currentPerson == null) {
						Intent intent = new Intent(getActivity(), LoginActivity.class);
						startActivity(intent);
					}
				} else {
					Toast.makeText(getActivity(), "无网络，请检查", Toast.LENGTH_SHORT).show();
				}
			}
			break;

		case R.id.my_service_provider:
			if (getActivity() != null) {
				boolean isNetwork = UleeAppUtil.isNetworkAvailable(getActivity());
				if (isNetwork) {
					if (currentPerson == null) {
						Intent intent = new Intent(getActivity(), LoginActivity.class);
						startActivity(intent);
					} else {
						// A null or empty default service provider leads to PlannerListActivity;
						// any other value leads to MyPlannerDetailActivity.
						if (currentPerson.getDefaultServiceProvider() != null && !"".equals(currentPerson.getDefaultServiceProvider())) {
							Intent intent = new Intent(getActivity(), MyPlannerDetailActivity.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent(getActivity(), PlannerListActivity.class);
							startActivity(intent);
						}
					}
				} else {
					Toast.makeText(getActivity(), "无网络，请检查", Toast.LENGTH_SHORT).show();
				}
			}
			break;

		case R.id.share:
			if (getActivity() != null) {
				boolean isNetwork = UleeAppUtil.isNetworkAvailable(getActivity());
				if (isNetwork) {
					showShare();
				} else {
					Toast.makeText(getActivity(), "无网络，请检查", Toast.LENGTH_SHORT).show();
				}
			}
			break;

		case R.id.my_planner:
			if (getActivity() != null) {
				boolean isNetwork = UleeAppUtil.isNetworkAvailable(getActivity());
				if (isNetwork) {
					if (currentPerson == null) {
						Intent intent = new Intent(getActivity(), LoginActivity.class);
						startActivity(intent);
					} else {
						Intent intent = new Intent(getActivity(), PersonPlannerActivity.class);
						intent.putExtra("personId", currentPerson.getMemberId());
						startActivity(intent);
					}
				} else {
					Toast.makeText(getActivity(), "无网络，请检查", Toast.LENGTH_SHORT).show();
				}

			}
			break;

		case R.id.userheader:
			if (getActivity() != null) {
				boolean isNetwork = UleeAppUtil.isNetworkAvailable(getActivity());
				if (isNetwork) {
					if (currentPerson == null) {
						Intent intent = new Intent(getActivity(), LoginActivity.class);
						startActivity(intent);
					} else {
						Intent intent = new Intent(getActivity(), PersonDetailActivity.class);
						intent.putExtra("personId", currentPerson.getMemberId());
						startActivity(intent);
					}
				} else {
					Toast.makeText(getActivity(), "无网络，请检查", Toast.LENGTH_SHORT).show();
				}

			}
			break;

		case R.id.setting:
			if (getActivity() != null) {
				boolean isNetwork = UleeAppUtil.isNetworkAvailable(getActivity());
				if (isNetwork) {
					Intent intent = new Intent(getActivity(), SettingActivity.class);
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), "无网络，请检查", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() != null) {
			currentPerson = getPerson();
			if (currentPerson != null) {
				initInfo(currentPerson);
			} else {
				myNickname.setText("欢迎来到游历世界");
				userHeader.setImageResource(R.drawable.header_default);
			}

			boolean isNetwork = UleeAppUtil.isNetworkAvailable(getActivity());
			// With nobody logged in, initData has already opened login once.
			if (isNetwork && currentPerson != null) {
				// isLogin must run before isUpdateData, because it sets AllInfo.username, which
				// isUpdateData uses to select the member's userlog rows.
				isLogin();
				isUpdateData();
				// Registered again on each online resume with a member present, so incoming
				// messages keep triggering isUpdateData.
				setReceiver();
			} else {
				// Offline or logged out, the XMPP session is logged out instead of refreshed.
				XMPPServiceManager.INSTANCE.logout();
			}
		}
	}

	private void isLogin() {
		if (getActivity() != null) {
			currentPerson = getPerson();
			if (currentPerson != null) {
				// The connection is requested before login. The id and password come from the
				// account preferences and default to empty strings when none are saved.
				XMPPServiceManager.INSTANCE.connect();
				SharedPreferences sp = getActivity().getSharedPreferences("account", Context.MODE_PRIVATE);
				String id = sp.getString("id", "");
				String password = sp.getString("password", "");
				XMPPServiceManager.INSTANCE.login(id, password);
				// These static fields record the login state for code outside this fragment;
				// isUpdateData reads username.
				AllInfo.islogin = true;
				AllInfo.username = getULApplication().getPerson().getMemberAccount();
			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				AllInfo.islogin = false;
				startActivity(intent);
			}
		}
	}

	private void isUpdateData() {
		if (getActivity() != null) {
			currentPerson = getPerson();
			if (currentPerson != null) {
				totalNum = 0;
				attentionTotalNum = 0;
				ULApplication.mInstance.getMsglist().clear();
				DatabaseDo data = new DatabaseDo(getActivity(), 1);
				// userlog rows for the current username are summed over msg_num, and attention
				// rows for the member id over feelingNum; both sums feed one badge. Each
				// UserLogBean only carries one row's count.
				Cursor c1 = data.rawQuery("select * from userlog where user_main=?  order by msg_time desc ", new String[] { AllInfo.username });
				Cursor attention_cur = data.rawQuery("select * from attention where memberId=?  order by date desc ", new String[] { ULApplication.mInstance.getPerson().getMemberId() });
				while (attention_cur.moveToNext()) {
					attentionTotalNum += attention_cur.getInt(attention_cur.getColumnIndex("feelingNum"));
				}

				while (c1.moveToNext()) {
					UserLogBean bean = new UserLogBean();
					bean.setMsg_mun(c1.getInt(c1.getColumnIndex("msg_num")));
					totalNum += bean.getMsg_mun();
				}

				int num = totalNum + attentionTotalNum;
				// A sum from 1 to 99 is shown as is, anything above 99 shows 99+, and zero or less
				// hides the badge. For example, 40 messages plus 65 feeling updates gives 105 and
				// shows 99+.
				if (num > 0 && num <= 99) {
					MainActivity.totalCount.setText(num + "");
					MainActivity.totalCount.setVisibility(View.VISIBLE);
				} else if (num > 99) {
					MainActivity.totalCount.setText("99+");
					MainActivity.totalCount.setVisibility(View.VISIBLE);
				} else {
					MainActivity.totalCount.setText("");
					MainActivity.totalCount.setVisibility(View.GONE);
				}
				c1.close();
				attention_cur.close();
				data.closeDataBase();
			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				AllInfo.islogin = false;
				startActivity(intent);
			}
		}
	}

	public void setReceiver() {
		// Each received message triggers isUpdateData, so the badge is recounted from the database
		// rather than raised by one per message.
		ULApplication.mInstance.setOnXmppMsgListener(new ULApplication.XmppMsgListener() {
			@Override
			public void getMsgMessage(TextMessageBean msg) {
				isUpdateData();
			}
		});
	}

	private void showShare() {
		// The SDK is initialised on every share, before the OnekeyShare dialog is configured and
		// shown.
		ShareSDK.initSDK(getActivity());
		OnekeyShare oks = new OnekeyShare();
		// 禁用SSO客户端授权
		oks.disableSSOWhenAuthorize();

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.logo, getString(R.string.app_name));
		// title标题
		oks.setTitle(getString(R.string.app_name));
		// text是分享文本
		oks.setText("还在找攻略!?我也是醉了，早丢攻略用游历了。主流旅游网站产品分析来看行家的!");
		oks.setTitleUrl("http://app.sharehost.example/AppService/download/download");
		// 图片路径
		oks.setImageUrl("http://images.sharehost.example/images/appImages/Head/1002.png");
		oks.setUrl("http://app.sharehost.example/AppService/download/download");
		// 是否直接分享
		oks.setSilent(false);
		// 启动分享GUI
		oks.show(getActivity());
	}
}
