package com.gallerex.sdk.presentation.smartform.viewdata

/**
 * Sealed, so a when over these states needs no else branch.
 */
sealed interface UploadState : SmartFormDataMarker

object EmptyDocumentState : UploadState
object PreparingUpload : UploadState
object UploadQueued : UploadState
object UploadInProgress : UploadState
object UploadInProgress2 : UploadState
object RemovingUpload : UploadState
