/*
 * Lists the calls a payments screen accepts. They fill the list with members and balances or with
 * team fees, manage filter options and the create button, and show the manager/owner empty state.
 * Others open the create-fee dialog, report save results and start the per-fee screen. Two getters
 * return filter labels from resources, and setForceRefreshData sets the reload flag the screen
 * reports.
 */
package com.cyratia.cyratia.features.payments.view;

import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberBalance;
import com.cyratia.cyratia.core.models.snapi.TeamFee;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.ArrayList;
import java.util.List;

public interface PaymentsListView extends IView, IBaseContainerView {
    void setFilterOptions(ArrayList<String> filterOptions);
    void setFilterOptionText(String option);
    /**
     * Members and their balances come as two separate lists, which the implementation passes
     * together to one adapter.
     */
    void setMemberList(List<Member> members, List<MemberBalance> memberBalances);
    void setTeamFeesList(List<TeamFee> teamFees);
    void setForceRefreshData(boolean forceRefresh);
    ArrayList<String> getNonPlayersFilterOptions();
    ArrayList<String> getFilterOptions();
    void dismissFilterOptions();
    void hideFab();
    void showFab();
    void showEmptyManagerOwner();
    void showCreateTeeFeeDialog();
    void showCreateTeamFeeError();
    void saveComplete();
    void startViewForPaymentsByFee(String teamId, String roleId, String teamFeeId);
}
