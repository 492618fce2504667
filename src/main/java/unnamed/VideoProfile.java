package unnamed;

/**
 * Value type read through the a14.c accessors. Only mediaType is checked, and a null mediaType is
 * rejected in the constructor.
 */
public final class VideoProfile extends a14.c {
    public final int codec;
    public final String mediaType;
    public final int bitrate;
    public final int frameRate;
    public final int width;
    public final int height;
    public final int profile;
    public final int bitDepth;
    public final int chromaSubsampling;
    public final int hdrFormat;

    public VideoProfile(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
        this.codec = codec;
        if (mediaType == null) {
            NullChecks.throwNullPointer("Null mediaType");
            throw null;
        }
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.profile = profile;
        this.bitDepth = bitDepth;
        this.chromaSubsampling = chromaSubsampling;
        this.hdrFormat = hdrFormat;
    }

    @Override
    public final int d() {
        return codec;
    }

    @Override
    public final String h() {
        return mediaType;
    }

    @Override
    public final int b() {
        return bitrate;
    }

    @Override
    public final int e() {
        return frameRate;
    }

    @Override
    public final int k() {
        return width;
    }

    @Override
    public final int g() {
        return height;
    }

    @Override
    public final int i() {
        return profile;
    }

    @Override
    public final int a() {
        return bitDepth;
    }

    @Override
    public final int c() {
        return chromaSubsampling;
    }

    @Override
    public final int f() {
        return hdrFormat;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            // Any a14.c implementation with equal accessor values counts as equal, not only
            // VideoProfile.
            if (o instanceof a14.c) {
                a14.c other = (a14.c) o;
                if (codec == other.d() && mediaType.equals(other.h()) && bitrate == other.b() && frameRate == other.e()
                        && width == other.k() && height == other.g() && profile == other.i() && bitDepth == other.a()
                        && chromaSubsampling == other.c() && hdrFormat == other.f()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003 in hex. Each field is XORed in and then multiplied by 1000003,
        // wrapping on int overflow. Example: codec 0 starts at 1000003. A field added here must
        // also be added to equals and toString.
        int result = (((((((((codec ^ 0xf4243) * 1000003 ^ mediaType.hashCode()) * 1000003 ^ bitrate) * 1000003 ^ frameRate)
                * 1000003 ^ width) * 1000003 ^ height) * 1000003 ^ profile) * 1000003 ^ bitDepth) * 1000003
                ^ chromaSubsampling) * 1000003;
        return hdrFormat ^ result;
    }

    @Override
    public final String toString() {
        // The label reads VideoProfileProxy, not the class name. Code that parses this text
        // depends on that label.
        StringBuilder builder = new StringBuilder("VideoProfileProxy{codec=").append(codec).append(", mediaType=").append(mediaType)
                .append(", bitrate=").append(bitrate).append(", frameRate=").append(frameRate).append(", width=").append(width)
                .append(", height=").append(height).append(", profile=").append(profile).append(", bitDepth=").append(bitDepth)
                .append(", chromaSubsampling=").append(chromaSubsampling).append(", hdrFormat=");
        return StringBuilderUtils.appendAndBuild(hdrFormat, "}", builder);
    }
}
