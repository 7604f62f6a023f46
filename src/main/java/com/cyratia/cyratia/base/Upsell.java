/*
 * Presents upgrade prompts for paid features, either as an alert dialog or by filling a SlateView,
 * and carries out the follow-up action. The Builder collects context, role, team, feature class,
 * analytics labels and owner email addresses; its text and icon lookups choose strings by exact
 * feature class, by whether the role is an owner and by whether the team is in a league. A
 * positive choice opens plan upgrade for owners or drafts an email to the owners for others,
 * through emailOwner. Context, role, team and feature class must all be set before building, since
 * the lookups read them without null checks.
 */
package com.cyratia.cyratia.base;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;

import androidx.appcompat.app.AlertDialog;

import com.cyratia.api.models.internal.Item;
import com.cyratia.api.models.items.Assignment;
import com.cyratia.api.models.items.Availability;
import com.cyratia.api.models.items.EventLineup;
import com.cyratia.api.models.items.Member;
import com.cyratia.api.models.items.MemberPayment;
import com.cyratia.api.models.items.Message;
import com.cyratia.api.models.items.Statistic;
import com.cyratia.api.models.items.TrackedItem;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.models.snapi.EmailAddress;
import com.cyratia.core.models.snapi.Role;
import com.cyratia.core.models.snapi.Team;
import com.cyratia.core.models.snapi.TeamMediaItem;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.features.plans.PlanUpgradeActivity;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Upsell {
    /**
     * Only static members are used; the private constructor keeps the class from being
     * instantiated.
     */
    private Upsell() { }

    /**
     * Hidden addresses are filtered out on an io thread, the remaining ones are collected into one
     * list, and the send intent is built on the main thread. toList emits even for no input, so
     * with no visible owners the chooser still opens, just without recipients.
     */
    public static void emailOwner( final Context context, List<EmailAddress> ownerEmailAddresses, final String emailSubject, final Spanned emailText ) {
        Observable.from( ownerEmailAddresses )
                .subscribeOn( Schedulers.io() )
                .filter( address -> !address.isHidden() )
                .map( EmailAddress::getEmail )
                .toList()
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( emails -> {
                    Intent emailIntent = new Intent( Intent.ACTION_SEND );
                    emailIntent.setType( "text/html" );
                    if ( emails.size() > 0 ) {
                        // EXTRA_EMAIL is attached only when there is at least one address; for
                        // example, two visible owners give a two-element recipient array.
                        emailIntent.putExtra( Intent.EXTRA_EMAIL, emails.toArray( new String[ emails.size() ] ) );
                    }
                    emailIntent.putExtra( Intent.EXTRA_SUBJECT, emailSubject );
                    emailIntent.putExtra( Intent.EXTRA_TEXT, emailText );
                    context.startActivity( Intent.createChooser( emailIntent, context.getString( R.string.send_email_ellipses ) ) );
                } );
    }

    /**
     * Fields stay null until the matching setter runs; each setter returns this so calls can be
     * chained before buildDialog or bindSlateView.
     */
    public static class Builder {
        private Context mContext;
        private String mAnalyticsAction;
        private String mAnalyticsLabel;
        private Role mRole;
        private Team mTeam;
        private List<EmailAddress> mOwnerEmailAddresses;
        /**
         * Compared with equals on Class, so only the exact listed model classes get specific text;
         * a subclass or any other class falls through to empty strings.
         */
        private Class<? extends Item> mFeatureClass;

        public Builder() { }

        public Builder( Context context ) {
            this.mContext = context;
        }

        public Builder forRole( Role role ) {
            mRole = role;
            return this;
        }

        public Builder forTeam( Team team ) {
            mTeam = team;
            return this;
        }

        public Builder forFeature( Class<? extends Item> featureClass ) {
            mFeatureClass = featureClass;
            return this;
        }

        public Builder withAnalyticsAction( String analyticsAction ) {
            mAnalyticsAction = analyticsAction;
            return this;
        }

        public Builder withContext( Context context ) {
            mContext = context;
            return this;
        }

        public Builder withAnalyticsLabel( String analyticsLabel ) {
            mAnalyticsLabel = analyticsLabel;
            return this;
        }

        public Builder withOwnerEmailAddresses( List<EmailAddress> ownerEmailAddresses ) {
            mOwnerEmailAddresses = ownerEmailAddresses;
            return this;
        }

        public AlertDialog buildDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder( mContext );

            builder.setTitle( getDialogTitleForFeature() );
            builder.setMessage( getDialogMessageForFeature() );

            // The label is recomputed inside the click handler; handlePositiveClick runs first,
            // and then analytics is logged unless the label is the plain OK text.
            builder.setPositiveButton( getPositiveButtonMessage(), ( dialog, which ) -> {
                handlePositiveClick();

                // Example: a non-owner whose team is in a league gets OK, handlePositiveClick does
                // nothing, and no event is logged.
                if ( !getPositiveButtonMessage().equals( mContext.getString( R.string.global_ok ) ) ) {
                    // Without an explicit analytics label, the button text itself becomes the
                    // event label.
                    String analyticsLabel = ( mAnalyticsLabel == null ) ? getPositiveButtonMessage() : mAnalyticsLabel;
                    handleAnalytics( analyticsLabel );
                }
            } );

            // League teams get no "maybe later" button, only the positive one.
            if ( showNegativeButton() ) {
                builder.setNegativeButton( getNegativeButtonMessage(), ( dialog, which ) -> {
                    handleAnalytics( getNegativeButtonMessage() );
                    dialog.dismiss();
                } );
            }

            return builder.create();
        }

        public void bindSlateView( SlateView slateView ) {
            // For league teams the action button is hidden here and the display call at the end is
            // skipped, so it stays hidden.
            if ( mTeam.isInLeague() ) {
                slateView.hideActionButton();
            }
            slateView.setIcon( getIconForFeature() );
            slateView.setTitle( getSlateTitleForFeature() );
            // The slate text resource is parsed as HTML, so markup in the string renders as styled
            // text.
            slateView.setText( Html.fromHtml( getSlateTextForFeature() ) );
            slateView.setOnActionButtonClickListener( view -> {
                // Unlike the dialog, the slate logs the action label before acting, and logs it
                // for every role.
                handleAnalytics( getActionButtonText() );
                handlePositiveClick();
            } );
            slateView.setActionButtonText( getActionButtonText() );
            if ( !mTeam.isInLeague() ) {
                slateView.displayActionButton();
            }
        }

        private void handlePositiveClick() {
            // Owners of non-league teams go to plan upgrade with their user id and team id. Other
            // members of non-league teams email the owners, but only when owner addresses were
            // supplied. League teams get no action.
            if ( mRole.isOwner() && !mTeam.isInLeague() ) {
                mContext.startActivity( PlanUpgradeActivity.Companion.newIntent( mContext, mRole.getSource().getUserId(), mTeam.getId(), null ) );
            } else if ( !mTeam.isInLeague() && mOwnerEmailAddresses != null ) {
                emailCoach( mContext, mOwnerEmailAddresses );
            }
        }

        private boolean showNegativeButton() {
            return !mTeam.isInLeague();
        }

        private void handleAnalytics( String label ) {
            // Every event is logged under the "Upsell" category, with the action from
            // withAnalyticsAction and the given label.
            Analytics.INSTANCE.logEvent( "Upsell", mAnalyticsAction, label );
        }

        private String getDialogTitleForFeature() {
            // Only the assignment, availability and lineup features have a dialog title; any other
            // feature gets an empty title.
            if ( mFeatureClass.equals( Assignment.class ) ) {
                return mContext.getString( R.string.schedule_detail_assignments_upsell_title );
            }

            else if ( mFeatureClass.equals( Availability.class ) ) {
                return mContext.getString( R.string.schedule_card_availability_upsell_title );
            }

            else if ( mFeatureClass.equals( EventLineup.class ) ) {
                return mContext.getString( R.string.schedule_card_event_lineup_upsell_title );
            }

            return "";
        }

        private String getDialogMessageForFeature() {
            // League teams always see the not-in-plan message, whatever the feature.
            if ( mTeam.isInLeague() ) {
                return mContext.getString( R.string.feature_not_in_plan );
            }

            if ( mFeatureClass.equals( Assignment.class ) ) {
                if ( mRole.isOwner() ) {
                    return mContext.getString( R.string.schedule_detail_assignments_upsell_content );
                } else {
                    return mContext.getString( R.string.schedule_detail_assignments_upsell_non_owner );
                }
            }

            else if ( mFeatureClass.equals( Availability.class ) ) {
                if ( mRole.isOwner() ) {
                    return mContext.getString( R.string.schedule_card_availability_upsell_content );
                } else {
                    return mContext.getString( R.string.schedule_card_availability_upsell_content );
                }
            }

            else if ( mFeatureClass.equals( EventLineup.class ) ) {
                return "Lorem Ipsum";
            }

            return "";
        }

        private String getPositiveButtonMessage() {
            // Owners get the upgrade label. Non-owners get the contact-owner label only when the
            // team is outside a league and owner addresses are known, which is the same case where
            // handlePositiveClick sends email. Everyone else gets OK.
            if ( mRole.isOwner() || ( !mTeam.isInLeague() && mOwnerEmailAddresses != null ) ) {
                if ( mRole.isOwner() ) {
                    return mContext.getString( R.string.schedule_detail_assignments_upsell_upgrade );
                } else {
                    return mContext.getString( R.string.default_upsell_button_text_non_manager_or_owner );
                }
            } else {
                return mContext.getString( R.string.global_ok );
            }
        }

        private String getActionButtonText() {
            // The slate action label depends only on the owner role, not on league membership;
            // bindSlateView keeps the button hidden for league teams.
            if ( mRole.isOwner() ) {
                return mContext.getString( R.string.default_upsell_button_text_manager_or_owner );
            } else {
                return mContext.getString( R.string.default_upsell_button_text_non_manager_or_owner );
            }
        }

        /**
         * Returns a glyph string used as the slate icon for each feature class, and an empty
         * string for unlisted classes.
         */
        private String getIconForFeature() {
            // FIXME: Replace with references to String Resource names...
            if ( mFeatureClass.equals( Availability.class ) ) {
                return "\ue2b3";
            } else if ( mFeatureClass.equals( TeamMediaItem.class ) || mFeatureClass.equals( MemberPayment.class ) || mFeatureClass.equals( TrackedItem.class ) ) {
                return "\uD83C\uDF04";
            } else if ( mFeatureClass.equals( Message.class ) ) {
                return "\uD83D\uDCAC";
            } else if ( mFeatureClass.equals( Statistic.class ) ) {
                return "\ue575";
            } else if ( mFeatureClass.equals( Member.class ) ) {
                return "\ue401";
            } else if ( mFeatureClass.equals( EventLineup.class ) ) {
                return "\ue2b3";
            }

            return "";
        }

        private String getSlateTitleForFeature() {
            if ( mFeatureClass.equals( Availability.class ) ) {
                return mContext.getString( R.string.schedule_list_upsell_title );
            } else if ( mFeatureClass.equals( TeamMediaItem.class ) || mFeatureClass.equals( MemberPayment.class ) || mFeatureClass.equals( TrackedItem.class ) ) {
                return mContext.getString( R.string.default_upsell_title );
            } else if ( mFeatureClass.equals( Message.class ) ) {
                return mContext.getString( R.string.messages_list_upsell_title );
            } else if ( mFeatureClass.equals( Statistic.class ) ) {
                return mContext.getString( R.string.statistics_upsell_title );
            } else if ( mFeatureClass.equals( Member.class ) ) {
                return mContext.getString( R.string.members_upsell_title );
            } else if ( mFeatureClass.equals( EventLineup.class ) ) {
                return mContext.getString( R.string.lineups );
            }

            return "";
        }

        private String getSlateTextForFeature() {
            // Same rule as the dialog message: league teams get the not-in-plan text before any
            // feature check.
            if ( mTeam.isInLeague() ) {
                return mContext.getString( R.string.feature_not_in_plan );
            }

            if ( mFeatureClass.equals( Availability.class ) ) {
                if ( mRole.isOwner() ) {
                    return mContext.getString( R.string.schedule_list_upsell_text_manager_or_owner );
                } else {
                    return mContext.getString( R.string.schedule_list_upsell_text_non_manager_or_owner );
                }
            } else if ( mFeatureClass.equals( TeamMediaItem.class ) || mFeatureClass.equals( MemberPayment.class ) || mFeatureClass.equals( TrackedItem.class ) ) {
                if ( mRole.isOwner() ) {
                    return mContext.getString( R.string.default_upsell_text_manager_or_owner );
                } else {
                    return mContext.getString( R.string.default_upsell_text_non_manager_or_owner );
                }
            } else if ( mFeatureClass.equals( Message.class ) ) {
                if ( mRole.isOwner() ) {
                    return mContext.getString( R.string.messages_list_upsell_text );
                } else {
                    return mContext.getString( R.string.messages_list_upsell_text_non_manager_or_owner );
                }
            } else if ( mFeatureClass.equals( Statistic.class ) ) {
                if ( mRole.isOwner() ) {
                    return mContext.getString( R.string.statistics_upsell_message );
                } else {
                    return mContext.getString( R.string.statistics_upsell_non_manager_or_owner );
                }
            } else if ( mFeatureClass.equals( Member.class ) ) {
                if ( mRole.isOwner() ) {
                    return mContext.getString( R.string.members_upsell_message_owner );
                } else {
                    return mContext.getString( R.string.members_upsell_message_manager );
                }
            } else if ( mFeatureClass.equals( EventLineup.class ) ) {
                return mContext.getString( R.string.upgrade_upsell_custom_lineups );
            }

            return "";
        }

        private String getNegativeButtonMessage() {
            // The dismiss button reuses the availability "maybe later" string for every feature.
            return mContext.getString( R.string.schedule_card_availability_upsell_maybe_later );
        }

        public List<EmailAddress> getOwnerEmailAddresses() {
            return mOwnerEmailAddresses;
        }

        public Role getRole() {
            return mRole;
        }

        /**
         * For non-member features, the "-from-" token in the body resource is replaced by the
         * current role's full name; String.replace swaps every occurrence, not just the first.
         */
        private String getEmailText() {
            if ( mFeatureClass.equals( Member.class ) ) {
                return mContext.getString( R.string.upsell_member_email_text );
            } else {
                String emailString = mContext.getString( R.string.default_upsell_email_to_owner_body );
                return emailString.replace( "-from-", mRole.getFullName() );
            }
        }

        private String getEmailSubject() {
            if ( mFeatureClass.equals( Member.class ) ) {
                return mContext.getString( R.string.member_upsell_email_subject );
            } else {
                return mContext.getString( R.string.default_upsell_email_to_owner_subject );
            }
        }

        private void emailCoach( final Context context, List<EmailAddress> ownerEmailAddresses ) {
            // The body is parsed as HTML into a Spanned and sent as EXTRA_TEXT with the chosen
            // subject.
            Upsell.emailOwner( context, ownerEmailAddresses, getEmailSubject(), Html.fromHtml( getEmailText() ) );
        }
    }
}
