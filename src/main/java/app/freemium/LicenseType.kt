/*
 * The licence kinds that LicenseSource.getLicenseName turns into names.
 */
package app.freemium

enum class LicenseType { Apache2, MIT, OFL1_1, PictogrammersFree }
