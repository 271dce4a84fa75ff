/*
 * Declares the web app's page URLs, builders for profile and session URLs, and predicates over a
 * link's host, path and scheme that callers use to decide how to handle it.
 */
package web

import androidx.navigation.NavController

interface TTWebUrls {
    val host: String
    val baseUrl: String
    val dashboardSessionUrl: String
    val dashboardUrl: String
    val sessionsUrl: String
    val leaderboardsUrl: String
    val settingsUrl: String
    val newsUrl: String
    val academyUrl: String
    val podsUrl: String
    val raceEngineerUrl: String
    val setupsUrl: String
    val pricingUrl: String
    val premiumUrl: String
    fun getProfileUrl(userId: String): String
    /**
     * lap is nullable, so a session URL can be requested without a lap.
     */
    fun getSessionUrl(sessionId: String, userId: String, lap: Int?): String
    fun formatUrl(token: String): String
    fun openLapsReport(navController: NavController)
    fun isSameHost(host: String): Boolean
    fun isDashboardUrl(path: String?): Boolean
    fun isNewsUrl(path: String?): Boolean
    fun isNavigableUrl(url: String): Boolean
    fun shouldOpenExternally(scheme: String?, host: String, path: String): Boolean
}
