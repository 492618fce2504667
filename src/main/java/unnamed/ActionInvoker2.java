/*
 * Bundles three unrelated single-argument actions behind one OneArgFunction, and kind chooses
 * which one runs when invoke is called. Kind 0 applies two rule lists in turn to a RuleSet.Builder
 * while the builder's building flag is raised, then reads a lazy value. Kind 1 forwards to
 * UserJavascriptInterfaceBase.b. Every other kind returns a copied state whose generation options
 * carry new values. The stored objects are untyped and are cast inside each branch, so the values
 * passed to the constructor must match the kind.
 */
package unnamed;

import com.braze.ui.UserJavascriptInterfaceBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ActionInvoker2 implements OneArgFunction {
    // Selects which of the merged actions this instance performs.
    public final byte kind;
    /**
     * Receiver of the action; depending on kind it is a lazy value, a JavaScript interface or a
     * video generator view model.
     */
    public final Object state;
    public final Serializable primaryRules;
    public final Object secondaryRules;
    public final boolean flag;

    public ActionInvoker2(Object obj, Serializable serializable, Object obj2, boolean z, byte b) {
        this.kind = b;
        this.state = obj;
        this.primaryRules = serializable;
        this.secondaryRules = obj2;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        boolean z = this.flag;
        Object obj2 = this.secondaryRules;
        Serializable serializable = this.primaryRules;
        Object obj3 = this.state;
        // Only 0 and 1 have their own branches; any other byte falls through to the options copy.
        switch (b) {
            case 0:
                LazyValue lazyValue = (SynchronizedLazyValue) obj3;
                ArrayList primaryRules = (ArrayList) serializable;
                List secondaryRules = (List) obj2;
                RuleSet.Builder buildState = (RuleSet.Builder) obj;
                // The flag is raised before the first rule and lowered only after both lists are
                // applied, so every applyTo call sees it as true.
                buildState.building = true;
                int size = primaryRules.size();
                for (int i = 0; i < size; i++) {
                    ((Rule) primaryRules.get(i)).applyTo(buildState, z);
                }
                // Secondary rules run after all primary ones, each with the same flag z, so on
                // overlap a secondary rule's change is applied last.
                int size2 = secondaryRules.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((Rule) secondaryRules.get(i2)).applyTo(buildState, z);
                }
                kotlin.Unit unit = VoidResult.INSTANCE;
                buildState.building = false;
                // The lazy value is read after building is cleared, and its result is discarded.
                lazyValue.getValue();
                return unit;
            case 1:
                return UserJavascriptInterfaceBase.b((UserJavascriptInterfaceBase) obj3, (String) serializable, (String) obj2, z, (TemplateRenderer) obj);
            default:
                VideoGeneratorViewModel videoGeneratorViewModel = (VideoGeneratorViewModel) obj3;
                String str = (String) serializable;
                Integer num = (Integer) obj2;
                StateCopier j = (StateCopier) obj;
                // Dereferences j so that a null argument fails here with NullPointerException
                // before any copy is made.
                j.getClass();
                // Only the options change: the view model's current options are copied with the
                // new string, integer and flag, and that copy replaces the options in j's copy.
                return StateCopier.copy(j, 0L, 0, null, GenerationOptions.copy(videoGeneratorViewModel.state.value.options, str, false, num, z, 478), null, null, null, null, null, null, null, null, null, 261887);
        }
    }
}
