/*
 * Wraps several one-argument callbacks in one function-reference type and picks the body by a
 * selector byte. Each branch casts both its argument and the bound receiver to the types it
 * expects, so a selector paired with the wrong receiver or argument fails with a
 * ClassCastException.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import androidx.core.os.bundleOf
import kotlin.jvm.internal.FunctionReference

// The selector chooses which bound function this reference invokes.
class DispatchingFunction : FunctionReference, (Any?) -> Any? {
    val selector: Byte

    /**
     * Binds formatMaxDuration on the given receiver with selector 4, which falls to the else
     * branch of invoke.
     */
    constructor(receiver: Any?) : super(
        1, receiver, VideoModifierFragment2::class.java, "formatMaxDuration", "formatMaxDuration(D)Ljava/lang/String;", 0
    ) {
        selector = 4
    }

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        selector: Byte
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.selector = selector
    }

    override fun invoke(o: Any?): Any? {
        when (selector.toInt()) {
            0 -> {
                val action = o as ItemAction
                (receiver as ItemActionHost).onItemAction(action)
                return Unit
            }
            1 -> {
                // Replaces the @-query before the cursor with the chosen username. For example,
                // with text "hi @jo", cursor 6, match start 3 and username "john", the range 3..6
                // becomes "@john ", giving "hi @john " with the cursor at 3 + 6 = 9. Nothing
                // happens when the input has no text or no query is found.
                val candidate = o as MentionCandidate
                val fragment = receiver as CommentsFragment
                val selectedMentions = fragment.selectedMentions
                val text: Editable? = fragment.binding!!.commentInput.text
                if (text != null) {
                    val selectionEnd = fragment.binding!!.commentInput.selectionEnd
                    val match = MentionParser.findMentionQuery(text, selectionEnd)
                    if (match != null) {
                        val start = match.start
                        val username = candidate.username
                        val mention = "@$username "
                        text.replace(start, selectionEnd, mention)
                        val input = fragment.binding!!.commentInput
                        val cursor = mention.length + start
                        val length = text.length
                        // The cursor is clamped to the new text length so setSelection never
                        // points past the end.
                        input.setSelection(if (cursor > length) length else cursor)
                        // A username already in the selected list is not added twice, though the
                        // text is still replaced.
                        if (selectedMentions.none { it.username == username }) {
                            selectedMentions.add(SelectedMention(username, candidate.id, candidate.displayName))
                        }
                        fragment.renderMentions()
                        fragment.refreshInputState()
                    }
                }
                return Unit
            }
            2 -> {
                val comment = o as CommentView
                val fragment = receiver as CommentsFragment
                // The pin viewer opens only for a non-blank image URL and a comment with both pin
                // coordinates. Any missing value makes this branch a no-op.
                val imageUrl = fragment.imageUrl?.takeUnless { it.isBlank() }
                if (imageUrl != null) {
                    val pinX = comment.imagePinX
                    if (pinX != null) {
                        val pinY = comment.imagePinY
                        if (pinY != null) {
                            val avatarUrl = comment.userAvatarUrl
                            val picker = ImagePinPickerDialog()
                            val bundle: Bundle = bundleOf(
                                "freepik:image_pin_url" to imageUrl,
                                "freepik:image_pin_avatar_url" to avatarUrl,
                                "freepik:image_pin_pick_mode" to false
                            )
                            bundle.putFloat("freepik:image_pin_start_x", pinX.toFloat())
                            bundle.putFloat("freepik:image_pin_start_y", pinY.toFloat())
                            picker.arguments = bundle
                            picker.show(fragment.childFragmentManager, "CommentImagePinPicker")
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val value = o as String
                (receiver as TextInputHost).onTextEntered(value)
                return Unit
            }
            else -> {
                // Any selector other than 0 to 3 lands here, so the argument must be a Number. It
                // is widened to Double for formatMaxDuration.
                val value = (o as Number).toDouble()
                return (receiver as VideoModifierFragment2).formatMaxDuration(value)
            }
        }
    }
}
