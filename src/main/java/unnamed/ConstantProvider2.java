/*
 * Returns a value chosen by the kind byte, with no input. The values are a built list of
 * resolution groups, fixed message strings, results of Braze helper methods, the current time, a
 * device brand check, or a cancelled scope. Case 1 throws IllegalStateException instead of
 * returning, and case 22 and any kind above 28 return null. Cases 0 and 3 build a new object on
 * every call.
 */
package unnamed;

import android.os.Build;

import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.inappmessage.InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import java.util.ArrayList;

public final class ConstantProvider2 implements NoArgFunction {
   /**
    * Fixed at construction; it picks the branch in invoke.
    */
   public final byte kind;

   public ConstantProvider2(byte kind) {
      this.kind = kind;
   }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Builds the default list of resolution groups
                ResolutionKey defaultLabel = ResolutionCatalog.defaultKey;
                // Two single-entry groups for the private 1080p and 720p 16:9 sizes come first.
                // They are followed by the buildSizes groups, in order: 1080p with maximum, UHD,
                // 1440p and 1080p; 720p with maximum, UHD and 1080p; then the two 4:3 pairs.
                ArrayList result = new ArrayList();

                // PRIV 1080p 16:9
                ResolutionGroup g1 = new ResolutionGroup();
                Resolution.Size s1 = Resolution.Size.S1080P_16_9;
                ResolutionFormat f1 = Resolution.DEFAULT_FORMAT;
                g1.add(((Resolution.Builder) null).build(
                        Resolution.Privacy.PRIV, s1, Resolution.DEFAULT_FORMAT));
                result.add(g1);

                // PRIV 720p 16:9
                ResolutionGroup g2 = new ResolutionGroup();
                Resolution.Size s2 = Resolution.Size.S720P_16_9;
                g2.add(((Resolution.Builder) null).build(
                        Resolution.Privacy.PRIV, s2, Resolution.DEFAULT_FORMAT));
                result.add(g2);

                // Then add the size pairs
                result.addAll(ResolutionCatalog.buildSizes(s1, Resolution.Size.MAXIMUM_16_9));
                result.addAll(ResolutionCatalog.buildSizes(s1, Resolution.Size.UHD));
                result.addAll(ResolutionCatalog.buildSizes(s1, Resolution.Size.S1440P_16_9));
                result.addAll(ResolutionCatalog.buildSizes(s1, s1));
                result.addAll(ResolutionCatalog.buildSizes(s2, Resolution.Size.MAXIMUM_16_9));
                result.addAll(ResolutionCatalog.buildSizes(s2, Resolution.Size.UHD));
                result.addAll(ResolutionCatalog.buildSizes(s2, s1));
                result.addAll(ResolutionCatalog.buildSizes(Resolution.Size.X_VGA, Resolution.Size.MAXIMUM_4_3));
                result.addAll(ResolutionCatalog.buildSizes(Resolution.Size.S1080P_4_3, Resolution.Size.MAXIMUM_4_3));
                return result;
            }
            case 1:
                // Invoking this kind always throws rather than returning a value.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 2:
                return bo.app.wa.a(null);
            case 3:
                return new Serializer();
            case 4:
                return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.d();
            case 5:
                // This and the other literal cases return their message text as it stands.
                return "Failed to construct json for in-app message";
            case 6:
                return "Cannot apply dark theme with a null themes wrapper";
            case 7:
                return "Cannot log an in-app message control impression because the BrazeManager is null.";
            case 8:
                return InAppMessageFullView.k();
            case 9:
                return "Button click already logged for this html in-app message. Ignoring.";
            case 10:
                return InAppMessageHtmlBaseView.c();
            case 11:
                return InAppMessageHtmlBaseView.e();
            case 12:
                return InAppMessageHtmlBaseView.i();
            case 13:
                return InAppMessageImageView.b();
            case 14:
                return "Trigger id not found (this is expected for test sends). Not logging button click.";
            case 15:
                return InAppMessageImmersiveBaseView.g();
            case 16:
                return "Error creating JSON.";
            case 17:
                return InAppMessageViewUtils.b();
            case 18:
                // Current wall-clock time in milliseconds, boxed as a Long.
                return System.currentTimeMillis();
            case 19:
                return Constants.value;
            case 20:
                return "Unable parse JSON into a bundle.";
            case 21:
                // A case-sensitive check on the build brand, returned boxed as a Boolean.
                return Build.BRAND.equals("google");
            case 22:
                return null;
            case 23: {
                // Creates a scope and cancels it right away
                LifecycleScopeHolder scope = CoroutineScopeUtils.withJobIfMissing(DispatcherProvider.main);
                CoroutineScopeUtils.cancelScope(scope, null);
                return scope;
            }
            case 24:
                return NotificationTrampolineActivity.d();
            case 25:
                return NotificationTrampolineActivity.g();
            case 26:
                return QueryUtils.fromMillis(-1L);
            case 27:
                return bo.app.q0.a("Incremented permission request counter for ",
                        "android.permission.POST_NOTIFICATIONS", '.');
            case 28:
                return "Cannot request push permission with null Activity.";
            // Unlisted kinds return null, like case 22.
            default:
                return null;
        }
    }
}
