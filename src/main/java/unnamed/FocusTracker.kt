package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One tracker per activity. It holds the activity weakly and listens for focus changes in that
 * activity's root view tree.
 */
class FocusTracker(activity: Activity) : ViewTreeObserver.OnGlobalFocusChangeListener {
    object FocusHelper {
        fun putNormalized(map: HashMap<String, String>, key: String, value: String) {
            var newValue = value

            // Values are normalized per key before storing; keys not listed are stored as given.
            // Example: under r4, "o'neil 2" becomes "oneil".
            when (key) {
                "r3" -> newValue = if (newValue.startsWith("m", false)
                    || newValue.startsWith("b", false)
                    || newValue.startsWith("ge", false)) {
                        "m"
                    } else {
                        "f"
                    }
                "r4", "r5" -> newValue = "[^a-z]+".toRegex().replace(newValue, "")
                "r6" -> {
                    val delimiter = "-"

                    // Keeps only the text before the first delimiter. Example: "ab-cd" becomes
                    // "ab". Without a delimiter the value is unchanged.
                    if (newValue.contains(delimiter)) {
                        newValue = newValue.split(delimiter)[0]
                    }
                }
            }

            map[key] = newValue
        }

        fun attachFocusListener(activity: Activity) {
            val activityId: Int = activity.hashCode()
            var disposable: FocusTracker? = FocusTracker.instances[activityId]

            // Reuses an existing tracker so that a repeat call for the same activity does not
            // register a second listener.
            if (disposable == null) {
                disposable = FocusTracker(activity)
                FocusTracker.instances.put(activityId, disposable)
            }

            disposable.attachFocusListener()
        }
    }

    val activityRef: WeakReference<Activity>
    val attached: AtomicBoolean
    val mainHandler: Handler
    val seenQueries: LinkedHashSet<String>
    init {
        seenQueries = LinkedHashSet()
        attached = AtomicBoolean(false)
        mainHandler = Handler(Looper.getMainLooper())
        activityRef = WeakReference<Activity>(activity)
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Objects that crashed before are skipped
        if (CrashShield.pendingReports.contains(this)) return

        try {
            if (oldFocus != null) {
                this.dispatchFocus(oldFocus)
            }

            if (newFocus != null) {
                this.dispatchFocus(newFocus)
            }
        } catch (throwable: Throwable) {
            // Failures go to CrashShield instead of propagating into the focus callback.
            CrashShield.reportCrash(this, throwable)
        }
    }

    fun recordSearchTerm(view: View) {
        if (CrashShield.pendingReports.contains(this)) return

        try {
            // The cast fails for views that are not EditText, and the catch below absorbs that.
            // Example: " Abc " becomes "abc".
            val s = (view as EditText).text.toString().trim().lowercase(Locale.getDefault())

            // Each distinct text is handled once per tracker. Empty text and text over 100
            // characters are ignored.
            if (s.isEmpty() || s in this.seenQueries || s.length > 100) return
            this.seenQueries.add(s)
            val paramsList: HashMap<String, String> = HashMap<String, String>()

            val viewKeywords = ViewTextCollector.collectViewKeywords(view)
            var siblingText: ArrayList<String>? = null

            // Iterates over a copy of the pending rules.
            for (rule in HashSet(FieldRule.getPendingEvents())) {
                // For r2, everything except digits and dots is stripped. Example: "+1 (555) 0.1"
                // becomes "15550.1".
                var value = if (rule.getEventKey() == "r2") {
                    "[^\\d.]".toRegex().replace(s, "")
                } else {
                    s
                }

                if (rule.value.isNotEmpty()) {
                    // The whole value has to match the rule's pattern
                    var matched = false
                    // Once ViewTextCollector has a pending report, pattern evaluation is skipped.
                    // matched then stays false and the rule is dropped.
                    if (!CrashShield.pendingReports.contains(ViewTextCollector::class.java)) {
                        try {
                            matched = rule.value.toRegex().matches(value)
                        } catch (throwable: Throwable) {
                            CrashShield.reportCrash(ViewTextCollector::class.java, throwable)
                        }
                    }

                    if (!matched) {
                        continue
                    }
                }

                // The view's own keywords are checked first. Sibling texts are collected at most
                // once, and only when that first check fails.
                if (!ViewTextCollector.containsCommonKeyword(viewKeywords, rule.tags)) {
                    if (siblingText == null) {
                        siblingText = ViewTextCollector.getSiblingTexts(view)
                    }

                    if (ViewTextCollector.containsCommonKeyword(siblingText, rule.tags)) {
                        FocusHelper.putNormalized(paramsList, rule.getEventKey() as String, value)
                    }
                } else {
                    FocusHelper.putNormalized(paramsList, rule.getEventKey() as String, value)
                }
            }

            AppEventsHelper.UserDataSanitizer.sendUserData(paramsList)
        } catch (throwable: Throwable) {
            CrashShield.reportCrash(this, throwable)
        }
    }

    fun dispatchFocus(view: View) {
        if (CrashShield.pendingReports.contains(this)) return

        try {
            val task = Runnable { recordSearchTerm(view) }
            if (CrashShield.pendingReports.contains(this)) return

            try {
                // Runs on the main thread, posting when called from elsewhere
                if (Thread.currentThread() === Looper.getMainLooper().thread) {
                    task.run()
                } else {
                    this.mainHandler.post(task)
                }
            } catch (throwable: Throwable) {
                CrashShield.reportCrash(this, throwable)
            }
        } catch (throwable: Throwable) {
            CrashShield.reportCrash(this, throwable)
        }
    }

    fun attachFocusListener() {
        var safeActivity: Activity? = null
        if (CrashShield.pendingReports.contains(FocusTracker::class.java)) return

        try {
            if (!CrashShield.pendingReports.contains(this)) {
                try {
                    // getAndSet lets attaching run at most once per tracker, even if it is called
                    // again.
                    if (this.attached.getAndSet(true)) {
                        return
                    }

                    // The weak reference may already be cleared, in which case null is passed on.
                    safeActivity = this.activityRef.get()
                    val contentView = DeviceUtils.getRootView2(safeActivity)
                    if (contentView != null) {
                        val observer = contentView.getViewTreeObserver()
                        // A ViewTreeObserver that is no longer alive throws when used, so the
                        // listener is only added to a live one.
                        if (observer.isAlive()) {
                            observer.addOnGlobalFocusChangeListener(this)
                        }
                    }
                } catch (throwable: Throwable) {
                    CrashShield.reportCrash(this, throwable)
                }
            }
        } catch (throwable: Throwable) {
            CrashShield.reportCrash(FocusTracker::class.java, throwable)
        }
    }

    companion object {
        /**
         * Keyed by the activity's hashCode, so each activity maps to a single tracker.
         */
        val instances: MutableMap<Int, FocusTracker> = HashMap()
    }
}
