package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The placeholder page of an app's form: it holds the hidden inputs and those of kinds the form
 * does not ask for, so it shows nothing (ContentPagerAdapter gives it no arguments).
 */
class SupplementaryBase : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
