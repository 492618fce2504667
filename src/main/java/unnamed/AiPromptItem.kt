package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The AI prompt switch of the generation settings; [unlimitedLocked] when unlimited mode locks it. */
data class AiPromptItem(val isAiPrompt: Boolean, val unlimitedLocked: Boolean) : DelegateAdapterItem {
    override fun id(): Any = "ai_prompt"

    override fun content(): Any = this
}
