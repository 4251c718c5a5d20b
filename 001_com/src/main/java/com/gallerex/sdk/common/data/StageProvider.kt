/*
 * Declares a source that hands back a list of Stage values.
 */
package com.gallerex.sdk.common.data

interface StageProvider {

    fun getStages(): List<Stage>
}
