/*
 * Serves four kinds of list rows with one adapter: filter sub-page labels (type 0), search posters
 * (1), search title suggestions (2) and avatars (3). Each public constructor fixes the type and
 * stores its second and third arguments untyped in payload and callback. onBindViewHolder casts
 * them back per type, so a constructor and its bind branch must change together.
 * onCreateViewHolder also switches on the stored type, so every row in one adapter gets the same
 * layout. Callers replace items and then call refresh to redraw.
 */
package app.ui.adapters

import z2c.begin.R
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import z2c.begin.databinding.ItemAvatarBinding
import app.ui.FilterPopupItemHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewUtils
import com.google.android.material.card.MaterialCardView
import contentdetails.ClickReferenceAdapter
import z2c.begin.databinding.ItemPopupTextBinding
import z2c.begin.databinding.ItemSearchPosterBinding
import z2c.begin.databinding.ItemSearchTitleBinding
import recycler.BaseAdapter
import recycler.BaseViewHolder
import search.SearchPosterViewHolder
import search.SearchTitleViewHolder
import avatar.AvatarViewHolder
import z2c.begin.dashboard.me.profiles.addProfile.AddProfileFragment
import z2c.begin.dashboard.me.profiles.editProfile.EditProfileFragment
import z2c.begin.network.models.AvatarModel
import z2c.begin.network.models.SearchData
import z2c.begin.network.models.SubPages

class MultiItemAdapter private constructor(private val viewType:Int,var items: List<Any>, private val payload: Any?, private val callback: Any?): BaseAdapter(){

    /**
     * For type 1, payload is the Context used by Glide, and callback is the ClickReferenceAdapter
     * called with the tapped SearchData.
     */
    constructor(items: List<Any>, context: Context, clickReference: ClickReferenceAdapter):this(1, items = items, context, clickReference)
    /**
     * The extra Byte only selects this overload, giving type 2 instead of 1; binding for type 2
     * reads just the callback.
     */
    constructor(items: List<Any>, context: Context, clickReference: ClickReferenceAdapter, marker: Byte):this(2, items = items, context, clickReference)
    /**
     * For type 0, payload is the handler called with a tapped SubPages, and callback is the
     * currently selected sub page, which may be null.
     */
    constructor(filterItems: List<Any>, context: FilterPopupItemHandler, subPages: SubPages?):this(0, items = filterItems, context, subPages)
    /**
     * For type 3, callback is the function called with the tapped AvatarModel.
     */
    constructor(filterItems: List<Any>, context: Context, avatarSelectListener: (AvatarModel) -> Unit):this(3, items = filterItems, context, avatarSelectListener)

    /** Redraws every row after [items] was replaced. */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int {
        return when(viewType){
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * The viewType argument is ignored; an adapter built with the Byte overload, for example,
     * inflates item_search_title for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(this.viewType){
            0 -> {
                val binding = ItemPopupTextBinding.inflate(LayoutInflater.from(parent.context),parent)
                SubPageViewHolder(binding.root).apply { this.binding = binding }
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_poster, parent, false)
                // The poster layout's root must be a MaterialCardView, or this cast throws
                // ClassCastException.
                val card = view as MaterialCardView
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_search_poster)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_search_poster))
                val binding = ItemSearchPosterBinding(card, image)
                SearchPosterViewHolder(card).apply { this.binding = binding }
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_title, parent, false)
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_search_suggestion)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_search_suggestion))
                val layout = view as RelativeLayout
                // This binding is filled field by field, so textView has to be set before the
                // holder is ever bound.
                val binding = ItemSearchTitleBinding()
                binding.textView = textView
                SearchTitleViewHolder(layout).apply { this.binding = binding }
            }

            else -> {
                // Only type 3 reaches this branch, since it is the one remaining value the private
                // constructor receives.
                val binding = ItemAvatarBinding.inflate(LayoutInflater.from(parent.context),parent)
                AvatarViewHolder(binding.root).apply { this.binding = binding }
            }
        }
    }

    /**
     * Each item is cast to the model for the stored type, so a list mixing models throws
     * ClassCastException at the first row that doesn't match.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when(this.viewType){
            0 -> {
                val item = items[position] as SubPages
                val context = payload as FilterPopupItemHandler
                val selected = callback as SubPages?
                (holder as SubPageViewHolder).binding.apply {
                    title.apply {
                        text = item.metaData.title
                        setOnClickListener {
                            context(item)
                        }

                        // Matching is by metadata title, so two sub pages with equal titles both
                        // highlight. With no selection, the row's background is left as it was.
                        if(selected != null){
                            if(selected.metaData.title == item.metaData.title){
                                setBackgroundResource(R.drawable.home_subpage_selected)
                            }else{
                                background = null
                            }
                        }
                    }
                }
            }

            1 -> {
                val item = items[position] as SearchData
                val context = payload as Context
                val clickReference = callback as ClickReferenceAdapter
                (holder as SearchPosterViewHolder).binding.apply {
                    image.apply {
                        setOnClickListener {
                            clickReference(item)
                        }
                    }

                    // Glide loads the poster URL into the image view; taps on the image, not the
                    // card, report the item.
                    Glide.with(context).run {
                        load(item.source.posterImage).into(image)
                    }
                }
            }

            2 -> {
                val item = items[position] as SearchData
                val context = callback as ClickReferenceAdapter
                (holder as SearchTitleViewHolder).binding.apply {
                    textView.apply {
                        text = item.source.titleSuggest
                        setOnClickListener {
                            context(item)
                        }
                    }
                }
            }
            else -> {
                val item = items[position] as AvatarModel
                val context = payload as Context
                // Because of generic erasure, this cast checks only that callback is a
                // one-argument function, so a listener taking another type fails only when it is
                // called.
                val selectedListener = callback as (AvatarModel) -> Unit
                (holder as AvatarViewHolder).binding.apply {
                    avatarImage.apply {
                        setOnClickListener {
                            selectedListener(item)
                        }
                    }

                    //Glide the image
                    Glide.with(context).run {
                        // run returns the request with circleCrop applied, and the following into
                        // starts the load into the avatar view.
                        load(item.avatarLink).circleCrop()
                    }.into(avatarImage)

                    //log
                    Log.d(AvatarViewHolder::class.java.simpleName, "AvatarAdapter: link: ${item.avatarLink}")

                    // The selection is read from static fields on the add and edit profile
                    // fragments. A link matching either one highlights the frame; otherwise the
                    // normal frame color is set, so recycled rows never keep a stale highlight.
                    if(AddProfileFragment.selectedAvatarLink == item.avatarLink ||
                        EditProfileFragment.selectedAvatarLink == item.avatarLink){
                        //highlight the selected background
                        avatarFrame.setBackgroundResource(R.drawable.home_avatar_selected)
                        //log
                        Log.d(AvatarViewHolder::class.java.simpleName, "AvatarAdapter: matched: ${AddProfileFragment.selectedAvatarLink} || ${EditProfileFragment.selectedAvatarLink}")
                    }else{
                        //set normal background
                        avatarFrame.setBackgroundResource(R.color.avatar_frame_normal)
                        //log
                        Log.d(AvatarViewHolder::class.java.simpleName, "AvatarAdapter: no match: ${AddProfileFragment.selectedAvatarLink} || ${EditProfileFragment.selectedAvatarLink}")
                    }

                    ViewUtils.gone(tvUserName)
                }
            }
        }
    }
}
