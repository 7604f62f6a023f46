/*
 * Holds the app's remote version details: the current version, the earliest supported version, and
 * the title, link and message of an update alert. Values go in through the setters and come back
 * unchanged, except the earliest supported version. That one is stored as text and parsed to an
 * int on each read.
 */
package com.cyratia.cyratia.core.models;

import android.text.TextUtils;

public class LiveVersion {

    private String currentVersion;
    private String earliestSupportedVersion;
    private String updateAlertTitle;
    private String updateLink;
    private String updateMessage;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * Callers get a number to compare against even though the stored value is text.
     */
    public int getEarliestSupportedVersion() {
        // TextUtils.isEmpty covers both null and "", so either one gives 0. Any other text must be
        // a plain decimal integer: "42" gives 42, while "4.2" makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(earliestSupportedVersion)) {
            return Integer.parseInt(earliestSupportedVersion);
        } else {
        return 0;
    }
    }

    public void setEarliestSupportedVersion(String earliestSupportedVersion) {
        this.earliestSupportedVersion = earliestSupportedVersion;
    }

    public String getUpdateAlertTitle() {
        return updateAlertTitle;
    }

    public void setUpdateAlertTitle(String updateAlertTitle) {
        this.updateAlertTitle = updateAlertTitle;
    }

    public String getUpdateLink() {
        return updateLink;
    }

    public void setUpdateLink(String updateLink) {
        this.updateLink = updateLink;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // This goes through getEarliestSupportedVersion, so toString also throws when the earliest
        // version is non-numeric text. Null string fields print as "null".
        builder.append("Current Version = ")
                .append(getCurrentVersion())
                .append(" Earliest Supported Version = ")
                .append(getEarliestSupportedVersion())
                .append(" Update Alert Title = ")
                .append(getUpdateAlertTitle())
                .append(" Update link = ")
                .append(getUpdateLink())
                .append(" Update Message = ")
                .append(getUpdateMessage());
        return builder.toString();
    }
}
