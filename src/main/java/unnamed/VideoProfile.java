/*
 * Holds ten video encoder settings with value-based equals, hashCode and toString. equals and
 * hashCode cover the same ten fields in the same order, so two equal VideoProfile instances always
 * hash alike.
 */
package unnamed;

import androidx.camera.core.impl.EncoderProfilesProxy;

/**
 * Value type read through the EncoderProfilesProxy.VideoProfileProxy accessors. Only mediaType is checked, and a null mediaType is
 * rejected in the constructor.
 */
public final class VideoProfile extends EncoderProfilesProxy.VideoProfileProxy {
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
            throw new NullPointerException("Null mediaType");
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
    public final int getCodec() {
        return codec;
    }

    @Override
    public final String getMediaType() {
        return mediaType;
    }

    @Override
    public final int getBitrate() {
        return bitrate;
    }

    @Override
    public final int getFrameRate() {
        return frameRate;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getProfile() {
        return profile;
    }

    @Override
    public final int getBitDepth() {
        return bitDepth;
    }

    @Override
    public final int getChromaSubsampling() {
        return chromaSubsampling;
    }

    @Override
    public final int getHdrFormat() {
        return hdrFormat;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            // Any VideoProfileProxy implementation with equal accessor values counts as equal, not only
            // VideoProfile.
            if (o instanceof EncoderProfilesProxy.VideoProfileProxy) {
                EncoderProfilesProxy.VideoProfileProxy other = (EncoderProfilesProxy.VideoProfileProxy) o;
                // mediaType cannot be null here because the constructor rejects it; a null from
                // other.getMediaType() just makes equals return false.
                if (codec == other.getCodec() && mediaType.equals(other.getMediaType()) && bitrate == other.getBitrate() && frameRate == other.getFrameRate()
                        && width == other.getWidth() && height == other.getHeight() && profile == other.getProfile() && bitDepth == other.getBitDepth()
                        && chromaSubsampling == other.getChromaSubsampling() && hdrFormat == other.getHdrFormat()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-XOR mix: start with codec XOR 1000003 (0xf4243 is the same value), then for
        // each later field multiply by 1000003 and XOR the field in, letting int overflow wrap.
        // With codec 0 the start is 1000003, and 1000003 * 1000003 already wraps before
        // mediaType's hash is XORed in.
        int result = (((((((((codec ^ 0xf4243) * 1000003 ^ mediaType.hashCode()) * 1000003 ^ bitrate) * 1000003 ^ frameRate)
                * 1000003 ^ width) * 1000003 ^ height) * 1000003 ^ profile) * 1000003 ^ bitDepth) * 1000003
                ^ chromaSubsampling) * 1000003;
        // hdrFormat is XORed in last, after the final multiply, with no multiply of its own.
        return hdrFormat ^ result;
    }

    @Override
    public final String toString() {
        // The text names the interface, VideoProfileProxy, not this class, and lists the fields in
        // the same order as equals and hashCode.
        StringBuilder builder = new StringBuilder("VideoProfileProxy{codec=").append(codec).append(", mediaType=").append(mediaType)
                .append(", bitrate=").append(bitrate).append(", frameRate=").append(frameRate).append(", width=").append(width)
                .append(", height=").append(height).append(", profile=").append(profile).append(", bitDepth=").append(bitDepth)
                .append(", chromaSubsampling=").append(chromaSubsampling).append(", hdrFormat=");
        return builder.append(hdrFormat).append("}").toString();
    }
}
