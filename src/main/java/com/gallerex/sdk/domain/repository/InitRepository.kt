package com.gallerex.sdk.domain.repository

/** The repository behind the `init` call. */
interface InitRepository

/**
 * InitPort and InitRepository are one type, so either name can be injected.
 */
typealias InitPort = InitRepository
