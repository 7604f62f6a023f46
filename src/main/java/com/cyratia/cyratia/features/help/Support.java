/*
 * Builds an ACTION_SEND intent for a support email; Support itself cannot be instantiated. Callers
 * chain Builder setters to record the recipient, IDs, sender name and subject, then call
 * getIntent(). getIntent() puts together the body in getMessage() from those values and from
 * device and OS details read from Build.
 */
package com.cyratia.cyratia.features.help;

import android.content.Intent;
import android.os.Build;

public class Support {

    private Support() { }

    /**
     * Setters only store values. Nothing is checked, and any field left unset stays null.
     */
    public static class Builder {
        private String mToEmail;
        private String mUserId;
        private String mMemberId;
        private String mTeamId;
        private String mFromFullName;
        private String mMessage;
        private String mSubject;

        public Support.Builder toEmailAddress(String toEmail) {
            mToEmail = toEmail;
            return this;
        }

        public Support.Builder fromUserId(String userId) {
            mUserId = userId;
            return this;
        }

        public Support.Builder fromMemberId(String memberId) {
            mMemberId = memberId;
            return this;
        }

        public Support.Builder fromTeamId(String teamId) {
            mTeamId = teamId;
            return this;
        }

        public Support.Builder fromFullName(String fromFullName) {
            mFromFullName = fromFullName;
            return this;
        }

        public Support.Builder withSubject(String subject) {
            mSubject = subject;
            return this;
        }

        /**
         * The body starts with a reply separator line, then the user and team IDs. An unset ID
         * prints as "null", for example "TeamId: null". The member ID line appears only when it is
         * set, followed by the device block and the sender's name.
         */
        private String getMessage() {

            StringBuilder stringBuilder = new StringBuilder();

            try {

                stringBuilder.append("##- Please type your reply above this line -## \n\n");
                stringBuilder.append("UserId: " + mUserId + "\n");
                stringBuilder.append("TeamId: " + mTeamId + "\n");

                if (mMemberId != null) {
                    stringBuilder.append("MemberId: " + mMemberId + "\n");
                }


                try {
                    stringBuilder.append("App Version: ");
                    stringBuilder.append("Device Type: Android\n")
                            .append("Android OS: " + getAndroidVersionName() + "\n")
                            .append("API Level: " + Build.VERSION.SDK_INT + "\n")
                            .append("Android Release #: " + Build.VERSION.RELEASE + "\n")
                            .append("Device: " + Build.DEVICE + "\n")
                            .append("Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")\n");
                } catch (Exception e) {
                    // If the device block throws, this error line is written instead, and any text
                    // appended before the failure stays in the buffer.
                    stringBuilder.append("Version: Error\n");
                }

                stringBuilder.append("\n");
                stringBuilder.append("From \n");
                stringBuilder.append("\n");
                stringBuilder.append(mFromFullName);
                stringBuilder.append("\n");
                stringBuilder.append("\n");

            } catch (Exception e) { }

            return stringBuilder.toString();

        }

        private String getAndroidVersionName() {

            // Starts from the codename and keeps it when the reflective lookup throws, for example
            // when the index runs past the end of the field array.
            String codeName = Build.VERSION.CODENAME;

            try {
                // Takes the name of a VERSION_CODES field by position, using SDK_INT + 1 as the
                // index into getFields().
                codeName = Build.VERSION_CODES.class
                        .getFields()[Build.VERSION.SDK_INT + 1].getName();
            } catch (Exception e) {
                //Ignore
            }

            return codeName;

        }

        public Intent getIntent() {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/html");
            // EXTRA_EMAIL takes a String array, so the single recipient goes in a one-element
            // array.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mToEmail});
            intent.putExtra(Intent.EXTRA_SUBJECT, mSubject);
            // Builds the body fresh on each getIntent() call, so setter changes made afterwards
            // show up in later intents.
            intent.putExtra(Intent.EXTRA_TEXT, getMessage());

            return intent;

        }

    }

}
