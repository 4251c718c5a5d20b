/*
 * Fans one country code out to two callbacks, always calling firstHandler before secondHandler
 * with the same value.
 */
package com.gallerex.sdk.presentation.eid.ui

class CountryCodeChangeHandler(
    private val firstHandler: (String) -> Unit,
    private val secondHandler: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(code: String) {
        firstHandler.invoke(code)
        secondHandler.invoke(code)
    }
}
