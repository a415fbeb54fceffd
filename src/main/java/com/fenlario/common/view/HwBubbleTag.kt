/*
 * Selectable tag text view. Each touch-down toggles its selected state and reports the new state,
 * with the tag string, to every registered listener. Selection also switches the typeface between
 * a selected and an unselected face. These come from the selectedTypeface and unselectedTypeface
 * XML attributes, falling back to lato_bold and lato_regular when an attribute is absent or empty.
 * The order value and width required by IItemView are only stored and returned here.
 */
package com.fenlario.common.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fenlario.common.api.ITagListener
import com.fenlario.common.ui.R
import com.fenlario.common.util.FontUtils

class HwBubbleTag @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.hwBubbleStyle) : HwTextView(context, attrs, defStyleAttr),
    IItemView {
    var mSelectedTypeface: Typeface? = null
    var mUnselectedTypeface: Typeface? = null

    var mViewOrder = 0f
    var mViewWidth = 0

    var listeners: MutableList<ITagListener> = ArrayList()

    override fun getViewOrder(): Float = mViewOrder

    override fun setViewOrder(viewOrder: Float) {
        mViewOrder = viewOrder
    }

    override fun getViewWidth(): Int = mViewWidth

    override fun setViewWidth(viewWidth: Int) {
        mViewWidth = viewWidth
    }

    init {
        init(attrs)
    }

    /**
     * If FontUtils throws, the stack trace is printed and any typeface field not yet assigned
     * stays null. For that state, setSelected then keeps whatever typeface is already set.
     */
    private fun init(set: AttributeSet?) {
        var selectedTypefaceAsset: String? = null
        var unselectedTypefaceAsset: String? = null
        if (set != null) {
            val obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.HwBubbleTag)
            selectedTypefaceAsset = obtainStyledAttributes.getString(R.styleable.HwBubbleTag_selectedTypeface)
            unselectedTypefaceAsset = obtainStyledAttributes.getString(R.styleable.HwBubbleTag_unselectedTypeface)
            obtainStyledAttributes.recycle()
        }
        try {
            val selectedTypefaceAssetName = if (selectedTypefaceAsset.isNullOrEmpty()) "lato_bold" else selectedTypefaceAsset
            val unselectedTypefaceAssetName = if (unselectedTypefaceAsset.isNullOrEmpty()) "lato_regular" else unselectedTypefaceAsset
            mSelectedTypeface = FontUtils.getTypeface(context, selectedTypefaceAssetName)
            mUnselectedTypeface = FontUtils.getTypeface(context, unselectedTypefaceAssetName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The toggle happens on ACTION_DOWN, before any up or cancel arrives. Returning false
        // leaves the event unconsumed, so the view's own touch handling still runs.
        setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isSelected = !isSelected
                notifyListeners()
            }
            false
        }
    }

    private fun notifyListeners() {
        for (listener in listeners) {
            // Listeners receive null instead of the tag when the tag is not a String.
            listener.onSelected(tag as? String, isSelected)
        }
    }

    /**
     * Null and already registered listeners are rejected. Returns true only when the listener was
     * newly added.
     */
    fun addListener(listener: ITagListener?): Boolean {
        return if (listener == null) {
            false
        } else if (listeners.contains(listener)) {
            false
        } else {
            listeners.add(listener)
            true
        }
    }

    fun removeListener(listener: ITagListener?): Boolean {
        return if (listener == null) {
            false
        } else listeners.remove(listener)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            if (mSelectedTypeface != null) {
                typeface = mSelectedTypeface
            }
        } else {
            if (mUnselectedTypeface != null) {
                typeface = mUnselectedTypeface
            }
        }
    }

    /**
     * Throws when the tag is null or not a String, whereas notifyListeners passes null in that
     * case.
     */
    val tagId: String
        get() = tag as String

    fun setTagId(tagId: String?) {
        tag = tagId
    }

}
