package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import com.airbnb.lottie.LottieAnimationView
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar

class AdjustImageFragment : nn5() {
    /**
     * Scoped to this fragment's own viewModelStore, so it outlives view recreation but not the
     * fragment.
     */
    val adjustImageViewModel: DownloadsViewModel by ViewModelLazy(
        DownloadsViewModel::class,
        { viewModelStore },
        {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: ViewModelExtras.EmptyExtras
        }
    )

    var webViewModel: SearchLauncher? = null
    var binding: FragmentAdjustImageBinding? = null
    var viewModelHolder: EventsController? = null
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var backPressedCallback: BackCallback? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    val filePickerLauncher = registerForActivityResult(ActivityResultContract(), MultiHandler(this, 0.toByte()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // The url argument is optional; when absent, message keeps its previous value.
            adjustImageViewModel.message = arguments.getString("freepik:url")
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
                ViewLookup.findChildViewById(R.id.downloadCounter, inflate)
            if (downloadCounter != null) {
                val bindCounterView =
                    ItemBinding.bindCounterView(
                        downloadCounter
                    )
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
                            this.binding = FragmentAdjustImageBinding(
                                rootView = constraintLayout,
                                customTitleTb = customTitleTb,
                                downloadCounter = bindCounterView,
                                loadingView = loadingView,
                                toolbar = toolbar,
                                webView = webView,
                            )
                            return constraintLayout
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        ErrorUtils.throwNullPointer("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
        return null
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
        val secondaryActionUiState = adjustImageViewModel.uiState
        // Both collections are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed, not the fragment.
        FlowKt.collectWhenStarted(
            secondaryActionUiState,
            viewLifecycleOwner,
            SelectorFunction2(1.toByte()),
            CallbackDispatcher3(this, 1.toByte())
        )
        FlowKt.collectMapped(
            secondaryActionUiState,
            viewLifecycleOwner,
            ObserverAdapterB(1.toByte()),
            Lifecycle.State.STARTED,
            AiHomeTableObserver(
                this,
                1.toByte()
            )
        )
        val requireActivityTemp = requireActivity()
        // Registered with viewLifecycleOwner so the callback is removed along with the view.
        backPressedCallback = BackCallback(this, 0.toByte())
        requireActivityTemp.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            this.backPressedCallback!!
        )
        val binding = binding!!
        val requireEventBase = requireActivity() as AppActivity
        val topBar = binding.toolbar
        ActivityTransitions.setupToolbar(requireEventBase, topBar, null, 14)
        binding.customTitleTb.text = getString(R.string.ai_tools_title)
        topBar.setNavigationOnClickListener(DispatchingClickListener(this, 1.toByte()))
        val binding2 = this.binding!!
        val wv = binding2.webView
        val configProvider = adjustImageViewModel.repository
        configProvider.configure(wv)
        // Cookies are synced before loadUrl so the first request carries them.
        LoggerAdapter.syncWebViewCookies(adjustImageViewModel.fileManager, wv)
        wv.setWebViewClient(AdjustWebViewClient(this, 0.toByte()))
        wv.setWebChromeClient(AdjustWebChromeClient(this))
        // This name must match the one removed in onDestroyView.
        wv.addJavascriptInterface(JsBridge(this), "FreepikApp")
        wv.setDownloadListener(DownloadStartListener(this, 0.toByte()))
        val downloadsViewModel = adjustImageViewModel
        // The image parameter is added only for a non-empty message; for example "abc" yields
        // "...tool=adjust&image=abc".
        wv.loadUrl(
            if (!downloadsViewModel.message.isNullOrEmpty()) MultiAdapter.concat("https://www.imagetool.example/app/embed?tool=adjust&image=", downloadsViewModel.message) else "https://www.imagetool.example/app/embed?tool=adjust"
        )
    }
}
