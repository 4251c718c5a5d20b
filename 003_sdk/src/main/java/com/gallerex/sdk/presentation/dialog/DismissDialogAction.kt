/*
 * A callback that passes null as the error to the presenter's showError for the held activity.
 */
package com.gallerex.sdk.presentation.dialog

import android.app.Activity
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.showError

class DismissDialogAction(
  val presenter: BaseViewModel,
  val activity: Activity
) :
  Function0<Unit> {

  override fun invoke(): kotlin.Unit {
    presenter.showError(activity, null)
  }
}
