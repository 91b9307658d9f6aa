/*
 * Presents the quality menu, mirroring the player's quality levels, the selected level, the menu's
 * visibility and a quality label through LiveData. onSetup registers for levels, level-change,
 * visual-quality and playlist-item events, and detach removes them and clears both levels and
 * selection. When a new level list arrives, onLevelsUpdated tries to keep the previously selected
 * level by label or bitrate and asks the quality controller to switch when needed. Playlist-item
 * changes clear the levels but keep the selection for that match.
 */
package app.playback;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.AccessibilityController;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import dispatch.EventDispatcher;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import eventtypes.PlaylistEventType;
import eventtypes.QualityEventType;
import features.PlayerFeatures;
import listeners.LevelsChangedListener;
import listeners.LevelsListener;
import listeners.PlaylistItemListener;
import listeners.VisualQualityListener;
import provider.SourceProvider;
import quality.QualityLevel;
import settings.PlayerSettings;
import text.TextUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import z2c.begin.R;

public final class QualityPresenter extends TrackSelectionPresenter implements LevelsListener, LevelsChangedListener, PlaylistItemListener, VisualQualityListener {

    /**
     * Both patterns use flag 2, Pattern.CASE_INSENSITIVE. The first finds a resolution token such
     * as 720p, and the second finds a bitrate token such as 800 kbps or 800kbps.
     */
    public static final Pattern resolutionPattern = Pattern.compile("([0-9]+p)", 2);
    public static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)", 2);

    public PlayerFeatures playerFeatures;
    public String autoLabel;
    public EventDispatcher qualityEvents;
    public EventDispatcher playlistEvents;
    public SourceProvider qualityController;
    public MutableLiveData label;

    @Override
    public final void detach() {
        super.detach();
        qualityEvents.removeListener(QualityEventType.LEVELS, this);
        qualityEvents.removeListener(QualityEventType.LEVELS_CHANGED, this);
        qualityEvents.removeListener(QualityEventType.VISUAL_QUALITY, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // Clearing selected as well as levels means the first level list after reattaching keeps
        // the player's own index instead of matching an older choice.
        levels.setValue(null);
        selected.setValue(null);
    }

    @Override
    public final void onLevelSelected(LevelsChangedEvent event) {
        if (levels.getValue() != null) {
            List items = (List) levels.getValue();
            // An out-of-range index leaves the selection unchanged, but visibility is still
            // recomputed.
            if (event.currentIndex >= 0 && event.currentIndex < items.size()) {
                selected.setValue(items.get(event.currentIndex));
            }
        }
        visible.setValue(hasMultipleLevels());
    }

    @Override
    public final void release() {
        super.release();
        qualityEvents = null;
        playlistEvents = null;
        playerFeatures = null;
        qualityController = null;
    }

    @Override
    public final MutableLiveData getVisibleState() {
        return visible;
    }

    public final boolean hasMultipleLevels() {
        // The menu is shown only with two or more levels; a null or one-item list hides it.
        return levels.getValue() != null && ((List) levels.getValue()).size() > 1;
    }

    @Override
    public final void onLevelsUpdated(LevelsEvent event) {
        // Match order is exact label, then resolution token, then bitrate token, then numeric
        // bitrate. The first hit wins, and the controller is asked to switch only when the player's
        // current index in the new list differs from it.
        int preferredLevel = event.currentIndex;

        // try to keep the previously selected level in the new list
        if (selected.getValue() != null) {
            QualityLevel currentSelection = (QualityLevel) selected.getValue();
            boolean foundMatch = false;

            for (QualityLevel candidate : (List<QualityLevel>) event.levels) {
                String candidateLabel = candidate.getLabel();
                String currentLabel = currentSelection.getLabel();

                // Only the first token found in each label is compared, and an empty token never
                // matches, so labels without tokens move on to the bitrate fallback. For example,
                // a selected label HD 720p and a candidate 720P differ as labels but share the
                // resolution token when case is ignored.
                boolean labelsFullyEqual = candidateLabel.equals(currentLabel);
                boolean resolutionsMatch = false;

                if (!labelsFullyEqual) {
                    Matcher candidateResMatcher = QualityPresenter.resolutionPattern.matcher(candidateLabel);
                    String candidateRes = candidateResMatcher.find() ? candidateResMatcher.group(1) : "";

                    Matcher currentResMatcher = QualityPresenter.resolutionPattern.matcher(currentLabel);
                    String currentRes = currentResMatcher.find() ? currentResMatcher.group(1) : "";

                    resolutionsMatch = !candidateRes.isEmpty() && !currentRes.isEmpty() && candidateRes.equalsIgnoreCase(currentRes);
                }

                boolean bitratesMatch = false;
                if (!labelsFullyEqual && !resolutionsMatch) {
                    Matcher candidateBitrateMatcher = QualityPresenter.bitratePattern.matcher(candidateLabel);
                    String candidateBitrate = candidateBitrateMatcher.find() ? candidateBitrateMatcher.group(1) : "";

                    Matcher currentBitrateMatcher = QualityPresenter.bitratePattern.matcher(currentLabel);
                    String currentBitrate = currentBitrateMatcher.find() ? currentBitrateMatcher.group(1) : "";

                    bitratesMatch = !candidateBitrate.isEmpty() && !currentBitrate.isEmpty() && candidateBitrate.equalsIgnoreCase(currentBitrate);
                }

                if (labelsFullyEqual || resolutionsMatch || bitratesMatch) {
                    foundMatch = true;
                    // The candidate's index field is later used as a position in event.levels to
                    // set the selection, so the two are taken to coincide.
                    preferredLevel = candidate.index;
                    if (event.currentIndex != preferredLevel) {
                        qualityController.setQualityLevel(preferredLevel);
                    }
                    break;
                }
            }

            if (!foundMatch) {
                for (QualityLevel candidate : (List<QualityLevel>) event.levels) {
                    // The bitrate fallback compares exact numeric bitrates over the whole list and
                    // runs only when no label or token matched.
                    if (candidate.bitrate == currentSelection.bitrate) {
                        preferredLevel = candidate.index;
                        if (event.currentIndex != preferredLevel) {
                            qualityController.setQualityLevel(preferredLevel);
                        }
                        break;
                    }
                }
            }
        }

        // With no earlier selection, the player's current index is kept. An index outside the list
        // leaves selected untouched.
        if (preferredLevel >= 0 && preferredLevel < event.levels.size()) {
            selected.setValue(event.levels.get(preferredLevel));
        }

        // Levels are published after the selection, and visibility is recomputed from the new
        // list.
        levels.setValue(event.levels);
        visible.setValue(hasMultipleLevels());
    }

    @Override
    public final void onSetup(PlayerConfig event) {
        super.onSetup(event);
        autoLabel = playerFeatures.appContext.getString(R.string.quality_auto);
        qualityEvents.addListener(QualityEventType.LEVELS, this);
        qualityEvents.addListener(QualityEventType.LEVELS_CHANGED, this);
        qualityEvents.addListener(QualityEventType.VISUAL_QUALITY, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // The label starts as the auto label, and the menu stays hidden until a level list with
        // several entries arrives.
        label.setValue(autoLabel);
        visible.setValue(false);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // Only the levels are cleared here; the selection survives so the next item's level list
        // can be matched against it.
        levels.setValue(null);
        visible.setValue(false);
    }

    @Override
    public final void onQualityChanged(VisualQualityEvent event) {
        QualityLevel level = event.level;
        // When mode is 1 and reason is 1 or 2, the label becomes the auto label, then " - ", then
        // the level's label. Otherwise the plain auto label is shown.
        boolean isAutoQuality = event.reason == 2 || event.reason == 1;
        String qualityLabel = autoLabel;

        if (event.mode == 1 && isAutoQuality) {
            qualityLabel = TextUtil.newBuilder(qualityLabel, " - ").append(level.getLabel()).toString();
        }

        label.setValue(qualityLabel);
        visible.setValue(hasMultipleLevels());
    }

    public QualityPresenter(EventDispatcher eventDispatcher, PlayerSettings settings, AccessibilityController accessibilityController) {
        super(eventDispatcher, settings, accessibilityController);
    }
}
