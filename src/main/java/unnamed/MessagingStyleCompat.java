/*
 * Mirrors the platform messaging notification style for a compat builder, holding a user, a
 * conversation title, a group flag and two message lists. apply turns these into a
 * Notification.MessagingStyle and attaches it to the platform builder, using Person-based calls
 * from Android 9 (P) and name-only calls below it. On releases below P, addCompatExtras also
 * writes them into extras under android.* keys. restoreFromCompatExtras reads those keys back, and
 * clearCompatExtraKeys removes them. Message converts each chat line to and from a Bundle and to
 * the platform message type.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class MessagingStyleCompat extends NotificationStyle {
   /**
    * Set with a non-empty name by the one-argument constructor. The no-argument constructor leaves
    * it null until restoreFromCompatExtras assigns it.
    */
   public Person2 user;
   public CharSequence conversationTitle;
   /**
    * Null means undecided; apply resolves it to true or false and stores the result.
    */
   public Boolean groupConversation;
   /**
    * Holds Message objects in insertion order; the raw list is cast to Message when iterated.
    */
   public final ArrayList messages = new ArrayList();
   /**
    * Earlier messages, which apply adds to the platform style as historic messages instead of
    * shown ones.
    */
   public final ArrayList historicMessages = new ArrayList();

   public MessagingStyleCompat(Person2 user) {
      // A null or empty name is rejected before user is assigned.
      if(TextUtils.isEmpty(user.name)) {
         WindowInsetsHandler.throwIllegalArgumentMessage("User's name must not be empty.");
         throw null;
      }

      this.user = user;
   }

   public MessagingStyleCompat() {
   }

   @Override
   public final void addCompatExtras(Bundle bundle) {
      super.addCompatExtras(bundle);
      // Only releases below P get these extras.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
         bundle.putCharSequence("android.selfDisplayName", user.name);
         bundle.putBundle("android.messagingStyleUser", user.toBundle());
         // The title always goes under the hidden key; the visible key is added only for group
         // conversations.
         bundle.putCharSequence("android.hiddenConversationTitle", conversationTitle);
         if(conversationTitle != null && this.groupConversation) {
            bundle.putCharSequence("android.conversationTitle", conversationTitle);
         }

         ArrayList messages = this.messages;
         // An empty list writes no array, so a later restore finds no key and adds nothing to that
         // list.
         if(!messages.isEmpty()) {
            bundle.putParcelableArray("android.messages", Message.toBundles(messages));
         }

         ArrayList historicMessages = this.historicMessages;
         if(!historicMessages.isEmpty()) {
            bundle.putParcelableArray("android.messages.historic", Message.toBundles(historicMessages));
         }

         Boolean groupConversation = this.groupConversation;
         if(groupConversation != null) {
            bundle.putBoolean("android.isGroupConversation", groupConversation);
         }
      }
   }

   @Override
   public final void apply(BuilderAccessor accessor) {
      NotificationBuilder builder = this.mBuilder;
      boolean isGroup = false;
      // Example: targetSdkVersion 27, an undecided flag and a set title give true. A target of 28
      // or more, or an explicit flag, uses the stored value, with null becoming false.
      if(builder != null && builder.context.getApplicationInfo().targetSdkVersion < 28 && this.groupConversation == null) {
         // apps targeting below API 28 derive it from the presence of a title
         if(conversationTitle != null) {
            isGroup = true;
         }
      } else {
         Boolean groupConversation = this.groupConversation;
         if(groupConversation != null) {
            isGroup = groupConversation;
         }
      }

      // Stores the resolved value, so groupConversation is non-null after apply.
      this.groupConversation = isGroup;
      Notification.MessagingStyle style;
      // From P the style is built around a platform Person; below P only the user's name is used.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         style = PersonHelpers.createUser(Person2.PlatformHelpers.toPlatform(user));
      } else {
         style = LegacyStyleHelpers.createLegacyStyle(user.name);
      }

      for(Message message : (ArrayList<Message>)messages) {
         LegacyStyleHelpers.addMessage(style, message.toPlatformMessage());
      }

      for(Message message : (ArrayList<Message>)historicMessages) {
         HistoricMessageHelpers.addHistoricMessage(style, message.toPlatformMessage());
      }

      // Below P the title is set only for group conversations. From P it is always set, and the
      // group flag is passed on its own.
      if(this.groupConversation || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         LegacyStyleHelpers.setConversationTitle(style, conversationTitle);
      }

      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         PersonHelpers.setGroupConversation(style, this.groupConversation);
      }

      // The accessor must be a CompatNotificationBuilder or this cast fails.
      style.setBuilder(((CompatNotificationBuilder)accessor).platformBuilder);
   }

   @Override
   public final void clearCompatExtraKeys(Bundle bundle) {
      // Removes the seven keys addCompatExtras writes.
      super.clearCompatExtraKeys(bundle);
      bundle.remove("android.messagingStyleUser");
      bundle.remove("android.selfDisplayName");
      bundle.remove("android.conversationTitle");
      bundle.remove("android.hiddenConversationTitle");
      bundle.remove("android.messages");
      bundle.remove("android.messages.historic");
      bundle.remove("android.isGroupConversation");
   }

   @Override
   public final String getClassName() {
      return "androidx.core.app.NotificationCompat$MessagingStyle";
   }

   @Override
   public final void restoreFromCompatExtras(Bundle bundle) {
      super.restoreFromCompatExtras(bundle);
      ArrayList messages = this.messages;
      // Only messages is cleared here. Restored historic entries are appended after any
      // historicMessages already holds.
      messages.clear();
      Person2 restored;
      // User lookup order: a platform Person under android.messagingUser (P and above), then the
      // compat user bundle, then a name-only person built from android.selfDisplayName.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && bundle.containsKey("android.messagingUser")) {
         restored = PersonHelpers.readUser(bundle, "android.messagingUser");
      } else {
         restored = null;
      }

      if(restored != null) {
         user = restored;
      } else if(bundle.containsKey("android.messagingStyleUser")) {
         user = Person2.fromBundle(bundle.getBundle("android.messagingStyleUser"));
      } else {
         String displayName = bundle.getString("android.selfDisplayName");
         // The name is null when android.selfDisplayName is absent.
         Person2 person = new Person2();
         person.name = displayName;
         person.icon = null;
         person.uri = null;
         person.key = null;
         person.bot = false;
         person.important = false;
         user = person;
      }

      // Prefers the visible title and falls back to the hidden one, which is written even for
      // non-group conversations.
      if((conversationTitle = bundle.getCharSequence("android.conversationTitle")) == null) {
         conversationTitle = bundle.getCharSequence("android.hiddenConversationTitle");
      }

      Parcelable[] storedMessages = bundle.getParcelableArray("android.messages");
      if(storedMessages != null) {
         messages.addAll(Message.fromParcelables(storedMessages));
      }

      Parcelable[] storedHistoricMessages = bundle.getParcelableArray("android.messages.historic");
      if(storedHistoricMessages != null) {
         historicMessages.addAll(Message.fromParcelables(storedHistoricMessages));
      }

      // When the key is absent, groupConversation keeps its current value.
      if(bundle.containsKey("android.isGroupConversation")) {
         groupConversation = bundle.getBoolean("android.isGroupConversation");
      }
   }

   public static final class LegacyStyleHelpers {
      public static Notification.MessagingStyle addMessage(Notification.MessagingStyle style, Notification.MessagingStyle.Message message) {
         return style.addMessage(message);
      }

      public static Notification.MessagingStyle createLegacyStyle(CharSequence userName) {
         return new Notification.MessagingStyle(userName);
      }

      public static Notification.MessagingStyle setConversationTitle(Notification.MessagingStyle style, CharSequence title) {
         return style.setConversationTitle(title);
      }
   }

   public static final class PersonHelpers {
      public static Notification.MessagingStyle createUser(Person person) {
         return new Notification.MessagingStyle(person);
      }

      public static Person2 readUser(Bundle bundle, String key) {
         Parcelable parcelable = bundle.getParcelable(key);
         if(parcelable instanceof Person) {
            return Person2.PlatformHelpers.fromPlatform((Person)parcelable);
         }

         return null;
      }

      public static Notification.MessagingStyle setGroupConversation(Notification.MessagingStyle style, boolean isGroup) {
         return style.setGroupConversation(isGroup);
      }
   }

   public static final class HistoricMessageHelpers {
      public static Notification.MessagingStyle addHistoricMessage(Notification.MessagingStyle style, Notification.MessagingStyle.Message message) {
         return style.addHistoricMessage(message);
      }
   }

   /**
    * One chat line: text, timestamp, an optional sender, an optional data MIME type and URI, and
    * an extras bundle.
    */
   public static final class Message {
      public String dataMimeType;
      public Uri dataUri;
      public final Bundle extras = new Bundle();
      public final CharSequence text;
      public final long timestamp;
      public final Person2 person;

      public Message(CharSequence text, long timestamp, Person2 person) {
         this.text = text;
         this.timestamp = timestamp;
         this.person = person;
      }

      /**
       * Returns one Bundle per list element, in list order, with keys text, time, sender,
       * sender_person or person, type, uri and extras.
       */
      public static Bundle[] toBundles(ArrayList list) {
         Bundle[] bundles = new Bundle[list.size()];
         int size = list.size();

         for(int i = 0; i < size; ++i) {
            Message message = (Message)list.get(i);
            Person2 sender = message.person;
            Bundle bundle = new Bundle();
            CharSequence text = message.text;
            if(text != null) {
               bundle.putCharSequence("text", text);
            }

            bundle.putLong("time", message.timestamp);
            if(sender != null) {
               bundle.putCharSequence("sender", sender.name);
               // The sender's name is always written under sender. From P the full sender is
               // stored as a platform Person; below P it is stored as the compat person bundle.
               if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                  bundle.putParcelable("sender_person", Api28MessageHelpers.toParcelable(Person2.PlatformHelpers.toPlatform(sender)));
               } else {
                  bundle.putBundle("person", sender.toBundle());
               }
            }

            String dataMimeType = message.dataMimeType;
            if(dataMimeType != null) {
               bundle.putString("type", dataMimeType);
            }

            Uri dataUri = message.dataUri;
            if(dataUri != null) {
               bundle.putParcelable("uri", dataUri);
            }

            // extras is always written, even when empty.
            bundle.putBundle("extras", message.extras);
            bundles[i] = bundle;
         }

         return bundles;
      }

      /**
       * Entries that are not Bundles, or lack text or time, are dropped, so the result can be
       * shorter than the input.
       */
      public static ArrayList fromParcelables(Parcelable[] parcelables) {
         ArrayList list = new ArrayList(parcelables.length);

         for(int i = 0; i < parcelables.length; ++i) {
            Parcelable parcelable = parcelables[i];
            if(parcelable instanceof Bundle) {
               Bundle bundle = (Bundle)parcelable;
               Message message = null;

               try {
                  if(bundle.containsKey("text") && bundle.containsKey("time")) {
                     Person2 sender;
                     // Sender precedence: the compat person bundle, then the platform Person (P
                     // and above), then a name-only person from sender. With none of these the
                     // sender is null.
                     if(bundle.containsKey("person")) {
                        sender = Person2.fromBundle(bundle.getBundle("person"));
                     } else if(bundle.containsKey("sender_person") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        sender = Person2.PlatformHelpers.fromPlatform((Person)bundle.getParcelable("sender_person"));
                     } else if(bundle.containsKey("sender")) {
                        CharSequence senderName = bundle.getCharSequence("sender");
                        sender = new Person2();
                        sender.name = senderName;
                        sender.icon = null;
                        sender.uri = null;
                        sender.key = null;
                        sender.bot = false;
                        sender.important = false;
                     } else {
                        sender = null;
                     }

                     Message parsed = new Message(bundle.getCharSequence("text"), bundle.getLong("time"), sender);
                     // Data is kept only when both type and uri are present.
                     if(bundle.containsKey("type") && bundle.containsKey("uri")) {
                        String type = bundle.getString("type");
                        Uri uri = (Uri)bundle.getParcelable("uri");
                        parsed.dataMimeType = type;
                        parsed.dataUri = uri;
                     }

                     if(bundle.containsKey("extras")) {
                        parsed.extras.putAll(bundle.getBundle("extras"));
                     }

                     message = parsed;
                  }
               } catch (ClassCastException ignored) {
                  // entries holding values of the wrong type are skipped
               }

               if(message != null) {
                  list.add(message);
               }
            }
         }

         return list;
      }

      /**
       * From P the message carries a platform Person and a copy of extras. Below P it carries only
       * the sender's name, and extras are not applied.
       */
      public final Notification.MessagingStyle.Message toPlatformMessage() {
         int sdk = Build.VERSION.SDK_INT;
         Notification.MessagingStyle.Message message;
         if(sdk >= Build.VERSION_CODES.P) {
            message = Api28MessageHelpers.createMessage(text, timestamp, person != null ? Person2.PlatformHelpers.toPlatform(person) : null);
         } else {
            message = LegacyMessageHelpers.createLegacyMessage(text, timestamp, person != null ? person.name : null);
         }

         String dataMimeType = this.dataMimeType;
         if(dataMimeType != null) {
            // setData runs whenever a MIME type is set, even if the URI is null.
            LegacyMessageHelpers.setLegacyData(message, dataMimeType, dataUri);
         }

         if(sdk >= Build.VERSION_CODES.P) {
            Api28MessageHelpers.setExtras(message, extras);
         }

         return message;
      }

      public static final class LegacyMessageHelpers {
         public static Notification.MessagingStyle.Message createLegacyMessage(CharSequence text, long timestamp, CharSequence sender) {
            return new Notification.MessagingStyle.Message(text, timestamp, sender);
         }

         public static Notification.MessagingStyle.Message setLegacyData(Notification.MessagingStyle.Message message, String mimeType, Uri uri) {
            return message.setData(mimeType, uri);
         }
      }

      public static final class Api28MessageHelpers {
         public static Parcelable toParcelable(Person person) {
            // The platform Person implements Parcelable, so this cast only widens the type for
            // putParcelable.
            return (Parcelable)person;
         }

         public static Notification.MessagingStyle.Message createMessage(CharSequence text, long timestamp, Person sender) {
            return new Notification.MessagingStyle.Message(text, timestamp, sender);
         }

         public static void setExtras(Notification.MessagingStyle.Message message, Bundle extras) {
            // Copies into the message's own extras bundle instead of replacing it.
            message.getExtras().putAll(extras);
         }
      }
   }
}
