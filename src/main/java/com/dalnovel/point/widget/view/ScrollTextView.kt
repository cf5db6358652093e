/*
 * Draws one line of text that scrolls horizontally without end. Assigning text builds a long
 * string of repeated copies, each followed by a run of blanks, that covers the view width plus one
 * copy. A linear ValueAnimator moves the drawing x by exactly one copy's width and then restarts,
 * so each loop ends where the next copy began. Size, distance and attribute changes reassign text
 * to rebuild that string. Scrolling starts on attach, on the first non-zero width or on becoming
 * visible, and stops on detach or hiding.
 */
package com.dalnovel.point.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.dalnovel.point.R
import com.dalnovel.point.LanguageManager

import kotlin.math.abs
import kotlin.math.ceil

/**
 * @description:文字滚动容器
 */
class ScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private lateinit var animator: ValueAnimator

    //每一个item的间隔
    private var textItemDistance = 100f

    //画笔颜色
    private var textColor = Color.BLACK

    //文本大小
    private var textSize = 12f

    //是否每次设置都重置文本的滑动位置，默认true
    private var isResetLocation = true

    //文本显示范围的宽度
    private var contentWidth = 0f

    //单个滑动文本的宽度--含尾部的空白字符串长度
    private var mSingleContentWidth = 0f

    //文本绘制高度的宽度
    private var textHeight = 0f

    //初始绘制的坐标
    private var xLocation = 0f

    //依据滚动的距离换算重复text 生成的绘制的最终长字符串
    private var mFinalDrawText: String = ""

    /**
     * Makes the first draw with non-empty text place xLocation at the start position, once, after
     * which it is cleared.
     */
    private var resetInit = true

    //获取一个空白占位字符宽度
    private val blankWidth: Float
        private get() = getTextWidth(BLANK)

    //文本之后间隔的item个数
    private val itemEndBlank: String
        private get() {
            val blankWidth = blankWidth
            // Number of blanks needed to span textItemDistance. A distance of 100 with a blank 10
            // px wide gives 10. It falls back to 1 when the distance is 0 or the blank measures 0.
            val itemCount =
                if (textItemDistance > 0 && blankWidth != 0f) ceil(textItemDistance / blankWidth)
                    .toInt() else 1
            val builder = StringBuilder(itemCount)
            // The range is inclusive, so itemCount + 1 blanks are appended: 11 in the example
            // above.
            for (i in 0..itemCount) {
                builder.append(BLANK)
            }
            return builder.toString()
        }

    //获取文本绘制的高度
    private fun getTextHeight(): Float {
        val fontMetrics = textPaint.fontMetrics
        // Half the font's top-to-bottom extent. draw adds it to half the view height to place the
        // baseline.
        return (abs(fontMetrics.bottom - fontMetrics.top) / 2)
    }

    //获取文本绘制的宽度
    private fun getTextWidth(str: String?): Float {
        if (str.isNullOrEmpty()) {
            return 0f
        }
        return textPaint.measureText(str)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startInternal()
    }

    override fun onDetachedFromWindow() {
        stopInternal()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reassigning text rebuilds the repeated string for the new width.
        text = text
        // Starts on the first real width, because startInternal needs width > 0 and would have
        // done nothing on attach.
        if (oldw == 0 && w > 0 && isAttachedToWindow && isShown) {
            startInternal()
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            startInternal()
        } else {
            stopInternal()
        }
    }

    private fun initAnimator() {
        animator = ValueAnimator()
        animator.interpolator = LinearInterpolator()
        // Restarting is seamless because the copies are identical: after moving one copy's width,
        // the frame matches the starting one.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.addUpdateListener { animation ->
            xLocation = animation.animatedValue as Float
            invalidate()
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ScrollTextView)
        // Setters are used so the paint and the drawn string follow each value. The defaults match
        // the fields' initial values.
        setTextColor(array.getColor(R.styleable.ScrollTextView_stv_textColor, textColor))
        isResetLocation =
            array.getBoolean(R.styleable.ScrollTextView_stv_resetLocation, true)
        setTextSize(array.getDimension(R.styleable.ScrollTextView_stv_textSize, 12f))
        setTextItemDistance(
            array.getDimension(R.styleable.ScrollTextView_stv_rowDistance, 100f)
        )
        array.recycle()
    }

    private fun initPaint() {
        textPaint.style = Paint.Style.FILL
        textPaint.color = textColor
        textPaint.textSize = textPaint.textSize
        textPaint.isAntiAlias = true
        textPaint.density = 1 / resources.displayMetrics.density
    }

    private fun startInternal(delay: Long = 0) {
        //当文本不为空白时才启动循环动画
        if (text.isNotBlank() && width > 0) {
            // Cancelling first lets a running loop restart with the new duration and range.
            animator.cancel()
            // Duration scales with the whole drawn string relative to the view. For example, 480
            // px of text in a 300 px view gives 4800 ms per loop.
            animator.duration = (3000 * contentWidth / width).toLong()
            // RTL moves rightward from width - 2×copy to width - copy. LTR moves leftward from 0
            // to minus one copy.
            if (LanguageManager.getInstance().isRtl()) {//当前屏幕为RTL布局
                animator.setFloatValues(
                    width - 2 * mSingleContentWidth,
                    width - mSingleContentWidth
                )
            } else {
                animator.setFloatValues(0f, -mSingleContentWidth)
            }
            animator.startDelay = delay
            animator.start()
        }
    }

    private fun stopInternal() {
        // Only a running animator is ended. start() or becoming visible sets it going again.
        if (animator.isRunning) {
            animator.end()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        //初始化移动位置
        if (resetInit && text.isNotEmpty()) {
            setTextItemDistance(textItemDistance)
            // Uses the same positions as the animator's first value, so the first frame matches
            // the start of the loop.
            xLocation = if (LanguageManager.getInstance().isRtl()) {//当前屏幕为RTL布局
                width - 2 * mSingleContentWidth
            } else {
                0f
            }
            resetInit = false
        }
        if (mFinalDrawText.isNotBlank()) {
            // Placing the baseline at the vertical centre plus half the text height roughly
            // centres the glyphs.
            canvas.drawText(mFinalDrawText, xLocation, height / 2 + textHeight / 2, textPaint)
        }
    }

    /**
     * 文字颜色
     */
    fun getTextColor(): Int {
        return textColor
    }

    /**
     * 文字颜色
     */
    fun setTextColor(textColor: Int) {
        if (textColor == this.textColor) return
        this.textColor = textColor
        textPaint.color = textColor
        invalidate()
    }

    /**
     * 最终要绘制的文本
     */
    var text: String = ""
        //text变化时重设一些状态位
        set(newText) {
            // Only an empty-to-empty assignment is skipped. Reassigning the same non-empty text
            // still rebuilds, which the size and distance setters rely on.
            if (field.isEmpty() && newText.isEmpty()) return
            field = newText
            if (isResetLocation) {
                xLocation = if (LanguageManager.getInstance().isRtl()) {//当前屏幕为RTL布局
                    width - 2 * mSingleContentWidth
                } else {
                    0f
                }
            }
            val itemEndBlank = itemEndBlank
            var drawText = newText
            // Text that already contains the blank run is used as it is, so the gap is not
            // doubled.
            if (!newText.contains(itemEndBlank)) {
                //不包含item的间隔字符串才重新生成
                drawText += itemEndBlank
            }
            mFinalDrawText = ""
            mSingleContentWidth = getTextWidth(drawText)
            //根据绘制的距离循环重复一个字符串
            if (mSingleContentWidth > 0f) {
                // One more copy than fills the width. Width 300 and copy width 120 give ceil(2.5)
                // + 1 = 4 copies, or 480 px, so the view stays covered after shifting by one copy.
                val repeatCount = ceil(width.toDouble() / mSingleContentWidth).toInt() + 1
                for (i in 0 until repeatCount) {
                    mFinalDrawText += drawText
                }
            }
            // contentWidth sets the animation duration in startInternal.
            contentWidth = getTextWidth(mFinalDrawText)
            textHeight = getTextHeight()
            invalidate()
        }

    // 须在 text 初始化之后执行，属性设置方法会读取 text
    init {
        initAttrs(attrs)
        initPaint()
        initAnimator()
    }

    /**
     * 文字大小
     */
    fun getTextSize(): Float {
        return textSize
    }

    /**
     * 文字大小
     */
    fun setTextSize(textSize: Float) {
        // Non-positive sizes and unchanged values are ignored.
        if (textSize > 0 && this@ScrollTextView.textSize != textSize) {
            this@ScrollTextView.textSize = textSize
            textPaint.textSize = textSize
            if (text.isNotEmpty()) {
                text = text
            }
        }
    }

    /**
     * 文字之间的距离
     */
    fun getTextItemDistance(): Float {
        return textItemDistance
    }

    /**
     * 文字之间的距离
     */
    fun setTextItemDistance(textItemDistance: Float) {
        if (this@ScrollTextView.textItemDistance == textItemDistance) return
        // Negative distances are stored as 0, which makes itemEndBlank use its minimum count.
        this@ScrollTextView.textItemDistance = if (textItemDistance < 0f) 0f else textItemDistance
        if (text.isNotEmpty()) {
            //文本不为空时才循环绘制多个文本
            text = text
        }
    }

    /**
     * 是否text改变下次绘制时从头开始滚动
     */
    fun isResetLocation(): Boolean {
        return isResetLocation
    }

    /**
     * 是否text改变下次绘制时从头开始滚动
     */
    fun setResetLocation(resetLocation: Boolean) {
        // Takes effect only at the next text assignment.
        isResetLocation = resetLocation
    }

    /**
     * 开始滚动
     */
    @JvmOverloads
    fun start(delay: Long = 0) {
        startInternal(delay)
    }

    /**
     * 结束滚动
     */
    fun stop() {
        stopInternal()
    }

    companion object {
        /**
         * The blank whose measured width is the unit for the gap after each copy.
         */
        const val BLANK = " "
    }
}
