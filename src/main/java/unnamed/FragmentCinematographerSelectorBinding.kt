// Written from its caller CinematographerSelectorFragment: view binding of res/layout/fragment_cinematographer_selector.xml.
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/** The cinematographer picker: its close view, the section rows and the confirm button. */
class FragmentCinematographerSelectorBinding(
    val root: ConstraintLayout,
    val closeView: View,
    val confirmButton: MaterialButton,
    val sectionsRecyclerView: RecyclerView,
)
