package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Room type converter for the messages column of video_modifier_conversation: the list is stored
 * as JSON text.
 */
class ListConverter {
    private val json = Gson()
    private val messagesType: Type = object : TypeToken<List<ConversationMessage>>() {}.type

    fun fromList(messages: List<ConversationMessage>): String = json.toJson(messages, messagesType)

    /** A blank column means no messages were stored. */
    fun toList(messagesJson: String): List<ConversationMessage> =
        if (messagesJson.isBlank()) emptyList() else json.fromJson(messagesJson, messagesType)
}
