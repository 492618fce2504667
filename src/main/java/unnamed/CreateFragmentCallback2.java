/*
 * Routes three single-argument callbacks for a CreateFragment, chosen by mode. One selects the
 * home tab when a selection flag turns true, one opens a category section from a list item, and
 * one toggles the loading shimmer. Modes 0 and 1 read the fragment's CreateState and view model,
 * and mode 2 writes to the host view model's welcomeDialogShown flow when loading ends.
 */
package unnamed;

import android.view.View;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragmentViewModel;
import com.daltarel.freepik.features.host.presentation.ui.HostViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CreateFragmentCallback2 implements Function1 {
    public final byte mode;
    public final CreateFragment fragment;

    public CreateFragmentCallback2(CreateFragment createFragment, byte b) {
        this.mode = b;
        this.fragment = createFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                boolean selected = ((Boolean) obj).booleanValue();
                CreateFragment createFragment = this.fragment;
                // Nothing happens on a false value or when the fragment can no longer update its
                // UI.
                if (createFragment.canUpdateUi() && selected) {
                    CreateState createState = createFragment.getCreateState();
                    createState.controller.select(createState.homeTab, createState.options);
                    MutableStateFlow mutableStateFlow = createFragment.getViewModel().uiState;
                    // Retries the compare-and-set until no other writer has changed uiState
                    // between the read and the write, so concurrent updates are not lost.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        if (mutableStateFlow.compareAndSet(value, CreateFragmentViewModel.UiState.copy$default((CreateFragmentViewModel.UiState) value, false, null, null, null, null, 47))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UseCasesByCategoryItem item = (UseCasesByCategoryItem) obj;
                CreateFragment createFragment2 = this.fragment;
                // The section is built from the item's id and title only, and the view model's
                // section list is passed along with it.
                UseCaseCategorySection section = new UseCaseCategorySection(item.id, item.title);
                List<UseCaseCategorySection> sections = createFragment2.getViewModel().categorySections;
                createFragment2.getCreateState().openCategory(section, sections);
                return Unit.INSTANCE;
            }
            default: {
                boolean visible = ((Boolean) obj).booleanValue();
                CreateFragmentBinding binding = this.fragment.binding;
                // Throws if the binding is null, before any view is touched.
                binding.getClass();
                ((ShimmerFrameLayout) ((CreationDetailBinding) binding.loadingLayout).root).setVisibility(visible ? View.VISIBLE : View.GONE);
                // Only the hide path marks welcomeDialogShown true, so showing the shimmer never
                // resets it.
                if (!visible) {
                    MutableStateFlow welcomeDialogShown = ((HostViewModel) this.fragment.hostViewModel.getValue()).welcomeDialogShown;
                    welcomeDialogShown.updateState(null, Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
