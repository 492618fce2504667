/*
 * Reacts to values emitted for a collection detail screen, using one reaction chosen by the
 * selector byte given at construction. Two branches format a string resource and pass it, with
 * views from the fragment's binding, to CoilUtils.getDrawableToCoil. The others swap the toolbar
 * menu, set the adapter's owner, open a delete confirmation dialog, or open a share link. Four
 * branches then reset one field of the view model's ui state through a compare-and-set loop after
 * handling the value.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FragmentActionHandler2 implements Function1 {
    public final byte switching_field;
    public final CollectionDetailFragment fragment;

    public FragmentActionHandler2(CollectionDetailFragment collectionDetailFragment, byte b) {
        this.switching_field = b;
        this.fragment = collectionDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CollectionDetailFragment collectionDetailFragment = this.fragment;
        // Selectors 0 to 4 pick the branches below; every other byte, negative ones too, goes to
        // the share-link branch.
        switch (this.switching_field) {
            case 0:
                String it2 = (String) obj;
                // A null name is ignored, and the ui state is then left untouched too, so the
                // reset only runs after a message was passed on.
                if (it2 != null) {
                    // The name fills the format argument of the confirmation string.
                    String string = collectionDetailFragment.getString(R.string.collection_as_public_confirmation_message, it2);
                    string.getClass();
                    FormFieldDropdownBinding formFieldDropdownBinding = collectionDetailFragment.binding;
                    formFieldDropdownBinding.getClass();
                    View titleTv = (View) formFieldDropdownBinding.titleTv;
                    FormFieldDropdownBinding formFieldDropdownBinding1 = collectionDetailFragment.binding;
                    formFieldDropdownBinding1.getClass();
                    ConstraintLayout constraintLayout = (ConstraintLayout) formFieldDropdownBinding1.rootView;
                    constraintLayout.getClass();
                    // The title view is passed as the second view argument, where the
                    // resource-message branch passes the root view again.
                    CoilUtils.getDrawableToCoil(constraintLayout, string, titleTv, null, null, 28);
                    CollectionDetailViewModel viewModel = collectionDetailFragment.getViewModel();
                    MutableStateFlow mutableStateFlow = viewModel.uiStateFlow;
                    Object value;
                    // Reads the current state and swaps in a copy until compareAndSet succeeds, so
                    // an update made by another writer in between is retried rather than lost. In
                    // Kotlin's copy$default a set mask bit keeps the existing field; 7167 is 8191
                    // minus 1024, so only the field at bit 10 takes the value given here.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, CollectionDetailViewModel.UiState.copy$default((CollectionDetailViewModel.UiState) value, null, null, false, false, false, false, false, null, null, null, 7167)));
                }
                return Unit.INSTANCE;
            case 1:
                Integer num = (Integer) obj;
                if (num != null) {
                    // Here the value is a string resource id, not text; null is skipped just as in
                    // the name branch.
                    String string2 = collectionDetailFragment.getString(num.intValue());
                    string2.getClass();
                    FormFieldDropdownBinding formFieldDropdownBinding2 = collectionDetailFragment.binding;
                    formFieldDropdownBinding2.getClass();
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) formFieldDropdownBinding2.rootView;
                    constraintLayout2.getClass();
                    FormFieldDropdownBinding formFieldDropdownBinding3 = collectionDetailFragment.binding;
                    formFieldDropdownBinding3.getClass();
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) formFieldDropdownBinding3.rootView;
                    constraintLayout3.getClass();
                    // Both view arguments come from the same binding root, unlike the name branch,
                    // which passes the title view.
                    CoilUtils.getDrawableToCoil(constraintLayout3, string2, constraintLayout2, null, null, 28);
                    CollectionDetailViewModel viewModel2 = collectionDetailFragment.getViewModel();
                    MutableStateFlow mutableStateFlow2 = viewModel2.uiStateFlow;
                    Object value2;
                    // Same retry loop; mask 6143 is 8191 minus 2048, so this resets the field at
                    // bit 11 instead.
                    do {
                        value2 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value2, CollectionDetailViewModel.UiState.copy$default((CollectionDetailViewModel.UiState) value2, null, null, false, false, false, false, false, null, null, null, 6143)));
                }
                return Unit.INSTANCE;
            case 2:
                // Unboxed without a null check, so a null emission throws a NullPointerException.
                // True makes the fragment the adapter's owner, and false clears it.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DelegateAdapter2 delegateAdapter2 = collectionDetailFragment.adapter;
                if (booleanValue) {
                    delegateAdapter2.owner = collectionDetailFragment;
                } else {
                    delegateAdapter2.owner = null;
                }
                return Unit.INSTANCE;
            case 3:
                Boolean it3 = (Boolean) obj;
                if (it3 != null) {
                    // True selects the owner menu and false the public one; null leaves both the
                    // current menu and the state alone.
                    int i = it3.booleanValue() ? R.menu.collection_detail_menu : R.menu.public_collection_detail_menu;
                    MenuHostActivity requireActivity = collectionDetailFragment.requireActivity();
                    requireActivity.getClass();
                    MenuResourceProvider menuResourceProvider = collectionDetailFragment.collectionDataHolder;
                    // The previous provider is removed first, so repeated emissions do not stack
                    // menu providers on the activity.
                    if (menuResourceProvider != null) {
                        requireActivity.removeMenuProvider(menuResourceProvider);
                    }
                    MenuResourceProvider menuResourceProvider2 = new MenuResourceProvider(i, new CollectionsFragmentHandler(collectionDetailFragment, (byte) 2));
                    // Kept on the fragment so the next emission can remove exactly this provider.
                    collectionDetailFragment.collectionDataHolder = menuResourceProvider2;
                    // Registered against the view lifecycle owner with state CREATED, not against
                    // the fragment itself.
                    requireActivity.addMenuProvider(menuResourceProvider2, collectionDetailFragment.getViewLifecycleOwner(), Lifecycle.State.CREATED);
                    CollectionDetailViewModel viewModel3 = collectionDetailFragment.getViewModel();
                    MutableStateFlow mutableStateFlow3 = viewModel3.uiStateFlow;
                    Object value3;
                    // Mask 8187 is 8191 minus 4, so this copy resets the field at bit 2.
                    do {
                        value3 = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.compareAndSet(value3, CollectionDetailViewModel.UiState.copy$default((CollectionDetailViewModel.UiState) value3, null, null, false, false, false, false, false, null, null, null, 8187)));
                }
                return Unit.INSTANCE;
            case 4:
                // Only true opens the dialog; false does nothing, and null throws on unboxing.
                if (((Boolean) obj).booleanValue()) {
                    Context context = collectionDetailFragment.getState().context;
                    DeleteActionHandler deleteActionHandler = new DeleteActionHandler(collectionDetailFragment, (byte) 22);
                    CancelActionHandler cancelActionHandler = new CancelActionHandler(collectionDetailFragment, (byte) 2);
                    LazyScanLauncher lazyScanLauncher = new LazyScanLauncher(collectionDetailFragment, (byte) 1);
                    ConfirmDialog confirmDialog = new ConfirmDialog(context, null);
                    String string3 = context.getString(R.string.delete_collecion_confirmation);
                    string3.getClass();
                    String string4 = context.getString(R.string.delete_collecion_confirmation_spam);
                    string4.getClass();
                    // The second string is highlighted where it first occurs inside the first. The
                    // cancel and confirm handlers are each wrapped together with the dialog, and
                    // the third handler goes in the slot after them.
                    ConfirmDialog.bindContent$default(confirmDialog, null, TextUtilsKt.highlightFirstOccurrence(context, string3, string4), context.getString(R.string.cancel), new DispatchingAction2(cancelActionHandler, confirmDialog, (byte) 16), context.getString(R.string.remove_like_confirmation_confirm), new ActionDispatcher3(deleteActionHandler, confirmDialog, (byte) 12), new UiActionHandler3(lazyScanLauncher, (byte) 29), null, 128);
                    confirmDialog.showDialog();
                }
                return Unit.INSTANCE;
            default:
                // The value is a CollectionView here; null is skipped and the state is left as it
                // is.
                CollectionView collectionView = (CollectionView) obj;
                if (collectionView != null) {
                    collectionDetailFragment.getState().openLink(collectionView.shareLink);
                    CollectionDetailViewModel viewModel4 = collectionDetailFragment.getViewModel();
                    MutableStateFlow mutableStateFlow4 = viewModel4.uiStateFlow;
                    Object value4;
                    // Mask 7679 is 8191 minus 512, so this reset targets the field at bit 9.
                    do {
                        value4 = mutableStateFlow4.getValue();
                    } while (!mutableStateFlow4.compareAndSet(value4, CollectionDetailViewModel.UiState.copy$default((CollectionDetailViewModel.UiState) value4, null, null, false, false, false, false, false, null, null, null, 7679)));
                }
                return Unit.INSTANCE;
        }
    }
}
