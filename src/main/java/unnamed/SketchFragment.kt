package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import com.daltarel.freepik.R

class SketchFragment(
) : BaseFragment() {

    companion object {
        private const val SKETCH_URL ="https://www.sketch-app.example/app/sketch"
    }

    val viewModel by viewModels<SketchFragmentViewModel>()

    var pendingState: EventsController? = null
        set(value) {
            field = value
        }

    var navigator: AppNavigator? = null
        set(value) {
            field = value
        }

    internal var binding: CreationDetailBinding? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var backPressedCallback: BackPressedHandler? = null

    /**
     * Registered as a field initializer because registration must happen before the fragment
     * reaches STARTED.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            // A cancelled pick yields null, which is still delivered so the WebView can open its
            // chooser again.
            filePathCallback?.onReceiveValue(uri)
            // Cleared so a later result cannot reach a callback that was already answered.
            filePathCallback = null
        }

    val menuProvider by lazy {
        SketchMenuProvider(
            onHistoryClicked = {
                navigator?.openHistoryAiTool(requireActivity())
            },
            onHelpClicked = {

            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CreationDetailBinding.inflate(inflater, container, false)

        return requireNotNull(binding).let {
            it.root
        }
    }

    /**
     * The interface and listener hold this fragment and are reachable only through binding, so
     * they are cleared before binding is dropped.
     */
    override fun onDestroyView() {
        binding!!.webView.removeJavascriptInterface("FreepikApp")
        binding!!.webView.downloadListener = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uiState = viewModel.uiState
        // The spinner shows while any processing is counted or an upload runs.
        uiState.collectWhenStarted(viewLifecycleOwner, { it.processingCount > 0 || it.isUploading }) { isLoading ->
            binding?.loadingView?.isVisible = isLoading
        }
        // The page cannot be touched during an upload.
        uiState.collectMapped(viewLifecycleOwner, { it.isUploading }, Lifecycle.State.STARTED) { isUploading ->
            binding?.webView?.isEnabled = !isUploading
        }
        uiState.collectMapped(viewLifecycleOwner, { it.freemiumPendingDownload }, Lifecycle.State.STARTED) { pendingDownload ->
            pendingDownload?.let { viewModel.onFreemiumPendingDownload(it) }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.navigateUp }, Lifecycle.State.STARTED) { navigateUp ->
            if (navigateUp) {
                requireActivity().findNavController(R.id.nav_host_fragment).navigateUp()
            }
        }

        with(requireActivity()) {
            // Back press goes through the view model, which sets navigateUp when leaving is
            // allowed. The callback is removed with the view lifecycle.
            backPressedCallback = BackPressedHandler {
                viewModel.onNavigateUpRequested()
            }
            onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback!!
            )
        }

        with(binding!!) {

            with(requireActivity() as ContextHolder2) {
                toolbar.setupToolbar(
                    activity = this,
                )
            }
            titleView.text = getString(R.string.ai_tools_title)
            // Unlike back press, toolbar up navigates at once without asking the view model.
            toolbar.setNavigationOnClickListener {
                with(requireActivity()) {
                    findNavController(R.id.nav_host_fragment).navigateUp()
                }
            }

            (requireActivity() as MenuHost).addMenuProvider(
                menuProvider,
                viewLifecycleOwner,
                Lifecycle.State.CREATED
            )

            // loadUrl is called last so that the clients, cookies and "FreepikApp" interface are
            // in place for the first page load.
            with(webView) {
                viewModel.bridgeInjector.attach(this)
                viewModel.cookieAdapter.syncWebViewCookies(this)
                webChromeClient = FilePickerChromeClient(this@SketchFragment)
                webViewClient = FragmentWebViewClient(this@SketchFragment)
                // The name must match the one removed in onDestroyView.
                addJavascriptInterface(WebBridge(this@SketchFragment), "FreepikApp")
                downloadListener = DownloadStartListener(this@SketchFragment)
                loadUrl(SKETCH_URL)
            }
        }
    }


}
