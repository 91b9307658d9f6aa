// Renamed piece of the country-code picker com.hbb20:ccp 2.7.3 (served): the search state of its country dialog, which
// the library keeps package-private (CountryCodeAdapter). It filters the library's own country list (CCPCountry).
package countrycode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CCPCountry

class CountryCodeSearch(
    private val masterCountries: List<CCPCountry>,
    val noResultView: View,
    val clearButton: View,
    private val list: RecyclerView,
) {
    var filteredCountries: List<CCPCountry> = masterCountries

    /** The countries whose name, English name, name code or phone code contains [query] (lower case). */
    fun filterCountries(query: String): List<CCPCountry> = masterCountries.filter { country ->
        listOf(country.name, country.englishName, country.nameCode, country.phoneCode)
            .any { it?.lowercase()?.contains(query) == true }
    }

    fun refresh() {
        list.adapter?.notifyDataSetChanged()
    }
}
