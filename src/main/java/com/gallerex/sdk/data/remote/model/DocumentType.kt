package com.gallerex.sdk.data.remote.model

/** What an uploaded document proves, as the 001 upload callers name it. */
enum class DocumentType { PROOF_OF_IDENTITY, PROOF_OF_ADDRESS }
