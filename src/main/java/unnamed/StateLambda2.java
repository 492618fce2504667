/*
 * A one-argument function whose behaviour depends on variant. Variant 0 checks a state source
 * against a float range and latches a shared boolean. Variant 1 draws a brush rectangle inset by
 * the amount. Any other value advances a transition by a frame time scaled by the amount.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class StateLambda2 implements OneArgFunction {
  public final byte variant;
  public final Object target;
  public final float amount;

  // This constructor always selects the transition branch (variant 2).
  public StateLambda2(TransitionState transitionState, float f) {
    this.variant = 2;
    this.target = transitionState;
    this.amount = f;
  }

  public StateLambda2(float f, Object obj, byte variant) {
    this.variant = variant;
    this.amount = f;
    this.target = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        BooleanRef booleanRef = (BooleanRef) this.target;
        StateSource stateSource = (StateSource) obj;
        boolean waiting = ObjectUtilsKt.areEqual(stateSource.getStatus(), "waiting");
        boolean inRange = false;
        if (stateSource.getStateFlow() != null) {
          LayoutOrientation orientation = stateSource.getStateFlow();
          LayoutRules.Companion companion = LayoutRules.Companion;
          float f = this.amount;
          // Horizontal orientation needs an amount of at most 30; any other orientation needs an
          // amount above 30 and at most 90. For example, an amount of 45 matches only
          // non-horizontal orientations.
          if (orientation == LayoutOrientation.Horizontal ? f <= 30.0f : f > 30.0f && f <= 90.0f) {
            inRange = true;
          }
        }
        // booleanRef becomes true when the status is "waiting" and the amount is in range, and
        // once true it stays true. The function returns the negation, so it answers false from
        // then on.
        boolean stopped = booleanRef.element;
        if (stopped || (waiting && inRange)) {
          stopped = true;
        }
        booleanRef.element = stopped;
        return Boolean.valueOf(!stopped);
      case 1:
        BrushStyle brushStyle = (BrushStyle) this.target;
        DrawScope drawScope = (DrawScope) obj;
        float f2 = this.amount;
        // The canvas is shifted by the amount on both axes, and it is shifted back whether the
        // draw returns normally or throws.
        drawScope.getDrawContext().transform.translate(f2, f2);
        try {
          long size = drawScope.getSize();
          long sizeForHeight = drawScope.getSize();
          // Packs width minus amount into the high 32 bits and height minus amount into the low 32
          // bits, as float bits. For example, a 100x50 size with amount 10 gives 90x40, drawn from
          // the shifted origin.
          long insetSize = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32)) - f2) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (sizeForHeight & 4294967295L)) - f2) & 4294967295L);
          DrawScope.drawBrushRect(drawScope, brushStyle, 0L, insetSize, 0.0f, null, null, 120);
          drawScope.getDrawContext().transform.translate(-f2, -f2);
          return UnitResult.INSTANCE;
        } catch (Throwable th) {
          drawScope.getDrawContext().transform.translate(-f2, -f2);
          throw th;
        }
      default:
        TransitionState transitionState = (TransitionState) this.target;
        long longValue = ((Long) obj).longValue();
        boolean paused = transitionState.isPaused();
        boolean finishNow = false;
        SnapshotLongState snapshotLongState = transitionState.startTime;
        if (!paused) {
          // Long.MIN_VALUE marks an unset start time. The first unpaused frame records its time as
          // the start and sets the holder's state to true.
          if (snapshotLongState.getLongValue() == Long.MIN_VALUE) {
            snapshotLongState.setLongValue(longValue);
            ((MutableState) transitionState.holder.value).setValue(true);
          }
          long elapsed = longValue - snapshotLongState.getLongValue();
          float f3 = this.amount;
          // Elapsed time is divided by the amount and rounded; for example, 1000 over 2.0 gives
          // 500. An amount of 0 skips the division and makes advance finish immediately.
          if (f3 != 0.0f) {
            elapsed = MathUtils.roundToLong((double) elapsed / f3);
          }
          // Play time is written only when no seek target is set.
          if (transitionState.seekTarget == null) {
            transitionState.playTime.setLongValue(elapsed);
          }
          if (f3 == 0.0f) {
            finishNow = true;
          }
          transitionState.advance(elapsed, finishNow);
        }
        return UnitResult.INSTANCE;
    }
  }
}
