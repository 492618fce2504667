/*
 * Runs an SSO sign-in page in a WebView and reports the result to the caller. onCreate checks the
 * extra_auth_uri extra, adds a login hint, enables cookies and JavaScript, and installs both the
 * SamlBridge and a client that routes every navigation through handleOAuthCallback. An OAuth code
 * or a SAML body goes to the view model only when its origin passes the companion's host checks.
 * Those checks accept an allowlisted host or subdomain, or the ServiceHosts.override origin. The
 * activity finishes as canceled when the view model reports an error, and with RESULT_FIRST_USER
 * once loading stops.
 */
package com.daltarel.freepik.features.login.presentation.ui

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import java.util.Locale
import timber.log.Timber
import unnamed.ServiceHosts
import unnamed.SsoAuthWebViewActivityBase
import unnamed.collectMapped

class SsoAuthWebViewActivity : SsoAuthWebViewActivityBase() {

    override val snackbarContainerView: View? get() = null

    lateinit var webView: WebView
    lateinit var loadingProgressBar: ProgressBar

    private val viewModel: SsoAuthWebViewViewModel by viewModels()

    // Set once the OAuth code has been handed to the view model; every later callback is swallowed.
    private var oauthStarted = false

    // Receives the SAML POST body from the page.
    inner class SamlBridge {
        @JavascriptInterface
        fun onSamlResponse(body: String) {
            Timber
                .tag("Acme Debug")
                .d("Acme debug - SAML body received, length=${body.length}")
            runOnUiThread {
                val pageUri = webView.url?.let { runCatching { it.toUri() }.getOrNull() }
                val pageHost = pageUri?.host
                // && binds tighter than ||, so the body is rejected when the page has no host, or
                // when it is neither an https allowlisted host nor the override origin. For
                // example, an http page on the override origin passes.
                if (pageHost == null ||
                    (!pageUri.scheme.equals("https", ignoreCase = true) || !isAllowedHost(pageHost)) &&
                    !isServiceOverrideOrigin(pageUri)
                ) {
                    Timber
                        .tag("Acme Debug")
                        .d("Acme debug - Rejected SAML body from page host: $pageHost")
                    return@runOnUiThread
                }
                viewModel.handleSamlCallback(body)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_auth_webview)

        webView = findViewById(R.id.ssoWebView)
        loadingProgressBar = findViewById(R.id.ssoLoadingPb)

        val authUri = intent.getStringExtra("extra_auth_uri")

        // An empty or untrusted URI cancels the activity before any WebView setup or page load.
        if (authUri.isNullOrEmpty() || !isTrustedAuthUri(authUri)) {
            Timber
                .tag("Acme Debug")
                .d("Acme debug - Rejected authUri origin: $authUri")
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // Pre-fill the login hint with the given email
        val email = intent.getStringExtra("extra_email")
        val finalAuthUri = if (!email.isNullOrEmpty()) {
            val separator = if (authUri.contains("?")) "&" else "?"
            "$authUri${separator}login_hint=${Uri.encode(email)}"
        } else {
            authUri
        }

        // Zeroes the content root's padding and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            view.updatePadding(
                left = 0,
                top = 0,
                right = 0,
                bottom = 0
            )
            insets
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Keeps the cookies that other sites set in this WebView during the sign-in redirects.
            setAcceptThirdPartyCookies(webView, true)
        }

        webView.setBackgroundColor(Color.BLACK)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Removes the "; wv" token that Android WebView adds, so pages get a user agent
            // without it.
            userAgentString = userAgentString.replace("; wv", "")
        }

        // The page reaches this bridge as window.SamlBridge.onSamlResponse(body).
        webView.addJavascriptInterface(SamlBridge(), "SamlBridge")

        webView.webViewClient = object : WebViewClient() {
            // Returning true cancels the navigation; returning false lets the WebView load it.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleOAuthCallback(request.url)

            override fun onPageFinished(view: WebView, url: String?) {
                loadingProgressBar.visibility = View.GONE
            }
        }

        viewModel.uiState.collectMapped(this, { it.errorMessageResId }, Lifecycle.State.CREATED) { errorMessageResId ->
            errorMessageResId?.let {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        viewModel.uiState.collectMapped(this, { it.isLoading }, Lifecycle.State.CREATED) { isLoading ->
            if (!isLoading) {
                // RESULT_FIRST_USER is the first code an app may define; here it marks a finished
                // login.
                setResult(Activity.RESULT_FIRST_USER)
                finish()
            }
        }

        webView.loadUrl(finalAuthUri)
    }

    private fun isTrustedAuthUri(authUri: String): Boolean {
        // An unparsable string gives false. Otherwise the result is (https with a non-empty host)
        // or the override origin.
        val uri = runCatching { authUri.toUri() }.getOrNull() ?: return false
        return uri.scheme.equals("https", ignoreCase = true) &&
            !uri.host.isNullOrEmpty() || isServiceOverrideOrigin(uri)
    }

    /**
     * Handles the OAuth callback (path /oauth-login with a code parameter).
     * Hands the code over to the view model.
     * Returns true if the URL was consumed (caller should block the navigation).
     */
    fun handleOAuthCallback(uri: Uri): Boolean {
        // Once the code has been delivered, block every further navigation.
        if (oauthStarted) return true

        // A URL without a host or path, or with another path, is left to the WebView to load.
        val host = uri.host ?: return false
        val path = uri.path ?: return false
        if (path != "/oauth-login") return false

        if (!isAllowedHost(host) && !isServiceOverrideOrigin(uri)) {
            Timber
                .tag("Acme Debug")
                .d("Acme debug - Rejected OAuth callback host: $host")
            return false
        }

        val code = uri.getQueryParameter("code") ?: return false
        // The flag is set before the hand-off, so a repeated redirect carrying the code is
        // blocked.
        oauthStarted = true
        viewModel.handleOAuthCallback(code)
        return true
    }

    override fun requiresAuthentication(): Boolean = false

    companion object {

        val allowedHosts = setOf("primary.example", "secondary.example")

        /**
         * Checks only the path suffix and the allowlisted host; unlike the other checks, it
         * accepts neither the scheme test nor the override origin.
         */
        fun isTrustedSamlCallback(uri: Uri): Boolean {
            val host = uri.host ?: return false
            // path must end with /login/saml
            val path = uri.path ?: return false

            if (!path.endsWith("/login/saml")) return false
            if (!isAllowedHost(host)) {
                Timber
                    .tag("Acme Debug")
                    .d("Acme debug - Rejected SAML callback host: $host")
                return false
            }

            return true
        }

        /** True when [uri] has the origin (scheme, host, port) of the local services set by [ServiceHosts.override]. */
        fun isServiceOverrideOrigin(uri: Uri): Boolean {
            val base = ServiceHosts.override?.let { runCatching { it.toUri() }.getOrNull() } ?: return false
            return base.scheme.equals(uri.scheme, ignoreCase = true) &&
                base.host.equals(uri.host, ignoreCase = true) && base.port == uri.port
        }

        fun isAllowedHost(host: String): Boolean {
            // Locale.ROOT keeps the lowercasing independent of the device language.
            // "Login.Primary.Example" becomes "login.primary.example" and matches by the
            // ".primary.example" suffix, while "xprimary.example" fails both tests.
            val normalized = host.lowercase(Locale.ROOT)
            return allowedHosts.any { allowed ->
                normalized == allowed || normalized.endsWith(".$allowed")
            }
        }
    }
}
