/*
 * Holds seven data values and rebuilds Epoxy models only through setData, which stores them and
 * opens a gate flag for exactly one requestModelBuild call. The overridden request methods check
 * that flag, so a build requested from anywhere else throws IllegalStateException. The final
 * buildModels() passes the stored values on to the typed abstract buildModels.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.os.Handler
import com.airbnb.epoxy.EpoxyController

/**
 * An EpoxyController whose models are built from seven pieces of data, in the manner of Epoxy's
 * Typed2 to Typed4 controllers: models are only rebuilt through setData, which keeps the data for
 * buildModels.
 */
abstract class Typed7EpoxyController<T, U, V, W, X, Y, Z> : EpoxyController {

    private var data1: T? = null
    private var data2: U? = null
    private var data3: V? = null
    private var data4: W? = null
    private var data5: X? = null
    private var data6: Y? = null
    private var data7: Z? = null
    private var allowModelBuildRequests = false

    constructor() : super()

    constructor(modelBuildingHandler: Handler, diffingHandler: Handler) : super(modelBuildingHandler, diffingHandler)

    fun setData(data1: T, data2: U, data3: V, data4: W, data5: X, data6: Y, data7: Z) {
        this.data1 = data1
        this.data2 = data2
        this.data3 = data3
        this.data4 = data4
        this.data5 = data5
        this.data6 = data6
        this.data7 = data7
        // The flag is true only during this call. The build itself may run later on the
        // model-building handler, which is why buildModels checks isBuildingModels rather than
        // this flag.
        allowModelBuildRequests = true
        requestModelBuild()
        allowModelBuildRequests = false
    }

    final override fun requestModelBuild() {
        check(allowModelBuildRequests) { "You cannot call `requestModelBuild` directly. Call `setData` instead to trigger a model refresh with new data." }
        super.requestModelBuild()
    }

    /**
     * The gate is opened around the super call so that any build request moveModel makes passes
     * the checks.
     */
    override fun moveModel(fromPosition: Int, toPosition: Int) {
        allowModelBuildRequests = true
        super.moveModel(fromPosition, toPosition)
        allowModelBuildRequests = false
    }

    override fun requestDelayedModelBuild(delayMs: Int) {
        check(allowModelBuildRequests) { "You cannot call `requestModelBuild` directly. Call `setData` instead to trigger a model refresh with new data." }
        super.requestDelayedModelBuild(delayMs)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun buildModels() {
        // Only a build started by Epoxy gets past here.
        check(isBuildingModels) { "You cannot call `buildModels` directly. Call `setData` instead to trigger a model refresh with new data." }
        buildModels(data1 as T, data2 as U, data3 as V, data4 as W, data5 as X, data6 as Y, data7 as Z)
    }

    protected abstract fun buildModels(data1: T, data2: U, data3: V, data4: W, data5: X, data6: Y, data7: Z)
}
