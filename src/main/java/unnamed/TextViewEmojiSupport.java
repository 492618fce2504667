/*
 * Adds emoji handling to a TextView in two ways: it keeps an emoji input filter in the view's
 * filter array, and it wraps the view's transformation method in an EmojiTransformation.
 * TextViewEmojiSupport always builds an EmojiEnabledHelper. That helper forwards to an
 * EmojiHelperImpl only while androidx.emoji2.text.d.d() returns true, and otherwise passes its
 * inputs through unchanged. EmojiHelperImpl holds the enabled flag and adds or strips its filter
 * and transformation to match it. setEnabledAndRefresh reapplies both to the TextView.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewEmojiSupport {
    public final EmojiHelperBase helper;

    public static class EmojiHelperBase {
        public InputFilter[] wrapFilters(InputFilter[] inputFilterArr) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void refreshTransformation(boolean refresh) {
            throw null;
        }

        public void setEnabledAndRefresh(boolean enabled) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            throw null;
        }
    }

    // Delegates to the implementation only once emoji support has been configured.
    public static final class EmojiEnabledHelper extends EmojiHelperBase {

        /**
         * The delegate owns the enabled flag even while the gate is closed, so isEnabled reports
         * the last value set in either state.
         */
        public final EmojiHelperImpl delegate;

        public EmojiEnabledHelper(TextView textTextView) {
            this.delegate = new EmojiHelperImpl(textTextView);
        }

        @Override
        public final InputFilter[] wrapFilters(InputFilter[] inputFilterArr) {
            return !androidx.emoji2.text.d.d() ? inputFilterArr : this.delegate.wrapFilters(inputFilterArr);
        }

        @Override
        public final boolean isEnabled() {
            return this.delegate.enabled;
        }

        @Override
        public final void refreshTransformation(boolean refresh) {
            if (!androidx.emoji2.text.d.d()) {
                return;
            }
            this.delegate.refreshTransformation(refresh);
        }

        @Override
        public final void setEnabledAndRefresh(boolean enabled) {
            if (!androidx.emoji2.text.d.d()) {
                // With the gate closed, only the flag is stored and the view is left untouched
                // until a later call applies it.
                this.delegate.enabled = enabled;
            } else {
                this.delegate.setEnabledAndRefresh(enabled);
            }
        }

        @Override
        public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            return !androidx.emoji2.text.d.d() ? transformationMethod : this.delegate.wrapTransformationMethod(transformationMethod);
        }
    }

    public static final class EmojiHelperImpl extends EmojiHelperBase {

        public final TextView textView;

        /**
         * Starts true and is read by both wrap methods to decide whether to add or remove emoji
         * wrapping.
         */
        public boolean enabled;

        /**
         * There is one filter instance per view, so an identity check in wrapFilters can tell
         * whether it is already installed.
         */
        public final EmojiFilter filter;

        public EmojiHelperImpl(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.filter = new EmojiFilter(textView);
        }

        @Override
        public final InputFilter[] wrapFilters(InputFilter[] inputFilterArr) {
            // The indices of every EmojiFilter are collected, not just this view's instance, and
            // the array is then rebuilt without them. For example, [A, E, B, E] becomes [A, B],
            // and an array with no emoji filter is returned as is.
            if (!this.enabled) {
                // Strip every emoji filter from the array.
                SparseArray sparseArray = new SparseArray(1);
                for (int i = 0; i < inputFilterArr.length; i++) {
                    InputFilter inputFilter = inputFilterArr[i];
                    if (inputFilter instanceof EmojiFilter) {
                        sparseArray.put(i, inputFilter);
                    }
                }
                if (sparseArray.size() == 0) {
                    return inputFilterArr;
                }
                int length = inputFilterArr.length;
                InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArray.size()];
                int out = 0;
                for (int i = 0; i < length; i++) {
                    if (sparseArray.indexOfKey(i) < 0) {
                        inputFilterArr2[out] = inputFilterArr[i];
                        out++;
                    }
                }
                return inputFilterArr2;
            }
            int length2 = inputFilterArr.length;
            // If this exact filter is already present, the array is returned unchanged, so
            // repeated calls add no duplicates. Otherwise a copy one element longer ends with it,
            // so [A, B] becomes [A, B, filter].
            for (int i = 0; i < length2; i++) {
                if (inputFilterArr[i] == this.filter) {
                    return inputFilterArr;
                }
            }
            InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
            inputFilterArr3[length2] = this.filter;
            return inputFilterArr3;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final void refreshTransformation(boolean refresh) {
            // Only a true argument reapplies the wrapping, and false leaves the view as it is.
            if (refresh) {
                TextView textView = this.textView;
                textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
            }
        }

        @Override
        public final void setEnabledAndRefresh(boolean enabled) {
            this.enabled = enabled;
            TextView textView = this.textView;
            // Both the transformation and the filters are reset, so the view matches the new flag
            // at once.
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
            textView.setFilters(wrapFilters(textView.getFilters()));
        }

        @Override
        public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            // When enabled, an existing EmojiTransformation or a PasswordTransformationMethod is
            // returned unwrapped, so wrapping is never doubled; anything else is wrapped. When
            // disabled, one EmojiTransformation layer is peeled off to expose its delegate, and
            // other methods pass through.
            return this.enabled ? ((transformationMethod instanceof EmojiTransformation) || (transformationMethod instanceof PasswordTransformationMethod)) ? transformationMethod : new EmojiTransformation(transformationMethod) : transformationMethod instanceof EmojiTransformation ? ((EmojiTransformation) transformationMethod).delegate : transformationMethod;
        }
    }

    public TextViewEmojiSupport(TextView textView) {
        this.helper = new EmojiEnabledHelper(textView);
    }
}
