/*
 * Shows a paged list of tour products filtered by a search term, with the departure city shown in
 * a header. initData picks the city, wires the list's refresh and load-more callbacks and, when
 * the network is up, starts RequestProductAsyncTask, which resets pageNum to 1 and replaces the
 * adapter. RequestMoreProductAsyncTask increments pageNum and appends to that same adapter. Both
 * tasks share the search and pageNum fields, so a keyboard search starts paging over. An empty
 * first page hands the search term to QuNaErActivity instead of showing an empty list, and tapping
 * the city header opens a picker whose returned city is written back into the header.
 */
package com.soltenix.app.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.soltenix.app.R;
import com.soltenix.app.UIHelper;
import com.soltenix.app.ULApplication;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.AutoListView;
import com.soltenix.app.custom.AutoListView.OnLoadListener;
import com.soltenix.app.custom.AutoListView.OnRefreshListener;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.product.adapter.ProductAdapter;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.product.entity.ProductDetailView;
import com.soltenix.product.scheme.FindProductScheme;

import java.util.List;

public class ProductListActivity extends ULBaseActivity implements
		OnRefreshListener, OnLoadListener, OnClickListener {

	private LinearLayout startPlaceLayout;
	private TextView startPlace;
	private AutoListView allProductList;
	private ProductAdapter productListAdapter;
	private ImageView back;
	private AutoCompleteTextView searchTerm;
	/**
	 * Starts empty and is replaced only when a search is submitted from the keyboard; both tasks
	 * send it as the scheme's country field.
	 */
	private String search = "";
	/**
	 * Page of the most recent request: set to 1 by every fresh load and incremented by each
	 * load-more, both on the worker thread.
	 */
	private int pageNum;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_allproductlist;
	}

	@Override
	public void initView() {
		startPlaceLayout = (LinearLayout) getViewById(R.id.start_place_layout);
		startPlaceLayout.setOnClickListener(this);
		startPlace = (TextView) getViewById(R.id.start_place);
		allProductList = (AutoListView) getViewById(R.id.allproductlist);
		back = (ImageView) getViewById(R.id.back);
		back.setOnClickListener(this);
		searchTerm = (AutoCompleteTextView) getViewById(R.id.search_term);
		searchTerm.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView view, int actionId,
					KeyEvent event) {

				// Accepts either the soft keyboard's search action or a hardware Enter key; event
				// can be null when the action comes from the soft keyboard, hence the null check
				// before reading its key code.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

					// 隐藏键盘
					InputMethodManager imm = (InputMethodManager) searchTerm
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);

					// Uses the window token of whichever view currently has focus, then copies the
					// field's text into search before a fresh first-page query starts.
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

					search = getEditTextStr(searchTerm);

					new RequestProductAsyncTask().execute();
					// Returning true consumes the action; any other action returns false so the
					// editor handles it normally.
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void initData() {
		String city = getIntent().getStringExtra("StartPlace");

		ULApplication app = this.getULApplication();

		String cityNm = app.getLocationCity();

		// City precedence is the StartPlace extra, then the application's located city, then a
		// fixed default; null and empty both count as missing.
		if (city != null && !"".equals(city)) {
			startPlace.setText(city);
		} else if (cityNm != null && !"".equals(cityNm)) {
			startPlace.setText(cityNm);
		} else {
			startPlace.setText("成都");
		}

		back.setOnClickListener(this);
		allProductList.setOnRefreshListener(this);
		allProductList.setOnLoadListener(this);

		// Only this first load checks connectivity and shows the progress dialog; refresh,
		// load-more and keyboard searches start their tasks without either.
		if (UleeAppUtil.isNetworkAvailable(this)) {
			showProgressDialog("加载中...");
			new RequestProductAsyncTask().execute();
		} else {
			Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
		}

		allProductList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// 列表头部占用第一个位置，所以position减1
				if (productListAdapter != null
						&& productListAdapter.getCount() > 0) {
					// The header row takes index 0, so for example a tap at position 3 reads
					// adapter item 2, whose sysNo is what the detail screen receives.
					ProductDetailView info = productListAdapter
							.getAdapterItems()
							.get(position - 1);
					UIHelper.showProductDetail(ProductListActivity.this,
							info.getSysNo());
				}

			}
		});
	}

	/**
	 * Loads page 1 for the current search and replaces the whole adapter; used for the first load,
	 * pull-to-refresh and keyboard searches.
	 */
	private class RequestProductAsyncTask extends
			AsyncTask<Object, Object, List<ProductDetailView>> {

		@Override
		protected List<ProductDetailView> doInBackground(Object... arg0) {
			// Resetting here discards the load-more position, so the next load-more asks for page
			// 2.
			pageNum = 1;
			ProductQueryProcess qu = new ProductQueryProcess();
			ServiceElement service = new ServiceElement();
			service.setMethodName("findProduct");
			service.setNameSpace("http://www.tour.example/product/api/android");
			service.setSchemeName("findProductScheme");
			service.setServiceUrl("http://www.tourhub.example:9990/tour-product-api/TourProductAPI/TourAndroidProductQuery");

			FindProductScheme scheme = new FindProductScheme();
			scheme.setCountry(search);
			scheme.setPageNum(pageNum);
			scheme.setPageSize(10);

			List<ProductDetailView> list = qu
					.findProductList(service, scheme);
			return list;
		}

		@Override
		protected void onPostExecute(List<ProductDetailView> result) {
			// A non-empty page builds a new adapter instead of clearing the old one, so pages
			// appended earlier are dropped.
			if (result != null && result.size() > 0) {
				productListAdapter = new ProductAdapter(
						ProductListActivity.this, result);
				allProductList.setAdapter(productListAdapter);

				allProductList.onRefreshComplete();
				allProductList.setResultSize(result.size());
			} else { // 跳转到去哪儿网得到目的地旅游产品
				// With no results the search term goes to QuNaErActivity as the destination,
				// StartPlace is the fixed default city rather than the header's city, and the
				// product extra selects that screen's destination listing.
				Intent qunaer = new Intent(ProductListActivity.this,
						QuNaErActivity.class);

				qunaer.putExtra("product", "product");
				qunaer.putExtra("StartPlace", "成都");
				qunaer.putExtra("EndPlace", search);
				startActivity(qunaer);
				allProductList.onRefreshComplete();
			}
			// Runs after either branch, so the dialog from the first load closes whether or not
			// products came back.
			dismissProgressDialog();
		}
	}

	/**
	 * Fetches the next page for the same search and appends it; it relies on productListAdapter
	 * having been created by an earlier non-empty first load.
	 */
	private class RequestMoreProductAsyncTask extends
			AsyncTask<Object, Object, List<ProductDetailView>> {

		@Override
		protected List<ProductDetailView> doInBackground(Object... arg0) {
			pageNum++;
			ProductQueryProcess qu = new ProductQueryProcess();
			ServiceElement service = new ServiceElement();
			service.setMethodName("findProduct");
			service.setNameSpace("http://www.tour.example/product/api/android");
			service.setSchemeName("findProductScheme");
			service.setServiceUrl("http://www.tourhub.example:9990/tour-product-api/TourProductAPI/TourAndroidProductQuery");

			FindProductScheme scheme = new FindProductScheme();
			scheme.setCountry(search);
			scheme.setPageNum(pageNum);
			scheme.setPageSize(10);

			List<ProductDetailView> list = qu
					.findProductList(service, scheme);
			return list;
		}

		@Override
		protected void onPostExecute(List<ProductDetailView> result) {
			// setResultSize gets the page's item count, or 0 when nothing came back, and
			// onLoadComplete is called in both cases so the list leaves its loading state.
			if (result != null && result.size() > 0) {
				productListAdapter.addItemAll(result);
				productListAdapter.notifyDataSetChanged();
				allProductList.onLoadComplete();
				allProductList.setResultSize(result.size());
			} else {
				allProductList.onLoadComplete();
				allProductList.setResultSize(0);
			}
		}
	}

	@Override
	public void onRefresh() {
		new RequestProductAsyncTask().execute();
	}

	@Override
	public void onLoad() {
		new RequestMoreProductAsyncTask().execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.start_place_layout:
			Intent i = new Intent(this, ProductExpandableListActivity.class);
			i.putExtra("tag", "product");
			// Request code 100 marks the city picker.
			startActivityForResult(i, 100);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Matches on result code 100, which the picker must set along with a StartPlace extra; any
		// other result code, including a cancel, leaves the header unchanged.
		switch (resultCode) {
		case 100:
			String place = data.getExtras().getString("StartPlace");
			// Any city other than the fixed default gets a toast saying no products depart from
			// it, yet the header still shows the chosen city.
			if (!"成都".equals(place)) {
				showToast("暂无从" + place + "出发的产品");
			}
			startPlace.setText(place);
			break;
		}

	}
}
