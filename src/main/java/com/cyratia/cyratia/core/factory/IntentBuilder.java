/*
 * Static helpers that turn social handles, URLs, email sharing and street addresses into intents
 * for other apps. The Twitter, Facebook and map builders check their intent against the package
 * manager and return null when no activity resolves it, so callers must handle null. The website
 * intent is returned unchecked. The email builder returns a chooser limited to apps that handle
 * mailto, each given its own copy of the caller's share intent.
 */
package com.cyratia.cyratia.core.factory;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import java.net.URLEncoder;
import java.util.List;
import java.util.Stack;

public class IntentBuilder {
    public static Intent buildTwitterIntent(String twitter, Context context) {
        // Lowercasing applies to both the URL branch and the @ branch.
        String handle = twitter.toLowerCase();
        if (handle.contains(".com")) {
            String screenName = null;
            if (handle.endsWith("/")) {
                handle = handle.substring(0, handle.length() - 1);
            }
            String parts[] = handle.split("/");
            screenName = parts[parts.length - 1];
            handle = screenName;
        } else if (twitter.contains("@")){
            handle = handle.replace("@","");
        }

        Intent intent = null;
        try {
            Intent applicationIntent = context.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
            if (applicationIntent == null) {
                // Thrown only to reach the catch below, which also covers any package manager
                // failure and switches to the mobile web profile.
                throw new Exception("com.twitter.android package not found");
            }
            intent = new Intent(Intent.ACTION_VIEW,   Uri.parse("twitter://user?screen_name=" + handle));
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW,   Uri.parse("https://mobile.twitter.com/" + handle));
        }

        // Whichever URI was chosen, the result becomes null when no installed activity can open
        // it.
        ComponentName info = intent.resolveActivity(context.getPackageManager());
        if (info == null) {
            intent = null;
        }

        return intent;

    }

    /**
     * Builds an intent that opens the Facebook mobile site for a profile
     * @param facebook name or profile url
     * @param context used to find the package manager
     * @return the intent, or null when nothing can handle it
     */
    public static Intent buildFacebookIntent(String facebook, Context context) {
        facebook = facebook.toLowerCase();
        // Same URL trimming as for Twitter: "facebook.com/Some.Page/" becomes "some.page", while a
        // bare name passes through lowercased.
        if(facebook.contains(".com")) {
            String screenName = null;
            if(facebook.endsWith("/")) {
                facebook = facebook.substring(0, facebook.length() - 1);
            }
            String parts[] = facebook.split("/");
            screenName = parts[parts.length - 1];
            facebook = screenName;
        }

        String prefix = "https://m.facebook.com/";

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(prefix+facebook));
        ComponentName info = intent.resolveActivity(context.getPackageManager());
        if (info == null) {
            intent = null;
        }

        return intent;

    }

    public static Intent buildWebsiteIntent(String website) {

        return new Intent(Intent.ACTION_VIEW, Uri.parse(website));
    }

    public static Intent buildEmailIntent(Context context, Intent shareIntent, int dialogTitle) {

        // The mailto URI only asks the package manager which activities handle email; its address
        // is not copied into the share intent.
        String possibleEmailAddress = "contact@mail.example";
        Intent newIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",possibleEmailAddress, null));
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(newIntent, 0);
        Stack<Intent> emailIntents = new Stack<Intent>();
        if (!resInfo.isEmpty()){
            for (ResolveInfo resolveInfo : resInfo) {
                // A copy per app, so setting the package does not alter the caller's intent or the
                // other copies.
                Intent thisIntent = new Intent(shareIntent);
                thisIntent.setPackage(resolveInfo.activityInfo.packageName);
                emailIntents.add(thisIntent);
            }
            if (!emailIntents.isEmpty()) {
                // The first email app becomes the chooser's main target and the rest go in
                // EXTRA_INITIAL_INTENTS; with a single app that extra is an empty array.
                Intent chooserIntent = Intent.createChooser(emailIntents.remove(0), context.getString(dialogTitle));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, emailIntents.toArray(new Parcelable[emailIntents.size()]));

                return chooserIntent;
            }
        }
        // Reached when no activity handles mailto: a plain chooser over the unrestricted share
        // intent.
        return Intent.createChooser(shareIntent, context.getString(dialogTitle));
    }

    /**
     * Opens a map intent for the given address
     *
     * @return Intent or null when no maps app can handle it
     */
    public static Intent buildMapIntent(Context context, String address) {
        try {
            // The address is URL-encoded into the geo query, e.g. "1 Main St" becomes "1+Main+St";
            // any exception here, such as an encoding failure, yields null.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + URLEncoder.encode(address, "UTF-8"));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricting the intent to a single maps package means the resolve check below
            // returns null when that app is absent.
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(context.getPackageManager()) == null) {
                return null;
            }
            return mapIntent;
        } catch (Exception e) {
            return null;
        }

    }
}
