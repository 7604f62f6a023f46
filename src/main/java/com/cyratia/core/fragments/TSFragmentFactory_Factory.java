/*
 * Builds TSFragmentFactory objects for Dagger from a provider of the map that links fragment
 * classes to their providers. Each get call reads the map from that provider again and constructs
 * a new factory around it. create wraps a provider, and newInstance builds directly from a map.
 */
package com.cyratia.core.fragments;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class TSFragmentFactory_Factory implements Factory<TSFragmentFactory> {
    private final Provider<Map<Class<?>, Provider<Fragment>>> creatorsProvider;

    public TSFragmentFactory_Factory(
            Provider<Map<Class<?>, Provider<Fragment>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public TSFragmentFactory get() {
        return newInstance(creatorsProvider.get());
    }

    public static TSFragmentFactory_Factory create(
            Provider<Map<Class<?>, Provider<Fragment>>> creatorsProvider) {
        return new TSFragmentFactory_Factory(creatorsProvider);
    }

    public static TSFragmentFactory newInstance(
            Map<Class<?>, Provider<Fragment>> creators) {
        return new TSFragmentFactory(creators);
    }
}
