package com.daltarel.freepik.features.checkout.framework.remote

import com.daltarel.freepik.features.checkout.data.datasource.BillingDataSource
import com.daltarel.freepik.features.checkout.domain.model.PlanSubscription
import com.daltarel.freepik.features.checkout.domain.model.ProductDetailsResultWrapper
import com.daltarel.freepik.features.checkout.domain.model.SubPlan
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber
import unnamed.ApiError
import unnamed.Result2

/**
 * Data source responsible for handling in-app purchase operations using RevenueCat SDK.
 * Implements the BillingDataSource interface to provide a consistent payment processing API while using RevenueCat as the backend.
 *
 * Responsibilities:
 * - Fetching available subscription plans and products from RevenueCat
 * - Converting RevenueCat offerings and packages to domain model objects
 * - Handling error states and exceptions gracefully
 *
 * Design:
 * - Uses callbackFlow to convert RevenueCat's callback-based APIs to coroutine-friendly Flows
 * - Follows the repository pattern by implementing the BillingDataSource interface
 * - Maps RevenueCat-specific models to application domain models for decoupling from SDK specifics
 * - Handles optional values and provides sensible defaults where appropriate
 */
class BillingRevenueCatDataSource : BillingDataSource
{
    /**
     * Retrieves available subscription products using RevenueCat SDK's callback-based API.
     *
     * The function implements a defensive approach with comprehensive error handling:
     * 1. Verifies RevenueCat SDK is properly initialized via SharedInstance availability check
     * 2. Fetches offerings and reports a load error if they cannot be fetched
     * 3. Processes the current offering's packages into domain model objects
     * 4. Preserves the offering metadata needed for UI display and business logic
     * 5. Returns results wrapped in Result2 for type-safe result handling
     *
     * @return A list of products wrapped in Result2.Success, or Result2.Failure with error information
     */
    @Suppress("ReturnCount")
    override suspend fun getProductsDetails(): Flow<Result2<ProductDetailsResultWrapper>> = callbackFlow {
        try {
            // Verify RevenueCat SDK initialization before accessing SharedInstance
            val isRevenueCatInitialized = isRevenueCatInitialized()
            
            if (isRevenueCatInitialized) {
                val purchases = Purchases.sharedInstance
                
                purchases
                    .getOfferingsWith(
        onError = { _ ->
                // Handle error - could not load offerings
                trySend(Result2.Failure(ApiError.Failed("Could not load offerings")))
                close()
            },
        onSuccess = { offerings: Offerings ->
                // Get the current offering - this should contain our products
                
                val currentOffering = offerings.current
                if (currentOffering != null) {
                    // Check if offering has packages
                    
                    if (currentOffering.availablePackages.isEmpty()) {
                        // An offering without packages is reported as an error rather than as an
                        // empty plan list.
                        trySend(Result2.Failure(ApiError.GroupCreationError("No packages available")))
                        close()
                        return@getOfferingsWith
                    }
                    
                    // Convert RevenueCat packages to our domain model
                    
                    val plans = mapToPlanSubscriptionViews(currentOffering)
                    
                    val offeringMetadata = currentOffering.metadata
                    
                    // Empty metadata is only logged. The result is still sent, but credits fall
                    // back to 0 and the other metadata-based fields fall back to null.
                    if (offeringMetadata.isEmpty()) {
                    
                        // Log a specific message about the missing metadata
                        
                        Timber.w("Warning: Offering metadata is empty - plans may not display correctly")
                    }
                    val result =
                        ProductDetailsResultWrapper(
                            plans = plans,
                            offeringMetadata = offeringMetadata
                        )
                    // The callbackFlow buffer can hold this single value, so the unchecked trySend
                    // is not dropped before close().
                    trySend(Result2.Success(result))
                    close()
                } else {
                    // No current offering available
                    trySend(Result2.Failure(ApiError.GroupCreationError("No current offering available")))
                    close()
                }
            }
                    )
            } else {
                // RevenueCat SDK is not initialized
                
                
                // Report error and close
                trySend(Result2.Failure(ApiError.GroupCreationError("RevenueCat SDK not initialized")))
                close()
                // Leaving before awaitClose is allowed only because close() was already called on
                // this branch.
                return@callbackFlow
            }
        } catch (e: Exception) {
            // Catch any other unexpected exceptions
            
            trySend(Result2.Failure(ApiError.GroupCreationError(e.message.orEmpty())))
            close()
        }

        // callbackFlow requires the producer to suspend here until a callback calls close();
        // without it the flow would fail as soon as the block returned, before getOfferingsWith
        // answered.
        awaitClose { }
    }

    /**
     * Validates the subscription plan selected for purchase.
     * The purchase itself is not started by this method.
     *
     * @param plan The subscription plan selected for purchase
     * @return ApiError with an error if no plan was provided, null otherwise
     */
    override fun launchBillingFlow(plan: SubPlan?): ApiError? {
        // Validate that a plan was provided
        if (plan == null) {
            // A null return means validation passed. Only a missing plan is reported as an error.
            return ApiError.GroupCreationError("No plan provided for purchase")
        }
        // Return null to indicate successful processing
        return null
    }
    
    /**
     * Checks if RevenueCat SDK is initialized by accessing its shared instance.
     */
    private fun isRevenueCatInitialized(): Boolean {
        // Purchases.sharedInstance throws when the SDK has not been configured, so any exception
        // from this getter is taken to mean not initialized.
        return try {
            // Just try to access the instance - if it works, we're initialized
            val instance = Purchases.sharedInstance
            true
        } catch (e: Exception) {
            // If we get an exception, we're not initialized
            false
        }
    }
    
    /**
     * Title and billing period of a plan.
     */
    data class PlanInfo(val title: String?, val period: String?)

    /**
     * Consolidated function to get plan info (title & period) by product ID.
     */
    suspend fun getPlanInfoByProductId(productId: String): PlanInfo? = callbackFlow<PlanInfo?> {
        try {
            // When the SDK is not configured, the result is null, the same as when no plan is
            // found.
            if (!isRevenueCatInitialized()) {
                
                trySend(null)
                close()
                return@callbackFlow
            } else {
                val purchases = Purchases.sharedInstance
                purchases.getOfferingsWith(
                    onError = { error ->
                        Timber.w("Error getting offering for title lookup: " + error.message)
                        trySend(null)
                        close()
                    },
                    onSuccess = { offerings ->
                        val offering = offerings.current
                        if (offering != null) {
                            // The "packages" metadata is a map keyed by package identifier, and
                            // each value is itself a map. It is scanned for an entry whose
                            // "product_id" matches, because the caller knows the product ID and
                            // not the package identifier.
                            val metadata = offering.metadata["packages"] as? Map<String, Any?>
                            val packageData = metadata?.entries?.find { (_, details) ->
                                val map = details as? Map<String, Any?>
                                map?.get("product_id")?.toString() == productId
                            }?.value as? Map<String, Any?>
                            // A "label" entry takes precedence over "title", so a package with
                            // both yields its label.
                            val title = packageData?.get("label")?.toString()
                                ?: packageData?.get("title")?.toString()
                            // The same scan is repeated to get the key, so the first matching
                            // entry in the map's iteration order wins for both title and package.
                            val packageId = metadata?.entries?.find { (_, details) ->
                                val map = details as? Map<String, Any?>
                                map?.get("product_id")?.toString() == productId
                            }?.key
                            // The period is read from the first subscription option's first
                            // pricing phase and falls back to the product's own period, both as
                            // ISO 8601 strings such as "P1M".
                            val period = packageId
                                ?.let { id -> offering.availablePackages.firstOrNull { it.identifier == id } }
                                ?.product
                                ?.subscriptionOptions?.firstOrNull()?.pricingPhases?.firstOrNull()
                                ?.billingPeriod?.iso8601
                                ?: offering.availablePackages.firstOrNull { it.identifier == packageId }
                                    ?.product?.period?.iso8601
                            // A plan info exists whenever a package matches the product ID
                            val info = if (packageId != null) PlanInfo(title, period) else null
                            trySend(info)
                            close()
                        } else {
                            trySend(null)
                            close()
                        }
                    }
                )
            }
        } catch (e: Exception) {
            Timber.w("Error in getPlanInfoByProductId: " + e.message)
            trySend(null)
            close()
        }
        awaitClose { }
    }.first()

    /**
     * Retrieves the product title from plan metadata by product ID.
     * Delegates to getPlanInfoByProductId.
     *
     * @param productId The product ID to get the title for
     * @return String containing the product title, or null if not found
     */
    suspend fun getPlanTitleByProductId(productId: String): String? = getPlanInfoByProductId(productId)?.title

    /**
     * Transforms RevenueCat's offering object into a list of PlanSubscription domain objects.
     *
     * This method bridges RevenueCat's data model with our app's domain model, converting
     * packages from a RevenueCat offering into standardized PlanSubscription objects.
     * It preserves all essential metadata while mapping to our domain model structure.
     *
     * @param offering The RevenueCat offering containing available packages and metadata
     * @return List of domain model PlanSubscription objects ready for use in the application

     */
    fun mapToPlanSubscriptionViews(offering: Offering): List<PlanSubscription> {
        
        
        // Get the offering metadata once to avoid multiple access
        val offeringMetadata = offering.metadata
        
        // groupBy keeps the order in which identifiers first appear, so plan order follows
        // availablePackages. Each group normally holds one package, because identifiers name
        // packages within an offering.
        return offering.availablePackages.groupBy { it.identifier }.map { entry ->
            val groupId = entry.key
            val packages = entry.value

            
            val plans = packages.map { pkg ->
                val product = pkg.product
                val subscriptionOption = product.subscriptionOptions?.firstOrNull()
                val pricingPhase = subscriptionOption?.pricingPhases?.firstOrNull()
                
                val credits = getCredits(pkg, offeringMetadata)
                val label = getLabel(pkg, offeringMetadata)
                val comparisonBadge = getComparisonBadge(pkg, offeringMetadata)
                val descriptionKey = getDescriptionKey(pkg, offeringMetadata)
                val tier = getTier(pkg, offeringMetadata)
                val packageType = getPackageType(pkg, offeringMetadata)
                
                
                // The first pricing phase is preferred, then the product period. An empty string
                // is used when neither exists.
                val planBasePricingPeriod = pricingPhase?.billingPeriod?.iso8601 ?: product.period?.iso8601 ?: ""
                // If there is no pricing phase, the product's own formatted price is shown
                // instead.
                val planPrice = pricingPhase?.price?.formatted ?: product.price.formatted
                
                SubPlan(
                    id = pkg.identifier,
                    period = planBasePricingPeriod,
                    price = planPrice,
                    offerTag = subscriptionOption?.tags?.firstOrNull() ?: "",
                    packageRev = pkg,
                    isSelected = false,
                    credits = credits,
                    features = emptyList(),
                    badge = getBadge(pkg, offeringMetadata),
                    comparisonBadge = comparisonBadge,
                    label = label,
                    descriptionKey = descriptionKey,
                    chipTextKey = getChipTextKey(pkg, offeringMetadata),
                    title = getTitle(pkg, offeringMetadata),
                    tier = tier,
                    packageType = packageType
                )
            }
            

            PlanSubscription(
                id = groupId,
                name = packages.firstOrNull()?.product?.title ?: "",
                description = groupId,
                plans = plans
            )
        }
    }
    
    /**
     * Retrieves the plans_comparison section from the offering metadata.
     * 
     * @param offeringMetadata RevenueCat offering metadata
     * @return MutableMap<String, Any> containing the plans_comparison configuration
     */
    fun getPlansComparisonMetadata(offeringMetadata: Map<String, Any>): MutableMap<String, Any>? {
        return try {
            val plansComparison = offeringMetadata["plans_comparison"]
            // On the JVM this check matches any Map value, not only mutable ones. The key types
            // are not checked, so a map with non-String keys is returned unchanged.
            if (plansComparison is MutableMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                plansComparison as MutableMap<String, Any>
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Parses package-specific metadata from the offering metadata using the package identifier as key.
     * This approach uses package identifiers as keys to store package-specific metadata directly in the offering metadata.
     * 
     * @param pkg The package whose identifier is used as key
     * @param offeringMetadata RevenueCat offering metadata containing the packages section
     * @param key The specific metadata key to retrieve
     * @return The value associated with the key or null if not found
     */
    private fun getPackageMetadataFromOffering(pkg: Package, offeringMetadata: Map<String, Any>, key: String): String? {
        return try {
            // Both casts are unchecked generic casts. Only a value that is not a Map at all
            // becomes null here, and every stored value is converted with toString().
            val packagesMetadata = offeringMetadata["packages"] as? Map<String, Any>
            val packageMetadata = packagesMetadata?.get(pkg.identifier) as? Map<String, Any>
            packageMetadata?.get(key)?.toString()
        } catch (e: Exception) {
            null
        }
    }

    private fun getCredits(pkg: Package, offeringMetadata: Map<String, Any>): Int {
        val rawCredits = getPackageMetadataFromOffering(pkg, offeringMetadata, "credits")
        // A missing or non-integer value gives 0 credits. For example "120" gives 120, while
        // "12.5" or "abc" gives 0.
        val result = rawCredits?.let { it.toIntOrNull() } ?: 0
        return result
    }

    private fun getLabel(pkg: Package, offeringMetadata: Map<String, Any>): String? {
        val rawLabel = getPackageMetadataFromOffering(pkg, offeringMetadata, "label")
        return rawLabel
    }
    
    private fun getTitle(pkg: Package, offeringMetadata: Map<String, Any>): String? {
        val rawTitle = getPackageMetadataFromOffering(pkg, offeringMetadata, "title")
        return rawTitle
    }

    private fun getBadge(pkg: Package, offeringMetadata: Map<String, Any>): String? {
        val rawBadge = getPackageMetadataFromOffering(pkg, offeringMetadata, "badge")
        return rawBadge
    }

    private fun getComparisonBadge(pkg: Package, offeringMetadata: Map<String, Any>): String? {
        val rawComparisonBadge = getPackageMetadataFromOffering(pkg, offeringMetadata, "comparison_badge")
        return rawComparisonBadge
    }

    private fun getDescriptionKey(pkg: Package, offeringMetadata: Map<String, Any>): String? {
        val rawDescriptionKey = getPackageMetadataFromOffering(pkg, offeringMetadata, "description_key")
        return rawDescriptionKey
    }

    private fun getChipTextKey(pkg: Package, offeringMetadata: Map<String, Any>): String? {
        val rawChipTextKey = getPackageMetadataFromOffering(pkg, offeringMetadata, "chip_text_key")
        
        
        return rawChipTextKey
    }

    private fun getTier(pkg: Package, offeringMetadata: Map<String, Any>): Int? {
        val rawTier = getPackageMetadataFromOffering(pkg, offeringMetadata, "tier")
        // Unlike credits, a missing or unparsable tier stays null instead of becoming 0.
        val result = rawTier?.toIntOrNull()
        return result
    }
    
    private fun getPackageType(pkg: Package, offeringMetadata: Map<String, Any>): String? {
        val rawPackageType = getPackageMetadataFromOffering(pkg, offeringMetadata, "package_type")
        return rawPackageType
    }
    
    private fun getProductId(pkg: Package, offeringMetadata: Map<String, Any>): String? {
        val rawProductId = getPackageMetadataFromOffering(pkg, offeringMetadata, "product_id")
        return rawProductId
    }
}
