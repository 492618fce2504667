package unnamed

/** Runs [forEachDelta] with a callback bound to [positionMapper] and [scrollingLogic]. */
suspend fun drag(
    positionMapper: PositionMapper,
    forEachDelta: suspend ((GestureEvent.Delta) -> Unit) -> Unit,
    scrollingLogic: ScrollingLogic
) {
    // Every delta from forEachDelta goes to a callback built from both helpers.
    forEachDelta(DispatchFunction5(positionMapper, scrollingLogic, 2))
}
