package com.daltarel.freepik.features.inbox.presentation.ui

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** The notifications inbox the host's notifications item opens: reading it, marking one or all read; the host's unread count and avatar. */
@RunWith(AppTestRunner::class)
class InboxTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() {
            // firebase-sessions sends to a service Robolectric binds with no binder: its thread's NPE would end the run.
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in $t: $e") }
            server = TestApp.startServer()
            // Another user (Cara) shares two projects with Ana: two notifications in Ana's inbox.
            val token = JSONObject(post(StubServer.IDENTITY + "v2/login", """{"email":"cara@example.com","password":"cara-pass-1"}""", null))
                .getJSONObject("data").getString("idToken")
            for (name in listOf("Moodboard", "Launch")) {
                val ref = JSONObject(post(StubServer.MAIN + "projects/folders", """{"name":"$name"}""", token)).toString()
                    .let { Regex("\"reference\":\"([^\"]+)\"").find(it)!!.groupValues[1] }
                post(StubServer.MAIN + "projects/folders/$ref/share", """{"user_ids":[1001]}""", token)
            }
        }

        private fun post(path: String, body: String, token: String?): String {
            val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
            c.outputStream.use { it.write(body.toByteArray()) }
            return c.inputStream.use { String(it.readBytes()) }.ifEmpty { "{}" }
        }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    private fun openInbox(signedIn: Boolean = true): InboxActivity {
        if (signedIn) TestApp.signIn(server)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(InboxActivity::class.java, Intent(context, InboxActivity::class.java)).setup().get()
        if (signedIn) TestApp.idleUntil { rows(activity).itemCount == 2 }
        return activity
    }

    private fun rows(activity: InboxActivity) = activity.findViewById<RecyclerView>(R.id.container).adapter as InboxActivity.NotificationsAdapter

    private fun titleOf(activity: InboxActivity, position: Int): TextView {
        val list = activity.findViewById<RecyclerView>(R.id.container)
        TestApp.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(android.R.id.text1)
    }

    @Test
    fun opensTheSharedProjectsAndOpeningOneMarksItRead() {
        val activity = openInbox()
        assertEquals("Cara Creator shared a project with you", titleOf(activity, 0).text.toString())
        assertEquals(Typeface.BOLD, titleOf(activity, 0).typeface?.style ?: Typeface.NORMAL)
        (titleOf(activity, 0).parent as android.view.View).performClick() // the row
        TestApp.idleUntil { activity.viewModel.uiState.value.unreadCount == 1 }
        assertEquals(1, activity.viewModel.uiState.value.unreadCount)
        assertTrue(titleOf(activity, 0).typeface == null || titleOf(activity, 0).typeface.style == Typeface.NORMAL)
    }

    @Test
    fun markAllReadIsKeptByTheService() {
        val inbox = openInbox()
        shadowOf(inbox).clickMenuItem(0) // "Mark all as read"
        TestApp.idleUntil { inbox.viewModel.uiState.value.unreadCount == 0 }
        val again = openInbox()
        TestApp.idleUntil { again.viewModel.uiState.value.notifications.isNotEmpty() }
        assertEquals(0, again.viewModel.uiState.value.unreadCount)
        assertTrue(again.viewModel.uiState.value.notifications.all { it.isRead })
    }

    @Test
    fun theHostShowsTheUnreadCountAndItsEntryOpensTheInbox() {
        TestApp.signIn(server, "ben@example.com", "letmein-please")
        val cara = JSONObject(post(StubServer.IDENTITY + "v2/login", """{"email":"cara@example.com","password":"cara-pass-1"}""", null)).getJSONObject("data").getString("idToken")
        val ref = Regex("\"reference\":\"([^\"]+)\"").find(post(StubServer.MAIN + "projects/folders", """{"name":"Posters"}""", cara))!!.groupValues[1]
        post(StubServer.MAIN + "projects/folders/$ref/share", """{"user_ids":[1002]}""", cara) // Ben's one unread notification
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val host = Robolectric.buildActivity(MainActivity::class.java, MainActivity.IntentFactory.createIntent(context)).setup().get()
        var entry: View? = null
        TestApp.idleUntil {
            entry = host.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.notifications_item)?.actionView
            entry?.findViewById<TextView>(R.id.menuBadgeV)?.visibility == View.VISIBLE
        }
        assertEquals("1", entry!!.findViewById<TextView>(R.id.menuBadgeV).text.toString())
        entry!!.performClick()
        assertEquals(InboxActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedLoadIsToldToTheUser() {
        // Without a session the service refuses the inbox.
        val activity = openInbox(signedIn = false)
        TestApp.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.inbox_error_load), ShadowToast.getTextOfLatestToast())
        assertEquals(0, rows(activity).itemCount)
    }

    @Test
    fun theHostShowsTheUsersAvatarAndItsEntryOpensTheProfile() {
        TestApp.signIn(server)
        val host = Robolectric.buildActivity(MainActivity::class.java, MainActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        val entry = { host.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.navigation_profile)?.actionView as? android.widget.ImageView }
        // The picture the service gives Ana in place of the placeholder.
        val placeholder = (host.getDrawable(R.drawable.avatar_placeholder_01) as android.graphics.drawable.BitmapDrawable).bitmap
        assertTrue(TestApp.idleUntil { (entry()?.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.sameAs(placeholder) == false })
        entry()!!.performClick()
        assertEquals(com.daltarel.freepik.features.profile.presentation.ui.ProfileActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
