package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.common.OperationResult

/** What the address flows emit: loading, the created or transformed address, or an error. */
typealias CommonState = OperationResult<*>
