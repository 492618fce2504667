/*
 * Reacts to folder values for FolderPickerFragment: opcode 0 shows a folder's name in the title,
 * and any other opcode also stores the folder in the view model's state and passes it to the
 * onFolderSelected listener.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class TitleObserver implements mg5 {
    public final byte opcode;
    public final FolderPickerFragment owner;

    public TitleObserver(FolderPickerFragment fragment, byte b) {
        this.opcode = b;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object object) {
            byte b = this.opcode;
            FolderPickerFragment fragment = this.owner;
            switch (b) {
                case 0: {
                    Folder folder = (Folder) object;
                    // A null folder leaves the title as it was.
                    if (folder != null) {
                        FolderBinding binding = fragment.binding;
                        binding.getClass();
                        binding.titleView.setText(folder.name);
                    } else {
                        List<ad9<Integer, Double>> list = FolderPickerFragment.VALUE_PAIRS;
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Folder folder2 = (Folder) object;
                    List<ad9<Integer, Double>> list2 = FolderPickerFragment.VALUE_PAIRS;
                    // A null folder throws NullPointerException here, before the state is touched.
                    folder2.getClass();
                    b2c stateFlow = ((FolderViewModel) fragment.viewModel.getValue()).state;
                    Object value;
                    // retry the compare-and-set until the new folder is stored
                    while (!stateFlow.f(value = stateFlow.getValue(),
                            ((FolderViewModel.UiState) null).copyWith((FolderViewModel.UiState) value, folder2, false, 5))) {}
                    // The title changes only after the state holds the new folder, and
                    // onFolderSelected, if set, then receives that same folder.
                    FolderBinding binding2 = fragment.binding;
                    binding2.getClass();
                    binding2.titleView.setText(folder2.name);
                    EventDispatcher2 eventDispatcher2 = fragment.onFolderSelected;
                    if (eventDispatcher2 != null) {
                        eventDispatcher2.invoke(folder2);
                    }
                    return Unit.INSTANCE;
                }
            }
    }
}
