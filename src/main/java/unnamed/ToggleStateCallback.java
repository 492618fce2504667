/*
 * Given an entry holder, sets both shared flags to true and then asks the controller to toggle
 * that entry. It passes along the animated choice and the completion callback fixed at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateCallback implements Function1 {
    public final DoneCallback onDone;
    public final ToggleController controller;
    public final BooleanRef endFlag;
    public final boolean animated;
    public final BooleanRef startFlag;

    public ToggleStateCallback(BooleanRef startFlag, BooleanRef endFlag, ToggleController toggleController, boolean animated, DoneCallback doneCallback) {
        this.startFlag = startFlag;
        this.endFlag = endFlag;
        this.controller = toggleController;
        this.animated = animated;
        this.onDone = doneCallback;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        EntryHolder entryHolder = (EntryHolder) obj;
        // Calling getClass makes a null argument throw NullPointerException before any flag
        // changes.
        entryHolder.getClass();
        // Both flags are set before toggle runs, so anything the toggle triggers already sees them
        // as true.
        this.startFlag.element = true;
        this.endFlag.element = true;
        this.controller.toggle(entryHolder, this.animated, this.onDone);
        return Unit.INSTANCE;
    }
}
