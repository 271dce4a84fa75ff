/*
 * Turns a deep link's scheme, host and path into an integer route id: -1 for a rejected link, 0
 * for an unknown route, 1 when no route is named, and 2 and up for known screens. resolveDeepLink
 * first merges the parts into one path with its leading and trailing slashes trimmed. It then
 * passes the text after "applink/" to routeIdOf.
 */
package net.quavotia

class DeepLinkRouter {
    companion object {
        // 0: unknown route, 1: no route given
        fun routeIdOf(path: String): Int {
            return when (path) {
                "dashboard" -> 2
                "sessions" -> 3
                "leaderboards" -> 4
                "settings" -> 5
                "configure-game" -> 6
                "news" -> 7
                "academy" -> 8
                "pods" -> 9
                "race-engineer" -> 10
                "" -> 1
                else -> 0
            }
        }

        fun resolveDeepLink(scheme: String?, host: String?, path: String?): Int {
            if (scheme == null) return -1
            if (scheme != "https" && scheme != "racehub-mobile") return -1

            if (scheme == "https" && host != "app.racehub.example") return -1

            val safeHost = host.orEmpty()
            val safePath = path.orEmpty()

            val sanitizedPath = if (scheme == "racehub-mobile") {
                // Custom-scheme links carry their first segment in the host, so host and path are
                // rejoined; e.g. host "applink" and path "/news" give "applink/news", which
                // resolves to 7.
                if (!safePath.contains("/")) "$safeHost/$safePath" else "$safeHost$safePath"
            } else {
                if (safePath.contains("/")) safePath.drop(1) else safePath
            }.removePrefix("/").removeSuffix("/")

            /* https links: applink/<route> or applink
             * custom scheme: applink/<route> or <route>
             */
            return if (scheme == "https") {
                // An https link must name applink, alone or followed by a route; any other path
                // gives -1.
                return when {
                    sanitizedPath.contains("applink/") -> {
                        routeIdOf(
                            sanitizedPath.drop("applink/".length)
                        )
                    }

                    sanitizedPath == "applink" -> 1
                    else -> -1
                }
            } else {
                when {
                    sanitizedPath.contains("applink/") -> {
                        routeIdOf(
                            sanitizedPath.drop("applink/".length)
                        )
                    }

                    else -> routeIdOf(sanitizedPath)
                }
            }
        }
    }
}
