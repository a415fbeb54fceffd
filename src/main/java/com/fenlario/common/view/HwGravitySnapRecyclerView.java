/*
 * Builds an HwGravitySnapHelper from XML attributes during construction and attaches it to this
 * list, so scrolling settles with a child aligned to the chosen edge or center. The snapGravity
 * integer picks the alignment. The other attributes are passed to the helper with their defaults.
 * enableSnapping can switch snapping on or off afterward.
 */
package com.fenlario.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import com.fenlario.common.custom.view.R;

/**
 * A RecyclerView that can snap to start, center, top, etc of its child views
 */
public class HwGravitySnapRecyclerView extends HwOrientationAwareRecyclerView {

    /**
     * Created once in the constructor; enableSnapping only attaches or detaches it.
     */
    private final HwGravitySnapHelper snapHelper;



    public HwGravitySnapRecyclerView(Context context) {
        // Every constructor chains down to the three-argument one, so the helper is always
        // configured.
        this(context, null);
    }

    public HwGravitySnapRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwGravitySnapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);



        // With null attrs, as in code construction, every lookup below returns its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HwGravitySnapRecyclerView, defStyle, 0);
        int gravity = a.getInt(com.fenlario.common.custom.view.R.styleable.HwGravitySnapRecyclerView_snapGravity, 0);

        // Mapping: 0 is START and also the default, 1 TOP, 2 END, 3 BOTTOM, 4 CENTER; any other
        // value throws, which makes inflation fail.
        switch (gravity) {
            case 0:
                snapHelper = new HwGravitySnapHelper(Gravity.START);
                break;
            case 1:
                snapHelper = new HwGravitySnapHelper(Gravity.TOP);
                break;
            case 2:
                snapHelper = new HwGravitySnapHelper(Gravity.END);
                break;
            case 3:
                snapHelper = new HwGravitySnapHelper(Gravity.BOTTOM);
                break;
            case 4:
                snapHelper = new HwGravitySnapHelper(Gravity.CENTER);
                break;
            default:
                throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP | CENTER constants");
        }

        snapHelper.setSnapToPadding(a.getBoolean(com.fenlario.common.custom.view.R.styleable.HwGravitySnapRecyclerView_snapToPadding, false));
        snapHelper.setSnapLastItem(a.getBoolean(com.fenlario.common.custom.view.R.styleable.HwGravitySnapRecyclerView_snapLastItem, false));

        snapHelper.setSnapOnlyOneItem(a.getBoolean(com.fenlario.common.custom.view.R.styleable.HwGravitySnapRecyclerView_snapOnlyOneItem, false));

        // The defaults of -1.0 for the fling fraction and 100 for ms per inch are passed to the
        // helper as they are.
        snapHelper.setMaxFlingSizeFraction(a.getFloat(com.fenlario.common.custom.view.R.styleable.HwGravitySnapRecyclerView_snapMaxFlingSizeFraction, -1.0f));
        snapHelper.setScrollMsPerInch(a.getFloat(com.fenlario.common.custom.view.R.styleable.HwGravitySnapRecyclerView_snapScrollMsPerInch, 100.0f));
        // Snapping is on unless the attribute says otherwise, and it is attached before the array
        // is recycled.
        enableSnapping(a.getBoolean(com.fenlario.common.custom.view.R.styleable.HwGravitySnapRecyclerView_snapEnabled,true));
        a.recycle();
    }

    /**
     * For toggling snap on/off
     */
    public void enableSnapping(Boolean enableSnap) {
        // enableSnap must not be null, because the if unboxes it; false passes null to
        // attachToRecyclerView to turn snapping off.
        if (enableSnap) {
            snapHelper.attachToRecyclerView(this);
        } else {
            snapHelper.attachToRecyclerView(null);
        }
    }

}
