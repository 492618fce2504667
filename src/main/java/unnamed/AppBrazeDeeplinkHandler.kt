/*
 * Routes Braze URI actions through DeepLinkRouter and launches the resolved intent stack, leaving
 * null URIs and unmatched links to Braze's default handling.
 */
package unnamed

import android.content.Context
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.UriAction

/**
 * Parses the URI using a DeepLinkRouter. If it resolves, launches the appropriate stack.
 */
class AppBrazeDeeplinkHandler : BrazeDeeplinkHandler() {
    override fun gotoUri(context: Context, uriAction: UriAction) {
        val uri = uriAction.uri

        if (uri == null) {
            super.gotoUri(context, uriAction)
            return
        }

        val raw = uri.toString()
        val intents = DeepLinkRouter.resolveDeepLinkIntents(context, raw)
        // Null means no route matched; startActivities launches the whole back stack at once.
        if (intents != null) {
            context.startActivities(intents)
        } else {
            super.gotoUri(context, uriAction)
        }
    }
}
