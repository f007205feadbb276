/*
 * Lets the user pick a city from provinces grouped in an expandable list and returns it to the
 * caller. initData loads the provinces through XmlUtil, falling back to an empty list, and the
 * inner adapter reads that shared citys field for every count and row. A child click picks the
 * extra key from the caller's "tag" extra and finishes with result code 100.
 */
package com.soltenix.app.product.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenix.app.R;
import com.soltenix.app.XmlUtil;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.product.view.Cities;

import java.util.ArrayList;
import java.util.List;

/**
 * 出发地/城市选择，省份下展开城市。选中后以resultCode 100返回，tag为"city"时键为"city"，否则为"StartPlace"
 */
public class ProductExpandableListActivity extends ULBaseActivity {

	private ExpandableListView cityList;
	private ImageView back;
	/**
	 * Set once in initData and never null after that, so the adapter indexes it directly.
	 * getChildrenCount expects every element's city list to be non-null.
	 */
	private List<Cities> citys;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_product_expandable;
	}

	@Override
	public void initView() {
		cityList = getViewById(R.id.city_expandable_list);
		back = getViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initData() {
		citys = XmlUtil.Dom4jXML(this);
		if (citys == null) {
			// An empty list shows no groups instead of failing in getGroupCount.
			citys = new ArrayList<Cities>();
		}
		cityList.setAdapter(new CityAdapter());
		cityList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				String city = citys.get(groupPosition).getListCity().get(childPosition);
				Intent intent = new Intent();
				// Callers that pass tag "city" read the result under "city". Any other tag, or no
				// tag, puts it under "StartPlace".
				if ("city".equals(getIntent().getStringExtra("tag"))) {
					intent.putExtra("city", city);
				} else {
					intent.putExtra("StartPlace", city);
				}
				setResult(100, intent);
				finish();
				// Returning true marks the click as handled.
				return true;
			}
		});
	}

	private class CityAdapter extends BaseExpandableListAdapter {

		@Override
		public int getGroupCount() {
			return citys.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return citys.get(groupPosition).getListCity().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return citys.get(groupPosition).getProvince();
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return citys.get(groupPosition).getListCity().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Ids are plain positions. Reporting them as stable fits because citys is not changed
			// after initData.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Child ids repeat across groups; the first city of every province has id 0.
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// The framework's simple list layouts have a TextView as their root, which is why
				// the cast below works.
				convertView = getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
			}
			((TextView) convertView).setText((String) getGroup(groupPosition));
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
			}
			((TextView) convertView).setText((String) getChild(groupPosition, childPosition));
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
}
