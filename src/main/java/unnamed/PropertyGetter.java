/*
 * Maps one input object to one value, with the byte kind fixed at construction choosing which cast
 * and read invoke performs. Each numbered case casts the argument to the type that branch expects
 * and returns a field, a pair of fields or a small derived value; several cases share the same
 * state types, so one instance per kind serves as a reusable selector. Any kind outside 0 to 28,
 * including negative bytes, reaches the default branch and treats the input as a View.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * One-argument selector; {@code kind} chooses which value is read from the input.
 */
public final class PropertyGetter implements Invokable1 {
    /**
     * Never changes after construction, so an instance always runs the same branch; callers must
     * pass an argument of the type that branch casts to.
     */
    public final byte kind;

    public PropertyGetter(byte kind) {
        this.kind = kind;
    }

    /**
     * Execute the selected lambda operation.
     *
     * @param a the input object
     * @return the selected value
     */
    @Override
    public final Object invoke(Object a) {
        // A mismatched argument type fails with a ClassCastException at the cast rather than
        // returning null.
        switch (this.kind) {
            case 0: {
                MainActivityViewModel.UiState state = (MainActivityViewModel.UiState) a;
                Set<Integer> destinations = MainActivity.destinationIds;
                return state.isTopLevel;
            }
            case 1: {
                MainActivityViewModel.UiState state = (MainActivityViewModel.UiState) a;
                Set<Integer> destinations = MainActivity.destinationIds;
                return state.route;
            }
            case 2:
                return ((MentionRef) a).displayName;
            case 3:
                // Prefix the handle with '@' for rendering.
                return "@".concat(((MentionRef) a).handle);
            case 4:
                return ((ValueSource) a).value();
            case 5: {
                // True once the weak reference has been cleared.
                Reference reference = (WeakReference) a;
                return reference.get() == null;
            }
            case 6: {
                // A missing list is replaced by an empty one.
                List<VideoGenModel> list = ((VideoGenMode) a).models;
                return list == null ? EmptyItems.INSTANCE : list;
            }
            case 7:
                return ((MoveToFolderViewModel.UiState) a).selectedFolder;
            case 8:
                return ((MoveToFolderViewModel.UiState) a).folders;
            case 9: {
                MoveToFolderViewModel.UiState state = (MoveToFolderViewModel.UiState) a;
                Boolean first = state.filtersEnabled;
                Boolean second = state.defaultEnabled;
                // The pair keeps filtersEnabled first and defaultEnabled second, so consumers that
                // read it positionally depend on this order.
                return new Pair2<>(first, second);
            }
            case 10:
                return ((MoveToFolderViewModel.UiState) a).defaultEnabled;
            case 11:
                return ((MoveToFolderViewModel.UiState) a).title;
            case 12:
                return ((MoveToFolderViewModel.UiState) a).isMoving;
            case 13:
                return ((MusicGeneratorViewModel.UiState) a).style;
            case 14:
                return ((MusicGeneratorViewModel.UiState) a).modelId;
            case 15:
                return ((MusicGeneratorViewModel.UiState) a).prompt;
            case 16:
                return ((MusicGeneratorViewModel.UiState) a).duration;
            case 17: {
                MusicGeneratorViewModel.UiState s = (MusicGeneratorViewModel.UiState) a;

                ModelItem selected = s.selectedModel;
                // With no selected model this yields null instead of throwing; otherwise it
                // returns the model's identifier.
                return selected != null ? selected.identifier : null;
            }
            case 18:
                return ((MyCreationsViewModel.UiState) a).selectionMode;
            case 19:
                return ((MyCreationsViewModel.UiState) a).showFilters;
            case 20:
                return ((MyCreationsViewModel.UiState) a).ready;
            case 21: {
                MyCreationsViewModel.UiState s2 = (MyCreationsViewModel.UiState) a;

                // False only with no query, no filters and an idle load state.
                boolean flag = (s2.query == null) && ((Collection) s2.filters).isEmpty()
                        && (s2.loadState instanceof LoadState.Idle);
                // For example, a query of "cat" with empty filters and an idle load state makes
                // the flag false, so this returns true; only the fully idle, unfiltered state
                // returns false.
                return !flag;
            }
            case 22: {
                MyCreationsViewModel.UiState s3 = (MyCreationsViewModel.UiState) a;
                Boolean refreshing = s3.refreshing;
                LoadState loadState = s3.loadState;
                // Refreshing comes first and the load state second; packing both lets a caller
                // react to either one changing through a single value.
                return new Pair2<>(refreshing, loadState);
            }
            case 23:
                return ((MyCreationsViewModel.UiState) a).creations;
            case 24:
                return ((MyUploadsViewModel.UiState) a).searchQuery;
            case 25:
                return ((MyUploadsViewModel.UiState) a).capacity;
            case 26: {
                ViewModelExtras extras = (ViewModelExtras) a;
                // A new holder is built on every call, so repeated invocations with the same
                // extras return distinct objects.
                ExtrasHolder holder = new ExtrasHolder(androidx.lifecycle.v.a(extras));
                return holder;
            }
            case 27: {
                // If the current context is a wrapper, return its base context; otherwise null.
                Context context = (Context) a;
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 28: {
                NavDestinationArgs registryEntry = (NavDestinationArgs) a;
                NavEntry e = registryEntry.entry;

                // The entry is returned only when its type matches the current state id.
                boolean result = (e != null) && (e.config.type == registryEntry.state.id);

                // For example, an entry whose config type is 3 is returned when the state id is 3,
                // but with a state id of 4, or with no entry at all, the result is null.
                return (result) ? e : null;
            }
            default: {
                // The View's parent if it is a View.
                View view = (View) a;
                ViewParent parent = view.getParent();
                // A missing parent, or a parent that is not itself a View, fails the instanceof
                // test, so the result is null in both cases.
                return parent instanceof View ? (View) parent : null;
            }
        }
    }
}
