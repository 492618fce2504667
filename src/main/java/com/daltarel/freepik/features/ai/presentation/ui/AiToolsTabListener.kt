package com.daltarel.freepik.features.ai.presentation.ui

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import kotlinx.coroutines.flow.update
import unnamed.TabListener

/**
 * Listener que maneja los eventos de selección/reselección/deselección de tabs
 * en el TabLayout de herramientas de IA.
 * 
 * Responsabilidades:
 * - Reaccionar cuando el usuario selecciona un tab
 * - Detectar cuando se seleccionada el mismo tab activo
 * - Detectar cuando un tab deja de ser el seleccionado
 * - Actualizar los colores del tab mediante el TabSelectionHandler
 * - Actualizar el filtro de herramienta en el ViewModel
 */
class AiToolsTabListener(
    private val tabSelectionHandler: TabListener,
    private val fragment: AiToolsFragment
) : OnTabSelectedListener {

    override fun onTabReselected(tab: Tab?) {
        // Se dispara cuando el usuario selecciona (tap) el mismo tab que ya está activo
        tab?.let {
            // A reselect only repaints the tab and leaves the filter untouched, so no new state is
            // emitted.
            tabSelectionHandler.updateTabColors(it, selected = true)        }
    }

    override fun onTabSelected(tab: Tab?) {
        // Se dispara cuando el usuario selecciona un tab diferente

        tab?.let {
            // Actualizar colores del tab seleccionado
            tabSelectionHandler.updateTabColors(it, selected = true)
            // Actualizar el filtro en el ViewModel según la página seleccionada
            val viewModel = fragment.viewModel
            // The tab position is the lookup key, so the tab order and the entries of
            // TabFilter.map must stay aligned.
            val filter = AiToolsFragment.TabFilter.map[it.position].filter()
            // The update is atomic and copy keeps the other fields; an unchanged filter emits
            // nothing new.
            viewModel.mutableState.update { state -> state.copy(selectedFilter = filter) }
        }
    }

    override fun onTabUnselected(tab: Tab?) {
        // Se dispara cuando el tab deja de ser el seleccionado
        tab?.let {
            // Only the colours change here, because the newly selected tab sets the filter.
            tabSelectionHandler.updateTabColors(it, selected = false)
        }
    }
}
