package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * StateSetter is a Function1 that sets a MutableState value.
 *
 * <p>It's from the {@link Function1} interface.
 */
public final class StateSetter implements Function1 {
  /** The kind of state setter. */
  public final byte kind;
  /** The state that will be set. */
  public final MutableState state;

  /**
   * StateSetter is a Function1 that sets a MutableState value.
   *
   * @param state the MutableState to set
   */
  public StateSetter(MutableState state, byte kind) {
    this.kind = kind;
    this.state = state;
  }

  /** Sets the state from the argument, depending on the kind. */
  @Override
  public final Object invoke(Object p1) {
    // Kind 0 and every unknown kind store p1 as an AudioFileRef. An argument of another type
    // throws ClassCastException.
    switch (kind) {
      case 0:
        state.setValue((AudioFileRef) p1);
        return Unit.INSTANCE;
      case 1:
        {
          androidx.compose.foundation.text.modifiers.b.a value =
              (androidx.compose.foundation.text.modifiers.b.a) p1;
          state.setValue(value.c ? value.b : value.a);
          return Unit.INSTANCE;
        }
      case 2:
        {
          List list = (List) p1;
          // Only kind 2 tolerates a null state. The other kinds dereference it directly.
          if (state != null) {
            state.setValue(list);
          }
          return Unit.INSTANCE;
        }
      case 3:
        {
          // Kind 3 sets nothing. It passes p1 to the Function1 held in the state.
          Float f = (Float) p1;
          ((Function1) state.getValue()).invoke(f);
          return Unit.INSTANCE;
        }
      default:
        state.setValue((AudioFileRef) p1);
        return Unit.INSTANCE;
    }
  }
}
