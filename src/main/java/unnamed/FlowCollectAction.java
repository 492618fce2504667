/*
 * Holds the arguments of one FlowCollectors.collect call so it can be invoked again later with a
 * new composer. The changed value passed in at call time is ignored.
 */
package unnamed;

import kotlin.Unit;

public final class FlowCollectAction implements TwoArgFunction {
   public final ActionDispatcher dispatcher;
   public final int $$changed;
   public final ContentContainer parent;
   public final UiState selectedWords;
   public final Handle viewModel;
   public final long fontSize;

   public FlowCollectAction(Handle viewModel, long fontSize, UiState selectedWords, ContentContainer parent, ActionDispatcher dispatcher, int changed) {
      this.viewModel = viewModel;
      this.fontSize = fontSize;
      this.selectedWords = selectedWords;
      this.parent = parent;
      this.dispatcher = dispatcher;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      gj2 composer = (gj2)composerArg;
      ((Integer)changedArg).intValue();
      // The stored $$changed flags have their lowest bit set before going through
      // ComposeChangedFlags.withFlags. For example, a stored 4 becomes 5.
      int flags = ComposeChangedFlags.withFlags($$changed | 1);
      FlowCollectors.collect(viewModel, fontSize, selectedWords, parent, dispatcher, composer, flags);
      return Unit.INSTANCE;
   }

}
