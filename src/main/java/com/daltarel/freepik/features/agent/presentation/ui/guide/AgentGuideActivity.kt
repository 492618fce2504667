package com.daltarel.freepik.features.agent.presentation.ui.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import unnamed.AgentGuideRoute
import unnamed.AgentGuideViewModel
import unnamed.AppNavigator
import unnamed.BaseAppCompatActivity

/**
 * The agent's guide (opened from the agent screen on its session): the guide's content
 * ([AgentGuideRoute]); its links open through the app navigator.
 */
class AgentGuideActivity : BaseAppCompatActivity() {

    lateinit var navigator: AppNavigator

    private val viewModel: AgentGuideViewModel by viewModels()

    val sessionId: String? get() = intent.getStringExtra(EXTRA_SESSION_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AgentGuideRoute(
                viewModel = viewModel,
                onBack = { finish() },
                onOpen = { link -> navigator.openCustomTab(this, link.url) },
                onClose = { finish() },
            )
        }
    }

    companion object {
        const val EXTRA_SESSION_ID = "extra_agent_guide_session_id"

        fun start(context: Context, sessionId: String?) {
            context.startActivity(Intent(context, AgentGuideActivity::class.java).putExtra(EXTRA_SESSION_ID, sessionId))
        }
    }
}
