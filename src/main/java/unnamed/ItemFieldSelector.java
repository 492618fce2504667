/*
 * Implements many small one-argument functions in a single class, with the opcode byte fixed at
 * construction choosing which one runs. Most opcodes cast the input to a particular UI state type
 * and return one of its fields. Some return a constant, others format text or rebuild a pager
 * state from a saved list. The input must match the type each opcode expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.media3.effect.DefaultHardwareBufferEffectsPipeline;
import androidx.media3.effect.HardwareBufferFrame;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemFieldSelector implements Function1 {
    public final byte opcode;

    public ItemFieldSelector(byte t) {
        this.opcode = t;
    }

    @Override
    public final Object invoke(Object input) {

        switch (opcode) {
            case 0:
                return ((CreationImageDetailViewModel.UiState) input).authorName;
            case 1: {
                // Cast-only cases such as this one return Unit and do nothing else, though an
                // input of the wrong type still throws.
                DetailBadge badge = (DetailBadge) input;
                return Unit.INSTANCE;
            }
            case 2: {
                CreationView creationView = (CreationView) input;
                return Unit.INSTANCE;
            }
            case 3: {
                CreationView creationView = (CreationView) input;
                return Unit.INSTANCE;
            }
            case 4:
                return ((CreationVideoDetailFragmentViewModel.UiState)input).metadata;
            case 5: {
                CreationVideoDetailFragmentViewModel.UiState videoState = (CreationVideoDetailFragmentViewModel.UiState)input;
                String prompt = videoState.prompt;
                return prompt;
            }
            case 6:
                // Boolean and numeric fields come back boxed, since invoke returns Object.
                return ((CreationVideoDetailFragmentViewModel.UiState)input).isLoading;

            case 7:
                return ((CreationVideoDetailFragmentViewModel.UiState)input).authorAvatar;

            case 8:
                return ((CreationVideoDetailFragmentViewModel.UiState)input).authorName;

            case 9: {
                CreationListViewModel.UiState listState = (CreationListViewModel.UiState)input;
                return listState.items;
            }
            case 10:
                return ((CreationListViewModel.UiState)input).isLoading;
            case 11: {
                CreatorDetailFragmentViewModel.CreatorDetailUiState creatorState = (CreatorDetailFragmentViewModel.CreatorDetailUiState)input;
                return creatorState.header;
            }
            case 12:
                return ((CreatorDetailFragmentViewModel.CreatorDetailUiState)input).isLoading;
            case 13: {
                StyleListViewModel.UiState styleState = (StyleListViewModel.UiState)input;
                return styleState.content;
            }
            case 14:
                return ((StyleListViewModel.UiState)input).isRefreshing;
            case 15: {
                // Formats one map entry as key, separator and value. Array values are expanded
                // first, so the entry a to [x, y] yields "a : [x, y]" instead of an array identity
                // string.
                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) input;

                Object value = entry.getValue();
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                }
                return entry.getKey() + " : " + value; // return String
            }
            case 16:
                // Passes a new opcode-16 selector as the element transform, so nested arrays are
                // expanded recursively; non-array input goes through String.valueOf, which turns
                // null into "null".
                if (input instanceof Object[])
                    return ListFactory.joinToString((Object[]) input, null, "[", "]", new ItemFieldSelector((byte)16), 25);
                else return String.valueOf(input);
            case 17:
                return ((DefaultHardwareBufferEffectsPipeline.Companion) null).a((HardwareBufferFrame) input);
            case 18: {
                // Expects a list whose first element is the page as an Integer and whose second is
                // the offset as a Float. For example, [3, 0.5f] gives a state at page 3 with
                // offset 0.5. Wrong element types throw ClassCastException, and a list shorter
                // than two elements throws IndexOutOfBoundsException.
                List values = (List)input;
                Object defaultSpec = PagerState.DEFAULT_SPEC;
                Object element = values.get(0);
                int page = (Integer) element;
                element = values.get(1);
                float pageOffset = (Float) element;
                int variant = 7;
                SwitchSupplier5 pageCount = new SwitchSupplier5(values, (byte) variant);
                return new PagerState(pageOffset, page, pageCount);
            }
            case 19: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope)input;
                return Unit.INSTANCE;
            }
            case 20:
                return ObjectConverter.convert(input);
            case 21: {
                PremiumStatusViewModel.UiState premiumState = (PremiumStatusViewModel.UiState)input;
                return premiumState.showNoPremiumUser;
            }
            case 22: {
                PremiumStatusViewModel.UiState premiumState = (PremiumStatusViewModel.UiState)input;
                return premiumState.goToTool;
            }
            case 23: {
                DownloadingViewModel.DownloadState downloadState = (DownloadingViewModel.DownloadState)input;
                return downloadState.progress;
            }
            case 24: {
                DownloadingViewModel.DownloadState downloadState = (DownloadingViewModel.DownloadState)input;
                return downloadState.status;
            }
            case 25: {
                DownloadingViewModel.DownloadState downloadState = (DownloadingViewModel.DownloadState)input;
                return downloadState.result;
            }
            case 26: {
                FilterViewModel.FilterState filterState = (FilterViewModel.FilterState)input;
                return filterState.selectedFilter;
            }
            case 27: {
                FilterCandidate candidate = (FilterCandidate)input;
                // Accepts every candidate of the right type, returning true without reading any of
                // its fields.
                return true;
            }
            case 28: {
                EditChatViewModel.UiState chatState = (EditChatViewModel.UiState)input;
                // Yields false for any chat state.
                return false;
            }
            // Every opcode above 28, and any negative byte, lands here and reads the chat items.
            default: {
                EditChatViewModel.UiState chatState = (EditChatViewModel.UiState)input;
                return chatState.items;
            }
        }
    }

}
