/*
 * Methods the compose screen exposes to its presenter: field setup, reading recipients and
 * message, turning off send, opening the recipient picker, and reporting a failure or a block on
 * sending.
 */
package com.cyratia.cyratia.features.messages.view;

import android.view.View;

import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IView;
import com.cyratia.ui.util.UiText;

import java.util.ArrayList;

public interface AlertCreateView extends IView, IBaseContainerView {
    void showConfirmDiscardDialog();
    void initMessage();
    void initValidations();
    void setRecipients(String recipients);
    String getRecipients();
    String getMessage();
    void disableSend();
    void startViewForSelectRecipients(String teamId, String roleId, String memberId, ArrayList<String> selectedIds);
    void toastAlertFailed(UiText.StringResource message);
    View getView();
    void showBlockSending(String message);
}
