/*
 * Collects unrelated helpers used by the player code. The largest part picks the cheapest of six
 * character-encoding modes: selectEncodingMode adds fractional per-character costs for each mode,
 * and findMinimumCost rounds them and marks which modes tie for the minimum. readFully drains an
 * InputStream into chunks of growing size, and concatBuffers joins them. toResult turns a Retrofit
 * failure into an exception message of the form "Error Code: …^ Message: …^ Data: …", which
 * toErrorInfo parses back into an ErrorInfo. The Media3 database provider, download cache and HTTP
 * data source factory are created lazily, once per process, under the lock of this object.
 */
package app.player.util

import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.InputStream
import errors.ErrorInfo
import ads.VmapAd
import toggle.Toggleable
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.navigation.NavArgument
import okhttp3.ResponseBody
import retrofit2.Response
import z2c.begin.network.models.ApiErrorResponse

import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.ViewGroup


import com.google.gson.Gson

import java.io.File
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.text.Charsets

import org.json.JSONObject

object PlayerUtils {

    /**
     * Mode indices 0 to 5 index every cost and flag array below, so each such array needs at least
     * TOTAL_MODES entries.
     */
    private const val TOTAL_MODES = 6
    private const val ASCII_ENCODATION = 0
    private const val UPPER_ENCODATION = 1
    private const val LOWER_ENCODATION = 2
    private const val MIXED_ENCODATION = 3
    private const val PUNCTUATION_ENCODATION = 4
    private const val BINARY_ENCODATION = 5

    // Largest byte array size that readFully will allocate in total.
    private const val MAX_BUFFER_SIZE = Int.MAX_VALUE - 8

    /**
     * Rounds each mode's cost up into optimalCosts and marks in monotoneFlags every mode that ties
     * for the lowest rounded cost. The flags are cleared on entry and again whenever a lower cost
     * appears, so each flag ends as 0 or 1. For costs 0.5, 1, 1, 1, 1, 1.25 the rounded costs are
     * 1, 1, 1, 1, 1, 2, the result is 1, and modes 0 to 4 are flagged.
     */
    fun findMinimumCost(
        latchPositions: FloatArray,
        optimalCosts: IntArray,
        monotoneFlags: ByteArray,
    ): Int {
        // 1. Initialization
        monotoneFlags.fill(0)
        var minimumCost = Int.MAX_VALUE

        // 2. Evaluate each mode's cost
        for (codeword in 0 until TOTAL_MODES) {
            // Costs are counted in whole units, so a partial unit counts as a full one.
            val roundedCost = kotlin.math.ceil(latchPositions[codeword]).toInt()
            optimalCosts[codeword] = roundedCost

            // 3. Update minimum cost tracking
            if (minimumCost > roundedCost) {
                // New minimum found, reset monotone flags
                monotoneFlags.fill(0)
                minimumCost = roundedCost
            }

            // 4. Set the monotone flag if the current cost is the minimum
            if (minimumCost == roundedCost) {
                // Runs after a reset as well, so the mode that set a new minimum is flagged too.
                monotoneFlags[codeword]++
            }
        }

        return minimumCost
    }

    /**
     * Calendar.getInstance uses the default time zone, so only the instant is copied, not the
     * source calendar's zone or settings; a null input gives the current time.
     */
    fun copyCalendar(calendar: Calendar?, locale: Locale): Calendar {
        if (calendar == null) {
            return Calendar.getInstance(locale)
        }
        val timeInMillis = calendar.timeInMillis
        val instance = Calendar.getInstance(locale)
        instance.timeInMillis = timeInMillis
        return instance
    }

    /**
     * Reads back the message format that toResult builds.
     */
    @JvmStatic
    fun Throwable.toErrorInfo(): ErrorInfo {
        val errMsg = message ?: "Unable To Process..."
        // "Error Code: 404^ Message: Not found^ Data: x" gives 404; a message without that prefix,
        // or with a non-numeric code, gives 999.
        val errorCode =
            errMsg.substringAfter("Error Code: ", "").substringBefore("^").toIntOrNull() ?: 999
        // Without "Message: " the whole text, cut at the first "^", becomes the message.
        val msg = errMsg.substringAfter("Message: ", errMsg).substringBefore("^")
        val data = errMsg.substringAfter("Data: ", errMsg)

        return ErrorInfo(errorCode, msg, data)
    }

    /**
     * Always throws; the character code is shown as four hex digits.
     */
    fun illegalCharacter(c: Char) {
        val hex = Integer.toHexString(c.code)
        // For 'é' the code is e9, which is padded to 00e9.
        val paddedHex = "0000".substring(0, 4 - hex.length) + hex
        throw IllegalArgumentException("Illegal character: $c (0x$paddedHex)")
    }

    fun Char.isAsciiDigit() = this in '0'..'9'

    /**
     * Covers codes 0x80 to 0xFF, which every mode below charges extra for.
     */
    fun Char.isExtendedAscii() = this in '\u0080'..'\u00ff'

    /**
     * The characters charged the cheap rate in mixed mode; the look-ahead in selectEncodingMode
     * also uses this set.
     */
    fun Char.isSpecialOrAlphanumeric() =
        this == '\r' || this == '*' || this == '>' || this == ' ' || this in '0'..'9' || this in 'A'..'Z'

    /**
     * Returns currentMode unchanged when startpos is at or past the end. Otherwise it walks
     * forward from startpos, adding each mode's cost per character, and returns once a mode
     * clearly wins (checked from the fourth character on) or the text runs out.
     */
    fun selectEncodingMode(msg: CharSequence, startpos: Int, currentMode: Int): Int {
        if (startpos >= msg.length) {
            return currentMode
        }

        val minprobs: FloatArray

        // The current mode starts at 0, because staying costs nothing. From ASCII every other mode
        // starts at 1 and binary at 1.25; from any other mode, ASCII starts at 1, the others at 2
        // and binary at 2.25.
        if (currentMode == ASCII_ENCODATION) {
            minprobs = floatArrayOf(0.0f, 1f, 1f, 1f, 1f, 1.25f)
        } else {
            minprobs = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
            minprobs[currentMode] = 0f
        }

        var i = 0
        while (true) {
            // End of data reached: pick the cheapest mode.
            if (startpos + i == msg.length) {
                val mins = IntArray(TOTAL_MODES)
                val intCharCounts = ByteArray(TOTAL_MODES)
                val min = findMinimumCost(minprobs, mins, intCharCounts)

                var intCount = 0
                for (mode in 0 until TOTAL_MODES) {
                    intCount += intCharCounts[mode]
                }

                // At the end of the text ASCII wins any tie for the minimum, because this check
                // comes first.
                if (mins[ASCII_ENCODATION] == min) {
                    return ASCII_ENCODATION
                }
                // These modes win only if they alone hold the minimum; any other tie falls through
                // to UPPER_ENCODATION.
                if ((intCount == 1) && (intCharCounts[BINARY_ENCODATION] > 0)) {
                    return BINARY_ENCODATION
                }
                if ((intCount == 1) && (intCharCounts[PUNCTUATION_ENCODATION] > 0)) {
                    return PUNCTUATION_ENCODATION
                }
                if ((intCount == 1) && (intCharCounts[LOWER_ENCODATION] > 0)) {
                    return LOWER_ENCODATION
                }
                if ((intCount == 1) && (intCharCounts[MIXED_ENCODATION] > 0)) {
                    return MIXED_ENCODATION
                }
                return UPPER_ENCODATION
            }
            val c: Char = msg[startpos + i]
            i++

            // Update probabilities for each mode

            // ascii
            if (c.isAsciiDigit()) {
                // Digits cost half a unit, so two digits share one unit; the rounding in the other
                // branches keeps a lone half unit from being shared with a later non-digit.
                minprobs[ASCII_ENCODATION] += 0.50f
            } else if (c.isExtendedAscii()) {
                minprobs[ASCII_ENCODATION] = ceil(minprobs[ASCII_ENCODATION])
                minprobs[ASCII_ENCODATION] += 2.0f
            } else {
                minprobs[ASCII_ENCODATION] = ceil(minprobs[ASCII_ENCODATION])
                minprobs[ASCII_ENCODATION] += 1.0f
            }

            // upper
            if (c == ' ' || (c in '0'..'9') || (c in 'A'..'Z')) {
                // Characters in the mode's own set cost two thirds of a unit, so three of them
                // take two units; other characters cost more.
                minprobs[UPPER_ENCODATION] += 0.6666667f
            } else if (c.isExtendedAscii()) {
                minprobs[UPPER_ENCODATION] += 2.6666667f
            } else {
                minprobs[UPPER_ENCODATION] += 1.3333334f
            }

            // lower
            if (c == ' ' || (c in '0'..'9') || (c in 'a'..'z')) {
                minprobs[LOWER_ENCODATION] += 0.6666667f
            } else if (c.isExtendedAscii()) {
                minprobs[LOWER_ENCODATION] += 2.6666667f
            } else {
                minprobs[LOWER_ENCODATION] += 1.3333334f
            }

            // mixed
            if (c.isSpecialOrAlphanumeric()) {
                minprobs[MIXED_ENCODATION] += 0.6666667f
            } else if (c.isExtendedAscii()) {
                minprobs[MIXED_ENCODATION] += 4.3333335f
            } else {
                minprobs[MIXED_ENCODATION] += 3.3333333f
            }

            // punct
            if ((c.code >= 32) && (c.code <= 94)) {
                // Codes 32 to 94 run from space to '^'.
                minprobs[PUNCTUATION_ENCODATION] += 0.75f
            } else if (c.isExtendedAscii()) {
                minprobs[PUNCTUATION_ENCODATION] += 4.25f
            } else {
                minprobs[PUNCTUATION_ENCODATION] += 3.25f
            }

            // bin
            minprobs[BINARY_ENCODATION] += 1.0f

            // From the fourth character on, a clear winner stops the scan; if none of the checks
            // below returns, scanning goes on with the next character.
            if (i >= 4) {
                val mins: IntArray = IntArray(TOTAL_MODES)
                val intCharCounts = ByteArray(TOTAL_MODES)
                findMinimumCost(minprobs, mins, intCharCounts)

                var intCount = 0
                for (mode in 0 until TOTAL_MODES) {
                    intCount += intCharCounts[mode]
                }

                /* Compute if there's substantially less overhead in staying
                 * in ASCII or if it is worth switching to a different mode.*/
                if ((mins[ASCII_ENCODATION] < mins[BINARY_ENCODATION])
                    && (mins[ASCII_ENCODATION] < mins[UPPER_ENCODATION])
                    && (mins[ASCII_ENCODATION] < mins[LOWER_ENCODATION])
                    && (mins[ASCII_ENCODATION] < mins[MIXED_ENCODATION])
                    && (mins[ASCII_ENCODATION] < mins[PUNCTUATION_ENCODATION])
                ) {
                    return ASCII_ENCODATION
                }
                // Reaching here with none of the four text modes sharing the minimum means binary
                // holds it, either alone or tied with ASCII, since a sole ASCII minimum has
                // already returned.
                if ((mins[BINARY_ENCODATION] < mins[ASCII_ENCODATION])
                    || (intCharCounts[UPPER_ENCODATION] + intCharCounts[LOWER_ENCODATION]
                            + intCharCounts[MIXED_ENCODATION] + intCharCounts[PUNCTUATION_ENCODATION]) == 0
                ) {
                    return BINARY_ENCODATION
                }
                // Punctuation, lower and mixed win only when they alone hold the minimum.
                if ((intCount == 1) && (intCharCounts[PUNCTUATION_ENCODATION] > 0)) {
                    return PUNCTUATION_ENCODATION
                }
                if ((intCount == 1) && (intCharCounts[LOWER_ENCODATION] > 0)) {
                    return LOWER_ENCODATION
                }
                if ((intCount == 1) && (intCharCounts[MIXED_ENCODATION] > 0)) {
                    return MIXED_ENCODATION
                }
                // UPPER_ENCODATION must beat ASCII, binary, punctuation and lower by more than one
                // unit.
                if ((mins[UPPER_ENCODATION] + 1 < mins[ASCII_ENCODATION])
                    && (mins[UPPER_ENCODATION] + 1 < mins[BINARY_ENCODATION])
                    && (mins[UPPER_ENCODATION] + 1 < mins[PUNCTUATION_ENCODATION])
                    && (mins[UPPER_ENCODATION] + 1 < mins[LOWER_ENCODATION])
                ) {
                    if ((mins[UPPER_ENCODATION] < mins[MIXED_ENCODATION])) {
                        return UPPER_ENCODATION
                    }
                    if ((mins[UPPER_ENCODATION] == mins[MIXED_ENCODATION])) {
                        // When UPPER_ENCODATION and MIXED_ENCODATION tie, later characters decide:
                        // '\r', '*' or '>' before any character outside the mixed set selects
                        // MIXED_ENCODATION.
                        for (nextIndex in startpos + i + 1 until msg.length) {
                            val next: Char = msg[nextIndex]
                            if (next == '\r' || next == '*' || next == '>') {
                                return MIXED_ENCODATION
                            }
                            if (!next.isSpecialOrAlphanumeric()) {
                                break
                            }
                        }
                        // Also reached when the look-ahead range is empty.
                        return UPPER_ENCODATION
                    }
                }
            }
        }
    }



    /**
     * Keeps only the keys whose argument is neither nullable nor has a default, and then only
     * those the predicate reports as missing, in a new list.
     */
    fun Map<String, NavArgument?>.getMissingArgumentKeys(isArgumentMissing: (String) -> Boolean): ArrayList<String> {
        return filterValues { !it!!.isNullable && !it.isDefaultValuePresent }
            .keys.filterTo(ArrayList()) { isArgumentMissing(it) }
    }

    fun setTransitionsEnabled(sceneRoot: ViewGroup?, enabled: Boolean) {
        // From API 29 ViewGroup.suppressLayout can be called directly; the enabled flag is passed
        // as its argument.
        if (Build.VERSION.SDK_INT >= 29) {
            sceneRoot?.suppressLayout(enabled)
        } else {
            if (sInitialized) {
                try {
                    sceneRoot?.suppressLayout(enabled)
                } catch (e: NoSuchMethodError) {
                    // After one NoSuchMethodError, later calls on older APIs skip the attempt for
                    // the rest of the process.
                    sInitialized = false
                }
            }
        }
    }

    /**
     * Shared by every caller of setTransitionsEnabled; false means suppressLayout is not tried
     * below API 29.
     */
    var sInitialized = true

    /**
     * Returns null when the key is absent, instead of throwing as getString does.
     */
    fun JSONObject.getOptionalString(name: String) =
        if (has(name)) getString(name) else null

    /**
     * Fills each chunk completely before allocating the next, so only the last chunk can be partly
     * filled, as concatBuffers expects.
     */
    fun readFully(`in`: InputStream): ByteArray {
        // Create a buffer.
        val output = ArrayDeque<ByteArray>(20)
        var totalBytesRead = 0
        // Integer.highestOneBit(0) is 0, so the first chunk holds 128 bytes.
        var bufferSize = min(DEFAULT_BUFFER_SIZE, max((Integer.highestOneBit(0) * 2), 128))
        while (totalBytesRead < MAX_BUFFER_SIZE) {
            // The last chunk is shortened so the total never exceeds MAX_BUFFER_SIZE.
            val buffer = ByteArray(min(bufferSize, MAX_BUFFER_SIZE - totalBytesRead)).also { output.add(it) }
            var bytesReadForBuffer = 0
            while (bytesReadForBuffer < buffer.size) {
                val bytesRead = `in`.read(buffer, bytesReadForBuffer, buffer.size - bytesReadForBuffer)
                if (bytesRead == -1) {
                    // End of stream.
                    return concatBuffers(output, totalBytesRead)
                }
                bytesReadForBuffer += bytesRead
                totalBytesRead += bytesRead
            }

            // Increase the buffer size exponentially, but check for overflow.
            val newBufferSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
            // Sizes grow 128, 512, 2048, 8192, then double, capped at Int.MAX_VALUE.
            bufferSize =
                if (newBufferSize > Int.MAX_VALUE) Int.MAX_VALUE else newBufferSize.toInt()
        }

        // The maximum size was filled; the data only fits if the stream ends here.
        if (`in`.read() == -1) {
            return concatBuffers(output, MAX_BUFFER_SIZE)
        }
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }

    /**
     * Removes the chunks from output as it copies them, so the deque cannot be reused.
     */
    fun concatBuffers(output: ArrayDeque<ByteArray>, totalBytesRead: Int): ByteArray {
        if (output.isEmpty()) {
            return ByteArray(0)
        }
        var result = output.remove()
        if (result.size == totalBytesRead) {
            // Only one output buffer, full length.
            return result
        }
        // For chunks of 128 and 512 bytes and a total of 300, copyOf keeps the first 128 bytes and
        // 172 bytes come from the second chunk. For a total of 50 in one 128-byte chunk, copyOf
        // truncates and the loop does not run.
        var remainingBytes = totalBytesRead - result.size
        // Expand the first buffer to the full length array.
        var finalArray = result.copyOf(totalBytesRead)
        while (remainingBytes > 0) {
            val buffer: ByteArray = output.remove()
            val bytesToCopy: Int = min(remainingBytes, buffer.size)
            System.arraycopy(buffer, 0, finalArray, totalBytesRead - remainingBytes, bytesToCopy)
            remainingBytes -= bytesToCopy
        }
        return finalArray
    }

    /**
     * Succeeds only when the HTTP status is successful and the body is non-null, so a successful
     * response with an empty body becomes a failure carrying its status code.
     */
    fun <T> Response<T>.toResult(): Result<T> {
        if (raw().isSuccessful && body() != null) {
            android.util.Log.d(Response::class.java.simpleName, "toResult: isSuccessful -> true")
            return Result.success(body()!!)
        } else {
            val gson = Gson()
            // Reading errorBody consumes it, so it can be read only once.
            val errorJson = errorBody()?.string()
            val errorResponse = if (errorJson != null) {
                try {
                    android.util.Log.d(Response::class.java.simpleName, "toResult: parsing this -> $errorJson")
                    gson.fromJson(errorJson, ApiErrorResponse::class.java) as ApiErrorResponse?
                } catch (e: Exception) {
                    android.util.Log.d(Response::class.java.simpleName, "toResult: parse failed -> exception: $e")
                    null
                }
            } else {
                null
            }
            android.util.Log.d(Response::class.java.simpleName, "toResult: parsed response -> $errorResponse")

            // When the error body is missing or unparsable, the message falls back to this text
            // and Data shows null.
            val message = errorResponse?.message ?: "Unable To Process"
            return Result.failure(
                Exception("Error Code: ${raw().code}^ Message: $message^ Data: ${errorResponse?.data}")
            )
        }
    }

    fun JSONObject.parseVmapAd(): VmapAd {
        val type = optString("type", null)
        val offSet = optString("offset", null)

        if (has("vmap")) {
            val vmap = JSONObject(getString("vmap"))
            val vId = vmap.optString("id", null)
            val item =
                if (vmap.has("item")) vmap.getInt("item") else null
            val breakId = vmap.getString("breakid")
            val timeOffset = vmap.getString("timeoffset")
        }

        return VmapAd(3)
    }

    fun Int.isUnauthorized() = this == 401

    /**
     * NO_WRAP keeps the output on one line, without line breaks.
     */
    fun String.encodeBase64(): String {
        return Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    fun nullSafeString(value: String?): String {
        return value ?: ""
    }

    fun integerToString(value: Int?): String {
        return value?.toString() ?: ""
    }

    /**
     * Process-wide singletons filled in by the getters below; assigning them directly replaces
     * what those getters return.
     */
    var databaseProvider: StandaloneDatabaseProvider? = null
    var baseDirectory: File? = null
    var downloadCache: SimpleCache? = null
    var downloadManager: DownloadManager? = null

    @Synchronized
    @JvmStatic
    fun getDatabaseProvider(context: Context): DatabaseProvider? {
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(
                context.applicationContext
            )
        }
        return databaseProvider
    }

    @Synchronized
    @JvmStatic
    fun getDownloadCache(context: Context): Cache? {
        // The local copy shadows the field; the field is updated only through this.downloadCache.
        var downloadCache = downloadCache
        if (downloadCache == null) {
            // The base directory is chosen once: app-specific external storage, or internal
            // storage when getExternalFilesDir returns null.
            val downloadDirectory =
                baseDirectory ?: (context.getExternalFilesDir(null)
                    ?: context.filesDir).also { baseDirectory = it }
            downloadCache =
                File(downloadDirectory, "downloads").let {
                    // Media3 allows one SimpleCache per folder at a time, which this singleton
                    // provides; NoOpCacheEvictor never removes downloaded content.
                    SimpleCache(
                        it,
                        NoOpCacheEvictor(),
                        getDatabaseProvider(context)!!
                    )
                }.also {
                    this.downloadCache = it
                }
        }
        return downloadCache
    }

    /**
     * Created on the first getSharedInstance call and shared by everyone who calls it afterwards.
     */
    @JvmField
    var sharedInstance: DefaultHttpDataSource.Factory? = null

    @Synchronized
    @JvmStatic
    fun getSharedInstance(): HttpDataSource.Factory? {
        if (sharedInstance == null) {
            sharedInstance = DefaultHttpDataSource.Factory()
        }

        return sharedInstance
    }



    /**
     * Applies the same flag to each listener in list order.
     */
    @JvmStatic
    fun setListenersEnabled(listeners: ArrayList<Toggleable>, enabled: Boolean) {
        for (listenerHandler in listeners) {
            listenerHandler.setEnabled(enabled)
        }
    }

    /** The cache-reading data source factory for downloaded media, built once by ExoPlayerController. */
    @JvmField
    var cacheDataSourceFactory: cache.CachedSourceFactory? = null
}
