package com.gallerex.sdk.presentation.document
