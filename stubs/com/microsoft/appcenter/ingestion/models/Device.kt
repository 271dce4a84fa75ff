// Stand-in for App Center's device model (Device), which is not served here: what a crash report tells of the device.
package com.microsoft.appcenter.ingestion.models

class Device(val model: String, val osName: String, val osVersion: String, val osApiLevel: Int)
