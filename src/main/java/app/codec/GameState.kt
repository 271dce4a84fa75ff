package app.codec

class GameState {
    class Cell { var sessionType = 0; var timeOffset = 0; var weather = 0; var trackTemperature = 0; var trackTemperatureChange = 0; var airTemperature = 0; var airTemperatureChange = 0; var rainPercentage = 0 }
    class Node { var aiControlled = 0; var driverId = 0; var networkId = 0; var teamId = 0; var myTeam = 0; var raceNumber = 0; var nationality = 0; var name = ""; var yourTelemetry = 0 }
    class Settings {
        var weather = 0; var trackTemperature = 0; var airTemperature = 0; var totalLaps = 0; var trackLength = 0; var sessionType = 0; var trackId = 0; var formula = 0
        var sessionTimeLeft = 0; var sessionDuration = 0; var pitSpeedLimit = 0; var gamePaused = 0; var isSpectating = 0; var spectatorCarIndex = 0; var seasonLinkIdentifier = 0L; var sliProNativeSupport = 0
        var numMarshalZones = 0; var safetyCarStatus = 0; var networkGame = 0; var numWeatherForecastSamples = 0; var forecastAccuracy = 0; var aiDifficulty = 0; var pitStopWindowIdealLap = 0
        var pitStopWindowLatestLap = 0; var pitStopRejoinPosition = 0; var steeringAssist = 0; var brakingAssist = 0; var gearboxAssist = 0; var pitAssist = 0; var pitReleaseAssist = 0
        /**
         * The marshalZones and weatherForecastSamples arrays are fixed at 21 and 56 entries and are filled once at
         * construction through MessageDecoder's defaults, so readers and writers must stay within those
         * sizes; being val, the arrays can't be replaced, only their elements changed.
         */
        var ersAssist = 0; var drsAssist = 0; val marshalZones = Array(21) { MessageDecoder.defaultWeight() }; var dynamicRacingLine = 0; var dynamicRacingLineType = 0
        var gameMode = 0; val weatherForecastSamples = Array(56) { MessageDecoder.defaultCell() }; var ruleSet = 0; var sessionLength = 0; var weekendLinkIdentifier = 0L
        var sessionLinkIdentifier = 0L; var timeOfDay = 0L
    }
    class Sprite {
        var lastLapTimeInMs = 0L; var currentLapTimeInMs = 0L
        var sector1TimeInMs = 0; var sector2TimeInMs = 0; var lapDistance = 0f; var totalDistance = 0f; var safetyCarDelta = 0f; var carPosition = 0; var currentLapNum = 0
        var pitStatus = 0; var numPitStops = 0; var sector = 0; var currentLapInvalid = 0; var penalties = 0; var warnings = 0; var numUnservedDriveThroughPens = 0; var numUnservedStopGoPens = 0
        var gridPosition = 0; var driverStatus = 0; var resultStatus = 0; var pitLaneTimerActive = 0; var pitLaneTimeInLaneInMs = 0; var pitStopTimerInMs = 0; var pitStopShouldServePen = 0
    }
    class Tracks { val carDamageData = Array(22) { Track() } }
    /**
     * The tyre and brake arrays start with 4 slots, but since they are var, assigning a new array can
     * change their length, so code must not assume 4.
     */
    class Track { var frontLeftWingDamage = 0;var frontRightWingDamage = 0;var rearWingDamage = 0;var floorDamage = 0;var diffuserDamage = 0;var sidepodDamage = 0;var drsFault = 0;var ersFault = 0;var gearBoxDamage = 0; var engineDamage = 0;var engineMguhWear = 0;var engineEsWear = 0;var engineCeWear = 0;var engineIceWear = 0; var engineMgukWear = 0;var engineTcWear = 0;var engineBlown = 0;var engineSeized = 0; var tyresWear = FloatArray(4); var tyresDamage = IntArray(4); var brakesDamage = IntArray(4) }
    class Transform { var worldPositionX = 0f; var worldPositionY = 0f; var worldPositionZ = 0f; var worldVelocityX = 0f; var worldVelocityY = 0f; var worldVelocityZ = 0f; var worldForwardDirX = 0f; var worldForwardDirY = 0f; var worldForwardDirZ = 0f; var worldRightDirX = 0f; var worldRightDirY = 0f; var worldRightDirZ = 0f; var gForceLateral = 0f; var gForceLongitudinal = 0f; var gForceVertical = 0f; var yaw = 0f; var pitch = 0f; var roll = 0f }
    class Joint { var frontWing = 0; var rearWing = 0; var onThrottle = 0; var offThrottle = 0; var frontCamber = 0f; var rearCamber = 0f; var frontToe = 0f; var rearToe = 0f; var frontSuspension = 0; var rearSuspension = 0; var frontAntiRollBar = 0; var rearAntiRollBar = 0; var frontSuspensionHeight = 0; var rearSuspensionHeight = 0; var brakePressure = 0; var brakeBias = 0; var rearLeftTyrePressure = 0f; var rearRightTyrePressure = 0f; var frontLeftTyrePressure = 0f; var frontRightTyrePressure = 0f; var ballast = 0; var fuelLoad = 0f }
    class Limb { var tractionControl = 0; var antiLockBrakes = 0; var fuelMix = 0; var frontBrakeBias = 0; var pitLimiterStatus = 0; var fuelInTank = 0f; var fuelCapacity = 0f; var fuelRemainingLaps = 0f; var maxRpm = 0; var idleRpm = 0; var maxGears = 0; var drsAllowed = 0; var drsActivationDistance = 0; var actualTyreCompound = 0; var visualTyreCompound = 0; var tyresAgeLaps = 0; var vehicleFiaFlags = 0 ; var ersStoreEnergy = 0f; var ersDeployMode = 0; var ersHarvestedThisLapMguk = 0f; var ersHarvestedThisLapMguh = 0f; var ersDeployedThisLap = 0f; var networkPaused = 0  }
    class Label { var aiControlled = 0; var teamId = 0; var nationality = 0; var carNumber = 0; var readyStatus = 0; var name = "" }
    class Weight { var zoneStart = 0f; var zoneFlag = 0 }
    /**
     * The three tyre stint arrays start at 8 slots each and, being var, can be swapped
     * for arrays of another length.
     */
    class Frame { var position=0; var numLaps=0; var gridPosition=0; var points=0; var numPitStops=0; var resultStatus=0; var bestLapTimeInMs=0L; var totalRaceTime=0.0; var penaltiesTime=0; var numPenalties=0; var numTyreStints=0; var tyreStintsActual=IntArray(8); var tyreStintsVisual=IntArray(8); var tyreStintsEndLaps=IntArray(8) }
    class Bone {
        var speed = 0; var throttle = 0f; var steer = 0f; var brake = 0f; var clutch = 0; var gear = 0; var engineRpm = 0; var drs = 0; var revLightsPercent = 0; var revLightsBitValue = 0; var engineTemperature = 0
        /**
         * The five per-car arrays start at 4 slots each.
         */
        var brakesTemperature = IntArray(4); var tyresSurfaceTemperature = IntArray(4); var tyresInnerTemperature = IntArray(4); var tyresPressure = FloatArray(4); var surfaceType = IntArray(4)
    }
    class Timer { var packetFormat=0; var gameMajorVersion=0; var gameMinorVersion=0; var packetVersion=0; var packetId=0; var sessionUid=0L; var sessionTime=0f; var frameIdentifier=0L; var playerCarIndex=0; var secondaryPlayerCarIndex=0 }
    /**
     * Every item is allocated up front, so the array always holds 22 entries; the count is stored
     * separately and the slots past it still hold live objects, which must not be read as real
     * data.
     */
    class Nodes { var numActiveCars = 0; val participants = Array(22) { Node() } }
    class Frames { var numCars = 0; val classificationData = Array(22) { Frame() } }
    class Labels { var numPlayers = 0; val lobbyPlayers = Array(22) { Label() } }
    class Limbs { val carStatusData = Array(22) { Limb() } }
    /**
     * Like the other containers, carTelemetryData is preallocated at 22; the MFD indices and suggestedGear
     * are plain ints that nothing here checks against that size.
     */
    class Records { var mfdPanelIndex = 0; var mfdPanelIndexSecondaryPlayer = 0; var suggestedGear = 0; val carTelemetryData = Array(22) { Bone() } }
    class Joints { val carSetups = Array(22) { Joint() } }
    class Transforms {
        var localVelocityX = 0f; var localVelocityY = 0f; var localVelocityZ = 0f; var angularVelocityX = 0f; var angularVelocityY = 0f; var angularVelocityZ = 0f; var angularAccelerationX = 0f; var angularAccelerationY = 0f; var angularAccelerationZ = 0f
        var frontWheelsAngle = 0f; val carMotionData = Array(22) { Transform() }
        /**
         * These five arrays start at 4 floats each and are var, so a reassignment can change their
         * length.
         */
        var suspensionPosition = FloatArray(4); var suspensionVelocity = FloatArray(4); var suspensionAcceleration = FloatArray(4); var wheelSpeed = FloatArray(4); var wheelSlip = FloatArray(4)
    }
    class Sprites { val lapData = Array(22) { Sprite() } }

    var title = ""
    var score = 0
    /**
     * The containers are val and built once with the state, so a reset has to clear their contents
     * rather than replace them.
     */
    val nodes = Nodes()
    val frames = Frames()
    val timer = Labels()
    val labels = Joints()
    val limbs = Limbs()
    val bones = Records()
    val timerState = Timer()
    val transforms = Transforms()
    val sprites = Sprites()
    val settings = Settings()
    val tracks = Tracks()

    companion object
}
