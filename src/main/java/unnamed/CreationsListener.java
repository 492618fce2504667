/*
 * Callback interface that hands a CreationImageDetailFragment to onSelection.
 */
package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;

public interface CreationsListener {
   void onSelection(CreationImageDetailFragment fragment);
}
