package com.daltarel.freepik.features.notifications.framework

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.daltarel.freepik.features.notifications.presentation.ui.NotificationPermissionRequestActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A push message reaching the app's messaging service: the notification it posts and where a tap leads. */
@RunWith(AppTestRunner::class)
class PushMessageTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun receive(vararg data: Pair<String, String>) =
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(bundleOf(*data)))

    @Test
    fun aMessageWithALinkPostsANotificationThatOpensTheCreation() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive("title" to "Your creation is ready", "body" to "A red fox in fresh snow", "deep_link" to "/creation/abc123")
        val notification = posted.single()
        assertEquals("Your creation is ready", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("A red fox in fresh snow", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // A tap opens the creation over the host.
        val opened = shadowOf(notification.contentIntent).savedIntents
        assertEquals(CreationDetailActivity::class.java.name, opened.last().component!!.className)
        assertEquals("abc123", opened.last().getStringExtra("freepik:creation_identifier"))
    }

    @Test
    fun aFinishedAudioWithoutTextGetsTheDefaultTitleAndOpensByItsType() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive("type" to "generated_audio", "creation_id" to "sound-7")
        val notification = posted.single()
        assertEquals(app.getString(R.string.notification_generated_audio_title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(CreationDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("sound-7", opened.getStringExtra("freepik:creation_identifier"))
    }

    @Test
    fun withoutThePermissionNothingIsPostedAndTheUserIsAsked() {
        receive("title" to "Your creation is ready", "deep_link" to "/creation/abc123")
        assertTrue(posted.isEmpty())
        assertEquals(NotificationPermissionRequestActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theUserAllowsNotificationsWhenAskedAndTheNextMessageShows() {
        receive("title" to "Your creation is ready", "deep_link" to "/creation/abc123")
        // The screen the service opens asks the system; the user allows.
        val request = Robolectric.buildActivity(NotificationPermissionRequestActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val asked = shadowOf(request).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        assertTrue(request.isFinishing)
        receive("title" to "Your video is ready", "deep_link" to "/creation/abc124")
        assertEquals("Your video is ready", posted.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
