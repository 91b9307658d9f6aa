package app.profiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ActionClickListener
import z2c.begin.R
import z2c.begin.network.models.ProfileNew

/**
 * The profile tiles of Me (a row) and of select/manage profiles (a grid). A tap on a tile goes to
 * [onClick] (ActionClickListener kind 6); in manage mode each profile shows an edit icon whose tap
 * goes to [onEdit] (kind 7). The "add profile" tile (named R.string.add_profile_name) never shows
 * the edit icon.
 */
class ProfileAdapter(
    private val profiles: List<ProfileNew>,
    val source: String,
    val isFromMe: Boolean,
    val isRow: Boolean,
    private val onClick: (ProfileNew) -> Any?,
    private val onEdit: (ProfileNew) -> Any?,
) : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {

    var manageMode = false

    class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById<ImageView>(R.id.ivProfileAvatar)!!
        val name: TextView = view.findViewById<TextView>(R.id.tvProfileName)!!
        val edit: ImageView = view.findViewById<ImageView>(R.id.ivProfileEdit)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProfileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile, parent, false))

    override fun getItemCount() = profiles.size

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val profile = profiles[position]
        val isAddTile = profile.name == holder.itemView.context.getString(R.string.add_profile_name)
        holder.name.text = profile.name
        holder.avatar.setImageResource(if (isAddTile) R.drawable.profile_add else R.drawable.profile_avatar)
        holder.edit.visibility = if (manageMode && !isAddTile) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(ActionClickListener(onClick as (ProfileNew) -> Unit, profile, 6))
        holder.edit.setOnClickListener(ActionClickListener(onEdit as (ProfileNew) -> Unit, profile, 7))
    }
}
