package app.telemetry.motion

/** What every Kinesis record of a lap carries: its packet number, the game key, the lap and the record type. */
interface LapDataSummary {
    val packetId: Int
    /**
     * A string key, unlike the Int game ids used elsewhere in the app.
     */
    val gameId: String
    val lapNum: String
    val type: Int
}
