/*
 * Builds one of two things for a CenteredListHost on demand through Function0.invoke, chosen by a
 * byte id. Id 0 returns a fresh adapter for the reference list. Any other id opens a bottom sheet
 * listing the references in the view model's current state. That path reads a single UiState
 * snapshot, derives a counter and a shared limit flag from it, maps each reference to a
 * FeaturedView row by its ordinal, and hands the rows to a 12-span grid before showing the dialog.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReferenceSheetProvider implements Function0 {

    public final byte id;
    public final CenteredListHost host;

    public ReferenceSheetProvider(CenteredListHost centeredListHost, byte b) {
        this.id = b;
        this.host = centeredListHost;
    }

    @Override
    public final Object invoke() {
        final byte b = this.id;
        final CenteredListHost centeredListHost = this.host;
        switch (b) {
            case 0: {
                SparseArray items = new SparseArray();
                // The single delegate is registered under key 0 and wired back to the host through
                // a HostCallback with id 10.
                items.put(0, new ReferenceDelegate(new HostCallback(centeredListHost, (byte) 10)));
                return new CompositeAdapter(items);
            }
            default: {
                // The keyboard is hidden and the reference input loses focus before any state is
                // read, even when the list turns out empty and no sheet is shown.
                KeyboardUtils.hideKeyboard(centeredListHost);
                HostBinding binding = centeredListHost.binding;
                ((ReferenceEditText) ((PromptInputBinding) binding.inputBinding).referenceEditText).clearFocus();
                // The state is read once here, and no later read happens, so changes to the view
                // model's flow do not update a sheet that is already open.
                VideoModifierCtvViewModel.UiState state = (VideoModifierCtvViewModel.UiState) centeredListHost.getViewModel().uiStateHolder.flow.getValue();
                final List<ResultState> references = state.getReferences();
                // With no references, the method returns before any dialog is created.
                if (references.isEmpty()) {
                    return Unit.INSTANCE;
                }
                final Context context = centeredListHost.requireContext();
                final BottomSheetDialog dialog = new BottomSheetDialog(context);
                LayoutInflater layoutInflater = centeredListHost.getLayoutInflater();
                ContentViewBinding contentBinding = ContentViewBinding.inflate(layoutInflater, null);
                RecyclerView recyclerView = (RecyclerView) contentBinding.child3;
                TextView counterView = (TextView) contentBinding.child1;
                View root = (ConstraintLayout) contentBinding.root;
                dialog.setContentView(root);
                // Let the sheet wrap its content
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = -2;
                }
                CreditInfo creditInfo = state.getCreditInfo();
                // A null creditInfo counts as a limit of 0, so the counter shows the selected
                // count against 0 and every row is marked as at its limit.
                int limit = creditInfo != null ? creditInfo.getLimit() : 0;
                counterView.setText(centeredListHost.getString(R.string.references_counter_format, Integer.valueOf(state.getSelectedCount()), Integer.valueOf(limit)));
                counterView.setVisibility(View.VISIBLE);
                int count = state.getSelectedCount();
                CreditInfo creditInfo2 = state.getCreditInfo();
                // limitReached is true once the selected count meets or passes the limit: 2
                // selected of 3 gives false, and 3 of 3 gives true. The same flag is applied to
                // every row.
                final boolean limitReached = !(count < (creditInfo2 != null ? creditInfo2.getLimit() : 0));
                SparseArray items = new SparseArray();
                // Row taps go through a MultiActionFunction that holds both the dialog and the
                // host, with id 5.
                MultiActionFunction listener = new MultiActionFunction(dialog, centeredListHost, (byte) 5);
                items.put(0, new FeaturedViewDelegate(listener));
                final ListAdapter adapter = new CompositeAdapter(items);
                Object ignored = GridLayoutManager.P;
                centeredListHost.requireContext();
                GridLayoutManager manager = new GridLayoutManager(context, 12);
                manager.K = new ReferenceSpanSizeLookup();
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(references, 10));
                for (ResultState reference : references) {
                    final String key = reference.getKey();
                    int iconRes;
                    // The enum ordinal picks the icon here and the label in the next switch.
                    // Ordinal 0 gives the image icon and label, 1 gives character and 2 gives
                    // product. Ordinal 3 gives the sound effect icon with an empty label.
                    switch (reference.ordinal()) {
                        case 0:
                            iconRes = R.drawable.ic_image;
                            break;
                        case 1:
                            iconRes = R.drawable.ic_character;
                            break;
                        case 2:
                            iconRes = R.drawable.ic_product;
                            break;
                        case 3:
                            iconRes = R.drawable.ic_sound_fx;
                            break;
                        default:
                            PaddingInsetsListener2.throwNoWhenBranchMatched();
                            return null;
                    }
                    String label;
                    switch (reference.ordinal()) {
                        case 0:
                            label = centeredListHost.getString(R.string.video_modifier_reference_image);
                            break;
                        case 1:
                            label = centeredListHost.getString(R.string.video_modifier_reference_character);
                            break;
                        case 2:
                            label = centeredListHost.getString(R.string.video_modifier_reference_product);
                            break;
                        case 3:
                            label = "";
                            break;
                        default:
                            PaddingInsetsListener2.throwNoWhenBranchMatched();
                            return null;
                    }
                    // The limit message is fetched for every row, even when limitReached is false.
                    String limitMessage = centeredListHost.getString(R.string.video_modifier_references_limit_reached);
                    arrayList.add(new FeaturedView(iconRes, key, label, limitMessage, limitReached, 16));
                }
                // Rows are submitted before show, and the show listener is attached before show so
                // that it is in place for this first display.
                adapter.submitList(arrayList);
                dialog.setOnShowListener(new BottomSheetShowListener(dialog));
                dialog.show();
                return Unit.INSTANCE;
            }
        }
    }
}
