/*
 * Common holder type shared by the reaction and add-reaction cells, with no behavior of its own.
 */
package com.cyratia.cyratia.features.messaging.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseMessageReactionViewHolder(view: View): RecyclerView.ViewHolder(view)
