/*
 * Sets alpha, offset and scale of each ViewPager2 page from its position, where 0 is the centred
 * page and 1 or -1 is one page away.
 */
package cn.torretia.newmymvpkotlin.tool.viewpager2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

// Page turn where the leaving page fades and shrinks behind the coming one.
class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 || position > 1 -> page.alpha = 0f
            position <= 0 -> {
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            else -> {
                page.alpha = 1 - position
                // A right-hand page is shifted back by its own slide, so it stays in place while
                // it fades and shrinks; at position 0.5 it has alpha 0.5 and scale 0.875.
                page.translationX = page.width * -position
                val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }

    private companion object {
        const val MIN_SCALE = 0.75f
    }
}
