package com.soltenix.app;

import android.test.AndroidTestCase;

import com.soltenix.app.utils.UleeMd5;

public class UleeAppTest extends AndroidTestCase {
	public void testSomething() {
		UleeMd5.StrToMD5("rereregdgd");
	}
}
