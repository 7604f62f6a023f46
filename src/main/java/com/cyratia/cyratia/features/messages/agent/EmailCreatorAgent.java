/*
 * Gathers the settings for composing an email through two fluent holders: Builder collects what is
 * sent (subject, body, sender, recipients, team or division scope, draft, reply and league
 * options), and Viewer collects how the compose screen looks (title, hint, line count, recipient
 * text, reply context, date and time format). Each setter stores one value and returns the same
 * instance, so calls can be chained. Nothing here reads the stored fields; they are protected, so
 * code in the same package or a subclass can. The outer class only groups the two.
 */
package com.cyratia.cyratia.features.messages.agent;

import com.cyratia.cyratia.core.models.snapi.Message;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.features.messages.view.EmailCreateView;

import java.util.ArrayList;
import java.util.List;

/**
 * This agent is used to build the EmailCreateView
 */
public class EmailCreatorAgent {

    /**
     * The private constructor keeps the outer class from being created, so only the nested static
     * classes are instantiated.
     */
    private EmailCreatorAgent() {}


    /**
     * Setters can run in any order and may be repeated, with the last call winning. A field that
     * is never set keeps its default: null, false, or the initializer given below.
     */
    public static class Builder {
        protected String mSubject;
        protected String mBody;
        protected String mEmail;
        protected boolean mAsDraft = false;
        protected String mIds;
        protected String mTeamId;
        protected String mRecipientGroup;
        protected TeamRole mRole;
        protected String mDivisionId;
        /**
         * This starts as an empty list rather than null. toDivisionTeamIds replaces the reference
         * outright, so passing null there brings null back.
         */
        protected List<String> mDivisionTeamIds = new ArrayList<>();
        protected String mMessageSourceId;
        protected boolean mIsLeague;
        /**
         * Unlike the other flags this defaults to true, so it turns off only through an explicit
         * withDeliverToSendingMemberContacts(false).
         */
        protected boolean mDeliverToSendingMemberContacts = true;

        public Builder fromRole(TeamRole role) {
            mRole = role;
            return this;
        }

        public Builder withSubject(String subject) {
            mSubject = subject;
            return this;
        }

        public Builder withBody(String body) {
            mBody = body;
            return this;
        }

        public Builder fromEmail(String email) {
            mEmail = email;
            return this;
        }

        public Builder forTeamId(String teamId) {
            mTeamId = teamId;
            return this;
        }

        public Builder toRecipients(String ids) {
            mIds = ids;
            return this;
        }

        public Builder asDraft(boolean asDraft) {
            mAsDraft = asDraft;
            return this;
        }

        public Builder withRecipientGroup(String group) {
            mRecipientGroup = group;
            return this;
        }

        public Builder forDivisionId(String divisionId) {
            mDivisionId = divisionId;
            return this;
        }
        /**
         * Stores the caller's list reference itself, so later changes the caller makes to that
         * list show up here.
         */
        public Builder toDivisionTeamIds(List<String> teamIds) {
            mDivisionTeamIds = teamIds;
            return this;
        }

        public  Builder forReplyToMessageSourceId(String messageSourceId) {
            mMessageSourceId = messageSourceId;
            return this;
        }
        public  Builder forLeague(boolean isLeague) {
            mIsLeague = isLeague;
            return this;
        }
        public Builder withDeliverToSendingMemberContacts(boolean value) {
            mDeliverToSendingMemberContacts = value;
            return this;
        }

    }

    public static class Viewer {
        protected EmailCreateView mView;
        protected String mTitle;
        protected String mMessageHint;
        protected int mMessageLines;
        /**
         * Starts as an empty string rather than null, so a Viewer whose recipient line was never
         * set still holds text.
         */
        protected String mRecipientLine = "";
        protected String mRecipientGroup;
        protected int mReplyType;
        protected Message mMessage;
        protected List<Message> mReplies;
        protected boolean mUsesInternationalDateFormat;
        protected boolean mUsesInternationalTimeFormat;
        /**
         * In the shown code only withBasicDefaults sets this; otherwise it stays false.
         */
        protected boolean hasValidations;

        /**
         * The view is required up front; every other field is optional and set through the chained
         * calls.
         */
        public Viewer(EmailCreateView view) {
            mView = view;
        }

        public Viewer withTitle(String title) {
            mTitle = title;
            return this;
        }

        public Viewer withMessageHint(String messageHint) {
            mMessageHint = messageHint;
            return this;
        }

        public Viewer withMessageLines(int lines) {
            mMessageLines = lines;
            return this;
        }

        public Viewer withRecipientLine(String recipients) {
            mRecipientLine = recipients;
            return this;
        }

        public Viewer withRecipientGroup(String recipientGroup) {
            mRecipientGroup = recipientGroup;
            return this;
        }

        public Viewer withReplyType(int replyType) {
            mReplyType = replyType;
            return this;
        }

        public Viewer withMessage(Message message) {
            mMessage = message;
            return this;
        }

        public Viewer withReplies(List<Message> messages) {
            mReplies = messages;
            return this;
        }

        public Viewer withInternationalDateFormat(boolean usesInternationalDateFormat) {
            mUsesInternationalDateFormat = usesInternationalDateFormat;
            return this;
        }

        public Viewer withInternationalTimeFormat(boolean usesInternationalTimeFormat) {
            mUsesInternationalTimeFormat = usesInternationalTimeFormat;
            return this;
        }

        /**
         * Overwrites the title, hint, line count and recipient line. Call it before withTitle,
         * withMessageHint, withMessageLines or withRecipientLine, or their values are lost:
         * withTitle("Reply").withBasicDefaults() ends with the title "New Email". The recipient
         * group, reply data and date and time flags are left as they were.
         */
        public Viewer withBasicDefaults() {
            mMessageHint = "Message";
            mMessageLines = 20;
            mTitle = "New Email";
            hasValidations = true;
            mRecipientLine = "";

            return this;
        }
    }
}
