/*
 * Opens a toolbar screen that hosts PhotoEditFragment for one photo. newIntent packs the photo URI
 * and two crop options into intent extras, and onCreate unpacks them for the fragment.
 */
package com.cyratia.cyratia.core.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyratia.cyratia.core.fragments.PhotoEditFragment;

public class PhotoEditActivity extends BaseToolbarActivity {
    private static final String EXTRA_PHOTO_URI = "photo_uri";
    private static final String EXTRA_FIXED_ASPECT_RATIO = "fixed_aspect_ratio";
    private static final String EXTRA_CROP_IMAGE_MODE = "crop_image_mode";

    public static Intent newIntent(Context context, Uri photoUri, boolean fixedAspectRatio, boolean cropImageMode) {
        Intent intent = new Intent(context, PhotoEditActivity.class);
        // The URI is stored as a string, so the fragment receives a string rather than a Uri. A
        // null photoUri throws here.
        intent.putExtra(EXTRA_PHOTO_URI, photoUri.toString());
        intent.putExtra(EXTRA_FIXED_ASPECT_RATIO, fixedAspectRatio);
        intent.putExtra(EXTRA_CROP_IMAGE_MODE, cropImageMode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing boolean extras default to false. setFragment throws AssertionError only if
        // newInstance returns null.
        setFragment(PhotoEditFragment.newInstance(getIntent().getStringExtra(EXTRA_PHOTO_URI), getIntent().getBooleanExtra(EXTRA_FIXED_ASPECT_RATIO, false), getIntent().getBooleanExtra(EXTRA_CROP_IMAGE_MODE, false)));
    }

}
