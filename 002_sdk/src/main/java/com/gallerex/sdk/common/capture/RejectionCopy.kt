/*
 * Bundles string resource IDs for a rejection title, lead-in and tips.
 */
package com.gallerex.sdk.common.capture

internal data class RejectionCopy(
  val titleRes: Int,
  val leadInRes: Int,
  val tipsRes: List<Int>
)
