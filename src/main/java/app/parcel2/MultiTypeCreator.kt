/*
 * Decodes parcels into one of twenty-nine numbered formats, or a Receipt for any other number,
 * through a single Parcelable.Creator whose type number picks both the createFromParcel branch and
 * the newArray element class. Branches read in one of three ways: fixed-order reads or a delegated
 * constructor, an object with a header whose fields are found by id until its end position, or a
 * string parsed as JSON into the target. A writer and the creator it pairs with must agree on the
 * type number and the exact read order, since nothing in the parcel names the format.
 * writeSettings emits the id-based layout that type 25 reads.
 */
package app.parcel2

import ads.AdsBuilder
import ads.AdsConfig
import ads.AdsResult
import ads.Payload
import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import app.dispatch.ResendTimerBinding
import com.facebook.AccessToken
import auth.Credential
import auth.OAuthError
import auth.Profile
import auth.Session
import auth.TokenInfo
import auth.UserInfo
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.s_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import connection.LinkInfo
import helpers.Helpers
import media.MediaItem
import mapping.JsonMapperProvider
import progress.ProgressInfo
import provider.SdkProvider
import sdk.Sdk
import service.BatchInfo
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import service.ConnectionOptions
import service.ExtraData
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import service.SessionInfo
import service.SummaryParser
import state.Receipt
import state.Ticket
import summary.Detail
import summary.Record
import summary.Summary
import timing.TimeRange
import viewmodel.MainViewModel
import writer.ParcelWriter
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * One instance handles one format: type is a val checked on every call, so a creator built with 0
 * always yields IntentSenderData, and each target class that builds its CREATOR from this one must
 * pass the number whose branch reads its layout.
 */
class MultiTypeCreator(@JvmField val type: Int) : Parcelable.Creator<Any?> {

    /**
     * Reads from the parcel's current position and leaves it just past the object, so callers
     * reading several values in a row depend on each branch consuming exactly what its writer
     * wrote. Types 0 to 28 have their own branch; any other value, including a negative one,
     * decodes a Receipt.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (type) {
            0 -> {
                // The sender is read first with the IntentSender class loader; the intent after it
                // uses Intent's loader.
                val readParcelable =
                    parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader)
                // A null or non-IntentSender value makes this cast throw, so the sender is
                // required; after the cast the value is known to be an IntentSender.
                readParcelable as IntentSender
                // Kotlin evaluates the arguments left to right, so the intent, request code and
                // flags are read in the order writeToParcel wrote them.
                return IntentSenderData(
                    readParcelable,
                    parcel.readParcelable(Intent::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }
            1 -> {
                // validateObjectHeader consumes the object header and returns the absolute
                // position where the object ends; every id-based branch below loops to that
                // position and then calls ensureAtEnd.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var intent: PendingIntent? = null
                // Ids missing from the parcel leave these defaults, and an id that appears twice
                // keeps its last value, since each occurrence overwrites the variable.
                var errorCode = 0
                var subCode = 0
                var message: String? = null
                // Fields are read until the parcel position reaches end.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // The low 16 bits of a field header hold the field id.
                    when (header and 0xFFFF) {
                        1 -> errorCode = SafeParcelReader.readInt(parcel, header)
                        2 -> subCode = SafeParcelReader.readInt(parcel, header)
                        // The field carries its own size, so after PendingIntent.CREATOR decodes
                        // the intent the loop resumes at the next header.
                        3 -> intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        4 -> message = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // ensureAtEnd checks that the loop stopped exactly at end; a field whose size runs
                // past the object end makes it fail instead of returning a partly read object.
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments come from ids 2, 3 and 4, in that order.
                return ConnectionResult(subCode, intent, message)
            }
            2 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // Without id 3 the time stays -1, unlike the zero default of the other numbers.
                var time = -1L
                var errorCode = 0
                var message: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> message = SafeParcelReader.createString(parcel, header)
                        2 -> errorCode = SafeParcelReader.readInt(parcel, header)
                        3 -> time = SafeParcelReader.readLong(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The message from id 1 is required: if the id is absent, message is still null
                // and !! throws NullPointerException.
                return Feature(message!!, errorCode, time)
            }
            3 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // This local type is a Boolean from id 1 and shadows the creator's own type
                // property inside this branch.
                var type = false
                var errorCode = 0
                var message: String? = null
                var queryId = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> type = SafeParcelReader.readBoolean(parcel, header)
                        2 -> message = SafeParcelReader.createString(parcel, header)
                        3 -> queryId = SafeParcelReader.readInt(parcel, header)
                        4 -> errorCode = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow ids 1 to 4 in order.
                return LinkInfo(type, message, queryId, errorCode)
            }
            4 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var errorCode = 0
                var message: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> errorCode = SafeParcelReader.readInt(parcel, header)
                        2 -> message = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Scope is built from the id 2 string, which is required: without it !! throws
                // NullPointerException.
                return Scope(message!!)
            }
            5 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var message: String? = null
                var errorInfo: ConnectionResult? = null
                var errorCode = 0
                var intent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Same dispatch as a when on ids 1 to 4: 1 error code, 2 message, 3 intent, 4
                    // nested ConnectionResult; any other id goes to SafeParcelReader.skipUnknownField.
                    val fieldId = header and 0xFFFF
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, header)
                                } else {
                                    errorInfo =
                                        SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR)
                                }
                            } else {
                                intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                            }
                        } else {
                            message = SafeParcelReader.createString(parcel, header)
                        }
                    } else {
                        errorCode = SafeParcelReader.readInt(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments are the code from id 1, the message from id 2 and the intent from id
                // 3.
                return Status(errorCode, message, intent)
            }
            6 -> {
                // Type 6 has no header: an int length, a byte array, then a string. readByteArray
                // reads the array's own length prefix and throws if it differs from the size
                // allocated here, so the writer sends the length twice; for three bytes the parcel
                // holds 3, 3, the bytes, then the string. A negative first int fails at
                // allocation.
                val byteArray = ByteArray(parcel.readInt())
                parcel.readByteArray(byteArray)
                val readString = parcel.readString()
                val payload = Payload()
                payload.name = readString
                payload.data = byteArray
                return payload
            }
            7 -> {
                // The Sdk instance parses the JSON string read next into the config.
                val sdk: Sdk = SdkProvider.instance()
                val readString = parcel.readString()
                // The MediaItem list is read right after the string and before any parsing, so a
                // JSON error does not change how far the parcel was read.
                val createTypedArrayList = parcel.createTypedArrayList(MediaItem.CREATOR)
                var config: AdsConfig? = null
                try {
                    // Invalid JSON is logged and leaves config null, which AdsBuilder still
                    // receives; a null string instead throws NullPointerException at !!, which the
                    // JSONException handler does not catch.
                    config = sdk.parse(JSONObject(readString!!))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val adsConfig2 = AdsBuilder(config)
                adsConfig2.items = createTypedArrayList
                return adsConfig2.build()
            }
            8 -> {
                val readString = parcel.readString()
                // This default, built with ResendTimerBinding(6), is what the branch returns when
                // the JSON is invalid; a null string throws NullPointerException, since only
                // JSONException is caught.
                var adsResult: AdsResult? = AdsResult(ResendTimerBinding(6))
                try {
                    adsResult = Helpers.parse(null, JSONObject(readString!!))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return adsResult
            }
            // AccessToken.CREATOR reads its own layout from the current position.
            9 -> return AccessToken.CREATOR.createFromParcel(parcel)
            // Here and in types 11, 12, 14 to 16, 26, 28 and the fallback, the target class's
            // Parcel constructor reads its own fields, so the layout is defined there.
            10 -> return Profile(parcel)
            11 -> return Session(parcel)
            12 -> return Credential(parcel)
            // Reads three ints then four strings in argument order; the last three arguments are
            // always null, null and false and take nothing from the parcel.
            13 -> return OAuthError(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                null,
                null,
                false
            )
            14 -> return UserInfo(parcel)
            15 -> return TokenInfo(parcel)
            16 -> return ProgressInfo(parcel)
            17 -> {
                val readString = parcel.readString()
                // Unlike types 7, 8, 18 and 19, a null string is accepted and yields null. Invalid
                // JSON is logged and returns this default Summary built from s_2(16, false).
                var summary: Summary? = Summary(s_2(16, false))
                if (readString != null) {
                    try {
                        summary = SummaryParser.fromJson(JSONObject(readString))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    summary = null
                }
                return summary
            }
            18 -> {
                // The mapper from JsonMapperProvider turns the JSON into an object cast to
                // Detail?; invalid JSON is logged and gives null, while a null string throws
                // NullPointerException outside the handler. Type 19 works the same way with
                // Record.
                val detail = JsonMapperProvider.get()
                val readString = parcel.readString()
                try {
                    return detail.map(JSONObject(readString!!)) as Detail?
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return null
                }
            }
            19 -> {
                val record = JsonMapperProvider.get()
                val readString = parcel.readString()
                try {
                    return record.map(JSONObject(readString!!)) as Record?
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return null
                }
            }
            20 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var versionCode = 0
                // Stays null if id 2 is absent or has zero length.
                var ortNames = null as ArrayList<SessionInfo>?
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, header)
                        2 -> {
                            val creator: Parcelable.Creator<SessionInfo> =
                                SessionInfo.CREATOR
                            // fieldLength is used as the field's byte length: 0 gives a null list, otherwise
                            // the position is set to the start plus fieldLength after the list is read, so
                            // the next header is read at the field's end whatever the list read
                            // consumed.
                            val fieldLength = SafeParcelReader.readSize(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            if (fieldLength == 0) {
                                ortNames = null
                            } else {
                                ortNames = parcel.createTypedArrayList(creator)
                                // For example, a fieldLength of 40 with the list starting at
                                // position 100 leaves the parcel at 140.
                                parcel.setDataPosition(fieldLength + dataPosition)
                            }
                        }
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments are the version from id 1 and the list from id 2.
                return BatchInfo(versionCode, ortNames)
            }
            21 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var versionCode = 0
                var version = 0
                var size = 0
                var querySize = 0
                // index starts at -1 when id 9 is missing; the other numbers start at 0 and the
                // strings at null.
                var index = -1
                var ref = 0L
                var cookie = 0L
                var payload = null as String?
                var option = null as String?
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> {
                            versionCode = SafeParcelReader.readInt(parcel, header)
                        }
                        2 -> {
                            version = SafeParcelReader.readInt(parcel, header)
                        }
                        3 -> {
                            size = SafeParcelReader.readInt(parcel, header)
                        }
                        4 -> {
                            ref = SafeParcelReader.readLong(parcel, header)
                        }
                        5 -> {
                            cookie = SafeParcelReader.readLong(parcel, header)
                        }
                        6 -> {
                            payload = SafeParcelReader.createString(parcel, header)
                        }
                        7 -> {
                            option = SafeParcelReader.createString(parcel, header)
                        }
                        8 -> {
                            querySize = SafeParcelReader.readInt(parcel, header)
                        }
                        9 -> {
                            index = SafeParcelReader.readInt(parcel, header)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow ids 1 to 9 in order.
                return SessionInfo(
                    versionCode,
                    version,
                    size,
                    ref,
                    cookie,
                    payload,
                    option,
                    querySize,
                    index
                )
            }
            22 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var version = 0
                var batchPeriodMillis = 0
                var maxMethodInvocationsInBatch = 0
                // Both telemetry flags default to false and the three ints to 0 when their ids are
                // absent.
                var methodInvocationTelemetryEnabled = false
                var methodTimingTelemetryEnabled = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> version = SafeParcelReader.readInt(parcel, header)
                        2 -> methodInvocationTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header)
                        3 -> methodTimingTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header)
                        4 -> batchPeriodMillis = SafeParcelReader.readInt(parcel, header)
                        5 -> maxMethodInvocationsInBatch = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow ids 1 to 5 in order.
                return RootTelemetryConfiguration(version, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch)
            }
            23 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                var version = 0
                var options: ConnectionTelemetryConfiguration? = null
                var features: Array<Feature>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> bundle = SafeParcelReader.createBundle(parcel, header)
                        2 -> features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR)
                        3 -> version = SafeParcelReader.readInt(parcel, header)
                        4 -> options = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The ExtraData is filled only after the loop and ensureAtEnd succeed; ids not
                // present leave its fields null or 0.
                val flags = ExtraData()
                flags.bundle = bundle
                flags.features = features
                flags.version = version
                flags.options = options
                return flags
            }
            24 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // The root configuration from id 1 is required: if it is absent, !! throws
                // NullPointerException when the result is built.
                var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
                var methodKeyAllowlist: IntArray? = null
                var methodInvocationTelemetryEnabled = false
                var methodTimingTelemetryEnabled = false
                var maxMethodInvocationsLogged = 0
                var methodKeyDisallowlist: IntArray? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> rootTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR)
                        2 -> methodInvocationTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header)
                        3 -> methodTimingTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header)
                        4 -> {
                            // Same length handling as the list in format 20: zero length gives
                            // null, otherwise the position moves to the start plus fieldLength.
                            val fieldLength = SafeParcelReader.readSize(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            // A zero-length field leaves the allowlist null rather than empty.
                            if (fieldLength == 0) {
                                methodKeyAllowlist = null
                            } else {
                                methodKeyAllowlist = parcel.createIntArray()
                                parcel.setDataPosition(dataPosition + fieldLength)
                            }
                        }
                        5 -> maxMethodInvocationsLogged = SafeParcelReader.readInt(parcel, header)
                        // Id 6 decodes the disallowlist the same way id 4 decodes the allowlist.
                        6 -> {
                            val fieldLength = SafeParcelReader.readSize(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            if (fieldLength == 0) {
                                methodKeyDisallowlist = null
                            } else {
                                methodKeyDisallowlist = parcel.createIntArray()
                                parcel.setDataPosition(dataPosition + fieldLength)
                            }
                        }
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow ids 1 to 6 in order.
                return ConnectionTelemetryConfiguration(rootTelemetryConfiguration!!, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, methodKeyAllowlist, maxMethodInvocationsLogged, methodKeyDisallowlist)
            }
            25 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var versionCode = 0
                var serviceId = 0
                var sessionId = 0
                var endpointPackage: String? = null
                // Defaults differ from the other branches: absent scopes and feature arrays take
                // the ConnectionOptions defaults and an absent bundle becomes an empty Bundle, not
                // null; flipFeature starts as the same array instance as priority.
                var scopes: Array<Scope>? = ConnectionOptions.DEFAULT_SCOPES
                var autoLayout: Bundle? = Bundle()
                var priority: Array<Feature>? = ConnectionOptions.DEFAULT_FEATURES
                var flipFeature: Array<Feature>? = priority
                var account: Account? = null
                var binder: IBinder? = null
                var attributionTag: String? = null
                var resolution = 0
                var richText = false
                var hasUser = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        // Id 9 has no case, so it is skipped like any unknown id.
                        1 -> versionCode = SafeParcelReader.readInt(parcel, header)
                        2 -> serviceId = SafeParcelReader.readInt(parcel, header)
                        3 -> sessionId = SafeParcelReader.readInt(parcel, header)
                        4 -> endpointPackage = SafeParcelReader.createString(parcel, header)
                        5 -> {
                            val fieldLength = SafeParcelReader.readSize(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            if (fieldLength == 0) {
                                binder = null
                            } else {
                                // The binder is read directly; the position is then set from the
                                // field length fieldLength, as with the arrays.
                                binder = parcel.readStrongBinder()
                                parcel.setDataPosition(dataPosition + fieldLength)
                            }
                        }
                        6 -> scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR)
                        7 -> autoLayout = SafeParcelReader.createBundle(parcel, header)
                        8 -> account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR)
                        10 -> priority =
                            SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR)
                        11 -> flipFeature =
                            SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR)
                        12 -> richText = SafeParcelReader.readBoolean(parcel, header)
                        13 -> resolution = SafeParcelReader.readInt(parcel, header)
                        14 -> hasUser = SafeParcelReader.readBoolean(parcel, header)
                        15 -> attributionTag = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Argument order follows ids 1 to 8 and then 10 to 15, the same ids writeSettings
                // writes.
                return ConnectionOptions(
                    versionCode,
                    serviceId,
                    sessionId,
                    endpointPackage,
                    binder,
                    scopes,
                    autoLayout,
                    account,
                    priority,
                    flipFeature,
                    richText,
                    resolution,
                    hasUser,
                    attributionTag
                )
            }
            26 -> return MainViewModel(parcel)
            27 -> {
                // Type 27 has no header: two longs, with the first one read passed first.
                val long = parcel.readLong()
                val first = parcel.readLong()
                return TimeRange(long, first)
            }
            // Type 28 reads a Ticket; every other unlisted number falls to the else branch and is
            // read as a Receipt rather than rejected.
            28 -> return Ticket(parcel)
            else -> return Receipt(parcel)
        }
    }

    /**
     * The element class follows the same type number as createFromParcel, with the same Receipt
     * fallback; the slots start null for the caller to fill.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when (type) {
            0 -> return arrayOfNulls<IntentSenderData>(size)
            1 -> return arrayOfNulls<ConnectionResult>(size)
            2 -> return arrayOfNulls<Feature>(size)
            3 -> return arrayOfNulls<LinkInfo>(size)
            4 -> return arrayOfNulls<Scope>(size)
            5 -> return arrayOfNulls<Status>(size)
            6 -> return arrayOfNulls<Payload>(size)
            7 -> return arrayOfNulls<AdsConfig>(size)
            8 -> return arrayOfNulls<AdsResult>(size)
            9 -> return arrayOfNulls<AccessToken>(size)
            10 -> return arrayOfNulls<Profile>(size)
            11 -> return arrayOfNulls<Session>(size)
            12 -> return arrayOfNulls<Credential>(size)
            13 -> return arrayOfNulls<OAuthError>(size)
            14 -> return arrayOfNulls<UserInfo>(size)
            15 -> return arrayOfNulls<TokenInfo>(size)
            16 -> return arrayOfNulls<ProgressInfo>(size)
            17 -> return arrayOfNulls<Summary>(size)
            18 -> return arrayOfNulls<Detail>(size)
            19 -> return arrayOfNulls<Record>(size)
            20 -> return arrayOfNulls<BatchInfo>(size)
            21 -> return arrayOfNulls<SessionInfo>(size)
            22 -> return arrayOfNulls<RootTelemetryConfiguration>(size)
            23 -> return arrayOfNulls<ExtraData>(size)
            24 -> return arrayOfNulls<ConnectionTelemetryConfiguration>(size)
            25 -> return arrayOfNulls<ConnectionOptions>(size)
            26 -> return arrayOfNulls<MainViewModel>(size)
            27 -> return arrayOfNulls<TimeRange>(size)
            28 -> return arrayOfNulls<Ticket>(size)
            else -> return arrayOfNulls<Receipt>(size)
        }
    }

    companion object {
        /**
         * Writes ConnectionOptions in the id-based layout that type 25 of this class reads: ids 1
         * to 8, then 10 to 15, with no id 9.
         */
        @JvmStatic
        fun writeSettings(settings: ConnectionOptions, parcel: Parcel, flags: Int) {
            // headerPosition from beginObjectHeader must be passed to finishObjectHeader once all fields are
            // written.
            val headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293)
            // For plain ints the header is written with size 4 and the value must follow at once,
            // since the reader takes the size from the header to find the next field.
            ParcelWriter.writeHeader(parcel, 1, 4)
            parcel.writeInt(settings.versionCode)
            ParcelWriter.writeHeader(parcel, 2, 4)
            parcel.writeInt(settings.serviceId)
            ParcelWriter.writeHeader(parcel, 3, 4)
            parcel.writeInt(settings.sessionId)
            ParcelWriter.writeString(parcel, 4, settings.endpointPackage)
            ParcelWriter.writeBinder(parcel, 5, settings.binder)
            ParcelWriter.writeTypedArray(parcel, 6, settings.scopes, flags)
            // Reader names differ: extras is read back as autoLayout, clientFeatures (id 10) as
            // priority, extraFeatures (id 11) as flipFeature and isAuthenticated (id 12) as
            // richText.
            ParcelWriter.writeBundle(parcel, 7, settings.extras)
            ParcelWriter.writeParcelable(parcel, 8, settings.account, flags)
            ParcelWriter.writeTypedArray(parcel, 10, settings.clientFeatures, flags)
            ParcelWriter.writeTypedArray(parcel, 11, settings.extraFeatures, flags)
            ParcelWriter.writeHeader(parcel, 12, 4)
            // Booleans go out as int 1 or 0 under a 4-byte header, which readBoolean in type 25
            // reads back.
            parcel.writeInt(if (settings.isAuthenticated) 1 else 0)
            ParcelWriter.writeHeader(parcel, 13, 4)
            parcel.writeInt(settings.resolution)
            ParcelWriter.writeHeader(parcel, 14, 4)
            parcel.writeInt(if (settings.hasUser) 1 else 0)
            ParcelWriter.writeString(parcel, 15, settings.attributionTag)
            ParcelWriter.finishObjectHeader(parcel, headerPosition)
        }
    }
}
