/*
 * Event posted to the EventBus when an item in a payment's popup menu is chosen. It carries that
 * payment and the chosen item's resource id so a subscriber can tell which action to run. Both
 * values can be changed through setters.
 */
package com.cyratia.cyratia.features.payments;

import com.cyratia.cyratia.core.models.snapi.MemberPayment;

public class PaymentsTransactionRequestEvent {
    private int menuItemResourceId;
    private MemberPayment memberPayment;

    public PaymentsTransactionRequestEvent(MemberPayment memberPayment, int menuItemResourceId) {
        this.menuItemResourceId = menuItemResourceId;
        this.memberPayment = memberPayment;
    }

    public MemberPayment getMemberPayment() {
        return memberPayment;
    }

    public void setMemberPayment(MemberPayment memberPayment) {
        this.memberPayment = memberPayment;
    }

    public int getMenuItemResourceId() {
        return menuItemResourceId;
    }

    public void setMenuItemResourceId(int menuItemResourceId) {
        this.menuItemResourceId = menuItemResourceId;
    }
}
