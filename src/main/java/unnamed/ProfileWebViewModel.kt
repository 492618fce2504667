package unnamed

/**
 * State of the profile's web page dialog: the page url (from the "freepik:url" argument), the
 * session cookies the page is opened with, and the web client set up on its WebView.
 */
class ProfileWebViewModel(
    val cookieStore: WebViewCookieSync,
) : BaseViewModel() {
    var url: String? = null

    val client: ProfileWebClient = ProfileWebClient()
}
