package com.gallerex.sdk.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** Outcome handed back to the host in the "SDK_RESULT" extra. */
sealed class Result : Parcelable {

    @Parcelize
    data class Success(val stages: Set<StageResult>) : Result()

    @Parcelize
    data object Canceled : Result()

    @Parcelize
    data class Error(val errorCode: GalleRexErrorCode, val message: String) : Result()

    sealed class StageResult : Parcelable {
        @Parcelize
        data class Document(val id: String) : StageResult()

        @Parcelize
        data class ProofOfAddress(val id: String) : StageResult()

        @Parcelize
        data class LivePhoto(val id: String) : StageResult()

        @Parcelize
        data class LiveVideo(val id: String) : StageResult()

        @Parcelize
        data class Address(val id: String) : StageResult()

        @Parcelize
        data class SmartFormResult(
            val answers: Map<String, @RawValue Any?>,
            val files: Map<String, @RawValue Any?>,
        ) : StageResult() {
            /**
             * Not constructor properties, so Parcelize never writes them; data and documentData
             * always read answers and files.
             */
            val data get() = answers
            val documentData get() = files
        }

        @Parcelize
        data class WorkFlowId(val id: String) : StageResult()
    }

    /** Resource type names sent with a workflow step. */
    enum class DocumentIdType(val type: String) {
        DocumentId("documentId"),
        LivePhotoId("livePhotoId"),
        LiveVideoId("liveVideoId"),
        AddressId("addressId"),
        SmartFormId("smartFormId"),
        /**
         * ProofOfAddressId sends the same "documentId" type as DocumentId, so type strings are not
         * unique and cannot map back to one entry.
         */
        ProofOfAddressId("documentId"),
        TaskId("taskId"),
    }
}
