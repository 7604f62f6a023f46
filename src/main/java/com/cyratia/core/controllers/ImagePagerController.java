/*
 * Shows a swipeable pager of media items, one ImageViewerController per page, taken from a list
 * held by CoreApplication: conversation media or team media, chosen by a flag in the host
 * activity's values bundle. On attach it reads team, role, position and that flag from
 * ImageViewerActivity, builds the adapter and jumps to the saved page. getData and refreshData
 * then load root, current user, team and role in order and, on completion, call init, which ties
 * page changes to a rebuild of the toolbar menu. The menu offers delete for team media the role
 * may remove, and share for any item. Share downloads the bitmap with Picasso, writes it to a PNG
 * file, offers it through a FileProvider chooser and deletes the file when the chooser returns,
 * while isSharing blocks a second share.
 */
package com.cyratia.core.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.support.ControllerPagerAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.cyratia.api.models.Me;
import com.cyratia.api.models.Root;
import com.cyratia.api.models.Teams;
import com.cyratia.api.models.items.Team;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;
import com.cyratia.core.activities.BaseToolbarActivity;
import com.cyratia.core.activities.ImageViewerActivity;
import com.cyratia.core.managers.DataManager;
import com.cyratia.core.managers.RoleManager;
import com.cyratia.core.managers.TeamManager;
import com.cyratia.core.models.Role;
import com.cyratia.core.models.live.LiveMessage;
import com.cyratia.core.models.snapi.TeamMediaItem;
import com.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.views.FixedViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A view pager for paging through a collection of team or conversation media items
 */
@Deprecated
public class ImagePagerController extends EventBusController {
    /**
     * Request code for the share chooser; onActivityResult matches on it to delete the temporary
     * PNG and clear isSharing.
     */
    private static final int SHARE_REQUEST_CODE = 450;

    /**
     * Key for the current page index, read on attach and rewritten on every page selection, so a
     * later attach reopens at the last viewed page.
     */
    private static final String ARGS_POSITION = "extra_position";
    public static final String ARGS_TEAM_ID = "team_id";
    public static final String ARGS_ROLE_ID = "role_id";
    private static final String ARGS_FROM_CONVERSATIONS = "from_conversations";

    /**
     * Elements are handled by runtime type: TeamMediaItem, LiveMessage and String each get their
     * own share branch, and only TeamMediaItem can be deleted.
     */
    private List<?> mImages = new ArrayList<>();

    private ControllerPagerAdapter mAdapter;

    private FixedViewPager mViewPager;

    private int mPosition;

    private String mTeamId;
    private Team mTeam;

    private String mRoleId;
    private Role mRole;

    private boolean mIsFromConversations;

    /**
     * Set by a share tap and cleared when the share fails or the chooser result arrives; a tap
     * while it is set only shows a notice.
     */
    private boolean isSharing = false;

    /**
     * Picasso holds a Target only weakly, so this list keeps the anonymous share target reachable
     * until its callback runs.
     */
    final List<Target> mTargets = new ArrayList<>();
    /**
     * Content URI of the PNG written for the current share, read by doShare when it builds the
     * send intent.
     */
    Uri mShareUri;
    /**
     * The written PNG itself, kept so onActivityResult can delete it once the chooser returns.
     */
    private File mShareFile;

    private Me mMe;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_image_pager, container, false);
    }

    @Override
    protected void onAttach(View view) {

        // The host must be an ImageViewerActivity; its values bundle carries this controller's
        // arguments in place of controller args.
        Bundle values = ((ImageViewerActivity) getActivity()).getValues();

        mTeamId = values.getString(ARGS_TEAM_ID);
        mRoleId = values.getString(ARGS_ROLE_ID);
        mIsFromConversations = values.getBoolean(ARGS_FROM_CONVERSATIONS);

        // all media item results are returned via the CoreApplication variables
        if (mIsFromConversations) {
            mImages = CoreApplication.Companion.getConversationMedia();
        } else {
            mImages = CoreApplication.Companion.getTeamMedia();
        }

        mPosition = ((ImageViewerActivity) getActivity()).getValues().getInt(ARGS_POSITION);

        mViewPager = view.findViewById(R.id.viewPager_images);

        // Keeps one neighbouring page per side alive on low-memory devices and two otherwise,
        // trading memory for smoother swipes.
        boolean isLowMemory = CoreApplication.Companion.isLowMemoryDevice();

        if (isLowMemory) {
            mViewPager.setOffscreenPageLimit(1);
        } else {
            mViewPager.setOffscreenPageLimit(2);
        }

        mAdapter = new ControllerPagerAdapter(this, false) {
            @Override
            public Controller getItem(int position) {
                return ImageViewerController.newInstance(mImages.get(position));
            }

            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
            }

            // ViewPager destroys and rebuilds any page reported as POSITION_NONE on
            // notifyDataSetChanged, which is how a deleted item's page goes away.
            @Override
            public int getItemPosition(Object object) {
                return mImages.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
            }

        };

        mViewPager.setAdapter(mAdapter);

        // Page 0 is the pager's default, so only a non-zero saved position needs setCurrentItem.
        if (mPosition > 0) {
            mViewPager.setCurrentItem(mPosition);
        }

        super.onAttach(view);
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void getData() {
        // Chains four loads: the root document, the user from its "me" link, the teams for mTeamId
        // and the role for that user and mRoleId. Each switchMap stores its result in a field
        // before starting the next step. The last step emits nothing and completes, so onNext is
        // empty and init runs on the main thread through doOnCompleted once all three fields are
        // set. An error only prints a stack trace, so init is not reached.
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .switchMap((Func1<Root, Observable<Me>>) root -> mDataManager.get(Me.class, root.getLink("me")))
                .switchMap((Func1<Me, Observable<Teams>>) me -> {
                    mMe = me;
                    return TeamManager.getInstance().getTeamWithId(mTeamId);
                })
                .switchMap((Func1<Teams, Observable<Role>>) teams -> {
                    mTeam = teams.findTeamWithId(mTeamId);
                    return RoleManager.getInstance().getRole(mMe, mRoleId);
                })
                .switchMap(role -> {
                    mRole = role;
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::init)
                .subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Runs at the end of each completed getData or refreshData, after mRole is set, which
     * updateMenu relies on; each run registers another page listener.
     */
    private void init() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the menu for the newly selected item and records the index so the
                // activity's bundle follows the user's swiping.
                if (getActivity() != null) {
                    updateMenu();
                    ((ImageViewerActivity) getActivity()).getValues().putInt(ARGS_POSITION, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        updateMenu();
    }

    @Override
    protected boolean hasData() {
        // True only after the load chain has set user, team and role.
        return mMe != null && mTeam != null && mRole != null;
    }

    @Override
    protected void refreshData() {
        // Same four-step load as getData, again finishing with init on the main thread.
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .switchMap((Func1<Root, Observable<Me>>) root -> mDataManager.get(Me.class, root.getLink("me")))
                .switchMap((Func1<Me, Observable<Teams>>) me -> {
                    mMe = me;
                    return TeamManager.getInstance().getTeamWithId(mTeamId);
                })
                .switchMap((Func1<Teams, Observable<Role>>) teams -> {
                    mTeam = teams.findTeamWithId(mTeamId);
                    return RoleManager.getInstance().getRole(mMe, mRoleId);
                })
                .switchMap(role -> {
                    mRole = role;
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::init)
                .subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Clears and re-inflates the menu on every call, so listeners and visibility from the previous
     * page never carry over. Returns without changes once the controller is detached from its
     * activity.
     */
    private void updateMenu() {
        // Build the menu for the current image based on the user's role
        final BaseToolbarActivity activity = (BaseToolbarActivity) getActivity();

        if (activity == null) {
            return;
        }

        Menu menu = activity.getToolbar().getMenu();
        menu.clear();
        activity.getToolbar().inflateMenu(R.menu.menu_image_viewer_controller);
        final MenuItem downloadItem = menu.findItem(R.id.action_download);
        final MenuItem deleteItem = menu.findItem(R.id.action_delete);
        final MenuItem shareItem = menu.findItem(R.id.action_share);

        // update the title to reflect the current image place in the pager
        activity.getToolbar().setTitle(mViewPager.getCurrentItem() + 1 + "/" + mImages.size());
        // Download is currently disabled
        downloadItem.setVisible(false);

        // Delete is offered only for a TeamMediaItem when the role is manager or owner, or the
        // item's member id equals the role's parent id. Objects.equals also treats two null ids as
        // equal. mRole is dereferenced here, so the menu is only built after the load chain has
        // completed.
        if (!mImages.isEmpty() && mImages.get(mViewPager.getCurrentItem()) instanceof TeamMediaItem && (mRole.isManagerOrOwner() || Objects.equals(((TeamMediaItem) mImages.get(mViewPager.getCurrentItem())).getMemberId(), mRole.getParentId()))) {
            // OK to show delete
            deleteItem.setOnMenuItemClickListener(menuItem -> {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.delete_photo))
                        .setMessage(getString(R.string.delete_photo_desc))
                        .setPositiveButton(getString(R.string.global_delete), (dialog, which) -> {
                            // Deletion starts only from the dialog's confirm button; cancel just
                            // closes the dialog.
                            ImagePagerController.this.delete();
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.global_cancel), (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
                return true;
            });
        } else {
            // Do not let deletion occur
            deleteItem.setVisible(false);
            downloadItem.setVisible(false);
        }

        if (!mImages.isEmpty()) {
            shareItem.setOnMenuItemClickListener(menuItem -> {
                // Returning true consumes the tap without starting a second download.
                if (isSharing) {
                    Notify.info(getView(), R.string.photo_share_still_sharing_message);
                    Log.d(ImagePagerController.class.getSimpleName(), "***=> onMenuClick - share tapped again while preparing share.");
                    return true;
                } else {
                    activateSharing();
                    Notify.info(getView(), R.string.photo_share_start_sharing_message);
                }

                // The URL depends on the item type: the medium URL for team media, the URL field
                // for live messages, or the string itself. Any other type is consumed with no
                // share started.
                if (mImages.get(mViewPager.getCurrentItem()) instanceof TeamMediaItem) {
                    return handleShareRequest(((TeamMediaItem) mImages.get(mViewPager.getCurrentItem())).getMediumUrl());
                } else if (mImages.get(mViewPager.getCurrentItem()) instanceof LiveMessage) {
                    return handleShareRequest(((LiveMessage) mImages.get(mViewPager.getCurrentItem())).URL);
                } else if (mImages.get(mViewPager.getCurrentItem()) instanceof String) {
                    return handleShareRequest((String) mImages.get(mViewPager.getCurrentItem()));
                } else {
                    return true;
                }
            });
        } else {
            shareItem.setVisible(false);
        }
    }

    /**
     * Returns true when the download was started, and false when the URL is empty or shareImage
     * threw. Both false cases show an error and clear isSharing, and the value becomes the menu
     * click result.
     */
    private boolean handleShareRequest(String imageUrl) {
        boolean hasException = false;
        try {
            if (TextUtils.isEmpty(imageUrl)) {
                Notify.info(getView(), R.string.photo_share_error);
                deactivateSharing();
            } else {
                shareImage(imageUrl, getActivity());
                hasException = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Notify.info(getView(), R.string.photo_share_error);
            deactivateSharing();
        }
        return hasException;
    }

    /**
     * Loads the URL asynchronously into a Picasso Target. On success the bitmap is written to a
     * file and shared; on failure isSharing is cleared with an error notice. Either way the target
     * list is emptied once the callback has run.
     */
    private void shareImage(final String url, final Context context) {
        Target target = new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                mShareUri = getLocalBitmapUri(bitmap, context);

                if (mShareUri != null) {
                    doShare();
                } else {
                    Notify.info(getView(), R.string.photo_share_error);
                    deactivateSharing();
                }
                mTargets.clear();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                mTargets.clear();
                deactivateSharing();
                Notify.info(getView(), R.string.photo_share_error);
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
            }
        };

        mTargets.add(target);

        Picasso.get()
                .load(url)
                .into(target);
    }

    /**
     * Writes the bitmap as PNG, where the quality value of 100 is ignored because PNG is lossless.
     * The file goes into the app-specific external Pictures directory under a name stamped with
     * the current milliseconds, and the method returns a content URI from the FileProvider whose
     * authority is the package name plus ".provider". Any exception yields null, which
     * onBitmapLoaded reports as a share error.
     */
    Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;

        try {
            mShareFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out;
            out = new FileOutputStream(mShareFile);
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            bmpUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", mShareFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmpUri;
    }

    void doShare() {
        if (getActivity() != null) {
            ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(getActivity())
                    .setType("image/*")
                    .setStream(mShareUri);
            // Without this read grant the receiving app could not open the FileProvider URI.
            intentBuilder.getIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intentBuilder.createChooserIntent(), SHARE_REQUEST_CODE);
        }
    }

    /**
     * Deletes the current item through its href on an IO thread; only TeamMediaItem items are
     * handled. On completion, back on the main thread, it sets the activity result to OK. It then
     * either finishes the activity when this was the last item, or removes the item, refreshes the
     * adapter and rebuilds the menu. Errors are only printed.
     */
    private void delete() {
        final Object item = mImages.get(mViewPager.getCurrentItem());
        if (item instanceof TeamMediaItem) {
            DataManager.getInstance().delete(((TeamMediaItem) item).getHref())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> {
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK);
                            // Removing the only item would leave an empty pager, so the activity
                            // closes instead.
                            if (mImages.size() == 1) {
                                getActivity().finish();
                            } else {
                                mImages.remove(item);
                                mAdapter.notifyDataSetChanged();
                                updateMenu();
                            }
                        }
                    })
                    .subscribe(user -> {
                    }, Throwable::printStackTrace, () -> {
                        // The subscribe completion callback runs after doOnCompleted and shows the
                        // deleted notice.
                        Notify.info(getView(), getString(R.string.photo_deleted));
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code counts, so a cancelled chooser and a finished share both delete the
        // temporary file and clear isSharing.
        if (requestCode == SHARE_REQUEST_CODE) {
            try {
                if (mShareFile != null && mShareFile.exists()) {
                    mShareFile.delete();
                    mShareFile = null;
                    mTargets.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            deactivateSharing();
        }
    }

    /**
     * isSharing changes only through this pair, and each change is logged.
     */
    private void activateSharing() {
        Log.d(ImagePagerController.class.getSimpleName(), "***=> activate sharing from ");
        isSharing = true;
    }

    private void deactivateSharing() {
        Log.d(ImagePagerController.class.getSimpleName(), "***=> deactivate sharing from ");
        isSharing = false;
    }
}
