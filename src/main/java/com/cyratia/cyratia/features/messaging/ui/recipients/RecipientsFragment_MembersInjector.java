/*
 * Fills RecipientsFragment's renderer field: injectMembers pulls one RecipientsRenderer from the
 * held provider and hands it to injectRenderer, which assigns the field directly, so that field
 * must stay non-private for this to compile.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecipientsFragment_MembersInjector implements MembersInjector<RecipientsFragment> {
  private final Provider<RecipientsRenderer> rendererProvider;

  private RecipientsFragment_MembersInjector(Provider<RecipientsRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public void injectMembers(RecipientsFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice may hand it a
    // different renderer each time.
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<RecipientsFragment> create(
      Provider<RecipientsRenderer> rendererProvider) {
    return new RecipientsFragment_MembersInjector(rendererProvider);
  }

  @SuppressWarnings("KotlinInternal")
  public static void injectRenderer(RecipientsFragment instance, RecipientsRenderer renderer) {
    instance.renderer = renderer;
  }
}
