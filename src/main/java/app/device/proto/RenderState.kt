/*
 * Holds one mutable snapshot of render and audio state as plain fields with no behaviour, so any
 * caller can read and write it directly in any order. It has a timing block, a mixer, a transform,
 * and nine banks that each hold 22 records (envelopes, tracks, notes and so on). Each bank is
 * stored privately but handed out by a getter that returns the same instance every time, so edits
 * made through one reference are seen by every other holder. Every field starts at zero, an empty
 * string or a zero-filled array, except the Mixer's element arrays, which are filled through
 * PacketParser.DEFAULTS factory calls when the Mixer is constructed.
 */
package app.device.proto

class RenderState {
    /**
     * Top-level mode and label sit beside the sub-objects and start as 0 and an empty string.
     */
    var mode = 0
    var label = ""

    /**
     * Timing, mixer and transform are public vals: the reference cannot be swapped, but every
     * field inside can be changed.
     */
    val timing = Timing()
    /**
     * Backing fields for the bank getters below; being vals, a bank is created once with its
     * RenderState and lives exactly as long.
     */
    private val envelopes = EnvelopeBank()
    val mixer = Mixer()
    private val tracks = TrackBank()
    private val notes = NoteBank()
    private val oscillators = OscillatorBank()
    private val layers = LayerBank()
    private val filters = FilterBank()
    private val sprites = SpriteBank()
    private val labels = LabelBank()
    private val channels = ChannelBank()
    val transform = Transform()

    /**
     * Each getter returns the backing bank itself rather than a copy, so writes through
     * envelopeBank change the state this object holds.
     */
    val envelopeBank: EnvelopeBank get() = envelopes
    val trackBank: TrackBank get() = tracks
    val noteBank: NoteBank get() = notes
    val oscillatorBank: OscillatorBank get() = oscillators
    val layerBank: LayerBank get() = layers
    val filterBank: FilterBank get() = filters
    val spriteBank: SpriteBank get() = sprites
    val labelBank: LabelBank get() = labels
    val channelBank: ChannelBank get() = channels

    companion object

    /**
     * Start, elapsed and total are Long while the other counters are Int, so only those three can
     * hold values past the Int range.
     */
    class Timing {
        var start = 0L
        var tempo = 0f
        var elapsed = 0L
        var beat = 0
        var bars = 0
        var tick = 0
        var offset = 0
        var meter = 0
        var loop = 0
        var speed = 0
        var total = 0L
        var resolution = 0
    }

    class EnvelopeBank {
        /**
         * All 22 entries are allocated when the object is built, so an index from 0 to 21 always
         * finds a non-null Envelope, and any other index throws ArrayIndexOutOfBoundsException.
         */
        val envelopes = Array(22) { Envelope() }
    }

    class Envelope {
        var attack = 0f
        var hold = 0f
        var decay = 0f
        var sustain = 0f
        var release = 0f
        var peak = 0f
        var curve = 0f
        var bias = 0f
        var jitter = 0f
        var gravity = 0f
        var inertia = 0f
        var fade = 0f
        var quake = 0f
        var elevation = 0f
        var lift = 0f
        var kick = 0f
        var pulse = 0f
        var rebound = 0f
    }

    class TrackBank {
        val tracks = Array(22) { Track() }
    }

    class Track {
        var position = 0f
        var length = 0
        var count = 0L
        var time = 0L
        var speed = 0
        var delay = 0
        var bank = 0
        var lane = 0
        var step = 0
        var volume = 0f
        var channel = 0
        var weight = 0
        var priority = 0
        var flags = 0
        var mode = 0
        var index = 0
        var velocity = 0f
        var start = 0
        var kind = 0
        var end = 0
        var wave = 0
        var trigger = 0
        var phase = 0
        var group = 0
        var loop = 0
        var slot = 0
        var gate = 0
    }

    class NoteBank {
        val notes = Array(22) { Note() }
        /**
         * This revision counter sits apart from the notes array, and nothing shown here changes it
         * when a Note is edited.
         */
        var revision = 0
    }

    class Note {
        var pitch = 0
        var velocity = 0
        var duration = 0
        var channel = 0
        var offset = 0
        var lane = 0
        var flags = 0
        var priority = 0
        var start = 0
        var end = 0
        var text = ""
    }

    class OscillatorBank {
        val oscillators = Array(22) { Oscillator() }
    }

    class Oscillator {
        var waveform = 0
        var frequency = 0f
        var pitch = 0f
        var detune = 0f
        var phase = 0
        var octave = 0
        var amplitude = 0f
        var gain = 0f
        var shape = 0
        var symmetry = 0
        var drift = 0f
        var spread = 0f
        var sync = 0
        var stages = 0
        var steps = 0
        var width = 0f
        var cycles = 0
        var rate = 0
        var level = 0
        var bend = 0f
        var voices = 0
        var count = 0
    }

    class LayerBank {
        val layers = Array(22) { Layer() }
        /**
         * Base, span and limit are separate ints, and no code here ties them to the 22-entry
         * layers array.
         */
        var base = 0
        var span = 0
        var limit = 0
    }

    class Layer {
        var index = 0
        var opacity = 0f
        var blend = 0f
        var kind = 0
        var alpha = 0f
        var flags = 0
        var order = 0
        var count = 0
        var top = 0
        var left = 0
        var height = 0
        /**
         * These arrays are vars that start with 4 zeroed slots, so a caller may replace one with
         * an array of another length; code that reads them should use the array's size rather than
         * assume 4.
         */
        var weights = FloatArray(4)
        var pixels = IntArray(4)
        var keys = IntArray(4)
        var lookup = IntArray(4)
        var masks = IntArray(4)
    }

    class FilterBank {
        val filters = Array(22) { Filter() }
    }

    class Filter {
        var cutoff = 0
        var resonance = 0
        var slope = 0
        var order = 0
        var drive = 0
        var mix = 0f
        var taps = 0
        var ripple = 0
        var bandwidth = 0
        var width = 0f
        var offset = 0
        var bias = 0f
        var decay = 0
        var knee = 0f
        var ratio = 0f
        var passes = 0
        var spread = 0f
        var reach = 0f
        var focus = 0f
        var rate = 0
        var tilt = 0
        var depth = 0
        var lag = 0f
        var stages = 0
        var channel = 0
    }

    class SpriteBank {
        val sprites = Array(22) { Sprite() }
        var version = 0
    }

    class Sprite {
        var frame = 0
        var width = 0
        var height = 0
        /**
         * Tiles and palette start with 8 zeroed slots each and, being vars, can be replaced with
         * arrays of another length.
         */
        var tiles = IntArray(8)
        var palette = IntArray(8)
        private val indices = IntArray(8)
        var layer = 0
        /**
         * Scale is a Double, while every other numeric field in Sprite is an Int or a Long.
         */
        var scale = 0.0
        var angle = 0
        var flipX = 0
        var flipY = 0
        var column = 0
        var row = 0
        var stamp = 0L
    }

    class LabelBank {
        val labels = Array(22) { Label() }
        /**
         * This revision is kept on the bank, not on each Label, so one counter covers all 22
         * labels.
         */
        var revision = 0
    }

    class Label {
        var text = ""
        var offset = 0
        var size = 0
        var align = 0
        var spacing = 0
        var padding = 0
        var margin = 0
    }

    class ChannelBank {
        val channels = Array(22) { Channel() }
    }

    class Channel {
        var index = 0
        var level = 0
        var gain = 0
        var pan = 0
        var tone = 0
        var rate = 0
        var height = 0
        var offset = 0
        var note = 0
        var key = 0
        var depth = 0
        var jitter = 0
        var shift = 0
        var trim = 0
        var reverb = 0
        var quality = 0
        var mask = 0
        /**
         * The weights, ids and slots arrays start with 4 zeroed slots and can be reassigned whole.
         */
        var weights = FloatArray(4)
        var ids = IntArray(4)
        var slots = IntArray(4)
        var phase = 0
    }

    class Mixer {
        /**
         * The factory is called once per element while the Mixer is built: 21 calls to newPoint
         * for points and 56 calls to newGrain for grains.
         */
        val points = Array(21) { PacketParser.DEFAULTS.newPoint() }
        val grains = Array(56) { PacketParser.DEFAULTS.newGrain() }
        var inputLevel = 0
        var outputLevel = 0
        var sendLevel = 0
        var returnLevel = 0
        var panLeft = 0
        var panRight = 0
        var balance = 0
        var crossfade = 0
        var headroom = 0
        var limit = 0
        var threshold = 0
        var ratio = 0
        var release = 0
        var knee = 0
        var channelCount = 0
        var busCount = 0
        var trackCount = 0
        var sampleRate = 0
        var bitDepth = 0
        var blockSize = 0
        var latency = 0
        var bufferLength = 0
        var masterGain = 0
        var stereoWidth = 0
        var volume = 0
        var slotCount = 0
        var order = 0
        var lane = 0
        var frames = 0
        var gridSize = 0
        var hold = 0
        var index = 0
        var jumpSize = 0
        var kind = 0
        var layout = 0
        var mode = 0
        var noteCount = 0
        var offset = 0
        var phase = 0
        var rank = 0
        var slotSize = 0
        var tempo = 0
        var width = 0
        /**
         * Cursor, anchor, deadline and marker are the only Long fields in Mixer, so only these can
         * hold values past the Int range.
         */
        var cursor = 0L
        var anchor = 0L
        var deadline = 0L
        var marker = 0L
    }

    class Transform {
        var originX = 0f
        var originY = 0f
        var originZ = 0f
        var scaleX = 0f
        var scaleY = 0f
        var scaleZ = 0f
        var shearX = 0f
        var shearY = 0f
        var shearZ = 0f
        var twist = 0f
        var depth = 0f
        /**
         * Each per-component array starts as four 0f values.
         */
        var rotations = FloatArray(4)
        var scales = FloatArray(4)
        var positions = FloatArray(4)
        var colors = FloatArray(4)
        var offsets = FloatArray(4)
        var normals = FloatArray(4)
        var tangents = FloatArray(4)
        var uvs = FloatArray(4)
        var weights = FloatArray(4)
    }

    /**
     * An index paired with a float weight, both starting at zero.
     */
    class Point {
        var index = 0
        var weight = 0f
    }

    /**
     * Right and bottom are stored next to left, top, width and height, and nothing here keeps them
     * in step, so a writer that changes width must also set right itself if both are read.
     */
    class Grain {
        var top = 0
        var left = 0
        var width = 0
        var height = 0
        var alpha = 0
        var frame = 0
        var right = 0
        var bottom = 0
    }
}
