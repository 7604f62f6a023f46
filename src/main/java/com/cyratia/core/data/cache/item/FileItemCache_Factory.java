/*
 * Builds FileItemCache objects for Dagger from three providers: a Context, a Gson and an
 * ItemCacheRepository. The providers are stored once at construction. Each get call asks every
 * provider again and passes the results to newInstance, so whether dependencies are shared depends
 * on how the providers are scoped.
 */
package com.cyratia.core.data.cache.item;

import android.content.Context;

import com.google.gson.Gson;
import com.cyratia.core.data.repository.ItemCacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileItemCache_Factory implements Factory<FileItemCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ItemCacheRepository> itemCacheRepositoryProvider;

  public FileItemCache_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<ItemCacheRepository> itemCacheRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.itemCacheRepositoryProvider = itemCacheRepositoryProvider;
  }

  @Override
  public FileItemCache get() {
    // The argument order must match the FileItemCache constructor: context, gson, then repository.
    return newInstance(contextProvider.get(), gsonProvider.get(), itemCacheRepositoryProvider.get());
  }

  public static FileItemCache_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<ItemCacheRepository> itemCacheRepositoryProvider) {
    return new FileItemCache_Factory(contextProvider, gsonProvider, itemCacheRepositoryProvider);
  }

  public static FileItemCache newInstance(Context context, Gson gson,
      ItemCacheRepository itemCacheRepository) {
    return new FileItemCache(context, gson, itemCacheRepository);
  }
}
