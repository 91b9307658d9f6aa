/*
 * Lists subscription plans in a RecyclerView, taking them either from JSON in the screen arguments
 * or from a fetch through SubscriptionsViewModel. onViewCreated parses the argument JSON and
 * starts collecting the view model's subscriptionsState and updateEvents flows. onResume runs
 * afterwards and either copies the parsed plans and builds the list at once, or starts a fetch.
 * setupRecycler builds a SubscriptionsAdapter whose click references call back into this fragment
 * by method name and signature. onCreateView must assign the binding before either callback
 * touches it.
 */
package z2c.begin.dashboard.me.subscriptionsAndPayment.mySubscriptions

import com.google.gson.reflect.TypeToken
import contentdetails.MultiCaseFactoryLambda
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.subscriptions.ui.SubscriptionsFetcher
import app.subscriptions.ui.SubscriptionsViewModel
import com.google.gson.Gson
import subscription.payment.LazyViewModelGetter
import itemclicks.ItemClickRef
import app.subscriptions.ui.LoadSubscriptionsAction
import app.subscriptions.ui.MySubscriptionsClickListener
import app.subscriptions.ui.RefreshSubscriptionsAction
import app.subscriptions.ui.SubscriptionsViewModelInitializer
import app.ui.collectWhenStarted
import app.ui.setLoaderVisible
import z2c.begin.network.models.SubscriptionModel
import D2.FormHelpers
import contentdetails.ClickReferenceAdapter
import app.subscription.ui.SubscriptionsAdapter
import androidx.viewbinding.ViewBindings
import z2c.begin.databinding.FragmentMySubscriptionsBinding
import z2c.begin.databinding.HeaderBinding
import z2c.begin.network.models.SubscriptionsObject
import app.state.PrefsStore
import com.bumptech.glide.ViewUtils
import app.parcel3.BaseFragment
import z2c.begin.R

class MySubscriptionsFragment : BaseFragment()   {
	/**
	 * Set only when the argument JSON is non-empty; onResume tests isInitialized before reading
	 * it.
	 */
	lateinit var bundledSubscriptions: List<SubscriptionModel>
	/**
	 * setupRecycler throws UninitializedPropertyAccessException if neither this field nor a
	 * non-empty processedSubscriptions holds plans when it runs.
	 */
	lateinit var allSubscriptions: List<SubscriptionModel>
	lateinit var processedSubscriptions: ArrayList<SubscriptionModel>
	lateinit var binding: FragmentMySubscriptionsBinding

	@JvmField
	val lazyApiService = lazy(LazyViewModelGetter)

	@JvmField
	val fragmentBoundLazy = lazy(MultiCaseFactoryLambda(this, 10))

	@JvmField
	val viewModelLazy = lazy(SubscriptionsViewModelInitializer(this))

	companion object {
		// Static, so one chosen plan is shared by every instance of this fragment.
		@JvmField
		var sharedModel: SubscriptionModel? = null

		/** The name the plan row's click (ClickReferenceAdapter kind 12) uses for the chosen plan. */
		var selectedSubscription: SubscriptionModel?
			get() = sharedModel
			set(value) { sharedModel = value }
	}

	/** A billing period was picked in the plan at [row]: that row shows its price again. */
	fun onItemClickListener(row: Int, column: Int, item: SubscriptionsObject) {
		val viewModel = viewModelLazy.value as SubscriptionsViewModel
		// emit is a suspend call, so it is launched in viewModelScope; the row index reaches
		// RefreshSubscriptionsAction through the collector set up in onViewCreated.
		viewModel.viewModelScope.launch { viewModel.updateEvents.emit(row) }
	}

	override fun onResume() {
		super.onResume()
		GLOBAL_FLAG = true

		// Plans passed in the arguments take precedence over a fetch. For example, JSON with 2
		// plans yields 2 copies and the list is built at once, while no JSON or "[]" leads to
		// fetchSubscriptions.
		if (::bundledSubscriptions.isInitialized && bundledSubscriptions.isNotEmpty()) {
			// Work on fresh copies of the bundled subscriptions
			processedSubscriptions = bundledSubscriptions.mapTo(ArrayList(bundledSubscriptions.size)) { model ->
				SubscriptionModel(
					model.selectedSubscription,
					model.isExpanded,
					model.accessRestrictions,
					model._id,
					model.name,
					model.description,
					model.tags,
					model.subscriptions,
					model.promos,
					model.trial,
					model.medias,
					model.isPublished,
					model.isSubscribed,
					model.createdAt,
					model.updatedAt,
					model.__v
				)
			}
			setupRecycler()
		} else {
			fetchSubscriptions()
		}
	}

	@JvmField
	var subscriptionAdapter: SubscriptionsAdapter? = null
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		// requireArguments throws IllegalStateException if the fragment was created without
		// arguments.
		val json = requireArguments().getString("BUNDLE_KEY_CONTENT_SUBSCRIPTIONS")
		if (json != null && json.length > 0) {
			// The anonymous TypeToken subclass preserves the generic element type, so Gson builds
			// SubscriptionModel objects rather than maps.
			val listType: TypeToken<List<SubscriptionModel>> = object : TypeToken<List<SubscriptionModel>>() {}
			val parsed: Any = Gson().fromJson(json, listType.type)
			bundledSubscriptions = parsed as List<SubscriptionModel>
		}

		binding.header.tvTitle.text = getString(R.string.my_subscription_head_title)
		binding.header.ivBack.setOnClickListener(MySubscriptionsClickListener(this, 0))
		binding.actionButton.setOnClickListener(MySubscriptionsClickListener(this, 1))
		// The first viewModelLazy.value access creates the view model; both collectors then share
		// that instance.
		collectWhenStarted((viewModelLazy.value as SubscriptionsViewModel).subscriptionsState, LoadSubscriptionsAction(this))
		collectWhenStarted((viewModelLazy.value as SubscriptionsViewModel).updateEvents, RefreshSubscriptionsAction(this))
	}

	fun fetchSubscriptions() {
		setLoaderVisible(true)
		val preferences = PrefsStore.getPreferences()
		// The elvis covers a stored null, so the fetch always receives a non-null email, possibly
		// "".
		val email = preferences.getString("PREF_USER_EMAIL", "") ?: ""

		val viewModel = viewModelLazy.value as SubscriptionsViewModel
		// viewModelScope is cancelled only when the view model is cleared, not when this
		// fragment's view is destroyed.
		viewModel.viewModelScope.launch { SubscriptionsFetcher(viewModel, email).run() }
	}

	fun setupRecycler() {

		// Copies made in onResume replace allSubscriptions only when they hold at least one plan.
		if (::processedSubscriptions.isInitialized && processedSubscriptions.isNotEmpty()) {
			allSubscriptions = processedSubscriptions
		}
		val recyclerView = binding.recyclerView
		FormHelpers.prepareRecyclerView(recyclerView)
		// The adapter gets its own ArrayList, so later reassignment of allSubscriptions does not
		// change what it shows.
		val items = ArrayList(allSubscriptions)
		val context = requireContext()
		// These references name fragment methods by name and JVM descriptor, so renaming those
		// methods or changing their parameters must be matched in these strings.
		val unsubscribeRef = ClickReferenceAdapter(
			1,
			this,
			MySubscriptionsFragment::class.java,
			"onUnSubscriptionItemSelected",
			"onUnSubscriptionItemSelected(Lz2c/begin/network/models/SubscriptionModel;)V",
			0,
			11
		)
		val subscribeRef = ClickReferenceAdapter(
			1,
			this,
			MySubscriptionsFragment::class.java,
			"onSubscriptionItemSelected",
			"onSubscriptionItemSelected(Lz2c/begin/network/models/SubscriptionModel;)V",
			0,
			12
		)
		// The descriptor (IILz2c/begin/network/models/SubscriptionsObject;)V matches
		// onItemClickListener(Int, Int, SubscriptionsObject).
		val itemClickRef = ItemClickRef(
			3,
			this,
			MySubscriptionsFragment::class.java,
			"onItemClickListener",
			"onItemClickListener(IILz2c/begin/network/models/SubscriptionsObject;)V",
			0
		)
		val adapter = SubscriptionsAdapter(items, context, unsubscribeRef, subscribeRef, itemClickRef, layoutInflater)
		// Every call builds a new adapter and replaces the one stored before.
		subscriptionAdapter = adapter
		recyclerView.adapter = adapter
		ViewUtils.visible(recyclerView)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_my_subscriptions, container, false)
		// This follows the same missingId tracking as the lookups above, but tv_search_title is
		// assigned to missingId only after its check fails. If every view except tv_search_title
		// exists, control reaches the throw with missingId set to tv_search_title.
		var missingId = R.id.btn_next
		val btnNext = ViewBindings.findChildViewById<View>(view, R.id.btn_next) as Button?
		if (btnNext != null) {
			missingId = R.id.rv_feature_carousel
			val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rv_feature_carousel) as RecyclerView?
			if (recyclerView != null) {
				missingId = R.id.header
				val headerView: View? = ViewBindings.findChildViewById<View>(view, R.id.header)
				if (headerView != null) {
					val header = HeaderBinding.bind(headerView)
					if ((ViewBindings.findChildViewById<View>(view, R.id.tv_search_title) as TextView?) != null) {
						val layout = view as LinearLayout
						// tv_search_title is only checked for presence; the binding holds the
						// button, the rv_feature_carousel list and the header.
						binding = FragmentMySubscriptionsBinding(layout, btnNext, recyclerView, header)
						return layout
					}
					missingId = R.id.tv_search_title
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}
}
