/*
 * Serves two fragment kinds chosen by pageType: 0 treats the fragment as ExpandFragment, and any
 * other value treats it as SketchFragment, with each callback casting accordingly. For type 0,
 * history updates and finished loads enable the back-pressed callback only while the WebView can
 * go back, and page starts show the loading animation. For other types, page starts show the
 * loading container, and finished loads mark the menu provider loaded and rebuild the options
 * menu. Every navigation is loaded in the same WebView.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView

class FragmentWebViewClient(
    private val fragment: Fragment,
    private val pageType: Byte
) : WebViewClient() {

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        when (pageType) {
            0.toByte() -> {
                super.doUpdateVisitedHistory(view, url, isReload)
                // Throws ClassCastException if type 0 is paired with a fragment that is not an
                // ExpandFragment.
                val fragment2 = fragment as ExpandFragment
                // Skips the update once the fragment is no longer added to its activity.
                if (!fragment2.isAdded) {
                    return
                }
                val callback = fragment2.backPressedCallback
                if (callback != null) {
                    val binding = fragment2.binding
                    // Stays disabled when the binding is null or the WebView has no page to go
                    // back to.
                    callback.isEnabled = binding != null && (binding.webView as WebView).canGoBack()
                }
            }

            else -> super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        val handled: Boolean
        when (pageType) {
            0.toByte() -> {
                super.onPageFinished(view, url)
                val fragment2 = fragment as ExpandFragment
                if (!fragment2.isAdded) {
                    return
                }
                val callback = fragment2.backPressedCallback ?: return
                val binding = fragment2.binding
                handled = binding != null && (binding.webView as WebView).canGoBack()
                callback.isEnabled = handled
            }

            else -> {
                super.onPageFinished(view, url)
                val f = fragment as SketchFragment
                if (f.isAdded) {
                    f.menuProvider.isPageLoaded = true
                    // Rebuilding the menu lets the provider's updated isPageLoaded flag take
                    // effect.
                    f.requireActivity().invalidateOptionsMenu()
                }
            }
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        when (pageType) {
            0.toByte() -> {
                super.onPageStarted(view, url, favicon)
                val fragment2 = fragment as ExpandFragment
                if (!fragment2.isAdded) {
                    return
                }
                (fragment2.binding!!.loadingView as LottieAnimationView).visibility = View.VISIBLE
            }

            else -> {
                super.onPageStarted(view, url, favicon)
                val f = fragment as SketchFragment
                if (f.isAdded) {
                    (f.binding!!.loadingContainer as FrameLayout).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean =
        when (pageType) {
            0.toByte() -> {
                // Loading the URL here and returning true keeps the navigation inside this
                // WebView; both branches act alike.
                view?.loadUrl(request?.url.toString())
                true
            }

            else -> {
                view?.loadUrl(request?.url.toString())
                true
            }
        }
}
