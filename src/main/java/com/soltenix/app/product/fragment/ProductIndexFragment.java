/*
 * Product home page with a banner strip and a short list of recommended products. initData first
 * renders JSON that the welcome screen cached to files. If the network is available, it then
 * starts two AsyncTasks whose results go through the same showBanner and showProduct, so cached
 * and fresh replies are parsed the same way and fresh data replaces the cached views. Both show
 * methods accept only replies with code "000" and a non-null element list, and otherwise leave the
 * current views as they are. productListAdapter is shared by showProduct and the item click
 * listener.
 */
package com.soltenix.app.product.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONReader;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.UIHelper;
import com.soltenix.app.core.fragment.ULBaseFragment;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.product.activity.ProductListActivity;
import com.soltenix.app.product.activity.SaleProductListActivity;
import com.soltenix.app.product.activity.WebViewActivity;
import com.soltenix.app.product.adapter.ProductListAdapter;
import com.soltenix.app.product.mode.ProductQueryProcess;
import com.soltenix.app.utils.KSoapUtils;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.cms.entity.BannerMaster;
import com.soltenix.cms.scheme.FindBannerResultScheme;
import com.soltenix.cms.scheme.FindBannerScheme;
import com.soltenix.product.entity.ProductDetailView;
import com.soltenix.product.scheme.FindProductScheme;
import com.soltenix.product.scheme.ProductReturnScheme;

import java.io.File;
import java.io.FileReader;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * [产品首页] 横幅和推荐产品，先显示欢迎页缓存的数据，有网络时再从后台刷新
 */
public class ProductIndexFragment extends ULBaseFragment implements View.OnClickListener {
	private static Logger logger = LogManager.getLogger(ProductIndexFragment.class);
	private LinearLayout bannerLayout;
	private ListView productList;
	private TextView allProduct;
	private TextView saleProduct;
	/**
	 * Null until a product reply has been shown, which is why the click listener checks it before
	 * indexing.
	 */
	private ProductListAdapter productListAdapter;

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_product_index;
	}

	@Override
	public void buildView(View view) {
		bannerLayout = (LinearLayout) view.findViewById(R.id.banner_layout);
		productList = (ListView) view.findViewById(R.id.product_index_list);
		allProduct = (TextView) view.findViewById(R.id.all_product);
		allProduct.setOnClickListener(this);
		saleProduct = (TextView) view.findViewById(R.id.sale_product);
		saleProduct.setOnClickListener(this);
		productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicks that arrive before any product data is shown are ignored.
				if (productListAdapter != null && productListAdapter.getCount() > 0) {
					ProductDetailView info = productListAdapter.getAdapterItems().get(position);
					UIHelper.showProductDetail(getActivity(), info.getSysNo());
				}
			}
		});
	}

	@Override
	public void initData() {
		// 欢迎页缓存的数据
		showBanner(readCache("BannerData.txt"));
		showProduct(readCache("ProductData.txt"));
		if (UleeAppUtil.isNetworkAvailable(getActivity())) {
			new FindBannerAsyncTask().execute();
			new RequestProductAsyncTask().execute();
		}
	}

	/**
	 * 读取欢迎页用JSONWriter写入的回复字符串，没有缓存时返回null
	 */
	private String readCache(String fileName) {
		try {
			String path = getULApplication().getFile(fileName);
			if (new File(path).exists()) {
				JSONReader reader = new JSONReader(new FileReader(path));
				// The file holds one JSON value. readObject parses it, and toString turns it back
				// into text so it goes through the same parseObject path as a network reply.
				String json = reader.readObject().toString();
				reader.close();
				return json;
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return null;
	}

	private void showBanner(String result) {
		// getActivity() returns null once the fragment is detached, which can happen before a task
		// finishes. This check stops inflation and BitmapUtils from running without an activity.
		if (result == null || getActivity() == null) {
			return;
		}
		FindBannerResultScheme scheme = JSON.parseObject(result, FindBannerResultScheme.class);
		if (scheme == null || !"000".equals(scheme.getCode()) || scheme.getElement() == null) {
			return;
		}
		// Old banners are removed first, so a network refresh replaces the cached ones instead of
		// adding to them.
		bannerLayout.removeAllViews();
		BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
		// banner is final, so each click listener opens its own banner's URL and name.
		for (final BannerMaster banner : scheme.getElement()) {
			ImageView image = (ImageView) getActivity().getLayoutInflater().inflate(R.layout.item_product_index_banner,
					bannerLayout, false);
			bitmapUtils.display(image, banner.getBannerImage());
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), WebViewActivity.class);
					intent.putExtra("bannerUrl", banner.getBannerUrl());
					intent.putExtra("bannerTitle", banner.getBannerName());
					startActivity(intent);
				}
			});
			bannerLayout.addView(image);
		}
	}

	private void showProduct(String result) {
		if (result == null || getActivity() == null) {
			return;
		}
		ProductReturnScheme scheme = JSON.parseObject(result, ProductReturnScheme.class);
		if (scheme != null && "000".equals(scheme.getCode()) && scheme.getElement() != null) {
			// A new adapter replaces the previous one, so fresh items drop the cached ones instead
			// of being appended.
			productListAdapter = new ProductListAdapter(getActivity(), scheme.getElement());
			productList.setAdapter(productListAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_product:
			startActivity(new Intent(getActivity(), ProductListActivity.class));
			break;
		case R.id.sale_product:
			startActivity(new Intent(getActivity(), SaleProductListActivity.class));
			break;
		}
	}

	private class RequestProductAsyncTask extends AsyncTask<Object, Object, String> {
		@Override
		protected String doInBackground(Object... arg0) {
			ServiceElement serviceElement = new ServiceElement();
			// The descriptor names the remote method, namespace, parameter name and endpoint that
			// KSoapUtils.requestData calls.
			serviceElement.setMethodName("findProduct");
			serviceElement.setNameSpace("http://www.appvendor.example/product/api/android");
			serviceElement.setSchemeName("findProductScheme");
			serviceElement
					.setServiceUrl("http://www.apphub.example:9990/ulee-product-api/ULProductAPI/ULAndroidProductQuery");

			FindProductScheme scheme = new FindProductScheme();
			scheme.setCountry("");
			// Only the first page of five products is requested, and this fragment does no further
			// paging.
			scheme.setPageNum(1);
			scheme.setPageSize(5);
			return KSoapUtils.requestData(serviceElement, scheme);
		}

		@Override
		protected void onPostExecute(String result) {
			// onPostExecute runs on the main thread, so showProduct may touch views here. A null
			// result from a failed request is ignored there.
			showProduct(result);
		}
	}

	private class FindBannerAsyncTask extends AsyncTask<Object, Object, String> {
		@Override
		protected String doInBackground(Object... params) {
			ServiceElement serviceElement = new ServiceElement();
			serviceElement.setMethodName("findBanner");
			serviceElement.setNameSpace("http://www.appvendor.example/cms/api/android");
			serviceElement.setSchemeName("findBannerScheme");
			serviceElement
					.setServiceUrl("http://www.apphub.example:9990/ulee-cms-api/ULCMSAPI/ULAndroidCMSQuery");

			FindBannerScheme scheme = new FindBannerScheme();
			// Asks for the first page of three banners with status "1"; showBanner renders the
			// reply.
			scheme.setPageNum(1);
			scheme.setPageSize(3);
			scheme.setStatus("1");
			ProductQueryProcess pqp = new ProductQueryProcess();
			return pqp.findBanner(serviceElement, scheme);
		}

		@Override
		protected void onPostExecute(String result) {
			showBanner(result);
		}
	}
}
