package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Listener para manejar la visibilidad de un FloatingActionButton basado en el scroll de un RecyclerView.
 * Oculta el FAB cuando se hace scroll hacia abajo y lo muestra cuando se hace scroll hacia arriba.
 * @param fab FloatingActionButton a mostrar/ocultar
 */
class FabScrollListener(private val fab: FloatingActionButton) : RecyclerView.OnScrollListener() {
    /** Umbral de desplazamiento minimo para activar la visibilidad del FAB */
    private val threshold: Byte = 12

    /** Contador de desplazamiento acumulado */
    private var scrollOffset = 0

    /** Estado de visibilidad actual del FAB */
    private var visible = true

    /**
     * Se ejecuta cada vez que el RecyclerView hace scroll.
     * @param recyclerView El RecyclerView que esta haciendo scroll
     * @param dx Desplazamiento horizontal en pixeles
     * @param dy Desplazamiento vertical en pixeles
     */
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        // Si estamos en la parte superior, siempre mostrar el FAB
        if (!recyclerView.canScrollVertically(-1)) {
            // Clearing the counter at the top means the next gesture starts from zero, so leftover
            // scroll cannot hide the FAB early.
            scrollOffset = 0
            // The visible flag keeps show() and hide() from being called again while the FAB is
            // already in that state.
            if (!visible) {
                visible = true
                fab.show()
            }

            return
        }

        // Detectar cambio de direccion del scroll para reiniciar el contador
        if ((scrollOffset > 0 && dy < 0) || (scrollOffset < 0 && dy > 0)) {
            // Resetting on a direction change stops one direction from cancelling the other: +10
            // then -5 gives -5, not +5.
            scrollOffset = 0
        }

        // Actualizar el contador con el delta de scroll actual
        scrollOffset += dy
        // With a threshold of 12 px, three scrolls of dy 5 reach 15 and hide the FAB, while two
        // reach only 10 and do nothing.
        when {
            // Scroll hacia abajo significativo -> ocultar FAB
            scrollOffset > threshold -> {
                if (visible) {
                    visible = false
                    fab.hide()
                }

                // After any crossing the counter restarts, so each further change needs a fresh
                // run of more than 12 px.
                scrollOffset = 0
            }

            // Scroll hacia arriba significativo -> mostrar FAB
            scrollOffset < -threshold -> {
                if (!visible) {
                    visible = true
                    fab.show()
                }

                scrollOffset = 0
            }
            // Desplazamiento pequeno -> no cambiar visibilidad
            else -> {}
        }
    }
}
