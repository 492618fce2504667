/*
 * Describes an attachment for JSON transport: its type, optional content type, filename,
 * attachment type, platform, item count, and a length that is either fixed or computed. serialize
 * writes these as one JSON object; Deserializer reads such an object back and keeps unknown keys
 * in extras. Length and meta length may come from Callables that are called at serialize time, so
 * they can change between writes.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SentryAttachment implements JsonSerializable {

    public final int length;
    /**
     * When set, takes priority over the fixed length in getLength.
     */
    public final Callable<Integer> lengthProvider;
    public final String filename;
    public final String contentType;
    public final String attachmentType;
    public final AttachmentType type;
    public final String platform;
    public final Integer itemCount;
    public final Callable<Integer> metaLengthProvider;
    /**
     * Extra key/value pairs outside the known fields; filled by Deserializer from unknown keys and
     * written back by serialize.
     */
    public HashMap extras;

    public SentryAttachment(AttachmentType attachmentType, int i, Callable<Integer> callable, String str, String str2, String str3, String str4, Integer num, Callable<Integer> callable2) {
        io.sentry.util.Objects.requireNonNull(attachmentType, "type is required");
        this.type = attachmentType;
        this.contentType = str;
        this.length = i;
        this.filename = str2;
        this.lengthProvider = callable;
        this.attachmentType = str3;
        this.platform = str4;
        this.itemCount = num;
        this.metaLengthProvider = callable2;
    }

    /**
     * Worked cases: a provider returning 512 gives 512, a provider that throws gives -1, and no
     * provider gives the stored length.
     */
    public final int getLength() {
        Callable<Integer> callable = this.lengthProvider;
        if (callable != null) {
            try {
                return callable.call().intValue();
            } catch (Throwable unused) {
                return -1;
            }
        }
        return this.length;
    }

    @Override
    public final void serialize(JsonWriterBase jsonWriterBase, SerializationLogger serializationLogger) throws IOException {
        // The writer passed in must be a FirebaseTokenConfig, or this cast fails.
        FirebaseTokenConfig firebaseTokenConfig = (FirebaseTokenConfig) jsonWriterBase;
        firebaseTokenConfig.beginObject();
        String str = this.contentType;
        // Null optional fields are left out of the object.
        if (str != null) {
            firebaseTokenConfig.name("content_type");
            firebaseTokenConfig.stringValue(str);
        }
        String str2 = this.filename;
        if (str2 != null) {
            firebaseTokenConfig.name("filename");
            firebaseTokenConfig.stringValue(str2);
        }
        // type and length are always written; type is required by the constructor and by the
        // deserializer.
        firebaseTokenConfig.name("type");
        firebaseTokenConfig.objectValue(serializationLogger, this.type);
        String str3 = this.attachmentType;
        if (str3 != null) {
            firebaseTokenConfig.name("attachment_type");
            firebaseTokenConfig.stringValue(str3);
        }
        String str4 = this.platform;
        if (str4 != null) {
            firebaseTokenConfig.name("platform");
            firebaseTokenConfig.stringValue(str4);
        }
        Integer num = this.itemCount;
        if (num != null) {
            firebaseTokenConfig.name("item_count");
            firebaseTokenConfig.numberValue(num);
        }
        firebaseTokenConfig.name("length");
        firebaseTokenConfig.longValue(getLength());
        Integer num2 = null;
        Callable<Integer> callable = this.metaLengthProvider;
        if (callable != null) {
            try {
                // A failing meta-length provider is ignored, and the key is then left out.
                num2 = callable.call();
            } catch (Throwable unused) {
            }
        }
        if (num2 != null) {
            firebaseTokenConfig.name("meta_length");
            firebaseTokenConfig.numberValue(num2);
        }
        Map map = this.extras;
        if (map != null) {
            // Extras are written after the known keys; a key that repeats a known name is written
            // a second time.
            for (String str5 : (Set<String>) map.keySet()) {
                JsonUtils.serializeExtra(this.extras, str5, firebaseTokenConfig, str5, serializationLogger);
            }
        }
        firebaseTokenConfig.endObject();
    }

    public static final class Deserializer implements JsonObjectDeserializer {
        @Override
        public final Object deserialize(JsonStreamReader jsonStreamReader, SerializationLogger serializationLogger) throws Exception {
            // length defaults to 0 when absent, not the -1 used by the shorter constructors.
            AttachmentType attachmentType = null;
            jsonStreamReader.beginObject();
            int i = 0;
            String str4 = null;
            String str5 = null;
            String str7 = null;
            String str8 = null;
            Integer num = null;
            Integer num2 = null;
            HashMap hashMap2 = null;
            // Reads while the next token is a property name; the matching endObject comes after
            // the loop.
            while (jsonStreamReader.peek() == io.sentry.vendor.gson.stream.JsonToken.NAME) {
                String it = jsonStreamReader.nextName();
                switch (it) {
                    case "item_count":
                        num = jsonStreamReader.nextIntObject();
                        break;
                    case "meta_length":
                        num2 = jsonStreamReader.nextIntObject();
                        break;
                    case "length":
                        i = jsonStreamReader.nextInt();
                        break;
                    case "filename":
                        str4 = jsonStreamReader.nextNullableString();
                        break;
                    case "attachment_type":
                        str8 = jsonStreamReader.nextNullableString();
                        break;
                    case "type":
                        attachmentType = (AttachmentType) jsonStreamReader.readWith(serializationLogger, new AttachmentType.Deserializer());
                        break;
                    case "content_type":
                        str7 = jsonStreamReader.nextNullableString();
                        break;
                    case "platform":
                        str5 = jsonStreamReader.nextNullableString();
                        break;
                    default:
                        // The extras map is created only when the first unknown key appears, so
                        // objects without extras keep it null.
                        if (hashMap2 == null) {
                            hashMap2 = new HashMap();
                        }
                        jsonStreamReader.readInto(serializationLogger, hashMap2, it);
                        break;
                }
            }
            // A missing type is logged at ERROR and then thrown, so no attachment is built without
            // one.
            if (attachmentType == null) {
                String message = "Missing required field \"type\"";
                IllegalStateException exception = new IllegalStateException(message);
                serializationLogger.logException(LogLevel2.ERROR, message, (Throwable) exception);
                throw exception;
            }
            // The read meta length is wrapped as a Callable so serialize can treat it the same as
            // a live provider.
            Callable<Integer> metaLengthProvider = num2 != null ? new IntegerHolder(num2, (byte) 6) : null;
            // No length provider is passed, so getLength returns the length read from the JSON.
            SentryAttachment sentryAttachment = new SentryAttachment(attachmentType, i, null, str7, str4, str8, str5, num, metaLengthProvider);
            sentryAttachment.extras = hashMap2;
            jsonStreamReader.endObject();
            return sentryAttachment;
        }
    }

    /**
     * Passes -1 as the fixed length, so with a null provider getLength gives -1.
     */
    public SentryAttachment(AttachmentType attachmentType, Callable<Integer> callable, String str, String str2, String str3, String str4, Integer num) {
        this(attachmentType, -1, callable, str, str2, str3, str4, num, null);
    }

    public SentryAttachment(AttachmentType attachmentType, Callable<Integer> callable, String str, String str2, String str3) {
        this(attachmentType, callable, str, str2, str3, null, null);
    }

    public SentryAttachment() {
        throw null;
    }
}
