/*
 * Holds either a view binding for the select-input form item or Sentry trace propagation values,
 * in five untyped fields. inflate fills the fields with views from item_form_field_select_input.
 * fromTraceHeaders and the Sentry-typed constructors fill them with a trace id, two ids, baggage
 * and a sampled flag. The other constructors store views from other layouts, each mapping its
 * parameters to fields in its own order, so what a field holds depends on which constructor built
 * the object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import io.sentry.protocol.SentryId;
import io.sentry.util.TracingUtils;

public final class ItemFormFieldSelectBinding implements LayoutBinding {
    public final Object rootView;
    public final Object selectText;
    public final Object typeView;
    public final Object textField;
    public final Object titleText;

    /**
     * Copies a trace-holding instance; the casts throw ClassCastException unless the source was
     * built by the Sentry-typed constructor, the no-argument constructor or fromTraceHeaders.
     */
    public ItemFormFieldSelectBinding(ItemFormFieldSelectBinding itemFormFieldSelectBinding) {
        this((SentryId) itemFormFieldSelectBinding.rootView, (TraceId) itemFormFieldSelectBinding.typeView, (TraceId) itemFormFieldSelectBinding.selectText, (BaggageHeader) itemFormFieldSelectBinding.titleText, (Boolean) itemFormFieldSelectBinding.textField);
    }

    /**
     * Continues the incoming trace unless the org-ID checks fail, in which case it returns a fresh
     * context from the no-argument constructor.
     */
    public static ItemFormFieldSelectBinding fromTraceHeaders(TraceHeader traceHeader, BaggageHeader baggageHeader, io.sentry.SentryOptions scopeOptions) {
        if (scopeOptions != null) {
            String effectiveOrgId = scopeOptions.getEffectiveOrgId();
            String baggageValue = baggageHeader.get("sentry-org_id");
            // A blank sentry-org_id baggage entry counts as absent; otherwise the entry is trimmed
            // before comparison.
            if (baggageValue != null && baggageValue.trim().isEmpty()) {
                baggageValue = null;
            } else if (baggageValue != null) {
                baggageValue = baggageValue.trim();
            }
            // Rejects when both IDs exist and differ, or, with strict continuation on, when
            // exactly one exists. Examples: "1" against "2" is always rejected; "1" against an
            // absent entry is rejected only when strict; absent against absent always continues.
            if (effectiveOrgId != null && baggageValue != null && !effectiveOrgId.equals(baggageValue)
                    || scopeOptions.isStrictTraceContinuation()
                    && (effectiveOrgId != null || baggageValue != null)
                    && (effectiveOrgId == null || !effectiveOrgId.equals(baggageValue))) {
                scopeOptions.getLogger().log(io.sentry.SentryLevel.DEBUG, "Not continuing trace due to strict org ID validation failure.");
                return new ItemFormFieldSelectBinding();
            }
        }
        // A new TraceId is generated for this hop and stored in typeView, while the header's
        // spanId goes to selectText.
        TraceId traceId = new TraceId();
        return new ItemFormFieldSelectBinding(traceHeader.traceId, traceId, traceHeader.spanId, baggageHeader, traceHeader.sampled);
    }

    /**
     * Inflates without attaching to the parent. i always holds the ID currently being looked up,
     * so the exception names the first missing child.
     */
    public static ItemFormFieldSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_form_field_select_input, viewGroup, false);
        int i = R.id.infoIv;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.infoIv);
        if (imageView != null) {
            i = R.id.selectText;
            MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.selectText);
            if (materialAutoCompleteTextView != null) {
                i = R.id.textField;
                TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textField);
                if (textInputLayout != null) {
                    i = R.id.titleTv;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.titleTv);
                    if (textView != null) {
                        // The explicit View cast on imageView rules out the (ViewGroup, ImageView,
                        // ...) overload. The chosen overload puts the root in rootView, the info
                        // icon in typeView, the auto-complete in selectText, the input layout in
                        // textField and the title in titleText.
                        return new ItemFormFieldSelectBinding((ConstraintLayout) view, (View) imageView, materialAutoCompleteTextView, textInputLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ItemFormFieldSelectBinding(ViewGroup group, View view, Object o, Object o1, View view1) {
        rootView = group;
        typeView = view;
        selectText = o;
        textField = o1;
        titleText = view1;
    }

    /**
     * Unlike the constructor above, this one stores the group in typeView and the image in
     * rootView.
     */
    public ItemFormFieldSelectBinding(ViewGroup group, ImageView view, View view1, View view2, View view3) {
        typeView = group;
        rootView = view;
        selectText = view1;
        textField = view2;
        titleText = view3;
    }

    /**
     * Here the first image becomes rootView, and the two layouts go to typeView and selectText.
     */
    public ItemFormFieldSelectBinding(ImageView rootView, ImageView textField, TextView titleText, ConstraintLayout typeView, ConstraintLayout selectText) {
        this.typeView = typeView;
        this.selectText = selectText;
        this.rootView = rootView;
        this.textField = textField;
        this.titleText = titleText;
    }

    public ItemFormFieldSelectBinding(FrameLayout layout, ImageView rootView, TextView selectText, RecyclerView textField, ConstraintLayout titleText, View typeView) {
        this.rootView = rootView;
        this.selectText = selectText;
        this.textField = textField;
        this.titleText = titleText;
        this.typeView = typeView;
    }

    public ItemFormFieldSelectBinding(ConstraintLayout rootView, TextView selectText, TextView textField, View typeView, ShimmerFrameLayout titleText) {
        this.rootView = rootView;
        this.selectText = selectText;
        this.textField = textField;
        this.typeView = typeView;
        this.titleText = titleText;
    }

    /**
     * Here the ConstraintLayout lands in textField and the EditText in selectText.
     */
    public ItemFormFieldSelectBinding(ConstraintLayout textField, ImageView rootView, View typeView, RecyclerView titleText, EditText selectText) {
        this.textField = textField;
        this.rootView = rootView;
        this.typeView = typeView;
        this.titleText = titleText;
        this.selectText = selectText;
    }

    public ItemFormFieldSelectBinding(ConstraintLayout rootView, Chip chip, Chip typeView, Chip selectText, Chip textField, LinearLayout titleText, Chip chip1) {
        this.rootView = rootView;
        this.typeView = typeView;
        this.selectText = selectText;
        this.textField = textField;
        this.titleText = titleText;
    }

    public ItemFormFieldSelectBinding(ConstraintLayout layout, ImageView rootView, View typeView, EditText selectText, TabLayout textField, ViewPager2 titleText) {
        this.rootView = rootView;
        this.typeView = typeView;
        this.selectText = selectText;
        this.textField = textField;
        this.titleText = titleText;
    }

    /**
     * Starts an unrelated trace, with a fresh SentryId and TraceId and no parent id, baggage or
     * sampling decision.
     */
    public ItemFormFieldSelectBinding() {
        this(new SentryId(), new TraceId(), null, null, null);
    }

    public ItemFormFieldSelectBinding(SentryId sentryId, TraceId traceId, TraceId traceId2, BaggageHeader baggageHeader, Boolean bool) {
        this.rootView = sentryId;
        this.typeView = traceId;
        this.selectText = traceId2;
        // Baggage is passed through TracingUtils.ensureBaggage together with the sampled flag
        // rather than stored as given.
        this.titleText = TracingUtils.ensureBaggage(baggageHeader, bool, null, null);
        this.textField = bool;
    }

    /**
     * Mind the order: the TextView parameter goes to titleText and the last view goes to
     * textField.
     */
    public ItemFormFieldSelectBinding(ViewGroup group, View view, View view1, TextView view2, View view3) {
        rootView = group;
        selectText = view;
        typeView = view1;
        textField = view3;
        titleText = view2;
    }
}
