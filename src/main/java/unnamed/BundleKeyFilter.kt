/*
 * Filters an Android Bundle against per-key value rules read from JSON. loadRules fills
 * exactRules, which are matched by case-insensitive equality, and fuzzyRules, which are checked
 * through PatternMatcher. stripUnmatchedKeys then removes each entry whose key has rules but whose
 * value satisfies none of them. stripUnmatchedKeys does nothing unless enabled is true, and
 * loadRules does nothing once it is true, so rules are loaded before the filter is switched on.
 * Each method first checks CrashShield.crashingObjects and reports throwables to CrashShield
 * rather than letting them escape.
 */
package unnamed

import android.os.Bundle
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import org.json.JSONArray

object BundleKeyFilter {
    @JvmField
    val fuzzyRules = HashMap<String, HashSet<String>?>()

    @JvmField
    val exactRules = HashMap<String, HashSet<String>?>()

    @JvmField
    var enabled = false

    @JvmStatic
    fun stripUnmatchedKeys(bundle: Bundle?) {
        // Skipped entirely once the crash shield has flagged this class.
        if (CrashShield.crashingObjects.contains(BundleKeyFilter::class.java)) return
        try {
            if (!enabled || bundle == null) return
            // Keys are collected first and removed only after the loop, so the bundle's key set is
            // not changed while it is being iterated.
            val keysToRemove = ArrayList<String>()
            for (key in bundle.keySet()) {
                // The value is compared as a string, and a null value becomes the text "null"
                // through Kotlin's nullable toString.
                val value = bundle.get(key).toString()
                // Keys with no rule set, or mapped to null, are kept. Example: with
                // exactRules["lang"] = {"EN"}, lang="en" is kept and lang="fr" is removed.
                if (fuzzyRules[key] != null || exactRules[key] != null) {
                    val hasMatch = matchesAnyPattern(value, fuzzyRules[key])
                    val isExactMatch = matchesExactIgnoreCase(value, exactRules[key])
                    if (!hasMatch && !isExactMatch) {
                        keysToRemove.add(key)
                    }
                }
            }
            for (key in keysToRemove) {
                bundle.remove(key)
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(BundleKeyFilter::class.java, t)
        }
    }

    fun loadRules(rules: JSONArray?) {
        if (CrashShield.crashingObjects.contains(this) || rules == null) return
        try {
            // Once enabled is true, further calls are ignored, so rules for a key are merged only
            // across calls made before that.
            if (enabled) return
            for (i in 0 until rules.length()) {
                val ruleJson = rules.getJSONObject(i)
                // getString throws when "key" is absent. This happens outside the inner try, so
                // the outer catch ends the whole load instead of skipping one rule.
                val key = ruleJson.getString("key") ?: continue
                if (key.isEmpty()) continue
                try {
                    val valuesArray = ruleJson.getJSONArray("value")
                    for (j in 0 until valuesArray.length()) {
                        // Each value entry goes to exactRules when require_exact_match is true and
                        // to fuzzyRules otherwise. Its matches are added to any set already stored
                        // for the key, so a repeated key accumulates patterns.
                        val requireExactMatch = valuesArray.getJSONObject(j).getBoolean("require_exact_match")
                        val matches = parsePotentialMatches(valuesArray.getJSONObject(j).getJSONArray("potential_matches"))
                        if (requireExactMatch) {
                            val existing = exactRules[key]
                            if (existing != null) {
                                existing.addAll(matches!!)
                                exactRules[key] = existing
                            } else {
                                exactRules[key] = matches
                            }
                        } else {
                            val existing = fuzzyRules[key]
                            if (existing != null) {
                                existing.addAll(matches!!)
                                fuzzyRules[key] = existing
                            } else {
                                fuzzyRules[key] = matches
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure in any of one key's value entries drops that key from both maps,
                    // including matches stored for it earlier. Its bundle entry is then left
                    // unfiltered.
                    exactRules.remove(key)
                    fuzzyRules.remove(key)
                }
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
    }

    fun matchesExactIgnoreCase(value: String, patterns: Set<String>?): Boolean {
        if (CrashShield.crashingObjects.contains(this) || patterns == null) return false
        try {
            for (pattern in patterns) {
                // Both sides are lowercased with Locale.ROOT, so the result does not depend on the
                // device locale.
                if (pattern.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT)) return true
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
        return false
    }

    fun matchesAnyPattern(value: String, patterns: Set<String>?): Boolean {
        if (CrashShield.crashingObjects.contains(this) || patterns == null) return false
        try {
            for (pattern in patterns) {
                if (PatternMatcher(pattern).matches(value)) return true
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
        return false
    }

    fun parsePotentialMatches(matchesArray: JSONArray): HashSet<String>? {
        if (CrashShield.crashingObjects.contains(this)) return null
        return try {
            // A null conversion result and an ordinary Exception both give an empty set. Only
            // other Throwables are reported and return null, which makes the !! in loadRules throw
            // and the key be dropped.
            JsonConversions.toHashSet(matchesArray) ?: HashSet()
        } catch (e: Exception) {
            HashSet()
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
            null
        }
    }
}
