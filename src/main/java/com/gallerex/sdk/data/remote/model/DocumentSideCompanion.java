package com.gallerex.sdk.data.remote.model;

/**
 * Has no members. DocumentSide.Companion holds the single instance.
 */
public final class DocumentSideCompanion {
}
