/*
 * When invoked, pops two entries off the view model's back stack by calling popBackStack twice in
 * a row.
 */
package com.gallerex.sdk.presentation.common.country

internal class PopTwiceBackStackLambda(private val viewModel: CountrySelectorViewModel) :
    Function0<Unit> {
  override fun invoke() {
    viewModel.navController().popBackStack()
    viewModel.navController().popBackStack()
  }
}
