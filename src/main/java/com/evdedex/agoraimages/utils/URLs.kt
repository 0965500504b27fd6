/*
 * Names the external web and video pages the app opens, and each constant keeps its address in
 * url.
 */
package com.evdedex.agoraimages.utils

enum class URLs(val url: String) {
    FAQS_CONTEST_EN("https://photoplatform.example/faq-contest"),
    BLOG("https://photoplatform.example/blog/"),
    OUR_STORY("https://www.youtube.com/watch?v=cwYSZ2g1ENI"),
    AGORA_INSTAGRAM("https://instagram.com/example.account"),
    CONTEST_URL("https://photoplatform.example/contests/"),
    AGORA_ACNUR("https://www.youtube.com/watch?v=DHPDIjs56_0"),
    YUMA_KIDS("https://www.youtube.com/watch?v=v0P4H29xgdE"),
    MILLENIUM_ELEPHANTS("https://www.youtube.com/watch?v=sH-pwTK5C3E"),
    /**
     * The _EN and _ES entries are separate constants, and nothing in the enum chooses between them
     * by language.
     */
    WALL_INFO_EN("https://info.contestsite.example/wall/en/index.html"),
    WALL_INFO_ES("https://info.contestsite.example/wall/es/index.html"),
    AWARDS_INFO_EN("https://info.contestsite.example/awards/en/index.html"),
    AWARDS_INFO_ES("https://info.contestsite.example/awards/es/index.html"),
    /**
     * The DISCOVER_INFO and GUESS_THE_WINNER_INFO pairs hold the same pages as the WALL_INFO pair,
     * so editing one entry leaves the others unchanged.
     */
    DISCOVER_INFO_EN("https://info.contestsite.example/wall/en/index.html"),
    DISCOVER_INFO_ES("https://info.contestsite.example/wall/es/index.html"),
    GUESS_THE_WINNER_INFO_EN("https://info.contestsite.example/wall/en/index.html"),
    GUESS_THE_WINNER_INFO_ES("https://info.contestsite.example/wall/es/index.html")
}
