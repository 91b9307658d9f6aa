/*
 * Rebuilds many unrelated Parcelable types through one Parcelable.Creator whose behaviour is fixed
 * by the id passed at construction. createFromParcel builds the matching object for ids 0 through
 * 28, and any other id reads an ActivityResult. newArray uses the same id table to allocate a
 * typed array. Each branch reads fields in a fixed order that must match how the object was
 * written, since a Parcel carries no field names. The JSON branches return null on a parse error,
 * and id 14 returns null when there is no description.
 */
package app.parcel

import android.content.Intent
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.q_2
import androidx.leanback.widget.GridLayoutManager
import androidx.leanback.widget.o_2
import androidx.media3.common.V_2
import androidx.media3.common.j0_2
import androidx.media3.common.r_2
import androidx.activity.result.ActivityResult
import com.google.android.material.datepicker.m_2
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.firebase.perf.metrics.Trace
import com.jwplayer.api.b.a.l_2
import json.JsonMapperProvider
import jsonmodels.JsonDocument
import jsonmodels.JsonEntry
import jsonmodels.JsonItem
import jsonmodels.JsonRecord
import metadata.ParcelMetadata
import org.json.JSONException
import org.json.JSONObject
import payloads.ParcelPayload
import records.EmptyParcelable
import records.LongPair
import records.ParcelEntry
import records.ParcelItem
import records.ParcelRecord
import remote.BinderHolder
import remote.BinderInterface
import remote.BinderProxy
import state.SavedParcelState

class ParcelCreator(val id: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any? = when(id) {
        0 -> {
            // Both longs are read before the int even though the constructor takes the int first,
            // because read order follows the written layout. For example, a parcel holding 10L,
            // 20L and 3 yields PositionedSegment(3, 10, 20).
            val start = parcel.readLong()
            val end = parcel.readLong()
            val value = parcel.readInt()
            PositionedSegment(value, start, end)
        }
        1  -> ParcelableSegment(parcel)
        2 -> ParcelRecord(parcel)
        3 -> ParcelEntry(parcel)
        4 -> EmptyParcelable()
        5 -> ParcelItem(parcel)
        // Kotlin evaluates arguments left to right, so the first long read becomes the first
        // argument.
        6 -> LongPair(parcel.readLong(), parcel.readLong())
        7 -> ParcelMetadata(parcel)
        8 -> {
            // Ids 8, 9 and 11 carry the object as one JSON string, which the shared mapper decodes
            // and casts to the expected model.
            val mapper = JsonMapperProvider.mapper()
            val json = parcel.readString()
            try {
                mapper.fromJson(JSONObject(json)) as JsonRecord?
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
        9 -> {
            val mapper = JsonMapperProvider.mapper()
            val json = parcel.readString()
            try {
                mapper.fromJson(JSONObject(json)) as JsonEntry?
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
        10 -> {
            val json = parcel.readString()
            try {
                l_2.a(JSONObject(json))
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
        11 -> {
            val mapper = JsonMapperProvider.mapper()
            val json = parcel.readString()
            try {
                mapper.fromJson(JSONObject(json)) as JsonDocument?
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
        // The constructor consumes its own fields first, and only then is the trailing int read
        // into value, so swapping them would misalign the reads.
        12 -> SavedParcelState(parcel).apply { value = parcel.readInt() }
        13 -> MediaBrowserCompat.MediaItem(parcel)
        14 -> {
            val description: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
            if (description != null) {
                val mediaId = android.support.v4.media.a_2.g(description)
                val title = android.support.v4.media.a_2.i(description)
                val subtitle = android.support.v4.media.a_2.h(description)
                val descriptionText = android.support.v4.media.a_2.c(description)
                val icon = android.support.v4.media.a_2.e(description)
                val iconUri = android.support.v4.media.a_2.f(description)
                var extras: Bundle? = android.support.v4.media.a_2.d(description)
                if (extras != null) {
                    extras = q_2.x(extras)
                }

                // A media URI can travel inside extras under the MEDIA_URI key and is pulled out
                // so it can become the compat object's uri.
                val mediaUri: Uri? = if (extras != null) {
                    extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                } else {
                    null
                }
                if (mediaUri != null) {
                    // A bundle holding only the URI and the NULL_BUNDLE_FLAG marker (size 2)
                    // existed just to carry the URI, so extras becomes null. Otherwise both marker
                    // keys are removed and the remaining extras are kept.
                    if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                        extras = null
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                // The URI from extras takes priority, and b_2.a(description) is used only when it
                // is absent.
                val uri = mediaUri ?: android.support.v4.media.b_2.a(description)
                val mediaDescriptionCompat = MediaDescriptionCompat(
                    mediaId,
                    title,
                    subtitle,
                    descriptionText,
                    icon,
                    iconUri,
                    extras,
                    uri
                )
                mediaDescriptionCompat.i = description
                mediaDescriptionCompat
            } else {
                null
            }
        }
        15  -> MediaMetadataCompat(parcel)
        16 -> RatingCompat(parcel.readInt(), parcel.readFloat())
        17 -> o_2().apply {
            b = Bundle.EMPTY
            // The int is read before the bundle, and the bundle is loaded with the app's class
            // loader so that classes inside it can be resolved.
            a = parcel.readInt()
            b = parcel.readBundle(GridLayoutManager::class.java.classLoader)
        }
        18 -> r_2(parcel)
        19 -> androidx.media3.common.q_2(parcel)
        20 -> V_2(parcel)
        21 -> j0_2(parcel)
        22-> {
            val holder = BinderHolder()
            // A null binder leaves remoteInterface null. In the same process, queryLocalInterface
            // returns the implementation, which is used directly. Otherwise a BinderProxy wrapping
            // the raw binder is used.
            val binder = parcel.readStrongBinder()
            var remoteInterface: BinderInterface? = null
            if (binder != null) {
                val local = binder.queryLocalInterface(BinderInterface.DESCRIPTOR)
                if (local != null && local is BinderInterface) {
                    remoteInterface = local
                } else {
                    val proxy = BinderProxy()
                    remoteInterface = proxy
                    proxy.remote = binder
                }
            }
            holder.remoteInterface = remoteInterface
            holder
        }
        23 -> {
            // The reads come in the order start, end, current, validator and then an int, while
            // the constructor takes validator before current.
            val start = parcel.readParcelable<m_2>(m_2::class.java.classLoader)
            val end = parcel.readParcelable<m_2>(m_2::class.java.classLoader)
            val current = parcel.readParcelable<m_2>(m_2::class.java.classLoader)
            val validator = parcel.readParcelable<com.google.android.material.datepicker.d_2>(
                com.google.android.material.datepicker.d_2::class.java.classLoader
            )
            com.google.android.material.datepicker.b_2(
                start,
                end,
                validator,
                current,
                parcel.readInt()
            )
        }
        24 -> com.google.android.material.datepicker.d_2(parcel.readLong())
        25 -> m_2.a(parcel.readInt(), parcel.readInt())
        26 -> {
            // validateObjectHeader returns the end position of the object. The loop reads field
            // headers up to that position and skips unknown fields, so extra fields do not break
            // parsing.
            val end: Int = SafeParcelReader.validateObjectHeader(parcel)
            var bundle: Bundle? = null
            while (parcel.dataPosition() < end) {
                val header: Int = parcel.readInt()
                // toChar() keeps the header's low 16 bits, which hold the field id, so only field
                // 2 becomes the bundle. The bundle stays null if that field is absent.
                if (header.toChar() == '\u0002') {
                    bundle = SafeParcelReader.createBundle(parcel, header)
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            com.google.firebase.messaging.q_2(bundle)
        }
        27 -> ParcelPayload(parcel)
        28 -> Trace(parcel, false)
        else -> {
            // An id outside 0..28 reads the result code, then an int flag whose nonzero value
            // means an Intent follows.
            val resultCode = parcel.readInt()
            var intent: Intent? = null
            if (parcel.readInt() != 0) {
                intent = Intent.CREATOR.createFromParcel(parcel)
            }
            ActivityResult(resultCode, intent)
        }
    }

    /**
     * This allocates a null-filled array of the given size. The unchecked cast to Array<Any?>
     * succeeds because every JVM object array is an Object[].
     */
    override fun newArray(size: Int): Array<Any?>? = when(id) {
        0  -> arrayOfNulls<PositionedSegment>(size)
        1 -> arrayOfNulls<ParcelableSegment>(size)
        2-> arrayOfNulls<ParcelRecord>(size)
        3 -> arrayOfNulls<ParcelEntry>(size)
        4 -> arrayOfNulls<EmptyParcelable>(size)
        5-> arrayOfNulls<ParcelItem>(size)
        6 -> arrayOfNulls<LongPair>(size)
        7 -> arrayOfNulls<ParcelMetadata>(size)
        8 -> arrayOfNulls<JsonRecord>(size)
        9 -> arrayOfNulls<JsonEntry>(size)
        10 -> arrayOfNulls<JsonItem>(size)
        11 -> arrayOfNulls<JsonDocument>(size)
        12 -> arrayOfNulls<SavedParcelState>(size)
        13 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        14-> arrayOfNulls<MediaDescriptionCompat>(size)
        15 -> arrayOfNulls<MediaMetadataCompat>(size)
        16 -> arrayOfNulls<RatingCompat>(size)
        17 -> arrayOfNulls<o_2>(size)
        18 -> arrayOfNulls<r_2>(size)
        19 -> arrayOfNulls<androidx.media3.common.q_2>(size)
        20 -> arrayOfNulls<V_2>(size)
        21 -> arrayOfNulls<j0_2>(size)
        22 -> arrayOfNulls<BinderHolder>(size)
        23 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(size)
        24 -> arrayOfNulls<com.google.android.material.datepicker.d_2>(size)
        25 -> arrayOfNulls<m_2>(size)
        26 -> arrayOfNulls<com.google.firebase.messaging.q_2>(size)
        27 -> arrayOfNulls<ParcelPayload>(size)
        28 -> arrayOfNulls<Trace>(size)
        else -> arrayOfNulls<ActivityResult>(size)
    } as Array<Any?>
}
