/*
 * Single-method callback that receives a MyCreationVideoDetailFragment through onCreationClick.
 */
package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;

public interface CreationSelectionListener {
    void onCreationClick(MyCreationVideoDetailFragment creation);
}
