package com.daltarel.freepik.features.organization.presentation.ui

import androidx.test.core.app.ActivityScenario
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer

/** My team's screen: the team it manages and its members. */
@RunWith(AppTestRunner::class)
class OrganizationTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    @Test
    fun myTeamAndItsMembersAreShown() {
        ActivityScenario.launch(OrganizationActivity::class.java).use { scenario ->
            lateinit var activity: OrganizationActivity
            scenario.onActivity { activity = it }
            assertTrue(TestApp.idleUntil { activity.primaryViewModel.state.value.feature != null })
            assertEquals("Local team", activity.primaryViewModel.state.value.feature!!.title)
            assertTrue(TestApp.idleUntil { activity.secondaryViewModel.state.value.members.isNotEmpty() })
            assertTrue(activity.secondaryViewModel.state.value.members.any { it.email == "ana@example.com" })
        }
    }
}
