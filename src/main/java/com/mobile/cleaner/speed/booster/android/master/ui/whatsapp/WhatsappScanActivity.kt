/*
 * Runs the WhatsApp scan screen. initViews binds the six category views, starts a ten-second
 * progress animation from 0, and starts FileTypeManager.startScan on an IO thread with this
 * activity as its FinishListener. On onFinish, each view shows its file count on the main thread,
 * and fastToFinish runs the bar quickly to 100 and then opens WhatsappListActivity. Pressing back
 * opens a stop dialog instead of leaving directly.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.whatsapp

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import app.dialog.DialogBuilder
import app.scan.callback.CancelableTask
import app.scan.callback.FinishListener
import app.scan3.FileTypeManager
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityWhatsappScanBinding

class WhatsappScanActivity : BaseFunActivity<ActivityWhatsappScanBinding>(),
    FinishListener {

    /**
     * The one animator that drives all progress views. startAnim cancels it before replacing it,
     * so two animators never update the views at once.
     */
    var anim: ValueAnimator? = null
    /**
     * Set only when the user confirms stopping. The delayed step in toNext reads it to skip
     * unbinding the scan view.
     */
    var stop = false

    private fun fastToFinish() {
        onMain {
            // maxOf keeps the start at 1 or more, so startAnim takes the 300 ms branch. For
            // example, a bar still at 0 runs from 1 to 100 in 300 ms.
            startAnim(maxOf(1, binding.lineProgressBar.progress))
            // The 800 ms delay is longer than the 300 ms sprint, so the bar reaches 100 before the
            // next screen opens.
            delayOnMain(800) { toNext() }
        }
    }

    private fun setViewStatus() {
        binding.junkFilesView.bindItem(R.mipmap.icon_junk_scan)
        binding.imagesView.bindItem(R.mipmap.icon_image_scan)
        binding.audiosView.bindItem(R.mipmap.icon_audio_scan)
        binding.videosView.bindItem(R.mipmap.icon_video_scan)
        binding.gifsView.bindItem(R.mipmap.icon_gif_scan)
        binding.documentsView.bindItem(R.mipmap.icon_doc_scan)
    }

    private fun showStopDialog() {
        DialogBuilder()
            .setTitle("Stop Scanning")
            .setMessage("Scanning WhatsApp files now, do you want to stop scanning?")
            .setPositiveText("STOP")
            .setNegativeText("CONTINUE")
            .setCallback(object : CancelableTask {
                override fun onStart() {
                }

                override fun onCancel() {
                    anim?.apply { cancel() }
                    stop = true
                    // Calls the base handler directly, because this class's own onBackPressed
                    // would only show the dialog again.
                    super@WhatsappScanActivity.onBackPressed()
                }

            })
            .create(this)
            .show()
    }

    private fun startAnim(form: Int) {
        anim?.cancel()
        anim = ValueAnimator.ofInt(form, 100)
        anim?.duration = 10000
        // A start of 0 is the first run, from 0 to 100 over 10 s. Any positive start is the
        // finishing sprint, which uses 300 ms.
        if (form > 0) {
            anim?.duration = 300
        }
        // Last reported value, so views are only updated when the progress changes
        var old: Int = 0
        anim?.addUpdateListener { _ ->
            val p = Integer.parseInt(anim!!.animatedValue.toString())
            if (old == p) return@addUpdateListener
            updateProgress(p)
            old = p
        }
        anim?.start()
    }

    private fun startScan() {
        onIO {
            FileTypeManager.startScan(this@WhatsappScanActivity)
        }
    }

    private fun updateProgress(progress: Int) {
        binding.lineProgressBar.setProgress(progress)
        binding.junkFilesView.setProgress(progress)
        binding.imagesView.setProgress(progress)
        binding.audiosView.setProgress(progress)
        binding.videosView.setProgress(progress)
        binding.gifsView.setProgress(progress)
        binding.documentsView.setProgress(progress)
    }

    override fun getBindding(): ActivityWhatsappScanBinding =
        ActivityWhatsappScanBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.titleView.bindTitleWithArgBack("WhatsApp Cleaner") { onBackPressed() }
            .setBackgroundColor(Color.TRANSPARENT)
        binding.scanView.bindView()
        setViewStatus()
        startAnim(0)
        startScan()
    }

    override fun onBackPressed() {
        showStopDialog()
    }

    override fun onFinish() {
        onMain {
            // The junk files view shows the count for TYPE_UNKNOWN.
            binding.junkFilesView.setNum(FileTypeManager.getFiles(FileTypeManager.TYPE_UNKNOWN).size)
            binding.imagesView.setNum(FileTypeManager.getFiles(FileTypeManager.TYPE_IMAGE).size)
            binding.audiosView.setNum(FileTypeManager.getFiles(FileTypeManager.TYPE_AUDIO).size)
            binding.videosView.setNum(FileTypeManager.getFiles(FileTypeManager.TYPE_VIDEO).size)
            binding.gifsView.setNum(FileTypeManager.getFiles(FileTypeManager.TYPE_GIF).size)
            binding.documentsView.setNum(FileTypeManager.getFiles(FileTypeManager.TYPE_DOCUMENT).size)
            fastToFinish()
        }
    }

    fun toNext() {
        // Every result batch ends in onFinish, and each schedules this: only the first moves on.
        if (isFinishing) return
        startActivity(Intent(this, WhatsappListActivity::class.java))
        delayOnMain(500) {
            // Skips unbinding when the user already stopped the scan.
            if (stop) return@delayOnMain
            binding.scanView.unbindView()
        }
        // finish runs straight away, while the unbind above waits 500 ms on the main thread.
        finish()
    }

}
