/*
 * Confirms a save into a collection: it shows a short toast with the saved title, then a long
 * snackbar on the coordinator naming the collection. The snackbar's action opens that collection's
 * detail screen through the resource state's navigator.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.daltarel.freepik.R
import com.google.android.material.snackbar.Snackbar

internal class ShowCollectedMessageContinuation(
    private val fragment: ResourceDetailFragment,
    private val collectCollectionView: CollectionView2?
) {

    fun invokeSuspend() {
        val fragment = fragment
        // Nothing is shown when the fragment is detached or there is no collection.
        if (fragment.isAdded &&
            collectCollectionView != null
        ) {
            // Returns quietly when the fragment has no binding.
            val binding = fragment.binding ?: return

            val anchor: View = binding.coordinator
            val context = fragment.requireContext()
            val sbTitle: String = fragment.getString(R.string.title_saved)
            ColorResolver.showMessage(context, Toast.LENGTH_SHORT, sbTitle)

            val clickedCollectionName = collectCollectionView.name
            val msg = fragment.getString(R.string.collect_save_in, clickedCollectionName)

            val snackbar = Snackbar.make(
                anchor,
                msg,
                Snackbar.LENGTH_LONG
            )

            snackbar.setAction(
                R.string.collect_action_view,
            ) {
                // The resource state is read when the action is tapped, not when the snackbar is
                // built.
                val resourceState = fragment.resourceState
                resourceState.navigator.openCollectionDetail(collectCollectionView.name, collectCollectionView.id, resourceState.context, collectCollectionView.type)
            }
            snackbar.show()
        }
    }
}
