/*
 * Lets the user crop or pick a region of one photo and returns the result to the hosting activity
 * as an activity result. onCreate reads the input URI and two flags from the arguments.
 * onCreateView sets up the toolbar's save and rotate items. onViewCreated starts a Picasso load
 * whose Target builds the CropImageView and enables those items. save then reads the crop; in crop
 * mode it also shrinks the crop and writes it to a new internal PNG. It then puts sizes, offsets
 * and URIs into an Intent and finishes the activity. rotate and save use mCropImageView, which
 * exists only after the bitmap has loaded.
 */
package com.cyratia.cyratia.core.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.edmodo.cropper.CropImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.activities.BaseToolbarActivity;
import com.cyratia.cyratia.core.media.ExifTransformation;
import com.cyratia.cyratia.core.media.MediaUtils;
import com.cyratia.cyratia.core.utils.Notify;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class PhotoEditFragment extends EventBusFragment {
    /**
     * Keys of the extras in the result Intent that save() passes to setResult.
     */
    public static final String EXTRA_CROP_IMAGE_URI = "cropped_image_uri";
    public static final String EXTRA_ORIGINAL_IMAGE_URI = "original_image_uri";
    public static final String EXTRA_CROP_WIDTH = "cropped_image_width";
    public static final String EXTRA_CROP_HEIGHT = "cropped_image_height";
    public static final String EXTRA_CROP_X = "cropped_image_x";
    public static final String EXTRA_CROP_Y = "cropped_image_y";

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_INPUT_URI = "input_uri";
    private static final String ARG_FIXED_ASPECT_RATIO = "fixed_aspect_ratio";
    private static final String ARG_CROP_IMAGE_MODE = "crop_image_mode";

    /**
     * Starts as the caller's URI; onBitmapLoaded may replace it with the URI of an internal PNG
     * copy.
     */
    private Uri mInputUri;
    /**
     * Set only in save() when crop mode is on and a context is attached; otherwise it stays null
     * and the result carries a null data URI.
     */
    private Uri mOutputUri;
    /**
     * Boxed flags copied from the arguments and unboxed where they are used, in
     * setFixedAspectRatio and the if tests.
     */
    private Boolean mFixedAspectRatio;
    private Boolean mCropImageMode;

    /**
     * Created in onBitmapLoaded; null until the photo has loaded.
     */
    private CropImageView mCropImageView;
    private LinearLayout mContainer;
    /**
     * Looked up after the menu is inflated, and enabled in onBitmapLoaded.
     */
    private MenuItem mSaveMenuItem;
    private MenuItem mRotateMenuItem;

    public static PhotoEditFragment newInstance(String inputUri,
                                                boolean fixedAspectRatio,
                                                boolean cropImageMode) {
        Bundle args = new Bundle();
        args.putString(ARG_INPUT_URI, inputUri);
        args.putBoolean(ARG_FIXED_ASPECT_RATIO, fixedAspectRatio);
        args.putBoolean(ARG_CROP_IMAGE_MODE, cropImageMode);
        PhotoEditFragment fragment = new PhotoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        mInputUri = Uri.parse(getArguments().getString(ARG_INPUT_URI));
        mFixedAspectRatio = getArguments().getBoolean(ARG_FIXED_ASPECT_RATIO);
        mCropImageMode = getArguments().getBoolean(ARG_CROP_IMAGE_MODE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.cyratia.cyratia.R.layout.fragment_photo_edit, container, false);
        mContainer = (LinearLayout) view.findViewById(R.id.linearLayout_photo_edit_container);
        final BaseToolbarActivity activity = (BaseToolbarActivity)getActivity();
        activity.getToolbar().setNavigationOnClickListener(v -> activity.onBackPressed());
        // Cleared first so items already on the shared activity toolbar are not kept next to this
        // fragment's save and rotate items.
        activity.getToolbar().getMenu().clear();
        activity.getToolbar().inflateMenu(R.menu.menu_photo_edit_fragment);
        mSaveMenuItem = activity.getToolbar().getMenu().findItem(R.id.action_save);
        mRotateMenuItem = activity.getToolbar().getMenu().findItem(R.id.action_rotate);
        // Handles the toolbar's own menu clicks; any item other than save or rotate goes to the
        // fragment's default onOptionsItemSelected.
        activity.getToolbar().setOnMenuItemClickListener(item -> {
            if(item.getItemId() == R.id.action_save) {
                save();
                return true;
            } else if(item.getItemId() == R.id.action_rotate) {
                rotate();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        });
        if(mCropImageMode) {
            activity.getToolbar().setTitle(getString(R.string.crop_photo));
        } else {
            activity.getToolbar().setTitle(getString(R.string.select_thumbnail));
        }
        return view;
    }

    /**
     * There is no remote data, because the image comes only from mInputUri, so these base hooks
     * are empty and hasData reports false.
     */
    @Override
    protected void getData() {
        // do nothing
    }

    @Override
    protected void refreshData() {
        // do nothing
    }

    @Override
    protected boolean hasData() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Picasso holds a Target only weakly, so tagging the container keeps a strong reference
        // until the callback runs.
        mContainer.setTag(mTarget);
        // sqrt(1,048,576) is 1024, so the image is fitted inside 1024 x 1024 keeping its ratio. A
        // 3000 x 2000 photo becomes about 1024 x 683, while 800 x 600 stays as is because of
        // onlyScaleDown.
        int size = (int) Math.ceil(Math.sqrt(1.048576E06));
        // NO_STORE keeps the result out of Picasso's memory cache, and the EXIF transformation
        // runs on the decoded bitmap before it reaches mTarget.
        Picasso.get().load(mInputUri)
            .memoryPolicy(MemoryPolicy.NO_STORE)
            .transform(new ExifTransformation(view.getContext(), mInputUri))
            .resize(size, size)
            .onlyScaleDown()
            .centerInside()
            .into(mTarget);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Receives the Picasso load started in onViewCreated, and is the only place that creates
     * mCropImageView.
     */
    private final Target mTarget = new Target() {

        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            Context context = getContext();
            // getContext() is null once the fragment is detached; then no crop view is built and
            // no copy is written.
            if(context != null) {
                mCropImageView = new CropImageView(context);
                mCropImageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mCropImageView.setImageBitmap(bitmap);
                mCropImageView.setDrawingCacheEnabled(false);
                // A 1:1 ratio is set but only enforced when mFixedAspectRatio is true.
                mCropImageView.setAspectRatio(1,1);
                mCropImageView.setFixedAspectRatio(mFixedAspectRatio);
                // The EXIF-corrected, scaled bitmap is copied to an internal PNG, and mInputUri is
                // repointed to it. EXTRA_ORIGINAL_IMAGE_URI therefore returns this copy, not the
                // caller's URI. A failed write is only logged and the URI stays the caller's.
                final File toSave = MediaUtils.INSTANCE.createInternalPicture(context);
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(toSave), toSave);
                    // compress returns false when the bitmap could not be encoded; the URI is
                    // switched only when it returns true.
                    boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    if (written) {
                        mInputUri = Uri.fromFile(toSave);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, so a stream opened before an exception is still closed.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The crop view is added even if the PNG copy failed.
                mContainer.addView(mCropImageView);
            }
            // Save and rotate are enabled from this callback; onBitmapFailed leaves them as they
            // are.
            mRotateMenuItem.setEnabled(true);
            mSaveMenuItem.setEnabled(true);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // Shows a notice on the container, then calls scheduleFinishTimer; no crop view is
            // created on this path.
            Notify.info(mContainer, "An error occurred loading your photo.");
            scheduleFinishTimer();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {}
    };

    /**
     * Turns the image in the crop view by -90 degrees per call; four calls restore the starting
     * orientation.
     */
    void rotate() {
        mCropImageView.rotateImage(-90);
    }

    /**
     * Reads the crop, writes a file only in crop mode, then returns the result and finishes the
     * hosting activity.
     */
    void save() {
        Bitmap resultImage = mCropImageView.getCroppedImage();
        int width = resultImage.getWidth();
        int height = resultImage.getHeight();

        if(mCropImageMode) {
            // Size limit in pixels for the longer checked side of the saved crop.
            final int maxPhotoSize = 650;
            Matrix matrix = new Matrix();
            // Only width is checked first; height is tested only when width is under 650. Example:
            // 1300 x 1000 gives a target of 650 x 500, a scale of 0.5.
            if (width >= maxPhotoSize) {
                // ScaleToFit.CENTER keeps the aspect ratio by using the smaller of the two axis
                // scales, so the new bitmap never exceeds the target box.
                matrix.setRectToRect(
                        new RectF(0, 0, width, height),
                        new RectF(0, 0, maxPhotoSize, (int) (((float) height / (float) width) * (float) maxPhotoSize)),
                        Matrix.ScaleToFit.CENTER
                );
                Bitmap scaledBitmap = Bitmap.createBitmap(resultImage, 0, 0, width, height, matrix, true);
                // The unscaled crop is recycled once the copy exists, so it must not be used
                // afterwards.
                resultImage.recycle();
                resultImage = scaledBitmap;
            } else if (height >= maxPhotoSize) {
                matrix.setRectToRect(
                        new RectF(0, 0, width, height),
                        new RectF(0, 0, (int) (((float) height / (float) width) * (float) maxPhotoSize), maxPhotoSize),
                        Matrix.ScaleToFit.CENTER
                );
                Bitmap scaledBitmap = Bitmap.createBitmap(resultImage, 0, 0, width, height, matrix, true);
                resultImage.recycle();
                resultImage = scaledBitmap;
            }
            // Re-read so the size extras report the scaled bitmap.
            width = resultImage.getWidth();
            height = resultImage.getHeight();
            FileOutputStream fileOutputStream = null;
            try {
                Context context = getContext();
                if(context != null) {
                    // A random UUID name gives each save its own file.
                    final File tempFile = MediaUtils.INSTANCE.createInternalPicture(context, UUID.randomUUID() + ".png");
                    fileOutputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(tempFile), tempFile);
                    resultImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    mOutputUri = Uri.fromFile(tempFile);
                }
            } catch (IOException e) {
                // A write failure cancels the activity result and returns before any result Intent
                // is built.
                e.printStackTrace();
                ((Activity)getContext()).setResult(Activity.RESULT_CANCELED);
                ((Activity)getContext()).finish();
                return;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // These offsets come from getActualCropRect and are not rescaled by the 650 px step, while
        // width and height are.
        float cropX = mCropImageView.getActualCropRect().left;
        float cropY = mCropImageView.getActualCropRect().top;

        // Outside crop mode mOutputUri is null here, so the data and EXTRA_CROP_IMAGE_URI are null
        // and the sizes are the crop's own. In crop mode EXTRA_CROP_IMAGE_URI repeats the data
        // URI.
        Intent result = new Intent();
        result.setData(mOutputUri);
        result.putExtra(EXTRA_CROP_WIDTH, width);
        result.putExtra(EXTRA_CROP_HEIGHT, height);
        result.putExtra(EXTRA_CROP_X, cropX);
        result.putExtra(EXTRA_CROP_Y, cropY);
        result.putExtra(EXTRA_CROP_IMAGE_URI, mOutputUri);
        result.putExtra(EXTRA_ORIGINAL_IMAGE_URI, mInputUri);
        ((Activity)getContext()).setResult(Activity.RESULT_OK,result);
        ((Activity)getContext()).finish();
    }
}
