package unnamed

/**
 * Account wallet state. Its equals, hashCode and toString each list every property. Adding or
 * removing one means updating all three in the same field order.
 */
class WalletEntity(
    val walletId: String,
    val creditsAvailable: Int,
    val totalCreditsOfPlan: Int,
    val status: String,
    val productNameFriendly: String,
    val hasCrown: Boolean,
    val hasLimitedCredits: Boolean,
    val hasSubscriptions: Boolean,
    val hasUsedAiCredits: Boolean,
    val hasUnlimitedTools: Boolean,
    val isAnonymous: Boolean,
    val isEnterprise: Boolean,
    val isFromCoupon: Boolean,
    val isOwnerTeams: Boolean,
    val isRegistered: Boolean,
    val isTeams: Boolean,
    val isWhitelist: Boolean,
    val needsDownloadsAttribution: Boolean,
    val canAccessToCheckout: Boolean,
    val canDownloadIconSvg: Boolean,
    val canDownloadResourcePremium: Boolean,
    val canUpgradeProduct: Boolean,
    val canDowngradeProduct: Boolean,
    val canUseIA: Boolean,
    val canUseProjects: Boolean,
    val disabledPermissionsToolsJson: String?
) {
    /**
     * Two wallets are equal only when every property matches, including the nullable JSON string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletEntity) return false
        if (walletId != other.walletId) return false
        if (creditsAvailable != other.creditsAvailable) return false
        if (totalCreditsOfPlan != other.totalCreditsOfPlan) return false
        if (status != other.status) return false
        if (productNameFriendly != other.productNameFriendly) return false
        if (hasCrown != other.hasCrown) return false
        if (hasLimitedCredits != other.hasLimitedCredits) return false
        if (hasSubscriptions != other.hasSubscriptions) return false
        if (hasUsedAiCredits != other.hasUsedAiCredits) return false
        if (hasUnlimitedTools != other.hasUnlimitedTools) return false
        if (isAnonymous != other.isAnonymous) return false
        if (isEnterprise != other.isEnterprise) return false
        if (isFromCoupon != other.isFromCoupon) return false
        if (isOwnerTeams != other.isOwnerTeams) return false
        if (isRegistered != other.isRegistered) return false
        if (isTeams != other.isTeams) return false
        if (isWhitelist != other.isWhitelist) return false
        if (needsDownloadsAttribution != other.needsDownloadsAttribution) return false
        if (canAccessToCheckout != other.canAccessToCheckout) return false
        if (canDownloadIconSvg != other.canDownloadIconSvg) return false
        if (canDownloadResourcePremium != other.canDownloadResourcePremium) return false
        if (canUpgradeProduct != other.canUpgradeProduct) return false
        if (canDowngradeProduct != other.canDowngradeProduct) return false
        if (canUseIA != other.canUseIA) return false
        if (canUseProjects != other.canUseProjects) return false
        if (disabledPermissionsToolsJson != other.disabledPermissionsToolsJson) return false
        return true
    }

    /**
     * Folds fields in declaration order with factor 31. The helpers take their arguments in
     * different orders: the Int helper puts the value first, the String and Boolean helpers put it
     * last.
     */
    override fun hashCode(): Int {
        var hash = walletId.hashCode() * 31
        hash = ArrayLists.hashCombine(creditsAvailable, hash, 31)
        hash = ArrayLists.hashCombine(totalCreditsOfPlan, hash, 31)
        hash = WindowInsetsHandler.hashCombine(hash, 31, status)
        hash = WindowInsetsHandler.hashCombine(hash, 31, productNameFriendly)
        hash = HashUtils.combine(hash, 31, hasCrown)
        hash = HashUtils.combine(hash, 31, hasLimitedCredits)
        hash = HashUtils.combine(hash, 31, hasSubscriptions)
        hash = HashUtils.combine(hash, 31, hasUsedAiCredits)
        hash = HashUtils.combine(hash, 31, hasUnlimitedTools)
        hash = HashUtils.combine(hash, 31, isAnonymous)
        hash = HashUtils.combine(hash, 31, isEnterprise)
        hash = HashUtils.combine(hash, 31, isFromCoupon)
        hash = HashUtils.combine(hash, 31, isOwnerTeams)
        hash = HashUtils.combine(hash, 31, isRegistered)
        hash = HashUtils.combine(hash, 31, isTeams)
        hash = HashUtils.combine(hash, 31, isWhitelist)
        hash = HashUtils.combine(hash, 31, needsDownloadsAttribution)
        hash = HashUtils.combine(hash, 31, canAccessToCheckout)
        hash = HashUtils.combine(hash, 31, canDownloadIconSvg)
        hash = HashUtils.combine(hash, 31, canDownloadResourcePremium)
        hash = HashUtils.combine(hash, 31, canUpgradeProduct)
        hash = HashUtils.combine(hash, 31, canDowngradeProduct)
        hash = HashUtils.combine(hash, 31, canUseIA)
        hash = HashUtils.combine(hash, 31, canUseProjects)
        // A null disabledPermissionsToolsJson adds 0. This last field is added without a further
        // multiply by 31.
        return hash + (disabledPermissionsToolsJson?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Each helper appends a value and then the label of the next field. Every call therefore
        // starts with the value whose label the previous call wrote, and reordering them misaligns
        // labels and values.
        val sb = CompatCallbacks.newSeveritySummary(creditsAvailable, "WalletEntity(walletId=", walletId, ", creditsAvailable=", ", totalCreditsOfPlan=")
        ObjectFactory.appendParts(totalCreditsOfPlan, ", status=", status, ", productNameFriendly=", sb)
        ObjectFactory.appendWithBoolean(productNameFriendly, ", hasCrown=", ", hasLimitedCredits=", sb, hasCrown)
        BuilderChain.appendBooleans(sb, hasLimitedCredits, ", hasSubscriptions=", hasSubscriptions, ", hasUsedAiCredits=")
        BuilderChain.appendBooleans(sb, hasUsedAiCredits, ", hasUnlimitedTools=", hasUnlimitedTools, ", isAnonymous=")
        BuilderChain.appendBooleans(sb, isAnonymous, ", isEnterprise=", isEnterprise, ", isFromCoupon=")
        BuilderChain.appendBooleans(sb, isFromCoupon, ", isOwnerTeams=", isOwnerTeams, ", isRegistered=")
        BuilderChain.appendBooleans(sb, isRegistered, ", isTeams=", isTeams, ", isWhitelist=")
        BuilderChain.appendBooleans(sb, isWhitelist, ", needsDownloadsAttribution=", needsDownloadsAttribution, ", canAccessToCheckout=")
        BuilderChain.appendBooleans(sb, canAccessToCheckout, ", canDownloadIconSvg=", canDownloadIconSvg, ", canDownloadResourcePremium=")
        BuilderChain.appendBooleans(sb, canDownloadResourcePremium, ", canUpgradeProduct=", canUpgradeProduct, ", canDowngradeProduct=")
        BuilderChain.appendBooleans(sb, canDowngradeProduct, ", canUseIA=", canUseIA, ", canUseProjects=")
        // The last Boolean is appended directly, because no further label follows it.
        sb.append(canUseProjects)
        sb.append(", disabledPermissionsToolsJson=")
        sb.append(disabledPermissionsToolsJson)
        sb.append(")")
        return sb.toString()
    }
}
