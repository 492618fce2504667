package com.daltarel.freepik.features.organization.presentation.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.profile.presentation.model.MenuOptionView
import com.daltarel.freepik.features.profile.presentation.model.MenuOptions
import com.daltarel.freepik.features.profile.presentation.ui.ProfileActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.FilterSettings.GroupEvent
import unnamed.InviteState.MemberEvent

/** My team's screen, opened from the profile menu: its members (invite, resend, role, remove) and its groups. */
@RunWith(AppTestRunner::class)
class OrganizationTest {
    companion object {
        // One server for the class: the profile's user service takes its address when the app starts.
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() { server = TestApp.startServer() }
        @AfterClass @JvmStatic fun stop() = TestApp.stopServer(server)
    }

    @Before fun signIn() = TestApp.signIn(server)

    /** Taps the profile menu's team row and runs [block] on the screen it starts, once the members are in. */
    private fun team(block: (OrganizationActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(context, ProfileActivity::class.java)).setup().get()
        val list = { profile.supportFragmentManager.findFragmentByTag("ProfileFragment")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        val row = { (list().adapter as CompositeAdapter).currentList.indexOfFirst { it is MenuOptionView && it.id == MenuOptions.ORGANIZATION } }
        assertTrue(TestApp.idleUntil { row() >= 0 })
        list().scrollToPosition(row())
        TestApp.idleUntil { list().findViewHolderForAdapterPosition(row()) != null }
        list().findViewHolderForAdapterPosition(row())!!.itemView.performClick()
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(OrganizationActivity::class.java.name, started.component!!.className)
        ActivityScenario.launch<OrganizationActivity>(started).use { scenario ->
            lateinit var activity: OrganizationActivity
            scenario.onActivity { activity = it }
            assertTrue(TestApp.idleUntil { activity.secondaryViewModel.state.value.members.isNotEmpty() })
            block(activity)
        }
    }

    private fun OrganizationActivity.members() = secondaryViewModel.state.value.members
    private fun OrganizationActivity.member(email: String) = members().single { it.email == email }
    private fun OrganizationActivity.group(name: String) = tertiaryViewModel.state.value.groups.singleOrNull { it.name == name }

    @Test
    fun myTeamAndItsMembersAreShown() = team { activity ->
        assertEquals("Local team", activity.primaryViewModel.state.value.feature!!.title)
        assertTrue(activity.members().any { it.email == "ana@example.com" && it.role == "owner" })
    }

    @Test
    fun anInvitedEmailIsPendingAndItsInvitationIsResent() = team { activity ->
        activity.secondaryViewModel.onEvent(MemberEvent.Invite(listOf("dan@example.com"), "member"))
        assertTrue(TestApp.idleUntil { activity.members().any { it.email == "dan@example.com" } })
        val dan = activity.member("dan@example.com")
        assertEquals("pending", dan.status)
        activity.secondaryViewModel.onEvent(MemberEvent.ResendInvitation(dan))
        assertTrue(TestApp.idleUntil { activity.secondaryViewModel.state.value.inviteResent })
        // A resent invitation has a new link.
        assertTrue(TestApp.idleUntil { activity.member("dan@example.com").invitationLink != dan.invitationLink })
    }

    @Test
    fun aMistypedEmailIsRefusedAndNobodyIsInvited() = team { activity ->
        val before = activity.members().size
        activity.secondaryViewModel.onEvent(MemberEvent.Invite(listOf("eve@example"), "member"))
        assertTrue(TestApp.idleUntil { activity.secondaryViewModel.state.value.invalidEmails == listOf("eve@example") })
        assertEquals(before, activity.members().size)
    }

    @Test
    fun aMemberFoundBySearchIsMadeAdminThenRemoved() = team { activity ->
        activity.secondaryViewModel.onEvent(MemberEvent.Search("ben"))
        assertTrue(TestApp.idleUntil { activity.members().map { it.email } == listOf("ben@example.com") })
        activity.secondaryViewModel.onEvent(MemberEvent.ChangeRole(activity.member("ben@example.com"), "admin"))
        assertTrue(TestApp.idleUntil { activity.member("ben@example.com").role == "admin" })
        activity.secondaryViewModel.onEvent(MemberEvent.Remove(activity.member("ben@example.com")))
        assertTrue(TestApp.idleUntil { activity.members().isEmpty() })
        activity.secondaryViewModel.onEvent(MemberEvent.Search(""))
        assertTrue(TestApp.idleUntil { activity.members().any { it.email == "ana@example.com" } })
        assertFalse(activity.members().any { it.email == "ben@example.com" })
    }

    @Test
    fun aGroupIsCreatedRenamedGivenAMemberAndDeleted() = team { activity ->
        val groups = activity.tertiaryViewModel
        groups.onEvent(GroupEvent.Create("Designers"))
        assertTrue(TestApp.idleUntil { activity.group("Designers") != null })
        groups.onEvent(GroupEvent.Rename(activity.group("Designers")!!, "Art"))
        assertTrue(TestApp.idleUntil { activity.group("Art") != null })
        groups.onEvent(GroupEvent.AddMember(activity.group("Art")!!, "cara@example.com"))
        assertTrue(TestApp.idleUntil { activity.group("Art")?.memberEmails == listOf("cara@example.com") })
        groups.onEvent(GroupEvent.RemoveMember("cara@example.com"))
        assertTrue(TestApp.idleUntil { activity.group("Art")?.totalUsers == 0 })
        groups.onEvent(GroupEvent.Delete(activity.group("Art")!!))
        assertTrue(TestApp.idleUntil { activity.group("Art") == null })
    }

    @Test
    fun aBlankOrTakenGroupNameIsNotSaved() = team { activity ->
        val groups = activity.tertiaryViewModel
        groups.onEvent(GroupEvent.Create("  "))
        assertEquals(R.string.organization_group_create_error, groups.state.value.message?.resId)
        groups.onEvent(GroupEvent.Create("Sound"))
        assertTrue(TestApp.idleUntil { activity.group("Sound") != null })
        groups.onEvent(GroupEvent.Create("sound"))
        assertTrue(TestApp.idleUntil { groups.state.value.nameTaken })
        assertEquals(1, groups.state.value.groups.count { it.name.equals("sound", ignoreCase = true) })
    }
}
