/*
 * Trims, normalizes and hashes user data values, merges them into UserDataStore's stored hashes
 * and saves the result in the background. AppEventsHelper itself only creates an
 * AppEventsHelperImpl; the work is done in UserDataSanitizer.sendUserData, which initializes
 * UserDataStore on first use. Any Throwable is reported to CrashShield instead of propagating, and
 * nothing runs while UserDataStore's class is listed in CrashShield's pending reports.
 */
package unnamed

import android.content.Context
import com.facebook.FacebookSdk

public class AppEventsHelper(context: Context) {

    val impl = AppEventsHelperImpl(context, null)

    internal object UserDataSanitizer {

        // Entries are handled in map iteration order. Each one updates the shared hashedUserData
        // map in place, and the whole map is then serialized once with SdkUtils.mapToString and
        // saved.
        @JvmStatic
        public fun sendUserData(userData: HashMap<String, String>) {
            val cryEvent = UserDataStore.hashedUserData
            val sendInfo = UserDataStore
            if (!CrashShield.pendingReports.contains(UserDataStore::class.java)) {
                try {
                    if (!UserDataStore.initialized.get()) {
                        sendInfo.initialize()
                    }
                    var newValue: String
                    for ((key, value) in userData) {
                        // Trims characters whose code is at or below the space character from both
                        // ends, as String.trim does. For "  ab ", start stops at 2 and end at 3,
                        // giving "ab"; an empty or all-blank value yields an empty string.
                        var start = 0
                        var end = value.length - 1
                        var startFound = false
                        while (start <= end) {
                            val char = if (!startFound) value[start] else value[end]
                            val isWhitespace = char.code <= ' '.code

                            if (!startFound) {
                                if (!isWhitespace) {
                                    startFound = true
                                } else {
                                    start++
                                }
                            } else {
                                if (!isWhitespace) break
                                end--
                            }
                        }
                        newValue = sendInfo.normalize(key, value.subSequence(start, end + 1).toString())
                        val newHashedValue = SdkUtils.hash(newValue)
                        // Each key keeps up to five comma-joined hashes, newest last; a key seen
                        // for the first time stores only the new hash.
                        if (cryEvent.containsKey(key)) {
                            val oldValue = cryEvent[key]
                            val oldHashedValues = oldValue?.split(",".toRegex())
                                ?.toTypedArray() ?: arrayOf()
                            val set = mutableSetOf(*oldHashedValues)

                            if (set.contains(newHashedValue)) {
                                return
                            }
                            val builder = StringBuilder()

                            // The split array is empty only when the stored value is null, and
                            // then the new hash replaces it outright.
                            if (oldHashedValues.isEmpty()) {
                                builder.append(newHashedValue)
                            } else if (oldHashedValues.size < 5) {
                                builder.append(oldValue).append(",").append(newHashedValue)
                            } else {
                                // With five or more stored hashes the oldest is dropped, so
                                // "h1,h2,h3,h4,h5" plus n becomes "h2,h3,h4,h5,n".
                                for (i in 1 until 5) {
                                    builder.append(oldHashedValues[i]).append(",")
                                }
                                builder.append(newHashedValue)
                                set.remove(oldHashedValues[0])
                            }
                            cryEvent[key] = builder.toString()
                        } else {
                            cryEvent[key] = newHashedValue
                        }
                    }

                    val scryEvent = SdkUtils.mapToString(cryEvent)
                    if (CrashShield.pendingReports.contains(sendInfo)) {
                        return
                    }
                    try {
                        // Saving runs on the Facebook SDK executor, so this method returns before
                        // the data is written; a failed submission is reported rather than thrown.
                        FacebookSdk.getExecutor().execute { SdkUtils.saveUserData(scryEvent) }
                    } catch (t: Throwable) {
                        CrashShield.reportCrash(sendInfo, t)
                    }

                } catch (t: Throwable) {
                    CrashShield.reportCrash(UserDataStore::class.java, t)
                }
            }
        }
    }
}
