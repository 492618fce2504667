/*
 * Routes several UI observers of a collection screen through one ValueMapper, with index picking
 * the reaction: loading shimmer, error message and state reset, adapter selection listener,
 * toolbar menu actions, delete confirmation, finishing the activity, and sharing. Each branch
 * reads the holder's binding, view model or navigator. Two branches write back into the view
 * model's state with a compare-and-set retry loop. Every branch returns UnitValue.INSTANCE except
 * the menu branch, which returns whether it handled the item id.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.data.remote.users.collections.CollectionType;
import androidx.compose.runtime.MutableState;

/**
 * One class serves several observers. index picks the branch, and p1's type depends on it:
 * Boolean, ApiError, Integer or CollectionState.
 */
public final class CollectionEventHandler implements ValueMapper {
    public final byte index;
    public final CollectionViewModelHolder viewModel;
    public CollectionEventHandler(CollectionViewModelHolder viewModel, byte index){
        super();
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean handled = false;
        CollectionViewModelHolder viewModel = this.viewModel;
        switch (this.index) {
            case 0: {
                boolean isLoading = (Boolean) p1;
                CollectionViewBindings collectionViewBindings = viewModel.binding;
                // When loading starts, the shimmer's b() is called and the shimmer is made
                // visible; otherwise c() is called and it is set to GONE, so it no longer takes
                // layout space.
                if(isLoading) {
                    ((ShimmerFrameLayout) ((LoadingBinding) collectionViewBindings.loadingBinding).shimmer).b();
                    collectionViewBindings = viewModel.binding;
                    ((ShimmerFrameLayout) ((LoadingBinding) collectionViewBindings.loadingBinding).shimmer).setVisibility(View.VISIBLE);
                }
                else {
                    ((ShimmerFrameLayout) ((LoadingBinding) collectionViewBindings.loadingBinding).shimmer).c();
                    collectionViewBindings = viewModel.binding;
                    ((ShimmerFrameLayout) ((LoadingBinding) collectionViewBindings.loadingBinding).shimmer).setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ApiError result = (ApiError) p1;
                // A null error is ignored, so clearing the error value neither shows a message nor
                // touches the state.
                if (result != null) {
                    int messageResId = R.string.failure_unknown_error;
                    // Recoverable errors launch FailureRecoveryJob on the view model's scope but
                    // keep the unknown-error text, so a message is still shown; network and server
                    // errors only swap the text.
                    if (result instanceof ApiError.RecoverableError) {
                        CollectionViewModel2 collectionViewModel = viewModel.getViewModel();
                        Launch.launch(LayoutAlignment.scopeOf(collectionViewModel), null, null, new FailureRecoveryJob(collectionViewModel, null), 3);
                    } else if (result instanceof ApiError.NetworkError) {
                        messageResId = R.string.failure_network_connection;
                    } else if (result instanceof ApiError.ServerError) {
                        messageResId = R.string.failure_server_error;
                    }
                    String errorText = viewModel.getString(messageResId);
                    ConstraintLayout anchor = (ConstraintLayout) viewModel.binding.root;
                    ConstraintLayout binding = (ConstraintLayout) viewModel.binding.root;
                    // The same root ConstraintLayout is passed both as the host and as the anchor
                    // of the message.
                    MessageViews.showMessage(binding, errorText, anchor, null, null, 28);
                    MutableState stateFlow = viewModel.getViewModel().state;
                    Object value;
                    // Optimistic update: read the current UiState, build a copy with these
                    // arguments and mask 4095, and retry until compareAndSet succeeds, so a
                    // concurrent write between the read and the set is not overwritten.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, CollectionViewModel2.UiState.copy((CollectionViewModel2.UiState) value, null, null, false, false, false, false, false, null, null, null, 4095)));
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                boolean isSelectionMode = (Boolean) p1;
                CompositeAdapter delegate = viewModel.adapter;
                // In selection mode the holder becomes the adapter's listener; leaving selection
                // mode sets the listener to null, so the adapter no longer references the holder.
                if(isSelectionMode) {
                    delegate.listener = viewModel;
                }
                else {
                    delegate.listener = null;
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                int menuItemId = (Integer) p1;
                // Edit, delete and share each report true even when no collection is loaded; any
                // other id leaves handled false.
                if (menuItemId == R.id.edit) {
                    CollectionState state = viewModel.getViewModel().collection;
                    if (state != null) {
                        CollectionNavigator navigator = viewModel.getNavigator();
                        int id = state.id;
                        String name = state.name;
                        String description = state.description;
                        String type = state.type;
                        // isPublic is true only when type equals the public label exactly; any
                        // other type gives false in the sheet's arguments.
                        boolean isPublic = type.equals(CollectionType.COLLECTION_PUBLIC.getLabel());
                        EditCollectionFragment collectionBottomSheet = new EditCollectionFragment();
                        Bundle arguments = new Bundle();
                        // The edit sheet gets id, name, description and isPublic under these keys;
                        // nothing is shown when the collection is null.
                        arguments.putInt("freepik:id", id);
                        arguments.putString("freepik:name", name);
                        arguments.putString("freepik:description", description);
                        arguments.putBoolean("freepik:isPublic", isPublic);
                        collectionBottomSheet.setArguments(arguments);
                        collectionBottomSheet.show(navigator.fragmentManager, "CreateCollectionDialog");
                    }
                    handled = true;
                } else if (menuItemId == R.id.delete) {
                    CollectionViewModel2 collectionViewModel = viewModel.getViewModel();
                    // Delete runs DeleteCollectionJob on the view model's scope directly, with no
                    // confirmation step in this branch.
                    Launch.launch(LayoutAlignment.scopeOf(collectionViewModel), null, null, new DeleteCollectionJob(collectionViewModel, null), 3);
                    handled = true;
                } else if (menuItemId == R.id.share) {
                    CollectionViewModel2 collectionViewModel = viewModel.getViewModel();
                    CollectionState state = collectionViewModel.collection;
                    if (state != null) {
                        CollectionNavigator navigator = viewModel.getNavigator();
                        Context context = navigator.context;
                        String url = state.url;
                        String type = state.type;
                        PairAction shareAction = new PairAction(collectionViewModel, state, (byte) 6);
                        // Public collections are shared by URL at once; for other types the
                        // confirm button runs shareAction through DispatchCallable, and cancel
                        // goes to DialogAction on the dialog.
                        if (type.equals(CollectionType.COLLECTION_PUBLIC.getLabel())) {
                            navigator.share(url);
                        } else {
                            // A private collection has to be made public before it can be shared.
                            DispatchCallable runnable = new DispatchCallable(shareAction, (byte) 14);
                            ActionRunnable delegate = new ActionRunnable(context, null);
                            String message = context.getString(R.string.share_collection_as_public_confirmation_message);
                            String spamNotice = context.getString(R.string.share_collection_as_public_confirmation_spam);
                            // The message joins the confirmation text and the spam notice through
                            // StringTrimmer.buildMessage; the confirm label reuses
                            // remove_like_confirmation_confirm.
                            ActionRunnable.configure(delegate, null, StringTrimmer.buildMessage(context, message, spamNotice),
                                    context.getString(R.string.cancel), new DialogAction(delegate, (byte) 29),
                                    context.getString(R.string.remove_like_confirmation_confirm),
                                    new ActionCallback(runnable, delegate, (byte) 18), null, null, 192);
                            delegate.show();
                        }
                    }
                    handled = true;
                }
                return handled;
            }
            case 4: {
                // Only true opens the delete confirmation; false is a no-op.
                if ((Boolean) p1) {
                    Context context = viewModel.getNavigator().context;
                    NavigationActionSupplier confirmAction = new NavigationActionSupplier(viewModel, (byte) 2);
                    HostAction cancelAction = new HostAction(viewModel, (byte) 29);
                    FragmentCallback dismissAction = new FragmentCallback(viewModel, (byte) 1);
                    ActionRunnable delegate = new ActionRunnable(context, null);
                    String message = context.getString(R.string.delete_collecion_confirmation);
                    String spamNotice = context.getString(R.string.delete_collecion_confirmation_spam);
                    // Cancel wraps cancelAction with the dialog, confirm wraps confirmAction with
                    // the dialog, and dismissAction is passed through ForwardingAction as a
                    // further callback.
                    ActionRunnable.configure(delegate, null, StringTrimmer.buildMessage(context, message, spamNotice),
                            context.getString(R.string.cancel), new PairAction(cancelAction, delegate, (byte) 7),
                            context.getString(R.string.remove_like_confirmation_confirm),
                            new ActionCallback(confirmAction, delegate, (byte) 17), new ForwardingAction(dismissAction, (byte) 21), null, 128);
                    delegate.show();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                if ((Boolean) p1) {
                    // A true value finishes the hosting activity; false does nothing.
                    viewModel.requireActivity().finish();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Any index outside 0 to 5 lands here, with p1 read as a CollectionState; after
                // its URL is shared, the state is rewritten with the same retry loop using mask
                // 7679.
                CollectionState collectionState = (CollectionState) p1;
                if (collectionState != null) {
                    viewModel.getNavigator().share(collectionState.url);
                    MutableState mutableSF = viewModel.getViewModel().state;
                    Object value;
                    do {
                        value = mutableSF.getValue();
                    } while (!mutableSF.compareAndSet(value, CollectionViewModel2.UiState.copy((CollectionViewModel2.UiState) value, null, null, false, false, false, false, false, null, null, null, 7679)));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
