package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daltarel.freepik.R
import com.google.android.material.progressindicator.CircularProgressIndicator

// Holds four related objects; what they are depends on the constructor used
class ItemViewBinding : g9d {
    /**
     * The fields are untyped. Their meaning depends on the constructor used, so readers must cast.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    constructor(
        first: gc1,
        second: d91?,
        third: androidx.camera.core.impl.w,
        fourth: androidx.camera.core.internal.b,
    ) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The root is stored in first. bind and inflate both resolve to this overload.
     */
    constructor(root: ViewGroup?, second: View?, third: Any?, fourth: Any?) {
        this.first = root
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // The parent group is not kept
    constructor(parent: ViewGroup?, first: View?, second: View?, third: View?, fourth: View?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Leaves all four fields null.
     */
    constructor()

    companion object {
        // Each required child is looked up by id. A missing one throws NullPointerException naming
        // the resource. A root that is not a LinearLayout throws ClassCastException at the cast.
        @JvmStatic
        fun bind(view: View): ItemViewBinding {
            val id = R.id.modelDurationGroup
            val modelDurationGroup = ksb.c<LinearLayout>(id, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            val id1 = R.id.modelDurationTv
            val modelDurationTv = ksb.c<TextView>(id1, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")

            val id2 = R.id.modelNameTv
            val modelNameTv = ksb.c<TextView>(id2, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")

            return ItemViewBinding(view as LinearLayout, modelDurationGroup, modelDurationTv, modelNameTv)
        }

        // Inflates item_agent_tool_row without attaching it to parent. The same missing-view rule
        // applies.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemViewBinding {
            val root = inflater.inflate(R.layout.item_agent_tool_row, parent, false)

            val id = R.id.agentToolLabelTv
            val agentToolLabelTv = ksb.c<TextView>(id, root)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

            val id1 = R.id.agentToolProgress
            val agentToolProgress = ksb.c<CircularProgressIndicator>(id1, root)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id1)}")

            val id2 = R.id.agentToolStatusIcon
            val agentToolStatusIcon = ksb.c<ImageView>(id2, root)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")

            return ItemViewBinding(root as LinearLayout, agentToolLabelTv, agentToolProgress, agentToolStatusIcon)
        }
    }
}
