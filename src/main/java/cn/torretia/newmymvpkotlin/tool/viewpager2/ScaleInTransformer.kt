package cn.torretia.newmymvpkotlin.tool.viewpager2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

// Page turn where the side pages are scaled down and the centred page is full size.
class ScaleInTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.pivotY = page.height / 2f
        page.pivotX = when {
            position < -1 -> page.width.toFloat()
            position > 1 -> 0f
            position < 0 -> page.width * (0.5f + 0.5f * -position)
            else -> page.width * 0.5f * (1 - position)
        }
        val scale = if (position < -1 || position > 1) MIN_SCALE else MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
        page.scaleX = scale
        page.scaleY = scale
    }

    private companion object {
        const val MIN_SCALE = 0.85f
    }
}
