/*
 * Static helpers that build ACTION_VIEW and chooser intents for Twitter, Facebook, websites, email
 * and maps. The Twitter, Facebook and map builders return null when no installed activity can
 * handle the intent, so callers must check for null before starting it. The email builder always
 * returns a chooser.
 */
package com.cyratia.core.factory;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import java.net.URLEncoder;
import java.util.List;
import java.util.Stack;

public class IntentBuilder {
  public static Intent buildTwitterIntent(String username, Context context) {
    //Normalise the screen name to lower case
    String screenName = username.toLowerCase();

    //If screenname is passed in as a Twitter URL, strip everything but the screenname
    if (screenName.contains(".com")) {
      // Without this, a trailing slash would leave an empty last element after the split.
      if (screenName.endsWith("/")) {
        screenName = screenName.substring(0, screenName.length() - 1);
      }

      String[] split = screenName.split("/");
      screenName = split[split.length - 1];
    } else if (username.contains("@")) {
      //Strip the @ symbol if it was included
      screenName = screenName.replace("@", "");
    }

    Intent intent;
    try {
      // Get the Twitter app if possible
      if ((context.getPackageManager().getLaunchIntentForPackage("com.twitter.android") == null)) {
        // Thrown only to jump to the catch below, which switches to the browser URL.
        throw new Exception("com.twitter.android package not found");
      }

      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + screenName));
    } catch (Exception e) {
      // No Twitter app, revert to browser
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.twitter.com/" + screenName));
    }

    // Checks that some installed activity can handle the intent, so callers get null instead of an
    // intent that cannot be started.
    if (intent.resolveActivity(context.getPackageManager()) == null) {
      return null;
    }

    return intent;
  }

  /**
   * Applies the same URL stripping as the Twitter builder but does not remove "@". The intent
   * always targets the mobile site.
   */
  public static Intent buildFacebookIntent(String input, Context context) {
    String screenName = input.toLowerCase();

    //If screenname is passed in as a Facebook URL, strip everything but the screenname
    if (screenName.contains(".com")) {
      if (screenName.endsWith("/")) {
        screenName = screenName.substring(0, screenName.length() - 1);
      }

      String[] split = screenName.split("/");
      screenName = split[split.length - 1];
    }

    //This opens Facebook's site rather than opening the Facebook app.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/" + screenName));

    if (intent.resolveActivity(context.getPackageManager()) == null) {
      return null;
    }

    return intent;
  }

  public static Intent buildWebsiteIntent(String url) {
    return new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
  }

  /**
   * The mailto query only discovers which installed apps handle email. Each of those apps receives
   * a copy of the caller's intent, pinned to that app's package. title is a string resource id.
   */
  public static Intent buildEmailIntent(Context context, Intent intent, int title) {
    Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
        Uri.fromParts("mailto", "info@example-app.example", null));

    List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(emailIntent, 0);

    // The order of the discovered activities is kept. Remove(0) takes the first match, which
    // becomes the chooser's main target.
    Stack<Intent> chooserIntents = new Stack<>();
    for (ResolveInfo info : resolveInfo) {
      Intent targetedIntent = new Intent(intent);
      targetedIntent.setPackage(info.activityInfo.packageName);
      chooserIntents.add(targetedIntent);
    }

    if (!chooserIntents.isEmpty()) {
        Intent chooserIntent = Intent.createChooser(chooserIntents.remove(0), context.getString(title));
        // Any remaining targeted copies are offered as extra initial choices in the same chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntents.toArray(new Parcelable[chooserIntents.size()]));
        return chooserIntent;
    }


    // Reached when no email app was found. The chooser is then opened over the untargeted intent.
    return Intent.createChooser(intent, context.getString(title));

  }

  /**
   * URL-encodes the address into a geo query pinned to the Google Maps app. It returns null when
   * that app cannot handle the intent or the encoding throws.
   */
  public static Intent buildMapIntent(Context context, String address) {
    try {
      String query = URLEncoder.encode(address, "UTF-8");
      // For example, "1 Main St" is encoded to "1+Main+St", which gives "geo:0,0?q=1+Main+St".
      Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + query);
      Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
      mapIntent.setPackage("com.google.android.apps.maps");
      if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
        return mapIntent;
      }
    } catch (Exception e) {

    }
    return null;
  }
}
