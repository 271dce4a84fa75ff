package telemetry.session

import app.telemetry.motion.SessionInfo
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.flow.StateFlow

/** The telemetry session of the game being played (1 = F1 22, 2 = F1 23): laps since its start and a status text. */
interface GameSessionStatistics {
    /**
     * Game ids in this interface follow StorageImpl's ids.
     */
    val stateFlow: StateFlow<Int>
    val deltaFlow: StateFlow<Int>
    val statusFlow: StateFlow<StringDesc>
    val valueFlow: StateFlow<Int>
    val infoFlow: StateFlow<SessionInfo>
    fun onPacket(state: Int, hostAddress: String, value: Int, info: SessionInfo?)
    fun checkTimeout()
    fun startSession(state: Int, baseValue: Int)
    fun matchesSession(state: Int): Boolean
}
