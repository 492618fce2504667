/*
 * Immutable value objects that describe a labelled metric: a Metric pairs one MetricValue with a
 * required non-blank label and an integer semantic style. Each MetricValue subclass passes its
 * argument checks to Checks.requireFormatted in the constructor, runs strings through
 * StringUtil.safeString, and writes itself into an Android Bundle under fixed string keys. A
 * reader of the Bundle must therefore know which keys each type uses. Equality and hash codes
 * cover all stored fields, and Metric hands value comparison to the subclass's equals.
 */
package unnamed;

import android.os.Bundle;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.Objects;

public final class Metric {

    /**
     * Common base for the value types; writeToBundle is the only shared operation, and each
     * subclass picks its own keys, so which keys appear depends on the concrete type.
     */
    public static abstract class MetricValue {

        public abstract void writeToBundle(Bundle bundle);
    }

    /**
     * An integer value, optionally with a unit string associated with it.
     */
    public static final class IntMetric extends MetricValue {
        public final int value;
        public final String unit;

        /**
         * The unit goes through StringUtil.safeString, and that result is what equals, hashCode
         * and the Bundle see.
         */
        public IntMetric(int value, String unit) {
            this.value = value;
            this.unit = StringUtil.safeString(unit);
        }

        @Override
        public void writeToBundle(Bundle bundle) {
            // Uses the keys value and unit; FloatMetric and StringMetric reuse these two keys with
            // other value types.
            bundle.putInt("value", value);
            bundle.putString("unit", unit);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof IntMetric)) return false;
            IntMetric that = (IntMetric) o;
            if (this == that) return true;
            return value == that.value
                    && Objects.equals(unit, that.unit);
        }

        @Override
        public int hashCode() {
            return Objects.hash(value, unit);
        }

        @Override
        public String toString() {
            return new StringBuilder(IntMetric.class.getSimpleName())
                    .append("{mValue=").append(value)
                    .append(", mUnit=").append(unit)
                    .append("}")
                    .toString();
        }
    }

    /**
     * A floating point value, optionally with a unit string associated with it.
     */
    public static final class FloatMetric extends MetricValue {
        public final float value;
        public final String unit;
        public final int minFractionDigits;
        public final int maxFractionDigits;

        /**
         * Arguments come in the order unit, min, max, value, unlike the field order. Both digit
         * counts must lie in 0 to 6 and min may not exceed max; for example min 2 with max 1
         * passes the first two checks and fails only the third.
         */
        public FloatMetric(
                String unit, int minFractionDigits,
                int maxFractionDigits, float value) {
            this.value = value;
            this.unit = StringUtil.safeString(unit);
            Checks.requireFormatted(
                    minFractionDigits >= 0 && minFractionDigits <= 6, "Invalid minFractionDigits: %s",
                    minFractionDigits);
            Checks.requireFormatted(
                    maxFractionDigits >= 0 && maxFractionDigits <= 6, "Invalid maxFractionDigits: %s",
                    maxFractionDigits);
            Checks.requireFormatted(
                    minFractionDigits <= maxFractionDigits,
                    "Invalid minFractionDigits/maxFractionDigits: %s/%s", minFractionDigits,
                    maxFractionDigits);
            this.minFractionDigits = minFractionDigits;
            this.maxFractionDigits = maxFractionDigits;
        }

        @Override
        public void writeToBundle(Bundle bundle) {
            bundle.putFloat("value", value);
            bundle.putString("unit", unit);
            // The digit limits are stored under minDigits and maxDigits, not the field names.
            bundle.putInt("minDigits", minFractionDigits);
            bundle.putInt("maxDigits", maxFractionDigits);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof FloatMetric)) return false;
            FloatMetric that = (FloatMetric) o;
            if (this == that) return true;
            return value == that.value
                    && Objects.equals(unit, that.unit)
                    && minFractionDigits == that.minFractionDigits
                    && maxFractionDigits == that.maxFractionDigits;
        }

        @Override
        public int hashCode() {
            return Objects.hash(value, unit, minFractionDigits, maxFractionDigits);
        }

        @Override
        public String toString() {
            return new StringBuilder(FloatMetric.class.getSimpleName())
                    .append("{mValue=").append(value)
                    .append(", mUnit=").append(unit)
                    .append(", mMinFractionDigits=").append(minFractionDigits)
                    .append(", mMaxFractionDigits=").append(maxFractionDigits)
                    .append("}")
                    .toString();
        }
    }

    /**
     * A string value, optionally with a unit string associated with it.
     */
    public static final class StringMetric extends MetricValue {
        public final String value;

        public final String unit;

        /**
         * A null value throws NullPointerException before safeString is reached, while a null unit
         * is handed straight to safeString.
         */
        public StringMetric(String value, String unit) {
            this.value = StringUtil.safeString(Objects.requireNonNull(value));
            this.unit = StringUtil.safeString(unit);
        }

        @Override
        public void writeToBundle(Bundle bundle) {
            bundle.putString("value", value);
            bundle.putString("unit", unit);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof StringMetric)) return false;
            StringMetric that = (StringMetric) o;
            if (this == that) return true;
            return Objects.equals(value, that.value)
                    && Objects.equals(unit, that.unit);
        }

        @Override
        public int hashCode() {
            return Objects.hash(value, unit);
        }

        @Override
        public String toString() {
            return new StringBuilder(StringMetric.class.getSimpleName())
                    .append("{mValue=").append(value)
                    .append(", mUnit=").append(unit)
                    .append("}")
                    .toString();
        }
    }

    /**
     * A time value. This value does not have any units.
     */
    public static final class TimeMetric extends MetricValue {
        public final LocalTime time;

        /**
         * Sub-second precision is dropped so equals, toString and the Bundle all use the same
         * whole-second time; 10:15:30.5 becomes 10:15:30, written as 36930. A null time throws
         * NullPointerException here.
         */
        public TimeMetric(LocalTime time) {
            this.time = time.truncatedTo(ChronoUnit.SECONDS);
        }

        @Override
        public void writeToBundle(Bundle bundle) {
            // Stored as seconds since midnight, so the value always lies in 0 to 86399.
            bundle.putLong("value", time.toSecondOfDay());
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof TimeMetric)) return false;
            TimeMetric that = (TimeMetric) o;
            if (this == that) return true;
            return Objects.equals(time, that.time);
        }

        @Override
        public int hashCode() {
            return Objects.hash(time);
        }

        @Override
        public String toString() {
            return new StringBuilder(TimeMetric.class.getSimpleName())
                    .append("{mValue=").append(time)
                    .append("}")
                    .toString();
        }
    }

    /**
     * A date value. This value does not have any units.
     */
    public static final class DateMetric extends MetricValue {
        public final LocalDate date;

        /** The format to use to display the date. */
        public final int format;

        /**
         * Format must be 0, 1 or 2. The date itself is not checked, so a null date only fails when
         * writeToBundle calls toEpochDay.
         */
        public DateMetric(LocalDate date, int format) {
            this.date = date;
            Checks.requireFormatted(
                    format >= 0 && format <= 2,
                    "Invalid format: %s", format);
            this.format = format;
        }

        @Override
        public void writeToBundle(Bundle bundle) {
            // Stored as a day count from the epoch, which is negative for earlier dates.
            bundle.putLong("value", date.toEpochDay());
            bundle.putInt("format", format);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof DateMetric)) return false;
            DateMetric that = (DateMetric) o;
            if (this == that) return true;
            return Objects.equals(date, that.date) && format == that.format;
        }

        @Override
        public int hashCode() {
            return Objects.hash(date, format);
        }

        @Override
        public String toString() {
            return new StringBuilder(DateMetric.class.getSimpleName())
                    .append("{mValue=").append(date)
                    .append(", mFormat=").append(format)
                    .append("}")
                    .toString();
        }
    }

    /**
     * A time difference metric.
     */
    public static final class TimeDifferenceMetric extends MetricValue {

        /**
         * The wall-clock instant to compare against.
         * Exactly one of zeroTime, zeroElapsedRealtime or pausedDuration is present.
         */
        public final Instant zeroTime;

        /**
         * The elapsed realtime to compare against.
         * Exactly one of zeroTime, zeroElapsedRealtime or pausedDuration is present.
         */
        public final Long zeroElapsedRealtime;

        /**
         * The paused duration.
         * Exactly one of zeroTime, zeroElapsedRealtime or pausedDuration is present.
         */
        public final Duration pausedDuration;

        /** True if this time difference is counting down. */
        public final boolean countDown;

        /** The format to use to display the time difference. */
        public final int format;

        public TimeDifferenceMetric(
                Instant zeroTime,
                Long zeroElapsedRealtime,
                Duration pausedDuration,
                boolean countDown,
                int format) {

            // Counts the non-null reference arguments; passing both zeroTime and pausedDuration
            // gives 2 and fails the check, as does passing none. Only null is tested, so a
            // zeroElapsedRealtime of 0 still counts as present.
            int zeroTimeFieldsPresentCount =
                    (zeroTime != null ? 1 : 0)
                            + (zeroElapsedRealtime != null ? 1 : 0)
                            + (pausedDuration != null ? 1 : 0);
            Checks.requireFormatted(
                    zeroTimeFieldsPresentCount == 1,
                    "Exactly one of zeroTime, zeroElapsedRealtime, or pausedDuration must be present;"
                            + " received %s,%s,%s",
                    zeroTime,
                    zeroElapsedRealtime,
                    pausedDuration);

            // Format here must be 1 or 2, narrower than DateMetric's range of 0 to 2.
            Checks.requireFormatted(
                    format >= 1 && format <= 2,
                    "Invalid format: %s", format);

            this.zeroTime = zeroTime;
            this.zeroElapsedRealtime = zeroElapsedRealtime;
            this.pausedDuration = pausedDuration;
            this.countDown = countDown;
            this.format = format;
        }

        @Override
        public void writeToBundle(Bundle bundle) {
            // Only the key for the one present reference is written, so a reader tells the three
            // kinds apart by which key exists. The instant and the duration are reduced to
            // milliseconds; a 90 second pause is written as 90000.
            if (zeroTime != null) {
                bundle.putLong("zeroTime", zeroTime.toEpochMilli());
            } else if (zeroElapsedRealtime != null) {
                bundle.putLong("zeroElapsedRealtime", zeroElapsedRealtime);
            } else if (pausedDuration != null) {
                bundle.putLong("pausedDuration", pausedDuration.toMillis());
            }
            bundle.putBoolean("countDown", countDown);
            bundle.putInt("format", format);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof TimeDifferenceMetric)) return false;
            TimeDifferenceMetric that = (TimeDifferenceMetric) o;
            if (this == that) return true;
            return Objects.equals(this.zeroTime, that.zeroTime)
                    && Objects.equals(this.zeroElapsedRealtime, that.zeroElapsedRealtime)
                    && Objects.equals(this.pausedDuration, that.pausedDuration)
                    && countDown == that.countDown
                    && format == that.format;
        }

        @Override
        public int hashCode() {
            return Objects.hash(zeroTime, zeroElapsedRealtime, pausedDuration, countDown, format);
        }

        @Override
        public String toString() {
            // The prefix is TimeDifference, not the class name, and only the present reference
            // field is shown.
            StringBuilder timeDifference = new StringBuilder("TimeDifference{");
            if (zeroTime != null) {
                timeDifference.append("mZeroTime=").append(zeroTime);
            } else if (zeroElapsedRealtime != null) {
                timeDifference.append("mZeroElapsedRealtime=").append(zeroElapsedRealtime);
            } else if (pausedDuration != null) {
                timeDifference.append("mPausedDuration=").append(pausedDuration);
            }
            return timeDifference
                    .append(", mCountDown=").append(countDown)
                    .append(", mFormat=").append(format)
                    .append("}")
                    .toString();
        }
    }

    /** The metric's value. */
    public final MetricValue value;

    /**
     * The label of this metric value; it must contain at least one non-whitespace character.
     */
    public final String label;

    /**
     * A semantic style key for this metric.
     */
    public final int semanticStyle;

    /**
     * A null label throws NullPointerException. The value is stored without a null check.
     */
    public Metric(
            MetricValue value, String label,
            int semanticStyle) {
        this.value = value;
        this.label = StringUtil.safeString(Objects.requireNonNull(label));
        // A label made only of whitespace counts as missing
        int length = this.label.length();
        boolean blank = true;
        // Steps by code point rather than by char, so a surrogate pair is tested as one character,
        // and the loop stops at the first non-whitespace code point. An empty label leaves blank
        // true and fails just like an all-space label.
        for (int i = 0; i < length; ) {
            int codePoint = this.label.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                blank = false;
                break;
            }
            i += Character.charCount(codePoint);
        }
        Checks.requireArgumentText(!blank, "Metric label is required");
        this.semanticStyle = semanticStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Metric)) return false;
        Metric that = (Metric) o;
        if (this == that) return true;
        // Comparison is delegated to the subclass's equals, and each subclass rejects other types,
        // so values of different concrete types never compare equal.
        return value.equals(that.value)
                && Objects.equals(label, that.label)
                && semanticStyle == that.semanticStyle;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, label, semanticStyle);
    }

    @Override
    public String toString() {
        return new StringBuilder("Metric{mValue=").append(value)
                .append(", mLabel=").append(label)
                .append(", mSemanticStyle=").append(semanticStyle)
                .append("}")
                .toString();
    }
}
