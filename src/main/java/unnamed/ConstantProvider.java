/*
 * Returns one fixed result per instance, chosen by the variant byte given to a constructor; invoke
 * switches on it and keeps no other state. Most variants return a constant log message, the unit
 * value, a new locals builder, or the result of a static helper. Variants 1 and 3 to 6 report a
 * missing composition local by name and never return normally. Variant 25 finds a beginTransaction
 * method by reflection, and variant 26 derives a size from the screen's pixel dimensions.
 */
package unnamed;

import android.content.res.Resources;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.DisplayMetrics;

import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$createAnimationListener$1;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$dismissInAppMessageCallbackFallback$1;
import com.braze.ui.inappmessage.InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import java.lang.reflect.Method;

public final class ConstantProvider implements NoArgFunction {
  // Selects which value this provider returns.
  public final byte variant;

  // Always selects variant 24, which returns the unit value.
  public ConstantProvider(DefaultMarker marker) {
    this.variant = 24;
  }

  @Override
  public final Object invoke() {
    // Starts as null so variant 25 returns null when the holder has no method or its return type
    // is null.
    Method method = null;
    switch (this.variant) {
      case 0:
        return UnitValue.INSTANCE;
      // These branches pass the local's name to the report helper and then throw, so callers get
      // no value from them.
      case 1:
        CompositionLocals.reportMissingLocal("LocalUriHandler");
        throw null;
      case 2:
        return new CompositionLocals.LocalsBuilder();
      case 3:
        CompositionLocals.reportMissingLocal("LocalClipboardManager");
        throw null;
      case 4:
        CompositionLocals.reportMissingLocal("LocalDensity");
        throw null;
      case 5:
        CompositionLocals.reportMissingLocal("LocalProvidableLocaleList");
        throw null;
      case 6:
        CompositionLocals.reportMissingLocal("LocalTextToolbar");
        throw null;
      case 7:
        return ContentCardAdapter.e();
      case 8:
        return "Starting migration for Content Cards metadata keys.";
      case 9:
        return ContentCardsFragment.M();
      case 10:
        return SupplierHelper.provide();
      case 11:
        return "Clearing all data in file.";
      case 12:
        return "Reading all data from DataStore.";
      case 13:
        return DefaultInAppMessageViewLifecycleListener.g();
      case 14:
        return DefaultInAppMessageViewLifecycleListener.f();
      case 15:
        return DefaultInAppMessageViewLifecycleListener.a();
      case 16:
        return DefaultInAppMessageViewWrapper.a();
      case 17:
        return DefaultInAppMessageViewWrapper.m();
      case 18:
        return DefaultInAppMessageViewWrapper.c();
      case 19:
        return DefaultInAppMessageViewWrapper$createAnimationListener$1.a();
      case 20:
        return DefaultInAppMessageViewWrapper$open$dismissInAppMessageCallbackFallback$1.a();
      case 21:
        return DefaultInAppMessageWebViewClientListener.i();
      case 22:
        // Two audio MIME strings, the second taken from the shared constant, handed to the
        // collection helper in this order.
        return CollectionHelpers.fromArray(new String[]{"audio/vorbis", AudioMimeTypes.ALTERNATE});
      case 23:
        return "Caught exception creating FeatureFlag Json.";
      case 24:
        return UnitValue.INSTANCE;
      case 25:
        // Looks up a four-argument beginTransaction(int, SQLiteTransactionListener, int,
        // CancellationSignal) on the return type of the cached method. Any Throwable, such as
        // NoSuchMethodException, is caught and turned into a null result.
        try {
          Method value = ReflectionHolder.beginTransactionMethod.getValue();
          Class<?> returnType = value != null ? value.getReturnType() : null;
          if (returnType != null) {
            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
          }
          return method;
        } catch (Throwable th) {
          return null;
        }
      case 26: {
        AppLogger logger = ImageEditorViewModel.LOGGER;
        Object size;
        try {
          // Uses the longer screen side in pixels, so a 1080 by 2400 display gives 2400 in either
          // orientation.
          DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
          size = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        } catch (Throwable th2) {
          // A failure to read the display metrics is wrapped here rather than thrown, and the
          // check below then picks the fallback.
          size = new ResultWrapper.Failure(th2);
        }
        Integer fallback = 1280;
        // Passes either the measured size or 1280 to the range helper with the bounds 512 and
        // 1600; the 2400 example above goes in as 2400.
        return RangeUtils.clamp(((Number) (size instanceof ResultWrapper.Failure ? fallback : size)).intValue(), 512, 1600);
      }
      case 27:
        return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.b();
      case 28:
        return "Trigger id not found (this is expected for test sends). Not logging in-app message impression.";
      // Covers every byte not listed above, including 29 and up and all negative values.
      default:
        return "Trigger id not found (this is expected for test sends). Not logging in-app message click.";
    }
  }

  /**
   * Accepts any byte; values outside 0 to 28 reach the default message.
   */
  public ConstantProvider(byte b) {
    this.variant = b;
  }
}
