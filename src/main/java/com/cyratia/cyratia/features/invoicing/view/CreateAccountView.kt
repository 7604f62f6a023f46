/*
 * Declares what a create-account screen must offer its presenter: page and status-page titles,
 * four status rows, an action button and its enablement, and read-write form fields. Titles in the
 * status rows are resource ids, while page titles and form fields are plain nullable strings.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.cyratia.core.mvp.IBaseContainerView
import com.cyratia.cyratia.core.mvp.IView

interface CreateAccountView : IView, IBaseContainerView {

    fun setPageTitle(title: String?)
    fun setPageSubtitle(subtitle: String?)

    fun setStatusPageTitle(title: Int)
    /**
     * The email is passed separately from the resource id, so it can be shown in the subtitle.
     */
    fun setStatusPageSubtitle(subtitleResId: Int, email: String)

    fun setStatusOne(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusTwo(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusThree(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusFour(imageResId: Int, title: Int, subtitle: Int)

    fun setActionText(text: String)

    fun enableAction()
    fun disableAction()

    var firstName: String?
    var lastName: String?
    var email: String?
    var accountName: String?
    var accountDescription: String?
    var currency: String?
}
