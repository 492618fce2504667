/*
 * Packs many small functions into one Function1, and the classId chosen at construction fixes
 * which one invoke runs on every call. Ids 0 to 10 cast the argument to a UI state, item or voice
 * and return one of its fields, id 11 returns null, and id 12 capitalises a string. Ids 13 to 19
 * take an SqliteConnection, prepare one SQL statement, step through its rows and map them to a
 * wallet entity, a Boolean, Unit or a list of WorkSpec. Each of those cases closes its statement
 * in a finally block. Any other id hands the argument, cast to File, to bo.app.yg.a, and every
 * throwable from any case leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shared function body: {@link #classId} selects a state field to read or a database query to run. */
public final class WorkDbQueryFunction implements Function1 {
    /**
     * Never changes after construction, so an instance always runs the same branch. Byte values
     * outside 0 to 19, negative ones included, fall to the default branch.
     */
    public final byte classId;

    /**
     * No range check here, so an unexpected id only shows up at call time as the File branch.
     */
    public WorkDbQueryFunction(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // These locals are declared before the switch so that cases 13, 14 and 19 can fill
            // them inside try blocks and return them after the finally. result stays null when no
            // row is read.
            String disabledToolsJson = null;
            Object result = null;
            boolean hasUnfinishedWork = false;
            switch (this.classId) {
                // Cases 0 to 5 read one field each from the same VoicesModalViewModel.UiState
                // type. The getClass call makes a null argument fail at once with
                // NullPointerException.
                case 0: {
                    VoicesModalViewModel.UiState uiState = (VoicesModalViewModel.UiState) obj;
                    uiState.getClass();
                    return uiState.voices;
                }
                case 1: {
                    VoicesModalViewModel.UiState uiState = (VoicesModalViewModel.UiState) obj;
                    uiState.getClass();
                    return uiState.filters;
                }
                case 2: {
                    VoicesModalViewModel.UiState uiState = (VoicesModalViewModel.UiState) obj;
                    uiState.getClass();
                    return uiState.isLoading;
                }
                case 3: {
                    VoicesModalViewModel.UiState uiState = (VoicesModalViewModel.UiState) obj;
                    uiState.getClass();
                    return uiState.selectedVoice;
                }
                case 4: {
                    VoicesModalViewModel.UiState uiState = (VoicesModalViewModel.UiState) obj;
                    uiState.getClass();
                    return uiState.searchQuery;
                }
                case 5: {
                    VoicesModalViewModel.UiState uiState = (VoicesModalViewModel.UiState) obj;
                    uiState.getClass();
                    return uiState.errorMessage;
                }
                // Returns the value carried by an OptionState.Item. A null item fails at the
                // getClass call.
                case 6: {
                    OptionState.Item item = (OptionState.Item) obj;
                    List<ValuePair<Integer, Double>> options = OptionTable.options;
                    item.getClass();
                    return item.value;
                }
                // Cases 7 to 9 read items, selection or query from an EditorViewModel.UiState.
                case 7: {
                    EditorViewModel.UiState uiState = (EditorViewModel.UiState) obj;
                    uiState.getClass();
                    return uiState.items;
                }
                case 8: {
                    EditorViewModel.UiState uiState = (EditorViewModel.UiState) obj;
                    uiState.getClass();
                    return uiState.selection;
                }
                case 9: {
                    EditorViewModel.UiState uiState = (EditorViewModel.UiState) obj;
                    uiState.getClass();
                    return uiState.query;
                }
                // Maps a Voice to its name.
                case 10: {
                    Voice voice = (Voice) obj;
                    voice.getClass();
                    return voice.name;
                }
                case 11: {
                    ((VoiceOption) obj).getClass();
                    return null;
                }
                case 12: {
                    String str = (String) obj;
                    str.getClass();
                    // An empty string comes back as the same instance, so charAt(0) is never
                    // reached on it.
                    if (str.length() <= 0) {
                        return str;
                    }
                    String strValueOf = String.valueOf(str.charAt(0));
                    strValueOf.getClass();
                    // Locale.ROOT keeps the mapping the same on every device locale. Upper-casing
                    // can lengthen the first character: "voice" becomes "Voice", but "ßx" becomes
                    // "SSx".
                    String upperCase = strValueOf.toUpperCase(Locale.ROOT);
                    upperCase.getClass();
                    return upperCase + str.substring(1);
                }
                case 13: {
                    SqliteConnection sqliteConnection = (SqliteConnection) obj;
                    sqliteConnection.getClass();
                    // LIMIT 1 means at most one wallet row is read, and with no row the case
                    // returns null.
                    Statement statementPrepare = sqliteConnection.prepare("SELECT * FROM wallet LIMIT 1");
                    try {
                        // Column positions are looked up by name once, before stepping, so the
                        // order of columns in SELECT * does not matter for the reads below.
                        int walletIdIndex = StatementUtil.columnIndex(statementPrepare, "walletId");
                        int creditsAvailableIndex = StatementUtil.columnIndex(statementPrepare, "creditsAvailable");
                        int totalCreditsOfPlanIndex = StatementUtil.columnIndex(statementPrepare, "totalCreditsOfPlan");
                        int statusIndex = StatementUtil.columnIndex(statementPrepare, "status");
                        int productNameFriendlyIndex = StatementUtil.columnIndex(statementPrepare, "productNameFriendly");
                        int hasCrownIndex = StatementUtil.columnIndex(statementPrepare, "hasCrown");
                        int hasLimitedCreditsIndex = StatementUtil.columnIndex(statementPrepare, "hasLimitedCredits");
                        int hasSubscriptionsIndex = StatementUtil.columnIndex(statementPrepare, "hasSubscriptions");
                        int hasUsedAiCreditsIndex = StatementUtil.columnIndex(statementPrepare, "hasUsedAiCredits");
                        int hasUnlimitedToolsIndex = StatementUtil.columnIndex(statementPrepare, "hasUnlimitedTools");
                        int isAnonymousIndex = StatementUtil.columnIndex(statementPrepare, "isAnonymous");
                        int isEnterpriseIndex = StatementUtil.columnIndex(statementPrepare, "isEnterprise");
                        int isFromCouponIndex = StatementUtil.columnIndex(statementPrepare, "isFromCoupon");
                        int isOwnerTeamsIndex = StatementUtil.columnIndex(statementPrepare, "isOwnerTeams");
                        int isRegisteredIndex = StatementUtil.columnIndex(statementPrepare, "isRegistered");
                        int isTeamsIndex = StatementUtil.columnIndex(statementPrepare, "isTeams");
                        int isWhitelistIndex = StatementUtil.columnIndex(statementPrepare, "isWhitelist");
                        int needsDownloadsAttributionIndex = StatementUtil.columnIndex(statementPrepare, "needsDownloadsAttribution");
                        int canAccessToCheckoutIndex = StatementUtil.columnIndex(statementPrepare, "canAccessToCheckout");
                        int canDownloadIconSvgIndex = StatementUtil.columnIndex(statementPrepare, "canDownloadIconSvg");
                        int canDownloadResourcePremiumIndex = StatementUtil.columnIndex(statementPrepare, "canDownloadResourcePremium");
                        int canUpgradeProductIndex = StatementUtil.columnIndex(statementPrepare, "canUpgradeProduct");
                        int canDowngradeProductIndex = StatementUtil.columnIndex(statementPrepare, "canDowngradeProduct");
                        int canUseIAIndex = StatementUtil.columnIndex(statementPrepare, "canUseIA");
                        int canUseProjectsIndex = StatementUtil.columnIndex(statementPrepare, "canUseProjects");
                        int disabledPermissionsToolsJsonIndex = StatementUtil.columnIndex(statementPrepare, "disabledPermissionsToolsJson");
                        // step returns false on an empty table. Then no entity is built and result
                        // is still null.
                        if (statementPrepare.step()) {
                            String walletId = statementPrepare.getString(walletIdIndex);
                            // Integer columns come back as long and are narrowed to int, which
                            // keeps only the low 32 bits: a stored 4294967297 reads as 1.
                            int creditsAvailable = (int) statementPrepare.getLong(creditsAvailableIndex);
                            int totalCreditsOfPlan = (int) statementPrepare.getLong(totalCreditsOfPlanIndex);
                            String status = statementPrepare.getString(statusIndex);
                            String productNameFriendly = statementPrepare.getString(productNameFriendlyIndex);
                            // Flags are stored as integers and any non-zero value counts as true.
                            // The narrowing happens before the test, so only the low 32 bits
                            // decide.
                            boolean hasCrown = ((int) statementPrepare.getLong(hasCrownIndex)) != 0;
                            boolean hasLimitedCredits = ((int) statementPrepare.getLong(hasLimitedCreditsIndex)) != 0;
                            boolean hasSubscriptions = ((int) statementPrepare.getLong(hasSubscriptionsIndex)) != 0;
                            boolean hasUsedAiCredits = ((int) statementPrepare.getLong(hasUsedAiCreditsIndex)) != 0;
                            boolean hasUnlimitedTools = ((int) statementPrepare.getLong(hasUnlimitedToolsIndex)) != 0;
                            boolean isAnonymous = ((int) statementPrepare.getLong(isAnonymousIndex)) != 0;
                            boolean isEnterprise = ((int) statementPrepare.getLong(isEnterpriseIndex)) != 0;
                            boolean isFromCoupon = ((int) statementPrepare.getLong(isFromCouponIndex)) != 0;
                            boolean isOwnerTeams = ((int) statementPrepare.getLong(isOwnerTeamsIndex)) != 0;
                            boolean isRegistered = ((int) statementPrepare.getLong(isRegisteredIndex)) != 0;
                            boolean isTeams = ((int) statementPrepare.getLong(isTeamsIndex)) != 0;
                            boolean isWhitelist = ((int) statementPrepare.getLong(isWhitelistIndex)) != 0;
                            boolean needsDownloadsAttribution = ((int) statementPrepare.getLong(needsDownloadsAttributionIndex)) != 0;
                            boolean canAccessToCheckout = ((int) statementPrepare.getLong(canAccessToCheckoutIndex)) != 0;
                            boolean canDownloadIconSvg = ((int) statementPrepare.getLong(canDownloadIconSvgIndex)) != 0;
                            boolean canDownloadResourcePremium = ((int) statementPrepare.getLong(canDownloadResourcePremiumIndex)) != 0;
                            boolean canUpgradeProduct = ((int) statementPrepare.getLong(canUpgradeProductIndex)) != 0;
                            boolean canDowngradeProduct = ((int) statementPrepare.getLong(canDowngradeProductIndex)) != 0;
                            boolean canUseIA = ((int) statementPrepare.getLong(canUseIAIndex)) != 0;
                            boolean canUseProjects = ((int) statementPrepare.getLong(canUseProjectsIndex)) != 0;
                            // This is the only wallet column checked for NULL. When it is NULL,
                            // disabledToolsJson stays null and the entity gets null for it.
                            if (!statementPrepare.isNull(disabledPermissionsToolsJsonIndex)) {
                                disabledToolsJson = statementPrepare.getString(disabledPermissionsToolsJsonIndex);
                                result = disabledToolsJson;
                            }
                            // Arguments follow the WalletEntity constructor's parameter order
                            // exactly. Reordering that constructor needs the same change here,
                            // since several neighbouring parameters share a type and a mismatch
                            // would still compile.
                            result = new WalletEntity(walletId, creditsAvailable, totalCreditsOfPlan, status, productNameFriendly, hasCrown, hasLimitedCredits, hasSubscriptions, hasUsedAiCredits, hasUnlimitedTools, isAnonymous, isEnterprise, isFromCoupon, isOwnerTeams, isRegistered, isTeams, isWhitelist, needsDownloadsAttribution, canAccessToCheckout, canDownloadIconSvg, canDownloadResourcePremium, canUpgradeProduct, canDowngradeProduct, canUseIA, canUseProjects, disabledToolsJson);
                        }
                    } finally {
                        // Runs on both the normal and the throwing path, so the prepared statement
                        // is released even when a read or the constructor fails.
                        statementPrepare.close();
                    }
                    return result;
                }
                case 14: {
                    SqliteConnection sqliteConnection = (SqliteConnection) obj;
                    sqliteConnection.getClass();
                    // Reads a single column, so index 0 is used directly and no name lookup is
                    // needed.
                    Statement statementPrepare = sqliteConnection.prepare("SELECT isRegistered FROM wallet LIMIT 1");
                    try {
                        if (statementPrepare.step()) {
                            Number registeredValue;
                            // Three outcomes: no row or a NULL value gives null, 0 gives false,
                            // and any other value gives true, so a stored 2 reads as true.
                            if (statementPrepare.isNull(0)) {
                                registeredValue = null;
                            } else {
                                registeredValue = (int) statementPrepare.getLong(0);
                            }
                            if (registeredValue != null) {
                                result = registeredValue.intValue() != 0;
                            }
                        }
                    } finally {
                        statementPrepare.close();
                    }
                    return result;
                }
                case 15:
                    // Unlike the other cases there is no getClass call, but a null argument still
                    // fails with NullPointerException on the field access.
                    return ((ValueHolder) obj).value;
                case 16: {
                    SqliteConnection sqliteConnection = (SqliteConnection) obj;
                    sqliteConnection.getClass();
                    // Removes every row of WorkProgress. A single step executes the statement, and
                    // the result is Unit because there is nothing to read.
                    Statement statementPrepare = sqliteConnection.prepare("DELETE FROM WorkProgress");
                    try {
                        statementPrepare.step();
                    } finally {
                        statementPrepare.close();
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    SqliteConnection sqliteConnection = (SqliteConnection) obj;
                    sqliteConnection.getClass();
                    // Selects workspec rows whose state is 0 and whose schedule_requested_at
                    // differs from -1. Every column is mapped into a WorkSpec below.
                    Statement statementPrepare = sqliteConnection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
                    ArrayList arrayList;
                    try {
                        // All 33 column positions are resolved once before the loop and reused for
                        // every row.
                        int idIndex = StatementUtil.columnIndex(statementPrepare, "id");
                        int stateIndex = StatementUtil.columnIndex(statementPrepare, "state");
                        int workerClassNameIndex = StatementUtil.columnIndex(statementPrepare, "worker_class_name");
                        int inputMergerClassNameIndex = StatementUtil.columnIndex(statementPrepare, "input_merger_class_name");
                        int inputIndex = StatementUtil.columnIndex(statementPrepare, "input");
                        int outputIndex = StatementUtil.columnIndex(statementPrepare, "output");
                        int initialDelayIndex = StatementUtil.columnIndex(statementPrepare, "initial_delay");
                        int intervalDurationIndex = StatementUtil.columnIndex(statementPrepare, "interval_duration");
                        int flexDurationIndex = StatementUtil.columnIndex(statementPrepare, "flex_duration");
                        int runAttemptCountIndex = StatementUtil.columnIndex(statementPrepare, "run_attempt_count");
                        int backoffPolicyIndex = StatementUtil.columnIndex(statementPrepare, "backoff_policy");
                        int backoffDelayDurationIndex = StatementUtil.columnIndex(statementPrepare, "backoff_delay_duration");
                        int lastEnqueueTimeIndex = StatementUtil.columnIndex(statementPrepare, "last_enqueue_time");
                        int minimumRetentionDurationIndex = StatementUtil.columnIndex(statementPrepare, "minimum_retention_duration");
                        int scheduleRequestedAtIndex = StatementUtil.columnIndex(statementPrepare, "schedule_requested_at");
                        int runInForegroundIndex = StatementUtil.columnIndex(statementPrepare, "run_in_foreground");
                        int outOfQuotaPolicyIndex = StatementUtil.columnIndex(statementPrepare, "out_of_quota_policy");
                        int periodCountIndex = StatementUtil.columnIndex(statementPrepare, "period_count");
                        int generationIndex = StatementUtil.columnIndex(statementPrepare, "generation");
                        int nextScheduleTimeOverrideIndex = StatementUtil.columnIndex(statementPrepare, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationIndex = StatementUtil.columnIndex(statementPrepare, "next_schedule_time_override_generation");
                        int stopReasonIndex = StatementUtil.columnIndex(statementPrepare, "stop_reason");
                        int traceTagIndex = StatementUtil.columnIndex(statementPrepare, "trace_tag");
                        int backoffOnSystemInterruptionsIndex = StatementUtil.columnIndex(statementPrepare, "backoff_on_system_interruptions");
                        int requiredNetworkTypeIndex = StatementUtil.columnIndex(statementPrepare, "required_network_type");
                        int requiredNetworkRequestIndex = StatementUtil.columnIndex(statementPrepare, "required_network_request");
                        int requiresChargingIndex = StatementUtil.columnIndex(statementPrepare, "requires_charging");
                        int requiresDeviceIdleIndex = StatementUtil.columnIndex(statementPrepare, "requires_device_idle");
                        int requiresBatteryNotLowIndex = StatementUtil.columnIndex(statementPrepare, "requires_battery_not_low");
                        int requiresStorageNotLowIndex = StatementUtil.columnIndex(statementPrepare, "requires_storage_not_low");
                        int triggerContentUpdateDelayIndex = StatementUtil.columnIndex(statementPrepare, "trigger_content_update_delay");
                        int triggerMaxContentDelayIndex = StatementUtil.columnIndex(statementPrepare, "trigger_max_content_delay");
                        int contentUriTriggersIndex = StatementUtil.columnIndex(statementPrepare, "content_uri_triggers");
                        // Created before the first step, so a query with no matching rows returns
                        // an empty list, not null.
                        arrayList = new ArrayList<>();
                        // Each step advances one row, and the loop ends when step returns false.
                        while (statementPrepare.step()) {
                            String id = statementPrepare.getString(idIndex);
                            // WorkTypeConverters turn stored integer codes back into enum values
                            // for state, backoff policy, quota policy and network type.
                            WorkInfoState state = WorkTypeConverters.intToState((int) statementPrepare.getLong(stateIndex));
                            String workerClassName = statementPrepare.getString(workerClassNameIndex);
                            String inputMergerClassName = statementPrepare.getString(inputMergerClassNameIndex);
                            byte[] blob = statementPrepare.getBlob(inputIndex);
                            androidx.work.Data emptyData = androidx.work.Data.EMPTY;
                            // The input and output blobs are deserialised with Data.fromByteArray,
                            // the inverse of Data's byte-array serialisation.
                            androidx.work.Data input = androidx.work.Data.Companion.fromByteArray(blob);
                            androidx.work.Data output = androidx.work.Data.Companion.fromByteArray(statementPrepare.getBlob(outputIndex));
                            long initialDelay = statementPrepare.getLong(initialDelayIndex);
                            long intervalDuration = statementPrepare.getLong(intervalDurationIndex);
                            long flexDuration = statementPrepare.getLong(flexDurationIndex);
                            // Counters and generations are narrowed from long to int as in the
                            // wallet case, while durations and timestamps stay long.
                            int runAttemptCount = (int) statementPrepare.getLong(runAttemptCountIndex);
                            BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statementPrepare.getLong(backoffPolicyIndex));
                            long backoffDelayDuration = statementPrepare.getLong(backoffDelayDurationIndex);
                            long lastEnqueueTime = statementPrepare.getLong(lastEnqueueTimeIndex);
                            long minimumRetentionDuration = statementPrepare.getLong(minimumRetentionDurationIndex);
                            long scheduleRequestedAt = statementPrepare.getLong(scheduleRequestedAtIndex);
                            boolean runInForeground = ((int) statementPrepare.getLong(runInForegroundIndex)) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) statementPrepare.getLong(outOfQuotaPolicyIndex));
                            int periodCount = (int) statementPrepare.getLong(periodCountIndex);
                            int generation = (int) statementPrepare.getLong(generationIndex);
                            long nextScheduleTimeOverride = statementPrepare.getLong(nextScheduleTimeOverrideIndex);
                            int nextScheduleTimeOverrideGeneration = (int) statementPrepare.getLong(nextScheduleTimeOverrideGenerationIndex);
                            int stopReason = (int) statementPrepare.getLong(stopReasonIndex);
                            // trace_tag may be NULL, so it is tested first and mapped to a null
                            // String.
                            String traceTag = statementPrepare.isNull(traceTagIndex) ? null : statementPrepare.getString(traceTagIndex);
                            Number backoffOnSystemInterruptionsValue;
                            // backoff_on_system_interruptions is a nullable flag read as three
                            // states: NULL gives null, 0 gives false, and any other value gives
                            // true.
                            if (statementPrepare.isNull(backoffOnSystemInterruptionsIndex)) {
                                backoffOnSystemInterruptionsValue = null;
                            } else {
                                backoffOnSystemInterruptionsValue = (int) statementPrepare.getLong(backoffOnSystemInterruptionsIndex);
                            }
                            Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                            NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType((int) statementPrepare.getLong(requiredNetworkTypeIndex));
                            // The network-request blob and the content-URI trigger blob are
                            // decoded by WorkTypeConverters into their object forms.
                            NetworkRequestData requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(statementPrepare.getBlob(requiredNetworkRequestIndex));
                            boolean requiresCharging = ((int) statementPrepare.getLong(requiresChargingIndex)) != 0;
                            boolean requiresDeviceIdle = ((int) statementPrepare.getLong(requiresDeviceIdleIndex)) != 0;
                            boolean requiresBatteryNotLow = ((int) statementPrepare.getLong(requiresBatteryNotLowIndex)) != 0;
                            boolean requiresStorageNotLow = ((int) statementPrepare.getLong(requiresStorageNotLowIndex)) != 0;
                            long triggerContentUpdateDelay = statementPrepare.getLong(triggerContentUpdateDelayIndex);
                            long triggerMaxContentDelay = statementPrepare.getLong(triggerMaxContentDelayIndex);
                            LinkedHashSet contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statementPrepare.getBlob(contentUriTriggersIndex));
                            // The constraint columns are grouped into a ConstraintsRecord first,
                            // because WorkSpec takes them as one argument.
                            ConstraintsRecord constraints = new ConstraintsRecord(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            // Arguments follow the WorkSpec constructor order. Many adjacent
                            // parameters are long or int, so a swap would compile and silently mix
                            // up values.
                            arrayList.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                    } finally {
                        // Closes the statement even when a row fails to map, so a partly built
                        // list is dropped and the throwable propagates.
                        statementPrepare.close();
                    }
                    return arrayList;
                }
                case 18: {
                    SqliteConnection sqliteConnection = (SqliteConnection) obj;
                    sqliteConnection.getClass();
                    // Same mapping as case 17, but it selects every row with state 1 and has no
                    // schedule_requested_at filter. Any change to the column mapping should be
                    // made in both cases.
                    Statement statementPrepare = sqliteConnection.prepare("SELECT * FROM workspec WHERE state=1");
                    ArrayList arrayList;
                    try {
                        int idIndex = StatementUtil.columnIndex(statementPrepare, "id");
                        int stateIndex = StatementUtil.columnIndex(statementPrepare, "state");
                        int workerClassNameIndex = StatementUtil.columnIndex(statementPrepare, "worker_class_name");
                        int inputMergerClassNameIndex = StatementUtil.columnIndex(statementPrepare, "input_merger_class_name");
                        int inputIndex = StatementUtil.columnIndex(statementPrepare, "input");
                        int outputIndex = StatementUtil.columnIndex(statementPrepare, "output");
                        int initialDelayIndex = StatementUtil.columnIndex(statementPrepare, "initial_delay");
                        int intervalDurationIndex = StatementUtil.columnIndex(statementPrepare, "interval_duration");
                        int flexDurationIndex = StatementUtil.columnIndex(statementPrepare, "flex_duration");
                        int runAttemptCountIndex = StatementUtil.columnIndex(statementPrepare, "run_attempt_count");
                        int backoffPolicyIndex = StatementUtil.columnIndex(statementPrepare, "backoff_policy");
                        int backoffDelayDurationIndex = StatementUtil.columnIndex(statementPrepare, "backoff_delay_duration");
                        int lastEnqueueTimeIndex = StatementUtil.columnIndex(statementPrepare, "last_enqueue_time");
                        int minimumRetentionDurationIndex = StatementUtil.columnIndex(statementPrepare, "minimum_retention_duration");
                        int scheduleRequestedAtIndex = StatementUtil.columnIndex(statementPrepare, "schedule_requested_at");
                        int runInForegroundIndex = StatementUtil.columnIndex(statementPrepare, "run_in_foreground");
                        int outOfQuotaPolicyIndex = StatementUtil.columnIndex(statementPrepare, "out_of_quota_policy");
                        int periodCountIndex = StatementUtil.columnIndex(statementPrepare, "period_count");
                        int generationIndex = StatementUtil.columnIndex(statementPrepare, "generation");
                        int nextScheduleTimeOverrideIndex = StatementUtil.columnIndex(statementPrepare, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationIndex = StatementUtil.columnIndex(statementPrepare, "next_schedule_time_override_generation");
                        int stopReasonIndex = StatementUtil.columnIndex(statementPrepare, "stop_reason");
                        int traceTagIndex = StatementUtil.columnIndex(statementPrepare, "trace_tag");
                        int backoffOnSystemInterruptionsIndex = StatementUtil.columnIndex(statementPrepare, "backoff_on_system_interruptions");
                        int requiredNetworkTypeIndex = StatementUtil.columnIndex(statementPrepare, "required_network_type");
                        int requiredNetworkRequestIndex = StatementUtil.columnIndex(statementPrepare, "required_network_request");
                        int requiresChargingIndex = StatementUtil.columnIndex(statementPrepare, "requires_charging");
                        int requiresDeviceIdleIndex = StatementUtil.columnIndex(statementPrepare, "requires_device_idle");
                        int requiresBatteryNotLowIndex = StatementUtil.columnIndex(statementPrepare, "requires_battery_not_low");
                        int requiresStorageNotLowIndex = StatementUtil.columnIndex(statementPrepare, "requires_storage_not_low");
                        int triggerContentUpdateDelayIndex = StatementUtil.columnIndex(statementPrepare, "trigger_content_update_delay");
                        int triggerMaxContentDelayIndex = StatementUtil.columnIndex(statementPrepare, "trigger_max_content_delay");
                        int contentUriTriggersIndex = StatementUtil.columnIndex(statementPrepare, "content_uri_triggers");
                        arrayList = new ArrayList<>();
                        while (statementPrepare.step()) {
                            String id = statementPrepare.getString(idIndex);
                            WorkInfoState state = WorkTypeConverters.intToState((int) statementPrepare.getLong(stateIndex));
                            String workerClassName = statementPrepare.getString(workerClassNameIndex);
                            String inputMergerClassName = statementPrepare.getString(inputMergerClassNameIndex);
                            byte[] blob = statementPrepare.getBlob(inputIndex);
                            androidx.work.Data emptyData = androidx.work.Data.EMPTY;
                            androidx.work.Data input = androidx.work.Data.Companion.fromByteArray(blob);
                            androidx.work.Data output = androidx.work.Data.Companion.fromByteArray(statementPrepare.getBlob(outputIndex));
                            long initialDelay = statementPrepare.getLong(initialDelayIndex);
                            long intervalDuration = statementPrepare.getLong(intervalDurationIndex);
                            long flexDuration = statementPrepare.getLong(flexDurationIndex);
                            int runAttemptCount = (int) statementPrepare.getLong(runAttemptCountIndex);
                            BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statementPrepare.getLong(backoffPolicyIndex));
                            long backoffDelayDuration = statementPrepare.getLong(backoffDelayDurationIndex);
                            long lastEnqueueTime = statementPrepare.getLong(lastEnqueueTimeIndex);
                            long minimumRetentionDuration = statementPrepare.getLong(minimumRetentionDurationIndex);
                            long scheduleRequestedAt = statementPrepare.getLong(scheduleRequestedAtIndex);
                            boolean runInForeground = ((int) statementPrepare.getLong(runInForegroundIndex)) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) statementPrepare.getLong(outOfQuotaPolicyIndex));
                            int periodCount = (int) statementPrepare.getLong(periodCountIndex);
                            int generation = (int) statementPrepare.getLong(generationIndex);
                            long nextScheduleTimeOverride = statementPrepare.getLong(nextScheduleTimeOverrideIndex);
                            int nextScheduleTimeOverrideGeneration = (int) statementPrepare.getLong(nextScheduleTimeOverrideGenerationIndex);
                            int stopReason = (int) statementPrepare.getLong(stopReasonIndex);
                            String traceTag = statementPrepare.isNull(traceTagIndex) ? null : statementPrepare.getString(traceTagIndex);
                            Number backoffOnSystemInterruptionsValue;
                            if (statementPrepare.isNull(backoffOnSystemInterruptionsIndex)) {
                                backoffOnSystemInterruptionsValue = null;
                            } else {
                                backoffOnSystemInterruptionsValue = (int) statementPrepare.getLong(backoffOnSystemInterruptionsIndex);
                            }
                            Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                            NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType((int) statementPrepare.getLong(requiredNetworkTypeIndex));
                            NetworkRequestData requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(statementPrepare.getBlob(requiredNetworkRequestIndex));
                            boolean requiresCharging = ((int) statementPrepare.getLong(requiresChargingIndex)) != 0;
                            boolean requiresDeviceIdle = ((int) statementPrepare.getLong(requiresDeviceIdleIndex)) != 0;
                            boolean requiresBatteryNotLow = ((int) statementPrepare.getLong(requiresBatteryNotLowIndex)) != 0;
                            boolean requiresStorageNotLow = ((int) statementPrepare.getLong(requiresStorageNotLowIndex)) != 0;
                            long triggerContentUpdateDelay = statementPrepare.getLong(triggerContentUpdateDelayIndex);
                            long triggerMaxContentDelay = statementPrepare.getLong(triggerMaxContentDelayIndex);
                            LinkedHashSet contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statementPrepare.getBlob(contentUriTriggersIndex));
                            ConstraintsRecord constraints = new ConstraintsRecord(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            arrayList.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                    } finally {
                        statementPrepare.close();
                    }
                    return arrayList;
                }
                case 19: {
                    SqliteConnection sqliteConnection = (SqliteConnection) obj;
                    sqliteConnection.getClass();
                    // COUNT(*) > 0 always yields one row holding 1 or 0. For example, three rows
                    // outside states 2, 3 and 5 give 1, and the case returns true.
                    Statement statementPrepare = sqliteConnection.prepare("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1");
                    try {
                        // The && short-circuits, so getLong is read only after step has produced a
                        // row, and anything other than a non-zero value leaves the flag false.
                        if (statementPrepare.step() && ((int) statementPrepare.getLong(0)) != 0) {
                            hasUnfinishedWork = true;
                        }
                    } finally {
                        statementPrepare.close();
                    }
                    return hasUnfinishedWork;
                }
                default:
                    // Any id not matched above lands here. The argument is cast to File and passed
                    // to bo.app.yg.a, whose result is returned as is.
                    return bo.app.yg.a((File) obj);
            }
        } catch (Throwable thrown) {
            // Function1.invoke cannot declare checked exceptions. sneakyThrow lets a checked
            // exception from any case reach the caller as the same object, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...);
        // the method never returns normally.
        throw (T) thrown;
    }
}
