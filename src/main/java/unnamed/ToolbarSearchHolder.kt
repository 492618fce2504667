package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/** View binding of layout/fragment_brand_kit_selector_bottom.xml (the brand kit selector sheet). */
class ToolbarSearchHolder(
    val root: ConstraintLayout,
    val applyBtn: MaterialButton,
    val createBtn: MaterialButton,
    val grabber: View,
    val recyclerView: RecyclerView,
    val retryBtn: MaterialButton,
    val state: SectionState,
    val stateContainer: LinearLayout,
    val stateTv: TextView,
)
