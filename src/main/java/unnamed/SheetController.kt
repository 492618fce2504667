package unnamed

/**
 * Controller to manage the visibility of a sheet.
 */
interface SheetController {
    /** Makes the sheet visible */
    fun show()

    /** Dismisses/closes the sheet */
    fun dismiss()

    /** Returns true if the sheet is currently visible */
    fun isVisible(): Boolean

    /**
     * Observable holder to react to sheet visibility changes
     *
     * @return MutableValueHolder containing current visibility state of the sheet
     */
    fun observeVisible(): MutableValueHolder<Boolean>

    /**
     * Suspends until the sheet yields a result. The result is untyped and may be null, so callers
     * cast it themselves.
     */
    suspend fun awaitResult(dispatcher: Dispatchers2): Any?
}
