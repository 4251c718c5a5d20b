/*
 * Builds the EidUseCases bundle, new on each invoke. The face, glare and eID bitmap use cases
 * share ServiceLocator.faceDetector. The NFC and ID result readers take
 * AppDependencies.localStorage, the same LocalSessionStore the API clients hold. If this is the
 * first access to AppDependencies, it creates all of that object's HTTP clients.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.eid.CheckEidFaceUseCase
import com.gallerex.sdk.domain.usecase.eid.CheckEidGlareUseCase
import com.gallerex.sdk.domain.usecase.eid.GetEidBitmapResultUseCase
import com.gallerex.sdk.domain.usecase.eid.GetIdResultUseCase
import com.gallerex.sdk.domain.usecase.eid.GetNfcSdkResultUseCase
import com.gallerex.sdk.domain.usecase.eid.SetEidBitmapToResultUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.EidUseCases

internal object EidUseCasesFactory : () -> EidUseCases {
    override fun invoke() = EidUseCases(
        checkEidFaceUseCase = CheckEidFaceUseCase(ServiceLocator.faceDetector),
        checkEidGlareUseCase = CheckEidGlareUseCase(ServiceLocator.faceDetector),
        getNfcSdkResultUseCase = GetNfcSdkResultUseCase(AppDependencies.localStorage),
        getIdResultUseCase = GetIdResultUseCase(AppDependencies.localStorage),
        setEidBitmapToResultUseCase = SetEidBitmapToResultUseCase(ServiceLocator.faceDetector),
        getEidBitmapResultUseCase = GetEidBitmapResultUseCase(ServiceLocator.faceDetector),
    )
}
