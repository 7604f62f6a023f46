/*
 * Holds field-name string constants for forum subscription records.
 */
package com.cyratia.api.models;

public class ForumSubscriptions {

	public final static String MEMBER_ID = "member_id";
	public final static String FORUM_TOPIC_ID = "forum_topic_id";

}
