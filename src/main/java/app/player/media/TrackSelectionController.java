package app.player.media;

import android.util.Pair;
import android.view.Surface;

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
    public boolean overrideCleared;
    public final PlayerEventDispatcher eventHub;
    public final DefaultTrackSelector trackSelector;
    public Surface surface;
    public int videoTrackIndex;
    public int textTrackIndex;
    
    static
    {
        new CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    
    public TrackSelectionController(ExoPlayer player, PlayerEventDispatcher eventHub, DefaultTrackSelector trackSelector) {
        // An index of -1 means no override is chosen; audio starts at 0, video and text at -1.
        // getTrackIndex reports these stored values.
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
        // Flat indices count tracks in group order, and an empty group still takes one slot,
        // mapped to track 0. For group lengths 2, 0, 3: index 1 gives (0,1), 2 gives (1,0), 5
        // gives (2,2). A negative index or one past the last slot gives null.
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
        // Returns the first renderer that has mapped track groups and whose player renderer type
        // matches; -1 when none does. Renderers with no groups are skipped even if their type
        // matches.
        for (int renderer = 0; renderer < mappedTrackInfo.getRendererCount(); ++renderer) {
            final TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(renderer);
            if (0 != trackGroups.length) {
                // 0 = video, 1 = audio, 2 = text, anything else = metadata renderer type
                int rendererType = 0;
                // Translates this class's codes to Media3 track-type constants: 0 becomes 2, 1
                // stays 1, 2 becomes 3, and anything else becomes 5.
                mapType: {
                    if (trackType != 0) {
                        if (trackType == 1) {
                            rendererType = 1;
                            break mapType;
                        }
                        if (trackType == 2) {
                            rendererType = 3;
                            break mapType;
                        }
                    }
                    else {
                        rendererType = 2;
                        break mapType;
                    }
                    rendererType = 5;
                }
                if (rendererType == this.player.getRendererType(renderer)) {
                    return renderer;
                }
            }
        }
        return -1;
    }
    
    /**
     * Collects the Format of every track for the matching renderer, in group order. The list is
     * empty when no tracks are mapped yet or no renderer matches.
     */
    public final ArrayList getTrackNames(final int trackType) {
        final ArrayList list = new ArrayList<>();
        final MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo();
        if (currentMappedTrackInfo != null) {
            final int rendererIndex = this.findRendererIndex(currentMappedTrackInfo, trackType);
            if (rendererIndex >= 0) {
                TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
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
     * Index -1 clears the renderer's selection overrides; any other value is read as a flat index
     * and set as the override. The stored index is updated before the mapped-info check, so it
     * changes even when no tracks are mapped yet.
     */
    public final void setTrackOverride(final int trackType, int index) {
        final DefaultTrackSelector trackSelector = this.trackSelector;
        if (2 == trackType) {
            this.textTrackIndex = index;
            final MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo != null) {
                final int rendererIndex = this.findRendererIndex(currentMappedTrackInfo, 2);
                final DefaultTrackSelector.Parameters.Builder buildUponParameters = trackSelector.buildUponParameters();
                if (-1 == index) {
                    this.overrideCleared = false;
                    buildUponParameters.clearSelectionOverrides(rendererIndex);
                }
                else if (rendererIndex >= 0) {
                    final TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
                    if (0 != trackGroups.length) {
                        final Pair indexToTrackPair = indexToTrackPair(index, trackGroups);
                        // An index with no matching slot leaves the current override in place, but
                        // the parameters are still reapplied below.
                        if (indexToTrackPair != null) {
                            buildUponParameters.setSelectionOverride(rendererIndex, trackGroups, new DefaultTrackSelector.SelectionOverride((int)indexToTrackPair.first, (int)indexToTrackPair.second));
                        }
                    }
                }
                trackSelector.setParameters(buildUponParameters);
            }
        }
        else if (trackType == 0) {
            // Passing -1 clears the video override but keeps the last chosen video index, so
            // getTrackIndex(0) still reports it.
            if (index != -1) {
                this.videoTrackIndex = index;
            }
            final MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo2 = trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo2 != null) {
                final int rendererIndex2 = this.findRendererIndex(currentMappedTrackInfo2, 0);
                final DefaultTrackSelector.Parameters.Builder buildUponParameters2 = trackSelector.buildUponParameters();
                if (-1 == index) {
                    buildUponParameters2.clearSelectionOverrides(rendererIndex2);
                }
                else if (rendererIndex2 >= 0) {
                    final TrackGroupArray trackGroups2 = currentMappedTrackInfo2.getTrackGroups(rendererIndex2);
                    if (0 != trackGroups2.length) {
                        final Pair indexToTrackPair2 = indexToTrackPair(index, trackGroups2);
                        if (indexToTrackPair2 != null) {
                            buildUponParameters2.setSelectionOverride(rendererIndex2, trackGroups2, new DefaultTrackSelector.SelectionOverride((int)indexToTrackPair2.first, (int)indexToTrackPair2.second));
                        }
                    }
                }
                trackSelector.setParameters(buildUponParameters2);
            }
        }
        else if (1 == trackType) {
            this.audioTrackIndex = index;
            final MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo3 = trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo3 != null) {
                final int rendererIndex3 = this.findRendererIndex(currentMappedTrackInfo3, 1);
                final DefaultTrackSelector.Parameters.Builder buildUponParameters3 = trackSelector.buildUponParameters();
                if (-1 == index) {
                    buildUponParameters3.clearSelectionOverrides(rendererIndex3);
                }
                else if (rendererIndex3 >= 0) {
                    final TrackGroupArray trackGroups3 = currentMappedTrackInfo3.getTrackGroups(rendererIndex3);
                    if (trackGroups3.length != 0) {
                        final Pair indexToTrackPair3 = indexToTrackPair(index, trackGroups3);
                        if (indexToTrackPair3 != null) {
                            buildUponParameters3.setSelectionOverride(rendererIndex3, trackGroups3, new DefaultTrackSelector.SelectionOverride((int)indexToTrackPair3.first, (int)indexToTrackPair3.second));
                        }
                    }
                }
                trackSelector.setParameters(buildUponParameters3);
            }
        }
    }
    
    /**
     * The player is switched to the new surface before the previous one is released, so it never
     * renders into a released surface. Setting the same surface again does not release it.
     */
    public final void setSurface(final Surface surface) {
        final Surface surface2 = this.surface;
        this.surface = surface;
        this.player.setVideoSurface(surface);
        if (surface2 != null) {
            if (surface2 != this.surface) {
                surface2.release();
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
        // Track types other than 0, 1 and 2 report 0.
        return 0;
    }

    /** The event hub under the name ExoPlayerController reads; initialized once ExoPlayerController has joined its listeners. */
    public final PlayerEventDispatcher eventDispatcher;
    public boolean initialized;
}
