/*
 * Shows one member's profile page and the feelings that member has posted. initData reads personId
 * from the launching intent and then starts two background tasks: one loads the member's details
 * into the header views, and one loads up to 50 feelings into the swipe list. Comparing the
 * logged-in member's id with personId picks owner or visitor mode in both tasks. The owner gets an
 * edit button and a swipe-to-delete menu, and a visitor gets a chat button and a request limited
 * with isLock "N". The result field is filled by the list task, indexed by the swipe handler and
 * shrunk by the delete task.
 */
package com.soltenix.app.person.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.activity.FriendMsgActivity;
import com.soltenix.app.person.adapter.FeelingAdapter;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.app.secret.activity.FeelingDetailActivity;
import com.soltenix.app.secret.mode.SerectProcess;
import com.soltenix.feeling.entity.FeelingMaster;
import com.soltenix.feeling.scheme.QueryFeelingScheme;
import com.soltenix.feeling.scheme.UpdateFeelingScheme;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.MemberInfoReturnScheme;

import java.util.List;

/**
 * 个人主页
 *
 */
public class PersonDetailActivity extends ULBaseActivity implements View.OnClickListener {

	/**
	 * Member id of the profile being shown, from the "personId" intent extra, and the id sent to
	 * both query services.
	 */
	private String personId; 

	private RoundedImageView personHeader;
	private TextView personNickname;
	private TextView personSex;
	private ImageView personChat;
	private TextView signature;
	private SwipeMenuListView msglist;
	private ImageView back;

	private FeelingAdapter feelingListAdapter;
	/**
	 * Feeling list from the list task; the swipe handler reads it by row position, and
	 * DeleteFeelingAsyncTask removes entries from it before asking the adapter to redraw.
	 */
	private List<FeelingMaster> result; 
	
	/**
	 * Logged-in member, read once in initData; both tasks compare its id with personId to choose
	 * owner or visitor behaviour.
	 */
	private TerminalMember currentPerson;

	/**
	 * Static handle to the live page, set in initData and cleared in onDestroy only while it still
	 * points to this instance, so an older page closing does not wipe a newer page's handle.
	 */
	public static PersonDetailActivity mInstace = null;
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_person_detail;
	}

	@Override
	public void initView() {
		back = (ImageView) getViewById(R.id.back);
		back.setOnClickListener(this);
		
		personHeader = (RoundedImageView) getViewById(R.id.person_header);
		personNickname = (TextView) getViewById(R.id.person_nickname);
		personSex = (TextView) getViewById(R.id.person_sex);
		personChat = (ImageView) getViewById(R.id.person_chat);
		signature = (TextView) getViewById(R.id.signature);
		msglist = (SwipeMenuListView) getViewById(R.id.feeling_list);
		
		msglist.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				// index is the item's place within the row's swipe menu; the creator below adds
				// only a delete item, so 0 means delete.
				switch (index) {
				case 0:
					// The FeelingMaster itself is passed so the task can remove that exact entry;
					// its sn is the id sent to the server.
					new DeleteFeelingAsyncTask(result.get(position)).execute(result.get(position).getSn());
					break;
				}		
			}
		});
		
		msglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ignores clicks made before the list task has set an adapter, or while the
				// adapter has no rows.
				if (feelingListAdapter != null && feelingListAdapter.getCount() > 0) {
					FeelingMaster feelingMaster = feelingListAdapter.getAdapterItems().get(position);
					Intent intent = new Intent(PersonDetailActivity.this, FeelingDetailActivity.class);
					intent.putExtra("feelingId", feelingMaster.getSn());
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void initData() {
		// personId and currentPerson must be set before the tasks start, because both tasks read
		// them.
		personId = getIntent().getStringExtra("personId");
		currentPerson = getPerson();
		new QueryPersonInfoAsyncTask().execute();
		
		mInstace = this;
		new RequestSerectListAsyncTask().execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mInstace == this) {
			mInstace = null;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Fetches member details with findDetail and returns the raw JSON, or null. Code "000" fills
	 * the views, "101" and other codes show error toasts, and null is reported as a timeout.
	 */
	private class QueryPersonInfoAsyncTask extends AsyncTask<Object, Object, String> {
		
		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				MemberInfoReturnScheme reVo = JSON.parseObject(result, MemberInfoReturnScheme.class);
				if ("000".equals(reVo.getCode())) {
					final TerminalMember member = reVo.getElement();
					// Own profile: the button shows an edit icon and opens ModifyInfoActivity with
					// id, head image and nickname; any other profile gets a message icon that
					// opens a chat.
					if (currentPerson.getMemberId().equals(personId)) {
						personChat.setVisibility(View.VISIBLE);
						personChat.setImageResource(R.drawable.person_modify);
						personChat.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent modifyInfo = new Intent(PersonDetailActivity.this, ModifyInfoActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("memberId", member.getMemberId());
								bundle.putString("personHeader", member.getMemberHead());
								bundle.putString("nickName", member.getNickName());
								modifyInfo.putExtras(bundle);
								startActivity(modifyInfo);
							}
						});
					}else {
						personChat.setVisibility(View.VISIBLE);    
						personChat.setImageResource(R.drawable.person_message);
						personChat.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								
								// Finishes the chat screen held in FriendMsgActivity.mInstance, if
								// any, before opening one for this member.
								if(FriendMsgActivity.mInstance != null){
									FriendMsgActivity.mInstance.finish();
								}
								Intent intent = new Intent(PersonDetailActivity.this, FriendMsgActivity.class);
								// The chat target is the member account joined with "@" to a fixed
								// server suffix.
								intent.putExtra("name", member.getMemberAccount()+"@im-server.example");
								intent.putExtra("nickName", member.getNickName());
								intent.putExtra("memberHeader", member.getMemberHead());
								startActivity(intent);
							}
						});
					}
					
					personNickname.setText(member.getNickName());
					// Any sex value other than "F", null included, shows as male; for example "F"
					// with age 25 gives "女   25".
					if ("F".equals(member.getSex())) {
						personSex.setText("女   " + member.getAge());
					}else {
						personSex.setText("男   " + member.getAge());
					}
					
					// Null or empty tags fall back to a fixed placeholder signature.
					if (member.getMemberTags() != null && !"".equals(member.getMemberTags())) {
						signature.setText(member.getMemberTags());
					}else {
						signature.setText("这家伙很懒，什么都没写");
					}
					
					BitmapUtils utils = new BitmapUtils(PersonDetailActivity.this);
					utils.display(personHeader, member.getMemberHead());
				}else if ("101".equals(reVo.getCode())) {
					showToast("请求失败");
				}else {
					showToast("网络异常，未知错误");
				}
			}else {
				showToast("网络连接超时，请稍后重试");
			}
		}
		
		@Override
		protected String doInBackground(Object... params) {
			ServiceElement se = new ServiceElement();
			se.setMethodName("findDetail");
			se.setNameSpace("http://www.namespace.example/member/api/android");
			se.setSchemeName("memberId");
			se.setServiceUrl("http://www.service.example:9990/member-api/MemberAPI/AndroidMemberQuery");
			PersonProcess process = new PersonProcess();
			String result = process.queryPersonInfo(se, personId);
			return result;
		}

	}
	
	/**
	 * Loads page 1 with page size 50, and no later page is ever requested. A null or empty result
	 * sets no adapter, so the list stays blank.
	 */
	private class RequestSerectListAsyncTask extends AsyncTask<Object, Object, List<FeelingMaster>>{

		@Override
		protected void onPostExecute(List<FeelingMaster> result) {
			if (result != null && result.size() > 0) {
				feelingListAdapter = new FeelingAdapter(PersonDetailActivity.this, result);
				msglist.setAdapter(feelingListAdapter);
				
				// The delete menu is attached only on the viewer's own profile, so visitors cannot
				// swipe to delete.
				if (currentPerson.getMemberId().equals(personId)) {
					SwipeMenuCreator creator = new SwipeMenuCreator() {
						
						@Override
						public void create(SwipeMenu menu) {
							//创建“删除”Item
							SwipeMenuItem deleteItem = new SwipeMenuItem(PersonDetailActivity.this);
							//设置背景色
							deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
							//设置宽度
							deleteItem.setWidth(dp2px(90));
							//设置图标
							deleteItem.setIcon(R.drawable.ic_delete);
							//为菜单项添加
							menu.addMenuItem(deleteItem);
						}
					};
					msglist.setMenuCreator(creator);
				}
			}
		}

		@Override
		protected List<FeelingMaster> doInBackground(Object... params) {
			ServiceElement se = new ServiceElement();
			se.setMethodName("queryFeeling");
			se.setNameSpace("http://www.namespace.example/feeling/api/android");
			se.setSchemeName("queryFeelingScheme");
			se.setServiceUrl("http://www.service.example:9990/feeling-api/FeelingAPI/AndroidFeelingQuery");
			QueryFeelingScheme data = new QueryFeelingScheme();
			data.setPageNum(1);
			data.setPageSize(50);
			data.setMemberId(personId);
			// Visitors add isLock "N" to the query; the owner's query leaves it unset.
			if (!currentPerson.getMemberId().equals(personId)) {
				data.setIsLock("N");
			}
			SerectProcess process = new SerectProcess();
			// Stored in the field as well as returned, because the swipe handler and the delete
			// task read the field.
			result = process.findMySerectList(se, data);
			return result;
		}
		
	}
	
    /**
     * dp转成px
     * @param dip
     */
    private int dp2px(int dip){
        // Scales by screen density; for example 90dp at density 2.0 gives 180px, and the cast
        // drops any fraction.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
        return px;
    }
    
	/**
	 * Marks one feeling deleted by sending isDetele "Y" through the update service, and drops it
	 * from the list only when the reply code is "000".
	 */
	private class DeleteFeelingAsyncTask extends AsyncTask<String, Object, String>{

		private FeelingMaster feeling;

		public DeleteFeelingAsyncTask(FeelingMaster feeling) {
			this.feeling = feeling;
		}

		@Override
		protected void onPostExecute(String result) {
			// A null reply or any other code leaves the list unchanged.
			if (result != null && "000".equals(JSON.parseObject(result).getString("code"))) {
				// Removal is by object, not position, so the right entry goes even if rows shifted
				// after the swipe.
				PersonDetailActivity.this.result.remove(feeling);
				feelingListAdapter.notifyDataSetChanged();
				showToast("删除成功");
			} else {
				showToast("删除失败，请稍后重试");
			}
		}

		@Override
		protected String doInBackground(String... params) {
			ServiceElement se = new ServiceElement();
			se.setMethodName("update");
			se.setNameSpace("http://www.namespace.example/feeling/api/android");
			se.setSchemeName("updateFeelingScheme");
			se.setServiceUrl("http://www.service.example:9990/feeling-api/FeelingAPI/AndroidFeelingManager");
			
			UpdateFeelingScheme data = new UpdateFeelingScheme();
			data.setFeelingId(params[0]);
			data.setIsDetele("Y");
			
			SerectProcess process = new SerectProcess();
			String result = process.createPriase(se, data);
			return result;
		}
		
	}
}
