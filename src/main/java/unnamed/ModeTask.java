/*
 * Runs one of two deferred computations, picked by the constructor used. The string-and-descriptor
 * form builds one child element descriptor per element name, prefixed by the parent name. The
 * camera form resolves video capabilities: it reads the camera's encoder profiles per quality,
 * falls back to a fixed provider when none validate, wraps the result in a chain of resolvers, and
 * returns that chain with the capture type and codec set.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import kotlin.jvm.functions.Function0;

public final class ModeTask implements Function0 {
    /**
     * 0 comes from the camera constructor and 1 from the descriptor constructor; invoke treats any
     * value other than 0 as the descriptor case.
     */
    public final byte kind;

    /**
     * Element count in the descriptor case and requested capture type in the camera case.
     */
    public final int size;

    public final Object input;

    public final Object source;

    public ModeTask(CameraInfoBase cameraInfoBase, int size, VideoCapabilities.VideoCapabilitiesFactory factory) {
        this.kind = 0;
        this.input = cameraInfoBase;
        this.size = size;
        this.source = factory;
    }

    public ModeTask(int size, String input, SerialDescriptorImpl source) {
        this.kind = 1;
        this.size = size;
        this.input = input;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                int i = this.size;
                ElementDescriptor[] descriptors = new ElementDescriptor[i];
                // Names each descriptor parent plus dot plus element name, e.g. input "Foo" and
                // element "bar" give "Foo.bar"; size must not exceed elementNames.length or the
                // array read throws.
                for (int index = 0; index < i; index++)
                    descriptors[index] = DescriptorFactory.createDescriptor(new StringBuilder((String)this.input).append('.').append(((SerialDescriptorImpl)this.source).elementNames[index]).toString(), SealedVariant.VariantD.INSTANCE, new ElementDescriptor[0]);
                return descriptors;
            case 0:
                break;
        }
        CameraInfoBase cameraInfoBase = (CameraInfoBase)this.input;
        VideoCapabilities.VideoCapabilitiesFactory factory = (VideoCapabilities.VideoCapabilitiesFactory)this.source;
        CameraInfoInternal cameraInfo = (CameraInfoInternal)cameraInfoBase;
        // Capture type 2 is kept, any other value is treated as 1
        int k = this.size == 2 ? 2 : 1;
        CameraQuirks cameraQuirks = cameraInfo.getQuirks();
        // The quirks object must be present, since every later step reads profiles from it or
        // wraps it.
        Objects.requireNonNull(cameraQuirks);
        // Capture type 2 skips all quality probing: the camera's quirks are kept only for a legacy
        // camera and replaced by NONE otherwise.
        if (k == 2) {
            if (!cameraInfo.isLegacy())
                cameraQuirks = CameraQuirks.NONE;
        } else {
            LinkedHashMap<Quality, ValidatedProfiles> hashMap = new LinkedHashMap<>();
            TreeMap treeMap = new TreeMap(new AreaComparator(false));
            // Each quality in Quality.ALL must be a ConstantQuality, or checkArgument throws
            // before any profile is read.
            List<Quality> list = new ArrayList(Quality.ALL);
            for (Quality quality : list) {
                Preconditions.checkArgument(quality instanceof Quality.ConstantQuality, "Currently only support ConstantQuality");
                EncoderProfiles encoderProfiles = cameraQuirks.getProfiles(((Quality.ConstantQuality)quality).toQualityValue(k));
                // Qualities the camera reports no profiles for are left out silently.
                if (encoderProfiles == null)
                    continue;
                Logger.d("CapabilitiesByQuality", "profiles = " + encoderProfiles);
                List list1 = encoderProfiles.getVideoProfiles();
                ValidatedProfiles validatedProfiles = null;
                // Profiles count as validated only with at least one video profile; the first
                // video profile and the first audio profile, or null when there is none, become
                // the defaults, and both lists are copied into unmodifiable lists.
                if (!list1.isEmpty()) {
                    int j = encoderProfiles.getDefaultDurationSeconds();
                    int m = encoderProfiles.getRecommendedFileFormat();
                    List list2 = encoderProfiles.getAudioProfiles();
                    List list3 = encoderProfiles.getVideoProfiles();
                    Preconditions.check(!list3.isEmpty(), "Should contain at least one VideoProfile.");
                    EncoderProfiles.VideoProfile videoProfile = (EncoderProfiles.VideoProfile)list3.get(0);
                    EncoderProfiles.AudioProfile audioProfile = list2.isEmpty() ? null : (EncoderProfiles.AudioProfile)list2.get(0);
                    validatedProfiles = new ValidatedProfiles(j, m, 
                            Collections.unmodifiableList(new ArrayList(list2)), 
                            Collections.unmodifiableList(new ArrayList(list3)), audioProfile, videoProfile);
                }
                if (validatedProfiles == null) {
                    Logger.w("CapabilitiesByQuality", "EncoderProfiles of quality " + quality + " has no video validated profiles.");
                    continue;
                }
                // Two qualities with the same resolution leave only the later one in the tree map.
                treeMap.put(validatedProfiles.profile.getResolution(), quality);
                // LinkedHashMap keeps the Quality.ALL order, so keySet below lists the supported
                // qualities in that order.
                hashMap.put(quality, validatedProfiles);
            }
            if (hashMap.isEmpty()) {
                Logger.e("CapabilitiesByQuality", "No supported EncoderProfiles");
            } else {
                ArrayDeque<ValidatedProfiles> arrayDeque = new ArrayDeque<>(hashMap.values());
                ValidatedProfiles validatedProfiles1 = arrayDeque.peekFirst();
                ValidatedProfiles validatedProfiles2 = arrayDeque.peekLast();
            }
            List<Quality> list2 = new ArrayList(hashMap.keySet());
            // With no supported quality at all, the camera's quirks are swapped for a provider
            // limited to FHD, HD and SD.
            if (list2.isEmpty()) {
                Logger.w("EncoderProfilesResolver", "Camera EncoderProfilesProvider doesn't contain any supported Quality.");
                List list3 = Util.listOf(new Quality[] {Quality.FHD, Quality.HD, Quality.SD});
                cameraQuirks = new QualityProfileProvider(cameraInfo, list3, factory);
            }
            FinishCheck finishCheck = SubscriptionRegistry.instance;
            Objects.requireNonNull(finishCheck);
            // Builds the chain from the inside out: the profile resolver over the chosen quirks,
            // then the fallback resolver over it, both sharing one FinishCheck instance.
            QualityProfileResolver qualityProfile = new QualityProfileResolver(cameraQuirks, finishCheck, cameraInfo, factory);
            QualityFallbackResolver qualityFallbackResolver = new QualityFallbackResolver(qualityProfile, finishCheck);
            CameraQuirks cameraQuirks1 = qualityFallbackResolver;
            Set<CodecType> mCodecs = cameraInfo.getCodecTypes();
            Objects.requireNonNull(mCodecs);
            // Wrap the resolver once any codec type has encoding 3 with a bit depth of 10
            for (CodecType codecType : mCodecs) {
                // The check stops at the first matching codec, so at most one extra wrapper is
                // added.
                if (codecType.encoding == 3 && codecType.bitDepth == 10) {
                    cameraQuirks1 = new HdrQualityFallbackResolver(qualityFallbackResolver, factory);
                    break;
                }
            }
            // The outermost resolver wraps whichever of the fallback or its wrapper was chosen.
            cameraQuirks = new VideoQualityResolver(cameraQuirks1, cameraInfo, finishCheck);
        }
        Set<CodecType> set = cameraInfo.getCodecTypes();
        Objects.requireNonNull(set);
        // The capture type returned is the normalised value, so any size other than 2 is reported
        // as 1.
        return new CapabilitiesResult(cameraQuirks, k, set);
    }
}
