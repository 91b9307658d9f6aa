package app.subscriptions.ui

import account.api.CustomerSubscriptionService
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.hideLoader
import app.ui.showToastSafe
import com.google.gson.Gson
import z2c.begin.dashboard.me.subscriptionsAndPayment.mySubscriptions.MySubscriptionsFragment
import z2c.begin.network.models.GetSubscriptionsResponseModel

/** The plans screen's clicks: 0 back, 1 next (the summary of the chosen plan). */
class MySubscriptionsClickListener(private val fragment: MySubscriptionsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            else -> fragment.findNavController().navigate(
                z2c.begin.R.id.subscriptionSummaryFragment,
                Bundle().apply {
                    putString("BUNDLE_KEY_SELECTED_SUBSCRIPTION", Gson().toJson(MySubscriptionsFragment.sharedModel))
                },
                null
            )
        }
    }
}

/** The plans screen's view model, scoped to the screen, on the CustomerSubscriptionService of its fragmentBoundLazy. */
class SubscriptionsViewModelInitializer(private val fragment: MySubscriptionsFragment) : () -> SubscriptionsViewModel {
    override fun invoke(): SubscriptionsViewModel = ViewModelProvider(
        fragment, SubscriptionViewModelFactory(fragment.fragmentBoundLazy.value as CustomerSubscriptionService)
    ).get(SubscriptionsViewModel::class.java)
}

/** The plans (GET subscriptions/fetch-subscription-groups): listed, or the error shown. */
fun LoadSubscriptionsAction(fragment: MySubscriptionsFragment): suspend (Result<Any?>) -> Unit = { result ->
    fragment.hideLoader()
    result.onSuccess {
        fragment.allSubscriptions = (it as GetSubscriptionsResponseModel).data ?: emptyList()
        fragment.setupRecycler()
    }
    result.exceptionOrNull()?.let { fragment.showToastSafe(it.localizedMessage ?: "") }
}

/** A plan row whose billing period changed shows its price again. */
fun RefreshSubscriptionsAction(fragment: MySubscriptionsFragment): suspend (Int) -> Unit = { row ->
    fragment.subscriptionAdapter?.notifyItemChanged(row, "update_promo")
}
