/*
 * Creates a Modifier during composition, in one of two forms chosen by tag. Tag 0 makes a
 * clickable modifier whose setup depends on the ambient indication. Tag 1 makes a scrollable
 * modifier driven by a scrollbar's state. Each constructor fixes the tag and fills first and
 * second with that branch's objects, which invoke casts back. Helper objects are created only when
 * the composer returns the empty sentinel or a watched input changed.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModifierFactory implements Function3 {
    /**
     * Tag 0 selects the clickable branch and tag 1 the scrollbar branch; the constructor used
     * decides which.
     */
    public final byte tag;
    public final Object first;
    public final boolean enabled;
    public final Object second;

    public ModifierFactory(ScrollbarState scrollbarState, boolean enabled, ModifierStateHolder stateHolder) {
        this.tag = (byte) 1;
        this.first = scrollbarState;
        this.enabled = enabled;
        this.second = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte tag = this.tag;
        Composer.a.a empty = Composer.a.a;
        Object second = this.second;
        Object first = this.first;
        Composer composer = (Composer) obj2;
        switch (tag) {
            case 0:
                ContentProvider contentProvider = (ContentProvider) first;
                Function0 onClick = (Function0) second;
                composer.K(-2124609672);
                IndicationSource indication = (IndicationSource) composer.G(Indications.LOCAL_INDICATION);
                // An IndicationFactory needs no interaction source, so interactionSource stays
                // null on that path. Any other indication gets an EventChannel, created once and
                // then reused.
                boolean isFactory = indication instanceof IndicationFactory;
                ModifierStateHolder interactionSource = null;
                if (isFactory) {
                    composer.K(686451247);
                    composer.D();
                } else {
                    composer.K(686583865);
                    Object remembered = composer.u();
                    if (remembered == empty) {
                        remembered = new EventChannel();
                        composer.p(remembered);
                    }
                    interactionSource = (ModifierStateHolder) remembered;
                    composer.D();
                }
                boolean enabled = this.enabled;
                // Checks run in order: a factory goes straight into ClickableModifier, a null
                // indication gives a ClickableModifier without one, and otherwise the indication
                // modifier is chained before the clickable.
                Modifier clickable = isFactory ? new ClickableModifier(enabled, interactionSource, (IndicationFactory) indication, contentProvider, onClick) : indication == null ? new ClickableModifier(enabled, interactionSource, null, contentProvider, onClick) : interactionSource != null ? Indications.indication(Modifier.Companion, interactionSource, indication).then(new ClickableModifier(enabled, interactionSource, null, contentProvider, onClick)) : ComposedModifiers.composed(Modifier.Companion, new ComposedClickable(indication, enabled, contentProvider, onClick));
                composer.D();
                return clickable;
            default:
                ScrollbarState scrollbarState = (ScrollbarState) first;
                ObservableValue orientationState = scrollbarState.orientationState;
                ModifierStateHolder modifierStateHolder = (ModifierStateHolder) second;
                composer.K(-2137546592);
                boolean isRtl = false;
                if (composer.G(CompositionLocals.LAYOUT_DIRECTION) == LayoutDirection.Rtl) {
                    isRtl = true;
                }
                // This is true unless the bar is horizontal in a right-to-left layout. Vertical
                // with RTL gives true, horizontal with RTL gives false, and horizontal with LTR
                // gives true.
                boolean reverse = (Orientation2) orientationState.getValue() == Orientation2.Vertical || !isRtl;
                boolean changed = composer.J(scrollbarState);
                Object remembered2 = composer.u();
                if (changed || remembered2 == empty) {
                    remembered2 = new SwitchLambda2(scrollbarState, (byte) 0);
                    composer.p(remembered2);
                }
                // The scrollable state below is built once, so it reaches the per-scrollbar lambda
                // through this state rather than capturing the lambda directly.
                MutableState latest = StringResources.rememberUpdated((Function1) remembered2, composer);
                Object remembered3 = composer.u();
                if (remembered3 == empty) {
                    remembered3 = new DefaultScrollableState(new ValueSetterFunction(latest, (byte) 3));
                    composer.p(remembered3);
                }
                ScrollableState scrollableState = (ScrollableState) remembered3;
                boolean changed2 = composer.J(scrollableState) | composer.J(scrollbarState);
                Object remembered4 = composer.u();
                // The drag handler is rebuilt when either the scrollable state or the scrollbar
                // state changes.
                if (changed2 || remembered4 == empty) {
                    remembered4 = new ScrollbarDragHandler(scrollableState, scrollbarState);
                    composer.p(remembered4);
                }
                // Scrolling stays off while contentSize is 0.0, even when enabled is true.
                Modifier scrollModifier = ScrollableModifiers.scrollable((ScrollbarDragHandler) remembered4, (Orientation2) orientationState.getValue(), this.enabled && scrollbarState.contentSize.getFloatValue() != 0.0f, reverse, modifierStateHolder);
                composer.D();
                return scrollModifier;
        }
    }

    /**
     * For tag 0, first holds the content provider and second holds the click callback.
     */
    public ModifierFactory(boolean enabled, ContentProvider contentProvider, Function0 onClick) {
        this.tag = (byte) 0;
        this.enabled = enabled;
        this.first = contentProvider;
        this.second = onClick;
    }
}
