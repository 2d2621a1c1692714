/*
 * Contract for configuring an auth page, releasing it and resuming.
 */
package com.velrito.maroon.monkey.config.onekeylogin;

public interface AuthPageConfig {

  void configAuthPage();

  void release();

  void onResume();
}
