package app.freemium

import app.freemium.LicenseType.Apache2
import app.freemium.LicenseType.MIT
import app.freemium.LicenseType.OFL1_1
import app.freemium.LicenseType.PictogrammersFree
import app.koin.FieldRegistry
import app.koin.LicenseTexts

/**
 * Lists bundled libraries with their license type; the number of text fields differs per entry and
 * must match the constructor form used.
 */
class LicenseTextProvider: LicenseSource {
    override fun getLibraries(): List<LicenseLibrary> = listOf(
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.firstLibraryFirstText()),
            o9.f_2.a(FieldRegistry.firstLibrarySecondText()),
            o9.f_2.a(FieldRegistry.firstLibraryThirdText()),
            o9.f_2.a(FieldRegistry.firstLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.firstLibraryFifthText()),
            o9.f_2.a(FieldRegistry.firstLibrarySixthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.secondLibraryFirstText()),
            o9.f_2.a(FieldRegistry.secondLibrarySecondText()),
            o9.f_2.a(FieldRegistry.secondLibraryThirdText()),
            o9.f_2.a(FieldRegistry.secondLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.secondLibraryFifthText()),
            o9.f_2.a(FieldRegistry.secondLibrarySixthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.thirdLibraryFirstText()),
            o9.f_2.a(FieldRegistry.thirdLibrarySecondText()),
            o9.f_2.a(FieldRegistry.thirdLibraryThirdText()),
            o9.f_2.a(FieldRegistry.thirdLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.thirdLibraryFifthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.fourthLibraryFirstText()),
            o9.f_2.a(FieldRegistry.fourthLibrarySecondText()),
            o9.f_2.a(FieldRegistry.fourthLibraryThirdText()),
            o9.f_2.a(FieldRegistry.fourthLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.fourthLibraryFifthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.fifthLibraryFirstText()),
            o9.f_2.a(FieldRegistry.fifthLibrarySecondText()),
            o9.f_2.a(FieldRegistry.fifthLibraryThirdText()),
            o9.f_2.a(FieldRegistry.fifthLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.fifthLibraryFifthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.sixthLibraryFirstText()),
            o9.f_2.a(FieldRegistry.sixthLibrarySecondText()),
            o9.f_2.a(FieldRegistry.sixthLibraryThirdText()),
            o9.f_2.a(FieldRegistry.sixthLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.sixthLibraryFifthText()),
            o9.f_2.a(FieldRegistry.sixthLibrarySixthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.seventhLibraryFirstText()),
            o9.f_2.a(FieldRegistry.seventhLibrarySecondText()),
            o9.f_2.a(FieldRegistry.seventhLibraryThirdText()),
            o9.f_2.a(FieldRegistry.seventhLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.seventhLibraryFifthText()),
            o9.f_2.a(FieldRegistry.seventhLibrarySixthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.eighthLibraryFirstText()),
            o9.f_2.a(FieldRegistry.eighthLibrarySecondText()),
            o9.f_2.a(FieldRegistry.eighthLibraryThirdText()),
            o9.f_2.a(FieldRegistry.eighthLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.eighthLibraryFifthText()),
            o9.f_2.a(FieldRegistry.eighthLibrarySixthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.ninthLibraryFirstText()),
            o9.f_2.a(FieldRegistry.ninthLibrarySecondText()),
            o9.f_2.a(FieldRegistry.ninthLibraryThirdText()),
            o9.f_2.a(FieldRegistry.ninthLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.ninthLibraryFifthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.tenthLibraryFirstText()),
            o9.f_2.a(FieldRegistry.tenthLibrarySecondText()),
            o9.f_2.a(FieldRegistry.tenthLibraryThirdText()),
            o9.f_2.a(FieldRegistry.tenthLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.tenthLibraryFifthText()),
            o9.f_2.a(FieldRegistry.tenthLibrarySixthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.eleventhLibraryFirstText()),
            o9.f_2.a(FieldRegistry.eleventhLibrarySecondText()),
            o9.f_2.a(FieldRegistry.eleventhLibraryThirdText()),
            o9.f_2.a(FieldRegistry.eleventhLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.eleventhLibraryFifthText()),
            o9.f_2.a(FieldRegistry.eleventhLibrarySixthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.twelfthLibraryFirstText()),
            o9.f_2.a(FieldRegistry.twelfthLibrarySecondText()),
            o9.f_2.a(FieldRegistry.twelfthLibraryThirdText()),
            o9.f_2.a(FieldRegistry.twelfthLibraryFourthText()),
            OFL1_1,
            o9.f_2.a(FieldRegistry.twelfthLibraryFifthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.thirteenthLibraryFirstText()),
            o9.f_2.a(FieldRegistry.thirteenthLibrarySecondText()),
            o9.f_2.a(FieldRegistry.thirteenthLibraryThirdText()),
            o9.f_2.a(FieldRegistry.thirteenthLibraryFourthText()),
            OFL1_1,
            o9.f_2.a(FieldRegistry.thirteenthLibraryFifthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.fourteenthLibraryFirstText()),
            o9.f_2.a(FieldRegistry.fourteenthLibrarySecondText()),
            o9.f_2.a(FieldRegistry.fourteenthLibraryThirdText()),
            o9.f_2.a(FieldRegistry.fourteenthLibraryFourthText()),
            PictogrammersFree,
            o9.f_2.a(FieldRegistry.fourteenthLibraryFifthText()),
            o9.f_2.a(FieldRegistry.fourteenthLibrarySixthText())
        ),
        LicenseLibrary(
            o9.f_2.a(FieldRegistry.fifteenthLibraryFirstText()),
            o9.f_2.a(FieldRegistry.fifteenthLibrarySecondText()),
            o9.f_2.a(FieldRegistry.fifteenthLibraryThirdText()),
            o9.f_2.a(FieldRegistry.fifteenthLibraryFourthText()),
            Apache2,
            o9.f_2.a(FieldRegistry.fifteenthLibraryFifthText()),
            o9.f_2.a(FieldRegistry.fifteenthLibrarySixthText())
        )
    )

    /**
     * The when is exhaustive over LicenseType, so adding a type fails to compile until a name is
     * given here.
     */
    override fun getLicenseName(licenceType: LicenseType): String {
        return when (licenceType) {
            Apache2 -> "Apache Version 2.0"
            MIT -> "MIT"
            PictogrammersFree -> "Pictogrammers Free"
            OFL1_1 -> "SIL Open Font License 1.1"
        }
    }

    /**
     * Each license type maps to exactly one text, and this too needs a new branch for any added
     * type.
     */
    override fun getLicenseOf(library: LicenseLibrary): n9.a_2 = when (library.licenseType) {
        Apache2 -> LicenseTexts.apache2()
        MIT -> LicenseTexts.mit()
        PictogrammersFree -> LicenseTexts.pictogrammersFree()
        OFL1_1 -> LicenseTexts.openFontLicense()
    }

    /**
     * Replaces every occurrence of both placeholders; a text with neither is returned unchanged.
     */
    override fun fillTemplate(licenseText: String, year: String, authors: String): String {
        return licenseText
            .replace("{year}", year)
            .replace("{author}", authors)
    }
}
