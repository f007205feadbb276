/*
 * Checks that UleeMd5.StrToMD5 returns the expected 32-character lowercase hex digest for a fixed
 * input.
 */
package com.soltenix.app;

import android.test.AndroidTestCase;

import com.soltenix.app.utils.UleeMd5;

public class UleeAppTest extends AndroidTestCase {
	public void testSomething() {
		// printf %s rereregdgd | md5sum
		assertEquals("62ff3122aa5851a76e5819b99afc7b70", UleeMd5.StrToMD5("rereregdgd"));
	}
}
