/*
 * Applies scroll deltas to a pager state, or runs code against its content state inside a snapshot
 * scope; the opcode chooses which. Opcode 0 takes a Float delta, keeps the sub-pixel remainder in
 * the owner, clamps the new position to the owner's bounds, and records how far and in which
 * direction it moved. It then shifts the current layout in place, or falls back to adjusting a
 * stored page fraction and invalidating remeasurement.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollOffsetFunction implements Function1 {
	public final byte opcode;
	public final PagerState owner;

	public ScrollOffsetFunction(PagerState pagerState, byte opcode) {
		this.opcode = opcode;
		this.owner = pagerState;
	}

	@Override
	public final Object invoke(Object object) {
		switch (opcode) {
			case 0:
				return this.invoke(((Float) object).floatValue());
			default:
				ValueConsumer consumer = (ValueConsumer) object;
				final SnapshotHandle current = SnapshotHandle.Companion.current();
				Function1 readObserver = null;
				if (current != null) {
					readObserver = current.getReadObserver();
				}

				SnapshotHandle previous = SnapshotHandle.Companion.makeCurrent(current);

				Unit result;
				try {
					consumer.accept(owner.contentState);
					result = Unit.INSTANCE;
				} finally {
					// Runs in finally, so the snapshot state is restored even when the consumer
					// throws.
					SnapshotHandle.Companion.restoreCurrent(current, previous, readObserver);
				}

				return result;
		}
	}

	private Float invoke(float delta) {
		PagerState owner = this.owner;
		long absolute = ScrollPositions.currentPosition(owner);
		float offset = owner.scrollRemainder + delta;
		// For example, with a remainder of 0.3 and a delta of 2.4, offset is 2.7; if roundToLong
		// gives 3, the stored remainder becomes -0.3.
		long wholeDelta = MathUtils.roundToLong(offset);
		// The fractional part is kept for the next scroll
		owner.scrollRemainder = offset - (float) wholeDelta;
		// A near-zero delta is returned unchanged, but the remainder above has already been
		// updated.
		if (Math.abs(delta) < 0.0001F) {
			return delta;
		} else {
			long consumed = absolute + wholeDelta;
			// For example, absolute 100 plus 3 gives 103; with a maximum of 101 it becomes 101, so
			// consumedDelta is 1 and the delta counts as out of bounds.
			long newValue = MathUtils2.coerceIn(consumed, owner.minPosition, owner.maxPosition);
			boolean outOfBoundsDelta = consumed != newValue;
			long consumedDelta = newValue - absolute;
			float consumedFloat = (float) consumedDelta;
			owner.lastConsumedDelta = consumedFloat;
			// The direction flags change only when something moved, so a zero step keeps the last
			// direction.
			if (Math.abs(consumedDelta) != 0L) {
				owner.scrolledForwardState.setValue(consumedFloat > 0.0F);
				owner.scrolledBackwardState.setValue(consumedFloat < 0.0F);
			}

			int pageDelta = (int) consumedDelta;
			// The current layout and the cached layout must both accept the shift; if the cached
			// one refuses, the fallback branch runs.
			Point2 overscrolledPage = ((Point2) owner.layoutInfoState.getValue()).withScrollDelta(-pageDelta);
			if (overscrolledPage != null && owner.cachedLayoutInfo != null) {
				Point2 cachedPage = owner.cachedLayoutInfo.withScrollDelta(-pageDelta);
				if (cachedPage != null) {
					owner.cachedLayoutInfo = cachedPage;
				} else {
					overscrolledPage = null;
				}
			}

			if (overscrolledPage != null) {
				owner.applyLayout(overscrolledPage, owner.lookaheadState, true);
				ComposeUtils.resetState(owner.remeasureTrigger);
			} else {
				LabelConfig scrollScope = owner.scrollPositionHolder;
				PagerState state = (PagerState) scrollScope.target;
				FloatState holder = (SnapshotFloatState) scrollScope.valueState;
				// With a page size of 400, a step of 100 adds 0.25 to the stored fraction; a zero
				// page size adds nothing instead of an infinite value.
				float potentialDelta = state.pageSize() != 0 ? (float) pageDelta / state.pageSize() : 0.0F;
				holder.setFloatValue(holder.getFloatValue() + potentialDelta);
				JobHandle remeasurement = (JobHandle) owner.remeasurementState.getValue();
				if (remeasurement != null) {
					remeasurement.invalidate();
				}
			}

			// When clamped, only the movement actually made is reported as consumed; otherwise the
			// full incoming delta is.
			return outOfBoundsDelta ? (float) consumedDelta : delta;
		}
	}
}
