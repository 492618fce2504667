/*
 * Joins UiStateOwner and EventSource and hands out a UiStateHandle and an EventHandle.
 */
package unnamed

interface ScreenStateProvider : UiStateOwner, EventSource {
    fun uiStateHandle(): UiStateHandle

    fun eventHandle(): EventHandle
}
