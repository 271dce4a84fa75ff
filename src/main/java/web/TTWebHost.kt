package web

/** The web app's host, as TTWebUrlsImpl builds its https://host/ URLs on it. */
interface TTWebHost {
    val host: String
}
