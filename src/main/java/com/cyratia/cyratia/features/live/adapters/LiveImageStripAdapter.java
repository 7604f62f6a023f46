/*
 * Keeps photo messages in an append-only list and shows each as a fixed-size square ImageView that
 * Picasso fills from the message's image URL. Items enter only through addImage, which reports a
 * single insertion at the end.
 */
package com.cyratia.cyratia.features.live.adapters;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.cyratia.core.models.live.LiveMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of the photos posted to a live event, newest last, as square thumbnails.
 */
public class LiveImageStripAdapter extends RecyclerView.Adapter<LiveImageStripAdapter.ViewHolder> {
    /**
     * These sizes are in dp and are turned into pixels using the parent's display density each
     * time a holder is created.
     */
    private static final int THUMBNAIL_SIZE_DP = 64;
    private static final int THUMBNAIL_MARGIN_DP = 2;

    private final List<LiveMessage> mImages = new ArrayList<>();

    public void addImage(LiveMessage liveMessage) {
        mImages.add(liveMessage);
        // The new item is the last one, so its position is size minus one; the third image goes in
        // at position 2.
        notifyItemInserted(mImages.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // At a density of 2.0, 64 dp gives 128 px and the margin gives 4 px; the int cast drops
        // any fraction.
        int size = dpToPx(parent, THUMBNAIL_SIZE_DP);
        int margin = dpToPx(parent, THUMBNAIL_MARGIN_DP);
        ImageView imageView = new ImageView(parent.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(size, size);
        layoutParams.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // fit() waits until the view has a size, which the fixed layout params provide. centerCrop
        // fills the square by cropping the longer side.
        Picasso.get()
                .load(mImages.get(position).getImageUrl())
                .fit()
                .centerCrop()
                .into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    private static int dpToPx(ViewGroup parent, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                parent.getResources().getDisplayMetrics());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            mImageView = imageView;
        }
    }
}
