package com.soltenix.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.soltenix.app.activity.GuideActivity;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.person.activity.ChangePasswordActivity;
import com.soltenix.app.product.activity.ProductDetailActivity;
import com.soltenix.app.product.activity.SaleProductDetailActivity;

/**
 * 界面跳转
 */
public class UIHelper {

	/**
	 * 进入首页，关闭当前界面（欢迎页）
	 */
	public static void showHome(Activity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}

	/**
	 * 新版本第一次启动时进入引导页，关闭当前界面（欢迎页）
	 */
	public static void showGuide(Activity activity) {
		activity.startActivity(new Intent(activity, GuideActivity.class));
		activity.finish();
	}

	/**
	 * 产品详情
	 */
	public static void showProductDetail(Context context, String productId) {
		Intent intent = new Intent(context, ProductDetailActivity.class);
		intent.putExtra("ProductId", productId);
		context.startActivity(intent);
	}

	/**
	 * 促销产品详情
	 */
	public static void showSaleProductDetail(Context context, String productNo) {
		Intent intent = new Intent(context, SaleProductDetailActivity.class);
		intent.putExtra("ProductNo", productNo);
		context.startActivity(intent);
	}

	/**
	 * 忘记密码
	 */
	public static void showForgetPassword(Context context) {
		context.startActivity(new Intent(context, ChangePasswordActivity.class));
	}
}
