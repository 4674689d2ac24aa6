package com.mobile.cleaner.speed.booster.android.master.ui.whatsapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.device.SizeFormatter
import app.scan3.FileTypeManager
import com.mobile.cleaner.speed.booster.android.master.base.BaseFunActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivityWhatsappListBinding

/**
 * The six WhatsApp categories that WhatsappScanActivity found, each with its count and size, each
 * opening its own list. Counts are read again on every resume, so deletes made there show here.
 */
class WhatsappListActivity : BaseFunActivity<ActivityWhatsappListBinding>() {

    override fun getBindding(): ActivityWhatsappListBinding = ActivityWhatsappListBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.titleView.setTitle("WhatsApp Cleaner").setBackAction { onBackPressed() }
        binding.junksRoot.setOnClickListener { open(WhatsappJunkFilesActivity::class.java) }
        binding.imagesRoot.setOnClickListener { open(WhatsappImagesActivity::class.java) }
        binding.audiosRoot.setOnClickListener { open(WhatsappAudiosActivity::class.java) }
        binding.videosRoot.setOnClickListener { open(WhatsappVideosActivity::class.java) }
        binding.gifsRoot.setOnClickListener { open(WhatsappGifsActivity::class.java) }
        binding.documentsRoot.setOnClickListener { open(WhatsappDocumentsActivity::class.java) }
    }

    override fun onResume() {
        super.onResume()
        // The type codes are FileTypeManager's: 0 junk, 1 images, 2 audios, 3 videos, 4 gifs, 5 documents.
        showCategory(0, binding.junksCountTv, binding.junksSizeTv, binding.junksEmptyTv)
        showCategory(1, binding.imagesCountTv, binding.imagesSizeTv, binding.imagesEmptyTv)
        showCategory(2, binding.audiosCountTv, binding.audiosSizeTv, binding.audiosEmptyTv)
        showCategory(3, binding.videosCountTv, binding.videosSizeTv, binding.videosEmptyTv)
        showCategory(4, binding.gifsCountTv, binding.gifsSizeTv, binding.gifsEmptyTv)
        showCategory(5, binding.documentsCountTv, binding.documentsSizeTv, binding.documentsEmptyTv)
        val total = SizeFormatter.splitSizeUnit((0..5).sumOf { type -> FileTypeManager.getFiles(type).sumOf { it.size } })
        binding.titleView.setTotal(total[0]).setTotalUnit(total[1]).setTips("WhatsApp files found")
    }

    /**
     * An empty category shows "Empty" in place of its size.
     */
    private fun showCategory(type: Int, countTv: TextView, sizeTv: TextView, emptyTv: View) {
        val files = FileTypeManager.getFiles(type)
        countTv.text = "${files.size} ${if (files.size == 1) "file" else "files"}"
        sizeTv.text = SizeFormatter.formatSize(files.sumOf { it.size })
        sizeTv.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        emptyTv.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun open(screen: Class<out Activity>) {
        startActivity(Intent(this, screen))
    }
}
