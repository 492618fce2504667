package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates [resId] with this group's context, into [root] when [attach] is set. */
fun ViewGroup.inflate(resId: Int, root: ViewGroup?, attach: Boolean): View =
    LayoutInflater.from(context).inflate(resId, root, attach)
