/*
 * Runs one of seventeen branches on the object passed to invoke, using the single stored string
 * argument, with operation picking the branch. Most branches work on a Database: each prepares one
 * statement, binds argument as its only parameter, steps it, and closes the cursor in a finally
 * block, returning a mapped row, a list, a boolean or Unit. The other branches set fields on a
 * TrackingContext, test or copy a model object with argument as a new value, or pass argument to a
 * static call. Any throwable, checked or not, leaves invoke unchanged through rethrow$.
 */
package unnamed;

import com.braze.ui.UserJavascriptInterfaceBase;
import kotlin.Unit;

/**
 * Holds no state apart from its two final fields, so one instance gives the same operation for
 * every call.
 */
public final class WorkQueryFunction implements OneArgFunction {
    public final byte operation;
    public final String argument;

    public WorkQueryFunction(String argument, byte operation) {
        this.operation = operation;
        this.argument = argument;
    }

    // The operation selects which query, update or copy runs with the stored argument.
    @Override
    public final Object invoke(Object input) {
        try {
            byte operation = this.operation;
            String argument = this.argument;
            // operation is a byte, so the default branch takes every value other than 0 through
            // 15, negatives included.
            switch (operation) {
                case 0: {
                    // Input must be a Database in every query branch; a wrong type throws
                    // ClassCastException, and a null one fails on the getClass check.
                    Database database = (Database) input;
                    database.getClass();
                    AgentSession session;
                    // LIMIT 1 means at most one session is read, so the result is that row or
                    // null.
                    Cursor2 cursor = database.prepare("SELECT * FROM agent_sessions WHERE sessionId = ? LIMIT 1");
                    try {
                        // Parameter indexes start at 1, so argument fills the single ? in the
                        // statement.
                        cursor.bindText(1, argument);
                        // Column positions are looked up by name before stepping, so reading the
                        // row does not depend on the column order that SELECT * returns.
                        int sessionIdIndex = CursorUtil.getColumnIndex(cursor, "sessionId");
                        int runIdIndex = CursorUtil.getColumnIndex(cursor, "runId");
                        int lastEventIdIndex = CursorUtil.getColumnIndex(cursor, "lastEventId");
                        int lastSequenceIndex = CursorUtil.getColumnIndex(cursor, "lastSequence");
                        int messagesJsonIndex = CursorUtil.getColumnIndex(cursor, "messagesJson");
                        int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
                        // A false step means no row matched, and the branch returns null instead
                        // of a session.
                        if (cursor.step()) {
                            String sessionId = cursor.getText(sessionIdIndex);
                            // Only runId and lastEventId are checked for SQL NULL; the other
                            // columns are read directly.
                            String runId = cursor.isNull(runIdIndex) ? null : cursor.getText(runIdIndex);
                            String lastEventId = cursor.isNull(lastEventIdIndex) ? null : cursor.getText(lastEventIdIndex);
                            // lastSequence and updatedAt are kept as long, unlike the wallet
                            // credit counts.
                            long lastSequence = cursor.getLong(lastSequenceIndex);
                            String messagesJson = cursor.getText(messagesJsonIndex);
                            long updatedAt = cursor.getLong(updatedAtIndex);
                            session = new AgentSession(sessionId, runId, lastEventId, lastSequence, messagesJson, updatedAt);
                        } else {
                            session = null;
                        }
                    } finally {
                        // Closing in finally releases the statement even when binding or reading
                        // throws.
                        cursor.close();
                    }
                    return session;
                }

                case 1: {
                    Database database = (Database) input;
                    database.getClass();
                    // Deletes every creation with the given identifier; zero matches is not an
                    // error and still returns Unit.
                    Cursor2 cursor = database.prepare("DELETE FROM creations WHERE identifier = ?");
                    try {
                        cursor.bindText(1, argument);
                        // A single step runs the delete, since the statement returns no rows to
                        // read.
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return Unit.INSTANCE;
                }

                case 2: {
                    // Stores argument as the tracking context's tag; the input is cast but not
                    // null-checked first.
                    ScreenTracker.setTag((TrackingContext) input, argument);
                    return Unit.INSTANCE;
                }

                case 3: {
                    Database database = (Database) input;
                    database.getClass();
                    boolean hasDependents = false;
                    // The query yields a single 0 or 1, so the first column is read as a long, and
                    // any nonzero value means at least one dependency row names argument as its
                    // prerequisite.
                    Cursor2 cursor = database.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        cursor.bindText(1, argument);
                        // If no row is stepped, hasDependents stays false.
                        if (cursor.step() && (int) cursor.getLong(0) != 0) {
                            hasDependents = true;
                        }
                    } finally {
                        cursor.close();
                    }
                    // The primitive boolean is returned boxed as Boolean.
                    return hasDependents;
                }

                case 4: {
                    TrackingContext trackingContext = (TrackingContext) input;
                    trackingContext.getClass();
                    ScreenTracker.setDescription(trackingContext, argument);
                    return Unit.INSTANCE;
                }

                case 5: {
                    GeneratedElement element = (GeneratedElement) input;
                    element.getClass();
                    // A blank argument matches every element; otherwise the element's name must
                    // contain argument, with the third flag set to true.
                    return StringUtils2.isBlank(argument) || StringUtils2.contains(element.name, argument, true);
                }

                case 6: {
                    FilterSettings.FilterState filterState = (FilterSettings.FilterState) input;
                    filterState.getClass();
                    FilterSettings.Filter filter = filterState.filter;
                    // Only the nested filter is replaced: mask 98303 leaves bit 15 clear, the slot
                    // of the new filter, so the other fields keep filterState's values. The filter
                    // copy uses mask 29 (binary 11101), leaving bit 1 clear so argument becomes
                    // its second field, and a null filter stays null.
                    return FilterSettings.FilterState.copy(filterState, null, null, null, null, false, false, false, 0, false, false, null, null, null, null, null, filter != null ? FilterSettings.Filter.copy(filter, null, this.argument, null, false, null, 29) : null, 98303);
                }

                case 7: {
                    // Mask 14 (binary 1110) leaves only bit 0 clear, so argument replaces the
                    // first field and the rest are kept.
                    return TeamMembersQuery.copy((TeamMembersQuery) input, this.argument, null, null, null, 14);
                }

                case 8: {
                    TrackingContext trackingContext = (TrackingContext) input;
                    trackingContext.getClass();
                    // Same effect as case 4.
                    ScreenTracker.setDescription(trackingContext, argument);
                    return Unit.INSTANCE;
                }

                case 9: {
                    // Cases 9 and 10 return whatever the static call gives for argument and the
                    // template renderer.
                    return UserJavascriptInterfaceBase.o(argument, (TemplateRenderer) input);
                }

                case 10: {
                    return UserJavascriptInterfaceBase.i(argument, (TemplateRenderer) input);
                }

                case 11: {
                    TrackingContext trackingContext = (TrackingContext) input;
                    ScreenTracker.setDescription(trackingContext, argument);
                    // Sets the description before the type, both on the same context.
                    ScreenTracker.setType(trackingContext, 5);
                    return Unit.INSTANCE;
                }

                case 12: {
                    ReferenceItemData referenceItemData = (ReferenceItemData) input;
                    referenceItemData.getClass();
                    return ReferenceItemData.copy(referenceItemData, this.argument, null, null, null, 29);
                }

                case 13: {
                    Database database = (Database) input;
                    database.getClass();
                    WalletRecord walletRecord;
                    // Reads at most one wallet row by id, with all 27 columns resolved by name
                    // before stepping.
                    Cursor2 cursor = database.prepare("SELECT * FROM wallet WHERE walletId = ? LIMIT 1");
                    try {
                        cursor.bindText(1, argument);
                        int walletIdIndex = CursorUtil.getColumnIndex(cursor, "walletId");
                        int creditsAvailableIndex = CursorUtil.getColumnIndex(cursor, "creditsAvailable");
                        int totalCreditsOfPlanIndex = CursorUtil.getColumnIndex(cursor, "totalCreditsOfPlan");
                        int statusIndex = CursorUtil.getColumnIndex(cursor, "status");
                        int productNameFriendlyIndex = CursorUtil.getColumnIndex(cursor, "productNameFriendly");
                        int hasCrownIndex = CursorUtil.getColumnIndex(cursor, "hasCrown");
                        int hasLimitedCreditsIndex = CursorUtil.getColumnIndex(cursor, "hasLimitedCredits");
                        int hasSubscriptionsIndex = CursorUtil.getColumnIndex(cursor, "hasSubscriptions");
                        int hasUsedAiCreditsIndex = CursorUtil.getColumnIndex(cursor, "hasUsedAiCredits");
                        int hasUnlimitedToolsIndex = CursorUtil.getColumnIndex(cursor, "hasUnlimitedTools");
                        int isAnonymousIndex = CursorUtil.getColumnIndex(cursor, "isAnonymous");
                        int isEnterpriseIndex = CursorUtil.getColumnIndex(cursor, "isEnterprise");
                        int isFromCouponIndex = CursorUtil.getColumnIndex(cursor, "isFromCoupon");
                        int isOwnerTeamsIndex = CursorUtil.getColumnIndex(cursor, "isOwnerTeams");
                        int isRegisteredIndex = CursorUtil.getColumnIndex(cursor, "isRegistered");
                        int isSharedPoolIndex = CursorUtil.getColumnIndex(cursor, "isSharedPool");
                        int isTeamsIndex = CursorUtil.getColumnIndex(cursor, "isTeams");
                        int isWhitelistIndex = CursorUtil.getColumnIndex(cursor, "isWhitelist");
                        int needsDownloadsAttributionIndex = CursorUtil.getColumnIndex(cursor, "needsDownloadsAttribution");
                        int canAccessToCheckoutIndex = CursorUtil.getColumnIndex(cursor, "canAccessToCheckout");
                        int canDownloadIconSvgIndex = CursorUtil.getColumnIndex(cursor, "canDownloadIconSvg");
                        int canDownloadResourcePremiumIndex = CursorUtil.getColumnIndex(cursor, "canDownloadResourcePremium");
                        int canUpgradeProductIndex = CursorUtil.getColumnIndex(cursor, "canUpgradeProduct");
                        int canDowngradeProductIndex = CursorUtil.getColumnIndex(cursor, "canDowngradeProduct");
                        int canUseIAIndex = CursorUtil.getColumnIndex(cursor, "canUseIA");
                        int canUseProjectsIndex = CursorUtil.getColumnIndex(cursor, "canUseProjects");
                        int disabledPermissionsToolsJsonIndex = CursorUtil.getColumnIndex(cursor, "disabledPermissionsToolsJson");
                        if (cursor.step()) {
                            String walletId = cursor.getText(walletIdIndex);
                            // Credit counts are read as 64-bit integers and narrowed to int, so
                            // values beyond the int range would wrap.
                            int creditsAvailable = (int) cursor.getLong(creditsAvailableIndex);
                            int totalCreditsOfPlan = (int) cursor.getLong(totalCreditsOfPlanIndex);
                            String status = cursor.getText(statusIndex);
                            String productNameFriendly = cursor.getText(productNameFriendlyIndex);
                            // Flags are stored as integers, and any nonzero value reads as true: 1
                            // and 2 both give true and 0 gives false.
                            boolean hasCrown = ((int) cursor.getLong(hasCrownIndex)) != 0;
                            boolean hasLimitedCredits = ((int) cursor.getLong(hasLimitedCreditsIndex)) != 0;
                            boolean hasSubscriptions = ((int) cursor.getLong(hasSubscriptionsIndex)) != 0;
                            boolean hasUsedAiCredits = ((int) cursor.getLong(hasUsedAiCreditsIndex)) != 0;
                            boolean hasUnlimitedTools = ((int) cursor.getLong(hasUnlimitedToolsIndex)) != 0;
                            boolean isAnonymous = ((int) cursor.getLong(isAnonymousIndex)) != 0;
                            boolean isEnterprise = ((int) cursor.getLong(isEnterpriseIndex)) != 0;
                            boolean isFromCoupon = ((int) cursor.getLong(isFromCouponIndex)) != 0;
                            boolean isOwnerTeams = ((int) cursor.getLong(isOwnerTeamsIndex)) != 0;
                            boolean isRegistered = ((int) cursor.getLong(isRegisteredIndex)) != 0;
                            boolean isSharedPool = ((int) cursor.getLong(isSharedPoolIndex)) != 0;
                            boolean isTeams = ((int) cursor.getLong(isTeamsIndex)) != 0;
                            boolean isWhitelist = ((int) cursor.getLong(isWhitelistIndex)) != 0;
                            boolean needsDownloadsAttribution = ((int) cursor.getLong(needsDownloadsAttributionIndex)) != 0;
                            boolean canAccessToCheckout = ((int) cursor.getLong(canAccessToCheckoutIndex)) != 0;
                            boolean canDownloadIconSvg = ((int) cursor.getLong(canDownloadIconSvgIndex)) != 0;
                            boolean canDownloadResourcePremium = ((int) cursor.getLong(canDownloadResourcePremiumIndex)) != 0;
                            boolean canUpgradeProduct = ((int) cursor.getLong(canUpgradeProductIndex)) != 0;
                            boolean canDowngradeProduct = ((int) cursor.getLong(canDowngradeProductIndex)) != 0;
                            boolean canUseIA = ((int) cursor.getLong(canUseIAIndex)) != 0;
                            boolean canUseProjects = ((int) cursor.getLong(canUseProjectsIndex)) != 0;
                            // Of all the wallet columns, only this one is checked for SQL NULL.
                            String disabledPermissionsToolsJson = cursor.isNull(disabledPermissionsToolsJsonIndex) ? null : cursor.getText(disabledPermissionsToolsJsonIndex);
                            walletRecord = new WalletRecord(walletId, creditsAvailable, totalCreditsOfPlan, status, productNameFriendly, hasCrown, hasLimitedCredits, hasSubscriptions, hasUsedAiCredits, hasUnlimitedTools, isAnonymous, isEnterprise, isFromCoupon, isOwnerTeams, isRegistered, isSharedPool, isTeams, isWhitelist, needsDownloadsAttribution, canAccessToCheckout, canDownloadIconSvg, canDownloadResourcePremium, canUpgradeProduct, canDowngradeProduct, canUseIA, canUseProjects, disabledPermissionsToolsJson);
                        } else {
                            // No matching wallet gives null, not an empty record.
                            walletRecord = null;
                        }
                    } finally {
                        cursor.close();
                    }
                    return walletRecord;
                }

                case 14: {
                    Database database = (Database) input;
                    database.getClass();
                    // Removes the progress rows for the work spec whose id is argument; returns
                    // Unit whether or not any row existed.
                    Cursor2 cursor = database.prepare("DELETE from WorkProgress where work_spec_id=?");
                    try {
                        cursor.bindText(1, argument);
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return Unit.INSTANCE;
                }

                case 15: {
                    Database database = (Database) input;
                    database.getClass();
                    java.util.ArrayList list;
                    // Collects the ids of work specs tagged with the name argument whose state is
                    // not 2, 3 or 5.
                    Cursor2 cursor = database.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        cursor.bindText(1, argument);
                        // The list is made before stepping, so no matching rows gives an empty
                        // list rather than null.
                        list = new java.util.ArrayList();
                        // Ids are added in the order the query returns them, one per step.
                        while (cursor.step()) {
                            list.add(cursor.getText(0));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }

                default: {
                    Database database = (Database) input;
                    database.getClass();
                    java.util.ArrayList list;
                    // Selects the output blob of every work spec that the spec named by argument
                    // depends on.
                    Cursor2 cursor = database.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
                    try {
                        cursor.bindText(1, argument);
                        list = new java.util.ArrayList();
                        while (cursor.step()) {
                            byte[] blob = cursor.getBlob(0);
                            androidx.work.Data emptyData = androidx.work.Data.b_4;
                            // Each blob goes through the static call and its result is appended;
                            // no rows gives an empty list.
                            list.add(androidx.work.Data.b.a(blob));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            }
        } catch (Throwable error) {
            // rethrow$ never returns; the throw keyword only lets this statement end the method.
            throw rethrow$(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is thrown as
        // is, checked ones included.
        throw (T) thrown;
    }
}
