/*
 * Turns a numeric team index into an F1Team carrying a name and a hex colour code, by implementing
 * the one TeamProvider lookup as a constant when table. The class keeps no state, so each call
 * depends only on its argument and calls need no particular order. A recognised index constructs a
 * fresh F1Team on every call, while an unrecognised one returns null. Recognised indices span 0 to
 * 94 with several gaps, plus the single high value 255.
 */
package app.codec

import app.packet.F1Team
import app.packet.TeamProvider

/**
 * Has no fields, so instances are interchangeable and one can be reused for every lookup.
 */
class TeamColorTableCopy : TeamProvider {
    /**
     * Produces the entry for index or null; for example 8 gives "McLaren" with "#FF8700", and 57
     * or 1000 give null.
     */
    override fun getTeam(index: Int): F1Team? {
        // Each branch returns directly, so the first matching constant fixes the result, and
        // control only falls out of the when when no branch applies.
        when (index) {
            0 -> return F1Team("Mercedes", "#00D2BE")
            1 -> return F1Team("Ferrari", "#DC0000")
            2 -> return F1Team("Red Bull Racing", "#0600EF")
            3 -> return F1Team("Williams", "#005AFF")
            4 -> return F1Team("Aston Martin", "#006F62")
            5 -> return F1Team("Alpine", "#0090FF")
            6 -> return F1Team("Alpha Tauri", "#2B4562")
            7 -> return F1Team("Haas", "#FFFFFF")
            8 -> return F1Team("McLaren", "#FF8700")
            9 -> return F1Team("Alfa Romeo", "#900000")
            10 -> return F1Team("McLaren 1988", "#FF8700")
            11 -> return F1Team("McLaren 1991", "#FF8700")
            12 -> return F1Team("Williams 1992", "#005AFF")
            13 -> return F1Team("Ferrari 1995", "#DC0000")
            14 -> return F1Team("Williams 1996", "#005AFF")
            15 -> return F1Team("McLaren 1998", "#FF8700")
            16 -> return F1Team("Ferrari 2002", "#DC0000")
            17 -> return F1Team("Ferrari 2004", "#DC0000")
            18 -> return F1Team("Alpine 2006", "#0090FF")
            19 -> return F1Team("Ferrari 2007", "#DC0000")
            // This index returns a real object named "INVALID" with colour "#000000" rather than
            // null, so code that only tests for null will accept it; index 41 is handled the same
            // way.
            20 -> return F1Team("INVALID", "#000000")
            21 -> return F1Team("Red Bull 2010", "#0600EF")
            22 -> return F1Team("Ferrari 1976", "#DC0000")
            23 -> return F1Team("ART Grand Prix", "#B4B3B4")
            24 -> return F1Team("Campos Vexatec Racing", "#EBC110")
            25 -> return F1Team("Carlin", "#243EF6")
            26 -> return F1Team("Charouz Racing System", "#84020A")
            27 -> return F1Team("DAMS", "#0ED4FA")
            28 -> return F1Team("Russian Time", "#181e2a")
            29 -> return F1Team("MP Motorsport", "#F7401A")
            30 -> return F1Team("Pertamina", "#ff2b08")
            31 -> return F1Team("McLaren 1990", "#FF8700")
            32 -> return F1Team("Trident", "#0E1185")
            33 -> return F1Team("BWT Arden", "#ff88d3")
            34 -> return F1Team("McLaren 1976", "#FF8700")
            35 -> return F1Team("Lotus 1972", "#fcd56d")
            36 -> return F1Team("Ferrari 1979", "#DC0000")
            37 -> return F1Team("McLaren 1982", "#FF8700")
            38 -> return F1Team("Williams 2003", "#005AFF")
            39 -> return F1Team("Brawn 2009", "#FF8700")
            40 -> return F1Team("Lotus 1978", "#fcd56d")
            41 -> return F1Team("INVALID", "#000000")
            42 -> return F1Team("Art GP \u201919", "#640005")
            43 -> return F1Team("Campos \u201919", "#FA6400")
            44 -> return F1Team("Carlin \u201919", "#0A505A")
            45 -> return F1Team("Sauber Junior Charouz \u201919", "#840D2B")
            46 -> return F1Team("Dams \u201919", "#00E1EB")
            47 -> return F1Team("Uni-Virtuosi \u201819", "#ffd600")
            48 -> return F1Team("MP Motorsport \u201819", "#F4736C")
            49 -> return F1Team("Prema \u201919", "#db1500")
            50 -> return F1Team("Trident \u201919", "#2D5AD7")
            51 -> return F1Team("Arden \u201919", "#FAA0BE")
            // 52 has no branch, so the sequence resumes at 53; 57 to 62, 66 to 69 and 81 to 84 are
            // likewise absent and return null.
            53 -> return F1Team("Benetton 1994", "#fcd56d")
            54 -> return F1Team("Benetton 1995", "#fcd56d")
            55 -> return F1Team("Ferrari 2000", "#FF8700")
            56 -> return F1Team("Jordan 1991", "#006F62")
            63 -> return F1Team("Ferrari 1990", "#DC0000")
            64 -> return F1Team("McLaren 2010", "#FF8700")
            65 -> return F1Team("Ferrari 2010", "#DC0000")
            70 -> return F1Team("Art GP \u201920", "#B4B3B4")
            71 -> return F1Team("Campos \u201920", "#EBC110")
            72 -> return F1Team("Carlin \u201920", "#243EF6")
            73 -> return F1Team("Charouz \u201920", "#84020A")
            74 -> return F1Team("Dams \u201920", "#0ED4FA")
            75 -> return F1Team("Uni-Virtuosi \u201920", "#FBEC20")
            76 -> return F1Team("MP Motorsport \u201920", "#F7401A")
            77 -> return F1Team("Prema \u201920", "#E80309")
            78 -> return F1Team("Trident \u201920", "#0E1185")
            79 -> return F1Team("BWT \u201920", "#ff88d3")
            80 -> return F1Team("Hitech \u201920", "#E8E8E8")
            85 -> return F1Team("Mercedes 2020", "#E8E8E8")
            86 -> return F1Team("Ferrari 2020", "#DC0000")
            87 -> return F1Team("Red Bull 2020", "#0600EF")
            88 -> return F1Team("Williams 2020", "#005AFF")
            89 -> return F1Team("Racing Point 2020", "#FAA0BE")
            90 -> return F1Team("Renault 2020", "#FFF500")
            91 -> return F1Team("Alpha Tauri 2020", "#2B4562")
            92 -> return F1Team("Haas 2020", "#FFFFFF")
            93 -> return F1Team("McLaren 2020", "#FF8700")
            94 -> return F1Team("Alfa Romeo 2020", "#900000")
            // Only 255 among the high values has a branch, returning a non-null "Not found" entry
            // with colour "#FFFFFF"; 95 through 254 and anything larger return null.
            255 -> return F1Team("Not found", "#FFFFFF")
        }
        // Default result for every index left unmatched above, negative numbers included.
        return null
    }

    companion object
}
