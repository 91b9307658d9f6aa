package app.ui.adapters

import android.graphics.Color
import android.view.View
import card.PosterCardBinding
import recycler.BaseViewHolder

class ColorViewHolder(itemView: View) : BaseViewHolder(itemView) {
     lateinit var binding: PosterCardBinding

    companion object{

        @JvmStatic
        fun expandShortHex(colorStr: String): String {
            val shortHexRegex = "^#?([0-9a-fA-F]{3})$".toRegex()

            return shortHexRegex.find(colorStr)?.let {
                val threeDigitHex = it.groupValues[1]
                "#${threeDigitHex[0]}${threeDigitHex[0]}${threeDigitHex[1]}" +
                        "${threeDigitHex[1]}${threeDigitHex[2]}${threeDigitHex[2]}"
            } ?: colorStr // Return original if not matched (assume 6-digit or invalid)
        }

        @JvmStatic
        fun isValidColor(colorStr: String): Boolean {
            // Expanding first lets short forms through, since Color.parseColor rejects three-digit
            // hex. An empty string is no color (parseColor would fail on its first character).
            val sixDigitHexColor = expandShortHex(colorStr)
            return sixDigitHexColor.isNotEmpty() && try {
                Color.parseColor(sixDigitHexColor)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }
    }
}
