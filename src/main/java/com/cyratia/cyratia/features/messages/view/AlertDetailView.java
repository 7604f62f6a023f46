/*
 * Methods the alert detail screen exposes to fill in sender, recipients, body and date, and to
 * turn on the header's expand toggle.
 */
package com.cyratia.cyratia.features.messages.view;

import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IView;

public interface AlertDetailView extends IView, IBaseContainerView {
    void setSender(String name, String profileThumbUrl);
    void setRecipients(String recipients);
    void setBody(String body);
    void setDate(String date);
    void setHeader();
}
