package com.soltenix.app.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器的基类。adapterItems 就是构造时传入的列表本身，子类只需实现 getView。
 */
public abstract class ULBaseAdapter<T> extends BaseAdapter {

	protected Context context;
	protected LayoutInflater layoutInflater;
	protected List<T> adapterItems;

	public ULBaseAdapter(Context context, List<T> adapterItems) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		this.adapterItems = adapterItems;
	}

	public List<T> getAdapterItems() {
		return adapterItems;
	}

	public void addItem(T item) {
		adapterItems.add(item);
	}

	public void addItemAll(List<T> items) {
		adapterItems.addAll(items);
	}

	@Override
	public int getCount() {
		return adapterItems == null ? 0 : adapterItems.size();
	}

	@Override
	public T getItem(int position) {
		return adapterItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
