/*
 * Lets a member draft a travel plan (destination, departure month, budget, travel style and a
 * note) and send it to the member's default service provider. Tapping send checks the four
 * required fields, copies the form into string fields and starts LaunchPlanAsyncTask, which posts
 * the plan through ProductQueryProcess off the UI thread. When that call returns a non-null
 * result, sendMessage logs in to chat and pushes a summary message over XMPP to the same provider.
 * If that message goes out, it is stored in the local message table before the screen closes.
 * Budget, style and month come from dialogs that write straight into the form's text views.
 */
package com.soltenix.app.product.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.bean.TextMessageBean;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.message.view.MessageBody;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.utils.TimeUtil;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.CreateMemberTravelplanScheme;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class LaunchPlanActivity extends ULBaseActivity implements View.OnClickListener{
	private TextView title ;
	private EditText destination;
	private TextView departDate;
	private TextView rangePrice;

	private TextView type;
	private EditText note;
	
	private TextView send;
	private ImageView back;
	
	/**
	 * These strings are filled on the UI thread just before the task starts, so doInBackground and
	 * sendMessage read fixed values instead of touching the views.
	 */
	private String strDepartDate;
	private String strDestination;
	private String strNote;
	private String strRangePrice ;
	private String strType;
	/**
	 * Set when the date dialog is built and read back in onDateSet to reject months before the
	 * current one.
	 */
	private Calendar calendar = null;
	/**
	 * Assigned by onCreateDialog and searched by showMonPicker for its DatePicker.
	 */
	private Dialog mdialog;
	
	private XMPPServiceManager xmppManager = XMPPServiceManager.INSTANCE;
	@Override
	public int getLayoutResId() {
		return R.layout.activity_launch_plan;
	}

	@Override
	public void initView() {
		title = (TextView) getViewById( R.id.title );
		title.setText("发起规划");
		back = (ImageView) getViewById( R.id.back );
		back.setOnClickListener( this );
		destination = (EditText) getViewById( R.id.destination );
		destination.setOnClickListener( this );
		departDate = (TextView) getViewById( R.id.depart_date );
		departDate.setOnClickListener( this );
		rangePrice = (TextView) getViewById( R.id.range_price );
		rangePrice.setOnClickListener( this );
		type = (TextView) getViewById( R.id.type );
		type.setOnClickListener( this );
		send = (TextView) getViewById( R.id.send );
		send.setOnClickListener( this );
		note = (EditText) getViewById( R.id.note );
	}

	@Override
	public void initData() {

	}

	/**
	 * Single handler for every clickable view registered in initView.
	 */
	@Override
	public void onClick(View v) {
		switch( v.getId() ){
		case R.id.back:
			finish();
			break;
		case R.id.send:
			// Only the destination is trimmed before the empty check; the other three are filled
			// by dialogs, so they are either empty or hold a chosen label. The first empty field
			// found is the one reported.
			if( destination.getText().toString().trim().equals("") ){
				Toast.makeText(getApplicationContext(), "请输入目的地", Toast.LENGTH_SHORT).show();
			}else if( departDate.getText().toString().equals("") ){
				Toast.makeText(getApplicationContext(), "选择你的出发时间", Toast.LENGTH_SHORT).show();
			}else if( rangePrice.getText().toString().equals("") ){
				Toast.makeText(getApplicationContext(), "选择你的预算", Toast.LENGTH_SHORT).show();
			}else if( type.getText().toString().equals("") ){
				Toast.makeText(getApplicationContext(), "选择你的出行形式", Toast.LENGTH_SHORT).show();
			}else{
				// The progress dialog is dismissed in onPostExecute on both success and failure.
				showProgressDialog( "规划正在向你的规划师发送..." );
				strNote = note.getText().toString().trim();
				strDepartDate = departDate.getText().toString().trim();
				strDestination = destination.getText().toString().trim();
				strRangePrice = rangePrice.getText().toString().trim();
				strType = type.getText().toString().trim();
				// A new task instance is created on each send, because an AsyncTask can be
				// executed only once.
				new LaunchPlanAsyncTask().execute();
			}
			
			break;
		case R.id.depart_date:
			showMonPicker();
			break;
		case R.id.range_price:
			showMuchItem();
			break;	
		case R.id.type:
			showPeopleItem();
			break;	
		}
		
	}
	
	
	 /**
	  * The eleven labels run from lowest to highest budget. The chosen label is written as-is into
	  * rangePrice, and that same text is later sent in the plan and the message.
	  */
	 private void showMuchItem() {
	        new AlertDialog.Builder(this)
	                .setTitle( "预算" )
	                .setItems( new String[]{"越低越好","1000以下", "2000以下", "3000以下", "4000以下", "5000以下", "6000以下", "7000以下", "8000以下", "9000以下", "不差钱"},
	                        new DialogInterface.OnClickListener() {
	                            // Each index 0 to 10 sets the label at the same position in the
	                            // array, so the list and these branches must stay in step if an
	                            // option is added.
	                            public void onClick(DialogInterface dialog, int which) {
	                                // The 'which' argument contains the index position
	                                // of the selected item
	                            	if( which == 0 )
	                            		rangePrice.setText( "越低越好" );
	                            		
	                                if( which == 1 )
	                                    rangePrice.setText( "1000以下" );
	                                if( which == 2 )
	                                    rangePrice.setText( "2000以下" );
	                                if( which == 3 )
	                                    rangePrice.setText( "3000以下" );
	                                if( which == 4 )
	                                    rangePrice.setText( "4000以下" );
	                                if( which == 5 )
	                                    rangePrice.setText( "5000以下" );
	                                if( which == 6 )
	                                    rangePrice.setText( "6000以下" );
	                                if( which == 7 )
	                                    rangePrice.setText( "7000以下" );
	                                if( which == 8 )
	                                    rangePrice.setText( "8000以下" );
	                                if( which == 9 )
	                                    rangePrice.setText( "9000以下" );
	                                if( which == 10 )
	                                    rangePrice.setText( "不差钱" );
	                            }
	                        }
	                ).show();
	    }
	 
	 
	 private void showPeopleItem() {
	        new AlertDialog.Builder(this)
	                .setTitle( "出行形式" )
	                .setItems(new String[]{"个人出行","二人世界","亲子出游","合家欢聚","好友同行","不管几人"},
	                        new DialogInterface.OnClickListener() {
	                            // Indices 0 to 5 map one-to-one onto the six travel-style labels
	                            // above.
	                            public void onClick(DialogInterface dialog, int which) {
	                            	
	                                // The 'which' argument contains the index position
	                                // of the selected item
	                                if( which == 0 )
	                                    type.setText( "个人出行" );
	                                if( which == 1 )
	                                    type.setText( "二人世界" );
	                                if( which == 2 )
	                                    type.setText( "亲子出游" );
	                                if( which == 3 )
	                                    type.setText( "合家欢聚" );
	                                if( which == 4 )
	                                    type.setText( "好友同行" );	      
	                                if( which == 5 )
	                                    type.setText( "不管几人" );	 
	                            }

	                        }
	                ).show();
	    }
	 
	 /**
	  * Shows the managed date dialog and then hides one column of its picker, because only year
	  * and month are written back.
	  */
	 private void showMonPicker(){
		// The first showDialog(0) calls onCreateDialog, which assigns mdialog before the lookup
		// below uses it; later calls reuse that dialog.
		showDialog( 0 );
	    int sdkVersion = getSDKVersionNumber();  
	    DatePicker dp = findDatePicker( ( ViewGroup ) mdialog.getWindow().getDecorView() );
	    if( dp != null ){
	    	// On versions before HONEYCOMB, the view at index 2 of the picker's first child is
	    	// hidden. Above ICE_CREAM_SANDWICH, the layout is one level deeper. Versions in
	    	// between are left unchanged.
	    	if( sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
	    		( ( ViewGroup ) dp.getChildAt(0) ).getChildAt(2).setVisibility( View.GONE );
	    	}else if( sdkVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH ){
	    		((ViewGroup) (((ViewGroup) dp.getChildAt(0)).getChildAt( 0 ))).getChildAt( 2 ).setVisibility(View.GONE);
	    	}
	    }
	 }
	 
	 @Override
	    protected Dialog onCreateDialog(int id) {
	        // Reset first so that any id other than 0 returns null.
	        mdialog = null;
	        switch (id) {
	            case 0:
	            	// The current time is captured once, when the dialog is built, and becomes
	            	// both the dialog's starting date and the lower bound for the check.
	            	calendar = Calendar.getInstance();
					mdialog = new DatePickerDialog(LaunchPlanActivity.this,
						new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
							// A year before the current one is rejected, and so is a month before
							// the current month in the same year. Any later year is accepted
							// whatever the month.
							if (year < calendar.get(Calendar.YEAR)) {
								//年份早于今年，给出提示
								Toast.makeText(getApplicationContext(), "年份不能小于现在", Toast.LENGTH_SHORT).show();
							} else if(year == calendar.get(Calendar.YEAR) && monthOfYear < calendar.get(Calendar.MONTH)){
								//月份早于这个月，给出提示
								Toast.makeText(getApplicationContext(), "月份不能小于当月", Toast.LENGTH_SHORT).show();
							}else {
								// monthOfYear is zero-based, so a picked index of 2 is shown as 3;
								// the day is discarded.
								departDate.setText( year + "-" + (monthOfYear+1) );
							}
						}
						}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
	                break;
	            default:
	                break;
	        }
	       return mdialog;
	    }
		
	 /**
	  * Depth-first search through the view tree; it returns the first DatePicker found, or null
	  * when the group is null or holds none.
	  */
	 private DatePicker findDatePicker(ViewGroup group) {
	    	if (group != null) {
	    		for (int i = 0, j = group.getChildCount(); i < j; i++) {
	    			View child = group.getChildAt(i);
	    			if (child instanceof DatePicker) {
	    				return (DatePicker) child;
	    			}else if (child instanceof ViewGroup) {
	    				DatePicker result = findDatePicker((ViewGroup) child);
	    				if (result != null)
	    					return result;
	    			}
	    		}
	    	}
	    	return null;
	    }
	
	/**
	 * Needs the member profile from getPerson; its default service provider is the recipient, and
	 * the message text repeats the form fields.
	 */
	private void sendMessage() {
		// 从主页弹框直接进来时聊天可能还没有登录
		isLogin();
		TerminalMember terminalMember = getPerson();
		MessageBody bean = new MessageBody();
		// The body is serialised to JSON and sent as the chat payload. That same JSON becomes
		// msg_info in the stored row.
		bean.setBodyContent( "*" + terminalMember.getNickName() + "*   给你发送了一条规划，其中包括1.目的地:"+ strDestination
				+"2.出游形式:"+ strType+"3.价格区间:"+ strRangePrice+"4.出发时间:" +strDepartDate
																			+",请尽快回复" );
		
		bean.setFromImage( terminalMember.getMemberHead() );
		bean.setFromName( terminalMember.getNickName() );
		bean.setFromId( terminalMember.getMemberAccount() );
		bean.setDate( TimeUtil.getTime( System.currentTimeMillis() ) );
		bean.setFromMemberId( terminalMember.getMemberId() );
		bean.setType( "0" );
		TextMessageBean msg = new TextMessageBean();
		msg.setMsgType(false);
		msg.setContent( JSON.toJSONString(bean) );
		msg.setDate( TimeUtil.getTime( System.currentTimeMillis() ) );
		msg.setFrom( AllInfo.username );
		msg.setTo( terminalMember.getDefaultServiceProvider() );
		msg.setHeadImage( terminalMember.getMemberHead() );
		/*
		 * 发送到 默认服务商
		 */
		boolean send = xmppManager.sendMessage( terminalMember.getDefaultServiceProvider() +"@www.planhub.example" , JSON.toJSONString( bean  ) );
		
		// Only a successful send is recorded locally, so a failed chat message leaves no local
		// trace even though the plan itself was posted.
		if( send ){
			ArrayList<HashMap<String, Object>> datalist = new ArrayList<HashMap<String, Object>>();
			HashMap<String, Object> map = new HashMap<String, Object>();
			// msg_people and msg_to both hold the provider name, so the row shows up under that
			// provider's conversation for the current user.
			map.put( "user_main" , AllInfo.username );
			map.put( "msg_people" , xmppManager.parseName( msg.getTo() ) );
			map.put( "msg_from" , xmppManager.parseName( msg.getFrom() ) );	//消息来源
			map.put( "msg_to" , xmppManager.parseName( msg.getTo() ));
			map.put( "msg_type" , 0 );
			map.put( "msg_info" , msg.getContent() );
			map.put( "msg_time" , TimeUtil.getTime3( System.currentTimeMillis() ) );
			datalist.add( map );
			// The database helper is opened for this one insert and closed right after.
			DatabaseDo dataDo = new DatabaseDo( getApplicationContext() ,0 );
			dataDo.insert( false , "message" , datalist );
			dataDo.closeDataBase();
		}
	}
	
	
	/**
	 * 登录方法
	 */
	private void isLogin() {
		// Connects and logs in with the id and password saved under the "account" preferences,
		// each defaulting to an empty string.
		xmppManager.connect();
		SharedPreferences sp = getSharedPreferences("account", MODE_PRIVATE);
		xmppManager.login(sp.getString("id", ""), sp.getString("password", ""));
		// The global login flag and username are set no matter what login returned.
		AllInfo.islogin = true;
		AllInfo.username = getPerson().getMemberAccount();
	}

	 /**
     * 获取当前API的版本号
     */
    public static int getSDKVersionNumber() {
        // Stays 0 if the SDK string does not parse, and 0 falls into the pre-HONEYCOMB branch of
        // showMonPicker.
        int sdkVersion = 0;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        return sdkVersion;
    }
	
    /**
     * Runs the remote plan submission off the UI thread and reports the outcome on it.
     */
    private class LaunchPlanAsyncTask extends AsyncTask<Object, Object, String>{

		@Override
		protected String doInBackground(Object... params) {
			// Describes the remote method, namespace, scheme name and endpoint that the request
			// will be sent to.
			ServiceElement serviceElement = new ServiceElement();
			serviceElement.setMethodName( "createMemberTravelplan" );
			serviceElement.setNameSpace( "http://www.tripco.example/member/api/android" );
			serviceElement.setSchemeName( "createMemberTravelplanScheme" );
			serviceElement.setServiceUrl( "http://www.planhub.example:9990/member-api/MemberAPI/AndroidMemberManager" );

			CreateMemberTravelplanScheme scheme = new CreateMemberTravelplanScheme();
			scheme.setDataInfo( "2015" );
			scheme.setDepartDate( strDepartDate );
			scheme.setDestination( strDestination );
			TerminalMember terminalMember = getPerson();
			scheme.setMemberAccount( terminalMember.getMemberAccount() );
			scheme.setMemberHead( terminalMember.getMemberHead() );
			scheme.setMemberId( terminalMember.getMemberId() );
			scheme.setMemberSex( terminalMember.getSex() );	 
			scheme.setNickName( terminalMember.getNickName() );
			scheme.setNote( strNote );
			scheme.setRangePrice( strRangePrice );
			// The store id is the member's default service provider, the same target that
			// sendMessage addresses afterwards.
			scheme.setStoreId( terminalMember.getDefaultServiceProvider() );
			scheme.setType( strType );

			ProductQueryProcess process = new ProductQueryProcess();
			String result  = process.launchPlan( serviceElement ,scheme );
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			// Any non-null reply counts as success; its content is not inspected.
			if( result != null ){
				showToast( "发送成功，请等待规划师回复");
				sendMessage();
				finish();
			}else{
				showToast( "发送失败，请重试一次" );
			}
			
			// Runs on both branches, after finish on success, so the dialog is always closed.
			dismissProgressDialog();
		}
    	
	}
    
	/**
	 * Hides the soft keyboard when a press starts somewhere that isShouldHideInput approves for
	 * the focused view, then lets the event continue.
	 */
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // Only ACTION_DOWN is checked for the keyboard, and it still goes to the normal dispatch.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(isShouldHideInput(v, ev)){

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent when nothing consumed
        // them.
        if(getWindow().superDispatchTouchEvent(ev)){
            return true;
        }
        return onTouchEvent(ev);
    }
}
