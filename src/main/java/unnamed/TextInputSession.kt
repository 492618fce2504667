package unnamed

import androidx.compose.ui.node.Owner

internal val textInputSessionKey: ModifierLocalsMapKey2<TextInputSessionHandler?> =
	ModifierLocalsMapKey2(TextInputSessionKeyDefault(4), 1)

/**
 * Runs [block] in a text input session, passing it through the node's session handler if one
 * is provided. Fails when the node is not attached.
 */
internal suspend fun ContentSlot.establishTextInputSession(block: suspend (Any?) -> Nothing): Nothing =
	if (node.isAttached) {
		val owner = requireOwner()
		val handler =
			requireLayoutNode().modifierLocalsMap[textInputSessionKey]
		runTextInputSession(owner, handler, block)
	} else {
		throw IllegalArgumentException(
			"establishTextInputSession called from an unattached node"
		)
	}

/**
 * The return type Nothing means this never returns normally; it ends only by throwing.
 */
internal suspend fun runTextInputSession(
	owner: Owner,
	handler: TextInputSessionHandler?,
	block: suspend (Any?) -> Nothing,
): Nothing {
	if (handler == null) {
		owner.textInputSession(block)
	} else {
		// The handler gets the owner as receiver, so it can wrap or replace the session start.
		with(handler) { owner.start(block) }
	}
}
