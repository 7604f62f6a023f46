/*
 * Declares the single method a Dagger component implements to inject an ImagePagerActivity's
 * fields.
 */
package com.cyratia.cyratia.features.images;

public interface ImagePagerActivity_GeneratedInjector {
  void injectImagePagerActivity(ImagePagerActivity imagePagerActivity);
}
