/*
 * Fragment that shows the recipients layout, with its state coming from a RecipientsViewModel and
 * drawn by the injected renderer through the base fragment.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.fragments.BaseFragment
import com.cyratia.cyratia.core.viewmodels.BaseViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Lets the user pick the members of a new conversation; the renderer draws the state of the view
 * model.
 */
@AndroidEntryPoint(BaseFragment::class)
class RecipientsFragment @Inject constructor() : Hilt_RecipientsFragment<RecipientsViewState>() {
    @Inject
    override lateinit var renderer: RecipientsRenderer

    /**
     * Because this is lateinit, reading it before onCreate throws.
     */
    override lateinit var viewModel: BaseViewModel<RecipientsViewState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, so a fragment recreated after
        // a configuration change gets the same instance back.
        viewModel = ViewModelProvider(this).get(RecipientsViewModel::class.java)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_recipients, container, false)
}
