/*
 * A RecyclerView adapter that merges two lists into one position range: top-scored positive
 * snippets first, then Fenlario reviews with non-empty comments, at most FENLARIO_REVIEW_LIMIT
 * cards in all. The overall satisfaction sets how many snippets appear, up to 3 at 3.0 or above
 * and otherwise at most 1; Fenlario reviews fill the remaining slots. For each position, the
 * comment is measured with a StaticLayout at the card's text width. Text longer than three lines
 * gets the MoreViewHolder type, which splits it after two lines and wires a read-more link to the
 * listener. The data update methods and the satisfaction setter call notifyDataSetChanged.
 */
package com.fenlario.hotels.details.fragment

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.util.FontUtils
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData
import com.fenlario.hotel.api.response.reviews.HotelReview
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS

class HotelReviewAdapter(private val mContext: Context,
                         private val mItemWidth: Int,
                         private val mPadding: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this stays at 0, at most one snippet is shown.
     */
    private var mOverallSatisfaction = 0.0f
    private var mReadMoreListener: IHotelReviewReadMore? = null

    private var mFenlarioReviews: List<HotelReview> = arrayListOf()
    private var mSnippets : List<ReviewSentimentData.ReviewSnippet> = arrayListOf()

    companion object {

        // These are the view type ids returned by getItemViewType. In expression position, such as
        // the when branches, MoreViewHolder means this Int and not the inner class.
        const val BasicReviewHolder = 0
        const val MoreViewHolder = 1
    }

    /**
     * Snippets take the first positions and Fenlario reviews follow; for example, with 2 snippets
     * shown, position 3 maps to Fenlario review 1.
     */
    private fun getComment(position: Int): String {

        val snippetCountToShow = getSnippetCountToShow()
        return if (position < snippetCountToShow) {
            getSnippet(position)
        }
        else {
            getFenlarioReview(position - snippetCountToShow)
        }
    }
    /**
     * An index past the list yields an empty string instead of throwing; a null comment also
     * yields an empty string.
     */
    private fun getFenlarioReview(position: Int): String {
        return if (position < mFenlarioReviews.size) {
            mFenlarioReviews[position].comment ?: ""
        }
        else { "" }
    }
    private fun getSnippet(position: Int): String {

        return if (position < mSnippets.size) {
            mSnippets[position].snippet ?: ""
        }
        else { "" }
    }

    /**
     * Returns one entry per wrapped line, so the list size is the line count. Each entry includes
     * any trailing line break, so the first two entries add up to the index where line three
     * starts. For example, "ab\ncd\nef\ngh" at a wide width gives [3, 3, 3, 2].
     */
    fun getCharCountOfLines(str: String, viewWidth: Int, textSize: Float, typeface: Typeface): List<Int> {

        val paint = TextPaint()
        paint.isAntiAlias = true
        val staticLayoutAlignment = Layout.Alignment.ALIGN_NORMAL
        val spacingMultiplirt = 1f
        val spacingAddition = 0f
        val includePad = true
        paint.textSize = textSize
        paint.typeface = typeface
        val textLayout = StaticLayout(
            str,
            paint,
            viewWidth,
            staticLayoutAlignment,
            spacingMultiplirt,
            spacingAddition,
            includePad
        )
        val charCountOfEachLine: MutableList<Int> = ArrayList()
        for (index in 0 until textLayout.lineCount) {
            val lineStartCharIndex = textLayout.getLineStart(index)
            val lineEndCharIndex = textLayout.getLineEnd(index)
            val charCountOfThisLine = lineEndCharIndex - lineStartCharIndex
            charCountOfEachLine.add(charCountOfThisLine)
        }
        return charCountOfEachLine
    }

    /**
     * Fenlario reviews fill the slots left in the limit of 4 after snippets; for example, 3
     * snippets leave 1 slot and 1 snippet leaves 3.
     */
    fun getFenlarioReviewCountToShow() : Int {

        // This is never negative: snippets are capped at 3, so at least one slot out of 4 stays
        // open.
        val fenlarioCount = HotelOpaqueContentReviews.FENLARIO_REVIEW_LIMIT - getSnippetCountToShow()

        return if (mFenlarioReviews.size > fenlarioCount) {
            fenlarioCount
        }
        else {
            mFenlarioReviews.size
        }
    }
    /**
     * The text is measured on every call, so the type follows the current data. For example, a
     * comment wrapping to 4 lines becomes MoreViewHolder, and one wrapping to 3 stays basic.
     */
    override fun getItemViewType(position: Int): Int {

        var result = BasicReviewHolder

        val comment = getComment(position).trim()

        val width = mItemWidth - mPadding

        val typeface = FontUtils.getTypeface(mContext, "lato_regular")
        // The type is decided with this dimension, but MoreViewHolder measures with comment1's
        // actual text size. If the two disagree, the holder falls back to the basic rendering.
        val textSize = mContext.resources.getDimensionPixelSize(R.dimen.type__scale__300__size).toFloat()

        val count = getCharCountOfLines(comment, width, textSize, typeface)
        if (count.size > 3) {
            result = MoreViewHolder
        }

        return result
    }

    /**
     * Puts the whole comment in comment1, hides the second container and clears the read-more
     * listener. Clearing matters because MoreViewHolder reuses this path when its text fits in
     * three lines.
     */
    open inner class ReviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        open fun showReview(position: Int) {

            val comment = getComment(position).trim()

            itemView.findViewById<HwTextView>(R.id.comment1).run {
                text = comment
            }
            itemView.findViewById<RelativeLayout>(R.id.comment2container).run {
                visibility = View.GONE
            }

            itemView.findViewById<HwTextView>(R.id.readmorelink).run {

                setOnClickListener(null)
            }
        }
    }

    inner class MoreViewHolder(itemView: View) : ReviewHolder(itemView) {

        override fun showReview(position: Int) {

            val comment = getComment(position).trim()

            val textSize = itemView.findViewById<HwTextView>(R.id.comment1).textSize
            val width = mItemWidth - mPadding
            val typeface = FontUtils.getTypeface(itemView.context, "lato_regular")
            val count = getCharCountOfLines(comment, width, textSize, typeface)

            if (count.size > 3) {

                // The first two line lengths add up to where line three starts. For example,
                // counts [30, 28, 25, 10] give 58: comment1 takes characters 0 to 57 and comment2
                // takes the rest from 58.
                var containerWidthInInt = count[0]
                containerWidthInInt += count[1]
                val line2IndexEnd = containerWidthInInt

                var correctEndIndex = line2IndexEnd
                var checkingIndex = line2IndexEnd

                // Drop line breaks at the end of the first two lines
                while (checkingIndex > 0) {
                    // For example, if character 57 is '\n' and character 56 is a letter,
                    // correctEndIndex ends at 57.
                    checkingIndex -= 1
                    if (comment[checkingIndex] == '\r' || comment[checkingIndex] == '\n') {
                        correctEndIndex -= 1
                    }
                    else {
                        break
                    }
                }

                itemView.findViewById<HwTextView>(R.id.comment1).run {
                    text = comment.substring(0, correctEndIndex)
                }

                itemView.findViewById<HwTextView>(R.id.comment2).run {
                    // Starts at line2IndexEnd and not at correctEndIndex, so trimmed line breaks
                    // appear in neither text view.
                    text = comment.substring(line2IndexEnd, comment.length)
                }

                itemView.findViewById<RelativeLayout>(R.id.comment2container).run {
                    visibility = View.VISIBLE
                }

                itemView.findViewById<HwTextView>(R.id.readmorelink).run {

                    movementMethod = LinkMovementMethod.getInstance()
                    setOnClickListener {
                        // Reports the position captured at bind time, counting snippets before
                        // Fenlario reviews.
                        mReadMoreListener?.onClick(
                            itemView.findViewById<HwTextView>(R.id.readmorelink),
                            position
                        )
                    }
                }
            }
            else {
                super.showReview(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return LayoutInflater.from(parent.context)
            .inflate(R.layout.hotel_details_review_list_item, parent, false).let {

                // Every card gets the fixed width computed by the host view, whatever its type.
                it.layoutParams.width = mItemWidth

                when (viewType) {

                    BasicReviewHolder -> {
                        ReviewHolder(it)
                    }
                    MoreViewHolder -> {
                        MoreViewHolder(it)
                    }
                    else -> {
                        // getItemViewType only ever returns the two types above.
                        throw Exception("Invalid type")
                    }
                }
            }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Both branches call showReview through virtual dispatch, so a MoreViewHolder reaches its
        // override either way; other holder types are ignored.
        when (holder) {
            is MoreViewHolder -> {
                holder.showReview(position)
            }
            is ReviewHolder -> {
                holder.showReview(position)
            }
        }
    }
    override fun getItemCount(): Int {

        // For example, satisfaction 4 with 5 snippets and 6 reviews gives 3 snippets plus 1
        // review, so 4 cards.
        return getSnippetCountToShow() + getFenlarioReviewCountToShow()
    }
    fun setOverallSatisfaction(overallSatisfaction: Float) {

        mOverallSatisfaction = overallSatisfaction
        notifyDataSetChanged()
    }
    fun setReadMoreListener(readMoreListener: IHotelReviewReadMore?) {
        mReadMoreListener = readMoreListener
    }
    fun getSnippetCountToShow() : Int {

        // For example, satisfaction 2.5 with 5 snippets shows 1 snippet; satisfaction 3 with 2
        // snippets shows 2.
        return if (mOverallSatisfaction >= 3f) {
            if (mSnippets.size > 3) 3 else mSnippets.size
        }
        else {
            if (mSnippets.isNotEmpty()) 1 else 0
        }
    }

    fun updateHotelContent(reviewSentimentData: ReviewSentimentData) {

        // A null list keeps the previous snippets. A null score counts as -1 and is dropped, so
        // only snippets scoring 0.5 or more remain, best first.
        reviewSentimentData.positiveSnippetsList?.run {

            mSnippets = this.filter { snippet ->
                (snippet.score ?: -1f) >= 0.5f
            }.sortedByDescending { it.score }
        }

        notifyDataSetChanged()
    }

    fun updateFenlarioReviews(fenlarioReviews: HotelReviewsRS.HotelReviews) {

        fenlarioReviews.run {
            hotelReviews?.run {
                // A null list keeps the previous reviews; null or empty comments are dropped,
                // while whitespace-only ones pass and show blank after trim.
                mFenlarioReviews = this.filter { !it.comment.isNullOrEmpty() }
            }
        }
        notifyDataSetChanged()
    }
}
