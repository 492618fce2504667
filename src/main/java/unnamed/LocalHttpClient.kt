package unnamed

import android.content.Context

/** Returned by the graph's newHttpClient() entry point, a new one on each call, over the application context. */
class LocalHttpClient(val context: Context)
