/*
 * Adapts a back handler to a no-argument callback that always sends CountryBackAction.
 */
package com.gallerex.sdk.presentation.common.country

internal class BackClickLambda(
    private val onBackClick: (CountryBackAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onBackClick.invoke(CountryBackAction)
    }
}
