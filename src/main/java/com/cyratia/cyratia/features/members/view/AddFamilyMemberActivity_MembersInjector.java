/*
 * Supplies AddFamilyMemberActivity with its AppSession. injectMembers takes one value from the
 * provider per call and writes it straight into the activity's appSession field.
 */
package com.cyratia.cyratia.features.members.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddFamilyMemberActivity_MembersInjector implements MembersInjector<AddFamilyMemberActivity> {
  private final Provider<AppSession> appSessionProvider;

  private AddFamilyMemberActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  public static MembersInjector<AddFamilyMemberActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new AddFamilyMemberActivity_MembersInjector(appSessionProvider);
  }

  @Override
  public void injectMembers(AddFamilyMemberActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  /**
   * This writes the field directly, so appSession must stay visible within this package. A null
   * argument is assigned unchanged.
   */
  public static void injectAppSession(AddFamilyMemberActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
