/*
 * Static helpers for unit conversion, string comparison and formatting, URL encoding,
 * soft-keyboard control, NumberPicker colouring and HTML parsing. The keyboard methods catch every
 * exception and log a message through Sentry's logcat adapter rather than throw. dpToPx depends on
 * the CoreApplication instance being available.
 */
package com.cyratia.cyratia.core.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.NumberPicker;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.cyratia.cyratia.core.CoreApplication;
import com.cyratia.core.utils.ListTagHandler;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class Utils {
    /**
     * Converts dp to px based on the current device's density.
     *
     * @param dp the dp
     * @return the int
     */
    public static int dpToPx(int dp) {
        // Uses the application's display metrics and rounds to the nearest pixel; e.g. density 2.0
        // and 16 dp give 32.0, which becomes 32.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, CoreApplication.Companion.getInstance().getResources().getDisplayMetrics()));
    }
    /**
     * Null-safe compare of two strings
     *
     * @param one the first
     * @param two the other one
     */
    public static int nullSafeStringComparator(final String one, final String two) {
        // The XOR is true when exactly one argument is null, and null sorts first: (null, "a")
        // gives -1 and ("a", null) gives 1.
        if (one == null ^ two == null) {
            return (one == null) ? -1 : 1;
        }

        if (one == null && two == null) {
            return 0;
        }

        // Case-insensitive, so "abc" and "ABC" compare as 0.
        return one.compareToIgnoreCase(two);
    }

    /**
     * Upper-cases only the first character and each character after a non-letter, leaving the rest
     * untouched; "hELLO wORLD" becomes "HELLO WORLD" and "o'neil" becomes "O'Neil". Null input
     * yields "".
     */
    public static String toTitleCase(String givenString) {
        StringBuilder outputString = new StringBuilder();
        Character previousChar = null;

        if (givenString == null) {
            return "";
        }

        // Walk the given string...
        for (int i = 0; i < givenString.length(); i++) {
            // Obtain the next character...
            Character currentChar = givenString.charAt(i);

            // If this is the first character of the given string, or if it's preceded by a non-letter...
            if ((previousChar == null) || !(Character.isLetter(previousChar))) {
                // Convert the character to upper-case...
                outputString.append(Character.toUpperCase(currentChar));
            } else {
                // Keep the character as it is...
                outputString.append(currentChar);
            }

            // Make the current character the previous one (ready for the next iteration)...
            previousChar = currentChar;
        }

        return outputString.toString();
    }

    public static String toUpperCaseFirst(String givenString) {
        // "hELLO" becomes "Hello". An empty string makes substring(0, 1) throw, and null throws.
        // Case mapping uses the default locale.
        return givenString.substring(0, 1).toUpperCase() + givenString.substring(1).toLowerCase();
    }

    public static String toEncodedString(String value) {
        String encodedId = value;
        try {
            // Form encoding, so a space becomes "+"; e.g. "a b&c" becomes "a+b%26c". If encoding
            // throws, the input is returned unchanged.
            encodedId = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return encodedId;
    }

    public static void showKeyboard(Context context, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            // SHOW_FORCED asks for the keyboard even when the user did not explicitly request it.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }catch(Exception ex){
            SentryLogcatAdapter.e("Utils", "Problem hiding keyboard from context and view");
        }
    }

    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }catch(Exception ex){
            SentryLogcatAdapter.e("Utils", "Problem hiding keyboard from context and view");
        }
    }

    public static void hideKeyboard(Fragment fragment) {
        //Grab the decor view from the activities window:
        try {
            // The decor view's window token stands for the whole activity window; a detached
            // fragment makes getActivity null, and the resulting exception is caught below.
            View view = fragment.getActivity().getWindow().getDecorView();

            InputMethodManager inputMethodManager = (InputMethodManager) fragment.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }catch(Exception ex){
            SentryLogcatAdapter.e("Utils", "Problem hiding keyboard from fragment");
        }
    }

    public static void hideKeyboard(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            // With no focused view, a new unattached View is used so the call still runs;
            // otherwise focus is cleared before hiding.
            if (view == null)
                view = new View(activity);
            else
                view.clearFocus();

            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }catch(Exception ex){
            SentryLogcatAdapter.e("Utils", "Problem hiding keyboard from activity");
        }
    }

    public static void setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        // NumberPicker.setTextColor exists only from API 29, so older devices fail here.
        numberPicker.setTextColor(color);
    }

    public static String formatMinutesToHours(int minutes) {
        String formattedDuration;
        // 61 to 119 give "1 hour, N minutes" (90 gives "1 hour, 30 minutes"), exactly 120 gives "2
        // hours", and all other values, including 60 and 150, give "N minutes".
        if (minutes > 60 && minutes < 120) {
            int extraMinutes = minutes % 60;
            formattedDuration = String.format(Locale.getDefault(), "1 hour, %d minutes", extraMinutes);
        } else if (minutes == 120) {
            formattedDuration = "2 hours";
        } else {
            formattedDuration = String.format(Locale.getDefault(), "%d minutes", minutes);
        }

        return formattedDuration;
    }

    public static String ellipsizeString(String originalText, int maxLength) {
        if (originalText.length() > maxLength) {
            // The result is maxLength + 3 characters long; ("abcdef", 4) gives "abcd...". A
            // negative maxLength throws.
            return originalText.substring(0, maxLength).concat("...");
        }
        return originalText;
    }


    public static Spanned fromHtml(String html) {
        // Newlines become <br> first because HTML parsing collapses them into spaces. Flag 0 is
        // legacy mode, and a ListTagHandler is passed as the custom tag handler.
        String filteredHtml = html.replace(VALUE_NEWLINE_ANDROID, VALUE_NEWLINE_HTML);

        return HtmlCompat.fromHtml(filteredHtml, 0, null, new ListTagHandler());
    }

    private final static String VALUE_NEWLINE_ANDROID = "\n";
    private final static String VALUE_NEWLINE_HTML = "<br>";
}
