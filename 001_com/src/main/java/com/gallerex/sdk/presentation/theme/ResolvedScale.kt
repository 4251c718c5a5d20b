/*
 * Parcelable set of four integer values named sm, md, lg and xl.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResolvedScale(
    val sm: Int,
    val md: Int,
    val lg: Int,
    val xl: Int,
) : Parcelable
