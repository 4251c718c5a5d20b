package com.gallerex.sdk.data.local

/** What 003's request helpers take as the holder of the client's credentials (LocalSessionStore). */
interface AuthorizationInfo
