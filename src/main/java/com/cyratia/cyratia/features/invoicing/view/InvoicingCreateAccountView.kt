/*
 * Declares the contract for an invoicing account creation screen: the presenter reads and writes
 * the form fields as String properties, sets the page texts, enables or disables the action, and
 * fills a status page.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.IView

interface InvoicingCreateAccountView : IView, IBaseContainerView {
    var email: String
    var lastName: String
    var firstName: String
    var accountDescription: String
    var accountName: String
    var currency: String
    fun setPageTitle(value: String)
    fun setPageSubtitle(value: String)
    fun setActionText(value: String)
    fun enableAction()
    fun disableAction()
    /**
     * Unlike the String page setters above, the status setters take Int arguments, such as
     * imageResId and subtitleResId, and four slots are filled separately.
     */
    fun setStatusPageTitle(title: Int)
    fun setStatusPageSubtitle(subtitleResId: Int, email: String)
    fun setStatusOne(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusTwo(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusThree(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusFour(imageResId: Int, title: Int, subtitle: Int)
}
