/*
 * Declares the hook through which a UserActivity receives its injected fields.
 */
package com.cyratia.cyratia.features.user;

public interface UserActivity_GeneratedInjector {
  void injectUserActivity(UserActivity userActivity);
}
