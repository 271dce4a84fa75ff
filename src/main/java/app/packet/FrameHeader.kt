package app.packet

/**
 * Header of the latest datagram, shared by the F1 22 (24 bytes) and F1 23 (29 bytes) decoders;
 * gameYear and overallFrameIdentifier are only sent by F1 23.
 */
class FrameHeader {
    /**
     * Overwritten by each datagram; copy values needed across packets.
     */
    var packetFormat = 0
    var gameYear = 0
    var gameMajorVersion = 0
    var gameMinorVersion = 0
    var packetVersion = 0
    var packetId = 0
    var sessionUid = 0L
    var sessionTime = 0f
    var frameIdentifier = 0L
    /**
     * Stays at its last value or 0 for F1 22, which doesn't send it.
     */
    var overallFrameIdentifier = 0L
    var playerCarIndex = 0
    var secondaryPlayerCarIndex = 0
}
