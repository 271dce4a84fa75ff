/*
 * Each function wraps one Android string resource in a moko StringDesc. The text is looked up in
 * the current locale only when it is displayed.
 */
package app.koin

import app.R
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc

/** The licence texts, each a template with {year} and {author}. */
object LicenseTexts {
    fun apache2(): StringDesc = StringDesc.Resource(StringResource(R.string.license_apache2))

    fun mit(): StringDesc = StringDesc.Resource(StringResource(R.string.license_mit))

    fun pictogrammersFree(): StringDesc = StringDesc.Resource(StringResource(R.string.license_pictogrammers_free))

    fun openFontLicense(): StringDesc = StringDesc.Resource(StringResource(R.string.license_ofl))
}
