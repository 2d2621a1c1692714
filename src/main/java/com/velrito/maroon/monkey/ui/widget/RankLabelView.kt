/*
 * Builds a rank badge from an inflated layout holding a background, a label image, and two pairs
 * of left and right decoration images. setup assigns the drawables, and startAnim plays the first
 * pair's animations. The second pair starts 900 ms after the first left animation begins, which
 * staggers the two pairs. Both public methods rely on initView having run from a constructor,
 * since the views are looked up there and used with !!.
 */
package com.velrito.maroon.monkey.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.velrito.maroon.monkey.R

class RankLabelView : RelativeLayout {

    private var tvRankLabelBg: TextView? = null
    private var ivRankLabel: ImageView? = null
    private var ivAnimLeft1: ImageView? = null
    private var ivAnimLeft2: ImageView? = null
    private var ivAnimRight1: ImageView? = null
    private var ivAnimRight2: ImageView? = null

    /**
     * These are separate instances from the first pair's animations, though loaded from the same
     * resources, so each pair keeps its own timing.
     */
    private val animLeft2: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_rank_left)
    }

    private val animRight2: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_rank_right)
    }

    /**
     * Loaded lazily on the first startAnim, so its listener is attached once and every start of
     * this animation schedules the second pair.
     */
    private val animLeft1 : Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_rank_left).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                    // Posting with a delay on a view's handler makes the second pair trail the
                    // first by 900 ms.
                    ivAnimLeft2!!.postDelayed({
                        ivAnimRight2!!.startAnimation(animRight2)
                        ivAnimLeft2!!.startAnimation(animLeft2)
                    }, 900)

                }
            })
        }
    }

    private val animRight1: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_rank_right)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    /**
     * 初始化布局
     */
    private fun initView(context: Context) {
        // Passing this with true attaches the layout's views as children of this RelativeLayout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_rank_label, this, true)

        tvRankLabelBg = findViewById(R.id.tv_rank_label_bg)

        ivRankLabel = findViewById(R.id.iv_rank_label)

        ivAnimLeft1 = findViewById(R.id.iv_anim_left_1)
        ivAnimLeft2 = findViewById(R.id.iv_anim_left_2)

        ivAnimRight1 = findViewById(R.id.iv_anim_right_1)
        ivAnimRight2 = findViewById(R.id.iv_anim_right_2)

    }

    /**
     * residAnim1 goes to both left images and residAnim2 to both right images.
     */
    fun setup(residBg : Int, residLabel : Int, residAnim1 : Int, residAnim2 : Int){
        tvRankLabelBg!!.setBackgroundResource(residBg)
        ivRankLabel!!.setImageResource(residLabel)

        ivAnimLeft1!!.setImageResource(residAnim1)
        ivAnimLeft2!!.setImageResource(residAnim1)

        ivAnimRight1!!.setImageResource(residAnim2)
        ivAnimRight2!!.setImageResource(residAnim2)
    }

    fun startAnim() {
        // Clearing all four first stops any running animation so a restart begins fresh; the
        // second pair is started by animLeft1's start listener, not here.
        ivAnimRight1!!.clearAnimation()
        ivAnimLeft1!!.clearAnimation()
        ivAnimRight2!!.clearAnimation()
        ivAnimLeft2!!.clearAnimation()

        ivAnimRight1!!.startAnimation(animRight1)
        ivAnimLeft1!!.startAnimation(animLeft1)

    }


}
