/*
 * Context-available listener that runs dependency injection for one of fifteen activity types,
 * chosen by the kind byte given at construction. onContextAvailable ignores the context, casts the
 * stored target to the type tied to kind and calls its injection. Kind 0 does the injection inline
 * for AgentGuideActivityBase, kinds 1 to 13 call inject() on the matching type, and every other
 * value goes to FifteenthInjectableActivity.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.features.agent.presentation.ui.guide.AgentGuideActivity;

public final class InjectorListener implements fy8 {
    /**
     * Must agree with the runtime type of component; a mismatched pair throws ClassCastException
     * at the cast in onContextAvailable.
     */
    public final byte kind;
    public final InjectableActivity component;

    public InjectorListener(InjectableActivity target, byte b) {
        this.kind = b;
        this.component = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        byte kind = this.kind;
        InjectableActivity target = this.component;
        switch (kind) {
            case 0:
                AgentGuideActivityBase activity = (AgentGuideActivityBase) target;
                // Kind 0 enforces the once-only rule itself: the flag is set before injecting, so
                // a repeated callback returns without injecting again.
                if (!activity.injected) {
                    activity.injected = true;
                    ((AgentGuideActivityInjector) activity.generatedComponent()).injectAgentGuideActivity((AgentGuideActivity) activity);
                    return;
                }
                return;
            case 1:
                ((SecondInjectableActivity) target).inject();
                return;
            case 2:
                ((ThirdInjectableActivity) target).inject();
                return;
            case 3:
                ((FourthInjectableActivity) target).inject();
                return;
            case 4:
                ((FifthInjectableActivity) target).inject();
                return;
            case 5:
                ((SixthInjectableActivity) target).inject();
                return;
            case 6:
                ((SeventhInjectableActivity) target).inject();
                return;
            case 7:
                ((EighthInjectableActivity) target).inject();
                return;
            case 8:
                ((NinthInjectableActivity) target).inject();
                return;
            case 9:
                ((TenthInjectableActivity) target).inject();
                return;
            case 10:
                ((EleventhInjectableActivity) target).inject();
                return;
            case 11:
                ((TwelfthInjectableActivity) target).inject();
                return;
            case 12:
                ((ThirteenthInjectableActivity) target).inject();
                return;
            case 13:
                ((FourteenthInjectableActivity) target).inject();
                return;
            // Reached by 14 and by any other byte, negative ones included.
            default:
                ((FifteenthInjectableActivity) target).inject();
                return;
        }
    }
}
