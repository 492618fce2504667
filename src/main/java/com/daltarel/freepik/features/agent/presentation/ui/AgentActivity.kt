package com.daltarel.freepik.features.agent.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.daltarel.freepik.R
import unnamed.AgentLaunch
import unnamed.BaseActivity

/**
 * [AgentActivity] is the fullscreen host container for the Agent interface.
 */
class AgentActivity : BaseActivity() {
    override val snackbarContainerView: View?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agent)
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Entry launcher for [AgentActivity].
     */
    object Launcher {
        /**
         * Creates an intent to launch [AgentActivity] with optional parametrized information.
         *
         * @param context the active caller context.
         * @param sessionId the optional session ID to load.
         * @param launch the optional [AgentLaunch] payload passed to the activity.
         */
        fun newIntent(
            context: Context,
            sessionId: String? = null,
            launch: AgentLaunch? = null,
        ): Intent {
            return Intent(context, AgentActivity::class.java).apply {
                if (sessionId != null) {
                    // Extras are added only when non-null, so a reader finds the key absent
                    // instead of holding a null value.
                    putExtra("extra_agent_session_id", sessionId)
                }
                if (launch != null) {
                    // This compiles only if AgentLaunch matches one of Intent's Parcelable or
                    // Serializable putExtra overloads.
                    putExtra("extra_agent_launch", launch)
                }
            }
        }
    }
}
