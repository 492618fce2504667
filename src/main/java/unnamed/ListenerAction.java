/*
 * Wraps two callbacks of a tags picker sheet in one Function1, chosen by kind. Kind 0 takes a
 * Boolean and, only when it is true, publishes the tags result, calls L() and replaces the view
 * model's ui state with an updated copy. Any other kind takes a list of tags and appends it to the
 * sheet's adapter.
 */
package unnamed;

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ListenerAction implements Function1 {
    public final byte kind;
    public final TagsPickerBottomSheet sheet;

    public ListenerAction(TagsPickerBottomSheet tagsPickerBottomSheet, byte b) {
        this.kind = b;
        this.sheet = tagsPickerBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    TagsPickerBottomSheet tagsPickerBottomSheet = this.sheet;
                    tagsPickerBottomSheet.publishTagsResult();
                    tagsPickerBottomSheet.L();
                    MutableStateFlow mutableStateFlow = tagsPickerBottomSheet.getViewModel().uiState;
                    // Retries until the state update is applied atomically
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        // The value is re-read on each round, so a concurrent update only causes
                        // another copy from the newer state.
                        if (mutableStateFlow.compareAndSet(value, TagsPickerContract.State.copy$default((TagsPickerContract.State) value, false, null, null, false, false, null, 223))) {
                            break;
                        }
                    }
                    unit = Unit.INSTANCE;
                } else {
                    // A false value changes nothing.
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                List tags = (List) obj;
                DelegateAdapter2 delegateAdapter = this.sheet.tagsAdapter;
                // Before the adapter exists, the tags are dropped rather than kept for later.
                if (delegateAdapter != null) {
                    delegateAdapter.addDataToList(tags);
                }
                return Unit.INSTANCE;
        }
    }
}
