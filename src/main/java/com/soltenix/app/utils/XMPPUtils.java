/*
 * Thin wrappers over Smack: createConn only builds an XMPPConnection from a configuration, and
 * login authenticates it. The caller must connect between the two, because login skips a
 * connection that is not connected.
 */
package com.soltenix.app.utils;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;

public class XMPPUtils {

  private static Logger log = LogManager.getLogger(XMPPUtils.class);

  /**
   * The constructor only stores the configuration; no network connection is opened here.
   */
  public static XMPPConnection createConn(ConnectionConfiguration config) {
    return new XMPPConnection(config);
  }

  public static void login(XMPPConnection conn ,String userName,String password) {
    try {
      // An unconnected connection is skipped without logging, and login errors are logged and
      // swallowed, so the caller gets no signal either way and must check the connection's state
      // itself.
      if (conn.isConnected()) {
        conn.login(userName, password);
      }
    } catch (Exception e) {
      log.error(e.getMessage(), e);

    }
  }

  public static void send() {

  }
}
