/*
 * Handles incoming push messages and turns them into system notifications, and passes refreshed
 * push tokens on to Braze. onCreate must run first, because it fills the three helper fields that
 * the other two callbacks use. A message goes through several steps: early exits for Braze
 * uninstall pushes and a missing permission, then merging of every payload source into one string
 * map, then suppression when the app is already showing that job. After that the map supplies the
 * text, a tap target resolved from a deep link or the notification type, and a priority before the
 * notification is posted.
 */
package com.daltarel.freepik.features.notifications.framework

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.daltarel.freepik.R
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import androidx.core.content.ContextCompat as ContextPermissions
import com.braze.Braze
import com.braze.models.push.BrazeNotificationPayload
import unnamed.DeepLinkRouter
import unnamed.EntryPointLookup
import unnamed.MessagingServiceEntryPoint
import unnamed.PermissionRequester as NotificationPermissionHelper
import unnamed.NotificationPriority
import unnamed.NotificationSuppressionHandler
import unnamed.NotificationType
import unnamed.logDebug

/**
 * The platform creates this service, so its dependencies are taken from an entry point lookup in
 * onCreate and are not passed in.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Set only in onCreate. Reading any of these lateinit fields before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationPermissionHelper: NotificationPermissionHelper
    lateinit var notificationSuppressionHandler: NotificationSuppressionHandler
    lateinit var revenueCatUserManager: RevenueCatUserManager

    override fun onCreate() {
        super.onCreate()
        val entryPoint = EntryPointLookup.get(
            MessagingServiceEntryPoint::class.java,
            applicationContext
        )
        notificationPermissionHelper = entryPoint.notificationPermissionHelper()
        notificationSuppressionHandler = entryPoint.notificationSuppressionHandler()
        revenueCatUserManager = entryPoint.revenueCatUserManager()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Skip Braze uninstall tracking silent pushes.
        val brazePayload = BrazeNotificationPayload(message.toIntent().extras ?: Bundle())
        // These silent pushes only probe whether the app is still installed. Returning here means
        // nothing is shown and the later steps never read their payload.
        if (brazePayload.isUninstallTrackingPush) {
            logDebug("Freepik FCM - Braze uninstall tracking push received, ignoring")
            return
        }

        // Without the permission, the message is dropped after asking for the permission, so it is
        // not queued or shown later.
        if (ContextPermissions.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            notificationPermissionHelper.requestPermission()
            return
        }

        // Collects every payload source into one map. Sources read earlier win, because each later
        // source only fills keys that are still null or empty.
        val dataMap = mutableMapOf<String, String>()

        val intent = message.toIntent()
        val extras = intent.extras ?: Bundle()
        // Only String extras keep their value, because getString yields null for other value
        // types. Those keys end up holding an empty string, which later steps treat as missing.
        val intentExtras = extras.keySet().associateWith { key ->
            extras.getString(key) ?: ""
        }
        dataMap.putAll(intentExtras)

        // The title and body from the notification block are used only when the extras did not
        // supply them.
        message.notification?.let { notification ->
            if (dataMap["title"].isNullOrEmpty()) {
                dataMap["title"] = notification.title ?: ""
            }
            if (dataMap["body"].isNullOrEmpty()) {
                dataMap["body"] = notification.body ?: ""
            }
        }

        // Data entries fill gaps only. For example, if the extras have "type" empty and the data
        // has "type" set, the data value is taken. If the extras already had a non-empty "type",
        // the data value is ignored.
        message.data.forEach { (key, value) ->
            if (dataMap[key].isNullOrEmpty()) {
                dataMap[key] = value
            }
        }

        // Aliases under short keys are used only when the canonical key is still empty. For
        // example, a map with an empty "title" and "t" set to "Hi" ends up with "title" equal to
        // "Hi".
        if (dataMap["title"].isNullOrEmpty() && dataMap["t"]?.isNotEmpty() == true) {
            dataMap["title"] = dataMap["t"] ?: ""
        }
        if (dataMap["body"].isNullOrEmpty() && dataMap["a"]?.isNotEmpty() == true) {
            dataMap["body"] = dataMap["a"] ?: ""
        }
        if (dataMap["deep_link"].isNullOrEmpty() && dataMap["uri"]?.isNotEmpty() == true) {
            dataMap["deep_link"] = dataMap["uri"] ?: ""
        }

        // A JSON object under "extra" can supply deep_link and type when no earlier source did.
        // Invalid JSON is logged and skipped, so the notification is still built from the other
        // fields.
        dataMap["extra"]?.let { extraJson ->
            try {
                val json = JSONObject(extraJson)
                if (dataMap["deep_link"].isNullOrEmpty() && json.has("deep_link")) {
                    dataMap["deep_link"] = json.getString("deep_link")
                }
                if (dataMap["type"].isNullOrEmpty() && json.has("type")) {
                    dataMap["type"] = json.getString("type")
                }
            } catch (e: Exception) {
                logDebug("Error parsing Braze extra JSON: ${e.message}")
            }
        }

        // Suppress notification if the user is already waiting for the result inside the app.
        val notificationTypeKey = dataMap["type"] ?: ""
        val jobId = dataMap["job_id"] ?: ""
        // Only the three creation-result types can be suppressed. A missing job_id becomes an
        // empty string, and then no suppression check is made.
        val isCreationNotification = notificationTypeKey == NotificationType.CREATION_READY.key() ||
            notificationTypeKey == NotificationType.GENERATED_IMAGE.key() ||
            notificationTypeKey == NotificationType.GENERATED_AUDIO.key()
        if (isCreationNotification && jobId.isNotEmpty() && notificationSuppressionHandler.isUserWaitingForJob(jobId)) {
            logDebug("Suppressing notification for job $jobId - user is already waiting in app")
            return
        }

        val title = dataMap["title"] ?: ""
        val body = dataMap["body"] ?: ""
        val notificationType = dataMap["type"] ?: ""
        val creationId = dataMap["creation_id"] ?: ""
        val deepLink = dataMap["deep_link"] ?: ""
        val promoCode = dataMap["promo_code"] ?: ""
        val challengeId = dataMap["challenge_id"] ?: ""

        // Fallback por defecto: solo generated_audio tiene título y cuerpo por defecto.
        val resolvedType = NotificationType.values().firstOrNull { it.key() == notificationType }

        val featureTitle: String = when {
            title.isNotEmpty() -> title
            resolvedType == NotificationType.GENERATED_AUDIO ->
                getString(R.string.notification_generated_audio_title)
            else -> ""
        }

        val featureBody: String = when {
            body.isNotEmpty() -> body
            resolvedType == NotificationType.GENERATED_AUDIO ->
                getString(R.string.notification_generated_audio_body)
            else -> ""
        }

        // A Long narrowed to Int keeps only its low 32 bits, so the value can be negative. Using
        // it as the PendingIntent request code keeps each notification's intent apart, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification.
        val notificationId = System.currentTimeMillis().toInt()

        // 1. Try Braze native deep_link URI first
        val pendingIntentFromUri = if (deepLink.isNotEmpty()) {
            // The router may return a full activity stack, which getActivities launches together.
            // A null result leaves pendingIntentFromUri null, and the fallback below is used.
            val deepLinkIntents = DeepLinkRouter.resolveDeepLinkIntents(this, deepLink)
            deepLinkIntents?.let {
                PendingIntent.getActivities(
                    this,
                    notificationId,
                    it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        } else null

        // This block runs when there is no deep link or the router could not build a stack for it.
        val pendingIntent = pendingIntentFromUri ?: run {
            // 2. Fallback: single deep link intent, else destination by notification type
            val targetIntent = (if (deepLink.isNotEmpty()) {
                // If the single deep link intent is also null, the destination is chosen from the
                // resolved notification type.
                DeepLinkRouter.createDeepLinkIntent(this, deepLink)
            } else null) ?: when (resolvedType) {
                NotificationType.CREATION_READY,
                NotificationType.GENERATED_IMAGE,
                NotificationType.GENERATED_AUDIO -> {
                    // Without a creation id, the detail screen has nothing to open, so the tap
                    // just starts MainActivity.
                    if (creationId.isNotEmpty()) {
                        Intent(this, CreationDetailActivity::class.java).apply {
                            // NEW_TASK is needed to start an activity from a service context.
                            // CLEAR_TASK replaces whatever the app task held before with this
                            // screen.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            putExtra("freepik:creation_identifier", creationId)
                        }
                    } else {
                        Intent(this, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    }
                }
                NotificationType.PROMO_CODE,
                NotificationType.PAYWALL_PROMO -> {
                    Intent(this, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // MainActivity reads notification_type and promo_code to decide what to
                        // show. The promo code may be an empty string when the payload had none.
                        putExtra("notification_type", notificationType)
                        putExtra("promo_code", promoCode)
                    }
                }
                NotificationType.CHALLENGE_START,
                NotificationType.CHALLENGE_END -> {
                    Intent(this, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("notification_type", notificationType)
                        putExtra("challenge_id", challengeId)
                    }
                }
                NotificationType.REMINDER_UNFINISHED_PROJECT -> {
                    if (creationId.isNotEmpty()) {
                        Intent(this, CreationDetailActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            putExtra("freepik:creation_identifier", creationId)
                        }
                    } else {
                        Intent(this, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    }
                }
                NotificationType.SOCIAL_UPDATE,
                NotificationType.GENERAL_UPDATE,
                NotificationType.ACCOUNT_UPDATE -> {
                    Intent(this, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("notification_type", notificationType)
                    }
                }
                else -> {
                    Intent(this, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // Unknown type keys are not forwarded, so MainActivity only ever receives
                        // keys that match a NotificationType.
                        if (resolvedType != null) putExtra("notification_type", notificationType)
                    }
                }
            }
            // Unlike the deep link branch, this uses only FLAG_IMMUTABLE. The distinct request
            // code already keeps this intent separate from earlier ones.
            PendingIntent.getActivity(
                this,
                notificationId,
                targetIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }

        // This priority applies on devices that use builder priority. Where channels exist, the
        // channel importance set below decides how intrusive the notification is.
        val notificationPriority = when (resolvedType?.priority()) {
            NotificationPriority.CRITICAL -> NotificationCompat.PRIORITY_HIGH
            NotificationPriority.NORMAL -> NotificationCompat.PRIORITY_DEFAULT
            NotificationPriority.LOW -> NotificationCompat.PRIORITY_LOW
            null -> NotificationCompat.PRIORITY_DEFAULT
        }

        // Every notification goes to this one channel, whatever its type or priority.
        val channelId = "default_channel_id"

        // The builder limits the title and text lengths itself.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notifications_global)
            .setContentTitle(featureTitle)
            .setContentText(featureBody)
            .setPriority(notificationPriority)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // Creating a channel whose id already exists does not make a second channel, so running
        // this on every message just makes sure the channel exists before notify.
        val notificationManager = NotificationManagerCompat.from(this)
        val channel = NotificationChannel(
            channelId,
            "Notificaciones",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)

        // The permission is checked again right before posting, because it can change while the
        // message is being processed.
        if (ContextPermissions.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            notificationPermissionHelper.requestPermission()
        } else {
            // The id comes from the current time, so each post usually gets a new id and adds a
            // notification instead of replacing the previous one.
            notificationManager.notify(null, System.currentTimeMillis().toInt(), notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        logDebug("Refreshed token: $token")
        logDebug("FCM Token received: $token")

        // The token is handed to Braze only once a Braze user is known. Otherwise it is just
        // logged, and this method keeps no copy of it.
        val user = revenueCatUserManager.currentBrazeUser()
        if (user != null) {
            Braze.getInstance(this).registeredPushToken = token
            logDebug("FCM Token registered in Braze")
        } else {
            logDebug("FCM Token deferred — no Braze user identified yet")
        }
    }
}
