/*
 * Holds update information as strings: the current version, the earliest supported version, and
 * the title, link and message of an update alert. The earliest supported version is read back as
 * an int, and toString joins all five values into one line.
 */
package com.cyratia.core.models;

import android.text.TextUtils;

public class LiveVersion {
    private String currentVersion, earliestSupportedVersion, updateAlertTitle, updateLink, updateMessage;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * Null or empty text yields 0, and any other text is parsed as an int, so "42" gives 42 while
     * non-numeric text throws NumberFormatException.
     */
    public int getEarliestSupportedVersion() {

        int earliestVersionCode = 0;

        if (!TextUtils.isEmpty(earliestSupportedVersion)) {
            earliestVersionCode = Integer.parseInt(this.earliestSupportedVersion);
        }

        return earliestVersionCode;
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

    /**
     * Uses the parsing getter for the earliest version, so a stored non-numeric value makes
     * toString throw as well.
     */
    public String toString(){
        StringBuilder sb = new StringBuilder()
                .append("Current Version = ")
                .append(getCurrentVersion())
                .append(" Earliest Supported Version = ")
                .append(getEarliestSupportedVersion())
                .append(" Update Alert Title = ")
                .append(getUpdateAlertTitle())
                .append(" Update link = ")
                .append(getUpdateLink())
                .append(" Update Message = ")
                .append(getUpdateMessage());

        return sb.toString();
    }
}
