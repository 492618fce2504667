package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar

// The adjust web tool, on the same pattern as ExpandFragment (its R8 lambda/listener classes are
// written as Kotlin lambdas and clients here).
class AdjustImageFragment : BaseFragment() {
    /**
     * Scoped to this fragment's own viewModelStore, so it outlives view recreation but not the
     * fragment.
     */
    val viewModel: DownloadsViewModel by viewModels()

    var webViewModel: SearchLauncher? = null
    var binding: FragmentAdjustImageBinding? = null
    var viewModelHolder: EventsController? = null
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var backPressedCallback: OnBackPressedCallback? = null

    /** The activity's context and navigator (injected, as on the other web tools); the bridge opens the paywall through it. */
    lateinit var state: ContextSourceHolder

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started. A cancelled pick still answers the page's callback (with
     * null), which is then cleared so it is answered once.
     */
    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // The url argument is optional; when absent, message keeps its previous value.
            viewModel.message = arguments.getString("freepik:url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_adjust_image, container, false)
        // Updated before each lookup so the error below names the first required view that is
        // missing.
        var missingId = R.id.customTitleTb
        val customTitleTb =
            ViewLookup.findChildViewById(R.id.customTitleTb, inflate) as TextView?
        if (customTitleTb != null) {
            missingId = R.id.downloadCounter
            val downloadCounter =
                ViewLookup.findChildViewById(R.id.downloadCounter, inflate) as View?
            if (downloadCounter != null) {
                val bindCounterView = DownloadCounterBinding.bind(downloadCounter)
                missingId = R.id.loadingView
                val loadingView =
                    ViewLookup.findChildViewById(R.id.loadingView, inflate) as LottieAnimationView?
                if (loadingView != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewLookup.findChildViewById(R.id.toolbar, inflate) as MaterialToolbar?
                    if (toolbar != null) {
                        missingId = R.id.webView
                        val webView =
                            ViewLookup.findChildViewById(R.id.webView, inflate) as WebView?
                        if (webView != null) {
                            val constraintLayout =
                                inflate as ConstraintLayout
                            this.binding = FragmentAdjustImageBinding(constraintLayout, customTitleTb, bindCounterView, loadingView, toolbar, webView)
                            return constraintLayout
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        ErrorUtils.throwNullPointer("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // The JavaScript interface and download listener are detached before the binding is
        // dropped, so the WebView stops calling into this fragment.
        this.binding!!.webView.removeJavascriptInterface("FreepikApp")
        this.binding!!.webView.setDownloadListener(null)
        // The binding exists only between onCreateView and onDestroyView; the !! uses elsewhere
        // rely on that.
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val secondaryActionUiState = viewModel.uiState
        // Both collections are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed, not the fragment. The counter shows while a downloads count is known; an
        // error is shown as a toast.
        collectWhenStarted(secondaryActionUiState, viewLifecycleOwner, { it.downloadsCount }) { count ->
            binding?.downloadCounter?.renderUsesCounter(count)
        }
        collectMapped(secondaryActionUiState, viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            error?.let { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show() }
        }

        // A finished download (SwitchLambda3 case 16): a confirmation snackbar, then the view model
        // records it and clears the flag.
        secondaryActionUiState.collectMapped(viewLifecycleOwner, { it.downloadFinished }, Lifecycle.State.STARTED) { finished ->
            if (finished) {
                binding?.root?.showSnackbar(getString(R.string.downloaded_success))
                viewModel.onDownloadFinished()
            }
        }
        val requireActivityTemp = requireActivity()
        // Registered with viewLifecycleOwner so the callback is removed along with the view. It
        // is enabled while the page has history (see the web view client), and then steps back.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                binding?.webView?.goBack()
            }
        }
        requireActivityTemp.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            this.backPressedCallback!!
        )
        val binding = binding!!
        val requireEventBase = requireActivity() as BaseActivity
        val topBar = binding.toolbar
        ActivityTransitions.setupToolbar(requireEventBase, topBar, null, 14)
        binding.customTitleTb.text = getString(R.string.ai_tools_title)
        // Toolbar up goes through the back handling (DispatchingClickListener case 1).
        topBar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.loadingView.isVisible = true
        binding.webView.isInvisible = true
        val wv = binding.webView
        WebViewConfigurator(requireContext()).configure(wv)
        // Cookies are synced before loadUrl so the first request carries them.
        WebViewCookieSync.syncWebViewCookies(viewModel.fileManager, wv)
        wv.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                backPressedCallback?.isEnabled = view?.canGoBack() == true
            }
        }
        wv.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                val intent = params?.createIntent() ?: return false
                filePathCallback = callback
                filePickerLauncher.launch(intent)
                return true
            }

            // As on the expand tool: the loader gives way to the page once it has fully loaded.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                val b = binding
                if (newProgress == 100 && isAdded && b != null) {
                    b.loadingView.isVisible = false
                    b.webView.isInvisible = false
                }
            }
        }
        // This name must match the one removed in onDestroyView.
        wv.addJavascriptInterface(JsBridge(this), "FreepikApp")
        wv.setDownloadListener(DownloadStartListener(this, 0.toByte()))
        val downloadsViewModel = viewModel
        // The image parameter is added only for a non-empty message; for example "abc" yields
        // "...tool=adjust&image=abc".
        wv.loadUrl(
            if (!downloadsViewModel.message.isNullOrEmpty()) "https://www.imagetool.example/app/embed?tool=adjust&image=" + Uri.encode(downloadsViewModel.message) else "https://www.imagetool.example/app/embed?tool=adjust"
        )
    }
}
