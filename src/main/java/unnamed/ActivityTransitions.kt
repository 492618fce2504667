package unnamed

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shared set-up of the app's activities: edge-to-edge insets, the toolbar with its back button,
 * the fragment in the content container and the window animations.
 */
object ActivityTransitions {

    /**
     * Pads [view] by the system bars on the sides set in [sides]: bit 0 left, 1 top, 2 right,
     * 3 bottom.
     */
    @JvmStatic
    fun applyWindowInsets(sides: Int, view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                if (sides and 1 != 0) bars.left else 0,
                if (sides and 2 != 0) bars.top else 0,
                if (sides and 4 != 0) bars.right else 0,
                if (sides and 8 != 0) bars.bottom else 0
            )
            insets
        }
    }

    @JvmStatic fun applyInsets(sides: Int, view: View) = applyWindowInsets(sides, view)
    @JvmStatic fun windowInsets(sides: Int, view: View) = applyWindowInsets(sides, view)
    @JvmStatic fun applyEdgeInsets(sides: Int, view: View) = applyWindowInsets(sides, view)
    @JvmStatic fun setupInsets(sides: Int, view: View) = applyWindowInsets(sides, view)
    @JvmStatic fun setupRootView(sides: Int, view: View) = applyWindowInsets(sides, view)

    /** Draws the activity behind the system bars and pads its content view by them. */
    @JvmStatic
    fun applyActivityInsets(activity: Activity, sides: Int) {
        setUpActivity(activity)
        applyWindowInsets(sides, activity.findViewById(android.R.id.content))
    }

    @JvmStatic
    fun setUpActivity(activity: Activity) = WindowCompat.setDecorFitsSystemWindows(activity.window, false)

    /** Makes [toolbar] the action bar, with [title] when given and a back arrow that goes back. */
    @JvmStatic
    fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar, title: String?, flags: Int) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.let { bar ->
            title?.let { bar.title = it }
            bar.setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
    }

    @JvmStatic
    fun setupBackButton(activity: AppCompatActivity, toolbar: Toolbar, title: String?, flags: Int) =
        setupToolbar(activity, toolbar, title, flags)

    @JvmStatic
    fun applyToolbarInsets(activity: AppCompatActivity, toolbar: Toolbar, title: String?, flags: Int) {
        setupToolbar(activity, toolbar, title, flags)
        applyWindowInsets(2, toolbar)
    }

    /** Hides the keyboard before the activity goes up. */
    @JvmStatic
    fun prepareNavigateUp(activity: Activity) {
        val focus = activity.currentFocus ?: return
        activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(focus.windowToken, 0)
        focus.clearFocus()
    }

    @JvmStatic
    fun addFragment(activity: FragmentActivity, fragment: Fragment, tag: String, containerId: Int, flags: Int = 0) {
        activity.supportFragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
    }

    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment, tag: String, containerId: Int, flags: Int = 0) {
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
    }

    @JvmStatic
    fun showFragment(activity: FragmentActivity, fragment: Fragment, tag: String, containerId: Int, flags: Int = 0) =
        replaceFragment(activity, fragment, tag, containerId, flags)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun setTransition(activity: Activity, enterAnim: Int, exitAnim: Int) = activity.overridePendingTransition(enterAnim, exitAnim)

    @JvmStatic
    fun overrideTransition(activity: Activity, enterAnim: Int, exitAnim: Int) = setTransition(activity, enterAnim, exitAnim)

    @JvmStatic
    fun applyDefaultTransitions(activity: Activity) = setTransition(activity, android.R.anim.fade_in, android.R.anim.fade_out)

    @JvmStatic
    fun applyCloseTransition(activity: Activity) = setTransition(activity, android.R.anim.fade_in, android.R.anim.fade_out)
}
