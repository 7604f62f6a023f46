package com.cyratia.cyratia.deeplinkmassager

import com.cyratia.cyratia.core.fragments.BaseFragment
import com.cyratia.cyratia.core.models.ViewState

/**
 * Fragment without a visible screen of its own: its renderer acts on the view state (for example
 * by navigating elsewhere) instead of drawing it.
 */
abstract class BaseServiceFragment<StateType : ViewState> : BaseFragment<StateType>()
