package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
        // Arguments are optional. Without them the UI state keeps its default type and the screen
        // name stays unset.
        arguments?.let {
            // getInt yields 0 when the key is absent, so a missing type reads as 0.
            val type = it.getInt("freepik:type")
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
        // Drops the view hierarchy reference. Any binding!! call after this point and before the
        // next onCreateView throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.goToWebsiteLl.setOnClickListener { }

        // observers
        viewModel.uiState.collectOnStarted(
            viewLifecycleOwner,
            { it.type }
        ) { }
    }

}
