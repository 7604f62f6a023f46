/*
 * Shows the image and video messages of one live room as a three-column grid, newest first, and
 * opens a swipeable pager of the room's images when a cell is tapped. Arguments written by
 * newInstance are read in onResume. Once the view model supplies the team, init builds the grid
 * and subscribes to the room's message stream, feeding each image or video message into the inner
 * adapter. Tapping a cell posts its message on the event bus, and the bus subscription made in
 * onResume routes it to onLiveMessageClicked, which acts on images only. A streamed message whose
 * URL matches the clicked-URL argument is opened as soon as it arrives.
 */
package com.cyratia.cyratia.features.live.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.CyraTiaApplication;
import com.cyratia.cyratia.core.adapters.PaddedItemDecoration;
import com.cyratia.cyratia.core.events.LiveChildEvent;
import com.cyratia.cyratia.core.managers.live.LiveManager;
import com.cyratia.cyratia.core.managers.live.LiveManagerProvider;
import com.cyratia.cyratia.core.models.live.LiveMessage;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.features.images.ImageData;
import com.cyratia.cyratia.features.images.ImagePagerActivity;
import com.cyratia.cyratia.features.live.activities.LivePhotoGridActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.cyratia.cyratia.core.fragments.EventBusFragment;

/**
 * The annotation argument names EventBusFragment as the real base class, reached through
 * Hilt_LivePhotoGridFragment, so getData, refreshData, hasData, observeMultiNonCollection and mBus
 * come from that base.
 */
@AndroidEntryPoint(EventBusFragment.class)
public class LivePhotoGridFragment extends Hilt_LivePhotoGridFragment {
    /**
     * Bundle keys shared by newInstance and onResume; both sides must use the same strings, or the
     * values read back are null.
     */
    private static final String ARG_TEAM = "teamId";
    private static final String ARG_ROOM = "roomId";
    private static final String ARG_ROLE = "roleId";
    private static final String ARG_IMAGE_URL_CLICKED = "image_url_clicked";

    /**
     * Obtained in onCreate; it supplies the team through loadTeam.
     */
    private LivePhotoGridViewModel viewModel;

    private BaseContainerView mContainerView;
    private RecyclerView mRecyclerView;
    private LivePhotoGridAdapter mAdapter;
    private Toolbar mToolbar;

    /**
     * Null until the loadTeam callback runs; hasData reports whether it has been set.
     */
    private Team mTeam;
    private String mTeamId;
    private String mRoomId;
    private String mRoleId;
    /**
     * URL passed to newInstance; any streamed message with exactly this URL is opened in the pager
     * as it arrives.
     */
    private String mArgImageUrlClicked;
    /**
     * True when the team id equals the room id (Objects.equals, so two nulls also count); it makes
     * init use the locker room stream instead of the event stream.
     */
    private boolean mIsLockerRoom;
    /**
     * Holds the stream subscription made by init and is released in onDestroy.
     */
    private Subscription mImageMessagesSubscription;

    public LivePhotoGridFragment() {
    }

    /**
     * Packs the four ids into the arguments bundle so that onResume can read them back; any of
     * them may be null.
     */
    public static LivePhotoGridFragment newInstance(String teamId, String roomId, String roleId, String imageUrlClicked) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TEAM, teamId);
        arguments.putString(ARG_ROOM, roomId);
        arguments.putString(ARG_ROLE, roleId);
        arguments.putString(ARG_IMAGE_URL_CLICKED, imageUrlClicked);

        LivePhotoGridFragment fragment = new LivePhotoGridFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes for as long as the fragment lives.
        viewModel = new ViewModelProvider(this).get(LivePhotoGridViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout and looks up views; the grid itself is configured later, in
        // init, once the team has loaded.
        View v = inflater.inflate(R.layout.fragment_photo_grid, container, false);
        mContainerView = v.findViewById(R.id.baseContainerView_live_photos);
        mRecyclerView = v.findViewById(R.id.recyclerView_live_photos);
        mToolbar = v.findViewById(R.id.toolbar);
        return v;
    }

    @Override
    public void onResume() {
        // Arguments are re-read on every resume, and getArguments must be non-null, so the
        // fragment has to be created through newInstance.
        Bundle arguments = getArguments();
        mTeamId = arguments.getString(ARG_TEAM);
        mRoomId = arguments.getString(ARG_ROOM);
        mRoleId = arguments.getString(ARG_ROLE);
        mArgImageUrlClicked = arguments.getString(ARG_IMAGE_URL_CLICKED);
        mIsLockerRoom = Objects.equals(mTeamId, mRoomId);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        // The toolbar's navigation button finishes the host activity rather than popping the
        // fragment.
        mToolbar.setNavigationOnClickListener(v -> getActivity().finish());

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.cyratia_live));
        }

        // Listens for LiveMessage objects that grid cell clicks post on the bus; take(1) ends the
        // subscription after the first one, so each resume handles at most one tap.
        observeMultiNonCollection(LiveMessage.class)
                .take(1)
                .subscribe(this::onLiveMessageClicked);

        super.onResume();
    }

    /**
     * Opens the image pager at the tapped picture and ignores videos. The pager list holds only
     * images, so the position is counted among images only: for the grid [video, imageA, imageB],
     * tapping imageB gives the list [A, B] and position 1.
     */
    private void onLiveMessageClicked(LiveMessage liveMessage) {
        if (liveMessage.getType() == LiveMessage.Type.IMAGE) {
            ArrayList<LiveMessage> images = mAdapter.getImages();
            int position = images.indexOf(liveMessage);
            ArrayList<ImageData> imageUrls = new ArrayList<>();
            // Only the URL is passed on; the other three ImageData values are left null.
            images.forEach(image -> imageUrls.add(new ImageData(image.URL, null, null, null)));
            Intent intent = ImagePagerActivity.Companion.newIntent(requireContext(), imageUrls, position);
            requireContext().startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the room message stream so that it no longer feeds the adapter after the fragment
        // is destroyed.
        if (mImageMessagesSubscription != null) {
            mImageMessagesSubscription.unsubscribe();
            mImageMessagesSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    protected void getData() {
        // The callback stores the team and builds the grid. It returns Unit because loadTeam takes
        // a Kotlin function.
        viewModel.loadTeam(team -> {
            mTeam = team;
            init();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected boolean hasData() {
        // Data counts as present once loadTeam has delivered a team.
        return mTeam != null;
    }

    private void init() {
        // The host must be a LivePhotoGridActivity, because its networkingManager and appSession
        // are used to build the LiveManager; if the fragment has no activity, nothing is set up.
        LivePhotoGridActivity activity = (LivePhotoGridActivity) getActivity();
        if (activity != null) {
            mAdapter = new LivePhotoGridAdapter();
            // Three columns, which matches the span count given to PaddedItemDecoration along with
            // its 2 dp spacing.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            mRecyclerView.addItemDecoration(new PaddedItemDecoration(3, Utils.dpToPx(2), true));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);

            LiveManager liveManager = LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs, activity.networkingManager, activity.appSession.userSession().teamSession().getFirebaseAuthRepository(), mTeam);
            // The locker room uses the team-wide message stream; any other room uses the event
            // image stream keyed by the room id.
            Observable<LiveChildEvent> imageMessagesObservable = mIsLockerRoom ? liveManager.lockerRoomMessages() : liveManager.eventImageMessages(mRoomId);

            // Each child event is unwrapped to its message and cast to LiveMessage. Only image or
            // video messages with a non-empty URL pass. The work is subscribed on the IO scheduler
            // and the results arrive on the main thread, where the adapter and views can be
            // touched.
            mImageMessagesSubscription = imageMessagesObservable
                    .flatMap(message -> Observable.just(message.getMessage()))
                    .cast(LiveMessage.class)
                    .filter(liveMessage -> liveMessage.getType() == LiveMessage.Type.IMAGE || liveMessage.getType() == LiveMessage.Type.VIDEO)
                    .filter(liveMessage -> !TextUtils.isEmpty(liveMessage.URL))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(liveMessage -> {
                        // The adapter places the message by its timestamp. The first item to
                        // arrive switches the container over to showing the grid.
                        mAdapter.addImage(liveMessage);
                        if (!mContainerView.isShowingContent()) {
                            mContainerView.showContent();
                        }

                        // URL is non-empty after the filter, so this equals call works even when
                        // no clicked URL was passed; a match opens the pager automatically.
                        if (liveMessage.URL.equals(mArgImageUrlClicked)) {
                            onLiveMessageClicked(liveMessage);
                        }
                    }, e -> {
                        // Do nothing
                    });
        }
    }

    /**
     * Keeps every accepted image and video message in mImages, sorted newest first, and binds each
     * one to a cell that loads the picture and shows a play badge for videos.
     */
    private class LivePhotoGridAdapter extends RecyclerView.Adapter<LivePhotoGridAdapter.ViewHolder> {
        private ArrayList<LiveMessage> mImages = new ArrayList<>();

        public LivePhotoGridAdapter() {
        }

        /**
         * Appends the message, re-sorts the list descending by post timestamp, then reports an
         * insertion at the message's new index. For example, timestamps [300, 100] plus a new 200
         * become [300, 200, 100], so item 1 is inserted. If an equal message is already in the
         * list, indexOf returns the first match.
         */
        public void addImage(LiveMessage photo) {
            mImages.add(photo);
            // Newest first
            Collections.sort(mImages, (lhs, rhs) -> rhs.getPostTimestampLong().compareTo(lhs.getPostTimestampLong()));
            notifyItemInserted(mImages.indexOf(photo));
        }

        public int getPosition(LiveMessage photo) {
            return mImages.indexOf(photo);
        }

        /**
         * Returns a new list holding only IMAGE messages, in grid order. Videos are left out, so
         * an image's index here is lower than its adapter position whenever videos come before it.
         */
        public ArrayList<LiveMessage> getImages() {
            ArrayList<LiveMessage> images = new ArrayList<>();
            for (LiveMessage message : mImages) {
                if (message.getType() == LiveMessage.Type.IMAGE) {
                    images.add(message);
                }
            }

            return images;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.grid_cell_image, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The message is captured for the callbacks below, so a late Picasso result acts on
            // this message even if the holder has since been rebound.
            LiveMessage message = mImages.get(position);
            Picasso.get()
                    .load(message.URL)
                    .error(R.drawable.ic_menu_down_grey600_48dp)
                    .into(holder.imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed load removes the message from the grid and redraws every
                            // cell.
                            mImages.remove(message);
                            notifyDataSetChanged();
                        }
                    });

            // Visibility is set in both branches because a recycled holder keeps the previous
            // cell's state.
            if (message.getType() == LiveMessage.Type.VIDEO) {
                holder.playBtn.setVisibility(View.VISIBLE);
            } else {
                holder.playBtn.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(v -> {
                // Posting the message on the bus hands it to the subscription made in onResume,
                // which opens the pager for images.
                mBus.post(message);
            });
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView playBtn;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView_grid_image);
                playBtn = itemView.findViewById(R.id.imageView_play_btn);
            }
        }
    }
}
