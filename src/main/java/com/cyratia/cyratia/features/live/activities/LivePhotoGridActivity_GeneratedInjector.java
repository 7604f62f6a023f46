package com.cyratia.cyratia.features.live.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LivePhotoGridActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LivePhotoGridActivity_GeneratedInjector {
  void injectLivePhotoGridActivity(LivePhotoGridActivity livePhotoGridActivity);
}
