// Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView (the library is not available here):
// a ListView whose rows show their menu buttons beside the item after a left fling.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener menuItemClickListener;
	private MenuAdapter menuAdapter;
	/** the row whose menu is shown, -1 for none */
	private int openPosition = -1;
	private final GestureDetector flingDetector;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				if (e1 == null || menuCreator == null || Math.abs(vx) <= Math.abs(vy)) {
					return false;
				}
				// A leftward fling opens the menu of the row where the touch began, and any other
				// horizontal fling closes it. The library instead follows the drag and slides the
				// row aside as the finger moves.
				openMenu(vx < 0 ? pointToPosition((int) e1.getX(), (int) e1.getY()) : -1);
				return true;
			}
		});
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
		openMenu(-1);
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.menuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		menuAdapter = adapter == null ? null : new MenuAdapter(adapter);
		openPosition = -1;
		super.setAdapter(menuAdapter);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (flingDetector.onTouchEvent(ev)) {
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/** Clicks menu item index of the row at position, as a tap on its button would. */
	public void performMenuItemClick(int position, int index) {
		if (menuCreator == null || menuItemClickListener == null) {
			return;
		}
		SwipeMenu menu = new SwipeMenu();
		menuCreator.create(menu);
		openMenu(-1);
		menuItemClickListener.onMenuItemClick(position, menu, index);
	}

	private void openMenu(int position) {
		openPosition = position;
		if (menuAdapter != null) {
			menuAdapter.notifyDataSetChanged();
		}
	}

	/** Lays each item view and, for the open row, its menu buttons side by side. */
	private class MenuAdapter extends BaseAdapter {

		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LinearLayout row = (LinearLayout) convertView;
			View item = adapter.getView(position, row == null ? null : row.getChildAt(0), parent);
			if (row == null) {
				row = new LinearLayout(getContext());
				row.setOrientation(LinearLayout.HORIZONTAL);
			}
			row.removeAllViews();
			// The open row's buttons take their set widths and the item shrinks to the space left.
			// The library keeps the item at full width and slides it left to uncover the menu.
			row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			if (position == openPosition && menuCreator != null) {
				final SwipeMenu menu = new SwipeMenu();
				menuCreator.create(menu);
				for (int i = 0; i < menu.getMenuItems().size(); i++) {
					SwipeMenuItem menuItem = menu.getMenuItems().get(i);
					ImageView button = new ImageView(getContext());
					button.setScaleType(ImageView.ScaleType.CENTER);
					button.setBackground(menuItem.getBackground());
					if (menuItem.getIcon() != 0) {
						button.setImageResource(menuItem.getIcon());
					}
					final int index = i;
					button.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							openMenu(-1);
							if (menuItemClickListener != null) {
								menuItemClickListener.onMenuItemClick(position, menu, index);
							}
						}
					});
					row.addView(button, new LinearLayout.LayoutParams(menuItem.getWidth(), LayoutParams.MATCH_PARENT));
				}
			}
			return row;
		}
	}
}
