/*
 * Contract a Dagger component implements to inject fields into a GetDirectionsBottomSheet.
 */
package com.cyratia.cyratia.features.schedule.directions;

public interface GetDirectionsBottomSheet_GeneratedInjector {
  void injectGetDirectionsBottomSheet(GetDirectionsBottomSheet getDirectionsBottomSheet);
}
