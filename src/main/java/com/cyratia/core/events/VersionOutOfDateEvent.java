/*
 * Carries the LiveVersion object that comes with a version-out-of-date notice.
 */
package com.cyratia.core.events;

import com.cyratia.core.models.LiveVersion;

public class VersionOutOfDateEvent {
  public LiveVersion version;

  public VersionOutOfDateEvent(LiveVersion newVersion) {
    version = newVersion;
  }


}
