/*
 * Contract for the add-family-member screen: it exposes the entered first name, last name and
 * email, and can show a success snackbar.
 */
package com.cyratia.cyratia.features.members.view

import com.cyratia.cyratia.core.mvp.IBaseContainerView
import com.cyratia.cyratia.core.mvp.IView
import com.cyratia.cyratia.core.views.ui.IValidateable

interface AddFamilyMemberView : IView, IValidateable, IBaseContainerView {
    fun showSuccessSnackBar()
    val firstName: String
    val lastName: String
    val emailAddress: String
}
