/*
 * Tracks the chosen video, audio and text track indexes and turns them into selection overrides on
 * a Media3 DefaultTrackSelector, using track type 0 for video, 1 for audio and 2 for text.
 * findRendererIndex locates the renderer for a type, indexToTrackPair turns a flat index into a
 * group and track pair, and setTrackOverride combines the two to apply or clear an override.
 * getTrackNames lists the formats in the same flat order, and setSurface swaps the video output
 * surface.
 */
package app.player.media;

import android.util.Pair;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

public final class TrackSelectionController implements TrackSelectionHost
{
    public int audioTrackIndex;
    public final ExoPlayer player;
    /**
     * Only setTrackOverride writes this, setting it to false when the text override is cleared;
     * this class never reads it.
     */
    public boolean overrideCleared;
    public final PlayerEventDispatcher eventHub;
    public final DefaultTrackSelector trackSelector;
    /**
     * Kept so setSurface can release the previous surface after the player has switched away from
     * it.
     */
    public Surface surface;
    public int videoTrackIndex;
    public int textTrackIndex;
    
    static
    {
        new CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    
    public TrackSelectionController(ExoPlayer player, PlayerEventDispatcher eventHub, DefaultTrackSelector trackSelector) {
        // -1 marks no chosen video or text track, while audio starts at track 0; getTrackIndex
        // returns these values.
        this.videoTrackIndex = -1;
        this.audioTrackIndex = 0;
        this.textTrackIndex = -1;
        this.player = player;
        this.trackSelector = trackSelector;
        this.eventHub = eventHub;
        this.eventDispatcher = eventHub;
    }
    
    // Maps a flat track index across all groups to a (group, track) pair.
    public static Pair indexToTrackPair(int index, TrackGroupArray trackGroupArray) {
        // flatIndex counts tracks across all groups, and an empty group still takes one slot
        // mapped to track 0. For group lengths [2, 0, 3], index 3 gives (2, 0): group 0 uses 0 and
        // 1, the empty group uses 2. An index past the last slot returns null.
        for (int i = 0, flatIndex = -1; i < trackGroupArray.length; ++i) {
            final TrackGroup trackGroup = trackGroupArray.get(i);
            if (trackGroup.length > 0) {
                for (int j = 0; j < trackGroup.length; ++j) {
                    if (index == ++flatIndex) {
                        return new Pair(i, j);
                    }
                }
            }
            else if (index == ++flatIndex) {
                return new Pair(i, 0);
            }
        }
        return null;
    }
    
    public final int findRendererIndex(final MappingTrackSelector.MappedTrackInfo mappedTrackInfo, final int trackType) {
        // Renderers are scanned in order and the first with at least one track group whose player
        // renderer type matches wins; -1 means no renderer fits.
        for (int renderer = 0; renderer < mappedTrackInfo.getRendererCount(); ++renderer) {
            final TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(renderer);
            if (0 != trackGroups.length) {
                // 0 = video, 1 = audio, 2 = text, anything else = metadata renderer type
                int rendererType = 0;
                mapType: {
                    if (trackType != 0) {
                        if (trackType == 1) {
                            rendererType = C.TRACK_TYPE_AUDIO;
                            break mapType;
                        }
                        if (trackType == 2) {
                            rendererType = C.TRACK_TYPE_TEXT;
                            break mapType;
                        }
                    }
                    else {
                        rendererType = C.TRACK_TYPE_VIDEO;
                        break mapType;
                    }
                    rendererType = C.TRACK_TYPE_METADATA;
                }
                if (rendererType == this.player.getRendererType(renderer)) {
                    return renderer;
                }
            }
        }
        return -1;
    }
    
    /**
     * Collects the Format of every track on the matching renderer, group by group; with no empty
     * groups, a list position equals the flat index setTrackOverride accepts. An empty list
     * results when no mapped track info exists yet or no renderer matches.
     */
    public final ArrayList getTrackNames(final int trackType) {
        final ArrayList list = new ArrayList<>();
        final MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            final int rendererIndex = this.findRendererIndex(mappedTrackInfo, trackType);
            if (rendererIndex >= 0) {
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                for (int i = 0; i < trackGroups.length; ++i) {
                    final TrackGroup trackGroup = trackGroups.get(i);
                    for (int j = 0; j < trackGroup.length; ++j) {
                        list.add(trackGroup.getFormat(j));
                    }
                }
            }
        }
        return list;
    }
    
    /**
     * The stored index is updated before the mapped track info is checked, so before tracks are
     * known a call only records the choice. With track info, -1 clears the renderer's overrides
     * and any other index becomes a SelectionOverride; an index with no matching track leaves the
     * builder unchanged, though it is still applied.
     */
    public final void setTrackOverride(final int trackType, int index) {
        final DefaultTrackSelector trackSelector = this.trackSelector;
        if (2 == trackType) {
            this.textTrackIndex = index;
            final MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                final int rendererIndex = this.findRendererIndex(mappedTrackInfo, 2);
                final DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                if (-1 == index) {
                    // Clearing the text override also resets overrideCleared.
                    this.overrideCleared = false;
                    parametersBuilder.clearSelectionOverrides(rendererIndex);
                }
                else if (rendererIndex >= 0) {
                    final TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                    if (0 != trackGroups.length) {
                        final Pair trackPair = indexToTrackPair(index, trackGroups);
                        if (trackPair != null) {
                            // The pair gives the group and the track within it, for example (2, 0)
                            // selects the first track of the third group.
                            parametersBuilder.setSelectionOverride(rendererIndex, trackGroups, new DefaultTrackSelector.SelectionOverride((int)trackPair.first, (int)trackPair.second));
                        }
                    }
                }
                // The builder's changes take effect only here, in a single setParameters call.
                trackSelector.setParameters(parametersBuilder);
            }
        }
        else if (trackType == 0) {
            // Unlike text and audio, clearing the video override with -1 keeps the last chosen
            // videoTrackIndex, so getTrackIndex(0) still returns it.
            if (index != -1) {
                this.videoTrackIndex = index;
            }
            final MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                final int rendererIndex = this.findRendererIndex(mappedTrackInfo, 0);
                final DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                if (-1 == index) {
                    parametersBuilder.clearSelectionOverrides(rendererIndex);
                }
                else if (rendererIndex >= 0) {
                    final TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                    if (0 != trackGroups.length) {
                        final Pair trackPair = indexToTrackPair(index, trackGroups);
                        if (trackPair != null) {
                            parametersBuilder.setSelectionOverride(rendererIndex, trackGroups, new DefaultTrackSelector.SelectionOverride((int)trackPair.first, (int)trackPair.second));
                        }
                    }
                }
                trackSelector.setParameters(parametersBuilder);
            }
        }
        else if (1 == trackType) {
            this.audioTrackIndex = index;
            final MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                final int rendererIndex = this.findRendererIndex(mappedTrackInfo, 1);
                final DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                if (-1 == index) {
                    parametersBuilder.clearSelectionOverrides(rendererIndex);
                }
                else if (rendererIndex >= 0) {
                    final TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                    if (trackGroups.length != 0) {
                        final Pair trackPair = indexToTrackPair(index, trackGroups);
                        if (trackPair != null) {
                            parametersBuilder.setSelectionOverride(rendererIndex, trackGroups, new DefaultTrackSelector.SelectionOverride((int)trackPair.first, (int)trackPair.second));
                        }
                    }
                }
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }
    
    public final void setSurface(final Surface surface) {
        final Surface previousSurface = this.surface;
        this.surface = surface;
        // The player is given the new surface before the old one is released, so it never renders
        // to a released surface.
        this.player.setVideoSurface(surface);
        if (previousSurface != null) {
            // Passing the current surface again does not release it; passing null detaches video
            // and releases the old surface.
            if (previousSurface != this.surface) {
                previousSurface.release();
            }
        }
    }
    
    public final int getTrackIndex(final int trackType) {
        if (trackType == 0) {
            return this.videoTrackIndex;
        }
        if (2 == trackType) {
            return this.textTrackIndex;
        }
        if (1 == trackType) {
            return this.audioTrackIndex;
        }
        // Any type other than 0, 1 or 2 reports 0.
        return 0;
    }

    /** The event hub under the name ExoPlayerController reads; initialized once ExoPlayerController has joined its listeners. */
    public final PlayerEventDispatcher eventDispatcher;
    /**
     * Neither read nor written by this class.
     */
    public boolean initialized;
}
