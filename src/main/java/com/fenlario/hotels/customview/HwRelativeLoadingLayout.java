/*
 * Relative layout that covers its content with a loading container showing a tinted frame
 * animation, then removes it by fading the container out and fading the other children back in.
 * showLoading and hideLoading both store the container id in mIdContainer, which onMeasure and
 * onLayout read on every pass. While that container is visible, onMeasure measures the children
 * again and stretches the container to the widest and tallest child, and onLayout places it again
 * at that stretched size. Once hideLoading makes the container invisible, both methods keep plain
 * RelativeLayout behaviour.
 */
package com.fenlario.hotels.customview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Perceived loading layout.
 */
public class HwRelativeLoadingLayout extends RelativeLayout {
    /**
     * Id of the loading container from the last showLoading or hideLoading call; 0 means none, and
     * onMeasure and onLayout then skip their extra work.
     */
    private int mIdContainer;

    public HwRelativeLoadingLayout(Context context) {
        super(context);
    }

    public HwRelativeLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwRelativeLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Perceived loading. Change view to loading state.
     */
    public void showLoading(int color, int idContainer, int idLoading) {
        // Stored even when no such view is found, so later layout passes keep looking it up by
        // this id.
        mIdContainer = idContainer;
        View container = findViewById(idContainer);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
            // idLoading is searched inside the container; the view must be an ImageView whose
            // drawable is an AnimationDrawable, or the casts throw ClassCastException.
            ImageView loadingImage = (ImageView) container.findViewById(idLoading);
            AnimationDrawable animation = (AnimationDrawable) loadingImage.getDrawable();
            // MULTIPLY tints the frames: white pixels take the given color and transparent pixels
            // stay transparent.
            animation.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            animation.start();
        }
    }

    /**
     * Perceived loading. Reverse the changes made from showLoading. Also fade these views in.
     * The listener is called for the fade-in animation of each child.
     */
    public void hideLoading(int idContainer, final Animation.AnimationListener listener) {
        // Stored again so onMeasure finds the container invisible after this call and skips its
        // extra measuring.
        mIdContainer = idContainer;
        final View container = findViewById(idContainer);
        if (container != null && getContext() != null) {
            final List<View> children = new ArrayList<>();
            View child;

            // Only direct children visible right now are hidden and later faded in; the container
            // and children already INVISIBLE or GONE are left as they are.
            for (int i = 0; i < getChildCount(); i++) {
                child = getChildAt(i);
                if (container != child && child.getVisibility() == View.VISIBLE) {
                    child.setVisibility(View.INVISIBLE);
                    children.add(child);
                }
            }
            // The hidden children stay invisible until the container's fade-out animation ends.
            container.setVisibility(View.INVISIBLE);

            Animation animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.perceived_fade_out);
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Each collected child gets its own fade-in, so the caller's listener fires
                    // once per child: with three children onAnimationEnd runs three times, with
                    // none it never runs.
                    for (final View view : children) {
                        Animation animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.perceived_fade_in);
                        animationIn.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // The child becomes visible only when its own fade-in starts, so
                                // it stays hidden until then.
                                view.setVisibility(View.VISIBLE);
                                if (listener != null) {
                                    listener.onAnimationStart(animation);
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (listener != null) {
                                    listener.onAnimationEnd(animation);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                if (listener != null) {
                                    listener.onAnimationRepeat(animation);
                                }
                            }
                        });
                        view.startAnimation(animationIn);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            container.startAnimation(animationOut);
        }
    }

    /**
     * We ignore gone children.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal RelativeLayout measurement runs first; the code below replaces its result
        // only while the container is visible.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View container = null;
        // findViewById also searches deeper descendants; a container that is not a direct child
        // never matches in the loop below, so its recorded size stays 0 and it is always
        // stretched.
        if (mIdContainer != 0) {
            container = findViewById(mIdContainer);
        }
        if (container != null && container.getVisibility() == View.VISIBLE) {
            // Space left inside the padding: a 400-pixel spec with 16 pixels of padding on each
            // side gives 368.
            final int myWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            final int myHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            int containerWidth = 0;
            int containerHeight = 0;

            int width = 0;
            int height = 0;

            int widthSize = 0;
            int heightSize = 0;

            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    LayoutParams params = (LayoutParams) child.getLayoutParams();
                    // Each child is measured once the usual way and then again with the specs
                    // worked out below, which decide its final measured size.
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

                    /* If the child has no fixed size in its layout params for this
                       dimension, derive the spec from the available space minus
                       the child's margins. */
                    int newWidth = 0;
                    int widthSpec = 0;
                    // MATCH_PARENT is tested first, so it gets an exact size even under an
                    // UNSPECIFIED parent spec: with 368 available and margins of 8 and 8 the child
                    // is measured exactly 352. Under UNSPECIFIED other children get size 0 with
                    // mode 0, which is UNSPECIFIED.
                    if (params.width == LayoutParams.MATCH_PARENT) {
                        newWidth = myWidth - (params.leftMargin + params.rightMargin);
                        widthSpec = MeasureSpec.EXACTLY;
                    } else if (widthMode == MeasureSpec.UNSPECIFIED) {
                        newWidth = 0;
                    } else {
                        // Any other negative value, such as WRAP_CONTENT, is capped at the
                        // available space; a fixed size is used exactly.
                        if (params.width < 0) {
                            newWidth = myWidth;
                            widthSpec = MeasureSpec.AT_MOST;
                        } else {
                            newWidth = params.width;
                            widthSpec = MeasureSpec.EXACTLY;
                        }
                    }

                    int newHeight = 0;
                    int heightSpec = 0;
                    if (params.height == LayoutParams.MATCH_PARENT) {
                        newHeight = myHeight - (params.topMargin + params.bottomMargin);
                        heightSpec = MeasureSpec.EXACTLY;
                    } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                        newHeight = 0;
                    } else {
                        if (params.height < 0) {
                            newHeight = myHeight;
                            heightSpec = MeasureSpec.AT_MOST;
                        } else {
                            newHeight = params.height;
                            heightSpec = MeasureSpec.EXACTLY;
                        }
                    }

                    child.measure(MeasureSpec.makeMeasureSpec(newWidth, widthSpec),
                            MeasureSpec.makeMeasureSpec(newHeight, heightSpec));
                    // Sizes include margins, so the 352-pixel child above counts as 368.
                    width = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;

                    // Width and height maxima are tracked independently and may come from
                    // different children.
                    if (width > widthSize) {
                        widthSize = width;
                    }
                    height = child.getMeasuredHeight() + params.bottomMargin + params.topMargin;

                    // Measure the height for all children
                    if (height > heightSize) {
                        heightSize = height;
                    }

                    // The container's own size is recorded, margins included, for the comparison
                    // after the loop.
                    if (container == child) {
                        containerWidth = width;
                        containerHeight = height;
                    }
                }
            }

            // Stretch the container to the largest child when it is smaller.
            if (containerWidth < widthSize || containerHeight < heightSize) {
                // Example: widest child 368 and tallest 500 against a 200 by 100 container
                // remeasures it exactly 368 by 500; when it is smaller in only one dimension, both
                // are still forced.
                container.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
            }

            // Reckon the required size inclusive of padding. An exact spec from the parent wins.
            widthSize += getPaddingLeft() + getPaddingRight();
            heightSize += getPaddingTop() + getPaddingBottom();
            // Under AT_MOST or UNSPECIFIED the content size plus padding is used as is: 368 plus
            // 32 gives 400.
            if (widthMode == MeasureSpec.EXACTLY) {
                widthSize = MeasureSpec.getSize(widthMeasureSpec);
            }
            if (heightMode == MeasureSpec.EXACTLY) {
                heightSize = MeasureSpec.getSize(heightMeasureSpec);
            }

            setMeasuredDimension(widthSize, heightSize);
        }
    }

    /**
     * RelativeLayout places each child at the bounds it worked out while measuring, so a container
     * stretched in onMeasure is placed again here with its stretched size.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        View container = mIdContainer != 0 ? findViewById(mIdContainer) : null;
        if (container != null && container.getVisibility() == View.VISIBLE) {
            // Left and top stay where RelativeLayout put them; only right and bottom move to match
            // the stretched measured size.
            container.layout(container.getLeft(), container.getTop(),
                    container.getLeft() + container.getMeasuredWidth(), container.getTop() + container.getMeasuredHeight());
        }
    }
}
