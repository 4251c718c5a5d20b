/*
 * A click callback that passes a NetworkError tagged GalleRexErrorCode.Connectivity to the
 * presenter's showError, along with the activity it was built with.
 */
package com.gallerex.sdk.presentation.dialog

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.showError
import com.gallerex.sdk.presentation.common.NetworkError

class ConnectionLostAction(

  val presenter: BaseViewModel,
  val activity: Activity
) :
  Function0<Unit> {

  override fun invoke(): kotlin.Unit {
    presenter.showError(activity, NetworkError(GalleRexErrorCode.Connectivity, "CONNECTION LOST"))
  }
}
