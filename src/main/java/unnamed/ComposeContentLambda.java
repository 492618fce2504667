/*
 * Composable body with two forms chosen by constructor: variant 0 renders a Scaffold driven by the
 * callback and filter options, while variant 1 renders GroupNameField from the same two values.
 * Both read their composer and flags from the invoke arguments.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeContentLambda implements TwoArgFunction {
    public final byte variant;
    public final OneArgFunction callback;
    public final FilterSettings.FilterOptions options;

    public ComposeContentLambda(OneArgFunction oneArgFunction, FilterSettings.FilterOptions filterOptions) {
        this.variant = 0;
        this.callback = oneArgFunction;
        this.options = filterOptions;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        OneArgFunction oneArgFunction = this.callback;
        FilterSettings.FilterOptions filterOptions = this.options;
        switch (b) {
            case 0: {
                ComposerScope composer = (ComposerScope) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean changedInstance = composer.changedInstance(oneArgFunction);
                    Object rememberedValue = composer.rememberedValue();
                    // A new EventDispatchAction is built only when the callback instance changed
                    // or nothing was remembered yet, so recompositions with the same callback
                    // reuse one action object.
                    if (changedInstance || rememberedValue == ComposerScope.ComposerCompanion.EmptySlot) {
                        rememberedValue = new EventDispatchAction(oneArgFunction, (byte) 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The third argument is the inverse of the filter options' enabled flag, and
                    // the inner content lambda is built from the same options.
                    Scaffold.render((NoArgFunction) rememberedValue, null, !filterOptions.enabled, null, null, null,
                            ComposableLambdas.composableLambda(-1988079531, new ComposeLambdaDispatcher(filterOptions, (byte) 4), composer),
                            composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerScope composer = (ComposerScope) obj;
                // This form always passes changed flags derived from 1, ignoring the incoming
                // flags.
                OrganizationGroupsKt.GroupNameField(filterOptions, oneArgFunction, composer, ComposeChangedFlags.changedFlagsOf(1));
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeContentLambda(FilterSettings.FilterOptions filterOptions, OneArgFunction oneArgFunction, int i) {
        this.variant = 1;
        this.options = filterOptions;
        this.callback = oneArgFunction;
    }
}
