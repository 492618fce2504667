package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.daltarel.freepik.R

/** The agent guide's parts, in screen order; the chips above the guide scroll to them. */
enum class GuideSection(val labelRes: Int) {
    CREDITS(R.string.agent_guide_part_credits),
    QUESTIONS(R.string.agent_guide_questions_title),
    SUPPORT(R.string.agent_guide_support_title);

    val label: String
        @Composable get() = stringResource(labelRes)
}
