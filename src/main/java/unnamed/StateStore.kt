package unnamed

/**
 * StateStore - Interface del contenedor de estado
 *
 * Responsabilidad:
 * - Proporcionar acceso al estado como [ValueFlow]
 * - Permitir dispatch de acciones para transicionar el estado
 */
internal interface StateStore {
    /**
     * Estado observable.
     */
    val state: ValueFlow<StoreState>

    /**
     * Despacha una acción para transicionar el estado actual.
     *
     * @param action La acción que describe la intención de cambio
     */
    fun dispatch(action: StoreAction)
}
