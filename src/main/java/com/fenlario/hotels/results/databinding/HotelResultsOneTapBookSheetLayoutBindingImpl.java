/*
 * Binds the one-tap hotel booking sheet layout to typed view references. A static table maps each
 * view's resource id to a slot in a 46-entry array. The public constructor has the data binding
 * runtime fill that array by walking the inflated view tree, and the private constructor casts
 * each slot and hands it to the superclass. The layout declares no variables and observes no
 * fields, so the rebind cycle only moves a dirty flag: invalidateAll sets it, requestRebind
 * schedules executeBindings, and executeBindings clears it without touching any view.
 */
package com.fenlario.hotels.results.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenlario.hotels.results.R;

public class HotelResultsOneTapBookSheetLayoutBindingImpl extends HotelResultsOneTapBookSheetLayoutBinding  {

    /**
     * No included layouts are mapped, so mapBindings resolves only the ids listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the bindings array. Indices 1 through 45 each appear once,
        // and slot 0 is left for the root, which is why the array passed to mapBindings has 46
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.one_tap_book_sheet_close_icon, 1);
        sViewsWithIds.put(R.id.results_one_tap_book_hotel_title_layout, 2);
        sViewsWithIds.put(R.id.results_one_tap_book_hot_rate_logo, 3);
        sViewsWithIds.put(R.id.results_one_tap_book_hotel_title, 4);
        sViewsWithIds.put(R.id.results_one_tap_book_hotel_star_rating, 5);
        sViewsWithIds.put(R.id.one_tap_book_scroll_container, 6);
        sViewsWithIds.put(R.id.card_guideline_vertical_left, 7);
        sViewsWithIds.put(R.id.card_guideline_vertical_right, 8);
        sViewsWithIds.put(R.id.results_one_tap_book_checkin_checkout, 9);
        sViewsWithIds.put(R.id.results_one_tap_book_stay_numbers_summary, 10);
        sViewsWithIds.put(R.id.one_tap_book_bed_type_layout, 11);
        sViewsWithIds.put(R.id.results_one_tap_book_bed_type_loading, 12);
        sViewsWithIds.put(R.id.one_tap_book_bed_type_image, 13);
        sViewsWithIds.put(R.id.one_tap_book_bed_type_text, 14);
        sViewsWithIds.put(R.id.results_one_tap_book_bed_type_text_chevron, 15);
        sViewsWithIds.put(R.id.bed_type_divider, 16);
        sViewsWithIds.put(R.id.booking_review_traveler, 17);
        sViewsWithIds.put(R.id.booking_review_traveler_image, 18);
        sViewsWithIds.put(R.id.results_one_tap_book_traveler, 19);
        sViewsWithIds.put(R.id.traveler_divider, 20);
        sViewsWithIds.put(R.id.payment_info, 21);
        sViewsWithIds.put(R.id.booking_review_payment_image, 22);
        sViewsWithIds.put(R.id.results_one_tap_book_payment, 23);
        sViewsWithIds.put(R.id.vertical_bar, 24);
        sViewsWithIds.put(R.id.results_one_tap_book_cvv, 25);
        sViewsWithIds.put(R.id.results_one_tap_book_cvv_info, 26);
        sViewsWithIds.put(R.id.payment_info_divider, 27);
        sViewsWithIds.put(R.id.results_one_tap_book_resort_fee_layout, 28);
        sViewsWithIds.put(R.id.results_one_tap_book_resort_fee_label, 29);
        sViewsWithIds.put(R.id.results_one_tap_book_resort_fee_value, 30);
        sViewsWithIds.put(R.id.results_one_tap_book_due_now_layout, 31);
        sViewsWithIds.put(R.id.results_one_tap_book_due_now_label, 32);
        sViewsWithIds.put(R.id.results_one_tap_book_due_now_value, 33);
        sViewsWithIds.put(R.id.results_one_tap_book_total_layout, 34);
        sViewsWithIds.put(R.id.results_one_tap_book_total_label, 35);
        sViewsWithIds.put(R.id.results_one_tap_book_total_loading, 36);
        sViewsWithIds.put(R.id.results_one_tap_book_total_value, 37);
        sViewsWithIds.put(R.id.results_one_tap_book_legal_text_loading, 38);
        sViewsWithIds.put(R.id.results_one_tap_book_terms_prefix, 39);
        sViewsWithIds.put(R.id.one_tap_booking_terms_and_conditions_list, 40);
        sViewsWithIds.put(R.id.result_one_tap_book_bottom_cta_layout, 41);
        sViewsWithIds.put(R.id.results_one_tap_book_now_wrapper, 42);
        sViewsWithIds.put(R.id.results_one_tap_book_now_slider, 43);
        sViewsWithIds.put(R.id.results_one_tap_book_cta_text, 44);
        sViewsWithIds.put(R.id.results_one_tap_book_seek_bar, 45);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public HotelResultsOneTapBookSheetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the slot count: the highest index, 45, plus one. If an id is added to the table
        // with index 46 and this count is not raised, its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private HotelResultsOneTapBookSheetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so
        // bindings[16] comes first. Each cast must match the view type at that id in the layout,
        // or construction fails with ClassCastException. The 0 is the number of observable fields
        // this binding tracks.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (com.fenlario.common.view.HwTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.fenlario.common.view.HwTextView) bindings[14]
            , (com.fenlario.common.view.AnnouncingScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.fenlario.common.view.HwBulletPointView) bindings[40]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[27]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.fenlario.common.view.HwTextView) bindings[9]
            , (com.fenlario.common.view.HwTextView) bindings[44]
            , (com.fenlario.common.customview.HwEditText) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (com.fenlario.common.view.HwTextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.fenlario.common.view.HwTextView) bindings[33]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.fenlario.common.view.HwTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[38]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (com.fenlario.common.view.HwTextView) bindings[23]
            , (com.fenlario.common.view.HwTextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.fenlario.common.view.HwTextView) bindings[30]
            , (com.fenlario.common.view.NoSkipSeekBar) bindings[45]
            , (com.fenlario.common.view.HwTextView) bindings[10]
            , (com.fenlario.common.view.HwTextView) bindings[39]
            , (com.fenlario.common.view.HwTextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (com.fenlario.common.view.HwTextView) bindings[37]
            , (com.fenlario.common.view.HwTextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            );
        // Slot 0 holds the root ConstraintLayout, which has no entry in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view's tag now that the root is held directly in mboundView0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from the root return this same
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so the flag is set, read
        // and cleared consistently when callers are on different threads.
        synchronized(this) {
                // Bit 0 is the only flag defined, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending that executeBindings hasn't cleared yet.
            // For example, right after construction this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole batch. No view property depends on a variable, so
            // nothing is written to the views, and hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
