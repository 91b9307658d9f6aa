/*
 * Shows a titled screen with an info text, an included info block and a single button.
 * onCreateView binds the required views and names the first missing one in the exception it
 * throws. onViewCreated sets the title, makes the included block visible, and gives the back icon
 * and the button SyveLinClickListener cases 1 and 0.
 */
package z2c.begin.dashboard.me.syveLin

import z2c.begin.databinding.LayoutSyvelinInfoBinding
import app.syvelin.dialogs.SyveLinClickListener
import z2c.begin.databinding.FragmentSyveLinBinding
import androidx.viewbinding.ViewBindings
import z2c.begin.databinding.HeaderBinding
import app.parcel3.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import z2c.begin.R

class SyveLinFragment : BaseFragment() {

    /**
     * Set only when all four lookups in onCreateView succeed; onViewCreated relies on that.
     */
    private lateinit var binding: FragmentSyveLinBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_syve_lin, container, false)
        // Lookup order is btn_next, tv_info, layout_syvelin_info, header; the btn_next view is
        // kept as btnDone.
        var missingId = R.id.btn_next
        val btnDone = ViewBindings.findChildViewById<View>(view, R.id.btn_next) as Button?
        if (btnDone != null) {
            missingId = R.id.tv_info
            // tv_info must exist for binding to succeed, but it is not kept in the binding.
            if (ViewBindings.findChildViewById<View>(view, R.id.tv_info) as TextView? != null) {
                missingId = R.id.layout_syvelin_info
                val resendTimerView = ViewBindings.findChildViewById<View>(view, R.id.layout_syvelin_info)
                if (resendTimerView != null) {
                    // The included info layout is bound and stored in the binding under the name
                    // resendTimer.
                    val resendTimer = LayoutSyvelinInfoBinding.bind(resendTimerView)
                    missingId = R.id.header
                    val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                    if (headerView != null) {
                        val header = HeaderBinding.bind(headerView)
                        // Assumes the inflated root is a RelativeLayout; any other type throws
                        // ClassCastException.
                        val root = view as RelativeLayout
                        binding = FragmentSyveLinBinding(root, btnDone, resendTimer, header)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.tvTitle.text = getString(R.string.syvelin_title)
        binding.header.ivBack.setOnClickListener(SyveLinClickListener(this, 1))
        // The included block's root is made visible each time the view is created.
        com.bumptech.glide.ViewUtils.visible(binding.resendTimer.root)
        binding.btnDone.setOnClickListener(SyveLinClickListener(this, 0))
    }
}
