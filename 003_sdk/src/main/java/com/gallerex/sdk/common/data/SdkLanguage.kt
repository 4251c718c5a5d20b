package com.gallerex.sdk.common.data

import androidx.annotation.VisibleForTesting
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * Available SDK UI languages
 */
@Serializable
enum class SdkLanguage(@get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) internal val languageTag: String) {
    /** Arabic */
    AE("ar-AE"),

    /** Algerian Arabic */
    DZ("ar-DZ"),

    /** German */
    DE("de-DE"),

    /** English */
    EN("en-GB"),

    /** Spanish */
    ES("es-ES"),

    /** French */
    FR("fr-FR"),

    /** Hindi */
    HI("hi-IN"),

    /** Italian */
    IT("it-IT"),

    /** Japanese */
    JA("ja-JP"),

    /** Korean */
    KO("ko-KR"),

    /** Malay */
    MS("ms-MY"),

    /** Dutch */
    NL("nl-NL"),

    /** Norwegian bokmål */
    NO("nb-NO"),

    /** Polish */
    PL("pl-PL"),

    /** Portuguese */
    PT("pt-PT"),

    /** Russian */
    RU("ru-RU"),

    /** Swedish */
    SV("sv-SE"),

    /** Thai */
    TH("th-TH"),

    /** Vietnamese */
    VI("vi-VN"),

    /** Simplified Chinese used in Mainland China */
    ZHCN("zh-CN"),

    /** Traditional Chinese used in Taiwan */
    ZHTW("zh-TW"),

    /** Traditional Chinese used in Hong Kong */
    ZHHK("zh-HK");

    /**
     * forLanguageTag never throws on a bad tag; it returns a Locale for whatever parses, possibly
     * the empty root locale.
     */
    internal fun locale() = Locale.forLanguageTag(languageTag)
}
