/*
 * Loads two typefaces from the app's assets on first request and keeps each one in this singleton,
 * so later calls return the same Typeface instead of reading the font file again.
 */
package app.scan3

import android.content.Context
import android.graphics.Typeface

object FontCache {
    private var semiBoldFont: Typeface? = null
    private var regularFont: Typeface? = null

    fun getSemiBoldTypeface(context: Context): Typeface {
        if (semiBoldFont == null) {
            semiBoldFont = Typeface.createFromAsset(context.resources.assets, "SemiBold.ttf")
        }
        return semiBoldFont!!
    }

    fun getRegularTypeface(context: Context): Typeface {
        if (regularFont == null) {
            regularFont = Typeface.createFromAsset(context.resources.assets, "Regular.ttf")
        }
        return regularFont!!
    }
}
