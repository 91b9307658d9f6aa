/*
 * Bundles several unrelated callbacks into one class whose integer [a], fixed at construction,
 * picks the branch taken by methods that switch on it. Some members ignore [a] and always do the
 * same work: HLS chunk-extractor and playlist-tracker creation, client-event serialization,
 * listener invocation and topic subscription. The largest member, d, rebuilds media objects from a
 * Bundle, reading each key with a default or sentinel and passing nested Bundles to other
 * creators. Other members set SDK feature flags, register a settings callback and load settings,
 * or queue a topic operation and return its pending Task.
 */
package androidx.media3.common

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor
import androidx.media3.exoplayer.source.chunk.ChunkExtractor
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.extractor.text.SubtitleParser

import callbacks.SettingsCallback
import com.google.android.gms.tasks.Task
import com.google.common.base.MoreObjects
import com.google.common.collect.ImmutableList
import com.google.common.primitives.Ints
import com.google.firebase.messaging.FirebaseMessaging
import events.EventCallback
import extractor.ExtractorInput
import extractor.TrackOutput
import guard.CrashShield
import handlers.FeatureToggle
import listeners.ResultListener
import platform.Feature
import platform.FeatureCallback
import platform.FeatureManager
import platform.SettingsLoader
import app.dispatch.DispatchRunnable
import reporting.ClientEvent
import sdk.SdkCore
import sdk.SdkSettings
import tasks.SuccessContinuation
import tasks.TaskContinuation
import tasks.TaskSource
import text.Strings
import transport.Transformer
import util.Assertions
import util.BundleLists
import androidx.media3.common.util.ListenerSet
import util.TimestampAdjuster

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.ScheduledThreadPoolExecutor

// Implements several unrelated callback and factory interfaces; [a] selects the variant a method runs.
class L_2(@JvmField val a: Int) :
    j, ListenerSet.IterationFinishedEvent<Any>, HlsExtractorFactory, HlsPlaylistTracker.Factory, ChunkExtractor.Factory,
    TaskContinuation, SuccessContinuation, Transformer, EventCallback, ResultListener, FeatureCallback {
  /**
   * Variant 19 returns 403 and every other variant returns -1; the task argument is never
   * examined.
   */
  override fun getResultCode(task: Task<out Any>): Any =
      when (a) {
        19 -> 403
        else -> -1
      }

  override fun apply(value: Any): Any {
    val event = value as ClientEvent
    val out = ByteArrayOutputStream()
    // Write failures are swallowed, so the caller receives whatever bytes reached the stream
    // before the IOException, possibly none.
    try {
      com.google.firebase.messaging.o_2.a.j(event, out)
    } catch (ignored: IOException) {
    }
    return out.toByteArray()
  }

  /**
   * Always delegates to the MediaParser-based HLS factory, whatever [a] is, passing every argument
   * through unchanged.
   */
  @Throws(IOException::class)
  override fun createExtractor(
      uri: Uri,
      format: Format,
      muxedCaptionFormats: List<Format>?,
      timestampAdjuster: TimestampAdjuster,
      responseHeaders: Map<String, List<String>>,
      sniffingExtractorInput: ExtractorInput,
      playerId: PlayerId,
  ): HlsMediaChunkExtractor =
      MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(
          uri,
          format,
          muxedCaptionFormats,
          timestampAdjuster,
          responseHeaders,
          sniffingExtractorInput,
          playerId,
      )

  /**
   * Variant 17 uses the bundled extractor implementations; every other variant uses the
   * MediaParser-backed factory with the same arguments.
   */
  override fun createProgressiveMediaExtractor(
      primaryTrackType: Int,
      format: Format,
      enableEventMessageTrack: Boolean,
      closedCaptionFormats: List<Format>,
      playerEmsgTrackOutput: TrackOutput?,
      playerId: PlayerId,
  ): ChunkExtractor? =
      if (a == 17)
          BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(
              primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats,
              playerEmsgTrackOutput, playerId)
      else
          MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(
              primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats,
              playerEmsgTrackOutput, playerId)

  // HlsExtractorFactory and ChunkExtractor.Factory both declare these; their defaults are kept.
  override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): L_2 = this

  override fun experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction: Boolean): L_2 = this

  override fun experimentalSetCodecsToParseWithinGopSampleDependencies(codecsToParseWithinGopSampleDependencies: Int): L_2 =
      this

  /**
   * Returns the source format unchanged, consistent with the subtitle-parsing settings above being
   * ignored.
   */
  override fun getOutputTextFormat(sourceFormat: Format): Format = sourceFormat

  /**
   * Builds a fresh DefaultHlsPlaylistTracker on each call from the supplied factories and policy;
   * a null CMCD configuration is passed through as is.
   */
  override fun createTracker(
      dataSourceFactory: HlsDataSourceFactory,
      loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
      playlistParserFactory: HlsPlaylistParserFactory,
      cmcdConfiguration: CmcdConfiguration?,
  ): HlsPlaylistTracker =
      DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory, cmcdConfiguration)

  /**
   * The cast throws ClassCastException for a listener that is not an AnalyticsListener; nothing
   * else is done with either argument.
   */
  override fun invoke(listener: Any, eventFlags: FlagSet) {
    listener as AnalyticsListener // DefaultAnalyticsCollector's initial iteration-finished event (media3 1.8.0) is a no-op
  }

  /**
   * Every branch acts only when enabled is true, and passing false never clears a flag or feature
   * that an earlier call set.
   */
  override fun applyEnabledState(enabled: Boolean) { when (a) {
      26 -> {
        // Both the incoming flag and the SDK-wide reporting setting must be on before the three
        // report features are checked, each with its own FeatureToggle.
        if (enabled && SdkSettings.isReportingEnabled()) {
          FeatureManager.checkFeature(FeatureToggle(10), Feature.CrashReport)
          FeatureManager.checkFeature(FeatureToggle(11), Feature.ErrorReport)
          FeatureManager.checkFeature(FeatureToggle(12), Feature.AnrReport)
        }
      }

      27 -> {
        // Skipped while CrashShield reports the d_2 class as crashing; any Throwable from
        // registration or loading is handed to CrashShield under that same class instead of
        // propagating.
        if (enabled && !CrashShield.isObjectCrashing(androidx.leanback.transition.d_2::class.java)) {
          try {
            val callback = SettingsCallback()
            // The callback is added before load() runs, so it is already in
            // SettingsLoader.callbacks when loading starts.
            SettingsLoader.callbacks.add(callback)
            SettingsLoader.load()
          } catch (th: Throwable) {
            CrashShield.handleThrowable(androidx.leanback.transition.d_2::class.java, th)
          }
        }
      }

      // Variant 28 sets the first SdkCore flag; every other variant reaching this method sets the
      // second.
      28 -> if (enabled) SdkCore.firstFeatureEnabled = true
      else -> if (enabled) SdkCore.secondFeatureEnabled = true
    }
  }

  /**
   * Queues a topic operation for the subscriber, registers a new TaskSource under that topic and
   * returns its Task, possibly starting a sync run.
   */
  @Suppress("UNCHECKED_CAST")
  override fun subscribeToTopic(subscriber: Any): Task<*> {
    val sharedStore = FirebaseMessaging.l
    subscriber as com.google.firebase.messaging.z_2
    val operation = com.google.firebase.messaging.w_2("S", "General")
    val store = subscriber.h
    synchronized(store) {
      val queue = store.a
      val topicName = operation.c
      // Topics that are empty or contain the queue's separator string are not queued, but a
      // TaskSource is still registered and its Task returned below.
      if (!TextUtils.isEmpty(topicName) && !topicName.contains(queue.separator as String)) {
        synchronized(queue.pending as ArrayDeque<*>) {
          // ArrayDeque.add only returns false by throwing, so every accepted topic schedules a new
          // DispatchRunnable.
          if ((queue.pending as ArrayDeque<String>).add(topicName)) {
            (queue.executor as ScheduledThreadPoolExecutor).execute(DispatchRunnable(queue, 23))
          }
        }
      }
    }
    val source = TaskSource()
    // Each topic maps to a deque of pending TaskSources, created on first use, so repeated
    // requests for one topic line up in arrival order.
    synchronized(subscriber.e) {
      val topicName = operation.c
      val deque: ArrayDeque<Any>
      if (subscriber.e.containsKey(topicName)) {
        deque = subscriber.e.get(topicName) as ArrayDeque<Any>
      } else {
        deque = ArrayDeque()
        subscriber.e.put(topicName, deque)
      }
      deque.add(source)
    }
    val task = source.task
    // f(0L) is called only when h.a() returns non-null and the g flag, read under the subscriber's
    // own lock, is false.
    if (subscriber.h.a() != null) {
      val running: Boolean
      synchronized(subscriber) { running = subscriber.g }
      if (!running) {
        subscriber.f(0L)
      }
    }
    return task
  }

  /**
   * Rebuilds the object chosen by [a] from a Bundle; absent keys fall back to defaults, while keys
   * read with !! throw NullPointerException when missing.
   */
  @Suppress("UNCHECKED_CAST")
  override fun d(bundle: Bundle): k_2 = when (a) {
      0 -> { // N_2
        // The Uri is required; the int fields default to 0 and the string fields to null when
        // absent.
        val uri = bundle.getParcelable<Uri>(N_2.h)!!
        val builder = M(uri)
        builder.a = bundle.getString(N_2.i)
        builder.e = bundle.getString(N_2.j)
        builder.b = bundle.getInt(N_2.k, 0)
        builder.c = bundle.getInt(N_2.l, 0)
        builder.f = bundle.getString(N_2.m)
        builder.g = bundle.getString(N_2.n)
        N_2(builder)
      }

      1 -> {
        val builder = Q_2()
        builder.a = bundle.getCharSequence(S_2.J)
        builder.b = bundle.getCharSequence(S_2.K)
        builder.c = bundle.getCharSequence(S_2.X)
        builder.d = bundle.getCharSequence(S_2.Y)
        builder.e = bundle.getCharSequence(S_2.Z)
        builder.f = bundle.getCharSequence(S_2.f0)
        builder.g = bundle.getCharSequence(S_2.g0)
        // The byte array is cloned so the builder never shares the Bundle's array; the type stays
        // null, not 0, when its key is absent.
        val data = bundle.getByteArray(S_2.j0)
        val dataType = if (bundle.containsKey(S_2.C0)) bundle.getInt(S_2.C0) else null
        builder.j = data?.clone()
        builder.k = dataType
        builder.l = bundle.getParcelable<Uri>(S_2.k0)
        builder.x = bundle.getCharSequence(S_2.v0)
        builder.y = bundle.getCharSequence(S_2.w0)
        builder.z = bundle.getCharSequence(S_2.x0_3)
        builder.C = bundle.getCharSequence(S_2.A0)
        builder.D = bundle.getCharSequence(S_2.B0)
        builder.E = bundle.getCharSequence(S_2.D0)
        builder.G = bundle.getBundle(S_2.G0)
        // Nested Bundles are decoded with h0_2.b only when the key is present and its value
        // non-null; otherwise the builder's field is left unchanged.
        if (bundle.containsKey(S_2.h0)) {
          val nested = bundle.getBundle(S_2.h0)
          if (nested != null) {
            builder.h = h0_2.b.d(nested) as h0_2
          }
        }
        if (bundle.containsKey(S_2.i0)) {
          val nested = bundle.getBundle(S_2.i0)
          if (nested != null) {
            builder.i = h0_2.b.d(nested) as h0_2
          }
        }
        // Each numeric and boolean field is set only when its key exists, so the builder keeps its
        // own default rather than getInt's 0 or getBoolean's false.
        if (bundle.containsKey(S_2.l0)) builder.m = bundle.getInt(S_2.l0)
        if (bundle.containsKey(S_2.m0)) builder.n = bundle.getInt(S_2.m0)
        if (bundle.containsKey(S_2.n0)) builder.o = bundle.getInt(S_2.n0)
        if (bundle.containsKey(S_2.F0)) builder.p = bundle.getBoolean(S_2.F0)
        if (bundle.containsKey(S_2.o0)) builder.q = bundle.getBoolean(S_2.o0)
        if (bundle.containsKey(S_2.p0)) builder.r = bundle.getInt(S_2.p0)
        if (bundle.containsKey(S_2.q0)) builder.s = bundle.getInt(S_2.q0)
        if (bundle.containsKey(S_2.r0)) builder.t = bundle.getInt(S_2.r0)
        if (bundle.containsKey(S_2.s0)) builder.u = bundle.getInt(S_2.s0)
        if (bundle.containsKey(S_2.t0)) builder.v = bundle.getInt(S_2.t0)
        if (bundle.containsKey(S_2.u0)) builder.w = bundle.getInt(S_2.u0)
        if (bundle.containsKey(S_2.y0)) builder.A = bundle.getInt(S_2.y0)
        if (bundle.containsKey(S_2.z0)) builder.B = bundle.getInt(S_2.z0)
        if (bundle.containsKey(S_2.E0)) builder.F = bundle.getInt(S_2.E0)
        S_2(builder)
      }
      2 -> {
        // Rejects a Bundle whose type tag is not 1, a missing tag reading as -1. A stored float of
        // -1.0, also the missing value, selects the no-argument constructor; a stored 0.5 gives
        // Y_2(0.5f).
        Assertions.checkArgument(bundle.getInt(h0_2.a, -1) == 1)
        val f: Float = bundle.getFloat(Y_2.d, -1.0f)
        if (f == -1.0f) Y_2() else Y_2(f)
      }

      3 -> Z_2(bundle)
      // Dispatches on the type tag to one of four creators; a missing tag reads as -1 and, like
      // any value outside 0 to 3, throws IllegalArgumentException.
      4 -> when (val ratingType = bundle.getInt(h0_2.a, -1)) {
            0 -> w_2.g.d(bundle) as h0_2
            1 -> Y_2.e.d(bundle) as h0_2
            2 -> i0_2.g.d(bundle) as h0_2
            3 -> k0_2.g.d(bundle) as h0_2
            else -> throw IllegalArgumentException(Strings.prefixed(ratingType, "Unknown RatingType: "))
          }
      5 -> {
        Assertions.checkArgument(bundle.getInt(h0_2.a, -1) == 2)
        // The tag must be 2; the int defaults to 5, and a float of -1.0 selects the constructor
        // without it, so a stored 5 and 3.5 give i0_2(5, 3.5f).
        val f: Float = bundle.getFloat(i0_2.f, -1.0f)
        if (f == -1.0f) i0_2(bundle.getInt(i0_2.e, 5))
        else i0_2(bundle.getInt(i0_2.e, 5), f)
      }

      6 -> {
        Assertions.checkArgument(bundle.getInt(h0_2.a, -1) == 3)
        // The tag must be 3; the second boolean is read only when the first is true, otherwise the
        // no-argument constructor is used.
        if (bundle.getBoolean(k0_2.e, false))
            k0_2(bundle.getBoolean(k0_2.f, false))
        else
            k0_2()
      }

      7 -> p0_2.a(bundle)
      8 -> {
        val result = m0_2()
        // The first two arguments are always null; the long under m0_2.i defaults to
        // -9223372036854775807 and the one under m0_2.j to 0, and a missing nested Bundle falls
        // back to b_2.g.
        result.i(
            null,
            null,
            bundle.getInt(m0_2.h, 0),
            bundle.getLong(m0_2.i, -9223372036854775807L),
            bundle.getLong(m0_2.j, 0L),
            bundle.getBundle(m0_2.l)?.let { b_2.m.d(it) as b_2 } ?: b_2.g,
            bundle.getBoolean(m0_2.k, false))
        result
      }
      9 -> {
        val result = o0_2()
        // Arguments follow b's parameter order, with o0_2.s fixed first and null third; a missing
        // nested Bundle gives O_2.g in one slot and null in the H_2 slot.
        result.b(
            o0_2.s,
            bundle.getBundle(o0_2.u)?.let { O_2.n.d(it) as O_2 } ?: O_2.g,
            null,
            bundle.getLong(o0_2.v, -9223372036854775807L),
            bundle.getLong(o0_2.w, -9223372036854775807L),
            bundle.getLong(o0_2.x, -9223372036854775807L),
            bundle.getBoolean(o0_2.y, false),
            bundle.getBoolean(o0_2.z, false),
            bundle.getBundle(o0_2.A)?.let { H_2.l.d(it) as H_2 },
            bundle.getLong(o0_2.C, 0L),
            bundle.getLong(o0_2.D, -9223372036854775807L),
            bundle.getInt(o0_2.E, 0),
            bundle.getInt(o0_2.F, 0),
            bundle.getLong(o0_2.G, 0L))
        // The o0_2.B flag is applied last, after b(...) returns, and defaults to false.
        result.l = bundle.getBoolean(o0_2.B, false)
        result
      }
      10 -> {
        // A missing list yields an empty Format array; otherwise each stored Bundle is converted
        // with Format.fromBundle, keeping their order.
        val bundles = bundle.getParcelableArrayList<Bundle>(q0_2.f)
        val list: List<*> =
            if (bundles == null) ImmutableList.of<Format>() else BundleLists.fromBundleList(Format::fromBundle, bundles)
        q0_2(
            bundle.getString(q0_2.g, ""),
            *(list as List<Format>).toTypedArray())
      }

      // Both the nested group Bundle and the int array are required, and either missing throws
      // NullPointerException; the ints are wrapped as a List through Ints.asList.
      11 -> r0_2(
            q0_2.h.d(bundle.getBundle(r0_2.c)!!) as q0_2,
            Ints.asList(*bundle.getIntArray(r0_2.d)!!))
      12 -> t0_2.fromBundle(bundle)
      else -> {
        // Missing arrays default to zero-filled arrays sized group.a, so a group with a = 3 and no
        // stored arrays gets [0, 0, 0] and [false, false, false].
        val group = q0_2.h.d(bundle.getBundle(u0_2.f)!!) as q0_2
        val intArray = bundle.getIntArray(u0_2.g)
        val booleanArray = bundle.getBooleanArray(u0_2.h)
        u0_2(
            group,
            bundle.getBoolean(u0_2.i, false),
            MoreObjects.firstNonNull(intArray, IntArray(group.a)),
            MoreObjects.firstNonNull(booleanArray, BooleanArray(group.a)))
      }
    }
}
