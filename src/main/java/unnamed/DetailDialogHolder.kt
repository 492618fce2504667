/*
 * Builds a popup menu with save and share rows inside a CardPopupWindow with a transparent
 * background. The rows forward clicks to onSave and shareListener, and updateSaveState switches
 * the save row between its saved and unsaved look.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.daltarel.freepik.R

internal class DetailDialogHolder(
    private val context: Context,
    private val onSave: MenuActions,
    private val shareListener: ResourceLambda
) {
    private lateinit var binding: PopupAppDetailMoreMenuBinding
    private lateinit var popupWindow: CardPopupWindow

    init {
        // Inflating the binding here means updateSaveState can be called right after construction
        // without touching an uninitialized lateinit.
        bindViews()
    }

    private fun bindViews() {
        binding = PopupAppDetailMoreMenuBinding.inflate(LayoutInflater.from(context), null, false)
        popupWindow = CardPopupWindow(binding.root).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
        }

        binding.saveRow.setOnClickListener {
            onSave()
        }

        binding.shareRow.setOnClickListener {
            shareListener()
        }
    }

    /**
     * The saved state uses the remove label, ic_bookmark_filled and the mc_text_foreground_1 tint;
     * the unsaved state uses app_detail_save, ic_bookmark and the theme's colorOnSurfaceVariant.
     */
    fun updateSaveState(isSaved: Boolean) {
        val saveRes = if (isSaved) R.string.app_detail_remove_from_saves else R.string.app_detail_save

        binding.saveLabel.setText(saveRes)
        binding.saveIcon.setImageResource(
            if (isSaved) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark
        )
        binding.saveIcon.imageTintList = ColorStateList.valueOf(
            if (isSaved) {
                context.getColor(R.color.mc_text_foreground_1)
            } else {
                context.getColorFromAttr(R.attr.colorOnSurfaceVariant)
            }
        )
    }
}
