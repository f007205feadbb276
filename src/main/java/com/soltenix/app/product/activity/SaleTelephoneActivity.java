/*
 * Shows a product title and a call button for a sale product, with the title, phone number and
 * store details taken from the launching intent. When the button is tapped and a member is logged
 * in, it starts a background task that records a consultation on the product manager service and
 * then dials the intent's phone number directly. With no member logged in, it opens the login
 * screen instead.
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
import com.soltenix.app.utils.KSoapUtils;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.product.scheme.CreateConsultLogScheme;

import java.math.BigDecimal;

public class SaleTelephoneActivity extends ULBaseActivity implements View.OnClickListener {
    private ImageView backImageView;
    private Button telphoneButton;
    private TextView titleTextView;
    private TextView telphoneContextTextView;
    private String productTitle;
    private String telephone;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_sale_telphone;
    }

    @Override
    public void initView() {
        // Requires the launching intent to carry extras; title and telephone are read once here
        // and reused by the click handler and the log task.
        Bundle bundle = getIntent().getExtras();
        productTitle = bundle.getString("title");
        telephone = bundle.getString("telephone");
        backImageView = (ImageView) findViewById(R.id.back);
        backImageView.setOnClickListener(this);

        telphoneButton = getViewById(R.id.telphone_button);
        telphoneButton.setOnClickListener(this);

        titleTextView = getViewById(R.id.title);
        telphoneContextTextView = getViewById(R.id.telphone_context);

    }

    @Override
    public void initData() {
        // The header shows the fixed call string resource, and the body shows the product title.
        titleTextView.setText(R.string.telephone_call);
        telphoneContextTextView.setText(productTitle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.telphone_button:
                // getPerson returning null is treated as not logged in.
                TerminalMember person = getPerson();
                if (person != null) {

                    // The log task runs alongside the call and its outcome is not checked before
                    // dialing.
                    new CreateConsultLogAsyncTask().execute();
                    // ACTION_CALL places the call without a dial screen and needs the CALL_PHONE
                    // permission.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telephone));
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Records a consultation; onPostExecute does nothing and doInBackground returns null.
     */
    private class CreateConsultLogAsyncTask extends AsyncTask<Object, Object, String> {


        @Override
        protected void onPostExecute(String s) {

        }

        @Override
        protected String doInBackground(Object... params) {
            CreateConsultLogScheme scheme = new CreateConsultLogScheme();
            // The product title is sent as the chau field, and countries is sent empty.
            scheme.setProductchau(productTitle);
            scheme.setProductCountries("");
            // Product id and store details are read again from the intent extras on the background
            // thread.
            scheme.setProductId(getIntent().getStringExtra("productCode"));
            scheme.setProductName(getIntent().getStringExtra("title"));
            scheme.setStoresId(getIntent().getStringExtra("storeId"));
            scheme.setStoresName(getIntent().getStringExtra("storeName"));
            scheme.setStoresPhone(telephone);
            // Calls getPerson again, so it relies on the member still being logged in when the
            // task runs.
            scheme.setUserId(getPerson().getMemberId());
            // Latitude and longitude are both the fixed value 1, not read from any location
            // source.
            scheme.setUserLatitude(new BigDecimal("1"));
            scheme.setUserLongitude(new BigDecimal("1"));
            scheme.setUserPhone(getPerson().getMemberAccount());

            ServiceElement serviceElement = new ServiceElement();
            serviceElement.setMethodName("createConsultLog");
            serviceElement.setNameSpace("http://appservice.example/product/api/android");
            serviceElement.setSchemeName("createConsultLogScheme");
            serviceElement.setServiceUrl("http://appservice.example:9990/product-api/ProductAPI/AndroidProductManager");

            // The submit result is discarded.
            KSoapUtils.submitData(serviceElement, scheme);
            return null;
        }
    }
}
