/*
 * Requests a selfie photo analyzer from the use cases, passing true.
 */
package com.gallerex.sdk.presentation.selfie

private suspend fun SelfieViewModel.CheckMlAssistant() =
    selfieUseCases.provideSelfiePhotoAnalyzer(true)
