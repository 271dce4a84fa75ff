package licenses

import app.freemium.LicenseType
import dev.icerock.moko.resources.desc.StringDesc

/** One bundled library as the About screen lists it; a library without a website has none. */
class LicenseLibrary(
    val name: StringDesc,
    val version: StringDesc,
    val description: StringDesc,
    val author: StringDesc,
    val licenseType: LicenseType,
    val year: StringDesc,
    val website: StringDesc? = null,
)
