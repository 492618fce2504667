package unnamed

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

/**
 * Chrome client of the retouch web tool: a file request of the page opens the fragment's chooser,
 * whose result answers the stored callback; the loader gives way to the page once it has loaded.
 */
internal class RetouchChromeClient(private val fragment: AiToolsFragment2) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val intent = fileChooserParams?.createIntent() ?: return false
        fragment.filePathCallback = filePathCallback
        fragment.launcher.launch(intent)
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
