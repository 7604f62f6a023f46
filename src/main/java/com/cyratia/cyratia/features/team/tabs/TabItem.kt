package com.cyratia.cyratia.features.team.tabs

import com.cyratia.cyratia.base.view.RenderableView

/**
 * One page of the team tabs: the page shown in the pager and the icon view shown in its tab.
 */
class TabItem(
    val contentView: RenderableView<*>,
    val tabView: TabFontView
)
