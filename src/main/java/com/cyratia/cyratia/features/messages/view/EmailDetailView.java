/*
 * Contract the email detail screen implements: on top of loading, container and toolbar behavior
 * from its parent interfaces, it receives the message with its sender and receiver member lists
 * and team preference, plus a title, subject, recipient text and header setup.
 */
package com.cyratia.cyratia.features.messages.view;

import com.cyratia.cyratia.core.models.DisplayText;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Message;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.List;

public interface EmailDetailView extends IView, IBaseContainerView, IToolbarView {
    void setDetail(Message emailMessage, List<Member> senderMembers, List<Member> receiverMembers, TeamsPreference teamsPreference);
    void setTitle(DisplayText displayText);

    void setSubject(String subject);

    void setRecipients(String recipientsList);

    void setHeader();
}
