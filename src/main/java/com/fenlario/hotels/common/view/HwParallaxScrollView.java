package com.fenlario.hotels.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlario.hotels.R;

/**
 * A scroll view that has a view at the top which has the scroll view overlay up over it so 
 * that as the scroll view scrolls, the view underneath behind of it appears to scroll at a different speed. Scroll view
 * needs to be the last child of the parallax view. Parallax view needs to be the first child.
 * 
 */
public class HwParallaxScrollView extends ViewGroup {
	/**
	 * parallaxView is child 0 and scrollView is child 1, both assigned in onFinishInflate;
	 * overlayText is child 1 of parallaxView. All three stay null until inflation finishes.
	 */
	private ViewGroup parallaxView;
	private ScrollView scrollView;
	private TextView overlayText;
	
	// Values between 0 - 1, depending on the speed the parallax view should move at
	private float parallaxOffset=0.4f;
	
	// The speed of the Parallax view to the scroll view that is moving above.
	private float parallaxScale;
	
	// The height of the layout 
	private int parallaxHeight;
	private int lastScrollHeight;
	
	// 0,0 is upper left hand corner of screen
	// Parallax's the top position (0) unless the parallax view scrolls animates behind the scroll view. It could go
	// up higher than the top.
	private int parallaxTop;
	
	// The right position of the view at 0
	private int parallaxRight;
	
	// The bottom position of the view at 0.
	private int parallaxBottom;
	
	/**
	 * Listener for the ScrollView onScrollChanged method
	 */
	private ScrollViewListener scrollListener = new ScrollViewListener() {

		// Every scroll change triggers a new layout pass, so onLayout can reposition the parallax
		// view from the new scrollY.
		@Override
		public void onScrollChanged(int x, int y, int oldX, int oldY) {
			requestLayout();
		}
		
	};
	
	/**
	 * Simple constructor to use when creating a view from code.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public HwParallaxScrollView(Context context)
	{
		this(context, null);
	}

	/**
	 * Constructor that is called when inflating a view from XML. This is called
	 * when a view is being constructed from an XML file, supplying attributes
	 * that were specified in the XML file.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 */
	public HwParallaxScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Perform inflation from XML and apply a class-specific base style from a
	 * theme attribute or style resource.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 * @param defStyle
	 *            An attribute in the current theme that contains a reference to
	 *            a style resource that supplies default values for the view */
	public HwParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Index 0 of the ParallaxScrollView styleable is read as the offset. It falls back to 0.4
		// when the attribute is absent.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ParallaxScrollView, 0, 0);
		
		try {
			parallaxOffset = a.getFloat(0, 0.4f);
			
		} finally {
			a.recycle();
		}
	}
	
	@Override
	public void addView(View child) {
		
		// The check runs before the add and rejects it when two children are
		// already present.
		if (getChildCount() >= 2) {
			throw new IllegalStateException("Maximum of 2 are allowed to be added to ParallaxView");
		} 
		
		super.addView(child);
	}
	
	@Override
	public void addView(View child, int index) {
		if (getChildCount() >= 2) {
			throw new IllegalStateException("Maximum of 2 are allowed to be added to ParallaxView");
		} 
		
		super.addView(child, index);
		
	}
	
	@Override
	public void addView(View child, int width, int height) {
		if (getChildCount() >= 2) {
			throw new IllegalStateException("Maximum of 2 are allowed to be added to ParallaxView");
		} 
		
		super.addView(child, width, height);
	}
	
	@Override
	public void addView(View child, LayoutParams params) {
		if (getChildCount() >= 2) {
			throw new IllegalStateException("Maximum of 2 are allowed to be added to ParallaxView");
		} 
		
		super.addView(child, params);
	}
	
	@Override
	public void addView(View child, int index, LayoutParams params) {
		if (getChildCount() >= 2) {
			throw new IllegalStateException("Maximum of 2 are allowed to be added to ParallaxView");
		} 
		
		super.addView(child, index, params);
	}
	
	/**
	 * The scroll view is placed inside the padding using FrameLayout-style gravity and margins.
	 * The parallax view is then shifted up in proportion to the scroll position, and the overlay
	 * text is re-placed last because it depends on parallaxTop.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	    int childLeft;
        int childTop;
        
        final int width = r - l;
        final int height = b - t;
        
        int childRight;
        int childBottom;
        
        // The area inside the padding in which the scroll view is laid out
        childLeft = getPaddingLeft();
        childRight = width - getPaddingRight();
        childTop = getPaddingTop();
        childBottom = height - getPaddingBottom();

		if (scrollView != null && scrollView.getVisibility() != GONE) {
		
			final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
	
			final int childWidth = scrollView.getMeasuredWidth();
			final int childHeight = scrollView.getMeasuredHeight();
			int gravity = lp.gravity;
			// A gravity of -1 means none was set. It is treated as CENTER_HORIZONTAL, so the
			// vertical switch falls to its default and places the view at the top.
			if (gravity == -1) gravity = Gravity.CENTER_HORIZONTAL;
			
			// Gravity is not resolved for layout direction. After masking, START matches LEFT and
			// END matches RIGHT.
			int absoluteGravity = gravity;
			
			final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
	
	        switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
	            case Gravity.CENTER_HORIZONTAL:
	                // Example with no padding or margins: width 1080 and child 1000 gives
	                // childLeft = 80 / 2 = 40.
	                childLeft = (childRight - childLeft - childWidth) / 2 +
	                childLeft + lp.leftMargin - lp.rightMargin;
	            break;
	            case Gravity.RIGHT:
	                childLeft = childRight - childWidth - lp.rightMargin;
	                break;
	            case Gravity.LEFT:
	            default:
	                childLeft = childLeft + lp.leftMargin;
	        }
	        
	        switch (verticalGravity) {
	            case Gravity.TOP:
	                childTop = childTop + lp.topMargin;
	                break;
	            case Gravity.CENTER_VERTICAL:
	                childTop = (childBottom - childTop - childHeight) / 2 +
	                childTop + lp.topMargin - lp.bottomMargin;
	                break;
	            case Gravity.BOTTOM:
	                childTop = childBottom - childHeight - lp.bottomMargin;
	                break;
	            default:
	                childTop = childTop + lp.topMargin;
	        }
	
		  scrollView.layout(childLeft, childTop,
	                    childLeft + childWidth, childTop + childHeight);
		}
		
		if (parallaxView != null) {
			// Example: scrollY 300 at scale 0.4 gives -120, so the parallax view moves up 120 px
			// while the content moves 300 px.
			int globalTop = (int) (-scrollView.getScrollY() * parallaxScale);
			
			// A scale of -1 means there is nothing to scroll, so parallaxTop keeps its previous
			// value.
			if (parallaxScale != -1) {
				parallaxTop = globalTop;
			}
			
			// The parallax view is laid out in this view's own coordinates at its measured size,
			// starting from parallaxTop.
			parallaxView.layout(0, parallaxTop, parallaxRight, parallaxTop + parallaxBottom);
		}
		
		int paddingTop = getPaddingTop();
		int contentBottom = b - t - getPaddingBottom();
		
		// Keep the overlay text at the bottom of the parallax view.
		layoutOverlayText(paddingTop, contentBottom);
		
	}
	
	private void layoutOverlayText(int contentTop, int contentBottom) {
		if (overlayText != null) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) overlayText.getLayoutParams();
			int bottomMargin = lp.bottomMargin;
			int topMargin = lp.topMargin;
			
			// The overlay text is laid out in parallax-view coordinates. Subtracting parallaxTop,
			// which is negative while scrolled, cancels the parallax shift, so the text stays
			// pinned to this view's content bottom. Example: contentBottom 800, bottomMargin 10
			// and parallaxTop -120 give bottom 910 inside the parallax view, which is 790 on
			// screen.
			int bottom = contentBottom - bottomMargin - parallaxTop;
			int top = contentBottom - overlayText.getHeight()- bottomMargin;
			top += topMargin - parallaxTop;
			int left = overlayText.getLeft();
			int right = overlayText.getRight();
			
			overlayText.layout(left, top, right, bottom);
		} 
	}
	
	/**
	 * The scroll view is measured first because the parallax height and scale are both derived
	 * from it. The scroll view must hold a child, since child 0 supplies the full content height.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int scrollViewTotal = 0;
		int scrollHeight = 0;
		
		if (scrollView != null) { 
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);
			int scrollWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
			int scrollHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
			this.measureChild(scrollView, scrollWidthSpec, scrollHeightSpec);
			scrollViewTotal = scrollView.getChildAt(0).getMeasuredHeight();
			scrollHeight = scrollView.getMeasuredHeight();
			lastScrollHeight = scrollHeight != 0 ? scrollHeight : lastScrollHeight;
		}
		
		if (parallaxView != null) { 
			// Hidden content times the offset, plus the visible height. Example: content 2000,
			// visible 800 and offset 0.4 give 1200 * 0.4 + 800 = 1280. A result of 0 keeps the
			// previous height.
			int pHeight = (int) ((scrollViewTotal - scrollHeight) * parallaxOffset) + scrollHeight;
			parallaxHeight = pHeight != 0 ? pHeight : parallaxHeight;

			// The parallax view is measured exactly, and never shorter than the height this view
			// is offered.
			int size = Math.max(parallaxHeight, MeasureSpec.getSize(heightMeasureSpec));
			int widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
			int heightSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
			this.measureChild(parallaxView, widthSpec, heightSpec);
			parallaxRight = parallaxView.getMeasuredWidth();
			parallaxBottom = parallaxView.getMeasuredHeight();
			float parallaxViewScroll = (float) parallaxView.getMeasuredHeight() - scrollHeight;
			float scrollViewTotalScroll = (float) scrollViewTotal - scrollHeight;
			// Just covering the case in that the scroll view can fill/is full. In this case there is nothing to scroll. 
			// In the case of being 0 the scale is just set to -1, because there is nothing to do anyway.
			parallaxScale = scrollViewTotalScroll != 0 ? parallaxViewScroll/scrollViewTotalScroll : -1;
			
		}
		 
		// This sets this view's measured size from the specs; the children were measured above.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Inflation must produce exactly two children: the parallax view first and the scroll view
		// second.
		if (getChildCount() != 2) {
			throw new IllegalStateException("Maximum of 2 are allowed to be added to ParallaxView");
		} 
			
		parallaxView =  (ViewGroup) getChildAt(0);
	
		if (parallaxView != null) {
			// The parallax view's second child must be a TextView, or the cast throws.
			overlayText = (TextView) parallaxView.getChildAt(1);
		}
		
		// The second child must be an HwScrollView, or the cast on the next line throws.
		scrollView = (ScrollView) getChildAt(1);
		((HwScrollView) scrollView).addScrollViewListener(scrollListener);
	}
	
	@Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // All child params are FrameLayout.LayoutParams because onLayout casts to that type to
        // read gravity and margins.
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }
	
	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
	   return new FrameLayout.LayoutParams(p);
	}
	
	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
	    return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
	            Gravity.CENTER_HORIZONTAL);
	}
	
	/**
	 * Accessor for parallaxOffset parameter
	 * 
	 * @param offset The parallax offset.
	 */
	public void setParallaxOffset(float offset) {
		// The offset is rounded to two decimals, so 0.456 becomes 0.46. Anything at or below 0
		// after rounding, such as 0.004, becomes 0.4. No upper bound is applied.
		offset = (float) Math.rint(offset * 100) / 100; 
		parallaxOffset = (offset > 0) ? offset : 0.4f;
	    requestLayout();
	}
	
	/**
	 * Accessor for parallaxOffset parameter
	 * 
	 * @return The parallax offset.
	 */
	public float getParallaxOffset() {
		return parallaxOffset;
	}
}
