/*
 * Groups viewfinder and guide aspect ratios with crop fractions for one layout.
 */
package com.gallerex.sdk.common.capture

data class PoaGuideSpec(
  val viewfinderAspect: Float,
  val guideAspect: Float,
  val fractions: CropFractions
)
