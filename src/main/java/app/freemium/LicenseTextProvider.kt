/*
 * Supplies license data: a fixed list of fifteen libraries whose texts are string resources, a
 * display name for each LicenseType, the full license text per type and a filler for template
 * placeholders. getLibraries and getLicenseOf return StringDesc values, while getLicenseName and
 * fillTemplate work on plain strings. Both when expressions over LicenseType cover all four values
 * without an else branch. A new LicenseType value therefore has to be mapped in both before the
 * code compiles.
 */
package app.freemium

import app.freemium.LicenseType.Apache2
import app.freemium.LicenseType.MIT
import app.freemium.LicenseType.OFL1_1
import app.freemium.LicenseType.PictogrammersFree
import app.koin.FieldRegistry
import app.koin.LicenseTexts
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc
import licenses.LicenseLibrary

/**
 * Implements LicenseSource and keeps no state, so every call builds its values afresh.
 */
class LicenseTextProvider: LicenseSource {
    /**
     * Builds a new list on every call. Each entry wraps FieldRegistry resources in
     * StringDesc.Resource, which defers turning them into text until they are localized, and
     * carries its LicenseType. Entries one to eleven and fifteen use Apache2, twelve and thirteen
     * use OFL1_1, and fourteen uses PictogrammersFree; none uses MIT. Nine entries pass six texts
     * and six pass five, so LicenseLibrary must accept a call without the last text.
     */
    override fun getLibraries(): List<LicenseLibrary> = listOf(
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.firstLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.firstLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.firstLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.firstLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.firstLibraryFifthText()),
            StringDesc.Resource(FieldRegistry.firstLibrarySixthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.secondLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.secondLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.secondLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.secondLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.secondLibraryFifthText()),
            StringDesc.Resource(FieldRegistry.secondLibrarySixthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.thirdLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.thirdLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.thirdLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.thirdLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.thirdLibraryFifthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.fourthLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.fourthLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.fourthLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.fourthLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.fourthLibraryFifthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.fifthLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.fifthLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.fifthLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.fifthLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.fifthLibraryFifthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.sixthLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.sixthLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.sixthLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.sixthLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.sixthLibraryFifthText()),
            StringDesc.Resource(FieldRegistry.sixthLibrarySixthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.seventhLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.seventhLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.seventhLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.seventhLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.seventhLibraryFifthText()),
            StringDesc.Resource(FieldRegistry.seventhLibrarySixthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.eighthLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.eighthLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.eighthLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.eighthLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.eighthLibraryFifthText()),
            StringDesc.Resource(FieldRegistry.eighthLibrarySixthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.ninthLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.ninthLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.ninthLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.ninthLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.ninthLibraryFifthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.tenthLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.tenthLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.tenthLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.tenthLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.tenthLibraryFifthText()),
            StringDesc.Resource(FieldRegistry.tenthLibrarySixthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.eleventhLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.eleventhLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.eleventhLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.eleventhLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.eleventhLibraryFifthText()),
            StringDesc.Resource(FieldRegistry.eleventhLibrarySixthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.twelfthLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.twelfthLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.twelfthLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.twelfthLibraryFourthText()),
            OFL1_1,
            StringDesc.Resource(FieldRegistry.twelfthLibraryFifthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.thirteenthLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.thirteenthLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.thirteenthLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.thirteenthLibraryFourthText()),
            OFL1_1,
            StringDesc.Resource(FieldRegistry.thirteenthLibraryFifthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.fourteenthLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.fourteenthLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.fourteenthLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.fourteenthLibraryFourthText()),
            PictogrammersFree,
            StringDesc.Resource(FieldRegistry.fourteenthLibraryFifthText()),
            StringDesc.Resource(FieldRegistry.fourteenthLibrarySixthText())
        ),
        LicenseLibrary(
            StringDesc.Resource(FieldRegistry.fifteenthLibraryFirstText()),
            StringDesc.Resource(FieldRegistry.fifteenthLibrarySecondText()),
            StringDesc.Resource(FieldRegistry.fifteenthLibraryThirdText()),
            StringDesc.Resource(FieldRegistry.fifteenthLibraryFourthText()),
            Apache2,
            StringDesc.Resource(FieldRegistry.fifteenthLibraryFifthText()),
            StringDesc.Resource(FieldRegistry.fifteenthLibrarySixthText())
        )
    )

    /**
     * Returns fixed English names that are not localized, unlike the StringDesc texts from
     * getLicenseOf.
     */
    override fun getLicenseName(licenceType: LicenseType): String {
        return when (licenceType) {
            Apache2 -> "Apache Version 2.0"
            // MIT has a name here although no entry from getLibraries uses it.
            MIT -> "MIT"
            PictogrammersFree -> "Pictogrammers Free"
            OFL1_1 -> "SIL Open Font License 1.1"
        }
    }

    /**
     * Chooses the full license text by the library's licenseType, so libraries sharing a type
     * share one text; twelve of the fifteen libraries map to the Apache2 text.
     */
    override fun getLicenseOf(library: LicenseLibrary): StringDesc = when (library.licenseType) {
        Apache2 -> LicenseTexts.apache2()
        MIT -> LicenseTexts.mit()
        PictogrammersFree -> LicenseTexts.pictogrammersFree()
        OFL1_1 -> LicenseTexts.openFontLicense()
    }

    /**
     * Replaces every occurrence of {year}, then every {author}; a differently spelled placeholder
     * such as {authors} is left as it is.
     */
    override fun fillTemplate(licenseText: String, year: String, authors: String): String {
        // Because year is substituted first, a year string containing {author} would itself be
        // replaced by authors. For example, the text "(c) {year} {author}" with year "X" and
        // authors "Y" gives "(c) X Y".
        return licenseText
            .replace("{year}", year)
            .replace("{author}", authors)
    }
}
