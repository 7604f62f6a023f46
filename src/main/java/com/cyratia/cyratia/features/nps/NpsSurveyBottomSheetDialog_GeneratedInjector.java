/*
 * Declares one entry point that fills injected fields of an NpsSurveyBottomSheetDialog.
 */
package com.cyratia.cyratia.features.nps;

public interface NpsSurveyBottomSheetDialog_GeneratedInjector {
  void injectNpsSurveyBottomSheetDialog(
      NpsSurveyBottomSheetDialog npsSurveyBottomSheetDialog);
}
