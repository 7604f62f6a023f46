/*
 * Runs the create-or-edit screen for a schedule entry (a game or an event) as the view half of a
 * presenter pair. The presenter is built from the launching intent's extras and pushes state in
 * through the ScheduleCreateEditView methods, which fill, hide or wire up widgets; it reads the
 * form back through the getters. Saving goes toolbar, then isValid(), then the presenter's onSave,
 * then saveComplete. Opponent and location child screens return through onActivityResult. A
 * quick-assignments fragment sits on the back stack above the form.
 */
package com.cyratia.cyratia.features.schedule.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.DisplayItemAdapter;
import com.cyratia.cyratia.core.models.EventColor;
import com.cyratia.cyratia.core.models.snapi.Location;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.models.snapi.Timezone;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.utils.TimeZoneUtils;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.core.views.ui.CardTextView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.databinding.FragmentScheduleCreateEditBinding;
import com.cyratia.cyratia.features.imports.locations.view.ImportLocationActivity;
import com.cyratia.cyratia.features.imports.opponents.view.ImportOpponentActivity;
import com.cyratia.cyratia.features.locations.view.LocationCreateEditActivity;
import com.cyratia.cyratia.features.opponents.view.OpponentCreateEditActivity;
import com.cyratia.cyratia.features.schedule.data.ScheduleCreateEditDataWrapper;
import com.cyratia.cyratia.features.schedule.presenter.ScheduleCreateEditPresenter;
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsFragment;
import com.cyratia.cyratia.features.user.UserActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.hilt.android.AndroidEntryPoint;

import org.joda.time.DateTime;
import com.cyratia.cyratia.core.activities.ValidateableActivity;

/**
 * Hilt generates the Hilt_ScheduleCreateEditActivity parent on top of ValidateableActivity. Its
 * onCreate performs member injection, so quickAssignmentsFragment and appSession are set once
 * super.onCreate returns.
 */
@AndroidEntryPoint(ValidateableActivity.class)
public class ScheduleCreateEditActivity extends Hilt_ScheduleCreateEditActivity<ScheduleCreateEditPresenter> implements ScheduleCreateEditView {

  // =================================================================================================================
  // Constants
  // =================================================================================================================

  private static final int REQUEST_NEW_OPPONENT = 1;
  /**
   * Request codes handed to startViewForResult. onActivityResult matches each one together with
   * RESULT_UPDATED to pick which selection to apply and which presenter list to clear.
   */
  private static final int REQUEST_IMPORT_OPPONENT = 2;
  private static final int REQUEST_NEW_LOCATION = 3;
  private static final int REQUEST_IMPORT_LOCATION = 4;

  /**
   * Pattern shared by the date listener in initDate and the repeats-until validator, which both
   * parse field text with it. It uses the default locale, so month abbreviations follow the device
   * language.
   */
  private static final SimpleDateFormat DATE_MMM_D_YYYY_FORMAT = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());

  // =================================================================================================================
  // Injections
  // =================================================================================================================

  @Inject
  Provider<QuickAssignmentsFragment> quickAssignmentsFragment;
  
  /**
   * Used only to build the ScheduleCreateEditDataWrapper handed to the presenter in onCreate.
   */
  @Inject
  AppSession appSession;

  // =================================================================================================================
  // Members
  // =================================================================================================================

  private AlertDialog mDurationDialog;
  /**
   * Assigned in onCreate. Nearly every view method below reaches its widgets through it.
   */
  private FragmentScheduleCreateEditBinding binding;

  // =================================================================================================================
  // BaseActivity
  // =================================================================================================================

  @NonNull
  @Override
  protected ScheduleCreateEditPresenter newPresenter() {
    // Intent.getExtras returns null when the launching intent carried no extras, so the presenter
    // may receive null here.
    return new ScheduleCreateEditPresenter(getIntent().getExtras());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Comes after super.onCreate, which injects appSession, and before the layout is inflated and
    // bound.
    getPresenter().setup(new ScheduleCreateEditDataWrapper(appSession));

    binding = FragmentScheduleCreateEditBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.toolbar.inflateMenu(R.menu.menu_member_create_edit);
    // Save runs the base class validation first and calls onSave only when every field passes. It
    // returns true either way, so a failed save is still consumed here. All other items fall
    // through to onOptionsItemSelected.
    binding.toolbar.setOnMenuItemClickListener(menuItem -> {
      if (menuItem.getItemId() == R.id.action_save) {
        if (isValid()) {
          getPresenter().onSave();
        }
        return true;
      }
      return super.onOptionsItemSelected(menuItem);
    });

    // The toolbar arrow shares onBackPressed, so it closes an open quick-assignments fragment
    // before leaving the screen.
    binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

    // Tapping anywhere on the card flips the checkbox, so the whole card acts as its hit area.
    binding.cardViewScheduleNotifyTeam.setOnClickListener(v -> 
        binding.checkBoxScheduleNotifyTeam.setChecked(!binding.checkBoxScheduleNotifyTeam.isChecked()));
    
    binding.validationTextInputLayoutScheduleName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
        InputType.TYPE_CLASS_TEXT);

    // All three card headers get the same colour and a 12 dp left headline padding, converted to
    // pixels by Utils.dpToPx.
    binding.cardHeaderGameEventDetails.setTextColor(R.color.blue_500);
    binding.cardHeaderGameEventDetails.setHeadlinePadding(Utils.dpToPx(12), 0, 0, 0);

    binding.cardHeaderGameEventInfo.setTextColor(R.color.blue_500);
    binding.cardHeaderGameEventInfo.setHeadlinePadding(Utils.dpToPx(12), 0, 0, 0);

    binding.cardHeaderVolunteerAssignments.setTextColor(R.color.blue_500);
    binding.cardHeaderVolunteerAssignments.setHeadlinePadding(Utils.dpToPx(12), 0, 0, 0);

    // The form starts with TBD on and the time field empty. setIsTBD also clears the time text, so
    // any later setTime from the presenter must come after this call.
    setIsTBD(true);

    // Installs the date listener that keeps the repeats-until picker bounded by the chosen date.
    initDate();
  }

  // =================================================================================================================
  // Activity
  // =================================================================================================================

  @Override
  public void onBackPressed() {
    // The back stack is non-empty only while a fragment added by setupAssignments is showing.
    // Popping it returns to the form instead of closing the activity.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStack();
    } else {
      super.onBackPressed();
    }
  }

  // =================================================================================================================
  // ScheduleCreateEditView
  // =================================================================================================================

  @Override
  public void initDate() {
    // The date picker allows dates from one year before now onward.
    binding.validationTextInputLayoutDate.setMinDate(DateTime.now().minusYears(1));
    binding.validationTextInputLayoutDate.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No impl.
      }

      @Override
      public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {
        // No impl.
      }

      @Override
      public void onAfterTextChanged(Editable s) {
        // When the date text parses, the repeats-until picker opens on the event date and is
        // limited to that date through the same date one year later. Text that fails to parse is
        // only logged, leaving the previous bounds in place.
        if (!TextUtils.isEmpty(s)) {
          try {
            DateTime eventDate = new DateTime(DATE_MMM_D_YYYY_FORMAT.parse(s.toString()));
            binding.validationTextInputLayoutScheduleRepeatsUntil.setDialogDate(eventDate);
            binding.validationTextInputLayoutScheduleRepeatsUntil.setMinDate(eventDate);
            binding.validationTextInputLayoutScheduleRepeatsUntil.setMaxDate(eventDate.plusYears(1));

          } catch (ParseException pe) {
            pe.printStackTrace();
          }
        }
      }
    });
  }

  @Override
  public void setDate(DateTime date) {
    // Writing the date here also fires the initDate listener, if the field raises it for
    // programmatic changes.
    binding.validationTextInputLayoutDate.setDate(date);
  }

  @Override
  public void disableDate() {
    binding.validationTextInputLayoutDate.setEnabled(false);
  }

  @Override
  public void setTime(DateTime date) {
    binding.validationTextInputLayoutTime.setTime(date);
  }

  @Override
  public void initTime() {
    // Entering a time turns off TBD.
    binding.validationTextInputLayoutTime.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onAfterTextChanged(Editable s) {
        // An empty time, such as the one the TBD switch writes below, leaves the switch alone.
        // This keeps the two listeners from toggling each other in a loop.
        if (!TextUtils.isEmpty(s.toString())) {
          binding.switchScheduleTimeTbd.setChecked(false);
        }
      }
    });

    // Turning TBD on wipes the time. Turning it off leaves the field as it is for the user to
    // fill.
    binding.switchScheduleTimeTbd.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        binding.validationTextInputLayoutTime.setText("");
      }
    });

    // The time field passes when it has non-blank text or when TBD is checked. For example, all
    // spaces with TBD off fails with the required message.
    binding.validationTextInputLayoutTime.addValidation(new ValidationTextInputLayout.Validator() {
      @Override
      public boolean isValid(CharSequence s) {
        return !TextUtils.isEmpty(s.toString().trim()) || (ScheduleCreateEditActivity.this.isTBD());
      }

      @Override
      public String getError() {
        return getString(R.string.required);
      }
    });
  }

  @Override
  public void setIsTBD(boolean tbd) {
    // Clears the time text even when tbd is false, so a time set earlier is lost by either call.
    binding.switchScheduleTimeTbd.setChecked(tbd);
    binding.validationTextInputLayoutTime.setText("");
  }

  @Override
  public void setRepeatsUntil(DateTime date) {
    binding.validationTextInputLayoutScheduleRepeatsUntil.setDate(date);
  }

  @Override
  public void hideRepeatFrequency() {
    binding.validationTextInputLayoutScheduleRepeatFrequency.setVisibility(View.GONE);
  }

  @Override
  public void disableRepeatFrequency() {
    binding.validationTextInputLayoutScheduleRepeatFrequency.setEnabled(false);
  }

  @Override
  public void setRepeatFrequencyDaily() {
    binding.validationTextInputLayoutScheduleRepeatFrequency.setText(getString(R.string.daily));
  }

  @Override
  public void setRepeatFrequencyWeekly() {
    binding.validationTextInputLayoutScheduleRepeatFrequency.setText(getString(R.string.weekly));
  }

  @Override
  public void disableRepeatsUntil() {
    // Hides the field rather than disabling it; enableRepeatsUntil makes it visible again.
    binding.validationTextInputLayoutScheduleRepeatsUntil.setVisibility(View.GONE);
  }

  @Override
  public void enableRepeatsUntil() {
    binding.validationTextInputLayoutScheduleRepeatsUntil.setVisibility(View.VISIBLE);
  }

  @Override
  public boolean hasRepeatsUntilChanged() {
    return binding.validationTextInputLayoutScheduleRepeatsUntil.hasChanged();
  }

  @Override
  public void setOpponentName(String name) {
    binding.validationTextInputLayoutOpponent.setText(name);
  }

  @Override
  public void disableOpponent() {
    binding.validationTextInputLayoutOpponent.setVisibility(View.GONE);
  }

  @Override
  public void setEventName(String name) {
    binding.validationTextInputLayoutScheduleName.setText(name);
  }

  @Override
  public void disableName() {
    binding.validationTextInputLayoutScheduleName.setVisibility(View.GONE);
  }

  @Override
  public void setLocationName(String locationName) {
    binding.validationTextInputLayoutLocation.setText(locationName);
  }

  @Override
  public void setLabel(String title) {
    binding.validationTextInputLayoutScheduleLabel.setText(title);
  }

  @Override
  public void setEventLabel() {
    binding.validationTextInputLayoutScheduleLabel.setHint(getString(R.string.event_label));
  }

  @Override
  public void setGameLabel() {
    binding.validationTextInputLayoutScheduleLabel.setHint(getString(R.string.event_label));
  }

  @Override
  public void setUniform(String uniform) {
    binding.validationTextInputLayoutUniform.setText(uniform);
  }

  @Override
  public void disableUniform() {
    binding.validationTextInputLayoutUniform.setVisibility(View.GONE);
  }

  @Override
  public void setNotes(String notes) {
    binding.validationTextInputLayoutNotes.setText(notes);
  }

  @Override
  public void setTracksAvailability(boolean tracksAvailability) {
    binding.switchScheduleTrackAvailability.setChecked(tracksAvailability);
  }

  @Override
  public void disableTracksAvailability() {
    binding.switchScheduleTrackAvailability.setVisibility(View.GONE);
  }

  @Override
  public void setNotForStandings(boolean notForStandings) {
    binding.switchScheduleNotForStandings.setChecked(notForStandings);
  }

  @Override
  public void disableForStandings() {
    binding.switchScheduleNotForStandings.setVisibility(View.GONE);
  }

  @Override
  public void setNotifyTeam(boolean notifyTeam) {
    binding.checkBoxScheduleNotifyTeam.setChecked(notifyTeam);
  }

  @Override
  public void setCancelled(boolean cancelled) {
    binding.switchScheduleCancelled.setChecked(cancelled);
  }

  @Override
  public void setMinutesToArriveEarly(int minutes) {
    binding.validationTextInputLayoutArriveEarly.setText(Utils.formatMinutesToHours(minutes));
    // The picker counts five-minute steps, so minutes are divided with integer division. For
    // example, 47 gives step 9, and getArriveEarly then reports 45 while the text still shows the
    // formatted 47.
    binding.validationTextInputLayoutArriveEarly.getSinglePicker().setValue(minutes / 5);
  }

  @Override
  public boolean isMinutesToArriveEarlySet() {
    // TODO: form validation.
    return !TextUtils.isEmpty(binding.validationTextInputLayoutArriveEarly.toString());
  }

  @Override
  public boolean isDurationSet() {
    // The layout may have no inner EditText, in which case duration counts as unset.
    if (binding.editTextDuration.getEditText() == null) {
      return false;
    } else {
      return !TextUtils.isEmpty(binding.editTextDuration.getEditText().getText());
    }
  }

  @Override
  public void setDuration(int minutes) {
    binding.editTextDuration.setText(Utils.formatMinutesToHours(minutes));
  }

  @Override
  public void setEventColor(String colorString) {
    // TODO: set icon color.

    binding.validationTextInputLayoutEventColor.setText(colorString);
  }

  @Override
  public void setHome() {
    // Selects by the localized label; isHome and isAway compare against the same strings.
    binding.multiToggleSwitchHomeAway.updateSelectedItem(getString(R.string.home));
  }

  @Override
  public void setAway() {
    binding.multiToggleSwitchHomeAway.updateSelectedItem(getString(R.string.away));

  }

  @Override
  public void setHomeAwayListener() {
    // Each toggle only forwards to the presenter, which decides what changes follow.
    binding.multiToggleSwitchHomeAway.setToggledListener(() -> {
      Log.d("ScheduleCreateEditActivity", "Setting the onclick for homeAway");
      getPresenter().homeAwayClicked();
    });
  }

  @Override
  public void setTimeZone(String timeZone) {
    binding.validationTextInputLayoutScheduleTimezone.setText(timeZone);
  }

  @Override
  public void setLocationDetails(String locationDetails) {
    binding.validationTextInputLayoutLocationDetails.setText(locationDetails);
  }

  @Override
  public void initOpponents(List<Opponent> opponents) {
    // The two action labels go to the adapter alongside the opponents. The click handler below
    // treats positions 0 and 1 as those actions and the rest as list entries.
    final DisplayItemAdapter adapter = new DisplayItemAdapter(opponents,
            getString(R.string.new_opponent), getString(R.string.schedule_import_opponent));

    binding.validationTextInputLayoutOpponent.setAdapter(adapter);

    binding.validationTextInputLayoutOpponent.getSpinner().setOnItemClickListener((parent, view, position, id) -> {
      switch (position) {
        case 0:
          // Clears the highlighted row before handing the new-opponent request to the presenter.
          // The field text is left untouched.
          binding.validationTextInputLayoutOpponent.getSpinner().clearListSelection();
          getPresenter().newOpponentClicked();
          break;

        case 1:
          binding.validationTextInputLayoutOpponent.getSpinner().clearListSelection();
          getPresenter().importOpponentClicked();
          break;

        default:
          // Only Opponent items reach the presenter, but the label at the position is shown in the
          // field for any entry row.
          if (adapter.getItemAt(position) instanceof Opponent) {
            getPresenter().setSelectedOpponent((Opponent) adapter.getItemAt(position));
          }
          binding.validationTextInputLayoutOpponent.setText(adapter.getLabelAt(position));
          break;
      }
      // Runs after every branch, so the dropdown closes whichever row was picked.
      binding.validationTextInputLayoutOpponent.getSpinner().dismiss();
    });
  }

  @Override
  public void initLocations(List<Location> locations) {
    final DisplayItemAdapter adapter = new DisplayItemAdapter(locations,
            getString(R.string.new_location), getString(R.string.import_location));
    binding.validationTextInputLayoutLocation.setAdapter(adapter);

    // Same layout as the opponent list: row 0 creates a location, row 1 imports one, and later
    // rows are existing locations.
    binding.validationTextInputLayoutLocation.getSpinner().setOnItemClickListener((parent, view, position, id) -> {
      switch (position) {
        case 0:
          binding.validationTextInputLayoutLocation.getSpinner().clearListSelection();
          getPresenter().newLocationClicked();
          break;

        case 1:
          binding.validationTextInputLayoutLocation.getSpinner().clearListSelection();
          getPresenter().importLocationClicked();
          break;

        default:
          if (adapter.getItemAt(position) instanceof Location) {
            getPresenter().setSelectedLocation((Location) adapter.getItemAt(position));
          }
          // Focus moves on to the location-details field once a location is chosen.
          binding.validationTextInputLayoutLocation.setText(adapter.getItemAt(position).getDisplayName());
          binding.validationTextInputLayoutLocationDetails.requestFocus();

          break;
      }
      binding.validationTextInputLayoutLocation.getSpinner().dismiss();
    });
  }

  @Override
  public void initTimezones(List<Timezone> timezones) {
    // Clears any shown timezone before installing the sorted list from TimeZoneUtils. A previous
    // selection's text therefore disappears until one is picked again.
    binding.validationTextInputLayoutScheduleTimezone.setText("");
    final DisplayItemAdapter adapter = new DisplayItemAdapter(TimeZoneUtils.Companion.getSortedTimeZones(timezones));
    binding.validationTextInputLayoutScheduleTimezone.setAdapter(adapter);
    binding.validationTextInputLayoutScheduleTimezone.getSpinner().setOnItemClickListener((parent, view, position, id) -> {
      // Only Timezone rows reach the presenter; the display name is shown regardless.
      if (adapter.getItemAt(position) instanceof Timezone) {
        getPresenter().setSelectedTimezone((Timezone) adapter.getItemAt(position));
      }
      binding.validationTextInputLayoutScheduleTimezone.setText(adapter.getItemAt(position).getDisplayName());
      binding.validationTextInputLayoutScheduleTimezone.getSpinner().dismiss();
    });
  }

  @Override
  public void initEventColors(EventColor[] eventColors) {
    // The adapter and click listener are built only on the first call. Later calls leave both in
    // place, along with the eventColors array they captured, so a different array passed later is
    // not used.
    if (binding.validationTextInputLayoutEventColor.getAdapter() == null) {

      binding.validationTextInputLayoutEventColor.setText("");
      // Indexes eventColors directly by position, which matches the adapter below built over the
      // same array in the same order.
      binding.validationTextInputLayoutEventColor.getSpinner().setOnItemClickListener((parent, view, position, id) -> {
        binding.validationTextInputLayoutEventColor.setText(eventColors[position].getDisplayName());
        getPresenter().setEventColor(eventColors[position]);
        binding.validationTextInputLayoutEventColor.getSpinner().dismiss();
      });

      // TODO: replace with DisplayItemAdapter.
      ArrayAdapter<EventColor> adapter = new ArrayAdapter<EventColor>(this, R.layout.spinner_list_row, android.R.id.text1, eventColors) {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          // New rows get their icon, icon size and divider setting once. A recycled convertView is
          // cast back to CardTextView and only gets its text and icon colour refreshed for the new
          // position.
          CardTextView row = null;

          if (convertView == null) {
            row = new CardTextView(parent.getContext());
            row.setLeftIcon("\uf26d");
            row.setLeftIconSize(20f);
            row.setHasDivider(false);
          } else {
            row = (CardTextView) convertView;
          }

          row.setText(eventColors[position].getDisplayName(), false);
          row.setLeftIconColor(eventColors[position].getColor());
          return row;
        }
      };

      binding.validationTextInputLayoutEventColor.setAdapter(adapter);
    }
  }

  @Override
  public void initRepeats() {
    // Option order matters: index 0 is the no-repeat choice shown by default, and the text
    // listener and eventRepeats compare against that same string.
    List<String> durationOptions = new ArrayList<>();
    durationOptions.add(getString(R.string.does_not_repeat));
    durationOptions.add(getString(R.string.daily));
    durationOptions.add(getString(R.string.weekly));
    // The adapter and default text are set only once; the max date and text listener below are
    // applied on every call.
    if (binding.validationTextInputLayoutScheduleRepeatFrequency.getAdapter() == null) {
      final ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
          R.layout.spinner_list_row, durationOptions);

      binding.validationTextInputLayoutScheduleRepeatFrequency.setText(durationOptions.get(0));
      binding.validationTextInputLayoutScheduleRepeatFrequency.setAdapter(adapter);
    }
    // Caps repeats-until at one year from today. The initDate listener and
    // setRepeatsUntilValidator later replace this bound with ones based on the event dates.
    binding.validationTextInputLayoutScheduleRepeatsUntil.setMaxDate(DateTime.now().plusYears(1));

    binding.validationTextInputLayoutScheduleRepeatFrequency.setOnTextChangedListener(new ValidationTextInputLayout.OnTextChangedListener() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No impl.
      }

      @Override
      public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {
        // No impl.
      }

      @Override
      public void onAfterTextChanged(Editable s) {
        // Choosing no-repeat tells the presenter, empties and hides repeats-until and drops its
        // required rule. Any other non-empty choice marks repeats-until required, with the
        // repeats-until error text.
        if (!TextUtils.isEmpty(s)) {
          if (s.toString().equals(getString(R.string.does_not_repeat))) {
            getPresenter().repeatFrequencySelected(false);
            binding.validationTextInputLayoutScheduleRepeatsUntil.setText("");
            binding.validationTextInputLayoutScheduleRepeatsUntil.setVisibility(View.GONE);
            binding.validationTextInputLayoutScheduleRepeatsUntil.isRequired(false, getString(R.string.schedule_error_repeats_until));
          } else {
            getPresenter().repeatFrequencySelected(true);
            binding.validationTextInputLayoutScheduleRepeatsUntil.isRequired(true, getString(R.string.schedule_error_repeats_until));
          }
        }

      }
    });
  }

  @Override
  public void initDuration() {
    // Without an inner EditText no click listener is attached, so the duration dialog cannot be
    // opened.
    if (binding.editTextDuration.getEditText() == null) {
      return;
    }
    binding.editTextDuration.getEditText().setOnClickListener(v -> {
      getPresenter().onDurationClicked();
    });
  }

  @Override
  public void showDurationDialog(final int hours, final int minutes) {
    // The dialog is built once and cached in mDurationDialog. Later calls reuse it and only move
    // the pickers to the given hours and minutes.
    if (mDurationDialog == null) {

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Duration");
      LayoutInflater inflater = LayoutInflater.from(this);
      View layout = inflater.inflate(R.layout.dialog_duration_picker, null);
      builder.setView(layout);

      final NumberPicker hourPicker = layout.findViewById(R.id.numberPicker_hours);
      final NumberPicker minutePicker = layout.findViewById(R.id.numberPicker_minutes);

      // Keep the pickers' inner text fields from taking focus.
      hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
      minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

      Utils.setNumberPickerTextColor(hourPicker, getResources().getColor(R.color.bluegrey_900));
      Utils.setNumberPickerTextColor(minutePicker, getResources().getColor(R.color.bluegrey_900));

      // OK writes the hour plural and a comma only when hours are above zero, then always the
      // minute plural. For example, 0 h 45 m shows just the minute text, while 2 h 0 m shows the
      // hour text and the zero-minute text. The presenter receives the raw numbers.
      builder.setPositiveButton(R.string.global_ok, (dialog, which) -> {
        int eventHours = hourPicker.getValue();
        int eventMinutes = minutePicker.getValue();

        StringBuilder durationString = new StringBuilder();
        if (eventHours > 0) {
          durationString.append(getResources().getQuantityString(R.plurals.hour, eventHours, eventHours));
          durationString.append(", ");
        }

        durationString.append(getResources().getQuantityString(R.plurals.minute, eventMinutes, eventMinutes));

        binding.editTextDuration.setText(durationString.toString());

        getPresenter().onDurationSelected(eventHours, eventMinutes);
      });

      // Cancel dismisses without touching the field text or the presenter.
      builder.setNegativeButton(R.string.global_cancel, null);

      // Ranges are set before the label arrays because NumberPicker rejects displayed values
      // shorter than max minus min plus one. Here that is 24 labels for hours 0–23 and 60 for
      // minutes 0–59.
      hourPicker.setMinValue(0);
      hourPicker.setMaxValue(23);
      minutePicker.setMinValue(0);
      minutePicker.setMaxValue(59);

      // TODO: refactor magic numbers.

      String[] hourLabels = new String[24];
      for (int l = 0; l < 24; l++) {
        hourLabels[l] = getResources().getQuantityString(R.plurals.hour, l, l);
      }
      String[] minuteLabels = new String[60];
      for (int i = 0; i < 60; i++) {
        minuteLabels[i] = getResources().getQuantityString(R.plurals.minute, i, i);
      }

      minutePicker.setDisplayedValues(minuteLabels);
      hourPicker.setDisplayedValues(hourLabels);

      // Calls NumberPicker's private changeValueByOne through reflection to step both pickers
      // forward by one. Any failure is only printed, and the setValue calls that follow set the
      // real starting values in either case.
      try {
        Method method = minutePicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
        method.setAccessible(true);
        method.invoke(minutePicker, true);
        method.invoke(hourPicker, true);
      } catch (NoSuchMethodException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }

      // Hours above 23 or minutes above 59 have no matching picker entry.
      hourPicker.setValue(hours);
      minutePicker.setValue(minutes);

      mDurationDialog = builder.create();
    } else {
      // The cached dialog still holds the inflated layout, so the pickers are found through it and
      // only their values are reset.
      NumberPicker hourPicker = (NumberPicker) mDurationDialog.findViewById(R.id.numberPicker_hours);
      NumberPicker minutePicker = (NumberPicker) mDurationDialog.findViewById(R.id.numberPicker_minutes);
      hourPicker.setValue(hours);
      minutePicker.setValue(minutes);
    }

    mDurationDialog.show();
  }

  @Override
  public void initArriveEarly() {
    // Each picker step is five minutes.
    NumberPicker.Formatter mDurationPickerFormatter = value -> {
      return Utils.formatMinutesToHours(value * 5);
    };

    binding.validationTextInputLayoutArriveEarly.setSinglePickerFormatter(mDurationPickerFormatter);
    // With the default minimum of 0, max 24 steps covers 0 to 120 minutes in five-minute
    // increments.
    binding.validationTextInputLayoutArriveEarly.getSinglePicker().setMaxValue(24);
  }

  @Override
  public String getDate() {
    // The repeats-until validator parses this value with DATE_MMM_D_YYYY_FORMAT, so the date
    // field's text must follow that pattern.
    return binding.validationTextInputLayoutDate.toString();
  }

  @Override
  public String getTime() {
    return binding.validationTextInputLayoutTime.toString();
  }

  @Override
  public boolean isTBD() {
    return binding.switchScheduleTimeTbd.isChecked();
  }

  @Override
  public boolean hasDateChanged() {
    return binding.validationTextInputLayoutDate.hasChanged();
  }

  @Override
  public int getArriveEarly() {
    // Picker steps are five minutes each.
    return binding.validationTextInputLayoutArriveEarly.getSinglePicker().getValue() * 5;
  }

  @Override
  public String getLabel() {
    return binding.validationTextInputLayoutScheduleLabel.toString();
  }

  @Override
  public String getUniform() {
    return binding.validationTextInputLayoutUniform.toString();
  }

  @Override
  public String getNotes() {
    return binding.validationTextInputLayoutNotes.toString();
  }

  @Override
  public boolean getTracksAvailability() {
    return binding.switchScheduleTrackAvailability.isChecked();
  }

  @Override
  public boolean getNotifyTeam() {
    return binding.checkBoxScheduleNotifyTeam.isChecked();
  }

  @Override
  public boolean getCancelled() {
    return binding.switchScheduleCancelled.isChecked();
  }

  @Override
  public boolean isHome() {
    // Compares against the same localized label setHome selects; isAway mirrors this for the away
    // label.
    return binding.multiToggleSwitchHomeAway.getSelectedItem().equals(getString(R.string.home));
  }

  @Override
  public boolean isAway() {
    return binding.multiToggleSwitchHomeAway.getSelectedItem().equals(getString(R.string.away));
  }

  @Override
  public boolean getNotForStandings() {
    return binding.switchScheduleNotForStandings.isChecked();
  }

  @Override
  public String getName() {
    return binding.validationTextInputLayoutScheduleName.toString();
  }

  @Override
  public String getLocationDetails() {
    return binding.validationTextInputLayoutLocationDetails.toString();
  }

  @Override
  public String getRepeatsUntilDate() {
    return binding.validationTextInputLayoutScheduleRepeatsUntil.toString();
  }

  @Override
  public String getRepeatFrequency() {
    return binding.validationTextInputLayoutScheduleRepeatFrequency.toString();
  }

  @Override
  public boolean eventRepeats() {
    // Anything other than the no-repeat label counts as repeating, including empty text.
    return !binding.validationTextInputLayoutScheduleRepeatFrequency.toString()
        .equals(getString(R.string.does_not_repeat));
  }

  @Override
  public void startViewForImportOpponents(String teamId, String roleId) {
    Bundle bundle = ImportOpponentActivity.newBundle(teamId, roleId);
    // All four launchers below pass a request code that onActivityResult uses to route the
    // returned result.
    startViewForResult(ImportOpponentActivity.class, bundle, REQUEST_IMPORT_OPPONENT);
  }

  @Override
  public void startViewForNewOpponent(String teamId) {
    Bundle bundle = OpponentCreateEditActivity.newBundle(teamId, null);
    startViewForResult(OpponentCreateEditActivity.class, bundle, REQUEST_NEW_OPPONENT);
  }

  @Override
  public void startViewForImportLocations(String teamId) {
    Bundle bundle = ImportLocationActivity.newBundle(teamId);
    startViewForResult(ImportLocationActivity.class, bundle, REQUEST_IMPORT_LOCATION);
  }

  @Override
  public void startViewForNewLocation(String teamId) {
    Bundle bundle = LocationCreateEditActivity.newBundle(teamId, null);
    startViewForResult(LocationCreateEditActivity.class, bundle, REQUEST_NEW_LOCATION);
  }

  @Override
  public void showLoading() {
    binding.baseContainerViewScheduleCreateEdit.showLoading();
  }

  @Override
  public void showContent() {
    binding.baseContainerViewScheduleCreateEdit.showContent();
  }

  @Override
  public void setNameRequired() {
    binding.validationTextInputLayoutScheduleName.isRequired(true, getString(R.string.schedule_error_event_name));
  }

  @Override
  public void setOpponentRequired() {
    binding.validationTextInputLayoutOpponent.isRequired(true, getString(R.string.schedule_error_opponent));
  }

  @Override
  public void setRepeatsUntilValidator(final DateTime startDate, final DateTime firstEvent, final DateTime lastEvent) {
    // firstEvent sets the earliest allowed end date. The one-year maximum is only applied when a
    // first event exists.
    binding.validationTextInputLayoutScheduleRepeatsUntil.setMinDate(firstEvent);

    if (firstEvent != null) {
      binding.validationTextInputLayoutScheduleRepeatsUntil.setMaxDate(firstEvent.plusYears(1));
    }

    binding.validationTextInputLayoutScheduleRepeatsUntil.addValidation(new ValidationTextInputLayout.Validator() {
      private String error;

      @Override
      public boolean isValid(CharSequence s) {

        // An event that does not repeat and has no end date passes without further checks.
        if (!eventRepeats() && TextUtils.isEmpty(s)) {
          return true;
        }
        // An existing repeating series can't have its start date changed.
        if (hasDateChanged() && firstEvent != null && lastEvent != null) {
          // startDate is used only to build this message, telling the user which start date to
          // restore.
          error = "Cannot edit the start date. Change this to " + startDate.toString("MMMM d, yyyy");
          return false;
        }

        try {
          DateTime eventDate = new DateTime(DATE_MMM_D_YYYY_FORMAT.parse(getDate()));
          // The end date is pushed to 23:59:59 so an end on the event's own day is not before it.
          // For example, an event at day D 00:00 with end D passes, while end D−1 becomes D−1
          // 23:59:59 and fails.
          DateTime proposedEndDate = new DateTime(DATE_MMM_D_YYYY_FORMAT.parse(getRepeatsUntilDate())).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59);
          if (proposedEndDate.isBefore(eventDate)) {
            error = "Must be after " + eventDate.toString("MMMM d, yyyy");
            return false;
          }
          // This only applies to an existing series (lastEvent set). An end date that differs from
          // the last event's day fails when its day starts before the first event's day.
          if (lastEvent != null && !lastEvent.toLocalDate().isEqual(proposedEndDate.toLocalDate()) && proposedEndDate.withTimeAtStartOfDay().isBefore(firstEvent.withTimeAtStartOfDay())) {
            error = "Must be after " + firstEvent.toString("MMMM d, yyyy");
            return false;
          }
        } catch (Exception e) {
          return false;
        }
        return true;
      }

      @Override
      public String getError() {
        return error;
      }
    });
  }

  @Override
  public void saveComplete(String newEventId, boolean isGame, String teamId, boolean isCopy) {
    // A copy restarts UserActivity as a fresh task, clearing this screen and everything under it.
    // Otherwise the new event id and game flag are returned to the caller and the screen finishes.
    if (isCopy) {
      Intent intent = UserActivity.newIntentFromDuplicateEvent(this);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    } else {
      Intent intent = new Intent();
      intent.putExtra("new_event_id", newEventId);
      intent.putExtra("is_game", isGame);
      // Result code RESULT_UPDATED is the same success code this screen expects back from the opponent and
      // location screens.
      setResult(RESULT_UPDATED, intent);
      finish();
    }
  }

  @Override
  public void disableHomeAway() {
    binding.multiToggleSwitchHomeAway.setVisibility(View.GONE);
  }

  @Override
  public void setGameCardTitles() {
    binding.cardHeaderGameEventInfo.setHeadline(getString(R.string.schedule_game_info));
    binding.cardHeaderGameEventDetails.setHeadline(getString(R.string.schedule_game_details));
  }

  @Override
  public void setEventCardTitles() {
    binding.cardHeaderGameEventInfo.setHeadline(getString(R.string.schedule_event_info));
    binding.cardHeaderGameEventDetails.setHeadline(getString(R.string.schedule_event_details));
  }

  @Override
  public void showAssignmentsCard() {
    binding.cardViewAssignments.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideAssignmentsCard() {
    binding.cardViewAssignments.setVisibility(View.GONE);
  }

  @Override
  public void setupAssignments(String mRoleId, String mTeamId) {
    // Each tap takes a fresh fragment from the provider and seeds it with the presenter's saved
    // assignment strings. It replaces the container contents with slide animations and adds the
    // change to the back stack so back returns to the form.
    binding.suggestedAssignmentsOverlay.setOnClickListener(view -> {
      ScheduleCreateEditPresenter presenter = getPresenter();
      if (presenter != null) {
        QuickAssignmentsFragment fragment = quickAssignmentsFragment.get();
        fragment.setArguments(QuickAssignmentsFragment.Companion.newBundle(presenter.getSavedAssignmentsListAsStrings()));

        getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.navigation_slide_in_right,
                R.anim.navigation_slide_out_left,
                R.anim.navigation_slide_in_left,
                R.anim.navigation_slide_out_right)
            .replace(R.id.assignment_fragment_container, fragment)
            .addToBackStack(null)
            .commit();
      }
    });
  }

  @Override
  public void setAssignmentButtonTitle(int count) {
    // Zero shows the hint with empty text; otherwise the plural count shows and the hint is
    // cleared, so the two never overlap.
    if (count == 0) {
      binding.suggestedAssignmentsInput.setHint(getString(R.string.assignment_or_task));
      binding.suggestedAssignmentsInputText.setText(null);
    } else {
      binding.suggestedAssignmentsInputText.setText(getResources().getQuantityString(R.plurals.assignment_items_count, count, count));
      binding.suggestedAssignmentsInput.setHint(null);
    }
  }

  @Override
  public void showSubmitError(Boolean isCreate) {
    // Picks the create or edit wording, then shows it through the same toolbar notification as
    // showError.
    this.showError(isCreate ? getString(R.string.event_create_error) : getString(R.string.event_edit_error));
  }

  @Override
  public void showError(String errorMsg) {
    Notify.info(binding.toolbar, errorMsg, Notify.DEFAULT_ALERT_COLOR);
  }

  @Override
  public void showSaving() {
    binding.baseContainerViewScheduleCreateEdit.showSaving();
  }

  @Override
  public boolean didUserForceRefresh() {
    // This screen has no pull-to-refresh, so it always reports that no refresh was requested.
    return false;
  }

  @Override
  public void showEmpty() {
  }

  @Override
  public void setTitle(String title) {
    binding.toolbar.setTitle(title);
  }

  /**
   * Hands new custom strings and suggested assignments to the presenter, then refreshes the field
   * label from the presenter's saved count.
   */
  public void updateAssignments(List<String> mNewCustomAssignmentStrings, Map<String, String> mNewSuggestedAssignmentsMap) {
    getPresenter().onQuickAssignmentsAdded(mNewCustomAssignmentStrings, mNewSuggestedAssignmentsMap);
    updateAssignmentsTitleBasedOnSavedSize();
  }

  // =================================================================================================================
  // AppCompatActivity
  // =================================================================================================================

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Each branch acts only on RESULT_UPDATED; any other result code leaves the form and presenter
    // untouched.
    super.onActivityResult(requestCode, resultCode, data);

    // New Location
    if (requestCode == REQUEST_NEW_LOCATION && resultCode == RESULT_UPDATED) {
      final String newLocationName = data.getStringExtra("new_location_name");
      final String newLocationId = data.getStringExtra("location_id");
      // Only select the new location when an id came back.
      if (!newLocationId.isEmpty()) {
        // The new id is selected before clearLocations runs. The field text is set from the
        // returned name whether or not an id came back.
        getPresenter().setSelectedLocationId(newLocationId);
        getPresenter().clearLocations();
      }
      binding.validationTextInputLayoutLocation.setText(newLocationName);
    }

    // Import Location
    if (requestCode == REQUEST_IMPORT_LOCATION && resultCode == RESULT_UPDATED) {
      // An import selects nothing; it only calls clearLocations on the presenter.
      getPresenter().clearLocations();

    }

    // New Opponent
    if (requestCode == REQUEST_NEW_OPPONENT && resultCode == RESULT_UPDATED) {
      String newOpponentName = data.getStringExtra("new_opponent_name");
      String newOpponentId = data.getStringExtra("opponent_id");
      // Only select the new opponent when an id came back.
      if (!newOpponentId.isEmpty()) {
        // Mirrors the new-location branch: select by id, call clearOpponents, then show the
        // returned name.
        getPresenter().setSelectedOpponentId(newOpponentId);
        getPresenter().clearOpponents();
      }
      binding.validationTextInputLayoutOpponent.setText(newOpponentName);

    }

    // Import Opponent
    if (requestCode == REQUEST_IMPORT_OPPONENT && resultCode == RESULT_UPDATED) {
      getPresenter().clearOpponents();

    }
  }
  // =================================================================================================================

  private void updateAssignmentsTitleBasedOnSavedSize() {
    // The presenter is checked for null before its saved count is read and passed to
    // setAssignmentButtonTitle.
    if (getPresenter() != null) {
      setAssignmentButtonTitle(getPresenter().getSavedAssignmentsCount());
    }
  }
}
