/*
 * Builds the factory that produces message info for protobuf message types. Generated-message
 * support comes first, then a descriptor-based factory loaded by reflection when that class is
 * present. The composite asks each factory in array order whether it supports a class and lets the
 * first that does create the info.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class MessageInfoFactoryRegistry {

  public final CompositeMessageInfoFactory factories;

  public MessageInfoFactoryRegistry() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Defaults defaults = Defaults.INSTANCE;
    MessageInfoFactory descriptorFactory;
    try {
      // Any failure loading the class or invoking getInstance falls back to NO_FACTORY, so
      // construction goes on without descriptor support.
      Class<?> clazz =
          Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
      Method method = clazz.getDeclaredMethod("getInstance");
      descriptorFactory = (MessageInfoFactory) method.invoke(null);
    } catch (Exception e) {
      descriptorFactory = NO_FACTORY;
    }

    // Order matters: a class supported by both factories goes to GeneratedMessageInfoFactory.
    MessageInfoFactory[] factoryArray = {GeneratedMessageInfoFactory.INSTANCE, descriptorFactory};
    CompositeMessageInfoFactory composite = new CompositeMessageInfoFactory();
    composite.factories = factoryArray;
    Charset charset = androidx.datastore.preferences.protobuf.p.a;
    factories = composite;
  }

  /**
   * Supports no class, so the composite never calls its createInfo.
   */
  public static final MessageInfoFactory NO_FACTORY = new MessageInfoFactory() {
    @Override
    public boolean isSupported(Class<?> clazz) {
      return false;
    }

    @Override
    public MessageInfo createInfo(Class<?> clazz) {
      throw new IllegalStateException("This should never be called.");
    }
  };

  /** A factory that compounds several factories into one. */
  public static final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public MessageInfoFactory[] factories;

    @Override
    public boolean isSupported(Class<?> clazz) {
      for (MessageInfoFactory factory : factories) {
        if (factory.isSupported(clazz)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public MessageInfo createInfo(Class<?> clazz) {
      for (MessageInfoFactory factory : factories) {
        if (factory.isSupported(clazz)) {
          return factory.createInfo(clazz);
        }
      }
      MultiHelper.throwUnsupported("No factory is available for message type: " + clazz.getName());
      return null;
    }
  }
}
