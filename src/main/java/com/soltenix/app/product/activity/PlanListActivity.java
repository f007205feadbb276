/*
 * Shows a paged list of product plans fetched from a remote query service, filtered by a planner
 * id taken from the launching intent and by an optional keyword typed into the search box. The
 * initial load, pull-to-refresh and the search action each run the first-page task, which resets
 * pageNum to 1 and replaces the adapter. Reaching the end of the list runs the load-more task,
 * which advances pageNum and appends to the existing adapter. Both tasks read the shared fields
 * search, plannerId and pageNum on a background thread, and both report the returned page size
 * back to the AutoListView.
 */
package com.soltenix.app.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenix.app.R;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.AutoListView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.product.adapter.PlanListAdapter;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.product.plan.entity.ProductPlan;
import com.soltenix.product.plan.scheme.QueryProductPlanScheme;

import java.util.List;

/**
 * 游记列表
 * 
 */
public class PlanListActivity extends ULBaseActivity implements AutoListView.OnRefreshListener,
        AutoListView.OnLoadListener, View.OnClickListener {

    /**
     * Static handle to the live instance; it is set in initData and cleared in onDestroy.
     */
    public static PlanListActivity mInstance = null;

    private AutoListView autoListView;

    private PlanListAdapter planListAdapter;

    private AutoCompleteTextView searchTerm;

    /**
     * Page counter shared by both tasks: the first-page task sets it to 1, and each load-more adds
     * one before its request.
     */
    private int pageNum;

    /**
     * Keyword sent with every request; it changes only when the search action fires, so refresh
     * and load-more keep the last searched keyword.
     */
    private String search = "";

    private String plannerId = "";

    private ImageView back;

    @Override
    public int getLayoutResId() {

        return R.layout.activity_plan_list;
    }

    @Override
    public void initView() {

        back = (ImageView) getViewById(R.id.back);
        back.setOnClickListener(this);

        // The planner filter comes from the extra named "search"; getStringExtra returns null when
        // that extra is absent, which replaces the empty default.
        plannerId = getIntent().getStringExtra("search");
        autoListView = (AutoListView) getViewById(R.id.plan_list);
        autoListView.setOnRefreshListener(this);
        autoListView.setOnLoadListener(this);
        autoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {

                // The adapter is null after an empty first-page result, so clicks do nothing until
                // a page has loaded.
                if (planListAdapter != null && planListAdapter.getCount() > 0) {
                    // Finishing the existing detail screen before opening a new one leaves at most
                    // one detail screen open.
                    if (PlanDetailActivity.mInstance != null) {
                        PlanDetailActivity.mInstance.finish();
                    }
                    // The click position is shifted down by one before indexing, so row 1 opens
                    // item 0.
                    ProductPlan productPlan = planListAdapter
                            .getAdapterItems().get(position - 1);
                    Intent intent = new Intent(PlanListActivity.this, PlanDetailActivity.class);
                    intent.putExtra("productPlanId", productPlan.getPlanCode());
                    startActivity(intent);
                }

            }
        });

        searchTerm = (AutoCompleteTextView) this.getViewById(R.id.search_term);
        searchTerm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Accepts either the send action or an Enter key event; the event is null-checked
                // because editor actions can arrive without one.
                if (actionId == EditorInfo.IME_ACTION_SEND || null != keyEvent && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    // 隐藏键盘
                    ((InputMethodManager) searchTerm.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            PlanListActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyword is stored before the task starts so that doInBackground reads
                    // the new value.
                    search = getEditTextStr(searchTerm);
                    new RequestPlanListAsyncTask().execute();

                    // Returning true consumes the action; any other action falls through
                    // unhandled.
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void initData() {
        mInstance = PlanListActivity.this;
        // Only the initial load shows a progress dialog; when offline, only a toast is shown and
        // no request is made.
        if (UleeAppUtil.isNetworkAvailable(this)) {
            showProgressDialog("加载中...");
            new RequestPlanListAsyncTask().execute();
        } else {
            Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance that already replaced mInstance from being
        // cleared.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    /**
     * First-page request, shared by the initial load, refresh and search.
     */
    private class RequestPlanListAsyncTask extends AsyncTask<Object, Object, List<ProductPlan>> {

        @Override
        protected void onPostExecute(List<ProductPlan> result) {

            // A non-empty page replaces the adapter wholesale. A null or empty page clears the
            // list and sets the adapter to null, which the click and load-more paths rely on.
            if (result != null && result.size() > 0) {

                planListAdapter = new PlanListAdapter(PlanListActivity.this, result);
                autoListView.setAdapter(planListAdapter);
                autoListView.onRefreshComplete();
                autoListView.setResultSize(result.size());
            } else {
                // 没有相关游记
                planListAdapter = null;
                autoListView.setAdapter(null);
                autoListView.onRefreshComplete();
                autoListView.setResultSize(0);
                showToast("没有相关的游秘");
            }
            // Runs on both branches, so the dialog from initData is closed whatever the result.
            dismissProgressDialog();
        }

        @Override
        protected List<ProductPlan> doInBackground(Object... params) {

            // Resetting to 1 makes the next load-more request page 2.
            pageNum = 1;
            ServiceElement serviceElement = new ServiceElement();
            serviceElement.setMethodName("findProductPlan");
            serviceElement.setNameSpace("http://www.service.example/product/plan/api/android");
            serviceElement.setSchemeName("queryProductPlanScheme");
            serviceElement.setServiceUrl("http://api.service.example:9990/product-plan-api/ProductPlanAPI/AndroidProductPlanQuery");
            QueryProductPlanScheme queryProductPlanScheme = new QueryProductPlanScheme();
            queryProductPlanScheme.setPageSize(10);
            queryProductPlanScheme.setPageNum(pageNum);
            queryProductPlanScheme.setPlannerId(plannerId);
            queryProductPlanScheme.setKeyWords(search);

            ProductQueryProcess queryProcess = new ProductQueryProcess();
            // Runs on the background thread; the list it returns, possibly null, goes to
            // onPostExecute.
            List<ProductPlan> productPlanList = queryProcess.findPlanList(serviceElement,
                    queryProductPlanScheme);
            return productPlanList;
        }

    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Load-more callback from the list; when offline, it only shows a toast.
     */
    public void onLoad() {

        if (UleeAppUtil.isNetworkAvailable(PlanListActivity.this)) {

            new RequestPlanLoadMoreAsyncTask().execute();
        } else {
            Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
        }

    }

    private class RequestPlanLoadMoreAsyncTask extends AsyncTask<Object, Object, List<ProductPlan>> {

        @Override
        protected void onPostExecute(List<ProductPlan> result) {

            if (result != null && result.size() > 0) {
                // Appends to the adapter built by the first-page task, then notifies it so the new
                // rows are drawn.
                planListAdapter.addItemAll(result);
                planListAdapter.notifyDataSetChanged();
                autoListView.onLoadComplete();
                autoListView.setResultSize(result.size());
            } else {
                // 没有相关游记
                autoListView.onLoadComplete();
                // An empty or null page reports a size of 0 and leaves the existing rows
                // unchanged.
                autoListView.setResultSize(0);
            }
        }

        @Override
        protected List<ProductPlan> doInBackground(Object... params) {

            // Incremented before the request: after the first page, the first load-more asks for
            // page 2 with size 10, and the next asks for page 3.
            pageNum += 1;
            ServiceElement serviceElement = new ServiceElement();
            serviceElement.setMethodName("findProductPlan");
            serviceElement.setNameSpace("http://www.service.example/product/plan/api/android");
            serviceElement.setSchemeName("queryProductPlanScheme");
            serviceElement.setServiceUrl("http://api.service.example:9990/product-plan-api/ProductPlanAPI/AndroidProductPlanQuery");
            QueryProductPlanScheme queryProductPlanScheme = new QueryProductPlanScheme();
            queryProductPlanScheme.setPageSize(10);
            queryProductPlanScheme.setPageNum(pageNum);
            queryProductPlanScheme.setPlannerId(plannerId);
            queryProductPlanScheme.setKeyWords(search);

            ProductQueryProcess queryProcess = new ProductQueryProcess();
            List<ProductPlan> productPlanList = queryProcess.findPlanList(serviceElement,
                    queryProductPlanScheme);
            return productPlanList;
        }

    }

    /**
     * Refresh re-runs the first-page task, resetting the page counter and keeping the current
     * keyword.
     */
    public void onRefresh() {

        if (UleeAppUtil.isNetworkAvailable(PlanListActivity.this)) {

            new RequestPlanListAsyncTask().execute();
        } else {
            Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
        }
    }

}
