/*
 * Declares view bindings for the Me screens, their delete dialog and the subscription list row.
 * Most classes receive already-found views through a public constructor, so the screen that builds
 * them does every lookup and cast. FragmentMeBinding and FragmentSubscriptionSummaryBinding start
 * empty and are filled field by field, so their getRoot throws until the root is set.
 * DialogProfileDeleteBinding and ItemSubscriptionBinding inflate their own layouts and throw on
 * any missing child id. Some classes add getters that return an existing field under a second
 * name.
 */
package z2c.begin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chaos.view.PinView
import z2c.begin.R

// The views of the Me screens' layouts, filled by each screen's onCreateView after its lookups.

/** R.layout.fragment_me; the screen sets the views one by one. */
class FragmentMeBinding : ViewBinding {
    @JvmField var root: Any? = null
    var btnHelp: Any? = null
    var btnLoginTv: Any? = null
    var btnManageProfiles: Any? = null
    var btnMyAccount: Any? = null
    var btnSubscriptions: Any? = null
    var recyclerView: Any? = null
    var header: Any? = null
    var versionText: Any? = null

    /** The profiles row under the name its click handler uses. */
    val profilesList get() = recyclerView

    override fun getRoot(): View = root as View
}

/** R.layout.fragment_manage_profiles. */
class FragmentManageProfilesBinding(
    private val rootView: LinearLayout,
    @JvmField val btnManageProfiles: Button,
    @JvmField val profilesRecyclerView: RecyclerView,
    @JvmField val header: HeaderBinding,
) : ViewBinding {
    /**
     * Returns the LinearLayout given to the constructor. Like the other constructor-built classes
     * here, this class neither checks the root type nor looks up children.
     */
    override fun getRoot() = rootView
}

/** R.layout.fragment_edit_profile: delete, save, name, current avatar, avatars, header. */
class FragmentEditProfileBinding(
    private val rootView: NestedScrollView,
    @JvmField val btnDelete: Button,
    @JvmField val btnSave: Button,
    @JvmField val etName: EditText,
    @JvmField val ivAvatar: ImageView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val header: HeaderBinding,
) : ViewBinding {
    /**
     * nameInput and primaryView both return etName, imageView returns ivAvatar, and secondaryView
     * returns recyclerView, so either name reaches the same view object.
     */
    val nameInput get() = etName
    val primaryView get() = etName
    val imageView get() = ivAvatar
    val secondaryView get() = recyclerView
    override fun getRoot() = rootView
}

/** R.layout.fragment_change_password: save, the password fields (R.layout.layout_password), header. */
class FragmentChangePasswordBinding(
    private val rootView: RelativeLayout,
    @JvmField val btnSave: Button,
    @JvmField val register: LayoutPasswordBinding,
    @JvmField val header: HeaderBinding,
    @JvmField val viewBottom: View,
) : ViewBinding {
    /**
     * The nested register binding brings the ten password views, which LayoutPasswordBinding.bind
     * builds only when all are present.
     */
    override fun getRoot() = rootView
}

/** R.layout.fragment_silent_login_tv: the code field and the header. */
class FragmentSilentLoginTvBinding(
    private val rootView: RelativeLayout,
    @JvmField val pinView: PinView,
    @JvmField val header: HeaderBinding,
) : ViewBinding {
    override fun getRoot() = rootView
}

/** R.layout.fragment_subscriptions_and_payment: the header and the subscribe button. */
class FragmentSubscriptionsAndPaymentBinding(
    private val rootView: LinearLayout,
    @JvmField val header: HeaderBinding,
    @JvmField val btnSubscribe: Button,
) : ViewBinding {
    override fun getRoot() = rootView
}

/** The info block included by R.layout.fragment_syve_lin. */
class LayoutSyvelinInfoBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Only casts, so a view that is not a LinearLayout throws ClassCastException; the info
         * block exposes no children.
         */
        @JvmStatic
        fun bind(view: View) = LayoutSyvelinInfoBinding(view as LinearLayout)
    }
}

/** R.layout.fragment_syve_lin: done, the info block, header. */
class FragmentSyveLinBinding(
    private val rootView: RelativeLayout,
    @JvmField val btnDone: Button,
    @JvmField val resendTimer: LayoutSyvelinInfoBinding,
    @JvmField val header: HeaderBinding,
) : ViewBinding {
    /**
     * resendTimer is typed as the info-block binding above, so its view is reached through
     * resendTimer.root.
     */
    override fun getRoot() = rootView
}

/** R.layout.fragment_my_subscriptions: next (actionButton), the plans, header. */
class FragmentMySubscriptionsBinding(
    private val rootView: LinearLayout,
    @JvmField val actionButton: Button,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val header: HeaderBinding,
) : ViewBinding {
    /**
     * btnNext is a second name for actionButton; both return the same Button.
     */
    val btnNext get() = actionButton
    override fun getRoot() = rootView
}

/**
 * R.layout.fragment_subscription_summary; the screen sets the views one by one.
 */
class FragmentSubscriptionSummaryBinding : ViewBinding {
    /**
     * Unlike FragmentMeBinding, the root is typed View? here, and getRoot uses !!, which throws
     * NullPointerException while it is unset.
     */
    @JvmField var rootView: View? = null
    /**
     * This and the fields below are Any? and start null, so the screen must set each one and cast
     * it back before use.
     */
    var billingType: Any? = null
    var submit: Any? = null
    var remarks: Any? = null
    var description: Any? = null
    var dateBlock: Any? = null
    var paymentModes: Any? = null
    var total: Any? = null
    var header: Any? = null
    var date: Any? = null
    var plan: Any? = null
    var price: Any? = null
    var trialNote: Any? = null
    var trialLabel: Any? = null

    override fun getRoot(): View = rootView!!
}

/** R.layout.dialog_profile_delete. */
class DialogProfileDeleteBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val btnOk: Button,
    @JvmField val btnCancel: Button,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogProfileDeleteBinding {
            // Inflated with a null parent and never attached, then cast to LinearLayout.
            val root = inflater.inflate(R.layout.dialog_profile_delete, null, false) as LinearLayout
            // Both buttons are found on the new root; !! makes a missing btnOk or btnCancel throw
            // NullPointerException here rather than later.
            return DialogProfileDeleteBinding(root, root.findViewById<Button>(R.id.btnOk)!!, root.findViewById<Button>(R.id.btnCancel)!!)
        }
    }
}

/** R.layout.item_subscription. */
class ItemSubscriptionBinding private constructor(private val rootView: RelativeLayout) : ViewBinding {
    /**
     * Properties initialise in declaration order during construction, so all fifteen lookups below
     * run eagerly. rlSubscription is the root itself, not a lookup. Any missing id throws
     * NullPointerException from its !! before the binding exists.
     */
    @JvmField val rlSubscription: RelativeLayout = rootView
    @JvmField val tvName: android.widget.TextView = rootView.findViewById<android.widget.TextView>(R.id.tvName)!!
    @JvmField val tvDescription: android.widget.TextView = rootView.findViewById<android.widget.TextView>(R.id.tvDescription)!!
    @JvmField val tvSubscribe: android.widget.TextView = rootView.findViewById<android.widget.TextView>(R.id.tvSubscribe)!!
    @JvmField val tvUnsubscribe: android.widget.TextView = rootView.findViewById<android.widget.TextView>(R.id.tvUnsubscribe)!!
    @JvmField val tvTrial: android.widget.TextView = rootView.findViewById<android.widget.TextView>(R.id.tvTrial)!!
    @JvmField val tvDiscount: android.widget.TextView = rootView.findViewById<android.widget.TextView>(R.id.tvDiscount)!!
    @JvmField val tvDiscountHeader: android.widget.TextView = rootView.findViewById<android.widget.TextView>(R.id.tvDiscountHeader)!!
    @JvmField val tvPrice: android.widget.TextView = rootView.findViewById<android.widget.TextView>(R.id.tvPrice)!!
    @JvmField val tvPricePercentage: android.widget.TextView = rootView.findViewById<android.widget.TextView>(R.id.tvPricePercentage)!!
    @JvmField val llPricingOptions: LinearLayout = rootView.findViewById<LinearLayout>(R.id.llPricingOptions)!!
    /**
     * The five media images are separate required fields, ivMedia1 to ivMedia5.
     */
    @JvmField val ivMedia1: ImageView = rootView.findViewById<ImageView>(R.id.ivMedia1)!!
    @JvmField val ivMedia2: ImageView = rootView.findViewById<ImageView>(R.id.ivMedia2)!!
    @JvmField val ivMedia3: ImageView = rootView.findViewById<ImageView>(R.id.ivMedia3)!!
    @JvmField val ivMedia4: ImageView = rootView.findViewById<ImageView>(R.id.ivMedia4)!!
    @JvmField val ivMedia5: ImageView = rootView.findViewById<ImageView>(R.id.ivMedia5)!!

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSubscriptionBinding {
            // Inflated unattached and added by hand only when attachToParent is true, which then
            // needs a non-null parent.
            val root = inflater.inflate(R.layout.item_subscription, parent, false)
            if (attachToParent) parent!!.addView(root)
            return ItemSubscriptionBinding(root as RelativeLayout)
        }
    }
}

/** R.layout.fragment_add_profile: cancel, save, name, avatars, header. */
class FragmentAddProfileBinding(
    private val rootView: NestedScrollView,
    @JvmField val btnCancel: Button,
    @JvmField val btnSave: Button,
    @JvmField val etName: EditText,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val header: HeaderBinding,
) : ViewBinding {
    /**
     * The same EditText as etName, matching the alias on FragmentEditProfileBinding.
     */
    val nameInput get() = etName
    override fun getRoot() = rootView
}

/**
 * R.layout.fragment_my_account: the delete-account and log-out buttons, the e-mail, and the
 * change-password icon (named ivEditEmail after its id).
 */
class FragmentMyAccountBinding(
    private val rootView: LinearLayout,
    @JvmField val btnDelete: Button,
    @JvmField val btnLogout: Button,
    @JvmField val etEmail: EditText,
    @JvmField val ivEditEmail: ImageView,
    @JvmField val header: HeaderBinding,
) : ViewBinding {
    override fun getRoot() = rootView
}
