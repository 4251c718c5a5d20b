/*
 * Holds the EID repository that EidRequestFlow reads to validate Aadhaar OTPs.
 */
package com.gallerex.sdk.domain.usecase.eid

import com.gallerex.sdk.domain.repository.EidRepository

class EidRequestUseCase(val eidRepository: EidRepository)
