/*
 * Hosts the forum post screen. Hilt injects the renderer, onCreate obtains a ForumPostViewModel,
 * and onCreateView inflates the forum posts layout.
 */
package com.cyratia.cyratia.features.forum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyratia.cyratia.core.fragments.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ForumPostFragment @Inject constructor() : Hilt_ForumPostFragment<ForumPostViewState>() {
    @Inject
    override lateinit var renderer: ForumPostRenderer

    override lateinit var viewModel: BaseViewModel<ForumPostViewState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned right after super.onCreate. Because viewModel is lateinit, any read before this
        // throws. ViewModelProvider hands back the same instance across configuration changes.
        viewModel = ViewModelProvider(this).get(ForumPostViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_forum_posts, container, false)
}
