/*
 * One Function2 class serves many unrelated Compose, coroutine and credential callbacks, and the
 * byte chosen at construction decides which branch invoke runs. The branches apply density and
 * layout direction to the view that ru.c returns for a layout node, and they run restart and skip
 * checks for composables. Others fold coroutine context elements, forward cancellation hooks to
 * credential controllers, and form the save half of several state savers for text styles and
 * annotations. The saver branches turn objects into lists or scalars, often by nesting
 * SaversKt.save calls with the matching saver. Each branch casts both arguments to the types it
 * expects, so a caller must pair every mode with matching arguments.
 */
package unnamed;

import androidx.compose.ui.text.LinkAnnotation;

import android.os.CancellationSignal;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackDispatcher implements Function2 {
    public final byte switching_field;

    /**
     * The int argument is not used, and this constructor always selects mode 2.
     */
    public ComposeCallbackDispatcher(int i) {
        this.switching_field = (byte) 2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.switching_field;
        Object obj3 = null;
        // i serves as the layout-direction value in mode 1 and as the loop index in mode 22, and
        // both uses rely on it starting at 0.
        int i = 0;
        switch (b) {
            case 0:
                LayoutNode layoutNode = (LayoutNode) obj;
                Density density = (Density) obj2;
                // Applies the given density to the view that ru.c returns for the node.
                ru.c(layoutNode).setDensity(density);
                return Unit.INSTANCE;
            case 1:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                View holderView = ru.c(layoutNode2);
                // Ordinal 0 keeps direction 0 and ordinal 1 sets it to 1, matching
                // View.LAYOUT_DIRECTION_LTR and LAYOUT_DIRECTION_RTL. Any other ordinal calls
                // fm9.u and returns null.
                int ordinal = layoutDirection.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        fm9.u();
                        return obj3;
                    }
                    i = 1;
                }
                holderView.setLayoutDirection(i);
                return Unit.INSTANCE;
            case 2:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming int is only unboxed, and dl0.i is re-run with updateChangedFlags(1)
                // in place of the incoming flags.
                dl0.i(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                String str = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Folds a context into text. The first element is printed alone and later ones are
                // appended after a comma, so folding A and then B from an empty string gives "A,
                // B".
                return str.length() == 0 ? element.toString() : new StringBuilder(str).append(", ").append(element).toString();
            case 4:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // o receives bit 0 of the flags and whether the low two bits differ from 2. For
                // example, flags 2 give o(0, false) and flags 3 give o(1, true). When o returns
                // false, B is called, and cases 5 and 6 repeat this exact check.
                if (!composer2.o(intValue & 1, (intValue & 3) != 2)) {
                    composer2.B();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer3.o(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer3.B();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!composer4.o(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer4.B();
                }
                return Unit.INSTANCE;
            case 7:
                ((da2) obj).o((lb2) obj2);
                return Unit.INSTANCE;
            case 8:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                // Accumulates across a fold whether any element is a yi2, and once the result is
                // true it stays true.
                return Boolean.valueOf(booleanValue || element2 instanceof yi2);
            case 9:
                // Cases 9 and 10 hand the cancellation signal and callback to the controllers' own
                // lambdas and return whatever those return.
                return CreateDigitalCredentialController.$r8$lambda$J1htrB2uNdrJnHrX43CVgGEgs7o((CancellationSignal) obj, (Function0) obj2);
            case 10:
                return CredentialProviderGetSignInIntentController.$r8$lambda$QAXEu4vtBxNBX57LzdN07tc4wAE((CancellationSignal) obj, (Function0) obj2);
            case 11:
                // Equality that tolerates nulls, so two nulls compare equal.
                return kotlin.jvm.internal.Intrinsics.areEqual(obj, obj2);
            case 12:
                ps6 initial = (ps6) obj;
                ps6 target = (ps6) obj2;
                // Both states are ignored, and every call returns dx.c with the same fixed
                // arguments.
                return dx.c(320, 60, null, 4);
            case 13:
                ((Integer) obj).intValue();
                EditorVersion editorVersion = (EditorVersion) obj2;
                editorVersion.getClass();
                // The index is unboxed and ignored, so the key is the version's id alone.
                return editorVersion.id;
            case 14:
                SaverScope saverScope = (SaverScope) obj;
                g77 state = (g77) obj2;
                // Saves the values from g and h, in that order, by passing them to bod.o as an
                // Integer array.
                return bod.o(new Integer[]{state.g(), state.h()});
            case 15:
                SaverScope saverScope2 = (SaverScope) obj;
                Map<String, List<Object>> pendingEvents = ((ha7) obj2).d();
                // An empty map is saved as null instead of as an empty map.
                if (!pendingEvents.isEmpty()) {
                    obj3 = pendingEvents;
                }
                return obj3;
            case 16:
                // Cases 16 and 17 forward the Integer to T or w on fu6 and return the result.
                return ((fu6) obj).T((Integer) obj2);
            case 17:
                return ((fu6) obj).w((Integer) obj2);
            case 18:
                ((Integer) obj).intValue();
                ((CollectionView) obj2).getClass();
                return Unit.INSTANCE;
            case 19:
                SaverScope saverScope3 = (SaverScope) obj;
                // Identity save, so the value is stored as it is.
                return obj2;
            case 20:
                SaverScope saverScope4 = (SaverScope) obj;
                TextGeometricTransform transform = (TextGeometricTransform) obj2;
                // Stores scaleX before skewX, so a restore must read them in that order.
                return bod.b(new Float[]{transform.scaleX, transform.skewX});
            case 21:
                SaverScope saverScope5 = (SaverScope) obj;
                LinkAnnotation.Url urlAnnotation = (LinkAnnotation.Url) obj2;
                // A URL link is saved as its url followed by its styles, which go through the
                // saver SaversKt.i.
                return bod.b(new Object[]{urlAnnotation.url, SaversKt.save(urlAnnotation.styles, SaversKt.i, saverScope5)});
            case 22:
                SaverScope saverScope6 = (SaverScope) obj;
                List list = (List) obj2;
                // The list is presized to the input, and each range is saved in order with
                // AnnotationRangeSaver.
                ArrayList arrayList = new ArrayList<>(list.size());
                int size = list.size();
                while (i < size) {
                    arrayList.add(SaversKt.save((AnnotatedString.Range) list.get(i), SaversKt.AnnotationRangeSaver, saverScope6));
                    i++;
                }
                return arrayList;
            case 23:
                SaverScope saverScope7 = (SaverScope) obj;
                Shadow shadow = (Shadow) obj2;
                // Color and offset pass through their own savers, while the blur radius is stored
                // as it is.
                return bod.b(new Object[]{SaversKt.save(new Color(shadow.color), SaversKt.ColorSaver, saverScope7), SaversKt.save(new Offset(shadow.offset), SaversKt.OffsetSaver, saverScope7), shadow.blurRadius});
            case 24:
                SaverScope saverScope8 = (SaverScope) obj;
                return ((zr4) obj2).a;
            case 25:
                SaverScope saverScope9 = (SaverScope) obj;
                AnnotatedString.Range range = (AnnotatedString.Range) obj2;
                Object item = range.item;
                AnnotationType annotationType;
                if (item instanceof ParagraphStyle) {
                    annotationType = AnnotationType.Paragraph;
                } else if (item instanceof SpanStyle) {
                    annotationType = AnnotationType.Span;
                } else if (item instanceof VerbatimTtsAnnotation) {
                    annotationType = AnnotationType.VerbatimTts;
                } else if (item instanceof UrlAnnotation) {
                    annotationType = AnnotationType.Url;
                } else if (item instanceof LinkAnnotation.Url) {
                    annotationType = AnnotationType.Link;
                } else if (item instanceof LinkAnnotation.Clickable) {
                    annotationType = AnnotationType.Clickable;
                } else {
                    // An item of any class not listed above calls tt1.h and saves as null.
                    if (!(item instanceof StringAnnotation)) {
                        tt1.h();
                        return obj3;
                    }
                    annotationType = AnnotationType.String;
                }
                Object savedItem;
                // Each ordinal casts the item to the class that chose that type. The enum's order
                // must therefore stay Paragraph, Span, VerbatimTts, Url, Link, Clickable, String,
                // or the casts fail.
                switch (annotationType.ordinal()) {
                    case 0:
                        savedItem = SaversKt.save((ParagraphStyle) item, SaversKt.ParagraphStyleSaver, saverScope9);
                        break;
                    case 1:
                        savedItem = SaversKt.save((SpanStyle) item, SaversKt.SpanStyleSaver, saverScope9);
                        break;
                    case 2:
                        savedItem = SaversKt.save((VerbatimTtsAnnotation) item, SaversKt.VerbatimTtsAnnotationSaver, saverScope9);
                        break;
                    case 3:
                        savedItem = SaversKt.save((UrlAnnotation) item, SaversKt.UrlAnnotationSaver, saverScope9);
                        break;
                    case 4:
                        savedItem = SaversKt.save((LinkAnnotation.Url) item, SaversKt.LinkSaver, saverScope9);
                        break;
                    case 5:
                        savedItem = SaversKt.save((LinkAnnotation.Clickable) item, SaversKt.ClickableSaver, saverScope9);
                        break;
                    case 6:
                        // A string annotation stores its raw value without going through a saver.
                        savedItem = ((StringAnnotation) item).value;
                        break;
                    default:
                        fm9.u();
                        return obj3;
                }
                // Saved as type, item, start, end and tag, and that fixed order is what a restore
                // must follow.
                return bod.b(annotationType, savedItem, range.start, range.end, range.tag);
            case 26:
                SaverScope saverScope10 = (SaverScope) obj;
                // A locale is saved as its BCP 47 language tag.
                return ((Locale) obj2).platformLocale.toLanguageTag();
            case 27:
                SaverScope saverScope11 = (SaverScope) obj;
                return ((VerbatimTtsAnnotation) obj2).verbatim;
            case 28:
                SaverScope saverScope12 = (SaverScope) obj;
                return ((UrlAnnotation) obj2).url;
            default:
                SaverScope saverScope13 = (SaverScope) obj;
                SpanStyle spanStyle = (SpanStyle) obj2;
                // A span style is saved as a fixed-order list of fourteen entries, and a restore
                // depends on these positions. The sixth entry is always -1, and the seventh, g, is
                // stored without a saver.
                return bod.b(new Object[]{SaversKt.save(new Color(spanStyle.a_4.c()), SaversKt.ColorSaver, saverScope13), SaversKt.save(new TextUnit(spanStyle.b), SaversKt.TextUnitSaver, saverScope13), SaversKt.save(spanStyle.c, SaversKt.m, saverScope13), SaversKt.save(spanStyle.d, SaversKt.t, saverScope13), SaversKt.save(spanStyle.e, SaversKt.u, saverScope13), -1, spanStyle.g, SaversKt.save(new TextUnit(spanStyle.h), SaversKt.TextUnitSaver, saverScope13), SaversKt.save(spanStyle.i, SaversKt.n, saverScope13), SaversKt.save(spanStyle.j, SaversKt.k, saverScope13), SaversKt.save(spanStyle.k, SaversKt.LocaleListSaver, saverScope13), SaversKt.save(new Color(spanStyle.l), SaversKt.ColorSaver, saverScope13), SaversKt.save(spanStyle.m, SaversKt.j, saverScope13), SaversKt.save(spanStyle.n, SaversKt.ShadowSaver, saverScope13)});
        }
    }

    /**
     * The byte selects which branch invoke runs.
     */
    public ComposeCallbackDispatcher(byte b) {
        this.switching_field = b;
    }
}
