/*
 * A single click listener whose behaviour is chosen by an integer kind. Each constructor stores
 * the kind and two untyped values, and onClick casts those values by kind and runs the matching
 * action. Kinds 0 to 8 pass a model item to a callback, and kind 9 changes the player's stretching
 * mode. Kinds 10 to 20 dismiss an AlertDialog and then run a callback, and kind 21 toggles
 * password masking on an EditText. Any other kind dismisses a RationaleDialog and finishes a
 * ChainTask.
 */
package app.ui.adapters

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import analytics.AnalyticsDispatcher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.main.StartupLambda
import app.ui.FilterPopupItemHandler
import app.ui.SeasonsPopupItemHandler
import app.ui.showToast
import app.ui.showToastSafe
import com.bumptech.glide.ViewUtils
import com.permissionx.guolindev.dialog.RationaleDialog
import com.permissionx.guolindev.request.ChainTask
import contentdetails.SingletonFactoryLambda
import z2c.begin.R
import z2c.begin.dashboard.player.PlayerActivity
import z2c.begin.network.models.AvatarModel
import z2c.begin.network.models.Episode
import z2c.begin.network.models.ProfileNew
import z2c.begin.network.models.Season
import z2c.begin.network.models.SearchData
import z2c.begin.network.models.SubPages
import z2c.begin.network.models.SubscriptionModel

class ActionClickListener : View.OnClickListener {
    /**
     * Holds the value the action works on: the playlist for kind 9, a callback for kinds 7 and 10
     * to 20, the dialog for kind 13 and the ImageView for kind 21.
     */
    private val currentItem: Any?
    private val itemClickListener: Any?
    // selects which click action this listener performs
    private val kind: Int

    /**
     * Each kind expects fixed types in itemClickListener and currentItem. A mismatched pair only
     * fails with ClassCastException when the view is clicked.
     */
    constructor(kind: Int, itemClickListener: Any?, currentItem: Any?) {
        this.kind = kind
        this.itemClickListener = itemClickListener
        this.currentItem = currentItem
    }

    /**
     * Kind 17 dismisses this dialog before okPressed runs.
     */
    constructor(alertDialog: AlertDialog, okPressed: () -> Unit) {
        kind = 17
        itemClickListener = alertDialog
        currentItem = okPressed
    }

    /**
     * Kind 5 passes this avatar to the callback when clicked.
     */
    constructor(onItemClickListener: (AvatarModel) -> Unit, currentItem: AvatarModel) {
        kind = 5
        itemClickListener = onItemClickListener
        this.currentItem = currentItem
    }

    /**
     * Kind 7 stores the roles swapped: the listener goes in currentItem and the profile in
     * itemClickListener, matching case 7 in onClick.
     */
    constructor(listener: (ProfileNew) -> Unit, profile: ProfileNew, kind: Int) {
        // Any kind other than 7 uses the usual order, so it only works with a case that casts
        // itemClickListener to (ProfileNew) -> Unit, such as 6.
        this.kind = kind
        when (kind) {
            7    -> { currentItem = listener; itemClickListener = profile }
            else -> { itemClickListener = listener; currentItem = profile }
        }
    }

    /**
     * The else branch takes every kind outside 0 to 21, including negative values.
     */
    @Suppress("UNCHECKED_CAST") override fun onClick(v: View) { when (kind) {
        0    -> (itemClickListener as SeasonsPopupItemHandler).invoke(currentItem as Season)
        1    -> (itemClickListener as FilterPopupItemHandler).invoke(currentItem as SubPages)
        // The cast to a function type only checks for a one-argument function, but the item cast
        // is checked, so a wrong item type throws ClassCastException here.
        2    -> (itemClickListener as (Any?) -> Any?).invoke(currentItem as Episode)
        3    -> (itemClickListener as (Any?) -> Any?).invoke(currentItem as SearchData)
        4    -> (itemClickListener as (Any?) -> Any?).invoke(currentItem as SearchData)
        5    -> (itemClickListener as (AvatarModel) -> Unit).invoke((currentItem) as AvatarModel)
        6    -> (itemClickListener as (ProfileNew) -> Unit).invoke((currentItem) as ProfileNew)
        7    -> (currentItem as (ProfileNew) -> Unit).invoke((itemClickListener) as ProfileNew)
        8    -> (itemClickListener as (Any?) -> Any?).invoke((currentItem) as SubscriptionModel)
        // Hides aspectPlayer through ViewUtils.gone and advances elapsedSeconds, used here as a
        // mode counter: (n + 1) % 3 gives 0 uniform, 1 fill and 2 exactfit, so a stored 2 wraps to
        // 0. It then saves the player position, truncated by toInt, rebuilds the config with the
        // playlist and the new stretching, calls setup, plays and seeks back to the saved
        // position.
        9    -> { val activity = itemClickListener as PlayerActivity; ViewUtils.gone(activity.binding.aspectPlayer); val mode = with((activity.elapsedSeconds + 1) % 3) {
            // A negative stored value gives a negative remainder. For example, (-2 + 1) % 3 = -1
            // reaches else, which sets uniform with no toast and stores -1.
            activity.elapsedSeconds = this; when (this) { 0 -> { activity.showToast(activity.getString(R.string.mode_uniform)); "uniform" }; 1 -> { activity.showToast(activity.getString(R.string.mode_fill)); "fill" }; 2 -> { activity.showToast(activity.getString(R.string.mode_exact_fit)); "exactfit" }; else -> { "uniform" } }
        }; activity.duration = activity.jwPlayer.position.toInt(); val builder = com.jwplayer.pub.api.configuration.PlayerConfig.Builder(); builder.playlist((currentItem) as ArrayList<com.jwplayer.pub.api.media.playlists.PlaylistItem>); builder.stretching(mode); activity.jwPlayer.setup(builder.build()); activity.stateBeforePause = false; activity.jwPlayer.play(); activity.jwPlayer.seek(activity.duration.toDouble()) }
        // Kinds 10 to 20 dismiss the dialog before running the callback, so the dialog is closed
        // even if the callback throws.
        10   -> { (itemClickListener as AlertDialog).dismiss(); (currentItem as SingletonFactoryLambda).invoke() }
        11   -> { (itemClickListener as AlertDialog).dismiss(); (currentItem as StartupLambda).invoke() }
        // The accept event is tracked before the callback runs.
        12   -> { (itemClickListener as AlertDialog).dismiss(); AnalyticsDispatcher.trackEvent("t&c_accept"); (currentItem as StartupLambda).invoke() }
        // The roles are reversed here: the fragment is in itemClickListener and the dialog in
        // currentItem. It shows a toast, tracks the decline event and dismisses the dialog, with
        // no callback.
        13   -> { val fragment = itemClickListener as Fragment; val message = fragment.getString(R.string.terms_declined); fragment.showToastSafe(message); AnalyticsDispatcher.trackEvent("t&c_decline"); (currentItem as AlertDialog).dismiss() }
        14   -> { (itemClickListener as AlertDialog).dismiss(); (currentItem as StartupLambda).invoke() }
        15   -> { (itemClickListener as AlertDialog).dismiss(); (currentItem as StartupLambda).invoke() }
        16   -> { (itemClickListener as AlertDialog).dismiss(); (currentItem as () -> Unit).invoke() }
        17   -> { (itemClickListener as AlertDialog).dismiss(); (currentItem as () -> Unit).invoke() }
        18   -> { (itemClickListener as AlertDialog).dismiss(); (currentItem as () -> Unit).invoke() }
        19   -> { (itemClickListener as AlertDialog).dismiss(); (currentItem as () -> Unit).invoke() }
        // Kind 20 always passes true to its callback.
        20   -> { (itemClickListener as AlertDialog).dismiss(); (currentItem as (Any?) -> Unit).invoke(true) }
        // A null transformation method means the text is shown plainly. The click then masks it
        // and sets the visibility icon; otherwise it removes the masking and sets visibility_off.
        21    -> { with(itemClickListener as EditText) { with(currentItem as ImageView) { if (transformationMethod == null) { transformationMethod = PasswordTransformationMethod(); setImageResource(R.drawable.visibility) } else { transformationMethod = null; setImageResource(R.drawable.visibility_off) } } } }
        else -> { (itemClickListener as RationaleDialog).dismiss(); (currentItem as ChainTask).finish() }
    } }
}
