/*
 * Fills a list row's ViewHolder from one item, picking a bind routine by the item's runtime type.
 * The adapter flags decide which parts of the row are set: IMAGE or ICON for the row image,
 * DOUBLE_ITEM for the secondary text, and a few flags for type-specific extras. Team and member
 * rows also read lookup collections from the supporting map, each stored under its collection
 * class's canonical name. Every Picasso load is preceded by cancelling any pending request on the
 * same image view, so a reused holder does not get a stale image.
 */
package com.cyratia.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.cyratia.api.models.Sports;
import com.cyratia.api.models.Teams;
import com.cyratia.api.models.TeamsPreferences;
import com.cyratia.api.models.internal.Item;
import com.cyratia.api.models.items.Location;
import com.cyratia.api.models.items.Member;
import com.cyratia.api.models.items.Opponent;
import com.cyratia.api.models.items.Sport;
import com.cyratia.api.models.items.Statistic;
import com.cyratia.api.models.items.Team;
import com.cyratia.api.models.items.TeamsPreference;
import com.cyratia.api.models.items.TrackedItem;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;
import com.cyratia.core.adapters.CollectionListAdapter;
import com.cyratia.core.models.Role;
import com.cyratia.core.models.TextItem;

import java.util.EnumSet;
import java.util.HashMap;

public class ViewBinder {

    private static final String TAG = "ViewBinder";

    /**
     * Types are tested in order and only the first match is bound. An item of any other type
     * leaves the holder as it was, including whatever an earlier bind put there.
     * supportingCollection is only read for teams and members.
     */
    public void bindItemToListRow(Item item, HashMap supportingCollection, CollectionListAdapter.ViewHolder holder, EnumSet<CollectionListAdapter.Flag> flags) {
        if (item instanceof Team) {
            bindTeam((Team) item, supportingCollection, holder, flags);
        } else if (item instanceof Member) {
            bindMember((Member) item, supportingCollection, holder, flags);
        } else if (item instanceof Role) {
            bindRole((Role) item, holder, flags);
        } else if (item instanceof Opponent) {
            bindOpponent((Opponent) item, holder, flags);
        } else if (item instanceof Location) {
            bindLocation((Location)item, holder, flags);
        } else if (item instanceof TrackedItem) {
            bindTrackedItem((TrackedItem)item, holder, flags);
        } else if (item instanceof TextItem) {
            bindTextItem((TextItem)item, holder, flags);
        } else if (item instanceof Statistic) {
            bindStatistic((Statistic)item, holder, flags);
        }
    }

    private void bindStatistic(Statistic item, CollectionListAdapter.ViewHolder holder, EnumSet<CollectionListAdapter.Flag> flags) {
        // Joins acronym and name with an em dash, so acronym "PTS" and name "Points" show as "PTS
        // — Points".
        String nameString = String.format("%s — %s", item.getAcronym(), item.getName());
        holder.primaryText.setText(nameString);

        // The emptiness test is on the raw formula, but the pretty form is what gets shown,
        // wrapped to at most three lines. Otherwise the secondary line is hidden entirely rather
        // than left blank.
        if (flags.contains(CollectionListAdapter.Flag.DOUBLE_ITEM) && !TextUtils.isEmpty(item.getFormula())) {
            holder.secondaryText.setText(item.getPrettyFormula());
            holder.secondaryText.setMaxLines(3);
            holder.secondaryText.setVisibility(View.VISIBLE);
        } else {
            holder.secondaryText.setVisibility(View.GONE);
        }
    }

    private void bindTextItem(TextItem item, CollectionListAdapter.ViewHolder holder, EnumSet<CollectionListAdapter.Flag> flags) {
        holder.primaryText.setText(item.primaryText);
        // Reset to the default secondary color on every bind, so a custom color from an earlier
        // item does not carry over to a reused holder when this item has no color resource.
        holder.secondaryText.setTextColor(holder.secondaryText.getResources().getColor(R.color.text_secondary));

        if (flags.contains(CollectionListAdapter.Flag.IMAGE)) {
            // A resource id of zero or less means no image, and the image view is then left
            // untouched.
            if (item.drawableResource > 0) {
                // Only the credit card and calendar drawables get the circle background. Other
                // resources keep whatever background the view already has.
                if (item.drawableResource == R.drawable.creditcard || item.drawableResource == R.drawable.calendar) {
                    holder.listImage.setImageDrawable(null);
                    holder.listImage.setImageDrawable(holder.listImage.getResources().getDrawable(item.drawableResource));
                    holder.listImage.setBackground(holder.listImage.getResources().getDrawable(R.drawable.circle));
                } else {
                    holder.listImage.setImageDrawable(null);
                    holder.listImage.setImageResource(item.drawableResource);
                }
            }
        }

        if (flags.contains(CollectionListAdapter.Flag.DOUBLE_ITEM)) {
            holder.secondaryText.setText(item.secondaryText);
            // A color resource id above zero overrides the default set above; zero keeps that
            // default.
            if (item.secondaryTextColorResource > 0) {
                holder.secondaryText.setTextColor(holder.secondaryText.getResources().getColor(item.secondaryTextColorResource));
            }
        }
    }

    private void bindTeam(Team team, HashMap supportingCollection, CollectionListAdapter.ViewHolder holder, EnumSet<CollectionListAdapter.Flag> flags) {
        String sportName;
        holder.primaryText.setText(team.getName());

        // The map must hold a TeamsPreferences under its canonical class name. The preference
        // itself may be null when the team has none, and both the image and text branches check
        // for that.
        TeamsPreference preference = ((TeamsPreferences) supportingCollection.get(TeamsPreferences.class.getCanonicalName())).findTeamsPreferenceForTeamId(team.getId());

        if (flags.contains(CollectionListAdapter.Flag.IMAGE)) {

            Sport sport = ((Sports) supportingCollection.get(Sports.class.getCanonicalName())).findSportWithId(team.getSportId());
            // Image priority is the team's logo thumbnail link from its preference, then the
            // sport's logo link, then the bundled app icon. A key that is present but maps to an
            // empty string counts as missing.
            if (preference != null && preference.links.containsKey("team_logo_thumbnail")
                    && !TextUtils.isEmpty(preference.links.get("team_logo_thumbnail"))) {
                holder.listImage.setBackground(null);
                // Cancelling before loading stops an earlier request still running for this reused
                // view from replacing the new image.
                Picasso.get().cancelRequest(holder.listImage);
                Picasso.get()
                        .load(preference.links.get("team_logo_thumbnail"))
                        .placeholder(R.drawable.ic_cyratia)
                        .into(holder.listImage);
            } else {
                if (sport != null && sport.links.containsKey("sport_logo")
                    && !TextUtils.isEmpty(sport.links.get("sport_logo"))) {

                    holder.listImage.setBackground(null);
                    Picasso.get().cancelRequest(holder.listImage);
                    Picasso.get()
                            .load(sport.links.get("sport_logo"))
                            .placeholder(R.drawable.ic_cyratia)
                            .into(holder.listImage);
                } else {
                    // The fallback also cancels, because a pending remote load would otherwise
                    // overwrite the static icon once it finished.
                    holder.listImage.setBackground(null);
                    Picasso.get().cancelRequest(holder.listImage);
                    holder.listImage.setImageResource(R.drawable.ic_cyratia);
                }
            }

            // In contextual selection mode the overlay shows an eye-off icon when the row is
            // selected and an eye icon when it is not.
            if (flags.contains(CollectionListAdapter.Flag.CONTEXTUAL_SELECTION)) {
                holder.selectOverlay.setSelectedResource(R.drawable.icon_avatar_eye_off);
                holder.selectOverlay.setUnselectedResource(R.drawable.icon_avatar_eye);
            }
        }

        if (flags.contains(CollectionListAdapter.Flag.DOUBLE_ITEM)) {
            // A non-empty alternate sport name from the team's preference wins. Otherwise the
            // sport is looked up by id, and an unknown sport id yields an empty secondary line.
            if (preference != null && !preference.getAlternateSportName().isEmpty()) {
                sportName = preference.getAlternateSportName();
            } else {
                Sport sport = ((Sports) supportingCollection.get(Sports.class.getCanonicalName())).findSportWithId(team.getSportId());
                sportName = (sport != null) ? sport.getName() : "";
            }
            holder.secondaryText.setText(sportName);
        }

        if (flags.contains(CollectionListAdapter.Flag.RIGHT_ALIGNED_CHECKBOX)) {
            holder.listCheckBox.setOnCheckedChangeListener((compoundButton, b) -> Log.d(TAG, "Checked"));
        }
    }

    private void bindMember(Member member, HashMap supportingCollection, CollectionListAdapter.ViewHolder holder, EnumSet<CollectionListAdapter.Flag> flags) {
        holder.primaryText.setText(member.getFullName());
        if (flags.contains(CollectionListAdapter.Flag.IMAGE)) {
            // Low-memory devices ask for a 20 by 20 thumbnail, all others for 50 by 50.
            String thumbnailLink = CoreApplication.Companion.isLowMemoryDevice() ? member.getThumbnailLink(20, 20) : member.getThumbnailLink(50, 50);
            Context context = holder.listImage.getContext();
            // Cancelled before either branch so that, on the no-photo path, a load started for the
            // previous member cannot overwrite the placeholder.
            Picasso.get().cancelRequest(holder.listImage);
            if (thumbnailLink != null && !TextUtils.isEmpty(thumbnailLink)) {
                // fit and centerInside scale the downloaded image to the view's bounds without
                // cropping, with the user drawable shown until it arrives.
                Picasso.get()
                        .load(thumbnailLink)
                        .placeholder(context.getResources().getDrawable(R.drawable.user))
                        .fit()
                        .centerInside()
                        .into(holder.listImage);
            } else {
                // Without a thumbnail link the generic user drawable is shown directly on a circle
                // background.
                holder.listImage.setImageBitmap(null);
                holder.listImage.setImageDrawable(context.getResources().getDrawable(R.drawable.user));
                holder.listImage.setBackground(context.getResources().getDrawable(R.drawable.circle));
            }
        }
        if (flags.contains(CollectionListAdapter.Flag.DOUBLE_ITEM)) {
            StringBuilder jerseyString = new StringBuilder();
            if (member.getJerseyNumber() != null && !TextUtils.isEmpty(member.getJerseyNumber())) {
                jerseyString.append(member.getJerseyNumber());
            }
            // The default position depends on whether the first team in the Teams collection is a
            // non-sport group. The map must therefore hold a non-empty Teams under its canonical
            // class name.
            String role = member.getPositionWithDefault(((Teams) supportingCollection.get(Teams.class.getCanonicalName())).get(0).isNonSportGroup());
            // The separator is added only when a jersey number exists. Jersey "12" and role
            // "Forward" give "12 - Forward", and no jersey gives just "Forward".
            if (!jerseyString.toString().isEmpty()) {
                jerseyString.append(" - ");
            }
            jerseyString.append(role);

            holder.secondaryText.setText(jerseyString.toString());
        }
    }

    private void bindRole(Role role, CollectionListAdapter.ViewHolder holder, EnumSet<CollectionListAdapter.Flag> flags) {
        holder.primaryText.setText(role.getDisplayName());
        // The circle background is applied even when the IMAGE flag is absent.
        holder.listImage.setBackground(holder.listImage.getResources().getDrawable(R.drawable.circle));
        if (flags.contains(CollectionListAdapter.Flag.IMAGE)) {
            // A non-empty thumbnail link is loaded, fitted to the view, with the user drawable as
            // placeholder. Otherwise any pending load is cancelled and the user drawable is shown
            // at once.
            if (!TextUtils.isEmpty(role.getThumbnailLink())) {
                holder.listImage.setImageDrawable(null);
                Picasso.get().cancelRequest(holder.listImage);
                Picasso.get()
                        .load(role.getThumbnailLink())
                        .placeholder(holder.listImage.getResources().getDrawable(R.drawable.user))
                        .fit()
                        .into(holder.listImage);
            } else {
                Picasso.get().cancelRequest(holder.listImage);
                holder.listImage.setImageDrawable(holder.listImage.getResources().getDrawable(R.drawable.user));
            }
        }
        if (flags.contains(CollectionListAdapter.Flag.DOUBLE_ITEM)) {
            holder.secondaryText.setText(role.getPosition());
        }
    }

    private void bindOpponent(Opponent opponent, CollectionListAdapter.ViewHolder holder, EnumSet<CollectionListAdapter.Flag> flags) {
        holder.primaryText.setText(opponent.getName());
        holder.listImage.setBackground(holder.listImage.getResources().getDrawable(R.drawable.circle));

        // Opponent, location and tracked-item rows use the ICON flag with a fixed drawable, not
        // the IMAGE flag with remote loading.
        if (flags.contains(CollectionListAdapter.Flag.ICON)) {
            holder.listImage.setImageDrawable(holder.listImage.getResources().getDrawable(R.drawable.opponent));
        }
        if (flags.contains(CollectionListAdapter.Flag.DOUBLE_ITEM)) {
            // A null or empty contact name shows the literal fallback text instead.
            if (opponent.getContactName() != null && !opponent.getContactName().isEmpty()) {
                holder.secondaryText.setText(opponent.getContactName());
            } else {
                holder.secondaryText.setText("No Contact");
            }
        }
    }

    private void bindLocation(Location location, CollectionListAdapter.ViewHolder holder, EnumSet<CollectionListAdapter.Flag> flags) {
        holder.primaryText.setText(location.getName());
        holder.listImage.setBackground(holder.listImage.getResources().getDrawable(R.drawable.circle));

        if (flags.contains(CollectionListAdapter.Flag.ICON)) {
            holder.listImage.setImageDrawable(holder.listImage.getResources().getDrawable(R.drawable.location));
        }

        if (flags.contains(CollectionListAdapter.Flag.DOUBLE_ITEM)) {
            holder.secondaryText.setText(location.getAddressForDisplay());
        }
    }

    private void bindTrackedItem(TrackedItem trackedItem, CollectionListAdapter.ViewHolder holder, EnumSet<CollectionListAdapter.Flag> flags) {
        holder.primaryText.setText(trackedItem.getName());
        holder.listImage.setBackground(holder.listImage.getResources().getDrawable(R.drawable.circle));

        // Tracked items have no secondary text binding, so DOUBLE_ITEM is ignored for them.
        if (flags.contains(CollectionListAdapter.Flag.ICON)) {
            holder.listImage.setImageDrawable(holder.listImage.getResources().getDrawable(R.drawable.tracking));
        }
    }

}
