package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.features.lora.presentation.model.LoraView

/** Characters take one of the selector's three columns; section titles and action rows the whole row. */
class CharacterSpanSizeLookup(private val sheet: CharacterSelectorBottomSheet) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (sheet.adapter.getItemAtPosition(position) is LoraView) 1 else 3
}
