package com.daltarel.freepik.features.agent.presentation.ui.guide

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.AgentGuideViewModel

/** The agent's guide: its help-centre articles and legal pages, read from the service in the device language. */
@RunWith(AppTestRunner::class)
class AgentGuideTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    @Test
    fun showsTheHelpCentreArticlesAndTheLegalPages() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AgentGuideActivity::class.java)
            .putExtra(AgentGuideActivity.EXTRA_SESSION_ID, "ses-1")
        ActivityScenario.launch<AgentGuideActivity>(intent).use { scenario ->
            var guide: AgentGuideViewModel.UiState? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { guide = ViewModelProvider(it)[AgentGuideViewModel::class.java].state.value }
                guide!!.guide.articles.isNotEmpty() && guide!!.guide.legal.isNotEmpty()
            })
            assertEquals(listOf("What the agent can do", "How the agent uses credits"), guide!!.guide.articles.map { it.title })
            assertEquals(listOf("Terms of use", "Privacy policy"), guide!!.guide.legal.map { it.title })
        }
    }
}
