/*
 * JNI entry points into the native engine for asset sources, asset queries and applying assets.
 * Every function takes the engine id first. Request functions hand a NativeCallback to native
 * code, and its type parameter gives the result shape, often nullable. For four operations (find
 * assets, apply asset, apply asset to block, get groups) there is a matching release function plus
 * success and error functions. These take a callbackId, so a result or message can be reported
 * back for a pending native request and its handle freed.
 */
package ly.img.engine.internal.api.asset

import ly.img.engine.Asset
import ly.img.engine.AssetCredits
import ly.img.engine.AssetDefinition
import ly.img.engine.AssetLicense
import ly.img.engine.AssetSource
import ly.img.engine.FindAssetsQuery
import ly.img.engine.FindAssetsResult
import ly.img.engine.internal.api.NativeCallback

internal object AssetNativeApi {

    external fun defaultApplyAsset(
        engineId: Int,
        asset: Asset,
        callback: NativeCallback<Int?, Unit>
    )

    /**
     * Like defaultApplyAsset, but the asset source named by sourceId applies the asset. The
     * callback may receive a null block id.
     */
    external fun applyAssetSourceAsset(
        engineId: Int,
        sourceId: String,
        asset: Asset,
        callback: NativeCallback<Int?, Unit>
    )

    /**
     * Applies the asset to an existing block instead of creating one, so the callback carries no
     * value.
     */
    external fun applyAssetSourceAssetToBlock(
        engineId: Int,
        sourceId: String,
        asset: Asset,
        blockId: Int,
        callback: NativeCallback<Unit, Unit>
    )

    external fun findAllSources(
        engineId: Int,
        callback: NativeCallback<List<String>, Unit>
    )

    external fun findAssets(
        engineId: Int,
        sourceId: String,
        query: FindAssetsQuery,
        callback: NativeCallback<FindAssetsResult?, Unit>
    )

    external fun getGroups(
        engineId: Int,
        sourceId: String,
        callback: NativeCallback<List<String>?, Unit>
    )

    external fun addAsset(
        engineId: Int,
        sourceId: String,
        asset: AssetDefinition,
        callback: NativeCallback<Unit, Unit>
    )

    /**
     * The MIME types and upload flag are typed Any? and passed through to native code unchecked.
     */
    external fun addLocalSource(
        engineId: Int,
        assetSource: AssetSource,
        supportedMimeTypes: Any?,
        supportsUpload: Any?,
        callback: NativeCallback<Unit, Unit>
    )

    external fun addSource(
        engineId: Int,
        assetSource: AssetSource,
        callback: NativeCallback<Unit, Unit>
    )

    external fun releaseFindAssetsCallback(
        engineId: Int,
        callbackId: Int
    )

    external fun onFindAssetsResultError(
        engineId: Int,
        callbackId: Int,
        message: String
    )

    /**
     * The success result is non-null here, while the findAssets callback accepts null.
     */
    external fun onFindAssetsResultSuccess(
        engineId: Int,
        callbackId: Int,
        result: FindAssetsResult,
    )

    external fun releaseApplyAssetCallback(
        engineId: Int,
        callbackId: Int
    )

    external fun onApplyAssetError(
        engineId: Int,
        callbackId: Int,
        message: String
    )

    /**
     * The applied result may be null, which matches the Int? callback of the apply functions.
     */
    external fun onApplyAssetSuccess(
        engineId: Int,
        callbackId: Int,
        result: Int?,
    )

    external fun releaseApplyAssetToBlockCallback(
        engineId: Int,
        callbackId: Int
    )

    external fun onApplyAssetToBlockError(
        engineId: Int,
        callbackId: Int,
        message: String
    )

    external fun onApplyAssetToBlockSuccess(
        engineId: Int,
        callbackId: Int
    )

    external fun releaseGetGroupsCallback(
        engineId: Int,
        callbackId: Int
    )

    external fun onGetGroupsSuccess(
        engineId: Int,
        callbackId: Int,
        result: List<String>,
    )

    external fun onGetGroupsError(
        engineId: Int,
        callbackId: Int,
        message: String
    )

    external fun getCredits(
        engineId: Int,
        sourceId: String,
        callback: NativeCallback<AssetCredits?, Unit>,
    )


    /**
     * Like getCredits, the license may be null for a source that has none.
     */
    external fun getLicense(
        engineId: Int,
        sourceId: String,
        callback: NativeCallback<AssetLicense?, Unit>,
    )
}
