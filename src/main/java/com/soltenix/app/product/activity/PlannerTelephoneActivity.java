/*
 * Shows the signed-in member's default service provider and lets the user phone them. initData
 * reads the member through getPerson, loads the avatar from the member record, starts the detail
 * query and wires the call and back buttons. The detail task asks the planner service for the
 * member's default provider id, then fills in the name, city, expertise, rating, sex and age from
 * the JSON reply. Pressing call starts a task that submits a consult log, then starts the phone
 * call at once without waiting for that task.
 */
package com.soltenix.app.product.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.app.utils.KSoapUtils;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.product.scheme.CreateConsultLogScheme;
import com.soltenix.travelplanner.entity.Planner;
import com.soltenix.travelplanner.scheme.PlannerInfo;
import com.soltenix.travelplanner.scheme.TravelPlannerDetailResultScheme;

import java.math.BigDecimal;

public class PlannerTelephoneActivity extends ULBaseActivity {
    /**
     * Shows the sex label and the age together in one text.
     */
    private TextView serviceProviderSex;

    private RoundedImageView header;// 头像

    private TextView serviceProviderNickname;// 服务人姓名

    private TextView serviceProviderCity;// 服务人所在地

    private TextView serviceProviderSkill;// 服务人专长

    private RatingBar serviceProviderRatingbar; // 服务人星级

    private Button call;// 电话

    private ImageView back;// 返回

    private TextView title;// 标题

    @Override
    public int getLayoutResId() {
        return R.layout.activity_planner_telphone;
    }

    @Override
    public void initView() {
        back = (ImageView) getViewById(R.id.back);
        header = (RoundedImageView) getViewById(R.id.service_prvider_header);
        serviceProviderNickname = (TextView) getViewById(R.id.service_provider_nickname);
        serviceProviderCity = (TextView) getViewById(R.id.service_provider_city);
        serviceProviderSkill = (TextView) getViewById(R.id.service_provider_expertise);
        serviceProviderRatingbar = (RatingBar) getViewById(R.id.service_provider_ratingbar);
        serviceProviderSex = (TextView) getViewById(R.id.service_provider_sex);
        call = (Button) getViewById(R.id.call);
        title = (TextView) getViewById(R.id.title);
        
    }

    @Override
    public void initData() {

        // 获取个人信息
        final TerminalMember member = getPerson();
        title.setText("拨打电话");
        BitmapUtils bitmapUtils = new BitmapUtils(this);
        // The avatar URL comes from the stored member record, not from the planner detail reply.
        bitmapUtils.display(header, member.getServiceProviderHead());
        // 电话
        call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The log task runs in parallel; the call starts whether or not the log succeeds.
                new CreateConsultLogAsyncTask().execute();
                // ACTION_CALL places the call directly instead of opening the dialer, which on
                // Android needs the CALL_PHONE permission.
                Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + member.getServiceProviderPhone()));
                startActivity(phoneIntent);
            }
        });

        new ServiceProviderDetailAsyncTask().execute();

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 查询服务人详情
     */
    private class ServiceProviderDetailAsyncTask extends AsyncTask<Object, Object, String> {

        @Override
        protected void onPostExecute(String result) {
            // A null reply is reported as a timeout. Otherwise the reply is parsed, and only the
            // code "000" counts as success; any other code shows a failure toast.
            if (result != null) {
                TravelPlannerDetailResultScheme returnScheme = JSON.parseObject(result,
                        TravelPlannerDetailResultScheme.class);
                if ("000".equals(returnScheme.getCode())) {
                    Planner planner = returnScheme.getElement();
                    // A null element leaves the views at their layout defaults, with no toast.
                    if (planner != null) {
                        serviceProviderSkill.setText(planner.getPlannerExpertise());
                        serviceProviderCity.setText(planner.getPlannerCanton());
                        serviceProviderRatingbar.setRating(planner.getTotalGrade());
                        serviceProviderNickname.setText(planner.getPlannerName());
                        // The extended property is itself a JSON string, parsed a second time to
                        // get sex and age.
                        String info = planner.getExtendProperty();
                        // 性别年龄
                        PlannerInfo plannerInfo = JSON.parseObject(info, PlannerInfo.class);

                        // Only "M" or "F" sets the text; for example, sex "F" and age 30 give the
                        // female label, two spaces, then 30. Any other value leaves the view
                        // unchanged.
                        if (plannerInfo != null && "M".equals(plannerInfo.getSex())) {
                            serviceProviderSex.setText("男   " + plannerInfo.getAge());
                        }
                        if (plannerInfo != null && "F".equals(plannerInfo.getSex())) {
                            serviceProviderSex.setText("女  " + plannerInfo.getAge());
                        }
                    }
                } else {
                    showToast("请求失败");
                }
            } else {
                showToast("网络连接超时，请稍后重试");
            }

        }

        @Override
        protected String doInBackground(Object... params) {
            PersonProcess personProcess = new PersonProcess();
            ServiceElement serviceElement = new ServiceElement();
            serviceElement.setMethodName("findTravelPlannerDetail");
            serviceElement.setNameSpace("http://www.service.example/travelplanner/api/android");
            serviceElement.setSchemeName("travelPlannerId");
            serviceElement.setServiceUrl("http://api.service.example:9990/travelplanner-api/TravelPlannerAPI/AndroidTravelPlannerQuery");
            TerminalMember member = getPerson();
            // 服务人id
            String plannerId = member.getDefaultServiceProvider();
            // Returns the raw JSON reply, or null, which onPostExecute reports as a timeout.
            String resultStr = personProcess.serviceProviderDetail(serviceElement, plannerId);
            return resultStr;
        }
    }

    /**
     * 创建咨询记录
     */
    private class CreateConsultLogAsyncTask extends AsyncTask<Object, Object, String> {

        /**
         * Nothing is done with the result; the log is submitted blindly.
         */
        @Override
        protected void onPostExecute(String result) {

        }

        @Override
        protected String doInBackground(Object... params) {

            // 填充数据
            CreateConsultLogScheme scheme = new CreateConsultLogScheme();
            // The product fields are sent as empty strings, so the log carries only provider and
            // member data.
            scheme.setProductchau("");
            scheme.setProductCountries("");
            scheme.setProductId("");
            scheme.setProductName("");
            TerminalMember member = getPerson();
            // 服务人id
            scheme.setStoresId(member.getDefaultServiceProvider());
            // 服务人名称
            scheme.setStoresName(member.getServiceProviderName());
            // 服务人号码
            scheme.setStoresPhone(member.getServiceProviderPhone());
            scheme.setUserId(member.getMemberId());
            // Latitude and longitude are both sent as the constant 1.
            scheme.setUserLatitude(new BigDecimal("1"));
            scheme.setUserLongitude(new BigDecimal("1"));
            // 游客手机
            scheme.setUserPhone(member.getMemberAccount());

            ServiceElement serviceElement = new ServiceElement();
            // 创建咨询记录
            serviceElement.setMethodName("createConsultLog");
            serviceElement.setNameSpace("http://www.service.example/product/api/android");
            serviceElement.setSchemeName("createConsultLogScheme");
            serviceElement.setServiceUrl("http://api.service.example:9990/product-api/ProductAPI/AndroidProductManager");

            // The return value of submitData is ignored, and the task always returns "success".
            KSoapUtils.submitData(serviceElement, scheme);

            return "success";
        }

    }

}
