package app.codec

class GameState {
    class Cell { var x = 0; var y = 0; var type = 0; var state = 0; var owner = 0; var value = 0; var flags = 0; var level = 0 }
    class Node { var id = 0; var parentId = 0; var depth = 0; var width = 0; var height = 0; var kind = 0; var order = 0; var name = ""; var color = 0 }
    class Settings {
        var width = 0; var height = 0; var depth = 0; var mode = 0; var level = 0; var difficulty = 0; var volume = 0; var brightness = 0
        var contrast = 0; var language = 0; var region = 0; var theme = 0; var quality = 0; var frameRate = 0; var seed = 0L; var version = 0
        var minValue = 0; var maxValue = 0; var stepSize = 0; var timeout = 0; var retries = 0; var delay = 0; var interval = 0
        var threshold = 0; var limit = 0; var capacity = 0; var priority = 0; var channel = 0; var offset = 0; var count = 0
        /**
         * The weights and cells arrays are fixed at 21 and 56 entries and are filled once at
         * construction through GameStateDefaults, so readers and writers must stay within those
         * sizes; being val, the arrays can't be replaced, only their elements changed.
         */
        var index = 0; var flags = 0; val weights = Array(21) { GameStateDefaults.newWeight() }; var rows = 0; var columns = 0
        var cellSize = 0; val cells = Array(56) { GameStateDefaults.newCell() }; var marginX = 0; var marginY = 0; var createdAt = 0L
        var updatedAt = 0L; var duration = 0L
    }
    class Sprite {
        var startTime = 0L; var endTime = 0L
        var x = 0; var y = 0; var scale = 0f; var rotation = 0f; var alpha = 0f; var frame = 0; var frameCount = 0
        var layer = 0; var width = 0; var height = 0; var color = 0; var tint = 0; var flags = 0; var state = 0
        var group = 0; var offsetX = 0; var offsetY = 0; var pivotX = 0; var pivotY = 0; var animation = 0; var loop = 0; var depth = 0
    }
    class Tracks { val items = Array(22) { Track() } }
    /**
     * The sector arrays start with 4 slots, but since they are var, assigning a new array can
     * change their length, so code must not assume 4.
     */
    class Track { var id = 0;var type = 0;var start = 0;var end = 0;var length = 0;var position = 0;var speed = 0;var direction = 0;var lane = 0; var laps = 0;var bestLap = 0;var lastLap = 0;var totalTime = 0;var rank = 0; var points = 0;var penalties = 0;var status = 0;var flags = 0; var sectorTimes = FloatArray(4); var sectorRanks = IntArray(4); var sectorFlags = IntArray(4) }
    class Transform { var positionX = 0f; var positionY = 0f; var positionZ = 0f; var rotationX = 0f; var rotationY = 0f; var rotationZ = 0f; var scaleX = 0f; var scaleY = 0f; var scaleZ = 0f; var velocityX = 0f; var velocityY = 0f; var velocityZ = 0f; var pivotX = 0f; var pivotY = 0f; var pivotZ = 0f; var speed = 0f; var width = 0f; var height = 0f }
    class Joint { var id = 0; var parentId = 0; var childId = 0; var type = 0; var x = 0f; var y = 0f; var z = 0f; var angle = 0f; var flags = 0; var state = 0; var group = 0; var layer = 0; var color = 0; var order = 0; var mask = 0; var priority = 0; var offsetX = 0f; var offsetY = 0f; var offsetZ = 0f; var stiffness = 0f; var mode = 0; var damping = 0f }
    class Limb { var id = 0; var startJoint = 0; var endJoint = 0; var type = 0; var side = 0; var length = 0f; var width = 0f; var thickness = 0f; var color = 0; var texture = 0; var layer = 0; var order = 0; var flags = 0; var state = 0; var group = 0; var mask = 0; var priority = 0 ; var mass = 0f; var mode = 0; var x = 0f; var y = 0f; var z = 0f; var index = 0  }
    class Label { var x = 0; var y = 0; var color = 0; var size = 0; var align = 0; var text = "" }
    class Weight { var value = 0f; var index = 0 }
    /**
     * The values, targets and masks arrays start at 8 slots each and, being var, can be swapped
     * for arrays of another length.
     */
    class Frame { var index=0; var duration=0; var width=0; var height=0; var offsetX=0; var offsetY=0; var timestamp=0L; var progress=0.0; var layer=0; var flags=0; var count=0; var values=IntArray(8); var targets=IntArray(8); var masks=IntArray(8) }
    class Bone {
        var id = 0; var length = 0f; var angle = 0f; var weight = 0f; var parentId = 0; var childCount = 0; var depth = 0; var flags = 0; var layer = 0; var group = 0; var order = 0
        /**
         * The five per-bone arrays start at 4 slots each, separate from childCount, which nothing
         * here keeps in step with them.
         */
        var children = IntArray(4); var indices = IntArray(4); var links = IntArray(4); var weights = FloatArray(4); var masks = IntArray(4)
    }
    class Timer { var hours=0; var minutes=0; var seconds=0; var ticks=0; var interval=0; var startedAt=0L; var speed=0f; var elapsed=0L; var mode=0; var count=0 }
    /**
     * Every item is allocated up front, so the array always holds 22 entries; count is stored
     * separately and the slots past it still hold live objects, which must not be read as real
     * data.
     */
    class Nodes { var count = 0; val items = Array(22) { Node() } }
    class Frames { var count = 0; val items = Array(22) { Frame() } }
    class Labels { var count = 0; val items = Array(22) { Label() } }
    class Limbs { val items = Array(22) { Limb() } }
    /**
     * Like the other containers, items is preallocated at 22; activeCount, selected and rootIndex
     * are plain ints that nothing here checks against that size.
     */
    class Bones { var activeCount = 0; var selected = 0; var rootIndex = 0; val items = Array(22) { Bone() } }
    class Joints { val items = Array(22) { Joint() } }
    class Transforms {
        var minX = 0f; var minY = 0f; var minZ = 0f; var maxX = 0f; var maxY = 0f; var maxZ = 0f; var centerX = 0f; var centerY = 0f; var centerZ = 0f
        var radius = 0f; val items = Array(22) { Transform() }
        /**
         * These five arrays start at 4 floats each and are var, so a reassignment can change their
         * length.
         */
        var rotation = FloatArray(4); var color = FloatArray(4); var bounds = FloatArray(4); var weights = FloatArray(4); var offsets = FloatArray(4)
    }
    class Sprites { val items = Array(22) { Sprite() } }

    var title = ""
    var score = 0
    /**
     * The containers are val and built once with the state, so a reset has to clear their contents
     * rather than replace them.
     */
    val nodes = Nodes()
    val frames = Frames()
    val timer = Timer()
    val labels = Labels()
    val limbs = Limbs()
    val bones = Bones()
    val joints = Joints()
    val transforms = Transforms()
    val sprites = Sprites()
    val settings = Settings()
    val tracks = Tracks()

    companion object
}
