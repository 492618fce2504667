package unnamed

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Chrome client of the designer web tool: a file request of the page goes to the fragment's file
 * picker, whose result answers the stored callback.
 */
class FragmentChromeClient(private val fragment: DesignerFragment) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val intent = fileChooserParams?.createIntent() ?: return false
        fragment.fileChooserCallback = filePathCallback
        fragment.filePickerLauncher.launch(intent)
        return true
    }
}
