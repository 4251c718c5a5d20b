package com.gallerex.sdk.data.remote.repository

/**
 * Takes no arguments. RemoteApi.startOrContinue receives it as redirectOnForbidden.
 */
typealias ResetSessionLambda = () -> Unit
