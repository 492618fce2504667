package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltarel.freepik.R
import com.daltarel.freepik.core.extension.loadImage
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.CreatorDetailFragmentViewModel.CreatorTab

/**
 * Fragmento que muestra los detalles de un creador específico con sus tabs.
 *
 * Este fragmento integra:
 * - Header con información del creador
 * - TabLayout con hasta 3 tabs: Imágenes, Vídeos, Colecciones
 * - ViewPager2 con los adaptadores correspondientes
 * - Botón de seguir/dejar de seguir
 */
class CreatorDetailFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FollowBinding? = null
    private val binding: FollowBinding
        get() = _binding!!

    private val viewModel: ViewModelLazy<CreatorDetailFragmentViewModel>

    private var tabsAdapter: CreatorTabsAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private var pageChangeCallback: TabListener? = null

    /**
     * The ViewModel is scoped to this fragment itself, and the owner is resolved lazily on first
     * access to viewModel.value.
     */
    init {
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProvider(CreatorFragmentProvider(this)))
        // If the owner has no default factory, this fragment's own default factory is used
        // instead.
        viewModel = ViewModelLazy(
            CreatorDetailFragmentViewModel::class,
            ViewModelStoreProvider(owner),
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            CreationExtrasProvider(owner),
        )
    }

    /**
     * Clase para representar la configuración de un tab.
     */
    private data class TabData(val creatorTab: CreatorTab, val titleRes: Int, val iconRes: Int)



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FollowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.followButton.setOnClickListener {
            viewModel.value.onFollowButtonClick()
        }

        val uiState = viewModel.value.uiState

        // Only the adapter's item count is compared, so a tab list with the same size but
        // different tabs triggers no refresh.
        collectWhenStarted(
            uiState,
            viewLifecycleOwner,
            CreatorDetailFragmentViewModel.UiState::availableTabs,
        ) { availableTabs ->
            // The pager, its tabs and their colours are set up once, when the creator whose id the
            // pages load is known. The adapter must be on the pager before the mediator attaches.
            val creatorId = uiState.value.creatorDetail?.creatorId
            if (tabsAdapter == null && creatorId != null) {
                val pagerAdapter = CreatorTabsAdapter(this, creatorId).also { tabsAdapter = it }
                binding.viewPager.adapter = pagerAdapter
                val tabData = listOf(
                    TabData(CreatorTab.IMAGES, R.string.images, R.drawable.ic_images),
                    TabData(CreatorTab.VIDEOS, R.string.videos, R.drawable.ic_video_file),
                    TabData(CreatorTab.COLLECTIONS, R.string.collections, R.drawable.ic_stock_collections),
                )
                tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    val data = tabData.first { it.creatorTab == pagerAdapter.tabs[position] }
                    val tabView = layoutInflater.inflate(R.layout.item_ai_tools_tab, binding.tabLayout, false)
                    tabView.findViewById<TextView>(R.id.titleTv).setText(data.titleRes)
                    tabView.findViewById<ImageView>(R.id.iconIv).setImageResource(data.iconRes)
                    tab.customView = tabView
                }.also { it.attach() }
                TabLayoutHelper.resetTabLayoutHeights(binding.tabLayout)
                pageChangeCallback = TabListener(requireContext()).also {
                    binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(it))
                    it.scheduleTabSelection(binding.tabLayout, 0)
                }
            }
            binding.viewPager.adapter.let { adapter ->
                if (adapter?.itemCount != availableTabs.size) {
                    tabsAdapter?.tabs = availableTabs.toList()
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        collectMapped(
            uiState,
            viewLifecycleOwner,
            CreatorDetailFragmentViewModel.UiState::isLoading,
            Lifecycle.State.STARTED,
        ) {
            binding.skeletonLayout.root.isVisible = it
        }

        // The header shows the creator once loaded; the counts follow a tap on follow.
        collectMapped(
            uiState,
            viewLifecycleOwner,
            CreatorDetailFragmentViewModel.UiState::creatorDetail,
            Lifecycle.State.STARTED,
        ) { detail ->
            if (detail == null) return@collectMapped
            binding.userNameView.text = detail.userName
            binding.locationView.text = detail.location.orEmpty()
            binding.followersCountView.text = formatCount(detail.followersCount)
            binding.followingsCountView.text = formatCount(detail.followingsCount)
            binding.avatarView.loadImage(detail.avatar)
            detail.coverUrl?.let { binding.coverView.loadImage(it) }
        }

        collectMapped(
            uiState,
            viewLifecycleOwner,
            CreatorDetailFragmentViewModel.UiState::isFollowed,
            Lifecycle.State.STARTED,
        ) {
            binding.followButton.setText(if (it) R.string.following else R.string.follow)
        }

        collectMapped(
            uiState,
            viewLifecycleOwner,
            CreatorDetailFragmentViewModel.UiState::hasError,
            Lifecycle.State.STARTED,
        ) {
            binding.errorLayout.root.isVisible = it
        }

        // isInvisible keeps the content laid out while loading, so its size does not change when
        // loading ends.
        collectMapped(
            uiState,
            viewLifecycleOwner,
            CreatorDetailFragmentViewModel.UiState::isLoading,
            Lifecycle.State.STARTED,
        ) {
            binding.contentLayout.isInvisible = it
        }

        // CreatorDetailActivity always passes the creator's name; the lookup is by name.
        viewModel.value.loadCreator(requireArguments().getString("freepik:creator_name").orEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabMediator?.detach()
        tabMediator = null
        pageChangeCallback = null
        // This line still reads the binding, so _binding must only be cleared afterwards.
        _binding!!.viewPager.adapter = null
        tabsAdapter = null
        _binding = null
    }

    /**
     * Adaptador para los tabs del ViewPager2.
     *
     * Maneja la creación de fragmentos según el tipo de tab seleccionado.
     * Soporta hasta 3 tabs: IMAGES, VIDEOS, COLLECTIONS
     *
     */
    private inner class CreatorTabsAdapter(fragment: Fragment, val creatorId: Int) :
        FragmentStateAdapter(fragment) {

        var tabs: List<CreatorTab> = CreatorTab.entries

        /**
         * The count is the tabs list, and must cover every position createFragment maps.
         */
        override fun getItemCount(): Int = tabs.size

        override fun getItemId(position: Int): Long = tabs[position].ordinal.toLong()

        override fun containsItem(itemId: Long): Boolean = tabs.any { it.ordinal.toLong() == itemId }

        /**
         * Position maps to CreatorTab by the order of tabs.
         */
        override fun createFragment(position: Int): Fragment = when (tabs[position]) {
            CreatorTab.IMAGES -> CreatorCreationsFragment().apply {
                // Both media tabs use CreatorCreationsFragment; only the content_type argument tells them apart.
                arguments = bundleOf("freepik:creator_id" to creatorId, "freepik:content_type" to "IMAGES")
            }
            CreatorTab.VIDEOS -> CreatorCreationsFragment().apply {
                arguments = bundleOf("freepik:creator_id" to creatorId, "freepik:content_type" to "VIDEOS")
            }
            CreatorTab.COLLECTIONS -> MediaGridFragment().apply {
                arguments = bundleOf("freepik:creator_id" to creatorId)
            }
        }
    }

    companion object {
        /**
         * Formatea un conteo numérico a formato legible (ej: 1.2K, 3.4M).
         */
        private fun formatCount(count: Int): String {
            // Examples: 1_250_000 gives 1.3M, 1_500 gives 1.5K, 999 stays 999, and 999_999 gives
            // 1000.0K. Negative counts always take the plain branch. The default locale may use a
            // comma as the decimal separator.
            return when {
                count >= 1_000_000 -> String.format("%.1fM", count / 1_000_000.0)
                count >= 1_000 -> String.format("%.1fK", count / 1_000.0)
                else -> count.toString()
            }
        }
    }
}
