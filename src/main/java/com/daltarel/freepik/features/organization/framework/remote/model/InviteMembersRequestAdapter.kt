/*
 * Moshi adapter that writes an InviteMembersRequestScheme as one JSON object: a users array of
 * email/role objects, then group_id. The scheme's ADAPTER_FACTORY returns it only for that exact
 * class.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Custom [JsonAdapter] for [InviteMembersRequestScheme].
 *
 * It is only used to SERIALIZE the request (write-only).
 * Deserialization is not supported.
 */
internal class InviteMembersRequestAdapter : JsonAdapter<InviteMembersRequestScheme>() {

    override fun fromJson(reader: JsonReader): InviteMembersRequestScheme {
        throw UnsupportedOperationException("InviteMembersRequestScheme is write-only")
    }

    override fun toJson(writer: JsonWriter, value: InviteMembersRequestScheme?) {
        // A null request becomes JSON null rather than an object.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("users")
        writer.beginArray()
        // An empty users list still writes "users":[].
        value.users.forEach { user ->
            writer.beginObject()
            writer.name("email").value(user.email)
            writer.name("role").value(user.role)
            writer.endObject()
        }
        writer.endArray()
        // With groupId 7 the object ends with "group_id":7; with null the key is omitted rather
        // than written as null.
        value.groupId?.let {
            writer.name("group_id").value(it.toLong())
        }
        writer.endObject()
    }
}
