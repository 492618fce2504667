/*
 * Holds a mode and up to three captured values, and invoke runs one of several unrelated tasks,
 * casting first, second and third to the types that mode expects. Modes cover subscriber
 * registration with logging, a bring-into-view rectangle, forwarding to credential helpers,
 * completing a navigation entry, selecting an item, hiding a sheet, and for any other mode a
 * helper taking a list, an array list and a set. The typed constructor always sets mode 4; the
 * general one takes the mode as given.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import kotlin.Unit;

public final class SwitchTask implements NoArgFunction {
    public final byte mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The navigator argument is not stored, so only entry, fragment and state reach invoke.
     */
    public SwitchTask(androidx.navigation.fragment.a navigator, NavEntry entry, Fragment fragment, NavigatorHost.EntryState state) {
        this.mode = 4;
        this.first = entry;
        this.second = fragment;
        this.third = state;
    }

    @Override
    public final Object invoke() {
        byte m = mode;
        switch (m) {
            case 0: {
                EventConsumer consumer = (EventConsumer) first;
                BrazeUserState user = (BrazeUserState) second;
                bo.app.ha hook = user.messenger;
                Class type = (Class) third;
                // A null consumer skips all work. Otherwise the consumer is passed to a for the
                // type and that result logged as an addition, then passed to b and that result
                // logged as a removal.
                if (consumer != null) {
                    boolean added = ((bo.app.m8) hook).a(type, consumer);
                    SubscriberAddedMessage msg1 = new SubscriberAddedMessage(type, consumer, added);
                    Analytics.AnalyticsEvent event1 = Analytics.AnalyticsEvent.V;
                    Analytics.log(user, event1, null, false, msg1, 6);
                    boolean removed = ((bo.app.m8) hook).b(type, consumer);
                    Analytics.log(user, event1, null, false, new SubscriberRemovedMessage(type, consumer, removed), 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BringIntoViewNode host = (BringIntoViewNode) first;
                androidx.compose.ui.node.k node = (androidx.compose.ui.node.k) second;
                SwitchLambda2 params = (SwitchLambda2) third;
                ComposeResult rect = BringIntoViewNode.computeTargetRect(host, node, params);
                // A null rectangle yields null. A responder size equal to -1 is treated as the
                // parents not yet being placed and reported as an illegal state.
                if (rect != null) {
                    ResponderNode coords1 = host.responder;
                    if (IntSizes.isEqual(coords1.size, -1L)) {
                        StateErrors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    long offset = coords1.computeOffset(rect, coords1.currentSize(), 0L);
                    return rect.translate(offset ^ -9223372034707292160L);
                }
                return null;
            }
            // Modes 2 and 3 only unpack the three values and forward them to static helpers of the
            // credential classes.
            case 2:
                return CredentialProviderCreateRestoreCredentialController.$r8$lambda$UocC3QxRDoycxx6BMp6avlxBbe4((Executor) first,
                        (CredentialManagerCallback) second, (Exception) third);
            case 3:
                return CredentialProviderPlayServicesImpl.$r8$lambda$_y5WH3MEXM44F4UiflADvlnUoCA((Executor) first,
                        (CredentialManagerCallback) second, (GetCredentialRequestHolder) third);
            case 4: {
                NavEntry entry1 = (NavEntry) first;
                Fragment frag1 = (Fragment) second;
                NavigatorHost.EntryState state1 = (NavigatorHost.EntryState) third;
                if (androidx.navigation.fragment.a.n()) {
                    Objects.toString(entry1);
                    Objects.toString(frag1);
                }
                // The entry is completed whether or not the n() check passes.
                state1.complete(entry1);
                return Unit.INSTANCE;
            }
            case 5: {
                OneArgFunction eventHandler = (OneArgFunction) first;
                SelectableItem request = (SelectableItem) second;
                ((MutableState) third).setValue(Boolean.FALSE);
                eventHandler.invoke(new ScreenContract.Action.Select(request.id));
                return Unit.INSTANCE;
            }
            case 6: {
                SheetController job1 = (SheetController) first;
                CoroutineScopeProvider scope1 = (CoroutineScopeProvider) second;
                NoArgFunction onHidden = (NoArgFunction) third;
                boolean hidden = job1.sheetState.canChange.invoke(SheetVisibility.Hidden).booleanValue();
                // The hide runs only when the sheet state allows moving to Hidden; otherwise
                // onHidden is never invoked.
                if (hidden) {
                    Launch.launch(scope1, null, null, new HideSheetAction(job1, null), 3)
                            .onCompletion((kotlin.jvm.functions.Function1<Throwable, Unit>) throwable -> {
                                // onHidden runs only when job1.d() is false; the throwable itself
                                // is not read.
                                if (!job1.d()) {
                                    onHidden.invoke();
                                }
                                return Unit.INSTANCE;
                            });
                }
                return Unit.INSTANCE;
            }
            default:
                // Every mode outside 0 to 6 lands here.
                return bo.app.n.a((List) first, (ArrayList) second, (Set) third);
        }
    }

    public SwitchTask(Object obj, Object obj2, Object obj3, byte b) {
        this.mode = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
