package com.gallerex.sdk.common.data

import com.gallerex.sdk.R.string

/**
 * Each constant name is also a two-letter region code: flag builds its emoji from the name's
 * letters, so renaming a constant changes the flag it shows and any name other than UNSPECIFIED
 * must be exactly two letters A to Z.
 */
enum class CountryWithCountryCode(val nameResourceId: Int, val phoneCode: String) {
    /**
     * The trailing comments give the English country name for readers of this file only; the text
     * shown to users comes from nameResourceId, so editing a comment changes nothing on screen.
     */
    AF(string.cc_country_name_af, "+93"),                    // +Afghanistan
    AX(string.cc_country_name_ax, "+358"),               // +Aaland Islands
    AL(string.cc_country_name_al, "+355"),               // +Albania
    DZ(string.cc_country_name_dz, "+213"),               // +Algeria
    /**
     * Entries in the "+1-NNN" form keep a hyphen between the country code and the area code, so
     * phoneCode is display text and cannot be joined to a local number as-is to form a plain digit
     * string.
     */
    AS(string.cc_country_name_as, "+1-684"),             // +American Samoa
    AD(string.cc_country_name_ad, "+376"),               // +Andorra
    AO(string.cc_country_name_ao, "+244"),               // +Angola
    AI(string.cc_country_name_ai, "+1-264"),             // +Anguilla
    AQ(string.cc_country_name_aq, "+672"),               // +Antarctica
    AG(string.cc_country_name_ag, "+1-268"),             // +Antigua and Barbuda
    AR(string.cc_country_name_ar, "+54"),                    // +Argentina
    AM(string.cc_country_name_am, "+374"),               // +Armenia
    AW(string.cc_country_name_aw, "+297"),               // +Aruba
    AU(string.cc_country_name_au, "+61"),                // +Australia
    AT(string.cc_country_name_at, "+43"),                    // +Austria
    AZ(string.cc_country_name_az, "+994"),               // +Azerbaijan
    BS(string.cc_country_name_bs, "+1-242"),             // +Bahamas
    BH(string.cc_country_name_bh, "+973"),               // +Bahrain
    BD(string.cc_country_name_bd, "+880"),               // +Bangladesh
    BB(string.cc_country_name_bb, "+1-246"),             // +Barbados
    BY(string.cc_country_name_by, "+375"),               // +Belarus
    BE(string.cc_country_name_be, "+32"),                    // +Belgium
    BZ(string.cc_country_name_bz, "+501"),               // +Belize
    BJ(string.cc_country_name_bj, "+229"),               // +Benin
    BM(string.cc_country_name_bm, "+1-441"),             // +Bermuda
    BT(string.cc_country_name_bt, "+975"),               // +Bhutan
    BO(string.cc_country_name_bo, "+591"),               // +Bolivia
    BQ(string.cc_country_name_bq, "+599"),               // +Bonaire, St. Eustatius and Saba
    BA(string.cc_country_name_ba, "+387"),               // +Bosnia and Herzegovina
    BW(string.cc_country_name_bw, "+267"),               // +Botswana
    BV(string.cc_country_name_bv, "+47"),                    // +Bouvet Island
    BR(string.cc_country_name_br, "+55"),                    // +Brazil
    IO(string.cc_country_name_io, "+246"),               // +British Indian Ocean Territory
    BN(string.cc_country_name_bn, "+673"),               // +Brunei
    BG(string.cc_country_name_bg, "+359"),               // +Bulgaria
    BF(string.cc_country_name_bf, "+226"),               // +Burkina Faso
    BI(string.cc_country_name_bi, "+257"),               // +Burundi
    CV(string.cc_country_name_cv, "+238"),               // +Cabo Verde
    KH(string.cc_country_name_kh, "+855"),               // +Cambodia
    CM(string.cc_country_name_cm, "+237"),               // +Cameroon
    CA(string.cc_country_name_ca, "+1"),                     // +Canada
    KY(string.cc_country_name_ky, "+1-345"),             // +Cayman Islands
    CF(string.cc_country_name_cf, "+236"),               // +Central African Republic
    TD(string.cc_country_name_td, "+235"),               // +Chad
    CL(string.cc_country_name_cl, "+56"),                    // +Chile
    CN(string.cc_country_name_cn, "+86"),                    // +China
    CX(string.cc_country_name_cx, "+61"),                    // +Christmas Island
    CC(string.cc_country_name_cc, "+61"),                    // +Cocos (Keeling) Islands
    CO(string.cc_country_name_co, "+57"),                    // +Colombia
    KM(string.cc_country_name_km, "+269"),               // +Comoros
    CG(string.cc_country_name_cg, "+242"),               // +Congo
    CD(string.cc_country_name_cd, "+243"),               // +Democratic Republic of Congo (includes the former Zaire)
    CK(string.cc_country_name_ck, "+682"),               // +Cook Islands
    CR(string.cc_country_name_cr, "+506"),               // +Costa Rica
    CI(string.cc_country_name_ci, "+225"),               // +Cote d'Ivoire (Ivory Coast)
    HR(string.cc_country_name_hr, "+385"),               // +Croatia
    CU(string.cc_country_name_cu, "+53"),                    // +Cuba
    CW(string.cc_country_name_cw, "+599"),               // +Curacao
    CY(string.cc_country_name_cy, "+357"),               // +Cyprus
    CZ(string.cc_country_name_cz, "+420"),               // +Czech Republic
    DK(string.cc_country_name_dk, "+45"),                    // +Denmark
    DJ(string.cc_country_name_dj, "+253"),               // +Djibouti
    DM(string.cc_country_name_dm, "+1-767"),             // +Dominica
    DO(string.cc_country_name_do, "+1-809"),             // +Dominican Republic
    EC(string.cc_country_name_ec, "+593"),               // +Ecuador
    EG(string.cc_country_name_eg, "+20"),                    // +Egypt
    SV(string.cc_country_name_sv, "+503"),               // +El Salvador
    GQ(string.cc_country_name_gq, "+240"),               // +Equatorial Guinea
    ER(string.cc_country_name_er, "+291"),               // +Eritrea
    EE(string.cc_country_name_ee, "+372"),               // +Estonia
    SZ(string.cc_country_name_sz, "+268"),               // +Eswatini (formerly Swaziland)
    ET(string.cc_country_name_et, "+251"),               // +Ethiopia
    FK(string.cc_country_name_fk, "+500"),               // +Falkland Islands
    FO(string.cc_country_name_fo, "+298"),               // +Faroe Islands
    FJ(string.cc_country_name_fj, "+679"),               // +Fiji Islands
    FI(string.cc_country_name_fi, "+358"),               // +Finland
    FR(string.cc_country_name_fr, "+33"),                    // +France
    GF(string.cc_country_name_gf, "+594"),               // +French Guiana
    PF(string.cc_country_name_pf, "+689"),               // +French Polynesia
    TF(string.cc_country_name_tf, "+262"),               // +French Southern Territories
    GA(string.cc_country_name_ga, "+241"),               // +Gabon
    GM(string.cc_country_name_gm, "+220"),               // +Gambia
    GE(string.cc_country_name_ge, "+995"),               // +Georgia
    DE(string.cc_country_name_de, "+49"),                    // +Germany
    GH(string.cc_country_name_gh, "+233"),               // +Ghana
    GI(string.cc_country_name_gi, "+350"),               // +Gibraltar
    GR(string.cc_country_name_gr, "+30"),                    // +Greece
    GL(string.cc_country_name_gl, "+299"),               // +Greenland
    GD(string.cc_country_name_gd, "+1-473"),             // +Grenada
    GP(string.cc_country_name_gp, "+590"),               // +Guadeloupe
    GU(string.cc_country_name_gu, "+1-671"),             // +Guam
    GT(string.cc_country_name_gt, "+502"),               // +Guatemala
    /**
     * Guernsey, Jersey and the Isle of Man use the "+44-NNNN" form with a four-digit area part,
     * unlike the three-digit part of the "+1-" entries, so code that splits phoneCode at the
     * hyphen must not assume a fixed length after it.
     */
    GG(string.cc_country_name_gg, "+44-1481"),           // +Guernsey
    GN(string.cc_country_name_gn, "+224"),               // +Guinea
    GW(string.cc_country_name_gw, "+245"),               // +Guinea-Bissau
    GY(string.cc_country_name_gy, "+592"),               // +Guyana
    HT(string.cc_country_name_ht, "+509"),               // +Haiti
    HM(string.cc_country_name_hm, "+672"),               // +Heard Island and McDonald Islands
    VA(string.cc_country_name_va, "+379"),               // +Holy See (Vatican City State)
    HN(string.cc_country_name_hn, "+504"),               // +Honduras
    HK(string.cc_country_name_hk, "+852"),               // +Hong Kong
    HU(string.cc_country_name_hu, "+36"),                    // +Hungary
    IS(string.cc_country_name_is, "+354"),               // +Iceland
    IN(string.cc_country_name_in, "+91"),                    // +India
    ID(string.cc_country_name_id, "+62"),                    // +Indonesia
    IR(string.cc_country_name_ir, "+98"),                    // +Iran
    IQ(string.cc_country_name_iq, "+964"),               // +Iraq
    IE(string.cc_country_name_ie, "+353"),               // +Ireland
    IM(string.cc_country_name_im, "+44-1624"),           // +Isle of Man
    IL(string.cc_country_name_il, "+972"),               // +Israel
    IT(string.cc_country_name_it, "+39"),                    // +Italy
    JM(string.cc_country_name_jm, "+1-876"),             // +Jamaica
    JP(string.cc_country_name_jp, "+81"),                    // +Japan
    JE(string.cc_country_name_je, "+44-1534"),           // +Jersey
    JO(string.cc_country_name_jo, "+962"),               // +Jordan
    /**
     * KZ and RU both use "+7"; the same repetition happens for "+358" (AX, FI), "+47" (BV, NO,
     * SJ), "+61" (AU, CX, CC), "+672", "+262", "+590", "+599", "+500", "+212" and "+64".
     */
    KZ(string.cc_country_name_kz, "+7"),                     // +Kazakhstan
    KE(string.cc_country_name_ke, "+254"),               // +Kenya
    KI(string.cc_country_name_ki, "+686"),               // +Kiribati
    KP(string.cc_country_name_kp, "+850"),               // +Korea, Democratic People's Republic of
    KR(string.cc_country_name_kr, "+82"),                    // +Korea
    KW(string.cc_country_name_kw, "+965"),               // +Kuwait
    KG(string.cc_country_name_kg, "+996"),               // +Kyrgyzstan
    LA(string.cc_country_name_la, "+856"),               // +Laos
    LV(string.cc_country_name_lv, "+371"),               // +Latvia
    LB(string.cc_country_name_lb, "+961"),               // +Lebanon
    LS(string.cc_country_name_ls, "+266"),               // +Lesotho
    LR(string.cc_country_name_lr, "+231"),               // +Liberia
    LY(string.cc_country_name_ly, "+218"),               // +Libya
    LI(string.cc_country_name_li, "+423"),               // +Liechtenstein
    LT(string.cc_country_name_lt, "+370"),               // +Lithuania
    LU(string.cc_country_name_lu, "+352"),               // +Luxembourg
    MO(string.cc_country_name_mo, "+853"),               // +Macao
    MG(string.cc_country_name_mg, "+261"),               // +Madagascar
    MW(string.cc_country_name_mw, "+265"),               // +Malawi
    MY(string.cc_country_name_my, "+60"),                    // +Malaysia
    MV(string.cc_country_name_mv, "+960"),               // +Maldives
    ML(string.cc_country_name_ml, "+223"),               // +Mali
    MT(string.cc_country_name_mt, "+356"),               // +Malta
    MH(string.cc_country_name_mh, "+692"),               // +Marshall Islands
    MQ(string.cc_country_name_mq, "+596"),               // +Martinique
    MR(string.cc_country_name_mr, "+222"),               // +Mauritania
    MU(string.cc_country_name_mu, "+230"),               // +Mauritius
    YT(string.cc_country_name_yt, "+262"),               // +Mayotte
    MX(string.cc_country_name_mx, "+52"),                    // +Mexico
    FM(string.cc_country_name_fm, "+691"),               // +Micronesia, Federated States of
    MD(string.cc_country_name_md, "+373"),               // +Moldova
    MC(string.cc_country_name_mc, "+377"),               // +Monaco
    MN(string.cc_country_name_mn, "+976"),               // +Mongolia
    ME(string.cc_country_name_me, "+382"),               // +Montenegro
    MS(string.cc_country_name_ms, "+1-664"),             // +Montserrat
    MA(string.cc_country_name_ma, "+212"),               // +Morocco
    MZ(string.cc_country_name_mz, "+258"),               // +Mozambique
    MM(string.cc_country_name_mm, "+95"),                    // +Myanmar (formerly Burma)
    NA(string.cc_country_name_na, "+264"),               // +Namibia
    NR(string.cc_country_name_nr, "+674"),               // +Nauru
    NP(string.cc_country_name_np, "+977"),               // +Nepal
    NL(string.cc_country_name_nl, "+31"),                    // +Netherlands
    NC(string.cc_country_name_nc, "+687"),               // +New Caledonia
    NZ(string.cc_country_name_nz, "+64"),                    // +New Zealand
    NI(string.cc_country_name_ni, "+505"),               // +Nicaragua
    NE(string.cc_country_name_ne, "+227"),               // +Niger
    NG(string.cc_country_name_ng, "+234"),               // +Nigeria
    NU(string.cc_country_name_nu, "+683"),               // +Niue
    NF(string.cc_country_name_nf, "+672"),               // +Norfolk Island
    MK(string.cc_country_name_mk, "+389"),               // +Macedonia (Republic of North Macedonia)
    MP(string.cc_country_name_mp, "+1-670"),             // +Northern Mariana Islands
    NO(string.cc_country_name_no, "+47"),                    // +Norway
    OM(string.cc_country_name_om, "+968"),               // +Oman
    PK(string.cc_country_name_pk, "+92"),                    // +Pakistan
    PW(string.cc_country_name_pw, "+680"),               // +Palau
    PS(string.cc_country_name_ps, "+970"),               // +Palestine
    PA(string.cc_country_name_pa, "+507"),               // +Panama
    PG(string.cc_country_name_pg, "+675"),               // +Papua New Guinea
    PY(string.cc_country_name_py, "+595"),               // +Paraguay
    PE(string.cc_country_name_pe, "+51"),                    // +Peru
    PH(string.cc_country_name_ph, "+63"),                    // +Philippines
    PN(string.cc_country_name_pn, "+64"),                    // +Pitcairn Islands
    PL(string.cc_country_name_pl, "+48"),                    // +Poland
    PT(string.cc_country_name_pt, "+351"),               // +Portugal
    PR(string.cc_country_name_pr, "+1-939"),             // +Puerto Rico
    QA(string.cc_country_name_qa, "+974"),               // +Qatar
    RE(string.cc_country_name_re, "+262"),               // +Reunion
    RO(string.cc_country_name_ro, "+40"),                    // +Romania
    RU(string.cc_country_name_ru, "+7"),                     // +Russia
    RW(string.cc_country_name_rw, "+250"),               // +Rwanda
    BL(string.cc_country_name_bl, "+590"),               // +Saint Barthelemy
    SH(string.cc_country_name_sh, "+290"),               // +Saint Helena, Ascension and Tristan da Cunha
    KN(string.cc_country_name_kn, "+1-869"),             // +Saint Kitts and Nevis
    LC(string.cc_country_name_lc, "+1-758"),             // +Saint Lucia
    MF(string.cc_country_name_mf, "+590"),               // +Saint Martin
    PM(string.cc_country_name_pm, "+508"),               // +Saint Pierre and Miquelon
    VC(string.cc_country_name_vc, "+1-784"),             // +Saint Vincent and the Grenadines
    WS(string.cc_country_name_ws, "+685"),               // +Samoa
    SM(string.cc_country_name_sm, "+378"),               // +San Marino
    ST(string.cc_country_name_st, "+239"),               // +Sao Tome and Principe
    SA(string.cc_country_name_sa, "+966"),               // +Saudi Arabia
    SN(string.cc_country_name_sn, "+221"),               // +Senegal
    RS(string.cc_country_name_rs, "+381"),               // +Serbia
    SC(string.cc_country_name_sc, "+248"),               // +Seychelles
    SL(string.cc_country_name_sl, "+232"),               // +Sierra Leone
    SG(string.cc_country_name_sg, "+65"),                    // +Singapore
    SX(string.cc_country_name_sx, "+1-721"),             // +Sint Maarten
    SK(string.cc_country_name_sk, "+421"),               // +Slovakia
    SI(string.cc_country_name_si, "+386"),               // +Slovenia
    SB(string.cc_country_name_sb, "+677"),               // +Solomon Islands
    SO(string.cc_country_name_so, "+252"),               // +Somalia
    ZA(string.cc_country_name_za, "+27"),                    // +South Africa
    GS(string.cc_country_name_gs, "+500"),               // +South Georgia and the South Sandwich Islands
    SS(string.cc_country_name_ss, "+211"),               // +South Sudan
    ES(string.cc_country_name_es, "+34"),                    // +Spain
    LK(string.cc_country_name_lk, "+94"),                    // +Sri Lanka
    SD(string.cc_country_name_sd, "+249"),               // +Sudan
    SR(string.cc_country_name_sr, "+597"),               // +Suriname
    SJ(string.cc_country_name_sj, "+47"),                    // +Svalbard and Jan Mayen
    SE(string.cc_country_name_se, "+46"),                    // +Sweden
    CH(string.cc_country_name_ch, "+41"),                    // +Switzerland
    SY(string.cc_country_name_sy, "+963"),               // +Syria
    TW(string.cc_country_name_tw, "+886"),               // +Taiwan
    TJ(string.cc_country_name_tj, "+992"),               // +Tajikistan
    TZ(string.cc_country_name_tz, "+255"),               // +Tanzania
    TH(string.cc_country_name_th, "+66"),                    // +Thailand
    TL(string.cc_country_name_tl, "+670"),               // +Timor-Leste
    TG(string.cc_country_name_tg, "+228"),               // +Togo
    TK(string.cc_country_name_tk, "+690"),               // +Tokelau
    TO(string.cc_country_name_to, "+676"),               // +Tonga
    TT(string.cc_country_name_tt, "+1-868"),             // +Trinidad and Tobago
    TN(string.cc_country_name_tn, "+216"),               // +Tunisia
    TR(string.cc_country_name_tr, "+90"),                    // +Turkey
    TM(string.cc_country_name_tm, "+993"),               // +Turkmenistan
    TC(string.cc_country_name_tc, "+1-649"),             // +Turks and Caicos Islands
    TV(string.cc_country_name_tv, "+688"),               // +Tuvalu
    UG(string.cc_country_name_ug, "+256"),               // +Uganda
    UA(string.cc_country_name_ua, "+380"),               // +Ukraine
    AE(string.cc_country_name_ae, "+971"),               // +United Arab Emirates
    GB(string.cc_country_name_gb, "+44"),                    // +United Kingdom
    /**
     * US and CA both carry plain "+1", while other +1 areas below and above use the "+1-NNN" form,
     * so a prefix match on "+1" also matches every "+1-" entry.
     */
    US(string.cc_country_name_us, "+1"),                     // +United States
    /**
     * UM shares "+1" with CA and US, so a dial prefix alone cannot identify one constant; a
     * reverse lookup by phoneCode has to expect several matches and pick among them.
     */
    UM(string.cc_country_name_um, "+1"),                     // +United States minor outlying islands
    UY(string.cc_country_name_uy, "+598"),               // +Uruguay
    UZ(string.cc_country_name_uz, "+998"),               // +Uzbekistan
    VU(string.cc_country_name_vu, "+678"),               // +Vanuatu
    VE(string.cc_country_name_ve, "+58"),                    // +Venezuela
    VN(string.cc_country_name_vn, "+84"),                    // +Vietnam
    VG(string.cc_country_name_vg, "+1-284"),             // +British Virgin Islands
    VI(string.cc_country_name_vi, "+1-340"),             // +US Virgin Islands
    WF(string.cc_country_name_wf, "+681"),               // +Wallis and Futuna
    EH(string.cc_country_name_eh, "+212"),               // +Western Sahara
    YE(string.cc_country_name_ye, "+967"),               // +Yemen
    ZM(string.cc_country_name_zm, "+260"),               // +Zambia
    ZW(string.cc_country_name_zw, "+263"),               // +Zimbabwe

    /**
     * UNSPECIFIED is the only constant whose name is not a two-letter code, and its dial prefix
     * "+0" is not a real country code, so it works only as a placeholder for "no country chosen".
     */
    UNSPECIFIED(string.cc_country_name_unspecified, "+0");

    /**
     * Computed again on every read and not cached; the result is a two-character emoji string for
     * a country, or the white flag for UNSPECIFIED.
     */
    internal val flag: String
        get() {
            // UNSPECIFIED is not a region code, so it gets a fixed white flag; without this branch
            // its letters would be mapped one by one into code points outside the regional
            // indicator range.
            return if (this == UNSPECIFIED) {
                "\uD83C\uDFF3\uFE0F" // U+1F3F3 U+FE0F (white flag)
            } else {
                // Each letter of the code maps to its regional indicator symbol
                name.uppercase().map { char ->
                    Character.toChars(0x1F1E6 - 'A'.code + char.code).concatToString()
                }.joinToString("")
            }
        }
}
