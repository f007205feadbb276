/*
 * Shows a paged list of sale travel products fetched from the product query service, with a
 * keyword search box, a start-place label, pull-to-refresh and load-more. After initData sets the
 * start-place label, it starts the first-page task, and refresh and search start the same task: it
 * resets pageNum to 1 and replaces the adapter with a new one. Load-more runs the other task,
 * which advances pageNum and appends to that adapter, so it relies on a first page having loaded.
 * The pageNum and search fields are shared by both tasks and are read and written on their
 * background threads. An empty first page opens QuNaErActivity instead, and tapping a row opens
 * that product's detail by id.
 */
package com.soltenix.app.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenix.app.R;
import com.soltenix.app.UIHelper;
import com.soltenix.app.ULApplication;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.AutoListView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.product.adapter.SaleProductListAdapter;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.product.entity.SpTravelBase;
import com.soltenix.product.scheme.FindSpProductScheme;

import java.util.List;

/**
 * 售卖行程
 */

public class SaleProductListActivity extends ULBaseActivity implements AutoListView.OnRefreshListener,
        AutoListView.OnLoadListener,View.OnClickListener{
    /**
     * Number of the last page requested: set to 1 by the first-page task and increased by one
     * before each load-more request.
     */
    private int pageNum;
    private AutoListView saleProductList;
    private SaleProductListAdapter saleProductListAdapter;
    private ImageView back;
    private AutoCompleteTextView searchTerm;
    private LinearLayout startPlaceLayout;
    private TextView startPlace;
    /**
     * Keyword sent with every request; it changes only when a search is submitted, so later
     * load-more pages keep using the last submitted keyword.
     */
    private String search = "";
    @Override
    public int getLayoutResId() {
        return R.layout.activity_saleproductlist;
    }

    @Override
    public void initView() {
        startPlace = (TextView)getViewById(R.id.start_place);
        startPlaceLayout = getViewById(R.id.start_place_layout);
        startPlaceLayout.setOnClickListener(this);
        saleProductList = getViewById(R.id.saleproductlist);
        back = getViewById(R.id.back);
        searchTerm = getViewById(R.id.search_term);
        searchTerm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or a hardware Enter key; returning true
                // below consumes the event, and any other action falls through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) searchTerm.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the window token of the focused view before
                    // the request starts.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search = getEditTextStr(searchTerm);
                    // A search reloads from page 1 and shows no progress dialog, unlike the first
                    // load in initData.
                    new RequestSaleProductAsyncTask().execute();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        String startPlaceStr = getIntent().getStringExtra("StartPlace");

        ULApplication ulApplication = getULApplication();
        String locationCity = ulApplication.getLocationCity();
        // Label fallback order: a non-empty StartPlace extra, then a non-empty location city, then
        // the fixed default; with no extra and a city of "X", the label reads "X".
        if(startPlaceStr != null && !"".equals(startPlaceStr)){

            startPlace.setText(startPlaceStr);
        }else {
            if(locationCity != null && !"".equals(locationCity)){
                startPlace.setText(locationCity);
            }else {
                startPlace.setText("成都");
            }
        }
        saleProductList.setOnRefreshListener(this);
        saleProductList.setOnLoadListener(this);
        back.setOnClickListener(this);
        // Only this first load checks the network; refresh, load-more and search send their
        // requests without the check.
        if(UleeAppUtil.isNetworkAvailable(this)){
            // The dialog is dismissed in the first-page task's onPostExecute.
            showProgressDialog("加载中...");
            new RequestSaleProductAsyncTask().execute();
        }else{
            Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
        }
        saleProductList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is offset by one, so list position 1 maps to adapter item 0.
                if(saleProductListAdapter != null && saleProductListAdapter.getCount() >0){
                    SpTravelBase spTravelBase = saleProductListAdapter.getAdapterItems().get(position -1 );
                    UIHelper.showSaleProductDetail(SaleProductListActivity.this,spTravelBase.getId());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        new RequestSaleProductAsyncTask().execute();
    }

    @Override
    public void onLoad() {
        // Load-more fetches the page after pageNum and appends it.
        new RequestMoreSaleProductAsyncTask().execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.start_place_layout:
                // Opens the place picker with tag saleProduct; the chosen place comes back through
                // onActivityResult.
                Intent intent = new Intent(SaleProductListActivity.this,ProductExpandableListActivity.class);
                intent.putExtra("tag","saleProduct");
                SaleProductListActivity.this.startActivityForResult(intent,100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on the result code, not the request code; a result of 100 carries the
        // StartPlace extra.
        switch (resultCode) {
            case 100:
                Bundle bundle = data.getExtras();
                String startPlaceStr = bundle.getString("StartPlace");
                // Any place other than the default shows a "no products" toast, but the label is
                // still updated; no new request is made.
                if(!"成都".equals(startPlaceStr)){
                    showToast("暂无从"+startPlaceStr+"出发的产品");

                }
                startPlace.setText(startPlaceStr);
            default:
                break;
        }
    }
    // 请求更多售卖产品列表
    private class RequestMoreSaleProductAsyncTask extends AsyncTask<Object, Object, List<SpTravelBase>> {
        @Override
        protected void onPostExecute(List<SpTravelBase> spTravelBases) {
            if (spTravelBases != null && spTravelBases.size() > 0) {
                saleProductListAdapter.addItemAll(spTravelBases);
                saleProductListAdapter.notifyDataSetChanged();

                saleProductList.onLoadComplete();
                // The returned page's size is passed to the list, or 0 when the result is null or
                // empty.
                saleProductList.setResultSize(spTravelBases.size());
            } else {
                saleProductList.onLoadComplete();
                saleProductList.setResultSize(0);
            }
        }

        @Override
        protected List<SpTravelBase> doInBackground(Object... params) {
            // Incremented before the request, so the first load-more after page 1 asks for page 2;
            // an empty result still leaves pageNum advanced.
            pageNum++;
            // Describes the SOAP call: method, namespace, scheme name and endpoint are the same in
            // both tasks.
            ProductQueryProcess productQueryProcess = new ProductQueryProcess();
            ServiceElement serviceElement = new ServiceElement();
            serviceElement.setMethodName("findSpTravelBaselist");
            serviceElement.setNameSpace("http://appservice.example/product/api/android");
            serviceElement.setSchemeName("findSPProductScheme");
            serviceElement.setServiceUrl("http://appservice.example:9990/product-api/ProductAPI/AndroidProductQuery");
            FindSpProductScheme findSpProductScheme = new FindSpProductScheme();
            findSpProductScheme.setNemakey(search);
            findSpProductScheme.setPageNum(pageNum);
            // Page size 10, matching the first-page task.
            findSpProductScheme.setPageSize(10);
            List<SpTravelBase> spTravelBases = productQueryProcess.findSaleProductList(serviceElement, findSpProductScheme);
            return spTravelBases;
        }
    }

    /**
     * Loads page 1 for the initial load, refresh and search.
     */
    private class RequestSaleProductAsyncTask extends AsyncTask<Object, Object, List<SpTravelBase>> {

        @Override
        protected void onPostExecute(List<SpTravelBase> spTravelBases) {
            if (spTravelBases != null && spTravelBases.size() > 0) {
                dismissProgressDialog();
                // A new adapter replaces the old one, so search or refresh results replace the
                // list instead of appending to it.
                saleProductListAdapter = new SaleProductListAdapter(SaleProductListActivity.this, spTravelBases);
                saleProductList.setAdapter(saleProductListAdapter);

                saleProductList.onRefreshComplete();
                saleProductList.setResultSize(spTravelBases.size());
            } else {
                // A null or empty first page opens QuNaErActivity with product=saleproduct; the
                // list keeps whatever adapter it had.
                Intent intent = new Intent(SaleProductListActivity.this,QuNaErActivity.class);
                intent.putExtra("product","saleproduct");
                SaleProductListActivity.this.startActivity(intent);
                saleProductList.onRefreshComplete();
            }
            // Dismisses the dialog on both branches; on the success branch it has already been
            // dismissed above.
            dismissProgressDialog();
        }

        @Override
        protected List<SpTravelBase> doInBackground(Object... params) {
            // Reset here so a later load-more continues from page 2.
            pageNum = 1;
            ProductQueryProcess productQueryProcess = new ProductQueryProcess();
            ServiceElement serviceElement = new ServiceElement();
            serviceElement.setMethodName("findSpTravelBaselist");
            serviceElement.setNameSpace("http://appservice.example/product/api/android");
            serviceElement.setSchemeName("findSPProductScheme");
            serviceElement.setServiceUrl("http://appservice.example:9990/product-api/ProductAPI/AndroidProductQuery");
            FindSpProductScheme findSpProductScheme = new FindSpProductScheme();
            findSpProductScheme.setNemakey(search);
            findSpProductScheme.setPageNum(pageNum);
            findSpProductScheme.setPageSize(10);
            List<SpTravelBase> spTravelBases = productQueryProcess.findSaleProductList(serviceElement, findSpProductScheme);
            return spTravelBases;
        }
    }
}
