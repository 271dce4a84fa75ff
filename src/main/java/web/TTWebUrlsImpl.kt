/*
 * Builds the web app's URLs from a single host and decides how links to it are handled. Each page
 * URL is the https base plus a path. The checks compare a link's host with that host to tell
 * in-app navigation from links that open outside the app.
 */
package web

import androidx.navigation.NavController
import app.authui.WebRouteUtils
import io.ktor.http.Url
import net.quavotia.DeepLinkRouter

internal class TTWebUrlsImpl(ttWebHost: TTWebHost) : TTWebUrls {
	override val host = ttWebHost.host
	override val baseUrl = "https://$host/"
	/**
	 * Same page as dashboardUrl plus the newSession flag; openLapsReport navigates to it.
	 */
	override val dashboardSessionUrl = buildUrl("dashboard") + "?newSession=true"
	override val dashboardUrl = buildUrl("dashboard")
	override val sessionsUrl = buildUrl("sessions")
	override val leaderboardsUrl = buildUrl("leaderboards/F12023")
	override val settingsUrl = buildUrl("settings")
	override val newsUrl = buildUrl("news")
	override val academyUrl = buildUrl("academy")
	override val podsUrl = buildUrl("pods")
	override val raceEngineerUrl = buildUrl("race-engineer")
	override val setupsUrl = buildUrl("setups")
	override val pricingUrl = buildUrl("pricing")
	override val premiumUrl = buildUrl("premium")

	fun buildUrl(path: String) = "$baseUrl$path"

	// A segment counts only when it sits at one of the first two positions of the path.
	private fun isValidIndex(i: Int): Boolean {
		return i >= 0 && i < 2
	}

	override fun getProfileUrl(userId: String): String = buildUrl("profile/$userId")

	override fun formatUrl(token: String): String = "$baseUrl?token=$token"

	override fun openLapsReport(navController: NavController) {
		navController.navigate(WebRouteUtils.buildWebRoute(dashboardSessionUrl))
	}

	override fun getSessionUrl(sessionId: String, userId: String, lap: Int?): String {
		// Lap 3 gives session/s1?target=u1&lap=3; a null lap adds no lap parameter.
		val lapValue = lap?.let { "&lap=$it" } ?: ""
		return buildUrl("session") + "/$sessionId?target=$userId$lapValue"
	}

	override fun isSameHost(host: String): Boolean = host == this.host

	/**
	 * Matches the path with or without a leading slash, but not with a trailing slash or further
	 * segments.
	 */
	override fun isDashboardUrl(path: String?): Boolean = path == "dashboard" || path == "/dashboard"

	override fun isNewsUrl(path: String?): Boolean = path == "news" || path == "/news"

	override fun isNavigableUrl(url: String): Boolean {
		return try {
			val parsedUrl = Url(url)

			// On the app's own host, a link with session, segment or news at raw segment index 0
			// or 1 is not navigable; other hosts and unparsable URLs are.
			if (parsedUrl.host == host) {
				if (isValidIndex(parsedUrl.rawSegments.indexOf("session"))) return false
				if (isValidIndex(parsedUrl.rawSegments.indexOf("segment"))) return false
				if (isValidIndex(parsedUrl.rawSegments.indexOf("news"))) return false
			}

			true
		} catch (e: Exception) {
			true
		}
	}

	override fun shouldOpenExternally(scheme: String?, host: String, path: String): Boolean =
		if (scheme == "lapcoach-mobile") {
			false
		} else if (host == this.host) {
			DeepLinkRouter.resolveDeepLink(scheme, host, path) == -1
		} else {
			host == "lapcoach.forms.example"
		}
}
