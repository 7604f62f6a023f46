/*
 * Entry point installed in the fragment component; its single method lets Hilt inject dependencies
 * into a LivePhotoGridFragment.
 */
package com.cyratia.cyratia.features.live.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LivePhotoGridFragment_GeneratedInjector {
  void injectLivePhotoGridFragment(LivePhotoGridFragment livePhotoGridFragment);
}
