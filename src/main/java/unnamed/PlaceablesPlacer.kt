/*
 * Placement block that places every given placeable, in list order, at offset zero plus its own
 * placementOffset.
 */
package unnamed

class PlaceablesPlacer(private val placeables: List<Placeable>) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        for (index in 0..placeables.lastIndex) {
            val placeable = placeables[index]
            with(scope) { placeable.placeAtWithZIndex(0, 0) }
        }
    }
}
