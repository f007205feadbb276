package com.soltenix.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 聊天和评论的输入框。
 */
public class SmiliesEditText extends EditText {

	public SmiliesEditText(Context context) {
		super(context);
	}

	public SmiliesEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmiliesEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
