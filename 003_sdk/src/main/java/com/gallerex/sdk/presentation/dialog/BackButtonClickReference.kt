/*
 * A no-argument callback that passes each call to the view model's back-button handler.
 */
package com.gallerex.sdk.presentation.dialog

import com.gallerex.sdk.presentation.common.BaseViewModel

class BackButtonClickReference(

  val receiver: BaseViewModel
) :
  Function0<Unit> {

  override fun invoke(): kotlin.Unit {
    receiver.onBackButtonClick()
  }
}
