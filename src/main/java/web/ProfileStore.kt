package web

/** The app's own HTTP backend: its endpoints, each with a {userId} to fill in. */
interface ProfileStore {
    /**
     * These are templates, so replace {userId} before making a request.
     */
    val url: String
    val emailEventUrl: String
}
