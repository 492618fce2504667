/*
 * Packs three two-argument callbacks into one class, and each constructor fixes which one runs
 * through mode: 0 renders ModifierContent with a modifier, 1 merges coroutine context elements
 * against a context held in a ValueHolder6, and 2 draws a StyledButton. The target field carries
 * the one object each mode needs, and flag carries its single boolean. Modes 0 and 2 take a
 * MediaController and an Integer and return Unit, while mode 1 works like a fold step that returns
 * the grown context.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundFunction2 implements Function2 {
    public final byte mode;
    public final Object target;
    public final boolean flag;

    public BoundFunction2(Modifier modifier2, int i, int i2) {
        this.mode = (byte) 0;
        this.target = modifier2;
        // Any nonzero i2, such as 2, turns flag on.
        this.flag = i2 != 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Modifier modifier2 = (Modifier) this.target;
                // Both arguments are cast before use, so a null or non-Integer second argument
                // throws before render runs.
                MediaController mediaController = (MediaController) obj;
                ((Integer) obj2).getClass();
                // flag is passed on as 1 or 0.
                ModifierContent.render(modifier2, mediaController, IntUtils.updateChangedFlags(1), this.flag ? 1 : 0);
                return Unit.INSTANCE;
            }
            case 1: {
                ValueHolder6 valueHolder6 = (ValueHolder6) this.target;
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Plain elements pass straight through; only ScopedState elements are checked
                // against the held context.
                if (!(element instanceof ScopedState)) {
                    return coroutineContext.plus(element);
                }
                // When the held context has no element with this key, the element is added, and it
                // is copied first if flag is set.
                if (((CoroutineContext) valueHolder6.element).get(element.getKey()) == null) {
                    if (this.flag) {
                        element = (CoroutineContext.Element) ((ScopedState) element).copy();
                    }
                    return coroutineContext.plus(element);
                }
                // Otherwise the key is removed from the held context, so a later element with the
                // same key takes the branch above, and the element's coroutine scope is added in
                // its place.
                valueHolder6.element = ((CoroutineContext) valueHolder6.element).minusKey(element.getKey());
                return coroutineContext.plus(((ScopedState) element).getCoroutineScope());
            }
            default: {
                ComposableLambdaWrapper composableLambdaWrapper = (ComposableLambdaWrapper) this.target;
                MediaController mediaController = (MediaController) obj;
                ((Integer) obj2).getClass();
                ImageGeneratorUtils.StyledButton(this.flag, composableLambdaWrapper, mediaController, IntUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
        }
    }

    public BoundFunction2(ValueHolder6 valueHolder6, boolean z) {
        this.mode = (byte) 1;
        this.target = valueHolder6;
        this.flag = z;
    }

    public BoundFunction2(boolean z, ComposableLambdaWrapper composableLambdaWrapper, int i) {
        this.mode = (byte) 2;
        this.flag = z;
        this.target = composableLambdaWrapper;
    }
}
