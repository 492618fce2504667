/*
 * Base for the app's activities: it gates screens behind a login check, applies window
 * transitions, watches connectivity to show an offline popup without repeats, and can listen for
 * finished system downloads. onCreate runs the login check first and stops the rest of setup when
 * it fails. onStart and onStop register and unregister the connectivity callback as a pair,
 * tracked by a flag. The offline popup claims an offline event id under the connectivity manager's
 * lock, so one offline event produces one message across activities that share that manager.
 * registerReceiver and unRegisterReceiver work as a pair, and onDestroy undoes a registration
 * still in place.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.daltarel.freepik.features.common.framework.receiver.DownloadCompleteReceiver
import com.google.android.material.snackbar.Snackbar

abstract class BaseActivity : BaseAppCompatActivity() {

    /**
     * Null by default, in which case the download-complete snackbar is shown without an anchor.
     */
    open val snackbarAnchorView: View?
        get() = null

    /**
     * When null, the download-complete snackbar is skipped entirely.
     */
    abstract val snackbarContainerView: View?

    open val forceNightMode: Boolean = false

    /**
     * When false, onCreate skips setUpWindowTransitions.
     */
    open val usesWindowTransitions: Boolean = true

    /**
     * Must be assigned before onCreate whenever requiresAuthentication returns true, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var authGuard: SessionGuard

    lateinit var downloadFileManager: DownloadFileManager

    /**
     * Must also implement MessageNotifier, because it is cast to one when the offline message is
     * shown.
     */
    lateinit var messageController: DialogNavigator

    /**
     * Read in onCreate, onStart and on focus changes, so it must be assigned before onCreate.
     */
    lateinit var networkConnectivityManager: NetworkConnectivityManager

    /**
     * Makes onStop unregister only after onStart actually registered, since onStart skips
     * registration while finishing.
     */
    private var isNetworkCallbackRegistered = false
    /**
     * Set while the offline popup is up and cleared 5500 ms later, blocking overlapping popups
     * from this activity.
     */
    private var isNetworkErrorShowing = false

    /**
     * Non-null only between registerReceiver and unRegisterReceiver.
     */
    private var onDownloadComplete: DownloadCompleteReceiver? = null

    /**
     * Get the screen identifier for this activity based on its class name.
     */
    open val screenId: String
        get() = javaClass.simpleName.removeSuffix("Activity").lowercase()

    /**
     * Subclasses return false to skip the login checks in both onCreate and onStart.
     */
    open fun requiresAuthentication(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {

        // Done ahead of super.onCreate so the day/night setting is in place before the base setup
        // runs.
        if (forceNightMode) {
            delegate.applyDayNight()
        }

        super.onCreate(savedInstanceState)
        // A failed login check returns early, skipping window transitions and the connectivity
        // observer for this instance.
        if (requiresAuthentication() && !authGuard.requireLogin(this)) return

        if (usesWindowTransitions) {
            setUpWindowTransitions()
        }

        observeNetworkConnectivity()
    }

    override fun onDestroy() {
        // Releases the download receiver if a registration is still in place.
        if (onDownloadComplete != null) unRegisterReceiver()
        super.onDestroy()
    }

    open fun setUpEnterAnimation() {
        overrideEnterTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    open fun goBack() = finish()

    /**
     * The toolbar home button routes through goBack, so subclasses that override goBack change its
     * behavior too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                goBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // With a class named SearchActivity, screenId is "search" and the content description
        // reads "Screen: search".
        findViewById<View>(android.R.id.content)?.contentDescription = "Screen: $screenId"
    }

    override fun onStart() {
        // Registration is skipped while finishing, and the flag is set only here so that onStop
        // knows whether to unregister.
        if (!isFinishing) {
            networkConnectivityManager.registerNetworkCallback()
            isNetworkCallbackRegistered = true
        }

        super.onStart()

        // Repeats the login check on every start; the result is not used here.
        if (!isFinishing && requiresAuthentication()) authGuard.requireLogin(this)
    }

    override fun onStop() {
        if (isNetworkCallbackRegistered) {
            networkConnectivityManager.unregisterNetworkCallback()
            isNetworkCallbackRegistered = false
        }
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Checks the current value on regaining focus, in addition to the observer, so an offline
        // state is reported when the window comes back.
        if (hasFocus) checkCurrentConnectivity()
    }

    /**
     * FLAG_SECURE blocks screenshots and the window's appearance on non-secure displays.
     */
    fun lockScreenShot() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    fun setUpWindowTransitions() {
        setUpEnterAnimation()
        // The activity transition override is applied only on API 34 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            applyActivityTransitionOverride()
        }
    }

    private fun observeNetworkConnectivity() {
        // Reacts only while the activity is at least STARTED; true values are ignored.
        observe(
            networkConnectivityManager.isConnected,
            { connected ->
                if (!connected) {
                    showNetworkErrorMessage()
                }
            },
            Lifecycle.State.STARTED,
        )
    }

    private fun checkCurrentConnectivity() {
        val isConnected = networkConnectivityManager.isConnected.value
        if (!isConnected) {
            showNetworkErrorMessage()
        }
    }

    private fun showNetworkErrorMessage() {
        // Bails out if a popup is already up or the activity is going away.
        if (isNetworkErrorShowing || isFinishing || isDestroyed) {
            return
        }

        // Only show the message once the content view is attached to a window
        val anchorView = findViewById<View>(android.R.id.content)
        if (anchorView?.windowToken == null) return

        // Show the message at most once per offline event, and not while it is suppressed
        val manager = networkConnectivityManager
        // The lock belongs to the shared manager, so the check and claim of an event id are atomic
        // across activities, and only the first caller shows the message.
        synchronized(manager.lock) {
            if (manager.isOfflineMessageSuppressed.value) return
            val offlineEventId = manager.offlineEventId
            if (offlineEventId == manager.lastNotifiedOfflineEventId) return
            manager.lastNotifiedOfflineEventId = offlineEventId
        }

        // The popup lasts 5000 ms, and the flag clears at 5500 ms, so a new popup cannot start
        // before the previous one has gone.
        isNetworkErrorShowing = true

        val message = getString(R.string.error_no_internet_connection)
        (messageController as MessageNotifier).showMessage(
            findViewById(android.R.id.content),
            MessageOptions(message, MessageType.ERROR, MessageComponent.POPUP_WINDOW, MessagePosition.TOP, 5_000L, 65),
        )

        window.decorView.postDelayed({
            isNetworkErrorShowing = false
        }, 5500)
    }

    /**
     * Each completed download broadcast is matched against downloadFileManager's tracked ids
     * before any message is shown.
     */
    fun registerReceiver() {

        // Create download complete receiver
        val receiver = DownloadCompleteReceiver().also {
            it.onCompleteListener = { downloadId ->

                val manager = downloadFileManager
                val status = if (downloadId != null) {
                    try {
                        if (manager.downloadIds.values.contains(downloadId)) {
                            val query = DownloadManager.Query()
                            query.setFilterById(downloadId)
                            val downloadManager =
                                manager.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                            downloadManager.query(query).use { cursor: Cursor ->
                                val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                                if (cursor.moveToFirst()) cursor.getInt(columnIndex) else 0
                            }
                        } else {
                            0
                        }
                    } catch (e: Exception) {
                        0
                    }
                } else {
                    0
                }

                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        downloadId?.let {
                            // Find the item id that started this download
                            var idForDownload = 0
                            for (key in downloadFileManager.downloadIds.keys) {
                                if (downloadFileManager.downloadIds[key] == it) {
                                    idForDownload = key
                                    break
                                }
                            }
                            showDownloadCompleteMessage(idForDownload)
                            // The tracked id is dropped after a success, and after a failure
                            // below, where no message is shown.
                            downloadFileManager.removeDownloadId(it)
                        }
                    }
                    DownloadManager.STATUS_FAILED -> {
                        downloadId?.let {
                            downloadFileManager.removeDownloadId(it)
                        }
                    }
                }
            }
        }
        onDownloadComplete = receiver

        // Register receiver
        ContextCompat.registerReceiver(
            this,
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    fun unRegisterReceiver() {
        onDownloadComplete?.let {
            unregisterReceiver(it)
            onDownloadComplete = null
        }
    }

    private fun showDownloadCompleteMessage(idForDownload: Int) {

        val anchorView = snackbarAnchorView

        // The snackbar is shown only when a container view exists.
        snackbarContainerView?.let {
            val snackbar = Snackbar.make(
                it,
                it.resources.getText(R.string.download_status_title_complete),
                Snackbar.LENGTH_LONG
            )

            // If there is an anchor view, the snackbar is anchored to it
            if (anchorView != null) snackbar.setAnchorView(anchorView)

            // Show snackbar
            snackbar.show()
        }
    }
}
