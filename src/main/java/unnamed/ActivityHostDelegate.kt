/*
 * Abstract base that keeps one activity under two types, as an Activity and as a Context, along
 * with a handler and a helper. Subclasses supply the host, the inflater, the feature check, state
 * dumping and release.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import java.io.PrintWriter

abstract class ActivityHostDelegate<H>(activity: FragmentActivity) : ChildViewSource() {

    val activity: Activity = activity

    abstract val host: FragmentActivity

    val context: Context = activity

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * construction needs a thread that has a Looper.
     */
    val handler: Handler = Handler()

    abstract fun dumpState(writer: PrintWriter, args: Array<String>)

    abstract fun release()


    abstract fun obtainInflater(): LayoutInflater

    abstract fun hasFeature(feature: String): Boolean

    val helper = ActivityHostHelper()
}
