/*
 * Turns a value passed to a single Function1 callback into one of several detail-screen actions,
 * chosen by the opcode fixed at construction. Each instance pairs a ResourceDetailFragment with
 * one opcode, so the same class can serve as the callback for list updates, downloads, badge
 * searches, title changes, the actions sheet, snackbar messages and the info dialog. The incoming
 * value is cast to the type its branch expects, and the branch then works through the fragment's
 * binding, adapter, resource state or view model. Two branches also write a copied UiState back
 * into the view model's StateStore, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailsStateConsumer implements Function1
{
    /**
     * Picks the branch of invoke: values 0 to 5 have their own cases, and any other value falls to
     * the default list-submitting branch.
     */
    public final byte opcode;
    /**
     * Fragment whose views, adapter, resource state and view model each branch reads or changes.
     */
    public final ResourceDetailFragment owner;
    
    public DetailsStateConsumer(final ResourceDetailFragment owner, final byte opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }
    
    /**
     * A value whose type does not match the opcode's branch throws ClassCastException, and for
     * opcode 2 a null value throws NullPointerException when it is unboxed to boolean.
     */
    @Override
    public final Object invoke(final Object o) {
        final byte opcode = this.opcode;
        final ResourceDetailFragment owner = this.owner;
        switch (opcode) {
            // A null list is skipped, so the adapter keeps whatever list it last received.
            default: {
                final List<FormatDetailItem> list = (List<FormatDetailItem>)o;
                if (list != null) {
                    owner.adapter.submitList(list);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final FormatDetailItem formatDetailItem = (FormatDetailItem)o;
                // The item is passed to the view model as a download event; nothing here checks it
                // for null.
                owner.getViewModel().onEvent(new ResourceDetailsViewModel.ResourceDetailsEvent.DoDownload(formatDetailItem));
                return Unit.INSTANCE;
            }
            case 4: {
                final DetailBadge detailBadge = (DetailBadge)o;
                final String label = detailBadge.label;
                final ResourceState resourceState = owner.getResourceState();
                final ResourceDetailWrapperView resourceDetail = owner.getViewModel().resourceDetail;
                String s;
                if (resourceDetail != null) {
                    s = resourceDetail.resourceDetailView.type;
                }
                else {
                    s = null;
                }
                // The resource type string picks the search icon: with no resource detail, a null
                // type or an unmatched type the icon is IconType.Resources, while for example
                // "vector" gives IconType.Vector.
                IconType iconType;
                if (s != null) {
                    switch (s) {
                        default: {
                            iconType = IconType.Resources;
                            break;
                        }
                        case "template": {
                            iconType = IconType.Template;
                            break;
                        }
                        case "mockup": {
                            iconType = IconType.Mockups;
                            break;
                        }
                        case "vector": {
                            iconType = IconType.Vector;
                            break;
                        }
                        case "psd": {
                            iconType = IconType.Psd;
                            break;
                        }
                        case "icon": {
                            iconType = IconType.Icon;
                            break;
                        }
                        case "photo": {
                            iconType = IconType.Photo;
                            break;
                        }
                        case "video": {
                            iconType = IconType.Video;
                            break;
                        }
                    }
                }
                else {
                    iconType = IconType.Resources;
                }
                AppNavigator.openSearch$default(resourceState.navigator, resourceState.context, label, null, iconType, "/resource", 4);
                // The detail screen closes only after the search has been started from its state.
                owner.close();
                return Unit.INSTANCE;
            }
            case 3: {
                final Pair<String, Boolean> pair = (Pair<String, Boolean>)o;
                final String s2 = pair.getFirst();
                final boolean booleanValue = pair.getSecond();
                ((TextView)owner.binding.title).setText((CharSequence)s2);
                int n;
                // true caps the title at 2 lines; false sets Integer.MAX_VALUE, which in practice
                // lifts the limit so the full title shows.
                if (booleanValue) {
                    n = 2;
                }
                else {
                    n = Integer.MAX_VALUE;
                }
                ((TextView)owner.binding.title).setMaxLines(n);
                return Unit.INSTANCE;
            }
            case 2: {
                // Only true opens the sheet; false returns without resetting the state.
                if ((boolean)o) {
                    final ResourceDetailsViewModel viewModel = owner.getViewModel();
                    final ResourceState resourceState2 = owner.getResourceState();
                    final ResourceActionsView navigator = viewModel.navigator;
                    final DetailActionLambda detailActionLambda = new DetailActionLambda(owner, viewModel, (byte)14);
                    final ActionInvoker actionInvoker = new ActionInvoker(viewModel, (byte)3);
                    // With no navigator no sheet is shown, but the state is still reset below.
                    if (navigator != null) {
                        final FragmentManager fragmentManager = resourceState2.fragmentManager;
                        final int resourceId = navigator.resourceId;
                        String file = navigator.imageUrl;
                        try {
                            final String file2 = new URL(file).getFile();
                            file = file2.substring(StringUtils.lastIndexOf(file2, '/', 0, 6) + 1);
                        }
                        catch (Exception e) {
                            // keep the full URL as the name
                        }
                        final String type = navigator.type;
                        final ResourceActionsBottomSheet resourceActionsBottomSheet = new ResourceActionsBottomSheet();
                        final Bundle bundle = new Bundle();
                        bundle.putInt("freepik:resourceId", resourceId);
                        bundle.putString("freepik:name", file);
                        bundle.putString("freepik:type", type);
                        // The arguments are attached before show, so the sheet has them once the
                        // fragment manager creates it.
                        resourceActionsBottomSheet.setArguments(bundle);
                        resourceActionsBottomSheet.onAction = new LambdaDispatcher3(detailActionLambda, (byte)4);
                        resourceActionsBottomSheet.onResult = new TaskDispatcher5(actionInvoker, (byte)26);
                        resourceActionsBottomSheet.show(fragmentManager, resourceActionsBottomSheet.getTag());
                    }
                    // Runs whether or not a sheet was shown.
                    owner.getViewModel().resetState();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Integer n2 = (Integer)o;
                if (n2 != null) {
                    final int intValue = n2;
                    final AgentBinding binding = owner.binding;
                    final CoordinatorLayout coordinator = (CoordinatorLayout)binding.coordinator;
                    // The Integer is a string resource id, resolved through the fragment into the
                    // snackbar text.
                    String s4 = owner.getString(intValue);
                    ViewExtensionsKt.showSnackbar$default(coordinator, s4, null, null, null, 30);
                    // Each attempt builds the copy from the value just read, so a write by someone
                    // else in between makes compareAndSet fail and the copy is rebuilt from the
                    // newer value.
                    final StateStore state = owner.getViewModel().state;
                    Object value;
                    // retry until the copied state replaces the one it was built from
                    while (!state.compareAndSet(value = state.getValue(),
                            ResourceDetailsViewModel.UiState.copy((ResourceDetailsViewModel.UiState)value, false, false, null, false, null, null, null, false, null, null,
                            false, false, null, false, false, false, null, null, 3145727))) {}
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final List list2 = (List)o;
                if (list2 != null) {
                    final FragmentManager fragmentManager2 = owner.getResourceState().fragmentManager;
                    final ResourceInfoFragment instance = new ResourceInfoFragment();
                    final Bundle bundle2 = new Bundle();
                    // putParcelableArrayList takes an ArrayList, so the list is copied into one;
                    // its elements are expected to be Parcelable.
                    bundle2.putParcelableArrayList("freepik:info", new ArrayList<>(list2));
                    instance.setArguments(bundle2);
                    instance.show(fragmentManager2, instance.getTag());
                    // Same compare-and-set update as opcode 1, with a different mask passed to
                    // copy.
                    final StateStore state2 = owner.getViewModel().state;
                    Object value2;
                    // retry until the copied state replaces the one it was built from
                    while (!state2.compareAndSet(value2 = state2.getValue(),
                            ResourceDetailsViewModel.UiState.copy((ResourceDetailsViewModel.UiState)value2, false, false, null, false, null, null, null, false, null, null,
                            false, false, null, false, false, false, null, null, 4128767))) {}
                }
                return Unit.INSTANCE;
            }
        }
    }
}
