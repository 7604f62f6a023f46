/*
 * Builds a new family member from the view's first and last name and submits it, with the email
 * address, through the data wrapper for the member id given at construction. setup must supply the
 * wrapper first, or saving does nothing. Saving starts only when the view reports valid input and
 * shows a saving state. The wrapper then calls back success or error, and onStop cancels its
 * pending jobs.
 */
package com.cyratia.cyratia.features.members.presenter

import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.data.mapper.ContactMapper
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.mvp.BasePresenter
import com.cyratia.cyratia.features.members.data.AddFamilyMemberDataWrapper
import com.cyratia.cyratia.features.members.view.AddFamilyMemberView
import rx.Observable

class AddFamilyMemberPresenter(private val selectedMemberId: String) : BasePresenter<AddFamilyMemberView>() {

    override fun hasData(): Boolean = true

    private var dataWrapper: AddFamilyMemberDataWrapper? = null

    fun setup(dataWrapper: AddFamilyMemberDataWrapper?) {
        this.dataWrapper = dataWrapper
    }

    override fun getData(forceRefresh: Boolean): Observable<*> = Observable.just(null)

    override fun dataCompleted() {
        mView.showContent()
    }

    fun onSaveClicked() {
        if (mView?.isValid() == true) {
            mView?.showSaving()
            addFamilyMember()
        }
    }

    private fun addFamilyMember() {
        val contact = Contact.Builder(ContactMapper().newInstance())
            .memberId(selectedMemberId)
            .firstName(mView?.firstName ?: "")
            .lastName(mView?.lastName ?: "")
            .build()

        dataWrapper?.addFamilyMember(contact, mView?.emailAddress ?: "", ::onAddMemberSuccess, ::onAddMemberError)
    }

    private fun onAddMemberSuccess() {
        mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED)
        mView?.showSuccessSnackBar()
        // The delay is 2,000 ms, which keeps the success snackbar on screen before the view
        // finishes.
        mView?.finishViewDelayed(2_000L)
    }

    private fun onAddMemberError() {
        // Passes no message, then returns from the saving state to the form so the user can try
        // again.
        mView?.showError(null)
        mView?.showContent()
    }

    fun onStop() {
        dataWrapper?.cancelJobs()
    }

}
