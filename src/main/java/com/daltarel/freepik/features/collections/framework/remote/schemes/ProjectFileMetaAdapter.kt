package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Custom adapter that handles cases where meta is not a JSON object
 * Returns null when meta cannot be parsed
 */
internal class ProjectFileMetaAdapter(
  private val delegateAdapter: JsonAdapter<ProjectFileMetaScheme>
) : JsonAdapter<ProjectFileMetaScheme>() {

  /**
   * Every token that is not an object is consumed before returning null, so the reader moves on to
   * the next field and the enclosing object keeps parsing.
   */
  override fun fromJson(reader: JsonReader): ProjectFileMetaScheme? {
    return try {
      // Peek at the token to see what type we're dealing with
      when (reader.peek()) {
        JsonReader.Token.BEGIN_OBJECT -> {
          // Valid object, parse normally
          delegateAdapter.fromJson(reader)
        }
        JsonReader.Token.NULL -> {
          // Already null
          reader.nextNull<ProjectFileMetaScheme>()
          null
        }
        JsonReader.Token.STRING -> {
          // Skip the string and return null
          reader.skipValue()
          null
        }
        JsonReader.Token.NAME -> {
          // Unexpected token, skip and return null
          reader.skipValue()
          null
        }
        else -> {
          // Other cases, skip and return null
          reader.skipValue()
          null
        }
      }
    } catch (e: Exception) {
      // If anything goes wrong, try to skip and return null
      try {
        // A failure may leave the reader partway through a value. Skipping here is best effort,
        // and its own failure is swallowed so the result stays null.
        reader.skipValue()
      } catch (ignored: Exception) {
        // Ignore if we can't skip
      }
      null
    }
  }

  override fun toJson(writer: JsonWriter, value: ProjectFileMetaScheme?) {
    delegateAdapter.toJson(writer, value)
  }
}
