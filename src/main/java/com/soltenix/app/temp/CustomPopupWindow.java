/*
 * Builds a popup window from a layout resource and measures the inflated view with no size limits,
 * so its natural size is known before showing. The window is sized from the screen width and the
 * values DensityUtil.dip2px returns. It takes focus, closes on outside touches and has a
 * transparent background. getView exposes the inflated view so callers can find and fill its
 * children.
 */
package com.soltenix.app.temp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.soltenix.app.utils.DensityUtil;

public class CustomPopupWindow extends PopupWindow {
	private View mView;
	
	public CustomPopupWindow(Context context,int layoutId) {
         LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         mView = mLayoutInflater.inflate(layoutId, null);
         // Measuring before display makes getMeasuredWidth and getMeasuredHeight usable even
         // though the window has not yet been laid out.
         caculateView(mView);
         setContentView(mView);
         float scrrenWidth = context.getResources().getDisplayMetrics().widthPixels;
         int width = DensityUtil.dip2px(context, 180);
         int height = DensityUtil.dip2px(context, 140);
         // The width is the screen width minus the converted 180. For example, a 1080px screen and
         // a 540px dip2px result leave a 540px-wide popup.
         setWidth((int)(scrrenWidth-width));
         setHeight(height);
         setOutsideTouchable(true);
         setFocusable(true);
         // A background drawable is set because on older Android versions a PopupWindow only
         // dismisses on outside touches when it has one.
         ColorDrawable mDrawable = new ColorDrawable(Color.TRANSPARENT);
         setBackgroundDrawable(mDrawable);
    }
	public View getView() {
		return mView;
	}
	
	 private void caculateView(View view){
	        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	        view.measure(widthMeasureSpec, heightMeasureSpec);
	    }
	 
}
