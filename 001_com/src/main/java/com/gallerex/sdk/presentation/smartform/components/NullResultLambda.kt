/*
 * Stateless function object that ignores its argument and always returns null.
 */
package com.gallerex.sdk.presentation.smartform.components

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Nothing? = null
}
