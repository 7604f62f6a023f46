/*
 * Declares the method Hilt calls to inject dependencies into a SplashActivity.
 */
package com.cyratia.cyratia.features.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
