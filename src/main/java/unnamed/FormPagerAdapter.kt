package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FormPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    val pages: List<UseCaseFormPage>,
    val config: FormUseCaseViewModel,
    val iconCategory: String?
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = pages.size
    override fun createFragment(position: Int): Fragment {
        // Only the first page can be the start page, and only when the form has one.
        val isStartPage = config.uiState.value.hasStartPage && position == 0
        val page = pages[position]
        // The icon category is passed to the first page only, and the other pages receive null.
        val category = if (position == 0) iconCategory else null
        return FormPageFragment().apply {
            // These keys must match the ones FormPageFragment reads.
            arguments = bundleOf(
                "freepik:form_page" to page,
                "freepik:is_start_page" to isStartPage,
                "freepik:icon_category" to category,
            )
        }
    }
}
