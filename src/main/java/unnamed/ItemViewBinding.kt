/*
 * A ViewBinding that keeps four untyped slots and reads its root from the first one. bind looks up
 * three children of a given LinearLayout, and inflate creates the item_agent_tool_row layout and
 * looks up three others. In both, a missing ID throws a NullPointerException that names the
 * resource. The other constructors just fill the slots, so getRoot only works once first holds a
 * View.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daltarel.freepik.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

// Holds four related objects; what they are depends on the constructor used
class ItemViewBinding : ViewBinding {
    /**
     * After bind or inflate, first is the root LinearLayout, and second to fourth are the
     * looked-up child views in the order they were looked up.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    /** The root view: bind and inflate keep it in first (four-argument view constructor). */
    override fun getRoot(): View = first as View

    // Camera objects (their obfuscated camera-core types are not named anywhere else)
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
    ) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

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
     * All four slots stay null, so first must be set to a View before getRoot is called.
     */
    constructor()

    companion object {
        @JvmStatic
        fun bind(view: View): ItemViewBinding {
            // Each ID is searched among the passed view's children. The first one that is absent
            // stops binding, so a partly filled binding is never returned.
            val id = R.id.modelDurationGroup
            val modelDurationGroup = ViewBindings.findChildViewById<LinearLayout>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            val id1 = R.id.modelDurationTv
            val modelDurationTv = ViewBindings.findChildViewById<TextView>(view, id1)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")

            val id2 = R.id.modelNameTv
            val modelNameTv = ViewBindings.findChildViewById<TextView>(view, id2)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")

            // Because of the cast, bind needs a LinearLayout root. The ViewGroup-typed first
            // argument selects the (ViewGroup?, View?, Any?, Any?) constructor, which stores the
            // root in first.
            return ItemViewBinding(view as LinearLayout, modelDurationGroup, modelDurationTv, modelNameTv)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemViewBinding {
            // attachToRoot is false: parent only supplies layout params, and the caller adds the
            // returned root itself.
            val root = inflater.inflate(R.layout.item_agent_tool_row, parent, false)

            val id = R.id.agentToolLabelTv
            val agentToolLabelTv = ViewBindings.findChildViewById<TextView>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

            val id1 = R.id.agentToolProgress
            val agentToolProgress = ViewBindings.findChildViewById<CircularProgressIndicator>(root, id1)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id1)}")

            val id2 = R.id.agentToolStatusIcon
            val agentToolStatusIcon = ViewBindings.findChildViewById<ImageView>(root, id2)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id2)}")

            // The slots receive the label, the progress indicator and the status icon, in that
            // order.
            return ItemViewBinding(root as LinearLayout, agentToolLabelTv, agentToolProgress, agentToolStatusIcon)
        }
    }
}
