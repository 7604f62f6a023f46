/*
 * Static helpers for views and text. They cover dp-to-pixel conversion, null-tolerant string
 * comparison, casing, URL encoding, showing and hiding the soft keyboard, NumberPicker text color,
 * and minute formatting, truncation and HTML rendering. The keyboard helpers catch every exception
 * and only log it, so callers never see a failure.
 */
package com.cyratia.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.cyratia.core.CoreApplication;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Locale;

public class Utils {

    private static final String VALUE_NEWLINE_HTML = "<br>";

    private static final String VALUE_NEWLINE_ANDROID = "\n";

    /**
     * Uses the application's display metrics and rounds the result; for example, at a density of
     * 2.0, 16 dp gives 32 px.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics =
                CoreApplication.Companion.getInstance().getResources().getDisplayMetrics();

        int px = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics));

        return px;
    }

    /**
     * Null sorts before any string and two nulls are equal; otherwise the comparison ignores case.
     * For example, (null, "a") gives -1 and ("B", "b") gives 0.
     */
    public static int nullSafeStringComparator(final String one, final String two) {
        if (one == null ^ two == null) {
            return (one == null) ? -1 : 1;
        }
        if (one == null && two == null) {
            return 0;
        }
        return one.compareToIgnoreCase(two);
    }

    /**
     * Uppercases each character whose predecessor is not a letter and leaves every other character
     * as it is, so existing capitals survive. For example, "hello world-x" becomes "Hello
     * World-X", "it's" becomes "It'S", and null gives "".
     */
    public static String toTitleCase(String input) {
        StringBuilder titleCase = new StringBuilder();

        if (input != null) {
            Character previousChar = null;

            for (int i = 0, length = input.length(); i < length; i++) {
                char currentChar = input.charAt(i);

                if (previousChar != null && Character.isLetter(previousChar)) {
                    titleCase.append(currentChar);
                } else {
                    titleCase.append(Character.toUpperCase(currentChar));
                }

                previousChar = currentChar;
            }
        }

        return titleCase.toString();
    }

    /**
     * Capitalize only the first letter of the String.
     *
     * @param plain - String to capitalize
     * @return formatted String
     */
    public static String toUpperCaseFirst(String plain) {
        // Uppercases the first character and lowercases the rest, so "hELLO" becomes "Hello". An
        // empty string makes substring(0, 1) throw, and null throws too.
        return plain.substring(0, 1).toUpperCase() + plain.substring(1).toLowerCase();
    }

    /**
     * Applies form-style UTF-8 URL encoding, so "a b&c" becomes "a+b%26c". If the encoding fails,
     * the input is returned unencoded.
     */
    public static String toEncodedString(String plain) {
        String encoded = plain;

        try {
            encoded = URLEncoder.encode(plain, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        return encoded;
    }

    public static void showKeyboard(Context context, View view) {
        try {
            InputMethodManager input = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

            // SHOW_FORCED asks for the keyboard to be shown even when the user did not request it
            // explicitly.
            input.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } catch (Exception exception) {
            Log.e(Utils.class.getSimpleName(), "Problem hiding keyboard from context and view");
        }
    }

    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager input = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

            input.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception exception) {
            Log.e(Utils.class.getSimpleName(), "Problem hiding keyboard from context and view");
        }
    }

    /**
     * Hides the keyboard using the token of the fragment's activity window. If the fragment is not
     * attached, the exception is caught and logged.
     */
    public static void hideKeyboard(Fragment fragment) {
        try {
            View view = fragment.getActivity()
                    .getWindow()
                    .getDecorView();

            InputMethodManager input = (InputMethodManager)fragment.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            input.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception exception) {
            Log.e(Utils.class.getSimpleName(), "Problem hiding keyboard from fragment");
        }
    }

    public static void hideKeyboard(Activity activity) {
        try {
            // Clears focus from the focused view before hiding. If nothing has focus, a new
            // unattached View stands in so the hide call still gets made.
            View view = activity.getCurrentFocus();

            if (view == null) {
                view = new View(activity);
            } else {
                view.clearFocus();
            }

            InputMethodManager input = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            input.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception exception) {
            Log.e(Utils.class.getSimpleName(), "Problem hiding keyboard from activity");
        }
    }

    /**
     * Sets the text color of a NumberPicker. Below API 29 this is done through
     * reflection on mSelectorWheelPaint, otherwise through the built in setter.
     *
     * @param np - NumberPicker
     * @param color - (int)
     * @return true if the color was applied
     */
    public static boolean setNumberPickerTextColor(NumberPicker np, int color) {
        // NumberPicker gained setTextColor in API 29. Below that, the color is written through
        // reflection into the private mSelectorWheelPaint field and also onto the first child
        // EditText.
        if (Build.VERSION.SDK_INT < 29) {
            final int count = np.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = np.getChildAt(i);
                if (child instanceof EditText) {
                    try {
                        Field selectorWheelPaintField = np.getClass()
                                .getDeclaredField("mSelectorWheelPaint");
                        selectorWheelPaintField.setAccessible(true);
                        ((Paint) selectorWheelPaintField.get(np)).setColor(color);
                        ((EditText) child).setTextColor(color);
                        np.invalidate();
                        // Returns after the first EditText is colored. If reflection fails for
                        // every EditText, or no EditText exists, the loop ends and the method
                        // returns false.
                        return true;
                    } catch (NoSuchFieldException e) {
                        Log.w("NumberPickerReflection", e);
                    } catch (Exception e) {
                        Log.w("NumberPickerReflection", e);
                    }
                }
            }
        } else {
            np.setTextColor(color);
            return true;
        }

        return false;
    }


    /**
     * Only 61 to 119 minutes and exactly 120 minutes get hour wording; for example, 90 gives "1
     * hour, 30 minutes". Every other value, including 60 and 150, is printed as plain minutes,
     * such as "60 minutes".
     */
    public static String formatMinutesToHours(int minutes) {
       if (minutes > 60 && minutes < 120) {
           return String.format(Locale.getDefault(), "1 hour, %d minutes", (minutes % 60));
       } else if (minutes == 120) {
           return "2 hours";
       } else {
           return String.format(Locale.getDefault(), "%d minutes", minutes);
       }

    }

    /**
     * The result can be up to three characters longer than maxLength; for example, ("abcdef", 3)
     * gives "abc...". A negative maxLength makes substring throw.
     */
    public static String ellipsizeString(String text, int maxLength) {
        String result = text;

        if (text.length() > maxLength) {
            result = text.substring(0, maxLength).concat("...");
        }

        return result;
    }

    public static Spanned fromHtml(String plain) {
        // HTML parsing collapses raw newlines, so each one is first replaced with a <br> tag to
        // keep the line breaks.
        String htmlReadyDisplayString = plain.replace(VALUE_NEWLINE_ANDROID, VALUE_NEWLINE_HTML);

        // Parses in legacy mode without loading images, and passes a ListTagHandler for tags the
        // parser does not handle itself.
        Spanned spannedString = HtmlCompat.fromHtml(
                htmlReadyDisplayString,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                new ListTagHandler());

        return spannedString;
    }
}
