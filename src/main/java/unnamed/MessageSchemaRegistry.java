/*
 * Builds and caches one f0 schema per message class, shared through the static instance. schemaFor
 * first rejects classes assignable neither to o nor, when g0.a is set, to g0.a. It then fetches
 * the class's message info from the locator's info factory and picks a construction from three
 * facts: whether the info is a message set, whether the class is assignable to o, and whether the
 * syntax ordinal is 1. Classes assignable to o get the holders named lite; all others get those
 * named full.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry instance = new MessageSchemaRegistry();
    /**
     * Keyed by message Class. An entry is never replaced once stored, because new schemas go in
     * through putIfAbsent.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final SchemaInfoLocator schemaLocator = new SchemaInfoLocator();

    public MessageSchemaRegistry() {
    }

    public final <T> com.google.protobuf.f0<T> schemaFor(Class<T> messageType) {
        com.google.protobuf.q.a(messageType, "messageType");
        ConcurrentHashMap cache = this.schemaCache;
        com.google.protobuf.f0 schema = (com.google.protobuf.f0) cache.get(messageType);
        // Only a cache miss builds a schema. A hit skips straight to the final return.
        if (schema == null) {
            Class<?> generatedMessageClass = com.google.protobuf.g0.a;
            // Classes assignable to o pass at once. For any other class, a non-null g0.a must be
            // assignable from it, or ThrowHelper.illegalArgument is called. When g0.a is null,
            // every class passes this check.
            if (!com.google.protobuf.o.class.isAssignableFrom(messageType)) {
                Class baseClass = com.google.protobuf.g0.a;
                if (baseClass != null && !baseClass.isAssignableFrom(messageType)) {
                    ThrowHelper.illegalArgument("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                    return null;
                }
            }
            SchemaMessageInfo messageInfo = this.schemaLocator.infoFactory.messageInfoFor(messageType);
            com.google.protobuf.f0 newSchema;
            // A message set is built as a d0 from an unknown-field schema, an extension schema and
            // the default instance. The o branch uses g0.c with the lite extension schema; the
            // other branch uses g0.b with fullSchema.
            if (messageInfo.isMessageSet()) {
                if (com.google.protobuf.o.class.isAssignableFrom(messageType)) {
                    com.google.protobuf.l0 unknownFieldSchema = com.google.protobuf.g0.c;
                    com.google.protobuf.l extensionSchema = ExtensionSchemaHolder.liteSchema;
                    com.google.protobuf.a0 defaultInstance = messageInfo.defaultInstance();
                    newSchema = new com.google.protobuf.d0<>(unknownFieldSchema, extensionSchema, defaultInstance);
                } else {
                    com.google.protobuf.j0 unknownFieldSchema = com.google.protobuf.g0.b;
                    com.google.protobuf.k extensionSchema = ExtensionSchemaHolder.fullSchema;
                    // fullSchema can be null. In that case ThrowHelper.illegalState is called and
                    // nothing is cached for the class, so a later call tries again.
                    if (extensionSchema == null) {
                        ThrowHelper.illegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    com.google.protobuf.a0 defaultInstance = messageInfo.defaultInstance();
                    newSchema = new com.google.protobuf.d0<>(unknownFieldSchema, extensionSchema, defaultInstance);
                }
            } else if (com.google.protobuf.o.class.isAssignableFrom(messageType)) {
                // With syntax ordinal 1 the extension schema is passed as null. Any other ordinal
                // passes the lite extension schema. The full branch below follows the same split.
                if (messageInfo.syntax().ordinal() != 1) {
                    newSchema = com.google.protobuf.c0.B(messageInfo, InstanceSchemaHolder.lite, com.google.protobuf.u.b,
                            com.google.protobuf.g0.c, ExtensionSchemaHolder.liteSchema, MapSchemaHolder.lite);
                } else {
                    newSchema = com.google.protobuf.c0.B(messageInfo, InstanceSchemaHolder.lite, com.google.protobuf.u.b,
                            com.google.protobuf.g0.c, null, MapSchemaHolder.lite);
                }
            } else if (messageInfo.syntax().ordinal() != 1) {
                // Same as the o path, but built on the full holders, u.a_4 and g0.b. It also has
                // the same null check on fullSchema as the message-set branch.
                InstanceFactorySchema instanceSchema = InstanceSchemaHolder.full;
                com.google.protobuf.u.a listSchema = com.google.protobuf.u.a_4;
                com.google.protobuf.j0 unknownFieldSchema = com.google.protobuf.g0.b;
                com.google.protobuf.k extensionSchema = ExtensionSchemaHolder.fullSchema;
                if (extensionSchema == null) {
                    ThrowHelper.illegalState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                newSchema = com.google.protobuf.c0.B(messageInfo, instanceSchema, listSchema, unknownFieldSchema,
                        extensionSchema, MapSchemaHolder.full);
            } else {
                newSchema = com.google.protobuf.c0.B(messageInfo, InstanceSchemaHolder.full, com.google.protobuf.u.a_4,
                        com.google.protobuf.g0.b, null, MapSchemaHolder.full);
            }
            // Two threads can both build a schema for a class. Whichever stores first wins, and
            // the other discards its copy and returns the stored one, so callers share one
            // instance per class.
            com.google.protobuf.f0 previous = (com.google.protobuf.f0) cache.putIfAbsent(messageType, newSchema);
            if (previous != null) {
                return previous;
            }
            return newSchema;
        }
        return schema;
    }
}
