package unnamed

import android.hardware.camera2.params.DynamicRangeProfiles

/**
 * Two-way lookup between DynamicRangeProfiles bits and CodecType, filled once in init.
 */
object DynamicRangeProfileMapper {
    
    // Master mapping of all individual bits to their corresponding range type
    val bitsToRange = mutableMapOf<Long, CodecType>()
    
    // Map from range type to all associated bits
    val bitsByRange = mutableMapOf<CodecType, List<Long>>()
    
    init {
        // SDR bit
        bitsToRange[DynamicRangeProfiles.STANDARD] = CodecType.SDR
        // Single-bit ranges map one-to-one in both directions.
        bitsByRange[CodecType.SDR] = UiHelpers.singletonListOf(DynamicRangeProfiles.STANDARD)
        
        // HLG10 bit
        bitsToRange[DynamicRangeProfiles.HLG10] = CodecType.HLG10
        bitsByRange[CodecType.HLG10] = UiHelpers.singletonListOf(DynamicRangeProfiles.HLG10)
        
        // HDR10 bit
        bitsToRange[DynamicRangeProfiles.HDR10] = CodecType.HDR10
        bitsByRange[CodecType.HDR10] = UiHelpers.singletonListOf(DynamicRangeProfiles.HDR10)
        
        // HDR10+ bit
        bitsToRange[DynamicRangeProfiles.HDR10_PLUS] = CodecType.HDR10_PLUS
        bitsByRange[CodecType.HDR10_PLUS] = UiHelpers.singletonListOf(DynamicRangeProfiles.HDR10_PLUS)
        
        // Dolby Vision 10-bit range - multiple bits in same range group
        val dolbyVision10BitRange = UiHelpers.listOfAll(
            DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM,
            DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO,
            DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF,
            DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO
        )
        // Several Dolby Vision bits share one CodecType; each bit maps back to that type.
        dolbyVision10BitRange.forEach { bit ->
            bitsToRange[bit] = CodecType.DOLBY_VISION_10_BIT
        }
        // The list order kept here decides which bit findSupportedProfile prefers.
        bitsByRange[CodecType.DOLBY_VISION_10_BIT] = dolbyVision10BitRange
        
        // Dolby Vision 8-bit range - multiple bits in same range group
        val dolbyVision8BitRange = UiHelpers.listOfAll(
            DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM,
            DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO,
            DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF,
            DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO
        )
        dolbyVision8BitRange.forEach { bit ->
            bitsToRange[bit] = CodecType.DOLBY_VISION_8_BIT
        }
        bitsByRange[CodecType.DOLBY_VISION_8_BIT] = dolbyVision8BitRange
    }

    /**
     * Given a CodecType and a set of supported profiles, finds a supported profile from that range
     */
    fun findSupportedProfile(range: CodecType, supportedProfiles: DynamicRangeProfiles): Long? {
        // Returns the first bit of the range, in list order, that the device supports; null if the
        // range has no entry or none of its bits is supported.
        return bitsByRange[range]?.let { bits ->
            val profiles = supportedProfiles.supportedProfiles
            bits.firstOrNull { profiles.contains(it) }
        }
    }
}
