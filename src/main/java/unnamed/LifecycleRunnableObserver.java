/*
 * Reacts to a source's lifecycle events on behalf of an owner. The event that reaches the target
 * state adds the observer to the owner's list and runs the owner's runnable. ON_DESTROY hands
 * removal to owner.removeObserver. The event returned by a_2.a for the target state removes the
 * observer from the list and runs the runnable again.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleRunnableObserver implements androidx.lifecycle.l {
    public final LifecycleOwnerHost owner;
    public final androidx.lifecycle.h.b targetState;
    public final MenuProviderCompat observer;

    public LifecycleRunnableObserver(LifecycleOwnerHost owner, androidx.lifecycle.h.b targetState, MenuProviderCompat observer) {
        this.owner = owner;
        this.targetState = targetState;
        this.observer = observer;
    }

    @Override
    public final void k(LifecycleProvider source, androidx.lifecycle.h.a event) {
        Runnable runnable = owner.runnable;
        CopyOnWriteArrayList<MenuProviderCompat> observers = owner.observers;

        androidx.lifecycle.h.a.Companion.getClass();
        // Ordinal 3 maps to ON_START. Ordinals other than 2, 3 and 4 map to null, which a non-null
        // event never equals, so only the later branches can fire.
        int ordinal = this.targetState.ordinal();
        // Event that moves the lifecycle up into the target state
        androidx.lifecycle.h.a upEvent = (ordinal == 2)
                ? androidx.lifecycle.h.a.ON_CREATE
                : (ordinal == 3)
                ? androidx.lifecycle.h.a.ON_START
                : (ordinal == 4)
                        ? androidx.lifecycle.h.a.ON_RESUME
                        : null;

        if (event == upEvent) {
            // CopyOnWriteArrayList.add does not look for an existing entry, so a repeated up event
            // adds the observer again.
            observers.add(observer);
            runnable.run();
        } else if (event == androidx.lifecycle.h.a.ON_DESTROY) {
            owner.removeObserver(observer);
        } else if (event == androidx.lifecycle.h.a.a_2.a(targetState)) {
            observers.remove(observer);
            runnable.run();
        }
    }
}
