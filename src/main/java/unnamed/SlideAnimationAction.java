/*
 * Captures a slide animation's start and end values, duration, and start, end and update
 * callbacks, and as a Kotlin Function2 passes them on to DrawSelectionHandles.DrawSelectionHandles
 * with the controller supplied at call time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SlideAnimationAction implements Function2 {
  public final float $startValue;

  public final float $endValue;

  public final long $durationMillis;

  public final Function0 $onStart;

  public final Function0 $onEnd;

  public final Function1 $onUpdate;

  public SlideAnimationAction(float startValue, float endValue, long durationMillis, Function0 onStart,
      Function0 onEnd, Function1 onUpdate, int changed) {
    $startValue = startValue;
    $endValue = endValue;
    $durationMillis = durationMillis;
    $onStart = onStart;
    $onEnd = onEnd;
    $onUpdate = onUpdate;
  }

  @Override
  public final Object invoke(Object controller, Object changed) {
    // The first argument must be a MediaController or the cast throws ClassCastException; the call
    // then returns Unit.
    DrawSelectionHandles.DrawSelectionHandles($startValue, $endValue, $durationMillis, $onStart, $onEnd, $onUpdate, (MediaController) controller, IntUtils.normalizeInt(1));
    return Unit.INSTANCE;
  }
}
