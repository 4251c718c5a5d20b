package com.gallerex.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.gallerex.sdk";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "nonNfc";

  public static final String API_BASE_URL = "https://api.example/v1";

  public static final String GALLEREX_SDK_VERSION = "1.7.1.357";

  public static final String GALLEREX_VARIANT = "production";

  public static final String CONTEXTUALIZATION_URL = "https://gateway.example/prod/v1/context";

  public static final String LINK_GATEWAY_URL = "https://gateway.example/prod/v1/link-gateway";

  public static final String[] SDK_LANGUAGE_SELECTOR_QUALIFIERS = new String[] {
      "base",
      "ar-rSA",
      "b+fil+PH",
      "bn-rBD",
      "cs-rCZ",
      "da-rDK",
      "de-rDE",
      "es-rES",
      "es-rMX",
      "fi-rFI",
      "fr-rFR",
      "hi-rIN",
      "hr-rHR",
      "in-rID",
      "it-rIT",
      "ja-rJP",
      "ko-rKR",
      "ms-rMY",
      "nl-rNL",
      "no-rNO",
      "pl-rPL",
      "pt-rBR",
      "pt-rPT",
      "ro-rRO",
      "ru-rRU",
      "sk-rSK",
      "sv-rSE",
      "th-rTH",
      "tr-rTR",
      "uk-rUA",
      "vi-rVN",
      "zh-rCN",
      "zh-rHK",
      "zh-rTW",
  };

  public static final String[] SDK_TRANSLATION_QUALIFIERS = new String[] {
      "base",
      "ar-rSA",
      "b+fil+PH",
      "bn-rBD",
      "cs-rCZ",
      "da-rDK",
      "de-rDE",
      "es-rES",
      "es-rMX",
      "fi-rFI",
      "fr-rFR",
      "hi-rIN",
      "hr-rHR",
      "in-rID",
      "it-rIT",
      "ja-rJP",
      "ko-rKR",
      "ms-rMY",
      "nl-rNL",
      "no-rNO",
      "pl-rPL",
      "pt-rBR",
      "pt-rPT",
      "ro-rRO",
      "ru-rRU",
      "sk-rSK",
      "sv-rSE",
      "th-rTH",
      "tr-rTR",
      "uk-rUA",
      "vi-rVN",
      "zh-rCN",
      "zh-rHK",
      "zh-rTW",
  };

}
