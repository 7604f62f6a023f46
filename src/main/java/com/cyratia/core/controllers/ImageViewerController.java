/*
 * Shows one image on a pager page, built from an object passed as a Serializable argument. On each
 * attach it derives URLs from the object's type, using the screen width as the target size: team
 * media gets a square thumbnail URL and a width-proportional full URL. Members get a width-fitted
 * photo link, and live messages and strings supply one URL directly. With a thumbnail URL the
 * thumbnail view shows first, and the full image is requested once the thumbnail load ends either
 * way; the full view replaces the thumbnail only when its own load succeeds. A PhotoViewAttacher
 * adds zoom and tap handling to the full view and is cleaned up on detach.
 */
package com.cyratia.core.controllers;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.cyratia.api.models.items.Member;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;
import com.cyratia.core.activities.TransparentToolbarActivity;
import com.cyratia.core.models.live.LiveMessage;
import com.cyratia.core.models.snapi.TeamMediaItem;
import com.cyratia.core.utils.TeamMediaUtilsKt;
import com.cyratia.cyratia.core.views.FixedPhotoView;

import java.io.Serializable;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Displays a single photo that is sized to fit the screen
 * Alternately, displays the thumbnail while it downloads the full version
 */
@Deprecated
public class ImageViewerController extends RequestPermissionController {

    private static final String EXTRA_IMAGE = "extra_image";
    private static final String GA_SCREEN_NAME = "Photo Viewer";
    private static final String TAG = ImageViewerController.class.toString();

    private Object mImage;
    private TeamMediaItem mTeamMediaItem;
    private LiveMessage mLiveMessage;
    private Member mMember;
    private String mThumbnailUrl;
    private String mUrl;

    private FixedPhotoView mPhotoView;
    private PhotoViewAttacher mAttacher;
    private FixedPhotoView mThumbnailPhotoView;

    /**
     * The item is cast to Serializable, so a non-Serializable object throws ClassCastException
     * here. Storing it in the args bundle lets Conductor rebuild the controller from args alone.
     */
    public static ImageViewerController newInstance(Object image) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_IMAGE, (Serializable) image);
        return new ImageViewerController(bundle);

    }

    /**
     * Also the constructor Conductor uses on restore, so the image is always read back from args.
     * RELEASE_DETACH drops the view on detach, which is why onAttach redoes URLs, views and
     * loaders each time.
     */
    public ImageViewerController(Bundle args) {
        super(args);
        mImage = args.getSerializable(EXTRA_IMAGE);

        setRetainViewMode(Controller.RetainViewMode.RELEASE_DETACH);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        Log.i(TAG, "onAttach");

        // The screen width in pixels is the requested image width for both team media and member
        // photos.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Generate thumbnail and full size url
        if (mImage instanceof TeamMediaItem) {
            mTeamMediaItem = (TeamMediaItem) mImage;
            String fullLink = mTeamMediaItem.getTeamMediumPhotoFileLink();
            mThumbnailUrl = TeamMediaUtilsKt.getMediaLinkCroppedSquareThumbnail(fullLink, displaymetrics.widthPixels, CoreApplication.Companion.getRootLink());
            mUrl = TeamMediaUtilsKt.getMediaLinkProportionalToWidth(fullLink, displaymetrics.widthPixels, CoreApplication.Companion.getRootLink());
        } else if (mImage instanceof LiveMessage) {
            mLiveMessage = (LiveMessage) mImage;
            mUrl = mLiveMessage.URL;
        } else if (mImage instanceof Member) {
            mMember = (Member) mImage;
            // Return the 'fit' photo link for full sized
            mUrl = mMember.getPhotoLink(displaymetrics.widthPixels, -1, CoreApplication.Companion.getRootLink());
        } else if (mImage instanceof String) {
            mUrl = (String) mImage;
        }

        mPhotoView = view.findViewById(R.id.photoView_image);
        mThumbnailPhotoView = view.findViewById(R.id.photoView_thumbnail_image);

        // Only the full-size view gets an attacher; the thumbnail view has none here.
        mAttacher = new PhotoViewAttacher(mPhotoView);

        // Toggles the system UI when the photo is tapped
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (getActivity() != null) {
                    ((TransparentToolbarActivity) getActivity()).toggleSystemUI();
                }
            }

            // Not part of OnPhotoTapListener in PhotoView 1.2.4 (the served version), so nothing calls it.
            public void onOutsidePhotoTap() {
            }
        });

        // Keeps a reference to the photo view in its own tag
        mPhotoView.setTag(mPhotoView);


        if (mThumbnailUrl != null) {
            mPhotoView.setVisibility(View.GONE);
            mThumbnailPhotoView.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(mThumbnailUrl)
                    .into(mThumbnailPhotoView, new Callback() {
                        @Override
                        public void onSuccess() {
                            mAttacher.update();
                            // The full image is requested only after the thumbnail attempt
                            // finishes, success or error, so the two downloads never run at once.
                            loadUrl(mUrl);
                        }

                        @Override
                        public void onError(Exception e) {
                            loadUrl(mUrl);
                        }
                    });
        } else {
            loadUrl(mUrl);
        }
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // A new attacher is made on every attach, so the old one is released here.
        mAttacher.cleanup();
    }

    private void loadUrl(String url) {
        Picasso.get()
                .load(url)
                .into(mPhotoView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Views swap only on success; on error the thumbnail, if any, stays
                        // visible.
                        mAttacher.update();
                        mThumbnailPhotoView.setVisibility(View.GONE);
                        mPhotoView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_image_viewer, container, false);
    }

    @Override
    protected String getScreenName() {
        return GA_SCREEN_NAME;
    }

    @Override
    protected boolean hasData() {
        // The image comes entirely from args, so there is nothing to report as loaded and the two
        // load hooks below stay empty.
        return false;
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void refreshData() {
    }
}
