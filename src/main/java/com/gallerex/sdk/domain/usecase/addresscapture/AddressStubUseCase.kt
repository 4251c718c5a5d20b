package com.gallerex.sdk.domain.usecase.addresscapture

/** Address use case without dependencies; AddressStubUseCaseFactory builds it and no caller reads a member. */
class AddressStubUseCase
