/*
 * A final class with no members; its instances carry no data and do nothing.
 */
package com.gallerex.sdk.domain.usecase.video;

public final class VideoUseCase {
}
