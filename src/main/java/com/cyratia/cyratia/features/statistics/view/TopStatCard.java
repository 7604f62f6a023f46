/*
 * A card showing one player's photo, name and value for one statistic. The constructor inflates
 * the layout once. setValues stores the player, statistic, member value and team preference, then
 * init redraws everything from them, so setValues must run before the card shows data and again
 * each time a recycled card is reused. Tapping the card posts the player on the EventBus.
 */
package com.cyratia.cyratia.features.statistics.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberStatistic;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.utils.Utils;

public class TopStatCard extends FrameLayout {
    private final ImageView mPlayerImage;
    private final TextView mPlayerName, mPlayerValue;
    private Member mPlayer;
    private MemberStatistic mMemberStatistic;
    private Statistic mStatistic;
    private TeamsPreference mPreference;

    private static final int MAX_PRECISION = 3;

    private static final int IMAGE_WIDTH_IN_DP = 140;
    private static final int IMAGE_HEIGHT_IN_DP = 130;

    public TopStatCard(Context context) {
        super(context);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.include_top_stat_card, this, false);
        mPlayerImage = v.findViewById(R.id.imageView_top_stat_player_image);
        // An alpha of 128 out of 255 draws the image's foreground at about half strength.
        mPlayerImage.getForeground().setAlpha(128);
        mPlayerName = v.findViewById(R.id.textView_top_stat_player);
        mPlayerValue = v.findViewById(R.id.textView_top_stat_value);

        addView(v);
    }

    public void setValues(Member player, Statistic statistic, MemberStatistic memberStatistic, TeamsPreference preference) {
        mPlayer = player;
        mMemberStatistic = memberStatistic;
        mStatistic = statistic;
        mPreference = preference;

        init();
    }

    private void init() {
        // With no photo link, any pending Picasso request is cancelled, so a reused card cannot
        // later receive an earlier player's image over the placeholder.
        if (mPlayer.getPhotoLink(Utils.dpToPx(IMAGE_WIDTH_IN_DP), Utils.dpToPx(IMAGE_HEIGHT_IN_DP)) != null) {
            Picasso.get()
                    .load(mPlayer.getPhotoLink(Utils.dpToPx(IMAGE_WIDTH_IN_DP), Utils.dpToPx(IMAGE_HEIGHT_IN_DP)))
                    .fit().into(mPlayerImage);
        } else {
            Picasso.get().cancelRequest(mPlayerImage);
            mPlayerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            mPlayerImage.setImageResource(R.drawable.photo_placeholder_card);
        }

        String name;

        // The team's member sort order picks the name form: "last" uses the last-name style and
        // any other value the first-name style.
        if(mPreference.getMemberSortOrder().equals("last")){
            name = mPlayer.getInitialLastName();
        } else {
            name = mPlayer.getInitialFirstName();
        }

        // Decimal places are capped at MAX_PRECISION, so a statistic with precision 5 shows 3.
        int precision = Math.min(mStatistic.getPrecision(), MAX_PRECISION);
        String value;

        // Decimals appear only for always-decimal, non-percentage statistics whose value is not
        // whole. Percentages always use the capped precision, and everything else is shown with
        // zero places.
        if (mStatistic.getAlwaysDisplayDecimals() && !mStatistic.isPercentage() && !mMemberStatistic.isWholeNumber()) {
            value = mMemberStatistic.getFormattedValue(precision);
        } else if (mStatistic.isPercentage()) {
            value = mMemberStatistic.getAsPercentage(precision);
        } else {
            value = mMemberStatistic.getFormattedValue(0);
        }

        mPlayerName.setText(name);
        mPlayerValue.setText(value);

        setOnClickListener(l -> EventBus.getInstance().post(mPlayer));
    }
}
