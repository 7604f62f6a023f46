/*
 * Models one message in a live feed stored in Firebase Realtime Database, which can be text, an
 * image or a video, with the poster's user and team IDs and a post timestamp. On write,
 * getPostTimestamp hands Firebase its server-timestamp placeholder so the server stamps the time.
 * setPostTimestamp stores the millisecond value as a string, which compareTo, getTimestampString
 * and isOlderThanDays parse back. The last two shift the device clock by the offset kept in the
 * base class. Equality and hashing use only the Firebase ID, held in this class's own excluded
 * field through the overridden accessors.
 */
package com.cyratia.core.models.live;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;
import com.google.firebase.database.ServerValue;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;

import java.io.Serializable;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Live message model, holding the user's ID, name and text.
 */
public class LiveMessage extends BaseLiveChild implements Comparable<LiveMessage>, Serializable {

    /**
     * Boxed Long that getUserId unboxes, so it must be set before that getter is called.
     */
    private Long userId;
    private String userName;
    private String text;
    private Long teamId;
    @Exclude
    private Long memberId;
    @Exclude
    private String firebaseId;
    /**
     * Kept as a decimal string of epoch milliseconds; compareTo and the time helpers parse it with
     * Long.valueOf.
     */
    private String postTimestamp;
    protected Type type;
    private int imageWidth;
    private int imageHeight;
    private Double offset;

    @PropertyName("URL")
    public String URL;
    @PropertyName("bucketURL")
    public String bucketURL;
    @PropertyName("videoURL")
    public String videoURL;

    // Firebase required empty constructor.
    public LiveMessage() {}

    /**
     * Starts the message with empty text rather than null.
     */
    public LiveMessage(long id, String name) {
        this(id, name, "");
    }

    public LiveMessage(long id, String name, String messageText) {
        setUserId(id);
        setUserName(name);
        setText(messageText);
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

    public Map<String, String> getPostTimestamp() {
        // Returns Firebase's server-timestamp placeholder, not the stored value, so writing the
        // message asks the server to put its own time under this key.
        return ServerValue.TIMESTAMP;
    }

    @Exclude
    public Long getPostTimestampLong() {
        // Throws NumberFormatException if no timestamp has been set, because Long.valueOf cannot
        // parse null.
        return Long.valueOf(postTimestamp);
    }

    @Exclude
    public boolean isMedia() {
        // Text and TEXT both count as non-media, as does a null type.
        return type == Type.VIDEO || type == Type.IMAGE;
    }

    public void setPostTimestamp(Long postTimestamp) {
        // Stores the millisecond value as its decimal string, for example 1500000000000 becomes
        // "1500000000000".
        this.postTimestamp = postTimestamp.toString();
    }

    public Type getType() {
        return type;
    }

    public void setType(Type messageType) {
        type = messageType;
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

    @Override
    @Exclude
    public String getFirebaseId() {
        return firebaseId;
    }

    @Override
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
        // Throws NumberFormatException for a non-numeric string.
        this.memberId = Long.valueOf(memberId);
    }

    @Override
    public String toString() {
        String id = "user Id = " + userId;
        String name = "user name = " + userName;
        String message = "message = " + text;
        return id + "\n" + name + "\n" + message;
    }

    public String getImageUrl() {
        return URL;
    }

    @Override
    public int compareTo(LiveMessage another) {
        // Orders by post time ascending, so older messages sort first; both messages need a
        // timestamp set.
        return Long.valueOf(postTimestamp).compareTo(another.getPostTimestampLong());
    }

    @Exclude
    public double getTimestampOffset() {
        return getOffset();
    }

    @Exclude
    public String getTimestampString() {
        Long timeFromFlamelink = getPostTimestampLong();
        Double offset = getOffset();

        // The time string is created relative to the current system time shifted by the offset.
        CharSequence timeString = DateUtils.getRelativeTimeSpanString(timeFromFlamelink,
                (long) (System.currentTimeMillis() + offset),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE);

        // If it's a 0 min diff, just report Just now.
        if (timeString != null &&
                (TextUtils.equals("In 0 min.", timeString) || TextUtils.equals("0 min. ago",
                        timeString))) {
            // Example: a post 30 seconds before the shifted current time rounds at minute
            // resolution to "0 min. ago", which is replaced by the just-now string resource; any
            // other text passes through unchanged.
            timeString = CoreApplication.Companion.getInstance().getString(R.string.live_just_now);
        } else if (timeString == null) {
            timeString = "";
        }

        return timeString.toString();
    }

    /**
     * Query the difference in days between the current time and the date posted.
     *
     * @param daysAgo number of days to compare to
     * @return whether it's older than the number of days given
     */
    @Exclude
    public boolean isOlderThanDays(int daysAgo) {
        Double offset = getOffset();
        // Example: a post 36 hours before the shifted current time gives daysBetween of 1 whole
        // day, so isOlderThanDays(1) is false; at 49 hours it gives 2 and returns true.
        Long currTime = (long) (System.currentTimeMillis() + offset);
        DateTime currentTime = new DateTime(currTime);
        DateTime postDate = new DateTime(getPostTimestampLong());

        int diff = Days.daysBetween(postDate, currentTime).getDays();
        return diff > daysAgo;
    }

    @Override
    public boolean equals(Object livePhoto) {
        if (livePhoto == null) {
            return false;
        }
        if (!(livePhoto instanceof LiveMessage)) {
            return false;
        }

        // Equal when Firebase IDs match; a message not yet saved (no ID) equals only another unsaved one.
        return java.util.Objects.equals(((LiveMessage) livePhoto).getFirebaseId(), getFirebaseId());
    }

    @Override
    public int hashCode() {
        String id = getFirebaseId();
        // A missing ID hashes to 0, which keeps hashing consistent with equals, where two unsaved
        // messages are equal.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Text and TEXT share int 0, so toInt cannot tell them apart, while toString gives each its
     * own string, with IMAGE in lower case.
     */
    public enum Type {
        Text("Text", 0),
        TEXT("TEXT", 0),
        IMAGE("image", 1),
        VIDEO("VIDEO", 2);

        private String mStrType;
        private int mIntType;

        Type(String strType, int intType) {
            mStrType = strType;
            mIntType = intType;
        }

        @Override
        public String toString() {
            return mStrType;
        }

        public int toInt() {
            return mIntType;
        }
    }
}
