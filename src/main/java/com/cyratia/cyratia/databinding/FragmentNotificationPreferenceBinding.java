/*
 * Gives typed access to the notification-preference layout: its root, which is itself the
 * BaseContainerView, plus fifteen children found by ID, among them six MultilineSwitch toggles and
 * two ValidationTextInputLayout fields. Both inflate methods build the tree from
 * R.layout.fragment_notification_preference and pass the root to bind, which casts it, looks up
 * each child and calls the private constructor only when all are present. The root does double
 * duty, so getRoot and baseContainerViewNotificationPreference refer to one object. A missing
 * child ends in an exception, so no half-filled instance is created.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public final class FragmentNotificationPreferenceBinding implements ViewBinding {
  /**
   * Same object as baseContainerViewNotificationPreference; both come from the single view passed
   * to bind.
   */
  @NonNull
  private final BaseContainerView rootView;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the root view itself rather
   * than a nested container.
   */
  @NonNull
  public final BaseContainerView baseContainerViewNotificationPreference;

  @NonNull
  public final CardView cardViewNotificationPreferenceEmailNotifications;

  @NonNull
  public final FrameLayout frameLayoutNotificationPreferenceEmpty;

  @NonNull
  public final LinearLayout linearLayoutNotificationPreferenceContent;

  @NonNull
  public final NestedScrollView linearLayoutNotificationPreferenceContentWrapper;

  @NonNull
  public final MultilineSwitch multiLineSwitchNotificationPreferencesAlertsScheduleUpdates;

  @NonNull
  public final MultilineSwitch multiLineSwitchNotificationPreferencesPushDirectMessages;

  @NonNull
  public final MultilineSwitch multiLineSwitchNotificationPreferencesPushGameEventChats;

  @NonNull
  public final MultilineSwitch multiLineSwitchNotificationPreferencesPushGameStarting;

  @NonNull
  public final MultilineSwitch multiLineSwitchNotificationPreferencesPushScores;

  @NonNull
  public final MultilineSwitch multiLineSwitchNotificationPreferencesPushTeamChats;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutNotificationPreference;

  @NonNull
  public final FontTextView textViewScheduleCardAssignmentIcon;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutNotificationPreferencesPlayerAvailability;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutNotificationPreferencesScheduleReminders;

  /**
   * Private and called only from bind, whose first two arguments are the same instance, so one
   * view is stored under two fields.
   */
  private FragmentNotificationPreferenceBinding(@NonNull BaseContainerView rootView,
      @NonNull BaseContainerView baseContainerViewNotificationPreference,
      @NonNull CardView cardViewNotificationPreferenceEmailNotifications,
      @NonNull FrameLayout frameLayoutNotificationPreferenceEmpty,
      @NonNull LinearLayout linearLayoutNotificationPreferenceContent,
      @NonNull NestedScrollView linearLayoutNotificationPreferenceContentWrapper,
      @NonNull MultilineSwitch multiLineSwitchNotificationPreferencesAlertsScheduleUpdates,
      @NonNull MultilineSwitch multiLineSwitchNotificationPreferencesPushDirectMessages,
      @NonNull MultilineSwitch multiLineSwitchNotificationPreferencesPushGameEventChats,
      @NonNull MultilineSwitch multiLineSwitchNotificationPreferencesPushGameStarting,
      @NonNull MultilineSwitch multiLineSwitchNotificationPreferencesPushScores,
      @NonNull MultilineSwitch multiLineSwitchNotificationPreferencesPushTeamChats,
      @NonNull SlateView slateViewEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutNotificationPreference,
      @NonNull FontTextView textViewScheduleCardAssignmentIcon,
      @NonNull ValidationTextInputLayout validationTextInputLayoutNotificationPreferencesPlayerAvailability,
      @NonNull ValidationTextInputLayout validationTextInputLayoutNotificationPreferencesScheduleReminders) {
    this.rootView = rootView;
    this.baseContainerViewNotificationPreference = baseContainerViewNotificationPreference;
    this.cardViewNotificationPreferenceEmailNotifications = cardViewNotificationPreferenceEmailNotifications;
    this.frameLayoutNotificationPreferenceEmpty = frameLayoutNotificationPreferenceEmpty;
    this.linearLayoutNotificationPreferenceContent = linearLayoutNotificationPreferenceContent;
    this.linearLayoutNotificationPreferenceContentWrapper = linearLayoutNotificationPreferenceContentWrapper;
    this.multiLineSwitchNotificationPreferencesAlertsScheduleUpdates = multiLineSwitchNotificationPreferencesAlertsScheduleUpdates;
    this.multiLineSwitchNotificationPreferencesPushDirectMessages = multiLineSwitchNotificationPreferencesPushDirectMessages;
    this.multiLineSwitchNotificationPreferencesPushGameEventChats = multiLineSwitchNotificationPreferencesPushGameEventChats;
    this.multiLineSwitchNotificationPreferencesPushGameStarting = multiLineSwitchNotificationPreferencesPushGameStarting;
    this.multiLineSwitchNotificationPreferencesPushScores = multiLineSwitchNotificationPreferencesPushScores;
    this.multiLineSwitchNotificationPreferencesPushTeamChats = multiLineSwitchNotificationPreferencesPushTeamChats;
    this.slateViewEmpty = slateViewEmpty;
    this.swipeRefreshLayoutNotificationPreference = swipeRefreshLayoutNotificationPreference;
    this.textViewScheduleCardAssignmentIcon = textViewScheduleCardAssignmentIcon;
    this.validationTextInputLayoutNotificationPreferencesPlayerAvailability = validationTextInputLayoutNotificationPreferencesPlayerAvailability;
    this.validationTextInputLayoutNotificationPreferencesScheduleReminders = validationTextInputLayoutNotificationPreferencesScheduleReminders;
  }

  @Override
  @NonNull
  public BaseContainerView getRoot() {
    // Returns the BaseContainerView root, the same reference a caller gets from
    // baseContainerViewNotificationPreference.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot build layout params for the root; they come from
    // the container it is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused to the inflater so the returned view is the layout root, not
    // the parent; the parent, when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_notification_preference, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers
      // asking for attachment must pass a container.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws while the tree already sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup leaves id set to the ID just tried and breaks out, and the code after the
    // block reports that ID. Example: if slateView_empty and
    // textView_schedule_card_assignment_icon are both absent, slateView_empty is named because it
    // is checked earlier.
    missingId: {
      // This cast runs before any lookup and before id is first assigned, so a root of another
      // type fails with ClassCastException rather than the missing-view message, and there is no
      // ID to report for it. Every break below follows an assignment to id, which keeps id
      // definitely assigned when the block is left.
      BaseContainerView baseContainerViewNotificationPreference = (BaseContainerView) rootView;

      id = R.id.cardView_notification_preference_email_notifications;
      // The generic findViewById result is cast to CardView on assignment; a view with this ID but
      // another class throws ClassCastException instead of counting as missing. Lookups search the
      // root and all its descendants.
      CardView cardViewNotificationPreferenceEmailNotifications = rootView.findViewById(id);
      if (cardViewNotificationPreferenceEmailNotifications == null) {
        break missingId;
      }

      id = R.id.frameLayout_notification_preference_empty;
      FrameLayout frameLayoutNotificationPreferenceEmpty = rootView.findViewById(id);
      if (frameLayoutNotificationPreferenceEmpty == null) {
        break missingId;
      }

      id = R.id.linearLayout_notification_preference_content;
      LinearLayout linearLayoutNotificationPreferenceContent = rootView.findViewById(id);
      if (linearLayoutNotificationPreferenceContent == null) {
        break missingId;
      }

      id = R.id.linearLayout_notification_preference_content_wrapper;
      NestedScrollView linearLayoutNotificationPreferenceContentWrapper = rootView.findViewById(id);
      if (linearLayoutNotificationPreferenceContentWrapper == null) {
        break missingId;
      }

      id = R.id.multiLineSwitch_notification_preferences_alerts_schedule_updates;
      MultilineSwitch multiLineSwitchNotificationPreferencesAlertsScheduleUpdates = rootView.findViewById(id);
      if (multiLineSwitchNotificationPreferencesAlertsScheduleUpdates == null) {
        break missingId;
      }

      id = R.id.multiLineSwitch_notification_preferences_push_direct_messages;
      MultilineSwitch multiLineSwitchNotificationPreferencesPushDirectMessages = rootView.findViewById(id);
      if (multiLineSwitchNotificationPreferencesPushDirectMessages == null) {
        break missingId;
      }

      id = R.id.multiLineSwitch_notification_preferences_push_game_event_chats;
      MultilineSwitch multiLineSwitchNotificationPreferencesPushGameEventChats = rootView.findViewById(id);
      if (multiLineSwitchNotificationPreferencesPushGameEventChats == null) {
        break missingId;
      }

      id = R.id.multiLineSwitch_notification_preferences_push_game_starting;
      MultilineSwitch multiLineSwitchNotificationPreferencesPushGameStarting = rootView.findViewById(id);
      if (multiLineSwitchNotificationPreferencesPushGameStarting == null) {
        break missingId;
      }

      id = R.id.multiLineSwitch_notification_preferences_push_scores;
      MultilineSwitch multiLineSwitchNotificationPreferencesPushScores = rootView.findViewById(id);
      if (multiLineSwitchNotificationPreferencesPushScores == null) {
        break missingId;
      }

      id = R.id.multiLineSwitch_notification_preferences_push_team_chats;
      MultilineSwitch multiLineSwitchNotificationPreferencesPushTeamChats = rootView.findViewById(id);
      if (multiLineSwitchNotificationPreferencesPushTeamChats == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = rootView.findViewById(id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_notification_preference;
      SwipeRefreshLayout swipeRefreshLayoutNotificationPreference = rootView.findViewById(id);
      if (swipeRefreshLayoutNotificationPreference == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_assignment_icon;
      FontTextView textViewScheduleCardAssignmentIcon = rootView.findViewById(id);
      if (textViewScheduleCardAssignmentIcon == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_notification_preferences_player_availability;
      // The two ValidationTextInputLayout lookups come last, so when they are missing along with
      // anything earlier, the earlier ID is the one reported.
      ValidationTextInputLayout validationTextInputLayoutNotificationPreferencesPlayerAvailability = rootView.findViewById(id);
      if (validationTextInputLayoutNotificationPreferencesPlayerAvailability == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_notification_preferences_schedule_reminders;
      ValidationTextInputLayout validationTextInputLayoutNotificationPreferencesScheduleReminders = rootView.findViewById(id);
      if (validationTextInputLayoutNotificationPreferencesScheduleReminders == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already held as
      // baseContainerViewNotificationPreference, so both fields end up equal.
      return new FragmentNotificationPreferenceBinding((BaseContainerView) rootView,
          baseContainerViewNotificationPreference, cardViewNotificationPreferenceEmailNotifications,
          frameLayoutNotificationPreferenceEmpty, linearLayoutNotificationPreferenceContent,
          linearLayoutNotificationPreferenceContentWrapper, multiLineSwitchNotificationPreferencesAlertsScheduleUpdates,
          multiLineSwitchNotificationPreferencesPushDirectMessages, multiLineSwitchNotificationPreferencesPushGameEventChats,
          multiLineSwitchNotificationPreferencesPushGameStarting, multiLineSwitchNotificationPreferencesPushScores,
          multiLineSwitchNotificationPreferencesPushTeamChats, slateViewEmpty,
          swipeRefreshLayoutNotificationPreference, textViewScheduleCardAssignmentIcon,
          validationTextInputLayoutNotificationPreferencesPlayerAvailability,
          validationTextInputLayoutNotificationPreferencesScheduleReminders);
    }
    // Reached only through a break; getResourceName converts the last tried ID to its readable
    // resource name. The local shares the label's name, which Java permits because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every binding a caller holds fully populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
