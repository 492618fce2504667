/*
 * Stores every argument of OrganizationScreenKt.render except the composer and final flags, and on
 * invoke calls render again with those stored values and the composer it is given.
 */
package unnamed;

import kotlin.Unit;

public final class ContentRenderLambda implements SuspendFunction2 {
    public final OrganizationViewModel.OrganizationState stateHolder;
    public final ComposeViewModel viewModel;
    public final NoArgFunction onAction;
    public final NoArgFunction onDismiss;
    public final OneArgFunction onNavigate;
    public final ComposeState onLeft;
    public final ComposeState onRight;
    public final ComposeTheme theme;
    public final int changedFlags;

    public ContentRenderLambda(OrganizationViewModel.OrganizationState stateHolder,
                               ComposeViewModel viewModel,
                               NoArgFunction onAction,
                               NoArgFunction onDismiss,
                               OneArgFunction onNavigate,
                               ComposeState onLeft,
                               ComposeState onRight,
                               ComposeTheme theme,
                               int changedFlags) {
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onNavigate = onNavigate;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.theme = theme;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The first argument must be a Composer2; the second is cast to Integer and dereferenced
        // next, so null or another type throws before rendering.
        Composer2 composer = (Composer2) a;
        ((Integer) b).getClass();
        // changedFlags with its lowest bit forced on goes through
        // ComposeChangedFlags.updateChangedFlags, so for example 6 becomes 7 before that call.
        int p = ComposeChangedFlags.updateChangedFlags(this.changedFlags | 1);
        OrganizationScreenKt.render(
                stateHolder,
                viewModel,
                onAction,
                onDismiss,
                onNavigate,
                onLeft,
                onRight,
                theme,
                composer,
                p
        );
        return Unit.INSTANCE;
    }
}
