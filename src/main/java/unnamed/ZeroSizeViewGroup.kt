/*
 * A view group that always measures to zero size and lays out nothing, and that holds one
 * ZeroSizeChildView added at construction. It leaves its children unclipped and tags itself to be
 * hidden in the inspector.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.daltarel.freepik.R

internal class ZeroSizeViewGroup constructor(context: Context): ViewGroup(context)
{
    private var phase = 0
    private val childLimit = 5.toByte()
    private val childViews = ArrayList<ZeroSizeChildView>()
    private val childRefs = ArrayList<ZeroSizeChildView>()
    private val tracker = MessageLayoutBinding(9)

    init {
        clipChildren = false
        val child = ZeroSizeChildView(context)
        addView(child)
        childViews.add(child)
        childRefs.add(child)
        phase = 1
        setTag(R.id.hide_in_inspector_tag, true)
    }

    /**
     * This empty override never calls super, so layout requests stop here and do not reach the
     * parent.
     */
    override fun requestLayout() {}
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) { setMeasuredDimension(0, 0) }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}
}
