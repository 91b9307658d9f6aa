/*
 * Rebuilds objects from an Android Parcel and makes typed arrays for them, with the integer given
 * at construction picking one of many read layouts. Inside each layout, values are read in a fixed
 * order, so the reads must follow how that type was written. Cases 0 to 3 and 8 to 10 read plain
 * fields or hand the parcel to a constructor. Cases 4 to 7 and 11 to 15 read one JSON string, and
 * on a parse failure most of them return a prebuilt default. Cases 16 to 19 delegate to other
 * constructors or creators. Cases 20 to 25, and any other value, parse tagged safe-parcel payloads
 * through SafeParcelReader.
 */
package app.parcel3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.leanback.transition.d_2;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AttributeParcel;
import analytics.BundleHolder;
import analytics.ClientMetadata;
import analytics.ConditionalRecord;
import analytics.ParamsBundle;
import analytics.PendingRequest;
import analytics.TimedEntry;
import media.PlayerMessageEntry;

/**
 * One creator class serves many types, and each instance is bound to one of them by type. newArray
 * and createFromParcel branch on the same values, so Parcel's typed list and array helpers get
 * arrays that line up with the objects this creator reads.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. Each value from 0 to 25 has its own case, and every other value,
     * negatives included, falls through to the AttributeParcel layout in both methods.
     */
    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case reads onward from the parcel's current data position. Parcel values carry no
        // names, so one skipped or swapped read shifts every value read after it.
        switch (type) {
            case 0:
                // A string and then an int, read in that order.
                LaunchRecord launchRecord = new LaunchRecord();
                launchRecord.key = parcel.readString();
                launchRecord.code = parcel.readInt();
                return launchRecord;
            case 1:
                ManagerState managerState = new ManagerState();
                // These empty values are replaced by the reads below, which run in this order: two
                // string lists, a typed RecordState array, an int index, a string, one more string
                // list, and then two typed lists.
                managerState.primaryKey = null;
                managerState.stateKeys = new ArrayList();
                managerState.states = new ArrayList();
                managerState.activeKeys = parcel.createStringArrayList();
                managerState.addedKeys = parcel.createStringArrayList();
                managerState.records = parcel.createTypedArray(RecordState.CREATOR);
                managerState.recordIndex = parcel.readInt();
                managerState.primaryKey = parcel.readString();
                managerState.stateKeys = parcel.createStringArrayList();
                managerState.states = parcel.createTypedArrayList(ImageLoaderUtils.CREATOR);
                managerState.launches = parcel.createTypedArrayList(LaunchRecord.CREATOR);
                return managerState;
            case 2:
                // ItemState reads its own fields in its constructor.
                return new ItemState(parcel);
            case 3:
                // The constructor reads its own part of the parcel first, and the flag is the
                // single byte after it. Any nonzero byte reads as true.
                saved.ToggleState toggleState = new saved.ToggleState(parcel);
                toggleState.enabled = parcel.readByte() != 0;
                return toggleState;
            case 4:
                // A null string gives null, and text that is not a JSON object gives the level
                // built from an empty builder. A key that is missing falls back to -1 for each
                // integer. For example, {"bitrate":800000} gives bitrate 800000, and width,
                // height, index and playlistPosition are all -1.
                String qualityJson = parcel.readString();
                quality.QualityLevelBuilder emptyLevelBuilder = new quality.QualityLevelBuilder();
                quality.QualityLevel defaultLevel = new quality.QualityLevel(emptyLevelBuilder);
                if (qualityJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(qualityJson);
                        String label = jsonObject.optString("label");
                        int bitrate = jsonObject.optInt("bitrate", -1);
                        int width = jsonObject.optInt("width", -1);
                        int height = jsonObject.optInt("height", -1);
                        int index = jsonObject.optInt("index", -1);
                        int playlistPosition = jsonObject.optInt("playlistPosition", -1);
                        quality.QualityLevelBuilder levelBuilder = new quality.QualityLevelBuilder();
                        levelBuilder.bitrate = bitrate;
                        levelBuilder.height = height;
                        levelBuilder.width = width;
                        levelBuilder.index = index;
                        levelBuilder.playlistPosition = playlistPosition;
                        levelBuilder.label = label;
                        return new quality.QualityLevel(levelBuilder);
                    } catch (JSONException e) {
                        // The parse error is printed to standard error and not thrown, and the
                        // default object is returned in its place.
                        e.printStackTrace();
                        return defaultLevel;
                    }
                }
                return null;
            case 5:
                // A null string gives null, and a JSONException gives the settings built from an
                // empty PlayerSettingsBuilder. In every other case the parsed JSONObject is passed
                // to a_2.b and its result is returned as is.
                String settingsJson = parcel.readString();
                settings.PlayerSettingsModel defaultSettings = new settings.PlayerSettingsModel(new support.PlayerSettingsBuilder());
                if (settingsJson != null) {
                    try {
                        return com.jwplayer.api.b.a.a_2.b(new JSONObject(settingsJson));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return defaultSettings;
                    }
                }
                return null;
            case 6:
                // No null check comes before parsing here. Only a JSONException leads to the
                // SourceInfo built from three null arguments, and otherwise the result of k_2.a is
                // returned.
                String sourceJson = parcel.readString();
                sources.SourceInfo defaultSource = new sources.SourceInfo(null, null, null);
                try {
                    return com.jwplayer.api.b.a.k_2.a(new JSONObject(sourceJson));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return defaultSource;
                }
            case 7:
                // A null string gives null. Otherwise the five constructor arguments come from
                // name, language, groupid, defaulttrack and autoselect, and both flags are false
                // when their keys are absent. Only the JSONObject constructor can throw here, so a
                // JSONException means the text was not a JSON object, and it yields the track
                // built from nulls and two false flags.
                String trackJson = parcel.readString();
                tracks.MediaTrack defaultTrack = new tracks.MediaTrack(null, null, null, false, false);
                if (trackJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(trackJson);
                        return new tracks.MediaTrack(jsonObject.optString("name"), jsonObject.optString("language"), jsonObject.optString("groupid"), jsonObject.optBoolean("defaulttrack", false), jsonObject.optBoolean("autoselect", false));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return defaultTrack;
                    }
                }
                return null;
            case 8:
                layout.AnchorState anchorState = new layout.AnchorState();
                // The boolean is sent as an int, and only the value 1 reads as true.
                anchorState.anchorPosition = parcel.readInt();
                anchorState.anchorOffset = parcel.readInt();
                anchorState.anchorFromEnd = parcel.readInt() == 1;
                return anchorState;
            case 9:
                layout.SpanItem spanItem = new layout.SpanItem();
                // The order is fixed: position, gap direction, the gap-after flag as an int
                // compared with 1, then a gap count followed by the gaps themselves.
                spanItem.position = parcel.readInt();
                spanItem.gapDirection = parcel.readInt();
                spanItem.hasGapAfter = parcel.readInt() == 1;
                int gapCount = parcel.readInt();
                // A count of zero or less reads no array and leaves gaps unset. For a count of 3,
                // a three-slot array is attached first and then filled by readIntArray, which
                // needs the array length stored in the parcel to equal 3.
                if (gapCount > 0) {
                    int[] gaps = new int[gapCount];
                    spanItem.gaps = gaps;
                    parcel.readIntArray(gaps);
                }
                return spanItem;
            case 10:
                layout.GridState gridState = new layout.GridState();
                // After the two anchor positions come two int arrays, each with its count in
                // front. Each count is stored in its size field even when it is zero or negative,
                // but the array itself is read only when the count is positive.
                gridState.anchorPosition = parcel.readInt();
                gridState.visibleAnchorPosition = parcel.readInt();
                int offsetCount = parcel.readInt();
                gridState.spanOffsetsSize = offsetCount;
                if (offsetCount > 0) {
                    int[] offsets = new int[offsetCount];
                    gridState.spanOffsets = offsets;
                    parcel.readIntArray(offsets);
                }
                int lookupCount = parcel.readInt();
                gridState.spanLookupSize = lookupCount;
                if (lookupCount > 0) {
                    int[] lookup = new int[lookupCount];
                    gridState.spanLookup = lookup;
                    parcel.readIntArray(lookup);
                }
                // Three flags follow, stored as ints and each true only for 1. Then the span items
                // are read as a list with SpanItem's class loader, so the entries can be rebuilt
                // as that type.
                gridState.reverseLayout = parcel.readInt() == 1;
                gridState.anchorFromEnd = parcel.readInt() == 1;
                gridState.lastLayoutRtl = parcel.readInt() == 1;
                gridState.spanItems = parcel.readArrayList(layout.SpanItem.class.getClassLoader());
                return gridState;
            case 11:
                // No null check comes before parsing. A JSONException gives the settings built
                // from an empty PlaybackSettingsBuilder, and otherwise the result of h_2.c is
                // returned.
                String playbackJson = parcel.readString();
                playback.PlaybackSettings defaultPlayback = new playback.PlaybackSettings(new helpers.PlaybackSettingsBuilder());
                try {
                    return com.jwplayer.api.b.a.h_2.c(new JSONObject(playbackJson));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return defaultPlayback;
                }
            case 12:
                // The skin is parsed by ViewBindings.parseSkin. On a JSONException the skin built
                // from an empty SkinBuilder is returned instead.
                String skinJson = parcel.readString();
                skin.SkinBuilder skinBuilder = new skin.SkinBuilder();
                skin.Skin defaultSkin = new skin.Skin(skinBuilder);
                try {
                    return binding.ViewBindings.parseSkin(new JSONObject(skinJson));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return defaultSkin;
                }
            case 13:
                // id and startTime are read with getInt and getDouble, so a missing or non-numeric
                // value throws a JSONException and yields the entry built from zeros. endTime is
                // read with optDouble, which gives NaN when the key is absent. A null string gives
                // null.
                String messageJson = parcel.readString();
                PlayerMessageEntry defaultEntry = new PlayerMessageEntry(0, 0.0d, 0.0d);
                if (messageJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(messageJson);
                        return new PlayerMessageEntry(jsonObject.getInt("id"), jsonObject.getDouble("startTime"), jsonObject.optDouble("endTime"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return defaultEntry;
                    }
                }
                return null;
            case 14:
                // The group is parsed by JsonMapper.parseMediaGroup. A JSONException returns the
                // group built from an empty MediaGroupBuilder.
                String groupJson = parcel.readString();
                media.MediaGroupBuilder groupBuilder = new media.MediaGroupBuilder();
                media.MediaGroup defaultGroup = new media.MediaGroup(groupBuilder);
                try {
                    return json.JsonMapper.parseMediaGroup(new JSONObject(groupJson));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return defaultGroup;
                }
            case 15:
                com.jwplayer.api.b.a.t_2 itemParser = androidx.leanback.transition.d_2.p();
                // After the JSON string, the parcel holds an ExtraData parcelable slot that may be
                // null. Parsing happens only when that slot reads as null, and a non-null value
                // ends in a ClassCastException. Unlike the other JSON cases, a JSONException here
                // returns null and not a default object.
                String itemJson = parcel.readString();
                if (parcel.readParcelable(extras.ExtraData.class.getClassLoader()) == null) {
                    try {
                        media.MediaItem parsed = itemParser.b(new JSONObject(itemJson));
                        // The parsed item is copied field by field into a new builder, so the
                        // returned MediaItem is a separate instance built from the same eighteen
                        // values. A field left off this list would keep whatever value the builder
                        // starts with.
                        media.MediaItemBuilder itemBuilder = new media.MediaItemBuilder();
                        itemBuilder.title = parsed.title;
                        itemBuilder.description = parsed.description;
                        itemBuilder.file = parsed.file;
                        itemBuilder.image = parsed.image;
                        itemBuilder.mediaId = parsed.mediaId;
                        itemBuilder.feedId = parsed.feedId;
                        itemBuilder.recommendations = parsed.recommendations;
                        itemBuilder.sources = parsed.sources;
                        itemBuilder.tracks = parsed.tracks;
                        itemBuilder.adSchedule = parsed.adSchedule;
                        itemBuilder.captions = parsed.captions;
                        itemBuilder.startTime = parsed.startTime;
                        itemBuilder.duration = parsed.duration;
                        itemBuilder.imageUrls = parsed.imageUrls;
                        itemBuilder.drmConfig = parsed.drmConfig;
                        itemBuilder.externalMetadata = parsed.externalMetadata;
                        itemBuilder.headers = parsed.headers;
                        itemBuilder.userInfo = parsed.userInfo;
                        return new media.MediaItem(itemBuilder);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                throw new ClassCastException();
            case 16:
                // Cases 16 to 19 pass the parcel to another constructor or creator, which does all
                // the reading.
                return new parcels.ParcelRecord(parcel);
            case 17:
                return new parcels.ParcelEntry(parcel);
            case 18:
                return new parcels.ParcelItem(parcel);
            case 19:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 20:
                // Locals below are named after the safe-parcel field id they are read from.
                int recordEnd = SafeParcelReader.validateObjectHeader(parcel);
                // A field that is missing from the payload keeps its initial value of null, zero
                // or false. A field id that appears twice is read twice, and the later value wins.
                String recordAppId = null;
                String recordOrigin = null;
                AttributeParcel recordProperty = null;
                String recordTriggerEventName = null;
                PendingRequest recordTimedOutEvent = null;
                PendingRequest recordTriggeredEvent = null;
                PendingRequest recordExpiredEvent = null;
                long recordCreationTimestamp = 0;
                long recordTriggerTimeout = 0;
                long recordTimeToLive = 0;
                boolean recordActive = false;
                while (parcel.dataPosition() < recordEnd) {
                    int header = parcel.readInt();
                    // Only the low 16 bits of the header pick the field. For example, a header of
                    // 0x00100008 casts to 8 and fills recordTimedOutEvent.
                    switch ((char) header) {
                        case 2:
                            recordAppId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            recordOrigin = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            // The value d_2.h returns for the AttributeParcel creator is cast to
                            // AttributeParcel. Fields 8, 10 and 12 do the same with
                            // PendingRequest, so the record can hold three separate nested
                            // requests.
                            recordProperty = (AttributeParcel) d_2.h(parcel, header, AttributeParcel.CREATOR);
                            break;
                        case 5:
                            recordCreationTimestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            recordActive = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            recordTriggerEventName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            recordTimedOutEvent = (PendingRequest) d_2.h(parcel, header, PendingRequest.CREATOR);
                            break;
                        case 9:
                            recordTriggerTimeout = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 10:
                            recordTriggeredEvent = (PendingRequest) d_2.h(parcel, header, PendingRequest.CREATOR);
                            break;
                        case 11:
                            recordTimeToLive = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            recordExpiredEvent = (PendingRequest) d_2.h(parcel, header, PendingRequest.CREATOR);
                            break;
                        default:
                            // Ids without a case, field 1 among them, are skipped using the size
                            // carried in their header, so extra fields do not misalign the fields
                            // that come after them.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Throws when the cursor has not landed exactly on the end position, which catches
                // a payload whose field sizes do not add up.
                SafeParcelReader.ensureAtEnd(parcel, recordEnd);
                // The constructor arguments follow field ids 2 through 12 in order.
                return new ConditionalRecord(recordAppId, recordOrigin, recordProperty, recordCreationTimestamp, recordActive, recordTriggerEventName, recordTimedOutEvent, recordTriggerTimeout, recordTriggeredEvent, recordTimeToLive, recordExpiredEvent);
            case 21:
                // Only field id 1 is read, as a Bundle, and every other id is skipped. If field 1
                // is absent, the holder is built with a null bundle.
                int holderEnd = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < holderEnd) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, holderEnd);
                return new BundleHolder(bundle);
            case 22:
                // This is the same single-Bundle layout as type 21, but the bundle sits under
                // field id 2. So a type-21 payload read here would skip its bundle and return a
                // ParamsBundle wrapping null.
                int paramsEnd = SafeParcelReader.validateObjectHeader(parcel);
                Bundle params = null;
                while (parcel.dataPosition() < paramsEnd) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        params = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, paramsEnd);
                return new ParamsBundle(params);
            case 23:
                // Field id 3 is itself a ParamsBundle payload, rebuilt through
                // ParamsBundle.CREATOR, so it is read by this same class as type 22. Ids 2, 4 and
                // 5 give the name, origin and timestamp, and the constructor arguments follow id
                // order 2 to 5.
                int requestEnd = SafeParcelReader.validateObjectHeader(parcel);
                String requestName = null;
                ParamsBundle requestParams = null;
                String requestOrigin = null;
                long requestTimestamp = 0;
                while (parcel.dataPosition() < requestEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        requestName = SafeParcelReader.createString(parcel, header);
                    } else {
                        if (field == 3) {
                            requestParams = (ParamsBundle) d_2.h(parcel, header, ParamsBundle.CREATOR);
                        } else if (field != 4) {
                            if (field != 5) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                requestTimestamp = SafeParcelReader.readLong(parcel, header);
                            }
                        } else {
                            requestOrigin = SafeParcelReader.createString(parcel, header);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, requestEnd);
                return new PendingRequest(requestName, requestParams, requestOrigin, requestTimestamp);
            case 24:
                // Ids 1, 2 and 3 give the text, time and count in that order, and the null or zero
                // initial values remain when a field is absent.
                int entryEnd = SafeParcelReader.validateObjectHeader(parcel);
                String entryText = null;
                long entryTime = 0;
                int entryCount = 0;
                while (parcel.dataPosition() < entryEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                entryCount = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            entryTime = SafeParcelReader.readLong(parcel, header);
                        }
                    } else {
                        entryText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, entryEnd);
                return new TimedEntry(entryText, entryTime, entryCount);
            case 25:
                // Ids 1, 17, 20 and 33 have no case here and are skipped like any other unknown
                // id.
                int metaEnd = SafeParcelReader.validateObjectHeader(parcel);
                String metaText2 = null;
                String metaText3 = null;
                String metaText4 = null;
                String metaText5 = null;
                String metaText8 = null;
                String metaText12 = null;
                String metaText19 = null;
                Boolean metaBool21 = null;
                ArrayList<String> metaList23 = null;
                String metaText24 = null;
                String metaText27 = null;
                String metaText35 = null;
                long metaLong6 = 0;
                long metaLong7 = 0;
                long metaLong13 = 0;
                long metaLong14 = 0;
                long metaLong22 = 0;
                long metaLong29 = 0;
                long metaLong34 = 0;
                int metaInt32 = 0;
                // Not every initial value is zero or null. Flags 9 and 16 start true, field 11
                // starts at -2147483648 and field 30 starts at 100, so a payload without those ids
                // still passes these values to the constructor.
                boolean metaFlag9 = true;
                boolean metaFlag16 = true;
                boolean metaFlag10 = false;
                boolean metaFlag18 = false;
                boolean metaFlag28 = false;
                int metaInt15 = 0;
                long metaLong11 = -2147483648L;
                // Through this chain of assignments, fields 25, 26, 31 and 36 all start with the
                // same string, and each is replaced only if its own id appears.
                String metaText25 = "";
                String metaText26 = metaText25;
                String metaText31 = metaText26;
                String metaText36 = metaText31;
                int metaInt30 = 100;
                while (parcel.dataPosition() < metaEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            metaText2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            metaText3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            metaText4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            metaText5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            metaLong6 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            metaLong7 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 8:
                            metaText8 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            metaFlag9 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            metaFlag10 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            metaLong11 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            metaText12 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 13:
                            metaLong13 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 14:
                            metaLong14 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 15:
                            metaInt15 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            metaFlag16 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            metaFlag18 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            metaText19 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 21:
                            // A zero size means the field was written as null, so the Boolean
                            // stays null and can hold three states. A nonzero size is passed to
                            // d_2.x along with 4 before the int is read, and any nonzero int reads
                            // as true.
                            int boolSize = SafeParcelReader.readSize(parcel, header);
                            if (boolSize != 0) {
                                d_2.x(parcel, boolSize, 4);
                                metaBool21 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            } else {
                                metaBool21 = null;
                                break;
                            }
                        case 22:
                            metaLong22 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 23:
                            // The list is read from where the field's payload starts, and then the
                            // cursor is set to that start plus the declared size. This way the
                            // next header is read at the field's end, however many bytes the list
                            // used. For example, a payload starting at 200 with size 48 leaves the
                            // cursor at 248.
                            int listSize = SafeParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (listSize != 0) {
                                metaList23 = parcel.createStringArrayList();
                                parcel.setDataPosition(dataPosition + listSize);
                                break;
                            } else {
                                metaList23 = null;
                                break;
                            }
                        case 24:
                            metaText24 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 25:
                            metaText25 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 26:
                            metaText26 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 27:
                            metaText27 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 28:
                            metaFlag28 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 29:
                            metaLong29 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 30:
                            metaInt30 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 31:
                            metaText31 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 32:
                            metaInt32 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 34:
                            metaLong34 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 35:
                            metaText35 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 36:
                            metaText36 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, metaEnd);
                // The arguments follow ascending field id and leave out the ids that have no case.
                return new ClientMetadata(metaText2, metaText3, metaText4, metaText5, metaLong6, metaLong7, metaText8, metaFlag9, metaFlag10, metaLong11, metaText12, metaLong13, metaLong14, metaInt15, metaFlag16, metaFlag18, metaText19, metaBool21, metaLong22, metaList23, metaText24, metaText25, metaText26, metaText27, metaFlag28, metaLong29, metaInt30, metaText31, metaInt32, metaLong34, metaText35, metaText36);
            default:
                // This case is reached for every type outside 0 to 25. Fields 4, 5 and 8 are boxed
                // so they can stay null: a zero size marks an absent value, and otherwise d_2.x is
                // called with 8 for the long and the double or 4 for the float before the raw
                // value is read.
                int attributeEnd = SafeParcelReader.validateObjectHeader(parcel);
                Long attributeLongValue = null;
                Float attributeFloatValue = null;
                Double attributeDoubleValue = null;
                String attributeName = null;
                String attributeStringValue = null;
                String attributeOrigin = null;
                long attributeTimestamp = 0;
                int attributeVersionCode = 0;
                while (parcel.dataPosition() < attributeEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            attributeVersionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            attributeName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            attributeTimestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            int longSize = SafeParcelReader.readSize(parcel, header);
                            if (longSize != 0) {
                                d_2.x(parcel, longSize, 8);
                                attributeLongValue = Long.valueOf(parcel.readLong());
                                break;
                            } else {
                                attributeLongValue = null;
                                break;
                            }
                        case 5:
                            int floatSize = SafeParcelReader.readSize(parcel, header);
                            if (floatSize != 0) {
                                d_2.x(parcel, floatSize, 4);
                                attributeFloatValue = Float.valueOf(parcel.readFloat());
                                break;
                            } else {
                                attributeFloatValue = null;
                                break;
                            }
                        case 6:
                            attributeStringValue = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            attributeOrigin = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            int doubleSize = SafeParcelReader.readSize(parcel, header);
                            if (doubleSize != 0) {
                                d_2.x(parcel, doubleSize, 8);
                                attributeDoubleValue = Double.valueOf(parcel.readDouble());
                                break;
                            } else {
                                attributeDoubleValue = null;
                                break;
                            }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, attributeEnd);
                // The argument order is version code, name, timestamp, long, float, string, origin
                // and double, which follows field ids 1 through 8.
                return new AttributeParcel(attributeVersionCode, attributeName, attributeTimestamp, attributeLongValue, attributeFloatValue, attributeStringValue, attributeOrigin, attributeDoubleValue);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Keyed by the same type values as createFromParcel, with the same fallback: any value
        // outside 0 to 25 gives an AttributeParcel array. The length i is used as given, so a
        // negative value throws NegativeArraySizeException.
        switch (type) {
            case 0:
                return new LaunchRecord[i];
            case 1:
                return new ManagerState[i];
            case 2:
                return new ItemState[i];
            case 3:
                return new saved.ToggleState[i];
            case 4:
                return new quality.QualityLevel[i];
            case 5:
                return new settings.PlayerSettingsModel[i];
            case 6:
                return new sources.SourceInfo[i];
            case 7:
                return new tracks.MediaTrack[i];
            case 8:
                return new layout.AnchorState[i];
            case 9:
                return new layout.SpanItem[i];
            case 10:
                return new layout.GridState[i];
            case 11:
                return new playback.PlaybackSettings[i];
            case 12:
                return new skin.Skin[i];
            case 13:
                return new PlayerMessageEntry[i];
            case 14:
                return new media.MediaGroup[i];
            case 15:
                return new media.MediaItem[i];
            case 16:
                return new parcels.ParcelRecord[i];
            case 17:
                return new parcels.ParcelEntry[i];
            case 18:
                return new parcels.ParcelItem[i];
            case 19:
                return new ParcelImpl[i];
            case 20:
                return new ConditionalRecord[i];
            case 21:
                return new BundleHolder[i];
            case 22:
                return new ParamsBundle[i];
            case 23:
                return new PendingRequest[i];
            case 24:
                return new TimedEntry[i];
            case 25:
                return new ClientMetadata[i];
            default:
                return new AttributeParcel[i];
        }
    }
}
