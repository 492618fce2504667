/*
 * Sorts sizes into buckets keyed by quality and aspect ratio, where quality comes from fixed
 * height ranges and ratio from two fixed ratios. The constructor first creates every bucket. It
 * then fills each quality's explicit bucket (ratio key -1) from the given map and files the other
 * sizes by height and ratio. Last, it orders every bucket of a quality that has an explicit size
 * by how close each size's area is to that explicit size's area.
 */
package unnamed;

import android.util.Range;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ResolutionSizeMap {
    /**
     * Height ranges in pixels for each quality. They do not overlap, so a height matches at most
     * one quality; heights of 240 or below, 1440 to 2159, and 4320 or above match none.
     */
    public static final HashMap qualityRanges;
    /**
     * Maps aspect-ratio key 0 or 1 to the ratio a size must match to be filed under that key.
     */
    public static final HashMap aspectRatios;
    public final HashMap sizesByBucket;

    /**
     * Bucket keys are read back through this type, and the constructor takes only the quality from
     * them.
     */
    public abstract static class SizeKey {
        public abstract Quality getQuality();

        public abstract int getSizeIndex();
    }

    static {
        HashMap qualityRanges2 = new HashMap();
        qualityRanges = qualityRanges2;
        qualityRanges2.put(Quality.UHD, Range.create(2160, 4319));
        qualityRanges2.put(Quality.FHD, Range.create(1080, 1439));
        qualityRanges2.put(Quality.HD, Range.create(720, 1079));
        qualityRanges2.put(Quality.SD, Range.create(241, 719));
        HashMap aspectRatios2 = new HashMap();
        aspectRatios = aspectRatios2;
        aspectRatios2.put(0, AspectRatioUtil.STANDARD_RATIO);
        aspectRatios2.put(1, AspectRatioUtil.WIDE_RATIO);
    }

    // Buckets sizes by quality and aspect ratio, then sorts each bucket by closeness to the explicit size's area.
    public ResolutionSizeMap(HashMap explicitSizeMap, List sortedOtherSizes) {
        this.sizesByBucket = new HashMap();
        for (Quality quality : (Set<Quality>) qualityRanges.keySet()) {
            this.sizesByBucket.put(new QualityRatioKey(quality, -1), new ArrayList());
            for (Integer intValue : (Set<Integer>) aspectRatios.keySet()) {
                this.sizesByBucket.put(new QualityRatioKey(quality, intValue.intValue()), new ArrayList());
            }
        }
        for (Map.Entry explicitEntry : (Set<Map.Entry>) explicitSizeMap.entrySet()) {
            // Each explicit key must be one of the four qualities in qualityRanges; any other key
            // finds no bucket, and requireNonNull throws.
            List list = (List) this.sizesByBucket.get(new QualityRatioKey((Quality) explicitEntry.getKey(), -1));
            Objects.requireNonNull(list);
            list.add((Size) explicitEntry.getValue());
        }
        Iterator sizeIterator = sortedOtherSizes.iterator();
        while (sizeIterator.hasNext()) {
            Size size2 = (Size) sizeIterator.next();
            Iterator rangeIterator = qualityRanges.entrySet().iterator();
            Quality quality = null;
            while (rangeIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) rangeIterator.next();
                // A size's quality is chosen by its height alone; for example, 1440x1080 has
                // height 1080 and so falls under FHD.
                if (((Range) entry.getValue()).contains(Integer.valueOf(size2.getHeight()))) {
                    quality = (Quality) entry.getKey();
                    break;
                }
            }
            if (quality != null) {
                Integer ratioKey = null;
                Iterator ratioIterator = aspectRatios.entrySet().iterator();
                while (ratioIterator.hasNext()) {
                    Map.Entry ratioEntry = (Map.Entry) ratioIterator.next();
                    if (AspectRatioUtil.hasMatchingAspectRatio(size2, (Rational) ratioEntry.getValue(), SizeUtil.MIN_MATCH_SIZE)) {
                        ratioKey = (Integer) ratioEntry.getKey();
                        break;
                    }
                }
                // A size that matches no quality range or no aspect ratio is dropped rather than
                // placed in any bucket.
                if (ratioKey != null) {
                    List list2 = (List) this.sizesByBucket.get(new QualityRatioKey(quality, ratioKey.intValue()));
                    Objects.requireNonNull(list2);
                    list2.add(size2);
                }
            }
        }
        for (Map.Entry bucketEntry : (Set<Map.Entry>) this.sizesByBucket.entrySet()) {
            SizeKey sizeKey = (SizeKey) bucketEntry.getKey();
            Size size5 = (Size) explicitSizeMap.get(sizeKey.getQuality());
            if (size5 != null) {
                Size defaultSize = SizeUtil.DEFAULT_SIZE;
                // The comparator is built from the explicit size's area; for example, 1920x1080
                // gives 2073600. Buckets of a quality with no explicit size keep the order in
                // which sortedOtherSizes supplied them.
                Collections.sort((List) bucketEntry.getValue(), new SizeDistanceComparator(size5.getWidth() * size5.getHeight()));
            }
        }
    }
}
