/*
 * Maps a small integer code, fixed at construction, to the value that invoke() returns. Codes 0
 * and 1 end by throwing, and code 2 creates a new random UUID on every call. Codes 3 through 9
 * return shared constants or values obtained from other classes, and codes 10 through 28 return
 * fixed log text. Any other code falls through to a message about a missing API key, so no input
 * makes invoke() fail to pick a branch.
 */
package unnamed;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import java.util.UUID;

public final class BrazeMessages implements NoArgFunction {
    /**
     * Selects the branch of invoke(); it is final, so one instance always yields the same kind of
     * result.
     */
    public final byte kind;

    public BrazeMessages(byte aB) {
        this.kind = aB;
    }

    @Override
    public final Object invoke() {
        // Copied to a local once so that the comparison chain below reads a single value.
        byte aB = this.kind;
        if (aB == 0) {
            LocalErrors.noLocalProvidedFor("LocalContext");
            // The helper is expected to throw on its own; throw null still ends the branch without
            // a return value, and if control ever reached it a NullPointerException would be
            // raised.
            throw null;
        } else if (aB == 1) {
            LocalErrors.noLocalProvidedFor("LocalView");
            throw null;
        } else if (aB == 2) {
            // A new UUID is created on each invoke(), so two calls on the same instance give
            // different identifiers.
            return UUID.randomUUID();
        } else {
            if (aB == 3) {
                return UnitValue.INSTANCE;
            }
            if (aB == 4) {
                return UnitValue.INSTANCE;
            }
            // Codes 3 and 4 both return the same shared unit instance.
            if (aB == 5) {
                CompositionLocalKey key = CompositionLocals.LOCAL_KEY;
                return DefaultValue.INSTANCE;
            } else if (aB == 6) {
                return BackgroundInAppMessagePreparer.m();
            } else {
                if (aB == 7) {
                    return BackgroundInAppMessagePreparer.a();
                }
                if (aB == 8) {
                    return BackgroundInAppMessagePreparer.g();
                }
                if (aB == 9) {
                    // The builder is handed over already holding this prefix, and the callee
                    // completes it together with the label constant.
                    StringBuilder sb = new StringBuilder("Starting migration for key: ");
                    return bo.app.r.a(LabelProvider.BANNERS_IMPRESSION_MAP, sb);
                } else if (aB == 10) {
                    return "Action ID cannot be null or blank.";
                } else {
                    if (aB == 11) {
                        return "No campaign Id associated with this notification (this is expected for test sends). Not logging push click.";
                    }
                    if (aB == 12) {
                        return "Failed to close session.";
                    }
                    if (aB == 13) {
                        return "Error scheduling push delivery";
                    }
                    if (aB == 14) {
                        return "Purchase logged with invalid properties. Not logging custom event to Braze.";
                    }
                    if (aB == 15) {
                        return "Braze SDK Initializing";
                    }
                    if (aB == 16) {
                        return "Failed to flush push delivery events";
                    }
                    if (aB == 17) {
                        return "Failed to add subscriber to new in-app messages.";
                    }
                    if (aB == 18) {
                        return "Clearing config values";
                    }
                    if (aB == 19) {
                        return "Failed to send initial BrazeUserChangeEvent upon subscribeToChangeUserEvents.";
                    }
                    if (aB == 20) {
                        return "Failed to send cached content cards upon subscribeToContentCardsUpdates.";
                    }
                    if (aB == 21) {
                        return "Firebase Cloud Messaging requirements not met. Braze will not register for Firebase Cloud Messaging.";
                    }
                    if (aB == 22) {
                        return "ADM manifest requirements not met. Braze will not register for ADM.";
                    }
                    if (aB == 23) {
                        return "Finished UserDependencyManager creation.";
                    }
                    if (aB == 24) {
                        // Codes 24 and 25 return padded lines whose fixed width lets them line up
                        // with each other when printed as a block.
                        return "**                             instead of an SDK endpoint                            **";
                    }
                    if (aB == 25) {
                        return "**                                                                                   **";
                    }
                    if (aB == 26) {
                        return "Failed to retrieve the current user.";
                    }
                    if (aB == 27) {
                        return "Failed to log push max campaign";
                    }
                    if (aB == 28) {
                        // Same text as code 19, so two codes produce identical output.
                        return "Failed to send initial BrazeUserChangeEvent upon subscribeToChangeUserEvents.";
                    }
                    // Reached for every code not matched above, including negative values and
                    // anything above 28.
                    return "The Braze SDK requires a non-empty API key. Check your braze.xml or BrazeConfig.";
                }
            }
        }
    }
}
