/*
 * Acts as a function returning the fragment's ContentDetailsViewModel: it reads the repository
 * from the fragment, wraps it in DataSourceViewModelFactory and asks a ViewModelProvider scoped to
 * that fragment.
 */
package contentdetails

import account.api.MediaRepository
import androidx.lifecycle.ViewModelProvider
import z2c.begin.dashboard.home.contentDetails.ContentDetailsFragment

class ViewModelInitializer(
    private val fragment: ContentDetailsFragment
) : () -> ContentDetailsViewModel {

    override fun invoke(): ContentDetailsViewModel {
        // Throws ClassCastException if lazyRepository holds anything but a MediaRepository.
        val dataSource = fragment.lazyRepository.value as MediaRepository
        val factory = DataSourceViewModelFactory(dataSource)
        // Scoped to the fragment's ViewModelStore, so later calls return the stored instance and
        // the factory runs only on the first.
        return ViewModelProvider(fragment, factory)[ContentDetailsViewModel::class.java]
    }

}
