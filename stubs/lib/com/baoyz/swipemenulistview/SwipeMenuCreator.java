// Stand-in for SwipeMenuListView's com.baoyz.swipemenulistview.SwipeMenuCreator (the library is
// not available here): fills the menu of a row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
