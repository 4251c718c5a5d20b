/*
 * Declares an empty final class with no fields or methods beyond the implicit constructor.
 */
package com.gallerex.sdk.domain.usecase.document;

public final class DocumentUseCase {
}
