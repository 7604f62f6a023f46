/*
 * Declares the single method a Dagger component implements to inject an ImageFragment's fields.
 */
package com.cyratia.cyratia.features.images;

public interface ImageFragment_GeneratedInjector {
  void injectImageFragment(ImageFragment imageFragment);
}
