/*
 * Shows a summary of one subscription, either for subscribing or, when the SHOW_SELECTION argument
 * is "1", for unsubscribing. onCreateView finds every required child view and fills a
 * FragmentSubscriptionSummaryBinding, throwing if one is missing. onViewCreated then reads the
 * subscription from a JSON argument with Gson and fills the date, plan, price, payment mode cards
 * and trial texts, and sends an analytics event. It ends in finishViewCreated, which wires the
 * submit button and starts collecting the view model's two result flows. selectedPaymentMode is
 * written by the card click callback and by the default pick of the first mode.
 */
package z2c.begin.dashboard.me.subscriptionsAndPayment.subscriptionSummary

import analytics.AnalyticsDispatcher
import contentdetails.MultiCaseFactoryLambda
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import z2c.begin.databinding.FragmentSubscriptionSummaryBinding
import app.subscriptions.ui.SubscriptionsViewModel
import com.bumptech.glide.ViewUtils
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import e3.DateFormats
import subscription.payment.AddSubscriptionResultHandler
import subscription.payment.RemoveSubscriptionResultHandler
import subscription.payment.SummaryClickListener
import subscription.payment.LazyViewModelGetter
import subscription.payment.SubscriptionViewModelInitializer
import androidx.viewbinding.ViewBindings
import z2c.begin.databinding.HeaderBinding
import z2c.begin.network.models.AddCustomerSubscriptionResponse
import app.ui.PaymentModeClickListener
import app.ui.collectWhenStarted
import app.ui.hideLoader
import app.ui.showToastSafe
import app.parcel3.BaseFragment
import app.state.DateUtils
import org.json.JSONObject
import z2c.begin.R
import z2c.begin.network.models.AllowedPaymentModes
import z2c.begin.network.models.SubscriptionModel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

class SubscriptionSummaryFragment : BaseFragment() {
    /**
     * Set in onViewCreated from a Gson-parsed argument; it is null when the argument is missing or
     * parses to null.
     */
    var subscription: SubscriptionModel? = null
    lateinit var binding: FragmentSubscriptionSummaryBinding
    /**
     * Written only through onItemClickListener, either by a card's click listener or by the
     * default pick of the first mode.
     */
    var selectedPaymentMode: AllowedPaymentModes? = null
    val lazyApiService = lazy(LazyViewModelGetter)
    val lazySubscriptionService = lazy(MultiCaseFactoryLambda(this, 12))
    /**
     * Created on first access, which happens in finishViewCreated when its flows are collected.
     */
    val viewModel: SubscriptionsViewModel by lazy(SubscriptionViewModelInitializer(this))
    /**
     * Set in onViewCreated from SHOW_SELECTION; finishViewCreated reads it to switch the texts and
     * send the unsubscribe event.
     */
    var isUnsubscribing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_subscription_summary, container, false)
        // Every required child must be present; the id of the first missing one is reported
        var id = R.id.ll_billing_type
        // Each step sets id before its lookup, so a return@run leaves id naming the missing view
        // for the exception below. On success the block returns root from the function, so the
        // throw is reached only when a view is missing.
        run {
            val billingTypeContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.btn_next
            val submitButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.et_remarks
            val etRemarks = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.tv_info
            val descriptionText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ll_main
            val llMain = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_payment_methods
            val llPaymentsMethods = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_total
            val llTotal = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.header
            val headerView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val headerBinding = HeaderBinding.bind(headerView)
            id = R.id.tv_date
            val tvDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_plan_name
            val tvPlanName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_summary_label
            // tv_summary_label and tv_price_label are looked up only to require that they exist;
            // the results are not stored.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_price
            val tvPrice = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_price_label
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_trial_description
            val tvTrialDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_trial
            val tvtrialTxt = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The layout root is cast to RelativeLayout; a root of any other type throws
            // ClassCastException here.
            val root = view as RelativeLayout
            binding = FragmentSubscriptionSummaryBinding().apply {
                this.rootView = root
                billingType = billingTypeContainer
                submit = submitButton
                remarks = etRemarks
                description = descriptionText
                dateBlock = llMain
                paymentModes = llPaymentsMethods
                total = llTotal
                header = headerBinding
                date = tvDate
                plan = tvPlanName
                price = tvPrice
                trialNote = tvTrialDescription
                trialLabel = tvtrialTxt
            }
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.header as HeaderBinding).tvTitle.text = getString(R.string.lbl_subscriptions)
        (binding.header as HeaderBinding).ivBack.setOnClickListener(SummaryClickListener(this, 1))
        // The comparison ignores case, and a missing argument gives null, which is not equal, so
        // the subscribe branch runs.
        if ("1".equals(requireArguments().getString("SHOW_SELECTION"), ignoreCase = true)) {
            // Unsubscribe flow: hide the plan and payment sections, show the remarks field
            ViewUtils.gone(binding.dateBlock as LinearLayout)
            ViewUtils.gone(binding.billingType as LinearLayout)
            ViewUtils.gone(binding.total as LinearLayout)
            ViewUtils.gone(binding.trialNote as TextView)
            ViewUtils.gone(binding.paymentModes as LinearLayout)
            ViewUtils.visible(binding.remarks as EditText)
            val jsonString = requireArguments().getString("BUNDLE_KEY_SELECTED_UNSUBSCRIBED")
            subscription = Gson().fromJson(jsonString, SubscriptionModel::class.java) as SubscriptionModel?
            isUnsubscribing = true
        } else {
            val jsonString = requireArguments().getString("BUNDLE_KEY_SELECTED_SUBSCRIPTION")
            subscription = Gson().fromJson(jsonString, SubscriptionModel::class.java) as SubscriptionModel?
            isUnsubscribing = false
        }
        // navigateUp does not end this method, so the code below still runs with subscription
        // null; the safe calls then give an empty mode list and a price of a single space.
        if (subscription == null) {
            findNavController().navigateUp()
            showToastSafe(getString(R.string.error_something_went_wrong))
        }

        val date = Calendar.getInstance().getTime()
        // Picks an English ordinal suffix from the day of month: 1, 21 and 31 give "st", 22 gives
        // "nd", 23 gives "rd", and 11, 12 and 13 fall to the else branch and give "th".
        val dateText = try {
            val calendar = android.icu.util.Calendar.getInstance()
            calendar.time = date
            val day = calendar.get(android.icu.util.Calendar.DAY_OF_MONTH)
            val suffix = when (day) {
                1, 21, 31 -> "st"
                2, 22 -> "nd"
                3, 23 -> "rd"
                else -> "th"
            }
            // The suffix sits inside single quotes because its letters, such as d, h and s, would
            // otherwise be read as date pattern letters.
            val formatter = SimpleDateFormat("d'$suffix' MMMM yyyy", Locale.getDefault())
            formatter.format(date)
        } catch (e: Exception) {
            // On any failure the date text becomes empty.
            Log.d(DateUtils::class.java.simpleName, "getDayOfMonthWithSuffix: $e")
            ""
        }

        (binding.date as TextView).text = dateText
        val inflater = layoutInflater
        val container = binding.paymentModes as LinearLayout
        val paymentModes: List<AllowedPaymentModes> = subscription?.selectedSubscription?.allowedPaymentModes ?: emptyList()
        val onItemClick: (AllowedPaymentModes) -> Unit = ::onItemClickListener
        // Clears any earlier cards so each mode appears once in the container.
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        // Index of the highlighted payment mode, shared with the click listeners
        val selectedId = Ref.IntRef()
        // Holds every card view and is passed to each card's click listener.
        val cardViewList = ArrayList<View>()

        // selectedId.element starts at 0, so the first card is drawn selected. With three modes,
        // card 0 gets bg_selected_card and cards 1 and 2 get bg_unselected_card.
        paymentModes.forEachIndexed { index, mode ->
            val cardView = inflater.inflate(R.layout.card_layout, container, false)
            val title = cardView.findViewById<TextView>(R.id.title)!!
            val card = cardView.findViewById<LinearLayout>(R.id.card)!!
            title.text = mode.name
            card.setBackgroundResource(
                if (index == selectedId.element) R.drawable.bg_selected_card
                else R.drawable.bg_unselected_card
            )
            // Each listener gets the shared index holder, its own index, the full card list, the
            // selection callback and its own mode.
            card.setOnClickListener(PaymentModeClickListener(selectedId, index, cardViewList, onItemClick, mode))
            cardViewList.add(cardView)
            cardView.tag = mode.name
            container.addView(cardView)
        }
        if (paymentModes.isNotEmpty()) {
            // Keeps selectedPaymentMode in step with the card highlighted at index 0. With no
            // modes it keeps its previous value, null on first display.
            onItemClick(paymentModes[0])
        }
        val billingType = subscription?.selectedSubscription?.billingType?.name
        // A non-empty discountedPrice is shown as it is, with no currency. Otherwise price and
        // currency code are joined by a space: price 499 with code INR gives "499 INR", and a
        // missing currency leaves "499 ". With no selectedSubscription the text is a single space.
        val price = subscription?.selectedSubscription?.let {
            if (!it.discountedPrice.isNullOrEmpty()) {
                it.discountedPrice
            } else {
                "${it.price} ${it.currency?.code ?: ""}"
            }
        } ?: " "
        (binding.plan as TextView).text = billingType
        (binding.price as TextView).text = price
        // org.json removes a key when put is given null, so billing_type is left out when the
        // billing type name is null.
        val properties = JSONObject().apply {
            put("plan", subscription?.name ?: "")
            put("price", price)
            put("billing_start_date", DateUtils.formatCurrentTimestamp())
            put("billing_type", billingType)
        }

        // Sent on every view creation, in both the subscribe and the unsubscribe flows.
        AnalyticsDispatcher.trackEventOrEmpty(2, "subscription_plan_viewed", properties)
        // Comes down to: no trial, or a trial of 0 days, hides both trial texts. A 7-day trial
        // takes the else branch.
        if (subscription?.selectedSubscription?.trial == null || (subscription?.selectedSubscription != null && subscription?.selectedSubscription?.trial != null && subscription?.selectedSubscription?.trial?.trialDuration == 0)) {
            ViewUtils.gone(binding.trialNote as TextView)
            ViewUtils.gone(binding.trialLabel as TextView)
            finishViewCreated(price, billingType)
        } else {
            (binding.trialNote as TextView).text = "Note: Your account will be billed after the ${subscription?.selectedSubscription?.trial?.trialDuration}-day(s) trial period has finished."
            (binding.trialLabel as TextView).text = "${subscription?.selectedSubscription?.trial?.trialDuration} Day Free Trial"
            // java.time needs API 26 or newer. On older devices the text is empty and the date
            // block is hidden below. For a 7-day trial the date is today plus 7 days, printed as
            // the day with its suffix followed by the DateFormats formatter output.
            val trialEndDateText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val date = LocalDate.now().plusDays(subscription?.selectedSubscription?.trial?.trialDuration?.toLong() ?: 0L)
                val day = date.dayOfMonth
                val suffix = when (day) {
                    1, 21, 31 -> "st"
                    2, 22 -> "nd"
                    3, 23 -> "rd"
                    else -> "th"
                }
                day.toString() + suffix + " " + date.format(DateFormats.dateFormatter())
            } else {
                ""
            }
            // In the trial case the date row shows the trial end date, replacing the current date
            // set earlier.
            if (trialEndDateText.isEmpty()) {
                ViewUtils.gone(binding.dateBlock as LinearLayout)
            }
            (binding.date as TextView).text = trialEndDateText
            ViewUtils.visible(binding.trialNote as TextView)
            ViewUtils.visible(binding.trialLabel as TextView)
            finishViewCreated(price, billingType)
        }
    }

    /**
     * Passed as a function reference to every card listener and also called directly for the
     * default first mode.
     */
    private fun onItemClickListener(paymentMode: AllowedPaymentModes) {
        selectedPaymentMode = paymentMode
    }

    /**
     * Called last from both trial branches of onViewCreated, so the button and flow collection are
     * set up whether or not there is a trial.
     */
    private fun finishViewCreated(price: String, billingType: String?) {
        if (isUnsubscribing) {
            val properties = JSONObject().apply {
                put("plan", subscription?.name ?: "")
                put("price", price)
                put("billing_start_date", DateUtils.formatCurrentTimestamp())
                put("billing_type", billingType)
            }

            // Sent when the unsubscribe screen is shown, before the submit button is pressed.
            AnalyticsDispatcher.trackEventOrEmpty(2, "unsubscribe_button_clicked", properties)
            (binding.header as HeaderBinding).tvTitle.text = getString(R.string.unsubscribe)
            (binding.description as TextView).text = getString(R.string.alert_for_user_unsubscribe)
            (binding.submit as Button).text = getString(R.string.unsubscribe)
        }
        (binding.submit as Button).setOnClickListener(SummaryClickListener(this, 0))
        // Both branches of onViewCreated reach this call, so the loader is hidden once the screen
        // is filled.
        hideLoader()
        // Results from paymentResultFlow go to AddSubscriptionResultHandler and results from
        // detailsFlow go to RemoveSubscriptionResultHandler. Both are cast to
        // Result<AddCustomerSubscriptionResponse> before handling.
        @Suppress("UNCHECKED_CAST")
        collectWhenStarted(viewModel.paymentResultFlow) { AddSubscriptionResultHandler(it as Result<AddCustomerSubscriptionResponse>, this).handle() }
        @Suppress("UNCHECKED_CAST")
        collectWhenStarted(viewModel.detailsFlow) { RemoveSubscriptionResultHandler(it as Result<AddCustomerSubscriptionResponse>, this).handle() }
    }
}
