/*
 * Feeds a RecyclerView with one of three row kinds, fixed at construction by mRVType: time markers
 * with a thumbnail and a formatted time, text rows for seasons or genres, or poster cards with a
 * tag and a watch progress bar. The three loosely typed fields mSpecialType, mAdditionalData and
 * mCallback hold different objects in each mode. onBindViewHolder casts them back, so each field
 * must hold the type its mode expects or a ClassCastException follows. onCreateViewHolder builds
 * the holder for the mode, and onBindViewHolder fills it from mDataList at the given position. It
 * also attaches click listeners that carry the item and the stored handler or this adapter. In
 * mode 0 the constructor sets only the mode, so that mode gets its state through the public
 * fields.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewUtils
import com.google.android.material.card.MaterialCardView
import app.ui.adapters.ActionClickListener
import app.ui.adapters.ColorViewHolder
import app.ui.adapters.MultiClickListener
import app.ui.adapters.SeasonViewHolder
import app.ui.adapters.SubscriptionClickListener
import card.PosterCardBinding
import contentdetails.ClickReferenceAdapter
import z2c.begin.databinding.ItemPopupTextBinding
import z2c.begin.databinding.LayoutPosterBadgeBinding
import login.ClickHandlerRef
import markers.TimeMarker
import app.playback.ChromeViewModel
import app.ui.SeasonsPopupItemHandler
import z2c.begin.network.models.Contents
import z2c.begin.network.models.Genre
import z2c.begin.network.models.Season
import z2c.begin.R
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Every branch in getItemCount, onCreateViewHolder and onBindViewHolder is chosen by mRVType
 * alone, so all rows in one adapter share a single layout and holder class.
 */
class MixedContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 - time markers with thumbnails
    // 1 - seasons or genres
    // 2 - content posters with tags and progress
    @JvmField
    val mRVType: Int

    /**
     * The items are cast per mode when bound: TimeMarker in mode 0, Season or Genre in mode 1,
     * Contents otherwise. An element of another class throws ClassCastException at bind time, not
     * when the list is set.
     */
    @JvmField
    var mDataList: List<Any?>? = null

    // 0: ChromeViewModel, 1: list type, 2: Context
    @JvmField
    var mSpecialType: Any? = null

    // 0: Formatter, 1: selected Season, 2: ClickReferenceAdapter
    @JvmField
    var mAdditionalData: Any? = null

    // 0: StringBuilder behind the Formatter, 1: SeasonsPopupItemHandler, 2: parent title
    @JvmField
    var mCallback: Any? = null

    /**
     * Leaves the list and all three extra fields null, so before the first bind a caller must
     * assign mDataList, a ChromeViewModel, a Formatter and the StringBuilder that Formatter writes
     * to.
     */
    constructor() : super() {
        mRVType = 0
    }

    /**
     * Always marks the list as seasons. The genre branch in onBindViewHolder is taken only if
     * mSpecialType is later reassigned to another string. A null season means no row is
     * highlighted.
     */
    constructor(list: List<Any?>, season: Season?, onItemClickListener: SeasonsPopupItemHandler) : super() {
        mRVType = 1
        mSpecialType = RV_TYPE_SEASON
        mDataList = list
        mAdditionalData = season
        mCallback = onItemClickListener
    }

    /**
     * Poster mode, where the Context is used later by Glide to load images and parentTitle is
     * handed to each poster's click listener.
     */
    constructor(
        list: List<Any?>,
        context: Context,
        onItemClickListener: ClickReferenceAdapter,
        parentTitle: String
    ) : super() {
        mRVType = 2
        mDataList = list
        mSpecialType = context
        mAdditionalData = onItemClickListener
        mCallback = parentTitle
    }

    /**
     * Only mode 0 treats a null list as empty. The other modes use !!, which throws
     * NullPointerException when mDataList is null.
     */
    override fun getItemCount(): Int {
        return when (mRVType) {
            0 -> mDataList?.size ?: 0
            1 -> mDataList!!.size
            else -> mDataList!!.size
        }
    }

    /**
     * Every mode inflates with attachToRoot false or through a generated binding, and returns a
     * holder whose view fields onBindViewHolder reads later without checking them again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mRVType) {
            0 -> {
                // The three views found here are stored on the holder once, so binding a recycled
                // row does not repeat the lookups.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.demo_errordialog_layout_error_dialog, parent, false)
                val viewHolder = DurationViewHolder(itemView)
                viewHolder.titleView =
                    itemView.findViewById<TextView>(R.id.demo_errordialog_error_code_value_view)
                viewHolder.timeView =
                    itemView.findViewById<TextView>(R.id.demo_errordialog_error_description_view)
                viewHolder.thumbnailView =
                    itemView.findViewById<ImageView>(R.id.demo_errordialog_detailed_error_code_text_view)
                return viewHolder
            }

            1 -> {
                // The binding's root must be a TextView, because SeasonViewHolder is built
                // directly from it.
                val itemView = ItemPopupTextBinding.inflate(LayoutInflater.from(parent.context), parent)
                val viewHolder = SeasonViewHolder(itemView.root as TextView)
                viewHolder.binding = itemView
                return viewHolder
            }

            else -> {
                // Each required child is checked in turn, and missingId is moved forward before
                // each lookup. The id in the exception therefore names the first child that was
                // not found.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.noty_alert_layout_card_free, parent, false)
                // Id of the child that is looked up, reported when it is missing
                var missingId = R.id.iv_poster_card
                val posterView = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_poster_card)
                if (posterView != null) {
                    missingId = R.id.poster_badge
                    val includedView = ViewBindings.findChildViewById<View>(itemView, R.id.poster_badge)
                    if (includedView != null) {
                        LayoutPosterBadgeBinding.bind(includedView)
                        missingId = R.id.progress_watched
                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(itemView, R.id.progress_watched)
                        if (progressBar != null) {
                            missingId = R.id.tv_tag
                            val tagView = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_tag)
                            if (tagView != null) {
                                val cardView = itemView as MaterialCardView
                                // The badge include must exist, but only the poster, progress bar
                                // and tag views go into the binding that the holder keeps.
                                val binding = PosterCardBinding(cardView, posterView, progressBar, tagView, 5)
                                val seasonViewHolder = ColorViewHolder(cardView)
                                seasonViewHolder.binding = binding
                                return seasonViewHolder
                            }
                        }
                    }
                }
                // Reached only when one of the nested lookups returned null, so a layout without
                // any of these ids fails as soon as the first row is created.
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * Mode 0 formats times through a shared Formatter, mode 1 compares against the selected
     * season, and the poster mode resolves the tag from live settings or badges before it sets the
     * poster and progress.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mRVType) {
            0 -> {
                val data = mDataList!![position] as TimeMarker
                with(holder as DurationViewHolder) {
                    // The marker stored as the view's tag lets the shared click listener tell
                    // which row was tapped.
                    itemView.tag = data
                    itemView.setOnClickListener(ClickHandlerRef(this@MixedContentAdapter, 5))
                    // A missing thumbnail uses GONE rather than INVISIBLE, so the row takes no
                    // space for the image. Either way, the visibility is set anew on each bind so
                    // a recycled row never keeps an old image.
                    val contentDuration = (mSpecialType as ChromeViewModel).dataSource.getThumbnail(data.timeSeconds)
                    if (contentDuration != null) {
                        thumbnailView.visibility = View.VISIBLE
                        thumbnailView.setImageBitmap(contentDuration)
                    } else {
                        thumbnailView.visibility = View.GONE
                    }
                    titleView.text = data.title

                    // Position as [-][h:]mm:ss, rounded to whole seconds; an unset time shows as zero
                    var timeMs = TimeUnit.SECONDS.toMillis(data.timeSeconds)
                    // Example: timeSeconds 3725 gives 3725000 ms and totalSeconds (3725000 + 500)
                    // / 1000 = 3725, so hours 1, minutes 62 % 60 = 2, seconds 5, shown as 1:02:05.
                    // Because the milliseconds always come from whole seconds, the added 500 never
                    // changes the count.
                    if (timeMs == -9223372036854775807L) {
                        timeMs = 0L
                    }
                    // The sign is taken off before splitting, so -90 seconds becomes prefix "-"
                    // and 90 seconds, shown as -01:30 instead of negative fields.
                    val prefix = if (timeMs < 0L) "-" else ""
                    val totalSeconds = (Math.abs(timeMs) + 500L) / 1000L
                    val seconds = totalSeconds % 60L
                    val minutes = totalSeconds / 60L % 60L
                    val hours = totalSeconds / 3600L
                    (mCallback as StringBuilder).setLength(0)
                    val formatter = mAdditionalData as Formatter
                    // Hours appear only when nonzero and are not zero-padded, while minutes and
                    // seconds always take two digits. For example, 125 seconds is 02:05.
                    val formattedTime = if (hours > 0L) {
                        formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
                    } else {
                        formatter.format("%s%02d:%02d", prefix, minutes, seconds).toString()
                    }
                    timeView.text = formattedTime
                }
            }

            1 -> {
                with(holder as SeasonViewHolder) {
                    // !! throws on a null element, so the list may not hold nulls in this mode.
                    val currentItem = mDataList!![position]!!
                    val listType = mSpecialType as String
                    val onItemClickListener = mCallback as SeasonsPopupItemHandler
                    // The comparison is with a plain string, so any other value in mSpecialType,
                    // including null cast to String, selects the genre branch.
                    if (listType == RV_TYPE_SEASON) {
                        val season = currentItem as Season
                        val titleView = binding.child as TextView
                        titleView.text = season.title
                        val selectedSeason = mAdditionalData as Season?
                        if (selectedSeason != null) {
                            // Seasons are matched by title, not by identity, so every season
                            // sharing the selected title is highlighted. With no selected season,
                            // a recycled row keeps whatever background it had.
                            if (selectedSeason.title == season.title) {
                                titleView.setBackgroundResource(R.drawable.app_ui_seasons_popup_item_backgrnd_selected)
                            } else {
                                titleView.background = null
                            }
                        }
                        titleView.setOnClickListener(MultiClickListener(currentItem, position, onItemClickListener, 0))
                    } else {
                        val genre = currentItem as Genre
                        (binding.child as TextView).text = genre.genreName
                        (binding.child as TextView).setOnClickListener(
                            ActionClickListener(
                                0,
                                onItemClickListener,
                                currentItem
                            )
                        )
                    }
                }
            }

            else -> {
                with(holder as ColorViewHolder) {
                    val currentItem = mDataList!![position] as Contents

                    val context = mSpecialType as Context
                    val onItemClickListener = mAdditionalData as ClickReferenceAdapter
                    val parentTitle = mCallback as String

                    // The tag text comes from currentItem.liveSettings when present. Otherwise it
                    // comes from currentItem.badges, and when neither yields text the tag is
                    // hidden.
                    val tagView = binding.tag as TextView

                    if (currentItem.liveSettings != null) {
                        val liveSettings = currentItem.liveSettings
                        // The tag's current GradientDrawable is reused, or a square-cornered
                        // rectangle is created. A color set on it therefore stays on a recycled
                        // row until a later bind sets another.
                        ViewUtils.visible(tagView)

                        // Apply status-based settings
                        val backgroundDrawable = tagView.background as? GradientDrawable
                            ?: GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                cornerRadius = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 0f, tagView.resources.displayMetrics
                                )
                            }

                        // The pattern expects an ISO-style timestamp with milliseconds and a zone
                        // such as Z or +01:00, for example 2024-05-01T18:00:00.000Z. A new
                        // formatter is built on every call.
                        fun parseUtc(date: String): Date =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US).apply {
                                timeZone = TimeZone.getTimeZone("UTC")
                            }.parse(date)

                        // The start and end times are inclusive. When now equals either one the
                        // status is "on", and it is "after" only once now is past the end. A parse
                        // failure is caught and yields "", which later hides the tag.
                        fun status() = try {
                            val start = parseUtc(liveSettings.startTime)
                            val end = parseUtc(liveSettings.endTime)
                            val now = Date()

                            when {
                                now.before(start) -> "before"
                                now >= start && now <= end -> "on"
                                now.after(end) -> "after"
                                else -> ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }

                        // "" and any other unmatched status map to null, so the tag is hidden
                        // whenever the time window cannot be decided.
                        val statusData = when (status()) {
                            "before" -> liveSettings.status.before
                            "on" -> liveSettings.status.on
                            "after" -> liveSettings.status.after
                            else -> null
                        }

                        // A status with no text hides the tag even if colors are set, and colors
                        // are applied only after the text is known.
                        val text = statusData?.text
                        if (statusData != null && text != null) {
                            tagView.text = text

                            // Background color
                            statusData.bgColor?.takeIf { it.isNotEmpty() }?.let { bgColor ->
                                if (ColorViewHolder.isValidColor(bgColor)) {
                                    // The same drawable the tag gets below, so the color stays on it.
                                    val statusDrawable = backgroundDrawable
                                    // The color goes through ColorViewHolder.expandShortHex before
                                    // parsing, whereas the text color below passes the raw string
                                    // straight to Color.parseColor.
                                    var expandedColor: String? = ColorViewHolder.expandShortHex(bgColor)
                                    try {
                                        Color.parseColor(expandedColor)
                                    } catch (e: IllegalArgumentException) {
                                        expandedColor = null
                                    }
                                    statusDrawable.setColor(Color.parseColor(expandedColor))
                                    tagView.background = statusDrawable
                                }
                            }

                            // Text color
                            statusData.textColor?.takeIf { it.isNotEmpty() }?.let { textColor ->
                                try {
                                    // Both the validity check and the try-catch guard the text
                                    // color: a string rejected by isValidColor is logged, and one
                                    // that passes but still fails to parse is ignored.
                                    if (ColorViewHolder.isValidColor(textColor)) {
                                        tagView.setTextColor(Color.parseColor(textColor))
                                    } else {
                                        Log.e("ColorError", "Invalid color string: $textColor")
                                    }
                                } catch (e: IllegalArgumentException) {
                                    // an unparsable color leaves the text color unchanged
                                }
                            }
                            // The tag gets the GradientDrawable even when no background color was
                            // given, so after this branch it never keeps a background of another
                            // drawable type.
                            tagView.background = backgroundDrawable
                        } else {
                            ViewUtils.gone(tagView)
                        }
                    } else {
                        // Badges are used only when the content has no live settings, and their
                        // text must be non-empty for the tag to show.
                        val badges = currentItem.badges
                        val text = badges?.text

                        if (badges == null || text.isNullOrEmpty()) {
                            ViewUtils.gone(tagView)
                        } else {
                            ViewUtils.visible(tagView)
                            tagView.text = text

                            // Apply text color
                            badges.textColor?.takeIf { it.isNotEmpty() }?.let { forecolor ->
                                try {
                                    // As in the live-status branch, an invalid text color is
                                    // logged and the previous color stays.
                                    if (ColorViewHolder.isValidColor(forecolor)) {
                                        tagView.setTextColor(Color.parseColor(forecolor))
                                    } else {
                                        Log.e("ColorError", "Invalid color string: $forecolor")
                                    }
                                } catch (e: IllegalArgumentException) {
                                    // an unparsable color leaves the text color unchanged
                                }
                            }

                            // Apply background color
                            // An invalid color leaves the background as it is.
                            badges.bgColor?.takeIf { it.isNotEmpty() && ColorViewHolder.isValidColor(it) }?.let { bgColor ->
                                val backgroundDrawable = tagView.background as? GradientDrawable
                                    ?: GradientDrawable().apply {
                                        shape = GradientDrawable.RECTANGLE
                                        cornerRadius = TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP, 0f, tagView.resources.displayMetrics
                                        )
                                    }
                                // Unlike the live-status branch, validity is checked before the
                                // drawable is fetched, so an invalid or empty background color
                                // leaves the tag's background untouched.
                                backgroundDrawable.setColor(Color.parseColor(ColorViewHolder.expandShortHex(bgColor)))
                                tagView.background = backgroundDrawable
                            }
                        }
                    }

                    val posterView = binding.poster as ImageView
                    // The click listener is set anew on each bind, so a recycled poster always
                    // carries the current item and parent title.
                    posterView.setOnClickListener(
                        SubscriptionClickListener(currentItem, parentTitle, onItemClickListener, 0)
                    )

                    // Loading into the same ImageView through Glide replaces any pending request
                    // for that view, so a recycled row does not show the previous item's poster
                    // once this load finishes.
                    Glide.with(context)
                        .load(currentItem.posterImage)
                        .into(posterView)

                    // Example: a currentTimestamp of 300 and a totalDuration of 1200 give a bar
                    // with max 1200 and progress 300, a quarter full.
                    val currentDurationInt = currentItem.currentTimestamp?.toInt()
                    val totalDurationInt = currentItem.totalDuration?.toInt()
                    // Progress is shown only when both values exist and the total is positive; the
                    // bar's maximum is the total duration. Otherwise the bar is hidden.
                    if (currentDurationInt != null && totalDurationInt != null && totalDurationInt > 0) {
                        val progressBar = binding.progress as ProgressBar
                        ViewUtils.visible(progressBar)
                        // The maximum is set before the progress, so the progress is measured
                        // against this item's total rather than the previous row's.
                        progressBar.max = totalDurationInt
                        progressBar.progress = currentDurationInt
                    } else {
                        ViewUtils.gone(binding.progress as ProgressBar)
                    }
                }
            }
        }
    }

    /**
     * Only the season list type has a constant. It is compared by value with mSpecialType when a
     * mode 1 row is bound.
     */
    companion object {
        // Adapter Types
        const val RV_TYPE_SEASON = "RV_TYPE_SEASON"
    }
}
