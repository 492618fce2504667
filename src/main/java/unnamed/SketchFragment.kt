package unnamed

import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.sketch.presentation.ui.SketchFragmentViewModel
import kotlinx.coroutines.launch

class SketchFragment(
) : BaseFragment() {

    companion object {
        private const val SKETCH_URL ="https://www.sketch-app.example/app/sketch"
    }

    val viewModel by viewModels<SketchFragmentViewModel>()

    /** The screen's events controller (injected; the download listener and bridge track through it). */
    var pendingState: EventsController? = null
        set(value) {
            field = value
        }

    var navigator: AppNavigator? = null
        set(value) {
            field = value
        }

    var binding: FragmentSketchBinding? = null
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

        binding = FragmentSketchBinding.inflate(inflater, container, false)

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
        binding!!.webView.setDownloadListener(null)
        binding = null
        super.onDestroyView()
    }

    /** The page reported it is ready: the loading overlay gives way to it. */
    fun onAppReady() {
        binding?.loadingContainer?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uiState = viewModel.state
        // The leave confirmation: asked for by SketchBackConfirmationCheck when the user has not
        // turned it off; answering it leaves, its option stores "don't ask again".
        uiState.collectMapped(viewLifecycleOwner, { it.showBackConfirmationDialog }, Lifecycle.State.STARTED) { show ->
            if (show) showBackConfirmationDialog()
        }
        uiState.collectMapped(viewLifecycleOwner, { it.goBack }, Lifecycle.State.STARTED) { goBack ->
            if (goBack) requireActivity().finish()
        }
        uiState.collectMapped(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            error?.let { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show() }
        }

        // A finished download (SwitchLambda3 case 16): a confirmation snackbar, then the view model
        // records it and clears the flag.
        uiState.collectMapped(viewLifecycleOwner, { it.downloadFinished }, Lifecycle.State.STARTED) { finished ->
            if (finished) {
                binding?.root?.showSnackbar(getString(R.string.downloaded_success))
                viewModel.onDownloadFinished()
            }
        }

        with(requireActivity()) {
            // Back steps back in the page (closing its modal); on the first page it goes through
            // the view model's back confirmation. The callback is removed with the view lifecycle.
            backPressedCallback = BackPressedHandler(this@SketchFragment, 9.toByte())
            onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback!!
            )
        }

        with(binding!!) {

            ActivityTransitions.setupToolbar(requireActivity() as AppCompatActivity, toolbar, null, 0)
            titleView.text = getString(R.string.ai_tools_title)
            // Toolbar up (DispatchingClickListener2 case 13): leaves through the back handling only
            // when the page has no history and no dialog open; otherwise steps back in the page and
            // lets it close its modal.
            toolbar.setNavigationOnClickListener {
                if (!webView.canGoBack() && viewModel.history.isEmpty()) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    webView.goBack()
                    webView.evaluateJavascript("javascript:window.postMessage('" + BridgeAction.CLOSE_MODAL_ACTION.message + "', '*');", null)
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
                WebViewConfigurator(requireContext()).configure(this)
                WebViewCookieSync.syncWebViewCookies(viewModel.cookieSync, this)
                webChromeClient = object : WebChromeClient() {
                    override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                        val intent = params?.createIntent() ?: return false
                        filePathCallback = callback
                        imagePickerLauncher.launch(intent)
                        return true
                    }
                }
                webViewClient = FragmentWebViewClient(this@SketchFragment, 1.toByte())
                // The name must match the one removed in onDestroyView.
                addJavascriptInterface(WebBridge(this@SketchFragment), "FreepikApp")
                setDownloadListener(DownloadStartListener(this@SketchFragment, 2.toByte()))
                loadUrl(SKETCH_URL)
            }
        }
    }

    /** The leave confirmation dialog (texts sketch_go_back_confirmation*). */
    private fun showBackConfirmationDialog() {
        val context = requireContext()
        val dialog = ConfirmDialog(context, null)
        dialog.bindContent(
            null,
            SpannableString(context.getString(R.string.sketch_go_back_confirmation)),
            context.getString(R.string.sketch_go_back_confirmation_negative_button),
            { dialog.dismiss2() },
            context.getString(R.string.sketch_go_back_confirmation_positive_button),
            {
                dialog.dismiss2()
                requireActivity().finish()
            },
            { dontAskAgain -> viewModel.viewModelScope.launch { viewModel.updateBackConfirmationDialog(dontAskAgain) } },
        )
        dialog.showDialog()
        // The view model is told only after the dialog is shown.
        viewModel.onConfirmationShown()
    }
}
