/*
 * Turns a country code into a flag emoji string by mapping each of its first two letters to a
 * Unicode regional-indicator code point and joining the resulting characters.
 */
package com.android.ar.ruler.ui.fragments.language

object CountryFlags {
    /**
     * Covers only A through Z, so digits or other characters find no entry here.
     */
    private val flags: Map<Char, Int> by lazy {
        mapOf(
            'A' to 0x1f1e6,
            'B' to 0x1f1e7,
            'C' to 0x1f1e8,
            'D' to 0x1f1e9,
            'E' to 0x1f1ea,
            'F' to 0x1f1eb,
            'G' to 0x1f1ec,
            'H' to 0x1f1ed,
            'I' to 0x1f1ee,
            'J' to 0x1f1ef,
            'K' to 0x1f1f0,
            'L' to 0x1f1f1,
            'M' to 0x1f1f2,
            'N' to 0x1f1f3,
            'O' to 0x1f1f4,
            'P' to 0x1f1f5,
            'Q' to 0x1f1f6,
            'R' to 0x1f1f7,
            'S' to 0x1f1f8,
            'T' to 0x1f1f9,
            'U' to 0x1f1fa,
            'V' to 0x1f1fb,
            'W' to 0x1f1fc,
            'X' to 0x1f1fd,
            'Y' to 0x1f1fe,
            'Z' to 0x1f1ff,
        )
    }

    /**
     * Character.toChars yields a surrogate pair for these supplementary code points.
     */
    internal fun getByUnicode(unicode: Int) = String(Character.toChars(unicode))

    fun getCountryFlag(countryCode: String): String {
        // Example: "us" becomes "US", then 0x1f1fa and 0x1f1f8; an empty code gives an empty
        // string, and an unmapped letter becomes code point 0.
        return countryCode.uppercase().take(2).map {
            flags[it] ?: 0
        }.joinToString("", transform = ::getByUnicode)
    }
}
