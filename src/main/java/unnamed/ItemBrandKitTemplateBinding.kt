package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** View binding of layout/item_brand_kit_template.xml (one template of a brand kit). */
class ItemBrandKitTemplateBinding(
    val nameTv: TextView,
    val selectedIv: ImageView,
    val previewCard: MaterialCardView,
    val rootCard: MaterialCardView,
    val noneIv: ImageView,
    val previewIv: ImageView,
)
