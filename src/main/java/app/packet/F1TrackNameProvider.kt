/*
 * A track id is an index into trackNames. For example, 7 gives Silverstone, while a negative id or
 * any id from 33 up gives null through getOrNull.
 */
package app.packet

/** Track names by the track ids of the F1 22 and F1 23 UDP specifications. */
class F1TrackNameProvider : TrackNameProvider {
    override fun getName(trackId: Int): String? = trackNames.getOrNull(trackId)

    private companion object {
        // The order is the id mapping; inserting an entry would shift every later id.
        val trackNames = listOf(
            "Melbourne", "Paul Ricard", "Shanghai", "Sakhir (Bahrain)", "Catalunya", "Monaco", "Montreal",
            "Silverstone", "Hockenheim", "Hungaroring", "Spa", "Monza", "Singapore", "Suzuka", "Abu Dhabi", "Texas",
            "Brazil", "Austria", "Sochi", "Mexico", "Baku (Azerbaijan)", "Sakhir Short", "Silverstone Short",
            "Texas Short", "Suzuka Short", "Hanoi", "Zandvoort", "Imola", "Portimão", "Jeddah", "Miami", "Las Vegas",
            "Losail",
        )
    }
}
