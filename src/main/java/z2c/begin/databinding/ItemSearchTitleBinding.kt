package z2c.begin.databinding

import android.widget.TextView

/** res/layout/item_search_title.xml (2131624133): a suggestion row; its caller fills in the text view. */
class ItemSearchTitleBinding {
    lateinit var textView: TextView
}
