/*
 * Represents one message in a live feed. Firebase Realtime Database builds and stores it through
 * its getters, setters and public URL fields, and @Exclude keeps the local-only members out of
 * that mapping. On write the post time is the server timestamp placeholder. On read it arrives as
 * milliseconds, kept as text in postTimestamp. That text drives ordering in compareTo, the
 * relative-time string and the age check, and the last two shift the local clock by the offset
 * from BaseLiveChild. Equality and hashing use only the Firebase id.
 */
package com.cyratia.cyratia.core.models.live;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;
import com.google.firebase.database.ServerValue;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.CoreApplication;

import java.io.Serializable;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;

@SuppressWarnings({"WeakerAccess", "unused", "SpellCheckingInspection"})
public class LiveMessage extends BaseLiveChild implements Comparable<LiveMessage>, Serializable {
    protected Type type;

    // This hides BaseLiveChild's id field. The overriding accessors below read and write this
    // field, and equals and hashCode rely on it.
    @Exclude
    private String firebaseId;

    private String text;

    // Boxed, but getUserId returns a primitive, so calling it while the field is unset (as after
    // the no-arg constructor) throws NullPointerException. The same holds for teamId and memberId.
    private Long userId;

    private String userName;

    @Exclude
    private Long memberId;

    // Milliseconds kept as decimal text. It is null until setPostTimestamp runs, and every reader
    // parses it with Long.valueOf.
    private String postTimestamp;

    private Long teamId;

    private int imageWidth;

    private int imageHeight;

    // PropertyName pins the stored key to this exact name.
    @PropertyName("URL")
    public String URL;

    @PropertyName("videoURL")
    public String videoURL;

    @PropertyName("bucketURL")
    public String bucketURL;

    // Firebase needs a no-argument constructor to build instances from data; fields stay null or
    // zero until set.
    public LiveMessage() {

    }

    public LiveMessage(long userId, String userName) {
        this(userId, userName, "");
    }

    public LiveMessage(long userId, String userName, String text) {
        setUserId(userId);
        setUserName(userName);
        setText(text);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    // Returns the server timestamp placeholder, not the stored value, so on write the server fills
    // in its own time.
    public Map<String, String> getPostTimestamp() {
        return ServerValue.TIMESTAMP;
    }

    @Exclude
    public Long getPostTimestampLong() {
        return Long.valueOf(postTimestamp);
    }

    @Exclude
    public boolean isMedia() {
        return type == Type.VIDEO || type == Type.IMAGE;
    }

    // Stores the number as text, so 1000L becomes "1000". A null argument throws
    // NullPointerException.
    public void setPostTimestamp(Long timestamp) {
        postTimestamp = timestamp.toString();
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    // Text and TEXT both map to 0, so toInt cannot tell them apart. toString returns each
    // constant's own string, whose case differs between constants.
    public enum Type {
        Text("Text", 0), TEXT("TEXT", 0), IMAGE("image", 1), VIDEO("VIDEO", 2);

        private String mStrType;
        private int mIntType;

        Type(String strTyp, int intTyp) {
            this.mStrType = strTyp;
            this.mIntType = intTyp;
        }

        public String toString() {
            return mStrType;
        }

        public int toInt() {
            return mIntType;
        }

    }

    @Exclude
    public String getFirebaseId() {
        return firebaseId;
    }

    @Exclude
    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    @Exclude
    public long getMemberId() {
        return memberId;
    }

    @Exclude
    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    @Exclude
    public void setMemberId(String memberId) {
        // Parses decimal text, so "15" gives 15. Null or non-numeric text throws
        // NumberFormatException.
        this.memberId = Long.valueOf(memberId);
    }

    @Override
    public String toString() {
        String userIdText = "user Id = " + userId;
        String userNameText = "user name = " + userName;
        String messageText = "message = " + text;
        return userIdText + "\n" + userNameText + "\n" + messageText;
    }

    @Override
    public int compareTo(LiveMessage another) {
        // Orders by post time, earliest first. Both messages need a timestamp, or parsing throws.
        return Long.valueOf(postTimestamp).compareTo(another.getPostTimestampLong());
    }

    @Exclude
    public double getTimestampOffset() {
        return getOffset();
    }

    @Exclude
    public String getTimestampString() {
        Long startTimestamp = getPostTimestampLong();
        Double offset = getOffset();

        // Formats the post time relative to the local clock shifted by the offset. It works in
        // whole-minute steps (60 * 1000 ms) and uses abbreviated wording.
        CharSequence timeFormatString = DateUtils.getRelativeTimeSpanString(startTimestamp, (long) (System.currentTimeMillis() + offset), 60 * 1000, DateUtils.FORMAT_ABBREV_RELATIVE);
        // The compared strings are the zero-minute outputs, and they are replaced by the just-now
        // resource. Any other wording, such as another locale's, passes through unchanged.
        if (timeFormatString != null && (TextUtils.equals("In 0 min.", timeFormatString) || TextUtils.equals("0 min. ago", timeFormatString))) {
            timeFormatString = CoreApplication.Companion.getInstance().getString(R.string.live_just_now);
        } else if (timeFormatString == null) {
            timeFormatString = "";
        }
        return timeFormatString.toString();
    }

    @Exclude
    public boolean isOlderThanDays(int days) {
        Double offset = getOffset();

        // Adding the offset to the local clock lines "now" up with the server-set post time.
        final Long currentTimestamp = (long) (System.currentTimeMillis() + offset);
        final DateTime currentTime = new DateTime(currentTimestamp);
        final DateTime date2 = new DateTime(getPostTimestampLong());
        final Days d = Days.daysBetween(date2, currentTime);
        final int daysBetween = d.getDays();

        // Requires strictly more whole days than asked. A post three days old gives false for days
        // = 3 and true for days = 2.
        return daysBetween > days;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof LiveMessage)) {
            return false;
        }

        // Only the Firebase id counts, so two messages with null ids are equal. hashCode maps a
        // null id to 0 to match.
        return java.util.Objects.equals(((LiveMessage) other).getFirebaseId(), this.getFirebaseId());
    }

    @Override
    public int hashCode() {
        String id = getFirebaseId();
        return id == null ? 0 : id.hashCode();
    }

    public String getImageUrl() {
        return URL;
    }
}
