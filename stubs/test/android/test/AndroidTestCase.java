/*
 * Stands in for android.test.AndroidTestCase (Android's old JUnit 3 instrumentation test base,
 * not in android-all). A plain junit.framework.TestCase: no Context is injected. Abstract so that
 * surefire, which picks up *TestCase classes, does not run it on its own.
 */
package android.test;

import junit.framework.TestCase;

public abstract class AndroidTestCase extends TestCase {
}
