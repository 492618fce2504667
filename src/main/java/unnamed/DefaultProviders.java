/*
 * Supplies one value per instance, chosen by a byte fixed at construction. The values include log
 * message strings, results of in-app message library helpers, a main-thread check, a list of
 * camera surface combinations, a UTC timestamp formatter and, for byte 19, a map from each
 * CodecProfile to the MIME types and codecs it supports. Most branches return a constant or
 * forward to one static call. The surface list, the formatter and the four codec holders built
 * here are created anew on each invoke.
 */
package unnamed;

import android.os.Looper;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.InAppMessageActivityTransitionCoordinator;
import com.braze.ui.inappmessage.InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlFullViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener;
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationSchemeKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import kotlin.Unit;

public final class DefaultProviders implements NoArgFunction {
    public final byte SwitchBroker;

    public DefaultProviders(byte b) {
        this.SwitchBroker = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.SwitchBroker;
        // Byte 19 skips the switch and builds the codec support map further down; every other
        // value is answered inside the switch.
        if (b != 19) {
            switch (b) {
                // Reached for any byte outside 0 to 28. Byte 0 is listed, but it falls through to
                // createDefault below.
                default: {
                    return "Cannot log an in-app message impression because the BrazeManager is null.";
                }
                case 28: {
                    return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.a();
                }
                case 27: {
                    return InAppMessageActivityTransitionCoordinator.a();
                }
                case 26: {
                    // Compares the calling thread's Looper with the main Looper, so the result is
                    // true only when this runs on the main thread. Looper.myLooper() is null on a
                    // thread that has no Looper.
                    return EqualityChecks.areEqual(Looper.myLooper(), Looper.getMainLooper());
                }
                case 25: {
                    return IInAppMessageBackEventListener.b();
                }
                case 24: {
                    // secondSet, thirdSet and fourthSet are added to this list here. firstSet is
                    // handed to SurfaceSetListOutline.addAndCreate together with the list, and
                    // that call returns secondSet.
                    ArrayList list = new ArrayList();
                    SurfaceSet firstSet = new SurfaceSet();
                    SurfaceUseCase initialUseCase = SurfaceSpec.DEFAULT_USE_CASE;
                    SurfaceSpec.Size size1080p = SurfaceSpec.Size.S1080P_16_9;
                    SurfaceUseCase useCase = SurfaceSpec.DEFAULT_USE_CASE;
                    SurfaceSpec.Kind priv = SurfaceSpec.Kind.PRIV;
                    // firstSet is filled only through addConfigs, which is given a PRIV 1080p spec
                    // and also the same kind, size and use case as separate arguments.
                    SurfaceSetOutline.addConfigs(firstSet, SurfaceSpec.Factory.create(priv, size1080p, useCase), priv, size1080p, useCase);
                    SurfaceSet secondSet = SurfaceSetListOutline.addAndCreate(list, firstSet);
                    // Pairs a PRIV 1080p output with a PRIV 1440p one; thirdSet below pairs PRIV
                    // 1080p with PRIV UHD.
                    secondSet.add(SurfaceSpec.Factory.create(priv, size1080p, useCase));
                    secondSet.add(SurfaceSpec.Factory.create(priv, SurfaceSpec.Size.S1440P_16_9, useCase));
                    list.add(secondSet);
                    SurfaceSet thirdSet = new SurfaceSet();
                    thirdSet.add(SurfaceSpec.Factory.create(priv, size1080p, useCase));
                    thirdSet.add(SurfaceSpec.Factory.create(priv, SurfaceSpec.Size.UHD, useCase));
                    list.add(thirdSet);
                    SurfaceSet fourthSet = new SurfaceSet();
                    fourthSet.add(SurfaceSpec.Factory.create(priv, size1080p, useCase));
                    // After a PRIV 1080p spec is added directly, addConfigs receives a YUV 1080p
                    // spec plus PRIV, 1080p and the default use case.
                    SurfaceSetOutline.addConfigs(fourthSet, SurfaceSpec.Factory.create(SurfaceSpec.Kind.YUV, size1080p, useCase), priv, size1080p, useCase);
                    list.add(fourthSet);
                    return list;
                }
                case 23: {
                    return Boolean.FALSE;
                }
                case 22: {
                    return "Failed to migrate Feature Flags impression map to DataStore.";
                }
                case 21: {
                    return "Failed to migrate feature flags storage to DataStore.";
                }
                case 20: {
                    return "Failed to migrate event duplication map to DataStore.";
                }
                case 18: {
                    return Unit.INSTANCE;
                }
                case 17: {
                    return Unit.INSTANCE;
                }
                case 16: {
                    return DefaultInAppMessageWebViewClientListener.f();
                }
                case 15: {
                    return DefaultInAppMessageViewWrapper.Companion.a();
                }
                case 14: {
                    return DefaultInAppMessageViewWrapper.o();
                }
                case 13: {
                    return DefaultInAppMessageViewWrapper.n();
                }
                case 12: {
                    return DefaultInAppMessageViewWrapper.i();
                }
                case 11: {
                    return DefaultInAppMessageViewWrapper.q();
                }
                case 10: {
                    return DefaultInAppMessageViewWrapper.t();
                }
                case 9: {
                    return DefaultInAppMessageViewWrapper.v();
                }
                case 8: {
                    return DefaultInAppMessageViewLifecycleListener.i();
                }
                case 7: {
                    return DefaultInAppMessageViewLifecycleListener.h();
                }
                case 6: {
                    return DefaultInAppMessageSlideupViewFactory.a();
                }
                case 5: {
                    return DefaultInAppMessageHtmlFullViewFactory.a();
                }
                case 4: {
                    return "Cannot retrieve bitmap with a blank image url";
                }
                case 3: {
                    return ValueProvider.provideValue();
                }
                case 2: {
                    return LabelProvider.provideLabel();
                }
                case 1: {
                    // The pattern writes Z as literal text, so the UTC zone must be set for the
                    // suffix to match the time. S is milliseconds in SimpleDateFormat, so six S
                    // digits zero-pad the millisecond count, for example 123 ms prints as 000123.
                    // A new formatter is created per call, so callers do not share one instance.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return simpleDateFormat;
                }
                case 0: 
            }
            // Byte 0 ends here and returns the default creation scheme.
            return CreationSchemeKt.createDefault();
        }
        String primaryMime = MimeTypes2.PRIMARY_MIME;
        // Each profile's support is a LinkedHashMap from a group index to an inner map, which a
        // CodecGroupBuilder fills with MIME types and a codec list. Insertion order keeps group 0
        // ahead of group 1.
        Map codecSupport = new LinkedHashMap();
        Integer firstGroup = 0;
        Object group = codecSupport.get(firstGroup);
        // The outer map was just created, so this lookup always misses and a new inner map is
        // inserted. The same get-or-create step repeats for each group below.
        if (group == null) {
            group = new LinkedHashMap();
            codecSupport.put(firstGroup, group);
        }
        // FULL's group 0 gets seven MIME types, three literal video types plus four MimeTypes2
        // constants, all with the standard codec list.
        new CodecGroupBuilder(0, (Map)group).add(ArraysKt.asList(new String[]{"video/avc", "video/mp4v-es", "video/3gpp", MimeTypes2.PRIMARY_MIME, MimeTypes2.FULL_ONLY_MIME, MimeTypes2.SHARED_MIME, MimeTypes2.EXTENDED_MIME}), (List)MimeTypes2.STANDARD_CODECS.getValue());
        Unit unit = Unit.INSTANCE;
        Integer secondGroup = 1;
        group = codecSupport.get(secondGroup);
        if (group == null) {
            group = new LinkedHashMap();
            codecSupport.put(secondGroup, group);
        }
        // FULL's group 1 pairs the literal VP8 type and VPX_MIME with the VPX codec list.
        new CodecGroupBuilder(1, (Map)group).add(ArraysKt.asList(new String[]{"video/x-vnd.on2.vp8", MimeTypes2.VPX_MIME}), (List)MimeTypes2.VPX_CODECS.getValue());
        unit = Unit.INSTANCE;
        LinkedMapHolder fullSupport = new LinkedMapHolder(codecSupport);
        Pair<CodecProfile, LinkedMapHolder> pair = new Pair<CodecProfile, LinkedMapHolder>(CodecProfile.FULL, fullSupport);
        // A fresh outer map for each profile keeps every LinkedMapHolder from sharing its groups
        // with another profile.
        codecSupport = new LinkedHashMap();
        group = codecSupport.get(firstGroup);
        if (group == null) {
            group = new LinkedHashMap();
            codecSupport.put(firstGroup, group);
        }
        // STANDARD keeps only group 0, with three of FULL's constants, and has no VPX group.
        new CodecGroupBuilder(0, (Map)group).add(ArraysKt.asList(new String[]{MimeTypes2.PRIMARY_MIME, MimeTypes2.SHARED_MIME, MimeTypes2.EXTENDED_MIME}), (List)MimeTypes2.STANDARD_CODECS.getValue());
        unit = Unit.INSTANCE;
        LinkedMapHolder standardSupport = new LinkedMapHolder(codecSupport);
        Pair<CodecProfile, LinkedMapHolder> pair2 = new Pair<CodecProfile, LinkedMapHolder>(CodecProfile.STANDARD, standardSupport);
        codecSupport = new LinkedHashMap();
        group = codecSupport.get(firstGroup);
        if (group == null) {
            group = new LinkedHashMap();
            codecSupport.put(firstGroup, group);
        }
        new CodecGroupBuilder(0, (Map)group).add(ArraysKt.asList(new String[]{MimeTypes2.PRIMARY_MIME, MimeTypes2.SHARED_MIME, MimeTypes2.EXTENDED_MIME}), (List)MimeTypes2.STANDARD_CODECS.getValue());
        unit = Unit.INSTANCE;
        Integer vpxGroup = 1;
        group = codecSupport.get(vpxGroup);
        if (group == null) {
            group = new LinkedHashMap();
            codecSupport.put(vpxGroup, group);
        }
        // STANDARD_WITH_VPX adds group 1 with VPX_MIME alone, without the literal VP8 type that
        // FULL lists.
        new CodecGroupBuilder(1, (Map)group).add(AdapterItems.listOf(MimeTypes2.VPX_MIME), (List)MimeTypes2.VPX_CODECS.getValue());
        unit = Unit.INSTANCE;
        LinkedMapHolder standardWithVpxSupport = new LinkedMapHolder(codecSupport);
        Pair<CodecProfile, LinkedMapHolder> pair3 = new Pair<CodecProfile, LinkedMapHolder>(CodecProfile.STANDARD_WITH_VPX, standardWithVpxSupport);
        codecSupport = new LinkedHashMap();
        group = codecSupport.get(firstGroup);
        if (group == null) {
            group = new LinkedHashMap();
            codecSupport.put(firstGroup, group);
        }
        // MINIMAL narrows group 0 to two MIME constants, dropping EXTENDED_MIME.
        new CodecGroupBuilder(0, (Map)group).add(ArraysKt.asList(new String[]{MimeTypes2.PRIMARY_MIME, MimeTypes2.SHARED_MIME}), (List)MimeTypes2.STANDARD_CODECS.getValue());
        unit = Unit.INSTANCE;
        LinkedMapHolder minimalSupport = new LinkedMapHolder(codecSupport);
        Pair<CodecProfile, LinkedMapHolder> pair4 = new Pair<CodecProfile, LinkedMapHolder>(CodecProfile.MINIMAL, minimalSupport);
        // DEFAULT and GENERIC each take the result of a separate MimeTypes2.defaultSupport() call.
        // The six profiles are distinct keys, so no pair overwrites another.
        return MapsKt.mapOf(new Pair[]{pair, pair2, pair3, pair4, new Pair<CodecProfile, LinkedMapHolder>(CodecProfile.DEFAULT, MimeTypes2.defaultSupport()), new Pair<CodecProfile, LinkedMapHolder>(CodecProfile.GENERIC, MimeTypes2.defaultSupport())});
    }
}
