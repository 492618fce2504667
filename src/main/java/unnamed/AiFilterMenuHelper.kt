package unnamed

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import com.daltarel.freepik.R

/**
 * Builds the AI filter popup: the entry matching mode gets a check, every other entry a
 * placeholder icon so all labels stay aligned.
 */
class AiFilterMenuHelper(

    context: Context,

    view: View,

    val mode: AiGeneratedFilter?,

    val callback: FilterCallback,

) {

    val popupMenu = MenuPopup(context, view, 0).apply {

        menuInflater.inflate(R.menu.filters_ai_menu, menu)

        val menuBuilder = menu as? MenuBuilder
        if (menuBuilder != null) {

            // Without this, MenuBuilder hides item icons in the popup, so neither the check nor
            // the placeholder would show.
            menuBuilder.setOptionalIconsVisible(true)

            // Padding visual del ícono
            val density = context.resources.displayMetrics
            val paddingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f, // 8dp de padding a cada lado
                density
            ).toInt()

            // Recorremos los items visibles del menú
            menuBuilder.visibleItems.forEach { item ->
                // Determinar cuál es el seleccionado basado en el modo que pasaste en el constructor
                val selectedId = when (mode) {
                    AiGeneratedFilter.AI_GENERATED_ONLY -> R.id.ai_only
                    AiGeneratedFilter.EXCLUDE_AI_GENERATED -> R.id.ai_exclude
                    // A null mode means no AI filter, so the "all" entry is checked.
                    null -> R.id.ai_all
                }

                val iconRes = if (item.itemId == selectedId) {
                    // Ícono de check
                    R.drawable.ic_menu_check_selected
                } else {
                    // Ícono vacío para mantener el espacio
                    R.drawable.ic_menu_check_placeholder
                }

                // Quitamos el tint del ícono
                item.iconTintList = null

                // If the drawable fails to load, the item keeps its inflated icon.
                context.getDrawable(iconRes)?.let { drawable ->
                    item.icon = InsetDrawable(drawable, paddingPx, 0, paddingPx, 0)
                }
            }
        }

        onDismissListener = MenuPopup.OnDismissListener { _ ->
            callback.onFilterDismiss()
        }

    }

}
