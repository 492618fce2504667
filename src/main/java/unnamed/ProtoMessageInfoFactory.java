/*
 * Supplies protobuf-lite schema info. hasAdapter accepts any GeneratedMessageLite subclass.
 * findAdapter checks the same condition, then asks that class's default instance, through
 * dynamicMethod with BUILD_MESSAGE_INFO, to build its MessageSchemaInfo.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ProtoMessageInfoFactory implements AdapterRegistry {
  /**
   * This is a shared single instance, and the class holds no state.
   */
  public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

  @Override
  public boolean hasAdapter(Class<?> messageType) {
    return GeneratedMessageLite.class.isAssignableFrom(messageType);
  }

  @Override
  public MessageSchemaInfo findAdapter(Class<?> messageType) {
    // Any other class is passed to the helper with a message that names the class.
    if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
      WindowInsetsHandler.throwIllegalArgumentMessage("Unsupported message type: ".concat(messageType.getName()));
      return null;
    }

    try {
      return (MessageSchemaInfo)
          GeneratedMessageLite.getDefaultInstance(messageType.asSubclass(GeneratedMessageLite.class))
              .dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
    } catch (Exception e) {
      // Any exception from the lookup or the cast is passed on as the cause, along with the class
      // name.
      ExceptionHelpers.throwRuntime("Unable to get message info for ".concat(messageType.getName()), e);
      return null;
    }
  }
}
