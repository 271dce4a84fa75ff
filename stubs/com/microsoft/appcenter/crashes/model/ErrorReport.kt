// Stand-in for App Center's crash report model (ErrorReport), which is not served here.
package com.microsoft.appcenter.crashes.model

import com.microsoft.appcenter.ingestion.models.Device

class ErrorReport(val device: Device, val stackTrace: String)
