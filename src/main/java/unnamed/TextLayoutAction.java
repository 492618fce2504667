/*
 * Placement callback for a layout pass, where the kind byte decides how the owner node is placed
 * in the scope it receives. Kind 1 uses placeRelative, kind 3 mirrors x by hand, and every other
 * kind places at the origin.
 */
package unnamed;

import kotlin.Unit;

public final class TextLayoutAction implements OneArgFunction {
	public final PlaceableNode owner;

	public final byte kind;

	public TextLayoutAction(PlaceableNode owner, byte kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override // unnamed.OneArgFunction
	public final Object invoke(Object obj) {
		byte kind = this.kind;
		PlaceableNode owner = this.owner;
		PlaceableNode.PlacementScope layoutNodeScope = (PlaceableNode.PlacementScope) obj;
		switch (kind) {
			case 0:
				PlaceableNode.PlacementScope.place(layoutNodeScope, owner, 0, 0);
				return Unit.INSTANCE;
			case 1:
				PlaceableNode.PlacementScope.placeRelative(layoutNodeScope, owner, 0, 0);
				return Unit.INSTANCE;
			case 2:
				PlaceableNode.PlacementScope.place(layoutNodeScope, owner, 0, 0);
				return Unit.INSTANCE;
			case 3:
				// Mirror the x position for right-to-left layouts
				if (layoutNodeScope.layoutDirection() != Painter.Ltr && layoutNodeScope.parentWidth() != 0) {
					// The x offset goes in the upper 32 bits; for a parent width of 300 and an
					// owner width of 100 it is 200 << 32.
					long offset = (long) (layoutNodeScope.parentWidth() - owner.width) << 32;
					layoutNodeScope.markPlaced(owner);
					owner.placeAt(Duration.combine(offset, owner.apparentOffset), 0.0f, null);
				} else {
					// A zero parent width also lands here, so the owner is placed at x 0.
					layoutNodeScope.markPlaced(owner);
					owner.placeAt(Duration.combine(0L, owner.apparentOffset), 0.0f, null);
				}
				return Unit.INSTANCE;
			case 4:
				PlaceableNode.PlacementScope.place(layoutNodeScope, owner, 0, 0);
				return Unit.INSTANCE;
			default:
				PlaceableNode.PlacementScope.place(layoutNodeScope, owner, 0, 0);
				return Unit.INSTANCE;
		}
	}
}
