package com.cyratia.cyratia.analytics;

import dagger.internal.Factory;

public final class CyraTiaAnalyticsImpl_Factory implements Factory<CyraTiaAnalyticsImpl> {
  @Override
  public CyraTiaAnalyticsImpl get() {
    return newInstance();
  }

  /**
   * Always returns the same shared factory, yet each get() on it still builds a new
   * CyraTiaAnalyticsImpl.
   */
  public static CyraTiaAnalyticsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CyraTiaAnalyticsImpl newInstance() {
    return new CyraTiaAnalyticsImpl();
  }

  /**
   * The holder creates the shared factory only when create() first touches it.
   */
  private static final class InstanceHolder {
    static final CyraTiaAnalyticsImpl_Factory INSTANCE = new CyraTiaAnalyticsImpl_Factory();
  }
}
