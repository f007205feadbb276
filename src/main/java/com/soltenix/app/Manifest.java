/*
 * Declares the permission string that the application class passes when registering its chat
 * broadcast receiver.
 */
package com.soltenix.app;

public final class Manifest {
    public static final class permission {
        public static final String app = "getui.permission.GetuiService." + "com.soltenix.app";
    }
}
