/*
 * Stateless singleton function that ignores its argument and always returns null.
 */
package com.gallerex.sdk.presentation.common.composable

internal object NullLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
