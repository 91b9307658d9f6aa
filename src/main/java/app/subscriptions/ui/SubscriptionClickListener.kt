/*
 * Handles a tap by either starting the subscribe flow or leaving the current screen, chosen by the
 * integer given at construction. The fragment passed in, despite being named viewModel, only
 * supplies the navigation controller.
 */
package app.subscriptions.ui

import analytics.AnalyticsDispatcher
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import org.json.JSONObject
import z2c.begin.R
import z2c.begin.dashboard.me.subscriptionsAndPayment.SubscriptionsAndPaymentFragment

class SubscriptionClickListener(private val viewModel: SubscriptionsAndPaymentFragment, val PARAM_REMAINING_POTENTIAL_SCORE: Int) :
    View.OnClickListener {


    override fun onClick(view: View?) {
        // 0 opens the subscriptions screen, anything else navigates back
        when (PARAM_REMAINING_POTENTIAL_SCORE) {
            // Value 0 records a subscribe_button_clicked event sourced from Settings with the
            // other fields blank, then opens the subscriptions screen with an empty content key.
            0 -> {
                val jsonObject = JSONObject()
                jsonObject.put("click_source", "Settings")
                jsonObject.put("keywords", "")
                jsonObject.put("banner_type", "")
                jsonObject.put("category_name", "")
                AnalyticsDispatcher.trackEventOrEmpty(
                    2,
                    "subscribe_button_clicked",
                    jsonObject
                )
                val navHostFragment = Bundle().apply {
                    putString("BUNDLE_KEY_CONTENT_SUBSCRIPTIONS", "")
                }
                val navController = viewModel.findNavController()
                // Null navigation options leave the destination's own defaults in place.
                navController.navigate(R.id.fragment_subscriptions, navHostFragment, null)
            }
            else -> viewModel.findNavController().popBackStack()
        }
    }
}
