/*
 * Supplies MessagingDeeplinkResolver objects, which need no dependencies. create hands out one
 * shared factory held in a nested class and created on first use, while get builds a new resolver
 * on each call.
 */
package com.cyratia.cyratia.features.messaging;

import dagger.internal.Factory;

public final class MessagingDeeplinkResolver_Factory implements Factory<MessagingDeeplinkResolver> {
  @Override
  public MessagingDeeplinkResolver get() {
    return newInstance();
  }

  public static MessagingDeeplinkResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessagingDeeplinkResolver newInstance() {
    return new MessagingDeeplinkResolver();
  }

  private static final class InstanceHolder {
    static final MessagingDeeplinkResolver_Factory INSTANCE = new MessagingDeeplinkResolver_Factory();
  }
}
