/*
 * Shows a product's title and code and places a call to the logged-in member's default service
 * provider. Tapping call with a logged-in member who has a non-empty default provider records a
 * consultation in the background and dials that provider's phone. A member with no provider is
 * sent to PlannerListActivity instead, and with no member logged in the login screen opens. If the
 * first getPerson call returns null, the handler calls it again and repeats the same decisions on
 * that result. The consultation record takes the store fields from the member's provider, not from
 * the intent.
 */
package com.soltenix.app.product.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.person.activity.LoginActivity;
import com.soltenix.app.person.activity.PlannerListActivity;
import com.soltenix.app.utils.KSoapUtils;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.product.scheme.CreateConsultLogScheme;

import java.math.BigDecimal;

public class TelephoneActivity extends ULBaseActivity implements View.OnClickListener{
	private ImageView backImageView;
	private Button telphoneButton;
	private TextView titleTextView;
	private TextView telphoneContextTextView;
	private TextView productCodeTextView;
	/**
	 * Package-private so the inner log task reads them; both come from the intent extras in
	 * initView.
	 */
	String productTitle;
	String productCode;
	@Override
	public  int getLayoutResId(){

		return R.layout.activity_telphone;
	}

	@Override
	public void initView(){
		// Requires extras on the intent; title and code fill the two text views in initData.
		Bundle bundle = getIntent().getExtras();
		productTitle = bundle.getString("title");
		productCode = bundle.getString("code");
		backImageView = (ImageView)findViewById(R.id.back);
		backImageView.setOnClickListener(this);

		telphoneButton = (Button)getViewById(R.id.telphone_button);
		telphoneButton.setOnClickListener(this);

		titleTextView = (TextView)getViewById(R.id.title);
		telphoneContextTextView = (TextView)getViewById(R.id.telphone_context);
		productCodeTextView = (TextView)getViewById(R.id.product_code);
	}
	@Override
	public void initData(){

		titleTextView.setText(R.string.telephone_call);
		telphoneContextTextView.setText(productTitle);
		productCodeTextView.setText(productCode);
	}

	@Override
	public void onClick(View view){
		switch (view.getId()) {

		case R.id.back:
			finish();
			break;
		case R.id.telphone_button:
			//判断是否登陆，是，继续执行；否，跳转到登陆界面
			TerminalMember person = getPerson();
			if(person != null){
				// A provider counts only when it is non-null and not an empty string.
				if(person.getDefaultServiceProvider() != null && !"".equals(person.getDefaultServiceProvider())){

					new CreateConsultLogAsyncTask().execute();
					// Dials the provider phone stored on the member, not a number passed in the
					// intent.
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+person.getServiceProviderPhone()));   
					startActivity(intent);
				}else{
					// With no provider, the member is sent to the planner list, which gets the
					// member id as personId.
					Intent intent = new Intent(this, PlannerListActivity.class);
					intent.putExtra("personId", person.getMemberId());
					startActivity(intent);
				}
			}else {

				// Re-reads the member; login opens only when this second call also returns null,
				// and otherwise the same provider check as above applies.
				person = getPerson();
				if(person == null){
					Intent intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
				}else{
					if(person.getDefaultServiceProvider() != null && !"".equals(person.getDefaultServiceProvider())){

						new CreateConsultLogAsyncTask().execute();
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+person.getServiceProviderPhone()));   
						startActivity(intent);
					}else{
						Intent intent = new Intent(this, PlannerListActivity.class);
						intent.putExtra("personId", person.getMemberId());
						startActivity(intent);
					}
				}
			}
			break;
		}
	}

	/**
	 * Records a consultation for the member's provider; the returned string is ignored by
	 * onPostExecute.
	 */
	private class CreateConsultLogAsyncTask extends AsyncTask<Object, Object, String>{


		@Override
		protected void onPostExecute(String s) {

		}

		@Override
		protected String doInBackground(Object... params) {
			CreateConsultLogScheme scheme = new CreateConsultLogScheme();
			// Chau and countries are both sent empty here.
			scheme.setProductchau("");
			scheme.setProductCountries("");
			scheme.setProductId(productCode);
			scheme.setProductName(productTitle);
			// Reads the member again on the background thread; store id, name and phone come from
			// the member's default provider.
			TerminalMember member = getPerson();
			scheme.setStoresId(member.getDefaultServiceProvider());
			scheme.setStoresName(member.getServiceProviderName());
			scheme.setStoresPhone(member.getServiceProviderPhone());
			scheme.setUserId(member.getMemberId());
			// Latitude and longitude are both the fixed value 1.
			scheme.setUserLatitude(new BigDecimal("1"));
			scheme.setUserLongitude(new BigDecimal("1"));
			scheme.setUserPhone(member.getMemberAccount());

			ServiceElement serviceElement = new ServiceElement();
			serviceElement.setMethodName("createConsultLog");
			serviceElement.setNameSpace("http://appservice.example/product/api/android");
			serviceElement.setSchemeName("createConsultLogScheme");
			serviceElement.setServiceUrl("http://appservice.example:9990/product-api/ProductAPI/AndroidProductManager");

			KSoapUtils.submitData(serviceElement, scheme);
			// Returns "success" whatever the submit call did.
			return "success";
		}
	}
}
