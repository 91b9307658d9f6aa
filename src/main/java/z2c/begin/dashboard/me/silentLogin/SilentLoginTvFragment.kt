/*
 * Shows a PIN entry screen for signing in from another device. onCreateView binds the views and
 * must run first; onViewCreated then titles the header, clears and focuses the PIN field and
 * attaches text watcher kind 5. It also collects the view model's errorEvents into a PinObserver
 * for as long as pinJob holds.
 */
package z2c.begin.dashboard.me.silentLogin

import kotlinx.coroutines.Job
import z2c.begin.databinding.HeaderBinding
import z2c.begin.databinding.FragmentSilentLoginTvBinding
import app.parcel3.BaseFragment
import app.login.ClientProviderLambda
import app.silentlogin.PinObserver
import app.silentlogin.PinViewModelInitializer
import app.search.ui.SearchTextWatcher
import app.ui.collectWhenStarted
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chaos.view.PinView
import contentdetails.MultiCaseFactoryLambda
import login.ClickHandlerRef
import z2c.begin.R

class SilentLoginTvFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSilentLoginTvBinding
    val callbackLazy = lazy(MultiCaseFactoryLambda(this, 7))
    val viewModelLazy = lazy(PinViewModelInitializer(this))
    /**
     * Cancelled before each new collection so that a recreated view does not leave a second
     * collector running.
     */
    var pinJob: Job? = null
    val lazyApiService = lazy(ClientProviderLambda)

    /** The name the code field's watcher (SearchTextWatcher kind 5) uses. */
    val viewModel get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.tvTitle.text = getString(R.string.login_with_other_device)

        binding.header.ivBack.setOnClickListener(ClickHandlerRef(this, 9))

        val pinView = binding.pinView as PinView
        // Cleared before the watcher is attached, so this reset does not pass through it.
        pinView.setText("")
        pinView.requestFocus()
        pinView.addTextChangedListener(SearchTextWatcher(this, 5))

        pinJob?.cancel(null)

        pinJob = collectWhenStarted(viewModelLazy.value.errorEvents, PinObserver(this))
    }

    /**
     * Lookups run in the order llPinContainer, pinView, header, tvDescription, and the first
     * missing one is named in the exception. The container and description are only checked for
     * presence and are not stored in the binding. If tvDescription is missing, missingId is set to
     * it after the failed check.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_silent_login_tv, container, false)
        // Binds the required child views; the id of the first missing one is reported.
        var missingId = R.id.llPinContainer
        if ((ViewBindings.findChildViewById<View>(view, R.id.llPinContainer) as LinearLayout?) != null) {
            missingId = R.id.pinView
            val pinView = ViewBindings.findChildViewById<View>(view, R.id.pinView) as PinView?
            if (pinView != null) {
                missingId = R.id.header
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                if (headerView != null) {
                    val header = HeaderBinding.bind(headerView)
                    if ((ViewBindings.findChildViewById<View>(view, R.id.tvDescription) as TextView?) != null) {
                        // Throws ClassCastException if the layout root is not a RelativeLayout.
                        val root = view as RelativeLayout
                        binding = FragmentSilentLoginTvBinding(root, pinView, header)
                        return root
                    }
                    missingId = R.id.tvDescription
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
