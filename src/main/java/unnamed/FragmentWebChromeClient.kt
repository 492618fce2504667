package unnamed

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

/**
 * Chrome client of the expand web tool: a file request of the page goes to the fragment's image
 * picker, whose result answers the stored callback; the loader gives way to the page once it has
 * fully loaded.
 */
class FragmentWebChromeClient(private val fragment: ExpandFragment) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val intent = fileChooserParams?.createIntent() ?: return false
        fragment.filePathCallback = filePathCallback
        fragment.imagePicker.launch(intent)
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val binding = fragment.binding
        if (newProgress == 100 && fragment.isAdded && binding != null) {
            binding.loadingView.isVisible = false
            binding.webView.isInvisible = false
        }
    }
}
