package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Pads this root view by the system bars, so content drawn edge to edge stays clear of them. */
fun View.setUpEdgeToEdge() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}

/**
 * Makes [toolbar] the activity's app bar, with the up arrow. A toolbar that carries its own menu (the
 * layout's app:menu) keeps it: it gets the up arrow alone, as the action bar's options menu would replace its items.
 */
fun setUpDefaultAppBar(activity: AppCompatActivity, toolbar: Toolbar) {
    if (toolbar.menu.hasVisibleItems()) {
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { activity.onSupportNavigateUp() }
        return
    }
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

/** Adds [fragment] to [containerViewId] under the tag [fragmentName], unless one is there already. */
fun FragmentActivity.commitWithAddFragment(fragment: Fragment, fragmentName: String, containerViewId: Int) {
    if (supportFragmentManager.findFragmentByTag(fragmentName) != null) return
    supportFragmentManager.beginTransaction().add(containerViewId, fragment, fragmentName).commit()
}
