package unnamed

import java.util.ArrayList
import kotlin.math.abs
import androidx.compose.ui.geometry.Offset

/**
 * Utilidades de accesibilidad que describen los hijos seleccionables de un grupo
 * como elementos de una colección (fila/columna).
 */
object ListSemanticsHelper{
    /**
     * Indica si los nodos están apilados en horizontal: suma las distancias entre los
     * centros de nodos consecutivos y compara el avance en X con el avance en Y.
     * Con menos de dos nodos se considera horizontal.
     */
    fun ArrayList<SemanticsNodeWrapper>.hasNearbyPair(): Boolean {
        // Example: centers (0,0), (10,1), (20,0) give a total gap of (20,2); Y advances less than
        // X, so the nodes form a row.
        if (size >= 2) {
            //Obtenemos la distancia entre los centros de nodos consecutivos
            val gaps =
                zipWithNext { first, second ->
                    Offset(
                        abs(first.boundsInRoot.center.x - second.boundsInRoot.center.x),
                        abs(first.boundsInRoot.center.y - second.boundsInRoot.center.y),
                    )
                }

            //Sumamos todas las distancias
            val totalGap =
                gaps.reduce { acc, value -> acc + value }

            //Si se avanza menos en Y que en X, los nodos forman una fila
            if (!(totalGap.y < totalGap.x)) {
                // Ties count as vertical: equal X and Y advance returns false.
                return false
            }
        }
        return true
    }

    /**
     * Aplica la información de elemento de colección al nodo de accesibilidad.
     *
     * Si el nodo es un hijo seleccionado de un grupo seleccionable que no es una colección
     * lazy, se calcula su índice de fila o columna entre los hermanos seleccionables.
     *
     * @param container Nodo semántico que se está procesando.
     */
    fun SemanticsBuilder.applyLayoutSemantics(
        container: SemanticsNodeWrapper,
    ) {
        // An existing CollectionItemInfo is replaced by row 0, column 0 with zero spans, carrying
        // only the selected state; the block below may overwrite it.
        val collectionItemInfo = container.config.getOrNull(SemanticsProperties.CollectionItemInfo)
        if (collectionItemInfo != null) {
            setCollectionItemInfo(
                SemanticsBuilder.itemInfoFactory.obtain(
                    0, 0, 0, 0,
                    container.config.getOrNull(SemanticsProperties.Selected) ?: false,
                ),
            )
        }
        // Without a parent, the node keeps only what was set above.
        val parent = container.parent ?: return
        if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
            val collectionInfo = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
            //Las colecciones lazy (filas o columnas negativas) se ignoran
            if (collectionInfo == null || collectionInfo.rowCount >= 0 && collectionInfo.columnCount >= 0) {
                if (container.config.contains(SemanticsProperties.Selected)) {
                    val selectableChildren = ArrayList<SemanticsNodeWrapper>()
                    val children = parent.collectChildren(false)
                    var index = 0
                    for (child in children) {
                        if (child.config.contains(SemanticsProperties.Selected)) {
                            selectableChildren.add(child)
                            // index counts the selectable siblings placed before this node, so
                            // placeOrder decides the position, not the order in the children list.
                            if (child.layoutNode.placeOrder < container.layoutNode.placeOrder) {
                                index++
                            }
                        }
                    }
                    if (selectableChildren.isNotEmpty()) {
                        val isHorizontal = selectableChildren.hasNearbyPair()
                        // In a row the index goes in the column slot; in a column it goes in the
                        // row slot. Both spans are 1.
                        setCollectionItemInfo(
                            SemanticsBuilder.itemInfoFactory.obtain(
                                if (isHorizontal) 0 else index,
                                1,
                                if (isHorizontal) index else 0,
                                1,
                                container.config.getOrNull(SemanticsProperties.Selected) ?: false,
                            ),
                        )
                    }
                }
            }
        }
    }
}
