/*
 * Hosts a web tool in a WebView and wires it to the app. onCreate copies the image URL argument
 * into the view model, and onCreateView binds the views by hand. onViewCreated collects UI state,
 * hooks up back navigation, and configures the WebView with a JavaScript bridge, a file chooser
 * and a download listener before loading the tool page. The nullable binding exists only between
 * onCreateView and onDestroyView; onDestroyView detaches the bridge and the download listener
 * before dropping it. fileChooserCallback is shared state: the chrome client stores it and the
 * picker result consumes it.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineFragmentViewModel
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar

class ReimagineFragment : Hilt_ReimagineFragment() {

    val viewModel: ReimagineFragmentViewModel by viewModels()

    /** The activity's context and navigator (injected, as on the other web tools); the bridge opens the paywall through it. */
    lateinit var state: ContextSourceHolder
    lateinit var eventsController: EventsController

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses in between rely on that order.
     */
    var binding: FragmentReimagineBinding? = null

    /**
     * Held only while a picker launched by onShowFileChooser is open.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    var backCallback: OnBackPressedCallback? = null
    /**
     * Registered as a property initializer, since activity result launchers must be registered
     * before the fragment is started.
     */
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // A cancelled pick still answers the page (with null); the callback is then cleared.
        fileChooserCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        fileChooserCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, which reads imageUrl to build the page URL; without arguments
        // imageUrl is left untouched.
        arguments?.let { args ->
            viewModel.imageUrl = args.getString("freepik:url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_reimagine, container, false)
        // id always names the view being looked up. If a lookup returns null, the error below
        // names that view, e.g. R.id.toolbar when the toolbar is missing.
        var id = R.id.customTitleTb
        val customTitleTb = ViewLookup.findChildViewById(R.id.customTitleTb, view) as TextView?
        if (customTitleTb != null) {
            id = R.id.downloadCounter
            val counterView = ViewLookup.findChildViewById(R.id.downloadCounter, view) as View?
            if (counterView != null) {
                val downloadCounter = DownloadCounterBinding.bind(counterView)
                id = R.id.animationView
                val loadingView = ViewLookup.findChildViewById(R.id.animationView, view) as LottieAnimationView?
                if (loadingView != null) {
                    id = R.id.toolbar
                    val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
                    if (toolbar != null) {
                        id = R.id.webView
                        val webView = ViewLookup.findChildViewById(R.id.webView, view) as WebView?
                        if (webView != null) {
                            val rootView = view as ConstraintLayout
                            binding = FragmentReimagineBinding(rootView, customTitleTb, downloadCounter, loadingView, toolbar, webView)
                            return rootView
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups failed.
        ErrorUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        // Removes the bridge and the download listener added in onViewCreated before the binding
        // is dropped, so the WebView stops calling into objects tied to this fragment.
        binding!!.webView.removeJavascriptInterface("FreepikApp")
        binding!!.webView.setDownloadListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val currentViewModel = viewModel
        // Both collectors use viewLifecycleOwner, so they stop with the view rather than with the
        // fragment.
        // The counter shows while a downloads count is known; an error is shown as a toast.
        currentViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it.downloadsCount }) { count ->
            binding?.downloadCounter?.renderUsesCounter(count)
        }
        currentViewModel.uiState.collectMapped(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            error?.let { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show() }
        }

        // A finished download (SwitchLambda3 case 16): a confirmation snackbar, then the view model
        // records it and clears the flag.
        currentViewModel.uiState.collectMapped(viewLifecycleOwner, { it.downloadFinished }, Lifecycle.State.STARTED) { finished ->
            if (finished) {
                binding?.root?.showSnackbar(getString(R.string.downloaded_success))
                currentViewModel.onDownloadFinished()
            }
        }

        val currentActivity = requireActivity()
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        // Enabled by the web view client while the page has history; back then steps back in it.
        backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                binding?.webView?.goBack()
            }
        }
        currentActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback!!
        )

        // onCreateView has returned by now, so binding is non-null.
        binding!!.let { b ->
            val hostActivity = requireActivity() as BaseActivity
            val toolbar = b.toolbar
            ActivityTransitions.setupToolbar(hostActivity, toolbar, null, 0)
            b.customTitleTb.text = getString(R.string.ai_tools_title)
            // The navigation icon finishes the whole activity, not just this fragment.
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            val webView = b.webView
            WebViewConfigurator(requireContext()).configure(webView)
            // Done before loadUrl below, so the cookie sync runs ahead of the first page request.
            WebViewCookieSync.syncWebViewCookies(currentViewModel.cookieSync, webView)
            webView.webViewClient = FragmentWebViewClient2(this@ReimagineFragment, 3)
            webView.webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                    // With no params the chooser is refused by returning false. Returning true
                    // commits to answering callback later, which the picker launcher does.
                    val intent = params?.createIntent() ?: return false
                    // Stored before launching so the result handler finds it.
                    fileChooserCallback = callback
                    imagePickerLauncher.launch(intent)
                    return true
                }
            }
            // Page script reaches ReimagineJsBridge under this name, and onDestroyView removes it
            // under the same name.
            webView.addJavascriptInterface(
                ReimagineJsBridge(this@ReimagineFragment),
                "FreepikApp"
            )
            webView.setDownloadListener(ReimagineDownloadListener(this@ReimagineFragment))
            val toolUrl = currentViewModel.imageUrl
            // A blank or null imageUrl loads the tool with no image. Otherwise Uri.encode
            // percent-encodes the URL, so its own ?, & and = characters cannot break the query.
            val finalUrl = if (toolUrl != null && toolUrl.isNotEmpty()) {
                "https://www.tools.example/app/embed?tool=reimagine&image=${Uri.encode(toolUrl)}"
            } else {
                "https://www.tools.example/app/embed?tool=reimagine"
            }
            webView.loadUrl(finalUrl)
        }
    }
}
