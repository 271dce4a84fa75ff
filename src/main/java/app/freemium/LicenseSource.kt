package app.freemium

import dev.icerock.moko.resources.desc.StringDesc
import licenses.LicenseLibrary

/** The open-source libraries the app bundles, with their licence names and texts. */
interface LicenseSource {
    fun getLibraries(): List<LicenseLibrary>

    fun getLicenseName(licenceType: LicenseType): String

    fun getLicenseOf(library: LicenseLibrary): StringDesc

    /**
     * Fills a text from LicenseTexts, whose templates hold {year} and {author}.
     */
    fun fillTemplate(licenseText: String, year: String, authors: String): String
}
