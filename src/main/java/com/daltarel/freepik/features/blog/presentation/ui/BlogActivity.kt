/*
 * Sets up the blog screen: it inflates the layout by hand, binds the included toolbar into a
 * ViewBindingHolder, shows a back-arrow toolbar with the blog title, and adds a BlogFragment into
 * the activity container. Up navigation goes through the back-press dispatcher. The holder is kept
 * only from onCreate until onDestroy.
 */
package com.daltarel.freepik.features.blog.presentation.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import common.ViewBindingHolder
import extensions.addFragment
import extensions.showToolbarBackNavigationIcon
import widgets.ToolbarBinding

class BlogActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // region Fields and Properties
    private var binding: ViewBindingHolder? = null
    //endregion

    override fun onSupportNavigateUp(): Boolean {
        // Routing Up through the dispatcher runs any registered back callbacks, just as a system
        // back press would, and returning true marks the event as handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    // region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the screen layout and binds its included toolbar
        val view = layoutInflater.inflate(2131558430, null, false)
        val layout = view as CoordinatorLayout
        // The toolbar child is required, so a missing view fails right away with its resource name
        // rather than later on a null binding.
        val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362715)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362715))
        this.binding = ViewBindingHolder(layout, ToolbarBinding.bind(toolbarView), 11)
        setContentView(layout)
        // The holder's child is the ToolbarBinding stored just above, so this cast matches what
        // was put there.
        with(this.binding!!.child as ToolbarBinding) {
            this@BlogActivity.showToolbarBackNavigationIcon(tb = this.toolbar as MaterialToolbar, icon = R.drawable.ic_arrow_back)
            (this.title as TextView).text = this@BlogActivity.getString(R.string.blog_toolbar_title)
        }
        addFragment(BlogFragment(), BlogFragment::class.java.simpleName, R.id.activityContainer, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the holder here means no view references are kept after the activity is
        // destroyed.
        this.binding = null
    }
    //endregion
}
