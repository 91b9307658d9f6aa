/*
 * Holds typed references to the views of the content details screen so callers reach them without
 * repeated id lookups. A caller either inflates the layout through the companion's inflate, which
 * hands the new root to bind, or passes an already inflated root straight to bind. bind looks up
 * each view by id under the root and passes them to the private constructor in parameter order.
 * Three of the fields (layoutCastCrew, layoutDetails and layoutToolbar) are nested bindings, built
 * by calling that class's own bind on the view found for the id. The binding keeps no other state.
 */
package z2c.begin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import z2c.begin.R

/** res/layout/fragment_content_details.xml: a movie's or series' details. */
class FragmentContentDetailsBinding private constructor(
    @JvmField val rootView: LinearLayout,
    @JvmField val ageRatingText: TextView,
    @JvmField val btnPlayNow: Button,
    @JvmField val btnSubscribeToWatch: Button,
    @JvmField val btnWatchLive: Button,
    @JvmField val castValueTv: TextView,
    @JvmField val descriptionText: TextView,
    @JvmField val ivPoster: ImageView,
    @JvmField val ivSeasonDownArrow: ImageView,
    @JvmField val keywordsValueTv: TextView,
    @JvmField val layoutCastCrew: LayoutCastCrewBinding,
    @JvmField val layoutDetails: LayoutDetailsBinding,
    @JvmField val layoutReleaseDetails: LinearLayout,
    @JvmField val layoutSimilarContents: LinearLayout,
    @JvmField val layoutTabEpisodesMain: LinearLayout,
    @JvmField val layoutToolbar: LayoutDetailsToolbarBinding,
    @JvmField val llOverview: LinearLayout,
    @JvmField val progressBarBehindPoster: ProgressBar,
    @JvmField val recyclerViewEpisodes: RecyclerView,
    @JvmField val releaseYearText: TextView,
    @JvmField val rlDetailsOrange: LinearLayout,
    @JvmField val rlEpisodesDetailsSeasonsContainer: LinearLayout,
    @JvmField val rlEpisodesView: View,
    @JvmField val rlSeasonDropdownView: LinearLayout,
    @JvmField val shareButton: ImageView,
    @JvmField val tabEpisodes: LinearLayout,
    @JvmField val tabOverview: LinearLayout,
    @JvmField val tvCast: TextView,
    @JvmField val tvDetailsUnderlineSelection: View,
    @JvmField val tvDirector: TextView,
    @JvmField val tvEpisodesUnderlineSelection: View,
    @JvmField val tvExplain: TextView,
    @JvmField val tvExplainedMore: TextView,
    @JvmField val tvMeturity: TextView,
    @JvmField val tvOverview: TextView,
    @JvmField val tvSeasonName: TextView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvYear: TextView,
    @JvmField val valueLanguage: TextView,
    @JvmField val valueTrivial: TextView,
) : ViewBinding {
    // Returns the LinearLayout that bind cast from its argument; here it is also public as
    // rootView, unlike the private roots of the item bindings.
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * There is no overload without parent and attachToParent, so Java and Kotlin callers both
         * pass all three arguments.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentContentDetailsBinding {
            // Inflating with attachToRoot false still lets LayoutInflater build the root's layout
            // params from a non-null parent, and makes this call return the inflated root rather
            // than parent.
            val root = inflater.inflate(R.layout.fragment_content_details, parent, false)
            // With attachToParent true, parent must be non-null; parent!! throws
            // NullPointerException before any binding happens.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Throws ClassCastException unless the root is a LinearLayout. Each looked-up view is
         * placed by position, so the argument order must match the constructor's parameter order
         * exactly; a new field needs its lookup at the same position. For the three nested
         * bindings, the found view is passed to that class's bind, which resolves its children.
         */
        @JvmStatic
        fun bind(v: View) = FragmentContentDetailsBinding(
            v as LinearLayout,
            v.requireChild(R.id.age_rating_text),
            v.requireChild(R.id.btn_play_now),
            v.requireChild(R.id.btn_subscribe_to_watch),
            v.requireChild(R.id.btn_watch_live),
            v.requireChild(R.id.cast_value_tv),
            v.requireChild(R.id.description_text),
            v.requireChild(R.id.iv_poster),
            v.requireChild(R.id.iv_season_down_arrow),
            v.requireChild(R.id.keywords_value_tv),
            LayoutCastCrewBinding.bind(v.requireChild(R.id.layout_cast_crew)),
            LayoutDetailsBinding.bind(v.requireChild(R.id.layout_details)),
            v.requireChild(R.id.layout_release_details),
            v.requireChild(R.id.layout_similar_contents),
            v.requireChild(R.id.layout_tab_episodes_main),
            LayoutDetailsToolbarBinding.bind(v.requireChild(R.id.layout_toolbar)),
            v.requireChild(R.id.ll_overview),
            v.requireChild(R.id.progress_bar_behind_poster),
            v.requireChild(R.id.recycler_view_episodes),
            v.requireChild(R.id.release_year_text),
            v.requireChild(R.id.rl_details_orange),
            v.requireChild(R.id.rl_episodes_details_seasons_container),
            v.requireChild(R.id.rl_episodes_view),
            v.requireChild(R.id.rl_season_dropdown_view),
            v.requireChild(R.id.share_button),
            v.requireChild(R.id.tab_episodes),
            v.requireChild(R.id.tab_overview),
            v.requireChild(R.id.tv_cast),
            v.requireChild(R.id.tv_details_underline_selection),
            v.requireChild(R.id.tv_director),
            v.requireChild(R.id.tv_episodes_underline_selection),
            v.requireChild(R.id.tv_explain),
            v.requireChild(R.id.tv_explained_more),
            v.requireChild(R.id.tv_meturity),
            v.requireChild(R.id.tv_overview),
            v.requireChild(R.id.tv_season_name),
            v.requireChild(R.id.tv_title),
            v.requireChild(R.id.tv_year),
            v.requireChild(R.id.value_language),
            v.requireChild(R.id.value_trivial),
        )
    }
}
