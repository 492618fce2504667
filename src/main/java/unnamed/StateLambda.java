/*
 * Pair of composable lambdas for a PopupHostView, chosen by the kind byte. Kind 0 provides
 * LocalBoolean as true and composes a remembered kind-1 instance that shares the same host view
 * and content state. Kind 1 emits one layout node whose modifier carries semantics, a layout
 * callback bound to the host and an alpha based on whether the host can calculate its position,
 * then runs the content lambda stored in the MutableState inside it. Both kinds call B() and skip
 * their work when o(...) returns false.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;

public final class StateLambda implements u55 {
    public final byte kind;
    public final PopupHostView lazyListState;
    public final MutableState getContent;


    /**
     * 0 selects the wrapper that provides LocalBoolean; any other value selects the node-emitting
     * body.
     */
    public StateLambda(PopupHostView lazyListState2, MutableState lambda, byte b) {
        this.kind = b;
        this.lazyListState = lazyListState2;
        this.getContent = lambda;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        MutableState lambda = this.getContent;
        PopupHostView lazyListState2 = this.lazyListState;
        switch (b) {
            case 0:
                ja2 mediaController = (ja2) obj;
                int flags = (Integer) obj2;
                // The second argument is whether flags & 3 differs from 2: flags 2 gives false,
                // while flags 3 or 0 give true.
                if (mediaController.o(flags & 1, (flags & 3) != 2)) {
                    // The nested lambda is created with kind 1 and key 1022273628, so the wrapper
                    // and the node body share the same host and content state.
                    ProvidedValueHelper.provideValue(SecureContentUi.LocalBoolean.provides(Boolean.TRUE), LayoutHelpers.rememberLayoutState(1022273628, new StateLambda(lazyListState2, lambda, (byte) 1), mediaController), mediaController, 56);
                } else {
                    mediaController.B();
                }
                return Unit.INSTANCE;
            default:
                ja2 composer = (ja2) obj;
                int intValue = (Integer) obj2;
                if (composer.o(intValue & 1, (intValue & 3) != 2)) {
                    Object rememberedValue = composer.u();
                    Object empty = ja2.a.a;
                    Object obj3 = rememberedValue;
                    // When u() returns the ja2.a.a marker, a new ModifierLambda2 of kind 10 is
                    // built and passed to p and then used; otherwise the returned object is
                    // reused.
                    if (rememberedValue == empty) {
                        Object obj4 = new ModifierLambda2((byte) 10);
                        composer.p(obj4);
                        obj3 = obj4;
                    }
                    Modifier semanticsModifier = SemanticsHelpers.withSemantics(Modifier.Companion, false, (g55) obj3);
                    boolean changed = composer.v(lazyListState2);
                    Object sizeCallback = composer.u();
                    // The size callback is rebuilt when v reports a change to the host view or
                    // when no callback was returned, so it always captures the current host.
                    if (changed || sizeCallback == empty) {
                        sizeCallback = new DispatchFunction4(lazyListState2, (byte) 11);
                        composer.p(sizeCallback);
                    }
                    // Alpha is 1.0 when getCanCalculatePosition() is true and 0.0 otherwise, so
                    // content is transparent until the host can place it.
                    Modifier layoutModifier = ModifierExtensions.withAlpha(ModifierExtensions.withLayoutCallback(semanticsModifier, (g55) sizeCallback), lazyListState2.getCanCalculatePosition() ? 1.0f : 0.0f);
                    // Content is read from the MutableState on every run, so a new lambda stored
                    // there applies at the next invocation.
                    u55 koinScope = (u55) lambda.getValue();
                    Object rememberedValue2 = composer.u();
                    Object obj5 = rememberedValue2;
                    if (rememberedValue2 == empty) {
                        Object obj6 = LayoutPolicies.DEFAULT;
                        composer.p(obj6);
                        obj5 = obj6;
                    }
                    IntrinsicMeasurePolicy2 measurePolicy = (IntrinsicMeasurePolicy2) obj5;
                    // The hash comes from composer.k() and is written to the node below.
                    int hashCodeParent = Long.hashCode(composer.k());
                    ot8 currentCompositionLocalScope = composer.m();
                    Modifier materialized = ModifierUtilsKt.rememberModifier(composer, layoutModifier);
                    ComposeUi.Companion.getClass();
                    // A null j() ends composition by throwing, before any node is started.
                    if (composer.j() == null) {
                        ComposeErrors.throwInvalidApplier();
                        throw null;
                    }
                    composer.z();
                    // When f() is true a node is created through w with LayoutNode.b0; otherwise
                    // n() is called instead.
                    if (composer.f()) {
                        composer.w(LayoutNode.b0);
                    } else {
                        composer.n();
                    }
                    // Policy, local scope and hash are written, then xfb.c runs, then the modifier
                    // is written; the content is invoked with flags 0 only after these steps and
                    // before q() closes the node.
                    xfb.d(composer, ComposeUi.Set.Policy, measurePolicy);
                    xfb.d(composer, ComposeUi.Set.Applier, currentCompositionLocalScope);
                    Integer hash = hashCodeParent;
                    xfb.d(composer, ComposeUi.Set.Hash, hash);
                    xfb.c(composer);
                    xfb.d(composer, ComposeUi.Set.Modifier, materialized);
                    koinScope.invoke(composer, 0);
                    composer.q();
                } else {
                    composer.B();
                }
                return Unit.INSTANCE;
        }
    }
}
