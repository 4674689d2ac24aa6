/*
 * Shows the profile screen: a running total of cleaned junk plus rows that open the control
 * center, the phone info page, the rate and feedback dialogs, and a share sheet. initViews fills
 * the total from PrefStore, wires each row, and then registers with EventDispatcher for
 * "action_junk_clean_finish". onReceiveEvent repeats the same PrefStore read, so the total
 * refreshes after a clean finishes without rebuilding the view.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.main.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.broadcast.EventDispatcher
import app.broadcast.EventReceiver
import app.dialog.FeedbackDialog
import app.dialog.RateDialog
import app.device.PrefStore
import app.device.SizeFormatter
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.base.BaseFragment
import com.mobile.cleaner.speed.booster.android.master.databinding.FragmentMeBinding
import com.mobile.cleaner.speed.booster.android.master.ui.me.ControlCenterActivity
import com.mobile.cleaner.speed.booster.android.master.ui.me.PhoneInfoActivity

class MeFragment: BaseFragment<FragmentMeBinding>(),EventReceiver {

    override fun getBindding(inflater: LayoutInflater, container: ViewGroup?): FragmentMeBinding {
        // The view is inflated with attachToRoot false because the fragment framework attaches the
        // returned root to the container itself.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_me, container, false)
        // Tag expected by the data binding's bind()
        view.tag = "layout/2131493016_0"
        return FragmentMeBinding.bind(view)
    }

    override fun initViews() {
        // The stored figure is a raw size, which SizeFormatter turns into readable text;
        // onReceiveEvent uses the same read.
        binding!!.totalSizeTv.text= SizeFormatter.formatSize(PrefStore.instance.getTotalCleanJunk())
        binding!!.setRoot.setOnClickListener {
            startActivity(Intent(activity!!,ControlCenterActivity::class.java))
        }
        binding!!.statusRoot.setOnClickListener {
            startActivity(Intent(activity!!,PhoneInfoActivity::class.java))

        }
        binding!!.rateRoot.setOnClickListener {
            RateDialog(activity!!).show()
        }
        binding!!.feedbackRoot.setOnClickListener {
            FeedbackDialog(activity!!).show()
        }
        binding!!.shareRoot.setOnClickListener {
            share()
        }
        // Registration comes last, so an event can only arrive once totalSizeTv already exists in
        // the binding.
        EventDispatcher.register(this,"action_junk_clean_finish")
    }

    /**
     * Opens a plain-text chooser target with a store link built from this app's package name; the
     * catch also covers startActivity failing when nothing on the device handles ACTION_SEND.
     */
    private fun share() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "share")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context!!.packageName
            )
            startActivity(intent)
        } catch (e: Exception) {
            // Sharing is best-effort; failures are ignored
        }
    }

    /**
     * The action string is not checked, so any event delivered to this receiver re-reads the
     * total; only the junk-clean action is registered here.
     */
    override fun onReceiveEvent(action: String) {
        binding!!.totalSizeTv.text= SizeFormatter.formatSize(PrefStore.instance.getTotalCleanJunk())
    }
}
