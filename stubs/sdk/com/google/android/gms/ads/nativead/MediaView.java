// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): the frame a native ad's media would go in.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(@NonNull Context context) { super(context); }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setMediaContent(@Nullable MediaContent content) { mediaContent = content; }

    @Nullable
    public MediaContent getMediaContent() { return mediaContent; }

    public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) { }
}
