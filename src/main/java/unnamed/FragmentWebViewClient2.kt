/*
 * Handles page events for a WebView hosted by one of four fragments, chosen by the Byte type
 * passed in with the fragment. Each callback branches on type and casts fragment to the matching
 * class, so type and fragment must agree. Page start shows the fragment's loading or animation
 * view, and page finish hides it, reading binding only while the fragment is added. For the editor
 * and designer pages, page finish also injects a click listener that sends link taps to a
 * JavaScript interface. For reimagine, page finish and history updates keep backCallback in step
 * with canGoBack.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * FragmentWebViewClient2 is a WebViewClient shared by several web fragments.
 * [type] selects the fragment whose loading indicator, back navigation and
 * link handling this client drives. */
class FragmentWebViewClient2 (
    val fragment: Fragment,
    val type: Byte
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Every branch returns true, so the WebView never loads the URL on its own; the profile
        // branch sends it outside the view and the others call loadUrl on the same view.
        when(type) {
            PROFILE -> {
                val profileFragment = fragment as ProfileWebFragment
                val navigator = profileFragment.navigator
                val requestContext = profileFragment.requireContext()
                val requestedUrl = request?.url.toString()

                // Profile links open in a custom tab through the fragment's navigator;
                // requireContext throws if the fragment is not attached at that moment.
                navigator.openCustomTab(
                    context = requestContext,
                    url = requestedUrl
                )
                return true
            }
            IMAGE_EDITOR -> {
                view?.loadUrl(request?.url.toString())
                return true
            }
            DESIGNER -> {
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        // Reached for IMAGE_REIMAGINE or any other type, which loads the link in the same view.
        view?.loadUrl(request?.url.toString())
        return true
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        when(type) {
            PROFILE -> {
                super.onPageStarted(view, url, favicon)
                val profileFragment = fragment as ProfileWebFragment
                // binding is read only while the fragment is added, so a page event that arrives
                // after it is removed does not touch its views.
                if (profileFragment.isAdded) {
                    val binding = profileFragment.binding!!
                    binding.loadingView.visibility = View.VISIBLE
                }
            }
            IMAGE_EDITOR -> {
                super.onPageStarted(view, url, favicon)
                val imageEditorFragment = fragment as PhotoEditorFragment

                if (imageEditorFragment.isAdded) {
                    val binding = imageEditorFragment.binding!!
                    binding.loadingView.visibility = View.VISIBLE
                }
            }
            DESIGNER -> {
                super.onPageStarted(view, url, favicon)
                val designerFragment = fragment as DesignerFragment

                if (designerFragment.isAdded) {
                    val binding = designerFragment.binding!!
                    binding.loadingView.visibility = View.VISIBLE
                }
            }
            else -> {
                super.onPageStarted(view, url, favicon)
                val imageReimagineFragment = fragment as ReimagineFragment

                if (imageReimagineFragment.isAdded) {
                    val binding = imageReimagineFragment.binding!!
                    binding.animationView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        when(type) {
            PROFILE -> {
                val profileFragment = fragment as ProfileWebFragment
                if (profileFragment.isAdded) {
                    val binding = profileFragment.binding!!
                    binding.loadingView.visibility = View.GONE
                }
            }
            IMAGE_EDITOR -> {
                super.onPageFinished(view, url)
                val imageEditorFragment = fragment as PhotoEditorFragment

                // The listener catches clicks on anchor elements whose href does not contain
                // "download", cancels the default navigation and passes the href to
                // handleLinkClick on a JavaScript interface object; download links navigate as
                // usual.
                view?.evaluateJavascript("""
        document.addEventListener('click', function(event) {
            var href = event.target.href;
            if (event.target.matches('a') && !href.includes('download')) {
                event.preventDefault();
                FreepikApp.handleLinkClick(href);
            }
        }, false);
    """, null)

                if (imageEditorFragment.isAdded) {
                    val binding = imageEditorFragment.binding!!
                    binding.loadingView.visibility = View.GONE
                }
            }
            DESIGNER -> {
                super.onPageFinished(view, url)
                val designerFragment = fragment as DesignerFragment

                // Same link listener as the IMAGE_EDITOR branch, added after each finished load.
                view?.evaluateJavascript("""
        document.addEventListener('click', function(event) {
            var href = event.target.href;
            if (event.target.matches('a') && !href.includes('download')) {
                event.preventDefault();
                FreepikApp.handleLinkClick(href);
            }
        }, false);
    """, null)

                if (designerFragment.isAdded) {
                    val binding = designerFragment.binding!!
                    binding.loadingView.visibility = View.GONE
                }
            }
            else -> {
                super.onPageFinished(view, url)
                val imageReimagineFragment = fragment as ReimagineFragment
                if (imageReimagineFragment.isAdded) {
                    val binding = imageReimagineFragment.binding!!
                    binding.animationView.visibility = View.GONE
                    // Back handling stays enabled only while the view has history to return to, so
                    // it is false on the first page.
                    imageReimagineFragment.backCallback?.isEnabled = binding?.webView?.canGoBack() == true
                }
            }
        }
    }

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        when(type) {
            // Only the reimagine fragment reacts to history updates, matching backCallback to
            // canGoBack on each change.
            IMAGE_REIMAGINE -> {
                super.doUpdateVisitedHistory(view, url, isReload)
                val imageReimagineFragment = fragment as ReimagineFragment
                if (imageReimagineFragment.isAdded) {
                    val webView = imageReimagineFragment.binding?.webView
                    imageReimagineFragment.backCallback?.isEnabled = webView?.canGoBack() == true
                }
            }
            else -> super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    /**
     * These are private, so callers must pass the raw Byte values.
     */
    companion object {
        private const val PROFILE: Byte = 2
        private const val IMAGE_EDITOR: Byte = 0
        private const val DESIGNER: Byte = 1
        private const val IMAGE_REIMAGINE: Byte = 3
    }

}
