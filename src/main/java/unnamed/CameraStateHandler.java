/*
 * Acts as a one-argument callback bound to a photo preview bottom sheet, and caseId picks what it
 * does. Case 0 hands a new item list to the sheet's adapter. Any other value routes a selected
 * UseCaseView through the sheet's tool router and then writes an updated copy of the view model's
 * UI state. Both branches return Unit.
 */
package unnamed;

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheet;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheetViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CameraStateHandler implements Function1 {
    /**
     * Only 0 selects the list branch; every other byte value falls into the routing branch.
     */
    public final byte caseId;
    public final PhotoPreviewBottomSheet this$0;

    public CameraStateHandler(PhotoPreviewBottomSheet photoPreviewBottomSheet, byte b) {
        this.caseId = b;
        this.this$0 = photoPreviewBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        PhotoPreviewBottomSheet photoPreviewBottomSheet = this.this$0;
        switch (i) {
            case 0:
                List it = (List) obj;
                // The list is required to be non-null, so a null here throws before the adapter is
                // touched.
                Intrinsics.checkNotNullParameter(it, "it");
                ((CompositeAdapter) photoPreviewBottomSheet.adapter.getValue()).submitList(it);
                return Unit.INSTANCE;
            default:
                UseCaseView useCaseView = (UseCaseView) obj;
                // If the view is not ready or the value is null, nothing is routed and the state
                // is left unchanged.
                if (photoPreviewBottomSheet.isViewReady() && useCaseView != null) {
                    ToolRouter toolRouter = photoPreviewBottomSheet.photoState;
                    if (toolRouter != null) {
                        toolRouter.route(useCaseView);
                        MutableStateFlow stateFlow = photoPreviewBottomSheet.getViewModel().uiState;
                        Object value;
                        // The loop re-reads and retries compareAndSet until no other writer
                        // changed the state in between, so the copy is always built from the
                        // latest value.
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, PhotoPreviewBottomSheetViewModel.UiState.copy$default((PhotoPreviewBottomSheetViewModel.UiState) value, null, false, null, null, 11)));
                    } else {
                        // photoState is a late-initialized property, so reaching it unset throws
                        // instead of routing.
                        Intrinsics.throwUninitializedPropertyAccessException("photoState");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
