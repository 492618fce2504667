/*
 * Shows a go-premium screen and opens the web paywall from its button. onCreate copies the
 * "freepik:type" and "freepik:screen" arguments into the shared UiStateViewModel. onViewCreated
 * then collects the type from uiState and sets the title texts while the view is started. The view
 * binding lives only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltarel.freepik.R
import androidx.fragment.app.viewModels
import javax.inject.Inject
import kotlinx.coroutines.flow.update

/**
 * Screen that invites the user to go premium.
 */
class GoPremiumFragment : BaseFragment() {

    // Opens the paywall (the pricing link of this sheet).
    @Inject
    lateinit var configProvider: AppNavigator

    @Inject
    lateinit var cacheManager: CacheManager

    private var binding: GoPremiumBinding? = null
    private val viewModel by viewModels<UiStateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the state keeps its default type. A Bundle without "freepik:type"
        // yields 0, which matches no branch of the when below, so the layout's texts stay.
        arguments?.let {
            val type = it.getInt("freepik:type")
            // update swaps in a copy of the state with only type changed, so other state fields
            // are kept.
            viewModel.mutableUiState.update { state -> state.copy(type = type) }
            viewModel.screen = it.getString("freepik:screen")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GoPremiumBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the observer's null check skip updates that arrive after the
        // view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web pricing opens with the UTM source of the route that led here (ActionClickListener's case 11).
        binding!!.goToWebsiteLl.setOnClickListener {
            // The lookup uses viewModel.lastQuery, not the screen argument: "/expand" gives
            // "expand_app", while a null or unlisted route misses the map and falls back to "App".
            configProvider.openPaywall(requireContext(), UTM_SOURCES[viewModel.lastQuery.orEmpty()] ?: "App")
        }

        // observers: the type picks the title (and for type 4 the message); others keep the layout's (UiActionHandler2's case 0).
        viewModel.uiState.collectOnStarted(
            viewLifecycleOwner,
            { it.type }
        ) { type ->
            val b = binding ?: return@collectOnStarted
            when (type) {
                1 -> b.titleView.setText(R.string.go_premium_and_download_this)
                2 -> b.titleView.setText(R.string.go_premium_and_stop_attributing)
                3 -> b.titleView.setText(R.string.ai_tool_go_preimum_message)
                4 -> {
                    b.titleView.setText(R.string.upgrade_plan_go_premium_title)
                    b.messageView.setText(R.string.upgrade_plan_go_premium_message)
                }
            }
        }
    }

    private companion object {
        /**
         * Keys match route paths exactly, and "/resource" and "/searcher" share one source value.
         */
        val UTM_SOURCES = mapOf(
            "/sketch" to "pikaso_sketch_app", "/photo-editor" to "photo_editor_app", "/bg-remover" to "background_remover_app",
            "/resource" to "premium_resource_app", "/reimagine" to "pikaso_reimagine_app", "/retouch" to "retouch_app",
            "/expand" to "expand_app", "/searcher" to "premium_resource_app", "/text-to-image" to "pikaso_ai_image_generator_app",
            "/designer" to "designer_app",
        )
    }
}
