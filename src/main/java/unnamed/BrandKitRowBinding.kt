package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daltarel.freepik.features.tti.colorPalette.presentation.ui.ColorPaletteSwatchView
import com.google.android.material.card.MaterialCardView

/** View binding of layout/item_brand_kit.xml (one row of the brand kit selector). */
class BrandKitRowBinding(
    val root: LinearLayout,
    val deleteBtn: ImageView,
    val initialTv: TextView,
    val kitCard: MaterialCardView,
    val logoIv: ImageView,
    val nameTv: TextView,
    val selectedIv: ImageView,
    val swatchView: ColorPaletteSwatchView,
)
