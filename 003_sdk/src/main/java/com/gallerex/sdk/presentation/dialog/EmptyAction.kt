/*
 * A shared callback that does nothing when it is invoked.
 */
package com.gallerex.sdk.presentation.dialog

object EmptyAction : Function0<Unit> {

  override fun invoke(): kotlin.Unit {
  }
}
