/*
 * Runs one of 28 branches, picked by the opcode byte, on the object passed to invoke, and every
 * branch uses the string argument fixed at construction. Twelve branches treat that object as a
 * SqliteConnection: they prepare one SQL statement with a single placeholder, bind the argument to
 * it, step it and close it in a finally block. The other branches treat it as drawing state, a
 * list item, a pair, a text, an event or a view model, and filter, update or format it. Each
 * branch casts without checking, so a caller passing the wrong type for its opcode gets a
 * ClassCastException.
 */
package unnamed;

import android.net.Uri;

import com.braze.ui.UserJavascriptInterfaceBase;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Kotlin's Function1 so an instance can be passed wherever a one-argument lambda is
 * expected; since invoke takes and returns Object, every branch casts its input itself, and
 * branches with no real result return Unit.INSTANCE.
 */
public final class SqlOperation implements Function1 {
    /**
     * Branch selector read on every invoke: values 0 to 26 have their own case, and any other
     * byte, negatives included, falls to the default worktag query.
     */
    public final byte opcode;
    /**
     * The one value each branch combines with invoke's input: it is bound as the SQL parameter,
     * matched against names, or written into drawing state.
     */
    public final String argument;

    /**
     * The dao parameter is neither stored nor read; this constructor always yields opcode 11, the
     * lookup of one media generation job by jobId.
     */
    public SqlOperation(String argument, MediaGenerationJobDaoImpl dao) {
        this.opcode = 11;
        this.argument = argument;
    }

    /**
     * General constructor; the opcode is not range-checked, so a value outside 0 to 26 runs the
     * default branch.
     */
    public SqlOperation(String argument, byte opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    /**
     * Both fields are final and invoke keeps nothing between calls, so one instance can be invoked
     * many times with different inputs.
     */
    @Override
    public final Object invoke(Object connection) {
        switch (opcode) {
            case 0: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                // Calling getClass makes a null connection throw NullPointerException here, before
                // any statement is prepared; the other branches that call getClass on their input
                // use it the same way.
                sqliteConnection.getClass();
                // LIMIT 1 means at most one session row comes back, so the result is either one
                // AgentSessionEntity or null.
                Statement statement = sqliteConnection.prepare("SELECT * FROM agent_sessions WHERE sessionId = ? LIMIT 1");
                try {
                    statement.setString(1, argument);
                    // Column positions are resolved by name once, before stepping, so the mapping
                    // does not depend on the column order SELECT * returns.
                    int sessionIdIndex = CursorUtil.getColumnIndex(statement, "sessionId");
                    int runIdIndex = CursorUtil.getColumnIndex(statement, "runId");
                    int lastEventIdIndex = CursorUtil.getColumnIndex(statement, "lastEventId");
                    int lastSequenceIndex = CursorUtil.getColumnIndex(statement, "lastSequence");
                    int messagesJsonIndex = CursorUtil.getColumnIndex(statement, "messagesJson");
                    int updatedAtIndex = CursorUtil.getColumnIndex(statement, "updatedAt");
                    // step is true only when a row exists; when no session matches the argument,
                    // control reaches the null return below.
                    if (statement.step()) {
                        String sessionId = statement.getString(sessionIdIndex);
                        // runId and lastEventId may be NULL in the table and are checked with
                        // isNull first; the other columns are read directly.
                        String runId = statement.isNull(runIdIndex) ? null : statement.getString(runIdIndex);
                        String lastEventId = statement.isNull(lastEventIdIndex) ? null : statement.getString(lastEventIdIndex);
                        long lastSequence = statement.getLong(lastSequenceIndex);
                        String messagesJson = statement.getString(messagesJsonIndex);
                        long updatedAt = statement.getLong(updatedAtIndex);
                        return new AgentSessionEntity(sessionId, runId, lastEventId, lastSequence, messagesJson, updatedAt);
                    }
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                LoraView lora = (LoraView) connection;
                lora.getClass();
                // List filter: a blank argument keeps every LoraView, and because of the
                // short-circuit contains is never called then; otherwise the result is whatever
                // StringUtils.contains reports for the name and the argument.
                return StringUtils.isBlank(argument) || StringUtils.contains(lora.name, argument, true);
            }
            case 2: {
                DrawState state = (DrawState) connection;
                PropertyDescriptor<Object>[] properties = ImageUploadHelper.properties;
                SemanticsPropertyKey key = SemanticsKeys.primaryKey;
                PropertyDescriptor<Object> property = ImageUploadHelper.properties[3];
                // The primary key gets a fresh MergePolicy(1) before setImage runs, so the policy
                // is already in the state when the argument is written as the image.
                MergePolicy policy = new MergePolicy(1);
                key.getClass();
                state.set(key, policy);
                ImageUploadHelper.setImage(state, argument);
                return Unit.INSTANCE;
            }
            case 3: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                sqliteConnection.getClass();
                // Deletes every creations row whose identifier equals the argument; unlike the
                // other deletes here it returns Unit rather than a change count.
                Statement statement = sqliteConnection.prepare("DELETE FROM creations WHERE identifier = ?");
                try {
                    statement.setString(1, argument);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                sqliteConnection.getClass();
                // Collects the work_spec_id of every dependency row whose prerequisite is the
                // argument; no matches give an empty list, never null.
                Statement statement = sqliteConnection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                try {
                    statement.setString(1, argument);
                    ArrayList<String> results = new ArrayList<>();
                    while (statement.step()) {
                        results.add(statement.getString(0));
                    }
                    return results;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                Pair2 pair = (Pair2) connection;
                pair.getClass();
                // Pair predicate: true when ObjectUtilsKt.objectEquals finds the pair's first
                // component equal to the argument; the second component is ignored.
                return ObjectUtilsKt.objectEquals(pair.component1(), argument);
            }
            case 6: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                sqliteConnection.getClass();
                // Removes search-history rows whose query text equals the argument exactly.
                Statement statement = sqliteConnection.prepare("DELETE FROM history_search_table WHERE query_searched = ?");
                try {
                    statement.setString(1, argument);
                    statement.step();
                    // Read inside try, after step and before close, so the count comes from this
                    // delete on the same connection.
                    return ArgumentChecks3.getChangeCount(sqliteConnection);
                } finally {
                    statement.close();
                }
            }
            case 7: {
                DrawState state = (DrawState) connection;
                // The image is added before the status is set to 5; branch 9 repeats these same
                // two steps.
                ImageUploadHelper.addImage(state, argument);
                ImageUploadHelper.setStatus(state, 5);
                return Unit.INSTANCE;
            }
            case 8: {
                ImageItem item = (ImageItem) connection;
                item.getClass();
                // Same blank-or-contains filter as branch 1, applied to an ImageItem's name.
                return StringUtils.isBlank(argument) || StringUtils.contains(item.name, argument, true);
            }
            case 9: {
                DrawState state = (DrawState) connection;
                ImageUploadHelper.addImage(state, argument);
                ImageUploadHelper.setStatus(state, 5);
                return Unit.INSTANCE;
            }
            case 10: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                sqliteConnection.getClass();
                // Deletes the generation job with this jobId and returns the change count, as
                // branch 6 does.
                Statement statement = sqliteConnection.prepare("DELETE FROM media_generation_jobs_table WHERE jobId = ?");
                try {
                    statement.setString(1, argument);
                    statement.step();
                    return ArgumentChecks3.getChangeCount(sqliteConnection);
                } finally {
                    statement.close();
                }
            }
            case 11: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                sqliteConnection.getClass();
                // Has no LIMIT, but step is called only once, so only the first matching row is
                // mapped and any further rows are ignored.
                Statement statement = sqliteConnection.prepare("SELECT * FROM media_generation_jobs_table WHERE jobId = ?");
                try {
                    statement.setString(1, argument);
                    int jobIdIndex = CursorUtil.getColumnIndex(statement, "jobId");
                    int timestampIndex = CursorUtil.getColumnIndex(statement, "timestamp");
                    int promptIndex = CursorUtil.getColumnIndex(statement, "prompt");
                    int referenceUriIndex = CursorUtil.getColumnIndex(statement, "referenceUri");
                    int queueTimeMsIndex = CursorUtil.getColumnIndex(statement, "queueTimeMs");
                    int generationTimeMsIndex = CursorUtil.getColumnIndex(statement, "generationTimeMs");
                    int familyIndex = CursorUtil.getColumnIndex(statement, "family");
                    if (statement.step()) {
                        String jobId = statement.getString(jobIdIndex);
                        long timestamp = statement.getLong(timestampIndex);
                        String prompt = statement.isNull(promptIndex) ? null : statement.getString(promptIndex);
                        String referenceUri = statement.isNull(referenceUriIndex) ? null : statement.getString(referenceUriIndex);
                        // The reference is stored as text and parsed into a Uri only when present;
                        // a NULL column stays null instead of reaching Uri.parse.
                        Uri referenceUriParsed = referenceUri != null ? Uri.parse(referenceUri) : null;
                        long queueTimeMs = statement.getLong(queueTimeMsIndex);
                        long generationTimeMs = statement.getLong(generationTimeMsIndex);
                        String family = statement.isNull(familyIndex) ? null : statement.getString(familyIndex);
                        return new GenerationJob(jobId, timestamp, prompt, referenceUriParsed, queueTimeMs, generationTimeMs, family);
                    }
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 12: {
                DrawState state = (DrawState) connection;
                // The image is set first, then the secondary key is reset to 0.0f, so the new
                // image always starts with that value at zero.
                ImageUploadHelper.setImage(state, argument);
                SemanticsPropertyKey key = SemanticsKeys.secondaryKey;
                PropertyDescriptor<Object> property = ImageUploadHelper.properties[11];
                Float defaultValue = 0.0f;
                key.getClass();
                state.set(key, defaultValue);
                return Unit.INSTANCE;
            }
            case 13: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                sqliteConnection.getClass();
                Statement statement = sqliteConnection.prepare("SELECT long_value FROM Preference where `key`=?");
                try {
                    statement.setString(1, argument);
                    // step runs first, so isNull is only checked on a real row; a missing key or a
                    // NULL long_value both give null, and otherwise the stored long is boxed.
                    Long result = statement.step() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 14: {
                DrawState state = (DrawState) connection;
                state.getClass();
                // Branches 14, 15 and 16 all just add the argument as an image; 16 skips the
                // getClass check, so a null state goes straight to addImage.
                ImageUploadHelper.addImage(state, argument);
                return Unit.INSTANCE;
            }
            case 15: {
                DrawState state = (DrawState) connection;
                state.getClass();
                ImageUploadHelper.addImage(state, argument);
                return Unit.INSTANCE;
            }
            case 16: {
                ImageUploadHelper.addImage((DrawState) connection, argument);
                return Unit.INSTANCE;
            }
            case 17: {
                String prefix = (String) connection;
                prefix.getClass();
                // A non-blank input is appended to the argument: argument "foo" and input "bar"
                // give "foobar". A blank input returns the longer of the two strings, the input
                // winning ties: input "" with argument "foo" gives "foo", and input "   " with
                // argument "ab" gives "   ", since 3 >= 2.
                if (!StringUtils.isBlank(prefix)) {
                    return argument.concat(prefix);
                }
                String suffix = argument;
                return prefix.length() >= suffix.length() ? prefix : suffix;
            }
            case 18: {
                // Branches 18 and 19 forward to static helpers of UserJavascriptInterfaceBase,
                // passing the argument first and the event second, and return their result
                // unchanged.
                return UserJavascriptInterfaceBase.j(argument, (JavascriptEvent) connection);
            }
            case 19: {
                return UserJavascriptInterfaceBase.q(argument, (JavascriptEvent) connection);
            }
            case 20: {
                ShotView shot = (ShotView) connection;
                shot.getClass();
                // Returns ShotView.copy's result built from the checked shot and the argument,
                // with the remaining parameters passed as written.
                return ShotView.copy(shot, this.argument, null, null, null, 29);
            }
            case 21: {
                PronunciationEntry entry = (PronunciationEntry) connection;
                entry.getClass();
                // Case-insensitive word match through Kotlin's equals with ignoreCase true: entry
                // word "Hello" and argument "hello" give true.
                return kotlin.text.StringsKt.equals(entry.word, argument, true);
            }
            case 22: {
                ((PrefixTarget) connection).getClass();
                // The input is only null-checked; the result depends on the argument alone, so
                // "Name" becomes "Name: ".
                return argument.concat(": ");
            }
            case 23: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                sqliteConnection.getClass();
                // Reads at most one wallet row by walletId and maps 26 columns into a
                // WalletEntity, or returns null when none matches.
                Statement statement = sqliteConnection.prepare("SELECT * FROM wallet WHERE walletId = ? LIMIT 1");
                try {
                    statement.setString(1, argument);
                    int walletIdIndex = CursorUtil.getColumnIndex(statement, "walletId");
                    int creditsAvailableIndex = CursorUtil.getColumnIndex(statement, "creditsAvailable");
                    int totalCreditsOfPlanIndex = CursorUtil.getColumnIndex(statement, "totalCreditsOfPlan");
                    int statusIndex = CursorUtil.getColumnIndex(statement, "status");
                    int productNameFriendlyIndex = CursorUtil.getColumnIndex(statement, "productNameFriendly");
                    int hasCrownIndex = CursorUtil.getColumnIndex(statement, "hasCrown");
                    int hasLimitedCreditsIndex = CursorUtil.getColumnIndex(statement, "hasLimitedCredits");
                    int hasSubscriptionsIndex = CursorUtil.getColumnIndex(statement, "hasSubscriptions");
                    int hasUsedAiCreditsIndex = CursorUtil.getColumnIndex(statement, "hasUsedAiCredits");
                    int hasUnlimitedToolsIndex = CursorUtil.getColumnIndex(statement, "hasUnlimitedTools");
                    int isAnonymousIndex = CursorUtil.getColumnIndex(statement, "isAnonymous");
                    int isEnterpriseIndex = CursorUtil.getColumnIndex(statement, "isEnterprise");
                    int isFromCouponIndex = CursorUtil.getColumnIndex(statement, "isFromCoupon");
                    int isOwnerTeamsIndex = CursorUtil.getColumnIndex(statement, "isOwnerTeams");
                    int isRegisteredIndex = CursorUtil.getColumnIndex(statement, "isRegistered");
                    int isTeamsIndex = CursorUtil.getColumnIndex(statement, "isTeams");
                    int isWhitelistIndex = CursorUtil.getColumnIndex(statement, "isWhitelist");
                    int needsDownloadsAttributionIndex = CursorUtil.getColumnIndex(statement, "needsDownloadsAttribution");
                    int canAccessToCheckoutIndex = CursorUtil.getColumnIndex(statement, "canAccessToCheckout");
                    int canDownloadIconSvgIndex = CursorUtil.getColumnIndex(statement, "canDownloadIconSvg");
                    int canDownloadResourcePremiumIndex = CursorUtil.getColumnIndex(statement, "canDownloadResourcePremium");
                    int canUpgradeProductIndex = CursorUtil.getColumnIndex(statement, "canUpgradeProduct");
                    int canDowngradeProductIndex = CursorUtil.getColumnIndex(statement, "canDowngradeProduct");
                    int canUseIAIndex = CursorUtil.getColumnIndex(statement, "canUseIA");
                    int canUseProjectsIndex = CursorUtil.getColumnIndex(statement, "canUseProjects");
                    int disabledPermissionsToolsJsonIndex = CursorUtil.getColumnIndex(statement, "disabledPermissionsToolsJson");
                    if (statement.step()) {
                        String walletId = statement.getString(walletIdIndex);
                        // Both credit counts are stored as integers, read as long and narrowed to
                        // int for the entity.
                        int creditsAvailable = (int) statement.getLong(creditsAvailableIndex);
                        int totalCreditsOfPlan = (int) statement.getLong(totalCreditsOfPlanIndex);
                        String status = statement.getString(statusIndex);
                        String productNameFriendly = statement.getString(productNameFriendlyIndex);
                        // Each flag is stored as an integer and becomes true when its narrowed
                        // value is nonzero: 1 gives true, 0 gives false.
                        boolean hasCrown = (int) statement.getLong(hasCrownIndex) != 0;
                        boolean hasLimitedCredits = (int) statement.getLong(hasLimitedCreditsIndex) != 0;
                        boolean hasSubscriptions = (int) statement.getLong(hasSubscriptionsIndex) != 0;
                        boolean hasUsedAiCredits = (int) statement.getLong(hasUsedAiCreditsIndex) != 0;
                        boolean hasUnlimitedTools = (int) statement.getLong(hasUnlimitedToolsIndex) != 0;
                        boolean isAnonymous = (int) statement.getLong(isAnonymousIndex) != 0;
                        boolean isEnterprise = (int) statement.getLong(isEnterpriseIndex) != 0;
                        boolean isFromCoupon = (int) statement.getLong(isFromCouponIndex) != 0;
                        boolean isOwnerTeams = (int) statement.getLong(isOwnerTeamsIndex) != 0;
                        boolean isRegistered = (int) statement.getLong(isRegisteredIndex) != 0;
                        boolean isTeams = (int) statement.getLong(isTeamsIndex) != 0;
                        boolean isWhitelist = (int) statement.getLong(isWhitelistIndex) != 0;
                        boolean needsDownloadsAttribution = (int) statement.getLong(needsDownloadsAttributionIndex) != 0;
                        boolean canAccessToCheckout = (int) statement.getLong(canAccessToCheckoutIndex) != 0;
                        boolean canDownloadIconSvg = (int) statement.getLong(canDownloadIconSvgIndex) != 0;
                        boolean canDownloadResourcePremium = (int) statement.getLong(canDownloadResourcePremiumIndex) != 0;
                        boolean canUpgradeProduct = (int) statement.getLong(canUpgradeProductIndex) != 0;
                        boolean canDowngradeProduct = (int) statement.getLong(canDowngradeProductIndex) != 0;
                        boolean canUseIA = (int) statement.getLong(canUseIAIndex) != 0;
                        boolean canUseProjects = (int) statement.getLong(canUseProjectsIndex) != 0;
                        // Only this JSON column is checked for NULL; status and
                        // productNameFriendly are read directly.
                        String disabledPermissionsToolsJson = statement.isNull(disabledPermissionsToolsJsonIndex) ? null : statement.getString(disabledPermissionsToolsJsonIndex);
                        return new WalletEntity(walletId, creditsAvailable, totalCreditsOfPlan, status, productNameFriendly, hasCrown, hasLimitedCredits, hasSubscriptions, hasUsedAiCredits, hasUnlimitedTools, isAnonymous, isEnterprise, isFromCoupon, isOwnerTeams, isRegistered, isTeams, isWhitelist, needsDownloadsAttribution, canAccessToCheckout, canDownloadIconSvg, canDownloadResourcePremium, canUpgradeProduct, canDowngradeProduct, canUseIA, canUseProjects, disabledPermissionsToolsJson);
                    }
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 24: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                sqliteConnection.getClass();
                // Returns ids of work specs linked to the argument's name through workname,
                // skipping those whose state is 2, 3 or 5; no match gives an empty list.
                Statement statement = sqliteConnection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    statement.setString(1, argument);
                    ArrayList<String> results = new ArrayList<>();
                    while (statement.step()) {
                        results.add(statement.getString(0));
                    }
                    return results;
                } finally {
                    statement.close();
                }
            }
            case 25: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                sqliteConnection.getClass();
                // Resets run_attempt_count to 0 for the single work spec with this id and returns
                // the change count read before close.
                Statement statement = sqliteConnection.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
                try {
                    statement.setString(1, argument);
                    statement.step();
                    return ArgumentChecks3.getChangeCount(sqliteConnection);
                } finally {
                    statement.close();
                }
            }
            case 26: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                sqliteConnection.getClass();
                Statement statement = sqliteConnection.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    statement.setString(1, argument);
                    ArrayList<WorkSpec.IdAndState> results = new ArrayList<>();
                    while (statement.step()) {
                        String id = statement.getString(0);
                        // The state is stored as an integer and mapped by
                        // WorkTypeConverters.toWorkInfoState before it is stored in the result.
                        int stateInt = (int) statement.getLong(1);
                        WorkInfoState state = WorkTypeConverters.toWorkInfoState(stateInt);
                        // A fresh IdAndState per row, filled after its no-argument constructor, so
                        // no row's entry shares an object with another.
                        WorkSpec.IdAndState idAndState = new WorkSpec.IdAndState();
                        idAndState.id = id;
                        idAndState.state = state;
                        results.add(idAndState);
                    }
                    return results;
                } finally {
                    statement.close();
                }
            }
            default: {
                SqliteConnection sqliteConnection = (SqliteConnection) connection;
                sqliteConnection.getClass();
                // Default branch, also reached by any unlisted opcode: lists the tags of the work
                // spec whose id is the argument, with DISTINCT dropping duplicate tags.
                Statement statement = sqliteConnection.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
                try {
                    statement.setString(1, argument);
                    ArrayList<String> results = new ArrayList<>();
                    while (statement.step()) {
                        results.add(statement.getString(0));
                    }
                    return results;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
