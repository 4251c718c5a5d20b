package com.gallerex.sdk.domain.model

/** What the screen footer shows; 003 names it BottomLogoState, 001 DocumentModel. */
sealed interface BottomLogoState

/**
 * This footer DocumentModel is unrelated to the request DocumentModel in
 * data.remote.model.request.
 */
sealed class DocumentModel : BottomLogoState

object HiddenLogo : DocumentModel()

object DefaultLogo : DocumentModel()

data class ImageLogo(val resourceId: Int, val isMerged: Boolean) : DocumentModel()

sealed class TextLogo : DocumentModel() {
    abstract val isMerged: Boolean
}

data class TextResLogo(val resourceId: Int, override val isMerged: Boolean) : TextLogo()

data class TextValueLogo(val text: String, override val isMerged: Boolean) : TextLogo()

/**
 * Several names per state: Hidden and NoneState are HiddenLogo, and UserActionDefaults and
 * EmptyState are DefaultLogo.
 */
typealias Hidden = HiddenLogo
typealias NoneState = HiddenLogo
typealias UserActionDefaults = DefaultLogo
typealias EmptyState = DefaultLogo
typealias LogoResource = ImageLogo
typealias PrimaryIntegerState = ImageLogo
typealias TextLogoState = TextLogo
typealias BrandTextResource = TextResLogo
typealias SecondaryIntegerState = TextResLogo
typealias BrandText = TextValueLogo
typealias StringValueState = TextValueLogo
