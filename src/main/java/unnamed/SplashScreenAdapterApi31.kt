package unnamed

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/** The launcher's splash on API 31 and later: the platform splash screen, held by the same condition. */
@RequiresApi(Build.VERSION_CODES.S)
class SplashScreenAdapterApi31(activity: Activity) : PreDrawGate(activity) {

    override fun attachContent(keepOnScreen: () -> Boolean) {
        // The pre-draw hold keeps the platform splash up; it leaves without an exit animation.
        super.attachContent(keepOnScreen)
        activity.splashScreen.setOnExitAnimationListener { it.remove() }
    }
}
