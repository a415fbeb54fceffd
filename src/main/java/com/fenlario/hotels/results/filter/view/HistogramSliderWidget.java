package com.fenlario.hotels.results.filter.view;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.hotels.results.filter.fragment.R;

import java.util.TreeSet;

import androidx.core.view.MotionEventCompat;

/**
 *
 * Custom Widget to display a histogram-style chart with a slider on the bottom.
 * This can be inflated from XML or created directly and added programatically.
 * Call init to set the values on the histogram chart.
 */
public class HistogramSliderWidget extends LinearLayout
{
	public static final String TAG = "HistogramSliderWidget";
	private Context mContext;
    private int mGapAllowBetweenLabels; // in pixel
	private ViewGroup mLabelContainer;
	private SlideBarView mSlideBar;
	private LinearLayout mSlideBarContainer;
	private LinearLayout mBarGraph;
	private BarGraphView mRectangle;
	private TextView mMinLabel;
	private TextView mMaxLabel;
	private View mSliderContainer;
	private View mMinThumb;
	private View mMaxThumb;
    private int mAdditionalOnTouchRegion; // in pixel
    private int mSliderContainerPadding;
	private boolean mMinCheck;
	private boolean mMaxCheck;
	private Rect mRect;
	private String mCurrency = "$"; // default is $
	private boolean mMinThumbCollide;
	private boolean mMaxThumbCollide;
	private HistogramSliderCallback mCallback;
	public interface HistogramSliderCallback
	{
		void minPriceChanged(int min);
		void maxPriceChanged(int max);
	}
	/**
	 * Constructor for non-xml
	 */
	public HistogramSliderWidget(Context context) {
		super(context);
		mContext = context;
		setup();
	}
	/**
	 * Constructor for inflating from xml
	 */
	public HistogramSliderWidget(Context context, AttributeSet attrs) {
		super(context,attrs);
		mContext = context;
		setup();
	}
	private void setup(){
		LayoutInflater.from(mContext).inflate(R.layout.histogram_slider_widget,this);
		mRect = new Rect();
		mLabelContainer = (RelativeLayout) findViewById(R.id.label_container);
		mBarGraph = (LinearLayout) findViewById(R.id.bar_graph);
		mSliderContainer = findViewById(R.id.slider_container);
		mMinLabel = (TextView) findViewById(R.id.min_label);
		mMaxLabel = (TextView) findViewById(R.id.max_label);
		mMinThumb = findViewById(R.id.min_thumb);
		mMaxThumb = findViewById(R.id.max_thumb);
		mSlideBarContainer = (LinearLayout) findViewById(R.id.slideBar);

        mAdditionalOnTouchRegion = getResources().getDimensionPixelSize(R.dimen.price_filter_additional_ontouch_region);
        mGapAllowBetweenLabels = getResources().getDimensionPixelSize(R.dimen.price_filter_gap_allow_between_labels);
        mSliderContainerPadding = getResources().getDimensionPixelSize(R.dimen.price_filter_slider_container_left_right_padding);
	}
	/**
	 * Set the data in the histogram chart,
	 *
	 * @param data              List of values in the data set
	 * @param minValue          Minimum value for data considered
	 * @param maxValue          Maximum value for data considered
	 * @param selectedMinValue  Minimum value currently selected
	 * @param selectedMaxValue  Maximum value currently selected
	 */
	public void init(int[] data, int minValue, int maxValue, int selectedMinValue, int selectedMaxValue)
	{
		// initialize graph
		if (mRectangle == null){
			mRectangle = new BarGraphView(mContext);
			mBarGraph.removeAllViews();
			mBarGraph.addView(mRectangle);
		}
		// initialize slide bar
		if(mSlideBar == null){
			mSlideBar = new SlideBarView(mContext);
			mSlideBarContainer.removeAllViews();
			mSlideBarContainer.addView(mSlideBar);
		}

		// these may be unset at this point, but after the thumbs get positioned they will get updated.
		if(selectedMinValue > minValue)
			mMinLabel.setText(mCurrency+selectedMinValue);
		else
			mMinLabel.setText(mCurrency+minValue);
		
		if(selectedMaxValue < maxValue && selectedMaxValue > selectedMinValue)
			mMaxLabel.setText(mCurrency+selectedMaxValue);
		else
			mMaxLabel.setText(mCurrency+maxValue);

		BarGraphView.applyData(this.mRectangle, data,minValue,maxValue,selectedMinValue,selectedMaxValue);

	}
	public void moveMaxLabelThumbToRightEdge(){
        // set thumb to right most edge.
        int containerWidth = mSliderContainer.getMeasuredWidth();
        int labelContainerWidht = mLabelContainer.getMeasuredWidth();
        mMaxThumb.setX(containerWidth-mMaxThumb.getMeasuredWidth());

        // set label location of right most => max label to adjust, but not out of bound on x.
        int maxLabelXPosAdjust = containerWidth-mMaxThumb.getMeasuredWidth()+mSliderContainerPadding-mMaxLabel.getMeasuredWidth()/4;
        // The label is kept inside the label container on the right.
        if (maxLabelXPosAdjust+mMaxLabel.getMeasuredWidth() > labelContainerWidht)
            maxLabelXPosAdjust = labelContainerWidht-mMaxLabel.getMeasuredWidth();
        mMaxLabel.setX(maxLabelXPosAdjust);

        // collide check
        float minLabelLocation = mMinThumb.getX()+mMinThumb.getMeasuredWidth()/2+mSliderContainerPadding-mMinLabel.getMeasuredWidth()/2;
        float maxLabelLocation = mMaxThumb.getX()+mSliderContainerPadding-mMaxLabel.getMeasuredWidth()/4;
        if (minLabelLocation+mGapAllowBetweenLabels >= maxLabelLocation-mGapAllowBetweenLabels) {
            mMinLabel.setX(minLabelLocation - mMinLabel.getMeasuredWidth()/4);
            mMaxLabel.setX(maxLabelLocation + mMaxLabel.getMeasuredWidth()/4);
            mMinThumbCollide = true;
        }

        // adjust slide bar selection
        mSlideBar.setSelection(mMinThumb.getX(), 0, mMaxThumb.getX(), mSlideBarContainer.getMeasuredHeight());
	}
	public void moveMaxThumb(float x)
	{
        // adjust max thumb
		float thumbCenter = x - mMaxThumb.getMeasuredWidth()/2;
		mMaxThumb.setX(thumbCenter);

        // apply max percentage
		float widthPercent = (thumbCenter/mBarGraph.getMeasuredWidth()*100);
		BarGraphView.applyMaxPercent(mRectangle,widthPercent);

        // adjust the slide bar selection
        mSlideBar.setSelection(mMinThumb.getX(), 0, mMaxThumb.getX(), mSlideBarContainer.getMeasuredHeight());

        // adjust label location
        updateMaxLabelLocation(thumbCenter);

		if(getParent() != null){
            // if the histogram is in a scroll view, prevent scrolling while forcing the thumbs to move
            getParent().requestDisallowInterceptTouchEvent(true);
        }
	}

	public void moveMinLabelThumbToLeftEdge(){
		// set thumb to left most edge.
		mMinThumb.setX(0);

		int minLabelAdjustXPos = mSliderContainerPadding-mMinLabel.getMeasuredWidth()/4;
		// The label never starts left of the container.
		if (minLabelAdjustXPos < 0)
			minLabelAdjustXPos = 0;
		mMinLabel.setX(minLabelAdjustXPos);

        // collide check
        float minLabelLocation = mMinThumb.getX()+mMinThumb.getMeasuredWidth()/2+mSliderContainerPadding-mMinLabel.getMeasuredWidth()/2;
        float maxLabelLocation = mMaxThumb.getX()+mSliderContainerPadding-mMaxLabel.getMeasuredWidth()/4;
        if (minLabelLocation+mGapAllowBetweenLabels >= maxLabelLocation-mGapAllowBetweenLabels) {
            mMinLabel.setX(minLabelLocation - mMinLabel.getMeasuredWidth()/4);
            mMaxLabel.setX(maxLabelLocation + mMaxLabel.getMeasuredWidth()/4);
            mMaxThumbCollide = true;
        }

        // adjust slide bar selection
        mSlideBar.setSelection(mMinThumb.getX(), 0, mMaxThumb.getX(), mSlideBarContainer.getMeasuredHeight());
	}
	public void moveMinThumb(float x)
	{
        // adjust min thumb
		mMinThumb.setX(x-mMinThumb.getMeasuredWidth()/2);

        // apply min percentage
        float thumbCenter = mMinThumb.getX()+mMinThumb.getMeasuredWidth()/2;
        float widthPercent = (thumbCenter/mBarGraph.getMeasuredWidth()*100);

		BarGraphView.applyMinPercent(mRectangle,widthPercent);

        // adjust slide bar selection
		mSlideBar.setSelection(mMinThumb.getX(), 0, mMaxThumb.getX(), mSlideBarContainer.getMeasuredHeight());

        // adjust label location
        updateMinLabelLocation(thumbCenter);

		if(getParent() != null){
            // if the histogram is in a scroll view, prevent scrolling while forcing the thumbs to move
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		if (mRectangle == null)
			return false;
		int action = MotionEventCompat.getActionMasked(event);

		// calculate limits
		final int maxBarGraphX = mSliderContainer.getMeasuredWidth();

		// min thumb touch low/high X limits
		Rect minThumbLimit = new Rect();
		Rect maxThumbLimit = new Rect();
		mMinThumb.getGlobalVisibleRect(minThumbLimit);
        // The min thumb's touch area grows left, up and down but not right, and the max thumb's
        // grows right, up and down but not left, so the enlarged areas do not grow toward each
        // other. Both are screen rectangles, so raw coordinates are tested.
        minThumbLimit.set(minThumbLimit.left-mAdditionalOnTouchRegion,minThumbLimit.top-mAdditionalOnTouchRegion,minThumbLimit.right,minThumbLimit.bottom+mAdditionalOnTouchRegion);
        
        // max thumb touch low/high X limits
		mMaxThumb.getGlobalVisibleRect(maxThumbLimit);
        maxThumbLimit.set(maxThumbLimit.left,maxThumbLimit.top-mAdditionalOnTouchRegion,maxThumbLimit.right+mAdditionalOnTouchRegion,maxThumbLimit.bottom+mAdditionalOnTouchRegion);

		if (action == MotionEvent.ACTION_DOWN)
		{		
			// The min thumb is checked first, so it wins if both areas contain the touch.
			if(minThumbLimit.contains((int)event.getRawX(), (int)event.getRawY()))
			{
				mMinCheck = true;
			}
			else if (maxThumbLimit.contains((int)event.getRawX(), (int)event.getRawY()))
			{
				mMaxCheck = true;
			}
			if((mMinCheck || mMaxCheck) && getParent() != null)
            {
                // if the histogram is in a scroll view, prevent scrolling while forcing the thumbs to move
                getParent().requestDisallowInterceptTouchEvent(true);
            }
		}
		// A cancelled gesture clears the drag flags, so the ACTION_UP branch sends no price
		// callback.
		if (MotionEvent.ACTION_CANCEL == action)
		{
			mMinCheck = false;
			mMaxCheck = false;
		}
		if (MotionEvent.ACTION_UP == action)
		{
			// Releasing past either end snaps that thumb to the edge and sets its percent to the
			// extreme.
			if (mMinCheck && event.getX() <= 0) {
				// move to min
				moveMinLabelThumbToLeftEdge();
				// adjust chart line
				BarGraphView.applyMinPercent(mRectangle, 0);

			} else if (mMaxCheck && event.getX() >= maxBarGraphX) {
				// move to max
				moveMaxLabelThumbToRightEdge();
				// adjust chart line
				BarGraphView.applyMaxPercent(mRectangle, 100);
			}

			// do not callback if the event is cancelled
			if (mCallback != null)
			{
				// Only the dragged thumb reports a price. The flags are then reset for the next
				// gesture.
				if(mMinCheck)
					onMinPriceChanged();
				else if(mMaxCheck)
					onMaxPriceChanged();
			}
			mMinCheck = false;
			mMaxCheck = false;
		}

        // user slide on the slider bar.
		if (MotionEvent.ACTION_MOVE == action)
		{
            // allow sliding within bound; prevent slide beyond min.x and touch the max thumb
			if (mMinCheck && (event.getX()+mMinThumb.getMeasuredWidth()/2 < mMaxThumb.getX() ) && event.getX() > mMinThumb.getMeasuredWidth()/2)
            {
                moveMinThumb(event.getX());
			}
            // allow sliding within bound; prevent slide beyond max.x and touch the min thumb
			else if (mMaxCheck && (mMinThumb.getX()+mMinThumb.getMeasuredWidth() < event.getX()-mMaxThumb.getMeasuredWidth()/2 ) && event.getX()+mMaxThumb.getMeasuredWidth()/2 < maxBarGraphX)
			{
                moveMaxThumb(event.getX());
			}
		}
		// Every event is consumed so later MOVE and UP events keep arriving.
		return true;
	}

    protected void updateMaxLabelLocation(float thumbCenter){
        // label collide check
        float minLabelLocation = mMinThumb.getX()+mMinThumb.getMeasuredWidth()/2+mSliderContainerPadding-mMinLabel.getMeasuredWidth()/2;
        float maxLabelLocation = mSliderContainerPadding+thumbCenter-mMaxLabel.getMeasuredWidth()/4;
        // On collision each label is pushed a quarter of its width away from the other, and the
        // flag records that the min label was moved.
        if (minLabelLocation+mGapAllowBetweenLabels >= maxLabelLocation-mGapAllowBetweenLabels) {
            mMinLabel.setX(minLabelLocation - mMinLabel.getMeasuredWidth()/4);
            mMaxLabel.setX(maxLabelLocation + mMaxLabel.getMeasuredWidth()/4);
            mMinThumbCollide = true;
        }
        else {
            // Once the labels part, the min label displaced by an earlier collision is put back
            // over its thumb.
            if (mMinThumbCollide) {
                mMinLabel.setX(mMinThumb.getX()+mMinThumb.getMeasuredWidth()/2+mSliderContainerPadding-mMinLabel.getMeasuredWidth()/2);
                mMinThumbCollide = false;
            }
            mMaxLabel.setX(thumbCenter+mSliderContainerPadding - mMaxLabel.getMeasuredWidth()/4);
        }
    }

    protected void updateMinLabelLocation(float thumbCenter){
        // label collide check
        float minLabelLocation = mSliderContainerPadding+thumbCenter-mMinLabel.getMeasuredWidth()/2;
        float maxLabelLocation = mMaxThumb.getX()+mSliderContainerPadding-mMaxLabel.getMeasuredWidth()/4;
        if (minLabelLocation+mGapAllowBetweenLabels >= maxLabelLocation-mGapAllowBetweenLabels) {
            mMinLabel.setX(minLabelLocation - mMinLabel.getMeasuredWidth()/4);
            mMaxLabel.setX(maxLabelLocation + mMaxLabel.getMeasuredWidth()/4);
            mMaxThumbCollide = true;
        }
        else {
            mMinLabel.setX(thumbCenter + mSliderContainerPadding - mMinLabel.getMeasuredWidth()/2);
            // Counterpart of the min-label restore, for a max label moved while dragging the min
            // thumb.
            if (mMaxThumbCollide) {
                mMaxLabel.setX(mMaxThumb.getX() + mSliderContainerPadding - mMaxLabel.getMeasuredWidth()/4);
                mMaxThumbCollide = false;
            }
        }
    }

	/**
	 * Requires a callback and an initialised graph.
	 */
	public void onMinPriceChanged(){
		mCallback.minPriceChanged(BarGraphView.getMinPrice(mRectangle));
	}
	public void onMaxPriceChanged(){
		mCallback.maxPriceChanged(BarGraphView.getMaxPrice(mRectangle));
	}
	
	public void setCallback (HistogramSliderCallback callback){
		this.mCallback = callback;
	}
	
	
	/**
	 * Set currency symbol to be used when update label values.
	 */
	public void setCurrencySymbol(String currency){
		mCurrency = currency;
	}
	/**
	 * Update chart without changing the price range - just update prices.
	 */
	public void updatePrices(int[] data){
		// No recompute flag is set, so the bars keep their current buckets until a later call
		// flags them.
		BarGraphView.applyValues(mRectangle, data);
	}
	
	/**
	 * Update the price and optionally recompute the graph while maintaining the thumb positions.
	 * 
	 * @param adjustLeft Whether to recompute the bar layout and price range
	 * @param adjustRight Whether to recompute the bar buckets
	 */
	public void updatePrices(int [] data, boolean adjustLeft, boolean adjustRight){
		// With no graph yet, a default range of 0 to 1000 is set up and both recomputations are
		// forced.
		if (mRectangle == null) {
			// initialize to min 0 to 1000
			init(data, 0, 1000, 0, 1000);
			adjustLeft = true;
			adjustRight = true;
		}
		BarGraphView.applyUpdate(mRectangle, data, adjustLeft, adjustRight);
	}
	/**
	 * BarGraphView implements the histgoram bar graph.
    *
	 */
	private class BarGraphView extends View
	{
		private Paint selectedPaint = new Paint();
		private Paint unselectedPaint = new Paint();
		private float minPercent = 0f;
		private float maxPercent = 100f;
		private float valueRange;
		private int minValue, maxValue;
		private int selectedMin, selectedMax;
		private int [] values;
		private float bucketWidth;
        private int viewHeight;
        private int viewWidth;
		private float barScale;
		private int barCount;
		private int leftOffset;
		private TreeSet<Integer> [] buckets;
		private int [] bucketCounts;
        private final int barWidth;
        private final int spaceWidth;

        private boolean needsLayout = true;
		private boolean needsBuckets = true;
		private boolean needsThumbs = true;
		
		public BarGraphView(Context context) {
			super(context);
			selectedPaint.setColor(ContextCompat.getColor(context, R.color.hotel_filter_selected_color));
			unselectedPaint.setColor(ContextCompat.getColor(context, R.color.hotel_filter_nonselected_color));
            barWidth = getResources().getDimensionPixelSize(R.dimen.price_filter_graph_bar_width);
            spaceWidth = getResources().getDimensionPixelSize(R.dimen.price_filter_graph_space_width);
		}
		
		private void setData(int [] data, int minValue, int maxValue, int selectedMinValue, int selectedMaxValue)
		{			
			this.minValue = minValue;
			this.maxValue = maxValue;
			this.selectedMin = selectedMinValue;
			this.selectedMax = selectedMaxValue;
			this.values = data;
			// New data invalidates the layout, buckets and thumb positions.
			needsLayout = needsBuckets = needsThumbs = true;
			invalidate();
		}

		private void positionThumbs(){
			// if we have a specified min, show min line
			if(selectedMin > minValue && selectedMin > 0){
				// show min thumb
				minPercent = this.percentOfMin();
				float midThumb = ((minPercent*mBarGraph.getMeasuredWidth())/(float)100)-mMinThumb.getMeasuredWidth()/2;
				mMinThumb.setX(midThumb);
				// adjust label location
	            updateMinLabelLocation(midThumb+mMinThumb.getMeasuredWidth()/2);
			} else {
                // adjust to the left most
                moveMinLabelThumbToLeftEdge();
                minPercent = 0;
            }
			// if we have a specified max, show max line
			if(selectedMax < maxValue && selectedMax > 0){
				// show max thumb
				maxPercent = this.percentOfMax();
				// The max thumb's X is the percent position itself, matching how moveMaxThumb
				// turns the thumb's X back into a percent.
				float midThumb = ((maxPercent*mBarGraph.getMeasuredWidth())/(float)100);
				mMaxThumb.setX(midThumb);
	            updateMaxLabelLocation(midThumb);
			} else {
                // adjust to the right most
                moveMaxLabelThumbToRightEdge();
                maxPercent = 100;
            }
			mSlideBar.setSelection(mMinThumb.getX(), 0, mMaxThumb.getX(), mSlideBarContainer.getMeasuredHeight());
		}
		
		private void computeBuckets(){
			buckets = new TreeSet[barCount];
			bucketCounts = new int[barCount];
			if (values.length>0){
				// create list of values for each x-axis buckets
				for(Integer value :values){
					// deposit into x buckets
					int xBucket = (int)((value-minValue)/bucketWidth);
					if(xBucket > barCount-1)
						xBucket = barCount-1;
					if(buckets[xBucket] == null){
						buckets[xBucket] = new TreeSet<Integer>();
					}
					// Each bucket is a set of distinct values, while its count includes duplicates
					// toward a bar's height.
					buckets[xBucket].add(value);
					bucketCounts[xBucket]++;
				}
            }
            int maxCount = 0;
            for(int i=0; i<buckets.length; i++)
            {
                if(buckets[i] != null && maxCount < bucketCounts[i])
                    maxCount = bucketCounts[i];
            }

             // The tallest bucket fills the view height. For example, height 200 with at most 4
             // values gives 50 px per value. With no values maxCount stays 0, but then no bucket
             // exists to draw.
             barScale = (viewHeight/(float)maxCount);

		}
		private void layoutBars()
		{
            viewHeight = getMeasuredHeight();
            viewWidth = getMeasuredWidth();
            // A bar needs barWidth plus one space, but the last bar needs no trailing space, so a
            // leftover of at least barWidth fits one more bar. For example, width 107 with bar 6
            // and space 4 gives 10 bars, leftover 7, so 11 bars.
            barCount = viewWidth/(barWidth+spaceWidth);
			int extra = viewWidth-(barWidth+spaceWidth)*barCount;
			if (extra >= barWidth){
				barCount++;
				extra = viewWidth-(barWidth+spaceWidth)*barCount;
			}
            leftOffset = 0;
			// Any positive leftover is split to centre the bars. For example, width 105 gives 10
			// bars with leftover 5, so leftOffset is 2. When a bar was added the leftover is
			// negative, so the offset stays 0.
			if (extra>0)
				leftOffset = extra/2;

			// if no min-max given then compute min-max from the data
			if (this.minValue == this.maxValue && values.length > 0) {
				// min max
				this.minValue = this.maxValue = values[0];
				for (int value : values) {
					if (value < minValue)
						minValue = value;
					else if (value > maxValue)
						maxValue = value;
				}
			}
			// allow for extra if fixed point math truncates max value
			valueRange = maxValue - this.minValue;
			// The small padding keeps the maximum value inside the last bucket. For example, min
			// 50, max 150 and 10 bars give a bucket width of 10.001, so 150 lands in bucket 9
			// rather than 10.
			valueRange += .01f;
			bucketWidth = valueRange / (float) barCount;
		}
		
		private void setValues(int [] data)
		{
			this.values = data;
			invalidate();
		}

		private void updateValues(int[] values, boolean adjustLeft, boolean adjustRight) {
			if (adjustLeft){
				needsLayout = true;
			} 
			if (adjustRight){
				needsBuckets= true;
			}
			this.setValues(values);
		}
		
		private void setMaxPercent(float max)
		{
			maxPercent = max;
			invalidate();
		}
		
		private void setMinPercent(float min)
		{
			minPercent = min;
			invalidate();
		}
		
		@Override
		public void onDraw(Canvas canvas) 
		{

			// The three lazy steps run in this order because computeBuckets needs barCount,
			// bucketWidth and viewHeight from layoutBars, and positionThumbs needs valueRange;
			// each flag is cleared only after its step runs.
			if (needsLayout){
				this.layoutBars();
				needsLayout = false;
			}
			if (needsBuckets){
				this.computeBuckets();
				needsBuckets = false;
			}
			if (needsThumbs){
				this.positionThumbs();
				needsThumbs = false;
			}
			// Each draw turns the thumb percentages back into prices and overwrites the selection
			// and both labels. For example, minValue 50, valueRange 100.01 and minPercent 25 give
			// (int)(25 * 1.0001 + 50) = 75.
			int newMin = (int) ((minPercent) * (valueRange/100f) + minValue);
			int newMax = (int) ((maxPercent) * (valueRange/100f) + minValue);
			this.selectedMin = newMin;
			this.selectedMax = newMax;
			mMinLabel.setText(mCurrency+newMin);
			mMaxLabel.setText(mCurrency+newMax);

			for (int i = 0; i < buckets.length; i++)
			{
                if (buckets[i] == null)
                {
                    continue;
                }

                // For example, bar 6, space 4 and offset 2 put bar 3 at 6*3 + 2 + 4*3 = 32.
                int left = barWidth * (i) + leftOffset;
                // every bar after the first is preceded by a space
                if (i > 0) {
                    left += spaceWidth * i;
                }
                int top = (int) ((viewHeight) - (bucketCounts[i] * barScale));
                int right = left + barWidth;
                int bottom = viewHeight;

				mRect.set(left, top, right, bottom);
				boolean selected = false;

                // A bar is drawn as selected if any of its values lies inside the current
                // selection.
                for (Integer bar : buckets[i])
                {
                    if (bar >= selectedMin && bar <= selectedMax)
                    {
                        selected = true;
                        break;
                    }
                }

				if (selected)
					canvas.drawRect(mRect, selectedPaint);
				else
					canvas.drawRect(mRect, unselectedPaint);
			}
		}
		
		static int getMaxPrice(BarGraphView graph){
			return graph.computeMaxPrice();
		}
		static int getMinPrice(BarGraphView graph){
			return graph.computeMinPrice();
		}
		static void applyData(BarGraphView graph,int[] data, int minValue, int maxValue, int minAppliedValue, int maxAppliedValue)
		{
			graph.setData(data,minValue,maxValue,minAppliedValue,maxAppliedValue);
		}
		
		static void applyValues(BarGraphView graph,int[] data)
		{
			graph.setValues(data);
		}
		static void applyUpdate(BarGraphView graph, int [] data, boolean adjustLeft, boolean adjustRight){
			graph.updateValues(data, adjustLeft, adjustRight);
		}
		
		static void applyMaxPercent(BarGraphView graph, float value)
		{
			graph.setMaxPercent(value);
		}
		
		static void applyMinPercent(BarGraphView graph, float value)
		{
			graph.setMinPercent(value);
		}
		private int computeMaxPrice(){
			return (int) ((maxPercent) * (valueRange/100f) + minValue);
		}
		private int computeMinPrice(){
			return (int) ((minPercent) * (valueRange/100f) + minValue);
		}
		private float percentOfMax(){
			// For example, selectedMax 125, min 50 and range 100.01 give 7500 / 100.01 = about
			// 74.99 percent.
			return ((selectedMax-minValue)*100)/valueRange;
		}
		private float percentOfMin(){
			return ((selectedMin-minValue)*100)/valueRange;
		}
		
	}
	
	/**
	 * SlideBarView implements the slider bar under the histogram that shows the minimum and maximum selection.
    *
	 */
	private class SlideBarView extends View
	{
		private Paint selectedPaint = new Paint();
		private Paint unselectedPaint = new Paint();
		private RectF selectedRect = new RectF();
		private RectF backgroundRect = new RectF();
		private boolean needsLayout = true;
		public SlideBarView(Context context) {
			super(context);
			selectedPaint.setColor(ContextCompat.getColor(context, R.color.hotel_filter_slide_bar_selected_color));
			unselectedPaint.setColor(ContextCompat.getColor(context, R.color.hotel_filter_nonselected_color));
		}
		
		public void setSelection(float startX, float startY, float endX, float endY){
			selectedRect.set(startX, startY, endX, endY);
			invalidate();
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			// On the first draw the selection covers the whole bar, unless an earlier
			// setSelection already set it.
			if (needsLayout){
				backgroundRect.set(0,0,mSlideBarContainer.getMeasuredWidth(),mSlideBarContainer.getMeasuredHeight());
				if (selectedRect.isEmpty())
					selectedRect.set(0,0, mSlideBarContainer.getMeasuredWidth(), mSlideBarContainer.getMeasuredHeight());
				needsLayout = false;
			}
			canvas.drawRect(backgroundRect, unselectedPaint );
			canvas.drawRect(selectedRect, selectedPaint);
		}
	}
}
