package com.cyratia.cyratia.features.payments.view;

import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberPayment;
import com.cyratia.cyratia.core.models.snapi.TeamFee;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.List;

/**
 * Payments By Fee View
 */
public interface PaymentsByFeeView extends IView, IBaseContainerView, IToolbarView {

    /**
     * set edit menu item
     */
    void setEditMenuItem();

    /**
     * Set list items
     */
    void setList(List<Member> members, List<MemberPayment> memberPayments);

    /**
     * Set header
     */
    void setHeader(TeamFee teamFee);

    /**
     * Cancel request
     */
    void cancelRequest(String message);

    /**
     * Show edit team fee dialog
     */
    void showEditTeamFeeDialog(TeamFee teamFee);

    /**
     * Show confirm delete component
     */
    void showConfirmDeleteDialog(TeamFee teamFee);

    /**
     * Save complete
     */
    void saveComplete(String teamFeeDescription);

    /**
     * deleteComplete
     */
    void deleteComplete();

    /**
     * Set the forceRefresh data
     */
    void setForceRefreshData(boolean forceRefreshData);

    /**
     * Show Update Error
     */
    void showUpdateError();

    /**
     * Show Delete Error
     */
    void showDeleteError();
}
