/*
 * Maps requested detection types to ML Kit optional module clients and asks the Play services
 * module installer about them. areModelsAvailable suspends until the availability task reports
 * back through the listener classes. installModels only starts an install request and returns
 * without waiting for its outcome. Both methods build the same client list from the set, so only
 * OCR and FACE lead to any call.
 */
package com.gallerex.sdk.domain.mlkit

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Checks with ML Kit whether the models are available and installs them.
 */
@SuppressLint("VisibleForTests")
class MlKitGateway(
    private val contextProvider: () -> Context
) {

    /**
     * An empty set, or one holding neither OCR nor FACE, returns true at once without calling the
     * context provider.
     */
    suspend fun areModelsAvailable(models: Set<MlDetectionType>): Boolean {
        val apis: MutableList<OptionalModuleApi> = mutableListOf()

        if (models.contains(MlDetectionType.OCR)) {
            apis.add(
                TextRecognition.getClient(
                    TextRecognizerOptions.DEFAULT_OPTIONS
                )
            )

        }
        if (models.contains(MlDetectionType.FACE)) {
            apis.add(
                FaceDetection.getClient()
            )
        }

        if (apis.isEmpty()) return true
        val client = ModuleInstall.getClient(contextProvider() as Context)

        // The listener that the task fires resumes the continuation: the response flag on success,
        // false on failure.
        return suspendCancellableCoroutine {
            client.areModulesAvailable(*apis.toTypedArray())
                .addOnSuccessListener(AvailabilitySuccessListener(AvailabilityResponseHandler(it)))
                .addOnFailureListener(AvailabilityFailureListener(it))
        }
    }

    fun installModels(models: Set<MlDetectionType>) {
        val apis: MutableList<OptionalModuleApi> = mutableListOf()

        if (models.contains(MlDetectionType.OCR)) {
            apis.add(
                TextRecognition.getClient(
                    TextRecognizerOptions.DEFAULT_OPTIONS
                )
            )

        }
        if (models.contains(MlDetectionType.FACE)) {
            apis.add(
                FaceDetection.getClient()
            )
        }

        if (apis.isEmpty()) return
        // Every selected client goes into one request, so asking for both types installs both
        // modules together.
        val request = ModuleInstallRequest.newBuilder().apply {
            apis.forEach {
                this.addApi(it)
            }
        }.build()

        ModuleInstall.getClient(contextProvider() as Context)
            .installModules(request)
    }
}
