/*
 * Sends a text feedback entry for the signed-in member. The submit listener trims the text and
 * rejects empty input, then WSAsyncTask builds the request in the background using the member
 * details from getPerson() and returns the service's raw reply. The reply is parsed with fastjson
 * on the UI thread; code "000" closes the screen and any other code asks the user to retry.
 */
package com.soltenix.app.person.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.AddMemberAdviceScheme;
import com.soltenix.member.scheme.MemberBaseReturnScheme;

/**
 * 意见反馈
 * */
public class FeedBackActivity extends ULBaseActivity {

	private EditText context;
	private TextView title;
	private TextView submit;
	private ImageView back;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_feedback;
	}

	@Override
	public void initView() {
		// EditText
		context = (EditText) getViewById(R.id.context);
		back = (ImageView) getViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title = (TextView) getViewById(R.id.title);
		title.setText("意见反馈");
		submit = (TextView) getViewById(R.id.submit);
	}

	@Override
	public void initData() {
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The trimmed text is what gets sent, so whitespace-only input counts as empty.
				String str = context.getText().toString().trim();
				if (str.length() > 0) {
					showProgressDialog("提交中...");
					new WSAsyncTask().execute(str);
				} else {
					showToast("内容不能为空");
				}

			}
		});
	}

	/** 后台提交反馈 */
	private class WSAsyncTask extends AsyncTask<String, Object, String> {

		@Override
		protected void onPostExecute(String code) {
			dismissProgressDialog();
			// A null reply only closes the progress dialog, with no toast, and the screen stays
			// open.
			if (code != null) {
				MemberBaseReturnScheme scheme = JSON.parseObject(code,
						MemberBaseReturnScheme.class);
				if ("000".equals(scheme.getCode())) {
					showToast("提交成功，谢谢你的支持");
					FeedBackActivity.this.finish();
				} else {
					showToast("提交失败，请重试");
				}

			}
		}

		@Override
		protected String doInBackground(String... params) {
			PersonProcess process = new PersonProcess();
			// 拼装信息
			ServiceElement element = new ServiceElement();
			element.setMethodName("addAdvice");
			element.setNameSpace("http://www.soltenix.com/member/api/android");
			element.setSchemeName("addAdviceScheme");
			element.setServiceUrl("http://members.example:9990/member-api/MemberAPI/AndroidMemberManager");
			AddMemberAdviceScheme scheme = new AddMemberAdviceScheme();
			scheme.setMemberAdvice(params[0]);
			// Member fields fill the scheme: the account is sent as the mobile number, and the
			// nickname as both name and nick name.
			TerminalMember member = getPerson();
			scheme.setMemberHead(member.getMemberHead());
			scheme.setMemberId(member.getMemberId());
			scheme.setMemberMobile(member.getMemberAccount());
			scheme.setMemberName(member.getNickName());
			scheme.setNickName(member.getNickName());
			String result = process.feedBackSubmit(element, scheme);
			return result;
		}
	}

}
