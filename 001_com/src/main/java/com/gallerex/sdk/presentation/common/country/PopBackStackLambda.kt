/*
 * When invoked, pops a single entry off the view model's navigation back stack.
 */
package com.gallerex.sdk.presentation.common.country

internal class PopBackStackLambda(private val viewModel: CountrySelectorViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.navController().popBackStack()
  }
}
