/*
 * Supplies ImageFragment instances to Dagger through one shared factory object; each get call
 * builds a fresh fragment, since the fragment needs no constructor arguments.
 */
package com.cyratia.cyratia.features.images;

import dagger.internal.Factory;

public final class ImageFragment_Factory implements Factory<ImageFragment> {
  @Override
  public ImageFragment get() {
    return newInstance();
  }

  public static ImageFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageFragment newInstance() {
    return new ImageFragment();
  }

  private static final class InstanceHolder {
    static final ImageFragment_Factory INSTANCE = new ImageFragment_Factory();
  }
}
