package base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import unnamed.ActivityTransitions

/** Makes [toolbar] the action bar of [activity], with a back arrow and no title change. */
fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar) =
    ActivityTransitions.setupToolbar(activity, toolbar, null, 0)
