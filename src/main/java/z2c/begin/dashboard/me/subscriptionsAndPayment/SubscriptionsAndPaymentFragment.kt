/*
 * Builds the subscriptions-and-payment screen and wires its subscribe and back controls.
 * onCreateView inflates the layout, looks up each required child in a fixed order and assembles
 * the binding from the root, the header binding and the subscribe button. onViewCreated then reads
 * that binding to set the header title and attach SubscriptionClickListener instances with cases 0
 * and 1. The binding is only assigned in onCreateView, so onViewCreated depends on that call
 * having returned first.
 */
package z2c.begin.dashboard.me.subscriptionsAndPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.subscriptions.ui.SubscriptionClickListener
import androidx.viewbinding.ViewBindings
import z2c.begin.databinding.HeaderBinding
import z2c.begin.databinding.FragmentSubscriptionsAndPaymentBinding
import app.parcel3.BaseFragment
import z2c.begin.R

class SubscriptionsAndPaymentFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSubscriptionsAndPaymentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.btnSubscribe as Button).setOnClickListener(SubscriptionClickListener(this, 0))

        binding.header.tvTitle.text = getString(R.string.subs_and_payment_caption)
        binding.header.ivBack.setOnClickListener(SubscriptionClickListener(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_subscriptions_and_payment, container, false)
        // missingId always holds the id about to be checked, so the exception names the first
        // absent view; if the header exists but tv_subs_caption does not, the error names
        // tv_subs_caption.
        var missingId = R.id.header
        val headerView: View? = ViewBindings.findChildViewById<View>(view, R.id.header)
        if (headerView != null) {
            val header = HeaderBinding.bind(headerView)
            missingId = R.id.tv_subs_caption
            // The caption and description views are only checked for presence and are not passed
            // into the binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.tv_subs_caption) as TextView?) != null) {
                missingId = R.id.tv_subs_description
                if ((ViewBindings.findChildViewById<View>(view, R.id.tv_subs_description) as TextView?) != null) {
                    missingId = R.id.btn_subscribe
                    val btnSubscribe = ViewBindings.findChildViewById<View>(view, R.id.btn_subscribe) as Button?
                    if (btnSubscribe != null) {
                        // Assumes the inflated root is a LinearLayout; any other root type throws
                        // ClassCastException.
                        val layout = view as LinearLayout
                        binding = FragmentSubscriptionsAndPaymentBinding(layout, header, btnSubscribe)
                        return layout
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
