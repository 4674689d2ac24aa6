/*
 * Lets the user rate from one to five stars. Each tap highlights the stars up to the tapped one
 * and schedules one delayed action on the main thread. That action opens the rating page for five
 * stars, or the feedback mail for fewer, and then dismisses. jumpJob holds the pending action so
 * that a newer tap or the close button can cancel it.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import app.feedback.BaseBindingDialog
import app.feedback.FeedbackHelper
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.DialogRateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RateDialog(context: Context) : BaseBindingDialog<DialogRateBinding>(context) {
    override fun getLayoutId() = R.layout.dialog_rate
    /**
     * initViews fills this list with star1 to star5 in order, and a view's position plus one is
     * its rating.
     */
    var stars = ArrayList<View>()
    private var jumpJob: Job? = null

    override fun createBinding(): DialogRateBinding {
        val rootView = View.inflate(context, getLayoutId(), null)
        return DialogRateBinding.bind(rootView)
    }

    // Five stars lead to the rating page, anything lower to the feedback mail
    private fun delayJump(rating: Int) {
        // Cancelling the earlier job makes quick successive taps act only on the last rating, 500
        // ms after that tap.
        jumpJob?.cancel()
        jumpJob = GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            when (rating) {
                5 -> {
                    FeedbackHelper.rateApp(context)
                    dismiss()
                }
                else -> {
                    val email = context.getString(R.string.email)
                    if (FeedbackHelper.hasEmailClient(email, "")) {
                        FeedbackHelper.sendFeedbackEmail(email, "")
                    } else Toast.makeText(context, "Thanks for your rating!", Toast.LENGTH_SHORT)
                        .show()
                    dismiss()
                }
            }
        }
    }

    private fun updateStars(rating: Int) {
        stars.forEach {
            // Selects every star whose index is below the rating. For example, rating 3 selects
            // indices 0, 1 and 2 and clears 3 and 4.
            it.isSelected = stars.indexOf(it) < rating
        }
        delayJump(rating)
    }

    override fun initViews() {
        setRootSize(dpToPx(272f), dpToPx(314f))
        binding.closeBtn.setOnClickListener {
            // Cancels any pending jump so that no page opens after the user closes the dialog.
            jumpJob?.cancel()
            dismiss()
        }
        stars = arrayListOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5,
        )
        stars.forEach {
            it.setOnClickListener { view ->
                updateStars(stars.indexOf(view) + 1)
            }
        }
    }
}
