/*
 * Singleton selector that ignores its input and always returns null.
 */
package com.gallerex.sdk.presentation.common.composable

internal object NullSelectorLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
