/*
 * Binds the weather card layout, whose root is a CardView, to eight typed child references. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the children one
 * by one in declaration order and builds the binding only when all eight exist; otherwise it
 * throws, naming the first id it could not find.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public final class CardAccuweatherBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View dividerWeatherCard;

  @NonNull
  public final ImageView imageViewAccuweatherWeatherIcon;

  @NonNull
  public final ImageView textViewAccuWeatherIcon;

  @NonNull
  public final FontTextView textViewAccuweatherFullForecast;

  @NonNull
  public final FontTextView textViewAccuweatherRealFeel;

  @NonNull
  public final FontTextView textViewNextGameForecast;

  @NonNull
  public final FontTextView textViewWeatherConditions;

  @NonNull
  public final FontTextView textViewWeatherTemperature;

  /**
   * Reachable only through bind, which guarantees each argument is non-null before calling.
   */
  private CardAccuweatherBinding(@NonNull CardView rootView, @NonNull View dividerWeatherCard,
      @NonNull ImageView imageViewAccuweatherWeatherIcon, @NonNull ImageView textViewAccuWeatherIcon,
      @NonNull FontTextView textViewAccuweatherFullForecast,
      @NonNull FontTextView textViewAccuweatherRealFeel,
      @NonNull FontTextView textViewNextGameForecast, @NonNull FontTextView textViewWeatherConditions,
      @NonNull FontTextView textViewWeatherTemperature) {
    this.rootView = rootView;
    this.dividerWeatherCard = dividerWeatherCard;
    this.imageViewAccuweatherWeatherIcon = imageViewAccuweatherWeatherIcon;
    this.textViewAccuWeatherIcon = textViewAccuWeatherIcon;
    this.textViewAccuweatherFullForecast = textViewAccuweatherFullForecast;
    this.textViewAccuweatherRealFeel = textViewAccuweatherRealFeel;
    this.textViewNextGameForecast = textViewNextGameForecast;
    this.textViewWeatherConditions = textViewWeatherConditions;
    this.textViewWeatherTemperature = textViewWeatherTemperature;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAccuweatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAccuweatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the card root that bind expects, while a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.card_accuweather, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAccuweatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any null check jumps past the return with id holding the failed id; lookups
    // after it do not run.
    missingId: {
      id = R.id.divider_weatherCard;
      // The generic findViewById result is cast to the local's declared type, so a same-id view of
      // another class throws ClassCastException here.
      View dividerWeatherCard = rootView.findViewById(id);
      if (dividerWeatherCard == null) {
        break missingId;
      }

      id = R.id.imageView_accuweather_weather_icon;
      ImageView imageViewAccuweatherWeatherIcon = rootView.findViewById(id);
      if (imageViewAccuweatherWeatherIcon == null) {
        break missingId;
      }

      id = R.id.textView_accuWeather_icon;
      ImageView textViewAccuWeatherIcon = rootView.findViewById(id);
      if (textViewAccuWeatherIcon == null) {
        break missingId;
      }

      id = R.id.textView_accuweather_full_forecast;
      FontTextView textViewAccuweatherFullForecast = rootView.findViewById(id);
      if (textViewAccuweatherFullForecast == null) {
        break missingId;
      }

      id = R.id.textView_accuweather_realFeel;
      FontTextView textViewAccuweatherRealFeel = rootView.findViewById(id);
      if (textViewAccuweatherRealFeel == null) {
        break missingId;
      }

      id = R.id.textView_next_game_forecast;
      FontTextView textViewNextGameForecast = rootView.findViewById(id);
      if (textViewNextGameForecast == null) {
        break missingId;
      }

      id = R.id.textView_weather_conditions;
      FontTextView textViewWeatherConditions = rootView.findViewById(id);
      if (textViewWeatherConditions == null) {
        break missingId;
      }

      id = R.id.textView_weather_temperature;
      FontTextView textViewWeatherTemperature = rootView.findViewById(id);
      if (textViewWeatherTemperature == null) {
        break missingId;
      }

      // The CardView cast comes after every lookup, so a wrong root type surfaces here as
      // ClassCastException, not as a missing-view error.
      return new CardAccuweatherBinding((CardView) rootView, dividerWeatherCard,
          imageViewAccuweatherWeatherIcon, textViewAccuWeatherIcon,
          textViewAccuweatherFullForecast, textViewAccuweatherRealFeel, textViewNextGameForecast,
          textViewWeatherConditions, textViewWeatherTemperature);
    }
    // Resolves the int id to its package:type/entry name, e.g. a missing
    // textView_weather_temperature produces a message ending in id/textView_weather_temperature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
