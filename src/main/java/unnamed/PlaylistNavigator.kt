/*
 * Steps through questions by index, keeping per-index drafts of text, picked options and
 * orderings, and collecting answers in answers. advance stores the current answer and moves on.
 * back saves a draft answer and jumps to any index. On the last step, submit joins every question
 * with its answer into one text.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

class PlaylistNavigator(@JvmField val items: ArrayList<AgentAskQuestion>) {

    @JvmField
    var index = 0
    @JvmField
    val answers = LinkedHashMap<Int, String>()
    @JvmField
    val selectedOptions = LinkedHashMap<Int, Set<String>>()
    @JvmField
    val orderings = LinkedHashMap<Int, List<String>>()
    @JvmField
    val texts = LinkedHashMap<Int, String>()

    fun currentItem(): AgentAskQuestion = items[index]
    fun currentText(): String = texts[index].orEmpty()

    /**
     * SELECT and ORDER steps can always continue; a TEXT step needs non-blank draft text at the
     * current index.
     */
    fun canContinue(): Boolean = when (currentItem().inputType) {
        InputType.TEXT -> !currentText().isBlank()
        InputType.SELECT, InputType.ORDER -> true
    }

    /**
     * Also true for an empty list, where size - 1 is -1; with three items, only index 2 counts as
     * last.
     */
    val isLast: Boolean get() = index >= items.size - 1

    /**
     * Without a saved ordering, the options' labels are used in their given order, with each
     * option cast to AgentAskOption.
     */
    fun currentOrder(): List<String> = orderings[index] ?: items[index].options.map { (it as AgentAskOption).label }

    fun move(fromIndex: Int, toIndex: Int) {
        val list = currentOrder().toMutableList()
        // Out-of-range or equal indices leave the ordering untouched. For example, [a, b, c] with
        // move(0, 2) removes a and inserts it at 2, giving [b, c, a].
        if (fromIndex !in list.indices || toIndex !in list.indices || fromIndex == toIndex) return
        val moved = list.removeAt(fromIndex)
        list.add(toIndex, moved)
        orderings[index] = list
    }

    fun advance(): Outcome = when (currentItem().inputType) {
        InputType.TEXT -> {
            val text = currentText().trim()
            if (text.isEmpty()) Outcome.Stay else submit(text)
        }
        // With no picked option and no text, the stored answer is the literal Skip.
        InputType.SELECT -> submit(joinSelections() ?: "Skip")
        InputType.ORDER -> submit(formatOrderedList())
    }

    /**
     * Stores the current step's draft as its answer without submitting; TEXT steps store nothing
     * here.
     */
    fun back(newIndex: Int) {
        when (currentItem().inputType) {
            InputType.TEXT -> {}
            InputType.SELECT -> joinSelections()
                ?.let { answers[index] = it } ?: answers.remove(index)
            InputType.ORDER -> answers[index] = formatOrderedList()
        }
        index = newIndex
    }

    /**
     * The answer is stored before isLast is checked, so the final step is included; steps never
     * answered read Skip.
     */
    fun submit(answer: String): Outcome {
        answers[index] = answer
        return if (isLast) {
            Outcome.Submit(
                items.mapIndexed { i, item -> QuestionAnswer(item.question, answers[i] ?: "Skip") }
                    .joinToString("\n\n") { "q: ${it.question}\na: ${it.answer ?: "Skip"}" } // the format AnswerParser reads
            )
        } else {
            index += 1
            Outcome.Stay
        }
    }

    fun joinSelections(): String? {
        val selected = selectedOptions[index].orEmpty().toMutableList()
        // Trimmed draft text, if any, is appended after the picked options.
        currentText().trim().takeIf { it.isNotEmpty() }?.let { selected.add(it) }
        return selected.takeIf { it.isNotEmpty() }?.joinToString("\n")
    }

    fun formatOrderedList(): String = currentOrder().mapIndexed { i, opt -> "${i + 1}. $opt" }.joinToString("\n")

    /** How a step is answered: free text (a question without options), picked options, or an order. */
    enum class InputType { TEXT, SELECT, ORDER }

    /**
     * A question without options is TEXT even when its type is RANK_PRIORITIES.
     */
    private val AgentAskQuestion.inputType: InputType
        get() = when {
            options.isEmpty() -> InputType.TEXT
            type == AgentQuestionType.RANK_PRIORITIES -> InputType.ORDER
            else -> InputType.SELECT
        }

    sealed interface Outcome {
        data object Stay : Outcome
        data class Submit(val text: String) : Outcome
    }
}
