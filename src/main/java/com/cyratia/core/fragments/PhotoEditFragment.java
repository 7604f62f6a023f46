/*
 * Shows a picture from a given URI in a crop view and returns the user's choice to the host
 * activity as a result Intent. Picasso loads the image, oriented by ExifTransformation and bounded
 * to 1024 pixels, into a Target that builds the CropImageView, saves an oriented PNG copy and
 * enables the toolbar actions. Rotate and save act on that view, so both need the load to have
 * finished first. In crop mode, save may scale the crop down toward 650 pixels, writes it to a new
 * PNG and returns that file's URI. Otherwise it returns only the crop size and origin.
 */
package com.cyratia.core.fragments;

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
import com.cyratia.core.R;
import com.cyratia.core.activities.BaseToolbarActivity;
import com.cyratia.cyratia.core.media.ExifTransformation;
import com.cyratia.core.media.MediaUtils;
import com.cyratia.core.utils.Notify;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class PhotoEditFragment extends EventBusFragment {
    /**
     * Keys of the result Intent built by save: width and height are ints, x and y are floats, and
     * the two URIs are Uri values.
     */
    public static final String EXTRA_CROP_IMAGE_URI = "cropped_image_uri";
    public static final String EXTRA_ORIGINAL_IMAGE_URI = "original_image_uri";
    public static final String EXTRA_CROP_WIDTH = "cropped_image_width";
    public static final String EXTRA_CROP_HEIGHT = "cropped_image_height";
    public static final String EXTRA_CROP_X = "cropped_image_x";
    public static final String EXTRA_CROP_Y = "cropped_image_y";
    private static final String ARG_CROP_IMAGE_MODE = "crop_image_mode";
    private static final String ARG_INPUT_URI = "input_uri";
    private static final String ARG_FIXED_ASPECT_RATIO = "fixed_aspect_ratio";
    /**
     * Both flags are read from the arguments in onCreate. The fixed flag locks the crop window to
     * the 1:1 ratio set on the view, and crop mode decides whether save writes a scaled file.
     */
    private Boolean mFixedAspectRatio;
    private Boolean mCropImageMode;
    private Uri mInputUri;

    private CropImageView mCropImageView;
    private LinearLayout mContainer;
    private MenuItem mSaveMenuItem;
    private MenuItem mRotateMenuItem;

    /**
     * Set only by a crop-mode save that wrote its file; otherwise it stays null and the result
     * carries a null data URI.
     */
    private Uri mOutputUri;

    /**
     * The URI string must not be null, because onCreate parses it with Uri.parse.
     */
    public static PhotoEditFragment newInstance(final String inputUri, final boolean fixedAspectRatio, final boolean cropImageMode) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_INPUT_URI, inputUri);
        bundle.putBoolean(ARG_FIXED_ASPECT_RATIO, fixedAspectRatio);
        bundle.putBoolean(ARG_CROP_IMAGE_MODE, cropImageMode);
        final PhotoEditFragment fragment = new PhotoEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so these fields are already set when the base
        // class's onCreate runs.
        mInputUri = Uri.parse(getArguments().getString(ARG_INPUT_URI));
        mFixedAspectRatio = getArguments().getBoolean(ARG_FIXED_ASPECT_RATIO);
        mCropImageMode = getArguments().getBoolean(ARG_CROP_IMAGE_MODE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_photo_edit, container, false);

        mContainer = (LinearLayout) view.findViewById(R.id.linearLayout_photo_edit_container);

        // The host must be a BaseToolbarActivity, or this cast throws. Its toolbar menu is cleared
        // and replaced by this fragment's save and rotate actions.
        final BaseToolbarActivity context = (BaseToolbarActivity) getContext();
        context.getToolbar().setNavigationOnClickListener(v -> context.onBackPressed());
        context.getToolbar().getMenu().clear();
        context.getToolbar().inflateMenu(R.menu.menu_photo_edit_fragment);
        mSaveMenuItem = context.getToolbar().getMenu().findItem(R.id.action_save);
        mRotateMenuItem = context.getToolbar().getMenu().findItem(R.id.action_rotate);

        context.getToolbar().setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_save) {
                save();
                return true;
            } else if (item.getItemId() == R.id.action_rotate) {
                rotate();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        });

        if (mCropImageMode) {
            context.getToolbar().setTitle(getString(R.string.crop_photo));
        } else {
            context.getToolbar().setTitle(getString(R.string.select_thumbnail));
        }

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Set tag because target needs a hard reference
        mContainer.setTag(mTarget);

        // sqrt(1048576) is exactly 1024, so the loaded bitmap fits within 1024 by 1024. A 4000 by
        // 3000 photo comes back at 1024 by 768, and smaller images keep their size because of
        // onlyScaleDown.
        final int size = (int) Math.ceil(Math.sqrt(1048576));

        Picasso.get()
                .load(mInputUri)
                .memoryPolicy(MemoryPolicy.NO_STORE) // Loading the full photo uses too much memory, only storing in disk
                .transform(new ExifTransformation(view.getContext(), mInputUri))
                .resize(size, size)
                .onlyScaleDown()
                .centerInside()
                .into(mTarget);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void getData() {
        // NO-OP
    }

    @Override
    protected boolean hasData() {
        // NO-OP
        return false;
    }

    @Override
    protected void refreshData() {
        // NO-OP
    }


    /**
     * Receives the oriented, downscaled bitmap. It is held in a field and tagged on the container,
     * so it stays reachable until Picasso delivers the result.
     */
    private final Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {

            final Context context = getContext();

            // When the fragment is no longer attached, getContext returns null, and the crop view
            // and the PNG copy are both skipped.
            if (context != null) {

                mCropImageView = new CropImageView(context);

                mCropImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                mCropImageView.setImageBitmap(bitmap);
                mCropImageView.setDrawingCacheEnabled(false);
                // The ratio is 1:1, and it only constrains the crop window when the fixed flag is
                // true.
                mCropImageView.setAspectRatio(1, 1);
                mCropImageView.setFixedAspectRatio(mFixedAspectRatio);
                // We make a new copy with the exif oriented. This prevents the crop image view from having the wrong orientation
                final File file = MediaUtils.INSTANCE.createInternalPicture(context);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    // mInputUri switches to the oriented PNG copy only if compress reports
                    // success, so from then on the result's original-image URI points at that
                    // copy.
                    if (written) {
                        mInputUri = Uri.fromFile(file);
                    }

                } catch (final IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }

                mContainer.addView(mCropImageView);
            }

            mRotateMenuItem.setEnabled(true);
            mSaveMenuItem.setEnabled(true);

        }

        @Override
        public void onBitmapFailed(final Exception e, final Drawable errorDrawable) {
            // On a load failure the user sees a message and scheduleFinishTimer is called; no crop
            // view is created.
            Notify.info(mContainer, "An error occurred loading your photo.");
            scheduleFinishTimer();
        }

        @Override
        public void onPrepareLoad(final Drawable placeHolderDrawable) {
            // Unused
        }
    };

    void rotate() {
        // Each tap turns the image by -90 degrees, so four taps bring it back to where it started.
        mCropImageView.rotateImage(-90);
    }

    void save() {

        // Width and height are measured on the bitmap returned by getCroppedImage, before any
        // scaling.
        Bitmap bitmap = mCropImageView.getCroppedImage();

        final int croppedWidth = bitmap.getWidth();
        final int croppedHeight = bitmap.getHeight();
        int newWidth = croppedWidth;
        int newHeight = croppedHeight;

        if (mCropImageMode) {

            // Wide crops are scaled to 650 pixels across, keeping the aspect ratio. A 1000 by 800
            // crop gives resizeHeight = 800 / 1000 * 650 = 520, so the result is 650 by 520.
            if (croppedWidth >= 650) {
                final int resizeHeight = (int) ((float) croppedHeight / (float) croppedWidth * 650.0f);
                final Matrix m = new Matrix();
                m.setRectToRect(new RectF(0, 0, croppedWidth, croppedHeight), new RectF(0, 0, 650, resizeHeight), Matrix.ScaleToFit.CENTER);
                final Bitmap bpResult = Bitmap.createBitmap(bitmap, 0, 0, croppedWidth, croppedHeight, m, true);
                // The unscaled bitmap is recycled once the scaled copy exists, and bitmap now
                // refers to the copy.
                bitmap.recycle();
                bitmap = bpResult;

            } else if (croppedHeight >= 650) {
                final int resizeWidth = (int) ((float) croppedHeight / (float) croppedWidth * 650.0f);
                final Matrix m = new Matrix();
                m.setRectToRect(new RectF(0, 0, croppedWidth, croppedHeight), new RectF(0, 0, resizeWidth, 650), Matrix.ScaleToFit.CENTER);
                final Bitmap bpResult = Bitmap.createBitmap(bitmap, 0, 0, croppedWidth, croppedHeight, m, true);
                bitmap.recycle();
                bitmap = bpResult;
            }

            // The reported size is that of the bitmap as written, whether or not it was scaled.
            newWidth = bitmap.getWidth();
            newHeight = bitmap.getHeight();

            FileOutputStream out = null;
            try {
                final Context context = getContext();
                if (context != null) {
                    // A random UUID file name gives each save its own file, so earlier outputs are
                    // not overwritten.
                    final File file = MediaUtils.INSTANCE.createInternalPicture(context, UUID.randomUUID().toString() + ".png");
                    out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    mOutputUri = Uri.fromFile(file);
                }

            } catch (final IOException e) {
                // A failed write cancels the result and closes the activity, returning before an
                // OK result can be set.
                e.printStackTrace();
                ((Activity) getContext()).setResult(Activity.RESULT_CANCELED);
                ((Activity) getContext()).finish();
                return;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The crop origin comes from the crop view's actual crop rectangle, so it refers to the
        // loaded bitmap rather than to the scaled output.
        final float x = mCropImageView.getActualCropRect().left;
        final float y = mCropImageView.getActualCropRect().top;

        final Intent intent = new Intent();

        // In crop mode the output URI is sent both as the Intent data and as an extra. Without
        // crop mode both are null, and the caller gets the size, the origin and the original URI.
        intent.setData(mOutputUri);
        intent.putExtra(PhotoEditFragment.EXTRA_CROP_WIDTH, newWidth);
        intent.putExtra(PhotoEditFragment.EXTRA_CROP_HEIGHT, newHeight);
        intent.putExtra(PhotoEditFragment.EXTRA_CROP_X, x);
        intent.putExtra(PhotoEditFragment.EXTRA_CROP_Y, y);
        intent.putExtra(PhotoEditFragment.EXTRA_CROP_IMAGE_URI, mOutputUri);
        intent.putExtra(PhotoEditFragment.EXTRA_ORIGINAL_IMAGE_URI, mInputUri);
        ((Activity) getContext()).setResult(Activity.RESULT_OK, intent);

        ((Activity) getContext()).finish();
    }
}
