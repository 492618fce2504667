package unnamed

import com.daltarel.freepik.R

/** The agent guide's expandable groups of links (SelectionPanel); the view model keeps which are open. */
enum class ChatOption(val labelRes: Int) {
    HELP_CENTER(R.string.agent_guide_learn_more),
    LEGAL(R.string.more_info_terms_conditions),
}
