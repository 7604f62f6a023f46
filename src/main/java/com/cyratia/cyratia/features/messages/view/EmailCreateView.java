/*
 * Lists what EmailCreatePresenter may ask of the compose screen on top of IView and
 * IBaseContainerView. It can set the title, hint, text fields and recipients, turn the send action
 * and the To field on or off, and read back recipients, message and subject. It can also open
 * recipient selection and show discard, send-error and blocking dialogs.
 */
package com.cyratia.cyratia.features.messages.view;

import android.view.View;

import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.ArrayList;

public interface EmailCreateView extends IView, IBaseContainerView {
    void setTitle(String title);

    void setMessageHint(String hint);

    void initMessage(int lines);

    void initValidations(boolean required);

    void enableSend();

    void disableSend();

    void setMessage(String message);

    void setSubject(String subject);

    void setRecipients(String recipients);

    void disableTo();

    String getRecipients();

    String getMessage();

    String getSubject();

    void startViewForSelectRecipients(String teamId, String roleId, String subTypes, ArrayList<String> selected);

    void showConfirmDiscardDialog();

    void showSendEmailError(String errorMessage);

    void showBlockSending(String message);

    View getView();
}
