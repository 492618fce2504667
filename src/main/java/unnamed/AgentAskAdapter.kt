package unnamed

import android.content.res.ColorStateList
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemAgentAskInputBinding
import com.daltarel.freepik.databinding.ItemAgentAskOptionBinding
import com.google.android.material.card.MaterialCardView

/**
 * Shows the current step of a multi-question prompt for one message. Step state is kept per
 * messageId in stepStates, so answers survive when a recycled holder is bound again.
 */
class AgentAskAdapter(
    // Receives the reply text (the agent view model's AskReply).
    private val onAnswer: (String) -> Unit,
) : DelegateAdapter<AgentAskInputItem, AgentAskAdapter.InputViewHolder>(AgentAskInputItem::class.java) {

    /**
     * The watcher is kept on the holder so the next render can detach it before setting new text.
     */
    class InputViewHolder(val binding: ItemAgentAskInputBinding) : RecyclerView.ViewHolder(binding.root) {
        var watcher: AnswerTextWatcher? = null
    }

    class AnswerTextWatcher(
        private val navigator: PlaylistNavigator,
        private val binding: ItemAgentAskInputBinding,
    ) : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Stores the typed text in the slot for the navigator's current index, so each step keeps
         * its own custom answer.
         */
        override fun afterTextChanged(s: Editable?) {
            val txt = s?.toString().orEmpty()
            navigator.texts[navigator.index] = txt
            
            // Update visibility of submit button
            binding.submitBtn.isVisible = navigator.canContinue()
        }
    }

    /**
     * Lives as long as the adapter. An entry is only removed on submit in handleEvent, so
     * unsubmitted messages keep their step state.
     */
    private val stepStates = mutableMapOf<String, PlaylistNavigator>()

    override fun createViewHolder(parent: ViewGroup): InputViewHolder {
        // bind throws with the resource name, so a layout missing one of the IDs fails here instead
        // of on first use.
        val binding = ItemAgentAskInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InputViewHolder(binding)
    }

    override fun bindViewHolder(
        item: AgentAskInputItem,
        holder: InputViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val questions = ArrayList(item.questions.filterIsInstance<AgentAskQuestion>())
        val messageId = item.messageId

        // The cached navigator is reused only while its items equal the incoming questions. If the
        // questions for the same messageId change, a fresh navigator replaces it and earlier
        // answers are dropped.
        val navigator = stepStates.getOrPut(messageId) {
            PlaylistNavigator(questions)
        }.takeIf { it.items == questions } ?: PlaylistNavigator(questions).also {
            stepStates[messageId] = it
        }
        // With no questions there is no current step to render.
        if (navigator.items.isEmpty()) return
        
        renderStep(holder, navigator, messageId)
    }

    /**
     * Redraws the navigator's current step. It runs again after every navigation or selection
     * change, so listeners are reassigned each time and capture the same navigator.
     */
    private fun renderStep(
        holder: InputViewHolder,
        navigator: PlaylistNavigator,
        messageId: String,
    ) {
        val binding   = holder.binding
        val card      = binding.root
        val backBtn   = binding.backBtn
        val nextBtn   = binding.nextBtn
        val submitBtn = binding.submitBtn
        val skipBtn   = binding.skipBtn
        val customEt  = binding.customEt
        val ctx       = card.context

        val question = navigator.currentItem()
        val options = question.options.filterIsInstance<AgentAskOption>()
        val total = navigator.items.size

        // The header is hidden for a single question. The index is shown 1-based, so index 2 of 5
        // questions reads as step 3 of 5.
        binding.stepHeader.isVisible = total > 1
        binding.stepTv.text = ctx.getString(
            R.string.agent_ask_step_progress,
            navigator.index + 1,
            total,
        )

        // Back is disabled on the first step and next on the last; alpha 0.35 marks the disabled
        // state.
        backBtn.isEnabled = navigator.index != 0
        backBtn.alpha = if (navigator.index == 0) 0.35f else 1f
        nextBtn.isEnabled = !navigator.isLast
        nextBtn.alpha = if (navigator.isLast) 0.35f else 1f

        backBtn.setOnClickListener {
            // back keeps the current step's selection or order before moving.
            navigator.back(navigator.index - 1)
            renderStep(holder, navigator, messageId)
        }
        nextBtn.setOnClickListener {
            handleEvent(holder, navigator, messageId, navigator.advance())
        }

        binding.questionTv.text = question.question
        // Rows are rebuilt on every render, so old row listeners go away with their views.
        binding.optionsContainer.removeAllViews()

        when (question.type) {
            AgentQuestionType.SINGLE_SELECT -> {
                options.forEachIndexed { optionIndex, option ->
                    val progressPos = optionIndex + 1
                    val row = inflateOptionRow(holder, option)
                    row.number.text = progressPos.toString()
                    // Single choice keeps one label per step index. The selected row gets the
                    // inverted number colours.
                    val isSelected = navigator.selectedOptions[navigator.index]?.contains(option.label) == true
                    
                    // Set initial colors
                    row.number.backgroundTintList = ColorStateList.valueOf(
                        ctx.getColor(if (isSelected) R.color.mc_text_foreground_1 else R.color.mc_surface_card),
                    )
                    row.number.setTextColor(
                        ctx.getColor(if (isSelected) R.color.mc_surface_page else R.color.mc_text_foreground_2),
                    )
                    
                    // Select this option and re-render
                    row.root.setOnClickListener {
                        navigator.selectedOptions[navigator.index] = setOf(option.label)
                        renderStep(holder, navigator, messageId)
                    }
                }
            }
            AgentQuestionType.MULTI_SELECT -> {
                options.forEach { option ->
                    val row = inflateOptionRow(holder, option)
                    row.number.isVisible = false
                    row.check.isVisible = true
                    updateCheckbox(row, navigator, option)
                    
                    row.root.setOnClickListener {
                        // Toggle the selection and refresh the checkbox
                        val selected = navigator.selectedOptions[navigator.index].orEmpty()
                        navigator.selectedOptions[navigator.index] =
                            if (option.label in selected) selected - option.label else selected + option.label
                        // Only this row's icon is refreshed; the option list is not rebuilt on
                        // each tap.
                        updateCheckbox(row, navigator, option)
                    }
                }
            }
            AgentQuestionType.RANK_PRIORITIES -> {
                // Rows follow the navigator's current order, not the order of question.options.
                val order  = navigator.currentOrder()
                val byLabel = options.associateBy { it.label }
                order.forEachIndexed { index, label ->
                    val progressPos = index + 1
                    // A label in the order with no matching option is still shown, without a
                    // description.
                    val option = byLabel[label] ?: AgentAskOption(label, null)
                    val row = inflateOptionRow(holder, option)
                    
                    row.number.text = progressPos.toString()
                    row.down.isVisible = true
                    row.up.isVisible = true
                    // "down" moves a row toward index 0 and "up" toward the end, each disabled at
                    // its boundary. With 3 rows, row 0 has only up enabled and row 2 only down.
                    row.down.isEnabled = index > 0
                    row.down.alpha = if (index > 0) 1f else 0.35f
                    row.up.isEnabled = index < order.size - 1
                    row.up.alpha = if (index < order.size - 1) 1f else 0.35f

                    row.down.setOnClickListener {
                        navigator.move(index, index - 1)
                        renderStep(holder, navigator, messageId)
                    }
                    row.up.setOnClickListener {
                        navigator.move(index, index + 1)
                        renderStep(holder, navigator, messageId)
                    }
                    // Ranking rows respond only to their arrow buttons.
                    row.root.isClickable = false
                }
            }
        }

        // --- Sync Custom Input EditText ---
        holder.watcher?.let { customEt.removeTextChangedListener(it) }
        customEt.setText(navigator.currentText())
        customEt.setSelection(customEt.text.length) // keep cursor at the end
        
        // Add new text watcher
        val newWatcher = AnswerTextWatcher(navigator, binding).also { customEt.addTextChangedListener(it) }
        holder.watcher = newWatcher

        // Any editor action submits exactly like the submit button. Returning true consumes the
        // event.
        customEt.setOnEditorActionListener { _, _, _ ->
            handleEvent(holder, navigator, messageId, navigator.advance())
            true
        }

        // --- Sync Button Visibilities ---
        submitBtn.isVisible = navigator.canContinue()
        submitBtn.setOnClickListener {
            handleEvent(holder, navigator, messageId, navigator.advance())
        }
        // Skipping answers the step with "Skip" and moves on (or submits on the last step).
        skipBtn.setOnClickListener {
            handleEvent(holder, navigator, messageId, navigator.submit("Skip"))
        }
    }

    /**
     * Handles a [PlaylistNavigator.Outcome]. \
     * On submit the cached state is dropped and the answer is passed on,
     * otherwise the step is rendered again.
     *
     * @param [holder]
     * @param [navigator]
     * @param [messageId]
     *
     * @param [outcome] to handle
     */
    private fun handleEvent(
        holder: InputViewHolder,
        navigator: PlaylistNavigator,
        messageId: String,
        outcome: PlaylistNavigator.Outcome,
    ): Unit = when (outcome) {
        is PlaylistNavigator.Outcome.Submit -> {
            // The cached state is dropped before the answer is passed on, so a later bind of this
            // messageId starts from a new navigator.
            stepStates.remove(messageId)
            onAnswer(outcome.text)
        }
        is PlaylistNavigator.Outcome.Stay -> {
            renderStep(holder, navigator, messageId)
        }
    }

    /**
     * Inflate an option row's [R.layout.item_agent_ask_option] view template and bind
     * these to a [ItemAgentAskOptionBinding].
     * The resulting layout is added to the options container of
     * the provided [holder]
     *
     * **WARNING**: If any pieces of the template are missing from the resulting
     * layout, a [NullPointerException] is thrown.
     *
     * @param [holder] InputViewHolder that the option row is embedded into
     * @param [option] The option content to render
     *
     * @return lexicon of bound option components to modify
     */
    private fun inflateOptionRow(holder: InputViewHolder, option: AgentAskOption): ItemAgentAskOptionBinding {
        val binding = holder.binding
        val optionRoot = binding.optionsContainer
        val inflater = LayoutInflater.from(optionRoot.context)
        // bind throws if any piece of the template is missing.
        val row = ItemAgentAskOptionBinding.inflate(inflater, optionRoot, false)
        val label = row.label
        val description = row.description

        // Set the content and add layout to container
        label.text = option.label
        description.text = option.description
        // A null or blank description hides the view instead of leaving an empty gap.
        description.isVisible = !option.description.isNullOrBlank()
        // Rows are appended in call order, so the caller's iteration order is the on-screen order.
        optionRoot.addView(row.root)
        
        // Return the lexicon for the caller to modify.
        return row
    }

    /**
     * Re-render and assign the checked [checkbox's][ItemAgentAskOptionBinding.check] image resource.
     *
     * @param [row]
     * @param [navigator]
     * @param [option] Corresponding to the re-rendered checkbox
     */
    private fun updateCheckbox(row: ItemAgentAskOptionBinding, navigator: PlaylistNavigator, option: AgentAskOption) {
        val iconCheck = row.check
        // A missing set means nothing was ever selected on this step, which shows as unchecked.
        val selected = navigator.selectedOptions[navigator.index]
        if (selected != null && option.label in selected) {
            iconCheck.setImageResource(R.drawable.ic_checkbox_checked)
        } else {
            iconCheck.setImageResource(R.drawable.ic_checkbox_unchecked)
        }
    }
}
