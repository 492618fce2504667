package unnamed

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import com.daltarel.freepik.R
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity

/**
 * Aplica el tema posterior a la splash en la SessionActivity y vigila su contenido.
 */
class SplashScreenImpl31(activity: SessionActivity) : rzb(activity) {

    @JvmField
    var c: pzb? = null

    // OnHierarchyChangeListener set on the decor view to reach the content layout
    // before setContentView is called.
    @JvmField
    val d = ozb(this, activity)

    override fun a() {
        val outValue = TypedValue()
        // Passing true follows references to the final resource.
        val resolvedPostSplashScreenTheme = a.theme.resolveAttribute(
            R.attr.postSplashScreenTheme,
            outValue,
            true
        )
        if (resolvedPostSplashScreenTheme) {
            val postSplashScreenTheme = outValue.resourceId
            // A resourceId of 0 means no resource, so the current theme is kept.
            if (postSplashScreenTheme != 0) {
                a.setTheme(postSplashScreenTheme)
            }
        }
        // From API 33 on, the decor view listener is never installed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val content = a.window.decorView as ViewGroup
            content.setOnHierarchyChangeListener(d)
        }
    }

    override fun b(content: xd5) {
        this.b = content
        // Attach the OnPreDrawListener to the content view
        val contentView = a.findViewById<View>(android.R.id.content)
        val viewTreeObserver = contentView.viewTreeObserver
        // Removes the previous listener so repeated calls don't stack them. It is skipped on a
        // dead observer, where removal throws IllegalStateException.
        c?.let {
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(it)
            }
        }
        // Kept in c so the next call can remove it.
        viewTreeObserver.addOnPreDrawListener(pzb(this, contentView).also { c = it })
    }
}
