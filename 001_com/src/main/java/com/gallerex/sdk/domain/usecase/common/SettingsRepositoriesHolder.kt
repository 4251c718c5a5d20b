package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.model.DefaultLogo
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.domain.model.HiddenLogo
import com.gallerex.sdk.domain.model.ImageLogo
import com.gallerex.sdk.domain.model.TextResLogo
import com.gallerex.sdk.domain.model.TextValueLogo
import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.domain.repository.SdkSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Groups the API and SDK settings repositories so they are passed together.
 */
class SettingsRepositoriesHolder(
    val apiSettingsRepository: ApiSettingsRepository,
    val sdkSettingsRepository: SdkSettingsRepository,
) {
    /**
     * The footer logo, by the rules of 003's ResultStateMapper: with no custom branding allowed the
     * default mark; with the GalleRex mark hidden the host's logo or text alone (else the default
     * mark); otherwise the host's logo or text next to the GalleRex mark (else nothing).
     */
    operator fun invoke(): Flow<DocumentModel> =
        combine(apiSettingsRepository.getStateFlow(), sdkSettingsRepository.settings) { api, sdk ->
            val logo = sdk.customLogoImageResourceId.takeIf { api.isCustomLogoEnabled }
            val text = sdk.customImageTextString.takeIf { api.isTextBrandEnabled }
            val textRes = sdk.customImageTextResourceId.takeIf { api.isTextBrandEnabled }
            val merged = !api.isGalleRexLogoHidden
            when {
                merged && !api.isCustomLogoEnabled && !api.isTextBrandEnabled -> DefaultLogo
                logo != null -> ImageLogo(logo, merged)
                text != null -> TextValueLogo(text, merged)
                textRes != null -> TextResLogo(textRes, merged)
                merged -> HiddenLogo
                else -> DefaultLogo
            }
        }
}
