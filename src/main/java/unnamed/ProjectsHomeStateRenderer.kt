package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment

/**
 * Draws one field of the projects home state. Kind 1: the list; 2: the refresh spinner; 3: a
 * scroll back to the top; 6: the app detail sheet of a workflow-app creation.
 */
class ProjectsHomeStateRenderer(private val fragment: ProjectsHomeFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adapterDelegate.value.addDataToList(value as List<DelegateAdapterItem>)
            }
            2 -> (binding.sixth as SwipeRefreshLayout).isRefreshing = value as Boolean
            3 -> if (value == true) (binding.fourth as RecyclerView).scrollToPosition(0)
            6 -> if (value is String) {
                fragment.viewModel.clearNavigation()
                // Named by class name: the apps feature is built apart from the home.
                val sheet = fragment.parentFragmentManager.fragmentFactory
                    .instantiate(fragment.requireContext().classLoader, "unnamed.AppDetailBottomSheet") as DialogFragment
                sheet.arguments = bundleOf("arg_sqid" to value)
                sheet.show(fragment.parentFragmentManager, "AppDetailBottomSheet")
            }
        }
    }
}
