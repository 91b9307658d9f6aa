/*
 * Lets ViewModelProvider build a ContentDetailsViewModel with a MediaRepository passed into its
 * constructor.
 */
package contentdetails

import account.api.MediaRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DataSourceViewModelFactory(
    private val dataSource: MediaRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of ContentDetailsViewModel; any other class
        // reaches the exception.
        if (modelClass.isAssignableFrom(ContentDetailsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ContentDetailsViewModel(dataSource) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
