/*
 * Chooses the branding model from API settings and a processed item. The custom logo wins, then
 * brand text, then the brand text resource, and each is considered only when its setting enables
 * it.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.model.ApiSettingsModel
import com.gallerex.sdk.domain.model.BrandText
import com.gallerex.sdk.domain.model.BrandTextResource
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.domain.model.Hidden
import com.gallerex.sdk.domain.model.LogoResource
import com.gallerex.sdk.domain.model.ProcessedItemModel
import com.gallerex.sdk.domain.model.UserActionDefaults

class VerificationStatusResolver {
    fun resolve(settings: ApiSettingsModel, item: ProcessedItemModel): DocumentModel {
        val userLogoResId = if (settings.isCustomLogoEnabled) item.logoId else null
        val userBrandText = if (settings.isTextBrandEnabled) item.brandText else null
        val userBrandTextResId = if (settings.isTextBrandEnabled) item.brandTextId else null

        // With white labeling the chosen value carries false and Hidden is the fallback. For
        // example, with logo off and text on and brandText set, the result is BrandText(text,
        // false).
        return if (settings.enableWhiteLabeling) {
            when {
                userLogoResId != null -> LogoResource(userLogoResId, false)
                userBrandText != null -> BrandText(userBrandText, false)
                userBrandTextResId != null -> BrandTextResource(userBrandTextResId, false)
                else -> Hidden
            }
        } else {
            when {
                // Without white labeling, a hidden GalleRex logo overrides any custom value.
                // Otherwise the value carries true, with UserActionDefaults as the fallback.
                settings.isGalleRexLogoHidden -> Hidden
                userLogoResId != null -> LogoResource(userLogoResId, true)
                userBrandText != null -> BrandText(userBrandText, true)
                userBrandTextResId != null -> BrandTextResource(userBrandTextResId, true)
                else -> UserActionDefaults
            }
        }
    }
}
