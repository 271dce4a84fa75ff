/*
 * Keeps the user's lap quota state, writing each value to AppSettings and publishing it through
 * StateFlows. refresh either marks a caller without a user id as limited, or cancels any running
 * request and fetches usage from the backend. The fetch callback stores the reset time, tier,
 * limit and count, then reloads the cached fields. recordUsage adds one lap for limited users, and
 * checkEnabled answers from the isFreemiumUser and remainingLaps fields that both paths update.
 * canAccessFlow is seeded from checkEnabled and afterwards changes only through saveEnabled.
 */
package app.freemium

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import app.web.model.LapUsageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.serialization.json.Json
import net.quavotia.ErrorType
import net.quavotia.Job
import net.quavotia.KtorResult
import net.quavotia.ResultStatus
import net.quavotia.WeakHolder
import net.quavotia.executeAndHandleExceptions
import net.quavotia.runInsideOfCancelableCoroutine
import web.ProfileStore

class FreemiumLimitsRepositoryImpl(
    private val appSettings: AppSettings,
    private val ttLapUsage: ProfileStore,
) : FreemiumLimitsRepository {
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }
    /**
     * Starts from the stored remaining laps so checkEnabled answers correctly before any fetch
     * completes.
     */
    private val httpClient = HttpClient()
    /**
     * Declaration order matters here. canAccessFlow calls checkEnabled during construction, and if
     * these fields were declared after it they would still hold false and 0, so checkEnabled would
     * return true.
     */
    private var isFreemiumUser = appSettings.getUserWasLimited()
    private var remainingLaps = appSettings.getRemainingLaps()
    /**
     * Holds the running fetch so that a newer refresh can cancel it; it is null when no fetch is
     * tracked.
     */
    private var activeFetchJob: WeakHolder<Job>? = null

    private val freemiumFlow = MutableStateFlow(isFreemiumUser)
    private val usedCountFlow = MutableStateFlow(appSettings.getLapsRecorded())
    private val limitFlow = MutableStateFlow(appSettings.getLapUsageLimit())
    private val canAccessFlow = MutableStateFlow(checkEnabled())

    override fun observeIsPremium(): Flow<Boolean> = freemiumFlow.map { !it }
    override fun observeUsedCount(): Flow<Int> = usedCountFlow
    override fun observeLimit(): Flow<Int> = limitFlow
    override fun observeCanAccess(): Flow<Boolean> = canAccessFlow

    override fun saveEnabled(enabled: Boolean) {
        canAccessFlow.value = enabled
    }

    private fun updateFreemiumFlag(isFreemium: Boolean) {
        appSettings.setUserWasLimited(isFreemium)
        isFreemiumUser = isFreemium
        freemiumFlow.value = isFreemium
    }

    /**
     * Reloads the cached values after settings change; with LapUsageSettings, a limit of 50 and 48
     * recorded laps gives 2 remaining.
     */
    private fun refreshRemainingLaps() {
        remainingLaps = appSettings.getRemainingLaps()
        usedCountFlow.value = appSettings.getLapsRecorded()
        limitFlow.value = appSettings.getLapUsageLimit()
    }

    private fun cancelFetch() {
        activeFetchJob?.referent?.cancel()
        clearFetchJob()
    }

    private fun clearFetchJob() {
        activeFetchJob?.clearReferent()
        activeFetchJob = null
    }

    /**
     * Writes only to settings, so refreshRemainingLaps must follow before the field and flows see
     * the new numbers.
     */
    private fun saveLapUsageLimits(lapsRecorded: Int, limit: Int) {
        appSettings.setLapsRecorded(lapsRecorded)
        appSettings.setLapUsageLimit(limit)
    }

    val daysUntilResetFlow: MutableStateFlow<Int> = MutableStateFlow(daysUntilReset())
    val dismissedFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    fun setDismissed(dismissed: Boolean) {
        dismissedFlow.value = dismissed
    }

    override fun refresh(userId: String?, onFinished: (() -> Unit)?) {
        // Without a user id no request is made: the user counts as limited and onFinished runs
        // before refresh returns.
        if (userId == null) {
            updateFreemiumFlag(true)
            daysUntilResetFlow.value = daysUntilReset()
            onFinished?.invoke()
        } else {
            // Cancelling first stops an older request from overwriting the results of this one.
            cancelFetch()
            val fetchJob = fetchLapUsageFromBackend(userId) { result ->
                // A fetch cancelled by a newer one leaves the job, settings and flows to that one; its caller
                // still hears that it is over.
                if (result.error?.type == ErrorType.Canceled) {
                    onFinished?.invoke()
                    return@fetchLapUsageFromBackend
                }
                clearFetchJob()
                // The decoded body is used only when the call succeeded and the body's own status
                // field is 200; anything else leaves this null.
                val lapUsageResponse = result.takeIf { it.status == ResultStatus.Success }?.value?.takeIf { it.status == 200 }?.data
                // On any failure the user is treated as limited, while the stored counts and reset
                // time stay as they were.
                if (lapUsageResponse == null) updateFreemiumFlag(true)
                else {
                    appSettings.setLapUsageResetTime(lapUsageResponse.usageReset)
                    // Only users without a basic or premium tier stay limited.
                    val noSubscription =
                        lapUsageResponse.membershipBenefits.find { it.benefitId == "basicTier" || it.benefitId == "premiumTier" } == null
                    // The flag is set before the counts are saved so that refreshRemainingLaps and
                    // later recordUsage calls see the new tier.
                    updateFreemiumFlag(noSubscription)
                    saveLapUsageLimits(lapUsageResponse.lapsRecorded, lapUsageResponse.lapsUsageLimit)
                    refreshRemainingLaps()
                }
                // Recomputed on both branches after the flag is set, so a user who is no longer
                // limited gets -1.
                daysUntilResetFlow.value = daysUntilReset()
                onFinished?.invoke()
            }
            activeFetchJob = WeakHolder(fetchJob)
        }
    }

    /**
     * Substitutes userId verbatim for {userId}, then fetches and decodes inside
     * executeAndHandleExceptions and hands the resulting KtorResult to onResult from within the
     * coroutine.
     */
    private fun fetchLapUsageFromBackend(userId: String, onResult: (KtorResult<LapUsageResponse>) -> Unit): Job {
        return runInsideOfCancelableCoroutine {
            val result = executeAndHandleExceptions {
                val url = ttLapUsage.url.replace("{userId}", userId)
                val response = httpClient.get(url)
                val body = response.bodyAsText()
                json.decodeFromString<LapUsageResponse>(body)
            }
            onResult(result)
        }
    }

    override fun checkEnabled(): Boolean {
        // Unlimited users are never blocked; a limited user with limit 50 and 50 recorded laps has
        // 0 left and gets false.
        if (!isFreemiumUser) return true
        return remainingLaps > 0
    }

    override fun recordUsage() {
        if (!isFreemiumUser) return
        appSettings.incrementLapsRecorded()
        refreshRemainingLaps()
    }

    fun daysUntilReset(): Int {
        // Returns -1 when the user is unlimited or no reset time is stored, which LapUsageSettings
        // reports as 0.
        if (!isFreemiumUser) return -1
        val resetTime = appSettings.getLapUsageResetTime()
        if (resetTime <= 0) return -1

        val reset = Instant.fromEpochSeconds(resetTime)

        // daysUntil counts whole days in the device time zone and one is added: a reset 30 hours
        // ahead gives 1 + 1 = 2, and one a few hours past gives 0 + 1 = 1.
        return Clock.System.now().daysUntil(reset, TimeZone.currentSystemDefault()) + 1
    }
}
