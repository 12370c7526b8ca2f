/*
 * Title bar built from XML attributes as a RelativeLayout. Constructors that get an AttributeSet
 * call setViewData, which reads the styled attributes and may add a back ImageView that finishes
 * the hosting Activity. It then adds a centered TextView with optional compound drawable, size,
 * bold face and color. When the fill-state attribute is true, the top padding equals the status
 * bar height. Exceptions while building are caught and printed, so whatever was added before the
 * failure stays. getStatusBarHeight also sets the right margin of views added through
 * addRightView.
 */
package cn.torretia.newmymvpkotlin.myview

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alsarix.doutu.R

/**
 * 这个是我设置的标题栏，大部分属性可以自动实现全屏导航栏
 */
class MyTitleLinearLayout: RelativeLayout {
    /**
     * Assigned only in setViewData.
     */
    private lateinit var titleView: TextView
    private lateinit var imageView: ImageView

    /**
     * Adds no children, so getTitleView and getImageView throw
     * UninitializedPropertyAccessException on a bar built this way.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setViewData(attrs)
    }


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setViewData(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        setViewData(attrs)
    }

    /**
     * 设定标题样式和内容
     * @param attrs AttributeSet
     */
    private fun setViewData(attrs: AttributeSet) {
        try {


            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleLinearLayout)
            val title = typedArray.getString(R.styleable.MyTitleLinearLayout_mtl7_title)

            val backIcon = typedArray.getResourceId(R.styleable.MyTitleLinearLayout_mtl0_backIcon,
                cn.feichongtehc.gif.R.mipmap.nav_icon_back_black
            )
            // Shares its default with the back icon, and that default acts as the "not set" marker
            // checked below.
            val rightIcon=typedArray.getResourceId(R.styleable.MyTitleLinearLayout_mtl5_rightIcon,
                cn.feichongtehc.gif.R.mipmap.nav_icon_back_black
            )

            // Values 0 to 3 pick the drawable side in the when below.
            val isRightImageAri = typedArray.getInt(R.styleable.MyTitleLinearLayout_mtl6_iconSide,0)


            val titleWordColor = typedArray.getColor(
                R.styleable.MyTitleLinearLayout_mtl4_color,
                ContextCompat.getColor(context, com.thl.doutuframe.R.color.black)
            )
            val isBack = typedArray.getBoolean(R.styleable.MyTitleLinearLayout_mtl2_isBack, true)
            val isTitleFontBold = typedArray.getBoolean(R.styleable.MyTitleLinearLayout_mtl1_bold,false)
            val isFillState = typedArray.getBoolean(R.styleable.MyTitleLinearLayout_mtl3_fillState,true)

            // The default is 20sp in pixels, so at a scaled density of 3 it is 60 px.
            val textSize = typedArray.getDimension(R.styleable.MyTitleLinearLayout_mtl8_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20F, resources.displayMetrics)
            )
            // Recycled only after every attribute has been read.
            typedArray.recycle()

            if (isBack){
                imageView=ImageView(context)
                imageView.setImageResource(backIcon)
                imageView.setOnClickListener(OnClickListener{
                    ((context) as Activity).finish()
                })
                addView(imageView)
            }

            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(CENTER_HORIZONTAL)
            layoutParams.addRule(CENTER_VERTICAL)
            titleView = TextView(context)
            // The icon is applied only when the resolved id differs from the default, so naming
            // that exact resource explicitly shows nothing.
            if(rightIcon!= cn.feichongtehc.gif.R.mipmap.nav_icon_back_black){
                val drawableRight: Drawable? = ContextCompat.getDrawable(
                    titleView.context,
                    rightIcon
                )
                // setCompoundDrawables draws nothing without bounds, so they are set from the
                // drawable's minimum size.
                drawableRight?.setBounds(
                    0, 0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
                titleView.gravity = Gravity.CENTER
                titleView.compoundDrawablePadding = 20

                // The branches follow setCompoundDrawables' left, top, right, bottom order, and
                // any other value attaches no drawable.
                when(isRightImageAri){
                    0 ->{
                        titleView.setCompoundDrawables(drawableRight,null,null,null)
                    }
                    1 -> {
                        titleView.setCompoundDrawables(null,drawableRight,null,null)
                    }
                    2 ->{
                        titleView.setCompoundDrawables(null,null,drawableRight,null)
                    }
                    3 ->{
                        titleView.setCompoundDrawables(null,null,null,drawableRight)
                    }
                }
            }
            titleView.layoutParams = layoutParams
            titleView.text = title
            titleView.gravity = Gravity.CENTER
            // getDimension already returned pixels, so PX avoids scaling the size twice.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            if(isTitleFontBold){
                titleView.typeface = Typeface.create(
                    Typeface.DEFAULT,
                    Typeface.BOLD
                )
            }
            titleView.setTextColor(titleWordColor)


            addView(titleView)


            // With fill state on, the text sits below the status bar (for example 24dp of padding
            // on a typical bar), and with it off the padding is 0.
            titleView.setPadding(0, getStatusBarHeight(isFillState), 0, 0)
            imageView.setPadding(50, getStatusBarHeight(isFillState), 0, 0)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTitleView(): TextView{
        return titleView
    }
    fun getImageView():ImageView{
        return imageView
    }

    fun addRightView(view: View){
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(ALIGN_PARENT_RIGHT)
        layoutParams.addRule(CENTER_VERTICAL)
        // Uses the default true argument, so the margin is the status bar height regardless of the
        // fill-state attribute.
        layoutParams.setMargins(0,0, getStatusBarHeight(),0)
        view.layoutParams = layoutParams
        addView(view)
    }

    /**
     * Returns 0 when the argument is false, and also when both lookups fail.
     */
    private fun getStatusBarHeight(isGetHeight:Boolean = true): Int {
        if(!isGetHeight){
            return 0
        }
        var statusHeight = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusHeight = resources.getDimensionPixelSize(resourceId)
        }
        // Falls back to reading the internal dimen field by reflection when the public resource
        // lookup gave nothing.
        if (statusHeight == 0) {
            try {
                val c = Class.forName("com.android.internal.R\$dimen")
                val o = c.newInstance()
                val field = c.getField("status_bar_height")
                val x = field[o] as Int
                statusHeight = context.resources.getDimensionPixelSize(x)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return statusHeight
    }
}
