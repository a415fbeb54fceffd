/*
 * Extends the support Toolbar so one view can be driven by three kinds of controller (fixed,
 * floating and sliding), each created on demand and cached per string tag in its own map. All
 * controllers act on the same view and on shared outer fields: the cached title and subtitle
 * TextViews, the last tinted image child, the overflow icon and a favorites button that is built
 * lazily beside the action menu. Each controller keeps its own colors, typefaces and text sizes,
 * so whichever controller restyles the view last decides how it looks. The floating controller
 * animates translation through a three-value state, and the sliding controller maps the scroll
 * offset to height, alpha and tint.
 */
package com.fenlario.common.customview;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.api.IFloatingToolbar;
import com.fenlario.common.api.IFloatingToolbarCallback;
import com.fenlario.common.api.ISlidingToolbar;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.api.IToolbarFavoritesClickListener;
import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Overridden {@link Toolbar} that can be shown in a fixed, floating or sliding layout.
 * <p/>
 * Each layout is kept per tag and obtained via {@link #getFixedToolbar(String)},
 * {@link #getFloatingToolbar(String)} or {@link #getSlidingToolbar(String, int)}.
 */
public class MixedModeToolbar extends Toolbar {
    /**
     * Replaces any scale factor below 1 passed to setScaleFactor. For example, 0.5 becomes 5.0,
     * while 1.0 and 3.0 are kept as given.
     */
    private static final float DEFAULT_SCALE_FACTOR = 5.0f;
    /**
     * These three values key favoriteIconChecked and favoriteIconUnChecked and are the only values
     * mMarketWatcherIcon may hold. Because an int field starts at 0, FAVORITE_ICON is the kind in
     * use until setMarketWatcher is called.
     */
    private static final int FAVORITE_ICON = 0;
    private static final int ALERT_ICON = 1;
    private static final int WATCH_ICON = 2;

    /**
     * Lets the outer onSizeChanged fan out to floating controllers. A controller joins
     * mSizeChangedListener only while it has a non-null transition callback.
     */
    private interface SizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    /**
     * Shared base of all three controllers. Its fields are per-controller copies of the styling,
     * while the view, title views and favorites button they style are shared outer state. Every
     * controller built through the getters runs this constructor.
     */
    private abstract class BaseToolbarImpl implements IToolbar {
        protected int titleColor;
        protected int subtitleColor;
        protected int toolbarColor;
        protected int buttonColor;
        protected boolean searchImageShown = false;
        protected Typeface boldTypeface;
        protected Typeface regularTypeface;
        protected boolean homeAsUpEnabled;
        protected int homeAsUpColor;
        protected float titleTextSize;
        protected float subtitleTextSize;

        public BaseToolbarImpl() {
            // These defaults come from color resources and stay in place until a setter replaces
            // them. resetFixedToolbar and the fixed and sliding styles read the stored values
            // back.
            titleColor = ContextCompat.getColor(getContext(), R.color.color__neutral__800);
            subtitleColor = ContextCompat.getColor(getContext(), R.color.color__neutral__600);
            toolbarColor = ContextCompat.getColor(getContext(), R.color.color__neutral__white);
            buttonColor = ContextCompat.getColor(getContext(), R.color.color__neutral__800);
            boldTypeface = FontUtils.getTypeface(getContext(), "lato_bold");
            regularTypeface = FontUtils.getTypeface(getContext(), "lato_regular");
            // Because this runs in every controller constructor, creating a new controller for a
            // fresh tag puts the overflow icon back, even if hideOverFlowMenu had cleared it.
            setOverflowIcon(AppCompatResources.getDrawable(getContext(),
                    R.drawable.ic_hw_menu_moreoverflow_gray));

            // getDimension returns pixels. The sizes are later applied with COMPLEX_UNIT_PX so
            // they are not scaled a second time.
            titleTextSize = getResources().getDimension(R.dimen.type__scale__500__size);
            subtitleTextSize = getResources().getDimension(R.dimen.type__scale__300__size);
        }

        @Override
        public void enableFavoriteIcon(boolean enable) {
            // Enabling only raises the flag. The button itself is built later by
            // showFavoritesIcon, and only once a click listener exists. Disabling removes the view
            // and drops the reference, so the next enable builds a new button.
            if (enable) {
                mAllowFavoritesIcon = true;
            } else {
                if (mFavoritesIcon != null) {
                    removeView(mFavoritesIcon);
                }
                mFavoritesIcon = null;
                mAllowFavoritesIcon = false;
            }
        }

        @Override
        public ImageView getOverflowIconView() {
            // The lookup result is cached in the outer field and shared by every controller. The
            // view is found by the overflow button's content description, so if the menu has not
            // been inflated yet this returns null and the search runs again on the next call.
            if (mOverflowIconView == null) {
                final ArrayList<View> outViews = new ArrayList<>();
                String overflowContentDescription = getResources().
                        getString(R.string.abc_action_menu_overflow_description);
                findViewsWithText(outViews, overflowContentDescription,
                        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                // Only the first match is used, and only when it is an ImageView. Otherwise the
                // cache stays null.
                if (outViews.size() > 0 && outViews.get(0) instanceof ImageView) {
                    mOverflowIconView = (ImageView) outViews.get(0);
                }
            }
            return mOverflowIconView;
        }

        @Override
        public void hideFavoriteIcon(boolean hide) {
            // A hidden button is set INVISIBLE rather than removed, and onLayout keeps it hidden
            // while this flag is set.
            mShouldHideFavorites = hide;
            showFavoritesIcon();
        }

        @Override
        public void setFavoritesOnClickListener(IToolbarFavoritesClickListener listener) {
            // A non-null listener is what lets showFavoritesIcon build the button. With null,
            // showFavoritesIcon returns at once and leaves any existing button unchanged.
            mFavoritesClickListener = listener;
            showFavoritesIcon();
        }

        @Override
        public void setFavoritesChecked(boolean checked) {
            // The checked flag picks between the checked and unchecked drawable maps when the
            // button is redrawn.
            mFavoritesIconChecked = checked;
            showFavoritesIcon();
        }

        @Override
        public void setMarketWatcher(int view) {
            // This must be FAVORITE_ICON, ALERT_ICON or WATCH_ICON, because
            // redrawMarketWatcherIcon unboxes the map lookup for this key. The button's padding is
            // chosen from this value only when the button is created, so later changes affect the
            // drawable and not the padding.
            mMarketWatcherIcon = view;
        }

        @Override
        public void setHomeNavListener(View.OnClickListener listener) {
            setNavigationOnClickListener(listener);
        }

        @Override
        public void setOnClickListener(View.OnClickListener listener) {
            // The call is qualified with the outer instance because the unqualified name would
            // resolve to this same method and recurse.
            MixedModeToolbar.this.setOnClickListener(listener);
        }

        @Override
        public void setOnTouchListener(View.OnTouchListener listener) {
            MixedModeToolbar.this.setOnTouchListener(listener);
        }

        @Override
        public ViewGroup getView() {
            return MixedModeToolbar.this;
        }

        @Override
        public void setTitleColor(int color, boolean homeColor) {
            // When homeColor is true the color is also kept for the next
            // displayHomeAsUp(ActionBar, int) call. The indicator already shown is not retinted.
            if (homeColor) {
                homeAsUpColor = color;
            }
            titleColor = color;
            // The title TextView exists only after a title has been set. applyTitleStyle tries to
            // find it, and if none exists yet the color is only stored for later.
            if (getTitleView() == null) {
                applyTitleStyle(boldTypeface, titleTextSize, titleColor);
            }
            if (getTitleView() != null) {
                getTitleView().setTextColor(titleColor);
            }
        }

        @Override
        public void setButtonColor(int color) {
            buttonColor = color;
            // applyIconTint also schedules a favorites refresh after the next layout pass.
            applyIconTint(color);
        }

        @Override
        public void setSubtitleColor(int color) {
            subtitleColor = color;
            if (getSubtitleView() == null) {
                applySubtitleStyle(regularTypeface, subtitleTextSize, subtitleColor);
            }
            if (getSubtitleView() != null) {
                getSubtitleView().setTextColor(subtitleColor);
            }
        }

        @Override
        public void setToolbarColor(int color) {
            this.toolbarColor = color;
            // The stored value is reused later by resetFixedToolbar, by the floating controller's
            // fixed style and by the sliding scroll tint.
            setBackgroundColor(color);
        }

        @Override
        public void setToolbarBackground(Drawable drawable) {
            setBackground(drawable);
        }

        @Override
        public void setToolbarElevation(float evaluation) {
            setElevation(evaluation);
        }

        @Override
        public void setToolbarVisibility(int visibility) {
            MixedModeToolbar.this.setVisibility(visibility);
        }

        @Override
        public void displayHomeAsUp(ActionBar supportActionBar, int drawable) {
            if (supportActionBar != null) {
                homeAsUpEnabled = true;
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                Drawable icon = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), drawable));
                // A homeAsUpColor of 0 (never set, or set to a fully transparent color) clears the
                // tint, so the drawable keeps its own colors.
                if (homeAsUpColor != 0) {
                    DrawableCompat.setTint(icon, homeAsUpColor);
                } else {
                    DrawableCompat.setTintList(icon, null);
                }
                supportActionBar.setHomeAsUpIndicator(icon);
            }
        }

        @Override
        public void displayHomeAsUp(ActionBar supportActionBar, Drawable drawable) {
            if (supportActionBar != null) {
                homeAsUpEnabled = true;
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                // Unlike the resource variant, this overload applies no tint to the given
                // drawable.
                supportActionBar.setHomeAsUpIndicator(drawable);
            }
        }

        @Override
        public boolean isHomeAsUpEnabled() {
            return homeAsUpEnabled;
        }

        @Override
        public void hideHomeAsUp(ActionBar supportActionBar) {
            // With a null action bar, the homeAsUpEnabled flag is left as it was.
            if (supportActionBar != null) {
                homeAsUpEnabled = false;
                supportActionBar.setDisplayHomeAsUpEnabled(false);
            }
        }

        @Override
        public void setToolbarTitle(String title) {
            // The title view is styled only the first time it is found. Once it is cached, later
            // calls do not reapply the typeface or size.
            setTitle(title);
            if (getTitleView() == null) {
                applyTitleStyle(boldTypeface, titleTextSize, titleColor);
            }
        }

        @Override
        public void setToolbarTitle(String title, String subtitle) {
            // A null or empty title leaves the current title in place. The subtitle is set
            // regardless, so passing null clears it.
            if (title != null && !title.isEmpty()) {
                setToolbarTitle(title);
            }
            setToolbarSubtitle(subtitle);
        }

        @Override
        public void setToolbarSubtitle(String subtitle) {
            setSubtitle(subtitle);
            if (getSubtitleView() == null) {
                applySubtitleStyle(regularTypeface, subtitleTextSize, subtitleColor);
            }
        }

        @Override
        public void hideOverFlowMenu() {
            // The overflow icon stays cleared until another controller is constructed, since each
            // constructor sets it again.
            setOverflowIcon(null);
        }

        @Override
        public void setTitleTextSize(float titleTextSizeValue) {
            // The size is stored even when no title view exists yet, and it is applied once the
            // view is found.
            this.titleTextSize = titleTextSizeValue;
            if (getTitleView() == null) {
                applyTitleStyle(boldTypeface, titleTextSize, titleColor);
            }

            if (getTitleView() != null) {
                getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleTextSize);
            }
        }

        @Override
        public void setSubtitleTextSize(float subTtileTextSize) {
            this.subtitleTextSize = subTtileTextSize;
            if (getSubtitleView() == null) {
                applySubtitleStyle(regularTypeface, subtitleTextSize, subtitleColor);
            }
            if (getSubtitleView() != null) {
                getSubtitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, this.subtitleTextSize);
            }
        }

        @Override
        public void showSearchImage(boolean b) {
            // The flag is remembered so that the floating controller's style switches redraw the
            // search icon in the matching color.
            searchImageShown = b;
            BitmapDrawable iconDrawable = null;
            if (b) {
                int resId = 0;
                // A floating controller that is floating uses black, and one that is fixed uses
                // white. During a transition (state 1) resId stays 0, so a null drawable removes
                // the icon. Fixed and sliding controllers use black.
                if (this instanceof FloatingToolbarImpl) {
                    FloatingToolbarImpl toolbar = ((FloatingToolbarImpl) this);
                    if (toolbar.isFloating()) {
                        resId = R.color.action_bar_black_color;
                    } else if (toolbar.isFixed()) {
                        resId = R.color.action_bar_white_color;
                    }
                } else {
                    resId = R.color.action_bar_black_color;
                }
                if (resId != 0) {
                    iconDrawable = HwViewUtils.createBitmapDrawableFromFontIcon(getContext(),
                            R.string.search,
                            resId,
                            getResources().getDimensionPixelOffset(R.dimen.search_icon_width),
                            getResources().getDimensionPixelOffset(R.dimen.search_icon_height),
                            getResources().getDimensionPixelOffset(R.dimen.type__scale__400__size));
                }
            }
            // showSearchIcon sets the icon as the right compound drawable of the first TextView
            // child. Passing null removes it.
            showSearchIcon(iconDrawable);
        }

        /**
         * Walks the direct children only. Every image child other than the favorites button gets
         * the tint and is stored in mNavButton, so mNavButton ends up holding the last such child
         * in child order. The ImageButton and ImageView branches do the same thing.
         */
        public void applyIconTint(int color) {
            for (int i = 0; i < getChildCount(); i++) {
                View iconView = getChildAt(i);
                if (iconView.equals(mFavoritesIcon)) {
                    // The sum of squared channels decides the filter. For 0xFF4081 it is 65025 +
                    // 4096 + 16641 = 85762, which is above the threshold, so the filter is white.
                    // For 0x303030 it is 3 × 2304 = 6912, so the filter is black.
                    if (getLuminousColor(color) > 49152) {
                        ((ImageButton) iconView).setColorFilter(getResources().
                                getColor(R.color.white_color), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        ((ImageButton) iconView).setColorFilter(getResources().
                                getColor(R.color.black_color), PorterDuff.Mode.SRC_ATOP);
                    }
                } else if (iconView instanceof ImageButton) {
                    mNavButton = (ImageView) iconView;
                    mNavButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                } else if (iconView instanceof ImageView) {
                    mNavButton = (ImageView) iconView;
                    mNavButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            }
            // The overflow icon lives inside the ActionMenuView rather than being a direct child,
            // so the loop above never reaches it and it is tinted here.
            View overflow = getOverflowIconView();
            if (overflow != null) {
                ((ImageView) overflow).setColorFilter(color,
                        PorterDuff.Mode.SRC_ATOP);
            }
            // This stores color as mFavoritesFilterColor. After the next layout, showFavoritesIcon
            // applies that color to the button when it is non-zero, replacing the black or white
            // filter chosen above.
            waitFavoritesIcon(color);
        }

        /**
         * This method is meant to apply the specified colors to the Fixed view representation of {@link BaseToolbarImpl}
         *
         * @param titleColor      color of the title, also used for the favorites icon
         * @param subtitleColor   color of the subtitle
         * @param iconColor       tint of the toolbar icons
         * @param backgroundColor color of the toolbar background
         */
        public void applyFixedColors(int titleColor, int subtitleColor, int iconColor, int backgroundColor) {
            // The search icon is removed in this style whether or not searchImageShown is set.
            showSearchIcon(null);
            applyIconTint(iconColor);
            // Undoes the alpha and translation that the sliding controller may have left on the
            // shared title view.
            if (getTitleView() != null) {
                getTitleView().setAlpha(1);
                getTitleView().setTranslationY(0);
            }
            setTitleTextColor(titleColor);
            setSubtitleTextColor(subtitleColor);
            setBackgroundColor(backgroundColor);
            // Clears the margins and resets the height to the default, undoing floating margins
            // and a sliding height.
            applyFixedToolbarLayout();
            // This runs after applyIconTint, so it overwrites mFavoritesFilterColor with
            // titleColor. The layout listener queued by applyIconTint reads that field when it
            // fires, so the button ends up in the title color.
            applyFavoritesIconColor(titleColor);
        }
    }

    private class FixedToolbarImpl extends BaseToolbarImpl implements IFixedToolbar {

        @Override
        public void disableFavoritesButton() {
            // There is no effect when the button does not exist yet.
            if (mFavoritesIcon != null && mFavoritesIcon.isEnabled()) {
                mFavoritesIcon.setEnabled(false);
            }
        }

        @Override
        public void enableFavoritesAndNavButton() {
            if (mFavoritesIcon != null && !mFavoritesIcon.isEnabled()) {
                mFavoritesIcon.setEnabled(true);
            }
        }

        @Override
        public int[] getFavoriteIconLocationOnScreen() {
            // The result is {0, 0} when there is no button or it is disabled, which callers cannot
            // tell apart from a real top-left position.
            int[] location = new int[2];
            if (mFavoritesIcon != null && mFavoritesIcon.isEnabled()) {
                mFavoritesIcon.getLocationOnScreen(location);
            }
            return location;
        }

        @Override
        public void addCustomView(ImageView imageView, LayoutParams layoutParams) {
            // The view is added directly to the toolbar and the controller does not track it.
            // Being an ImageView, it will be tinted by applyIconTint and may become mNavButton.
            MixedModeToolbar.this.addView(imageView, layoutParams);
        }

        @Override
        public View getFavoriteIconView() {
            return mFavoritesIcon;
        }

        @Override
        public void resetFixedToolbar() {
            // Reapplies only the colors stored in this controller. Colors set through other
            // controllers are not used.
            applyFixedColors(titleColor, subtitleColor, buttonColor, toolbarColor);
        }
    }

    private class FloatingToolbarImpl extends BaseToolbarImpl implements IFloatingToolbar, SizeChangedListener {
        /**
         * 0 means fixed and 2 means floating. 1 is set while the first leg of an animated
         * transition runs, so neither isFixed nor isFloating reports true until animateTranslation
         * finishes.
         */
        private int state;

        private int floatingTitleColor;
        private int floatingSubtitleColor;
        private int floatingButtonColor;
        private int floatingBackgroundColor;

        /**
         * The margin is in pixels and applied on the left, top and right while floating. When it
         * is 0, neither style touches margins or layout height.
         */
        private int margin = (int) getResources().getDimension(
                R.dimen.actionbar_floating_margin);

        /**
         * Background used while floating. If the resource yields null, floatingBackgroundColor is
         * used instead.
         */
        private Drawable shadowDrawable = AppCompatResources.getDrawable(getContext(),
                R.drawable.mixedmode_round_corners_border_drop_shadow);

        private IFloatingToolbarCallback callback;

        public FloatingToolbarImpl() {
            state = 0;
            floatingTitleColor = ContextCompat.getColor(getContext(), R.color.color__neutral__800);
            floatingSubtitleColor = ContextCompat.getColor(getContext(), R.color.color__neutral__600);
            floatingButtonColor = ContextCompat.getColor(getContext(), R.color.color__neutral__800);
            // Floating colors stay separate from the base colors, so switching styles can restore
            // either set.
            floatingBackgroundColor = ContextCompat.getColor(getContext(), R.color.color__neutral__white__00);
        }

        /**
         * From fixed, the view slides up by its own height with acceleration, and the end or
         * cancel callback applies the floating style, which slides it back to 0. From states 1 or
         * 2, the style is applied at once and a slide back to 0 starts, replacing any running
         * animation.
         */
        private void animateToFloating() {
            if (state == 0) {
                animate().setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        applyFloatingStyle(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        applyFloatingStyle(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).translationY(-getHeight()).setInterpolator(new AccelerateInterpolator(2f));
                // State 1 is set right after the animation starts and is held until
                // animateTranslation commits the final state.
                state = 1;
            } else {
                applyFloatingStyle(true);
            }
        }

        /**
         * This mirrors animateToFloating, but the slide-up only runs when the toolbar is currently
         * floating. From states 0 or 1 the fixed style is applied directly.
         */
        private void animateToFixed() {
            if (state == 2) {
                animate().setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        applyFixedStyle(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        applyFixedStyle(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).translationY(-getHeight()).setInterpolator(new AccelerateInterpolator(2f));
                state = 1;
            } else {
                applyFixedStyle(true);
            }
        }

        /**
         * Only Relative, Linear and Frame layout params are handled, with a zero bottom margin.
         * The params are edited in place, and no setLayoutParams call follows here.
         */
        private void applyFloatingMargins() {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                params.setMargins(margin, margin, margin, 0);
            } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                params.setMargins(margin, margin, margin, 0);
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                params.setMargins(margin, margin, margin, 0);
            }
        }

        private void applyFixedStyle(boolean restoreTranslation) {
            // The view's property animator keeps its listener across animate() calls, so the
            // listener that led here is cleared before any further animation.
            animate().setListener(null);

            if (margin > 0) {
                // Apart from clearing the margins, this also resets the height to mDefaultHeight.
                applyFixedToolbarLayout();
            }

            setBackgroundColor(toolbarColor);

            // Text colors are applied only when a title or subtitle is present.
            if (getTitle() != null) {
                setTitleTextColor(titleColor);
            }

            if (getSubtitle() != null) {
                setSubtitleTextColor(subtitleColor);
            }

            BitmapDrawable iconDrawable = null;

            // The search icon is white in fixed mode, matching the choice showSearchImage makes
            // for this state.
            if (searchImageShown) {
                iconDrawable = HwViewUtils.createBitmapDrawableFromFontIcon(getContext(),
                        R.string.search,
                        R.color.action_bar_white_color,
                        getResources().getDimensionPixelOffset(R.dimen.search_icon_width),
                        getResources().getDimensionPixelOffset(R.dimen.search_icon_height),
                        getResources().getDimensionPixelOffset(R.dimen.type__scale__400__size));
            }

            showSearchIcon(iconDrawable);
            applyIconTint(buttonColor);

            invalidate();

            // With restoreTranslation, the view animates back to 0 and the state is set when that
            // animation ends. Without it, the translation and state change at once.
            if (restoreTranslation) {
                animateTranslation(0);
            } else {
                MixedModeToolbar.this.setTranslationY(0);
                state = 0;
            }
        }

        private void applyFloatingStyle(boolean restoreTranslation) {
            // Same listener clearing as in applyFixedStyle, for the same reason.
            animate().setListener(null);

            if (margin > 0) {
                applyFloatingMargins();
            }

            // The shadow drawable replaces the whole background, so floatingBackgroundColor is
            // used only when the drawable is missing.
            if (shadowDrawable != null) {
                setBackground(shadowDrawable);
            } else {
                setBackgroundColor(floatingBackgroundColor);
            }

            if (getTitle() != null) {
                setTitleTextColor(floatingTitleColor);
            }

            if (getSubtitle() != null) {
                setSubtitleTextColor(floatingSubtitleColor);
            }

            BitmapDrawable iconDrawable = null;

            if (searchImageShown) {
                iconDrawable = HwViewUtils.createBitmapDrawableFromFontIcon(getContext(),
                        R.string.search,
                        R.color.action_bar_black_color,
                        getResources().getDimensionPixelOffset(R.dimen.search_icon_width),
                        getResources().getDimensionPixelOffset(R.dimen.search_icon_height),
                        getResources().getDimensionPixelOffset(R.dimen.type__scale__400__size));
            }

            showSearchIcon(iconDrawable);
            applyIconTint(floatingButtonColor);
            // applyIconTint has already stored floatingButtonColor for the deferred refresh. This
            // call also applies it immediately when the button and listener exist.
            applyFavoritesIconColor(floatingButtonColor);

            invalidate();

            if (restoreTranslation) {
                animateTranslation(2);
            } else {
                MixedModeToolbar.this.setTranslationY(0);
                state = 2;
            }
        }

        /**
         * Slides the view to translation 0 with deceleration. The state is committed only on end
         * or cancel, so during the slide it keeps its earlier value, which is 1 for animated
         * transitions.
         */
        private void animateTranslation(final int finalState) {
            animate().setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Snaps translation exactly to 0 after the animation in case it stopped short.
                    if (getTranslationY() != 0) {
                        MixedModeToolbar.this.setTranslationY(0);
                    }
                    state = finalState;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    setTranslationY(0);
                    state = finalState;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).translationY(0).setInterpolator(new DecelerateInterpolator(2f));
        }

        @Override
        public void showFixedToolbar() {
            // Switches immediately, with no animation, and sets state to 0.
            applyFixedStyle(false);
        }

        @Override
        public void showFloatingToolbar() {
            applyFloatingStyle(false);
        }

        @Override
        public boolean showFixedToolbar(boolean animated) {
            // The favorites button is recolored and refreshed before the guard, so even a call
            // that returns false updates it.
            applyFavoritesIconColor(titleColor);
            showFavoritesIcon();
            // With animated false, this proceeds only from floating and returns false otherwise.
            // With animated true it always proceeds, and from fixed that only restyles and
            // re-slides to 0.
            if (!animated && !isFloating()) {
                return false;
            }
            animateToFixed();
            return true;
        }

        @Override
        public boolean showFloatingToolbar(boolean animated) {
            // With animated false, this proceeds only from fixed. From state 1 or 2 it returns
            // false.
            if (!animated && !isFixed()) {
                return false;
            }
            animateToFloating();
            return true;
        }

        @Override
        public boolean isFixed() {
            // During a transition (state 1), both isFixed and isFloating return false.
            return state == 0;
        }

        @Override
        public boolean isFloating() {
            return state == 2;
        }

        @Override
        public void setFloatingTransitionCallback(IFloatingToolbarCallback callback) {
            this.callback = callback;
            // mSizeChangedListener is a set, so repeated registration adds the controller once.
            // Passing null unregisters it.
            if (callback != null) {
                mSizeChangedListener.add(this);
            } else {
                mSizeChangedListener.remove(this);
            }
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            if (callback != null) {
                callback.onSizeChanged(w, h, oldw, oldh);
            }
        }

        @Override
        public void setFloatingTitlesColors(int titleColor, int subtitleColor) {
            // The colors are only stored here. They take effect on the next applyFloatingStyle.
            this.floatingTitleColor = titleColor;
            this.floatingSubtitleColor = subtitleColor;
        }
    }

    private class SlidingToolbarImpl extends BaseToolbarImpl implements ISlidingToolbar {
        /**
         * When enabled, the parallax image is shifted up by parallaxOffset on each scroll.
         */
        private boolean parallaxEnabled;
        private MixedModeParallaxImageView parallaxImage;

        /**
         * 0 means unscrolled (fully expanded) and 1 means scrolled through the whole expandable
         * range (collapsed). The field starts at 1 until handleScroll runs.
         */
        private float scrollProgress = 1.0f;
        private float titleAlpha = 0f;
        /**
         * Set only by setScaleFactor. computeAlpha divides by this value.
         */
        private float scaleFactor;

        private int parallaxOffset = 0;

        private int collapsedBackgroundColor = getResources().
                getColor(R.color.color__neutral__black__00);

        /**
         * The expanded height, kept no lower than mDefaultHeight.
         */
        private int height;

        public SlidingToolbarImpl(int height) {
            updateHeight(height);
        }

        /**
         * For example, with a default height of 150, a request of 120 stores 150 and a request of
         * 400 stores 400.
         */
        private void updateHeight(int height) {
            if (height < getDefaultHeight()) {
                this.height = getDefaultHeight();
            } else {
                this.height = height;
            }
        }

        @Override
        public void resetImageViewColor() {
            if (parallaxImage != null) {
                // Alpha 0 makes the parallax overlay fully clear, and the nav and overflow icons
                // lose their tint.
                parallaxImage.setAlphaColor(0.0f, toolbarColor);
            }
            if (mNavButton != null) {
                mNavButton.setColorFilter(null);
            }
            if (mOverflowIconView != null) {
                mOverflowIconView.setColorFilter(null);
            }
        }

        @Override
        public void setToolBarParallaxMode(View view, boolean parallaxEnabled) {
            // The view must be a MixedModeParallaxImageView or null, or the cast throws. The
            // current progress and offset are applied right away so that a newly attached image
            // matches the scroll position.
            parallaxImage = (MixedModeParallaxImageView) view;
            this.parallaxEnabled = parallaxEnabled;
            if (parallaxImage != null) {
                parallaxImage.setAlphaColor(scrollProgress, toolbarColor);
                if (this.parallaxEnabled) {
                    parallaxImage.setTranslationY(0 - parallaxOffset);
                }
            }

            if (getNavButton() != null) {
                tintView(getNavButton(), scrollProgress);
            }

            ImageView overflowIconView = getOverflowIconView();
            if (overflowIconView != null) {
                tintView(overflowIconView, scrollProgress);
            }
        }

        @Override
        public View getToolBarParallaxImage() {
            return parallaxImage;
        }

        @Override
        public float getScaleFactor() {
            return scaleFactor;
        }

        @Override
        public void onScroll(int scrollY, int scrollRange) {
            // scrollRange is ignored. The range comes from height minus the default height.
            handleScroll(scrollY);
        }

        @Override
        public void showSlidingToolBar(int scrollY) {
            if (getTitle() != null) {
                setTitleTextColor(titleColor);
            }

            if (getSubtitle() != null) {
                setSubtitleTextColor(subtitleColor);
            }
            setBackgroundColor(collapsedBackgroundColor);
            if (getTitleView() == null) {
                applyTitleStyle(boldTypeface, titleTextSize, titleColor);
            }
            if (getTitleView() != null) {
                // titleAlpha is applied here, but the handleScroll call below sets the title alpha
                // to scrollProgress in applyScrollState.
                getTitleView().setAlpha(titleAlpha);
                updateTitleTranslation(scrollProgress);
            }
            // All icons are first tinted with toolbarColor, and then handleScroll re-tints the nav
            // and overflow icons according to scroll progress.
            applyIconTint(toolbarColor);
            handleScroll(scrollY);
        }

        @Override
        public void restoreCurrentHeight(int restoreScrollY) {
            handleScroll(restoreScrollY);
        }

        @Override
        public void setToolbarCollapsed() {
            // Passes the collapsed values straight to applyScrollState without updating the stored
            // scrollProgress or parallaxOffset. For example, with height 300 and default 150, the
            // offset is 150 and the layout height becomes max(150, 150) = 150.
            applyScrollState(1.0f, height - getDefaultHeight());
        }

        @Override
        public void showSlidingToolbarAtDefaultHeight() {
            // Shows the plain fixed look: margins cleared, height set to default and the title
            // made fully opaque.
            applyFixedColors(titleColor, subtitleColor, buttonColor, toolbarColor);
        }

        @Override
        public void setScaleFactor(float factor) {
            scaleFactor = factor < 1 ? DEFAULT_SCALE_FACTOR : factor;
        }

        private float computeAlpha(float scrollProgress) {
            // Alpha stays 0 until progress reaches 1/scaleFactor and then rises linearly to 1.
            // With scaleFactor 5 the offset is 0.2, so a progress of 0.6 gives 1.25 × 0.4 = 0.5,
            // and a progress of 0.1 gives a negative value that is clamped to 0.
            float offset = 1 / scaleFactor;
            return clampFloat(1 / (1 - offset) * (scrollProgress - offset), 0, 1);
        }

        private void handleScroll(int scrollY) {
            // Example: with height 300, default 150 and scrollY 75, progress is 75/150 = 0.5, the
            // offset is 75, and applyScrollState sets the layout height to max(225, 150) = 225.
            // With no expandable range, progress is 0.
            scrollProgress = clampFloat((height > getDefaultHeight()) ?
                    (float) scrollY / (height - getDefaultHeight()) : 0.0f, 0, 1.0f);
            titleAlpha = computeAlpha(scrollProgress);
            if (height > getDefaultHeight()) {
                int maxOffset = height - getDefaultHeight();
                parallaxOffset = clampInt(scrollY, 0, maxOffset);
                applyScrollState(scrollProgress, parallaxOffset);
            } else {
                // With no expandable range, the offset is clamped to the default height instead,
                // and the layout height stays at max(height - offset, default) = default.
                parallaxOffset = clampInt(scrollY, 0, getDefaultHeight());
                applyScrollState(scrollProgress, parallaxOffset);
            }
        }

        private float clampFloat(float value, float min, float max) {
            return Math.max(Math.min(value, max), min);
        }

        private int clampInt(int value, int min, int max) {
            return Math.max(Math.min(value, max), min);
        }

        private void updateTitleTranslation(float progress) {
            // The title is moved down by at most two thirds of the space left below it, and the
            // move shrinks as progress grows. Example: height 300, default 150 and a title 30 high
            // give a maximum of 120, so progress 0 moves it 80 and progress 1 moves it 0.
            if (getTitleView() != null && height > getDefaultHeight()) {
                int maxTitleTranslation = height - getDefaultHeight() - getTitleView().getHeight();
                if (maxTitleTranslation > 0) {
                    getTitleView().setTranslationY((1 - progress) * maxTitleTranslation * 2 / 3);
                }
            }
        }

        /**
         * Uses its parameters rather than the fields, so setToolbarCollapsed can pass values
         * without storing them. Background and height change only when a parallax image is
         * attached.
         */
        private void applyScrollState(float scrollProgress, int parallaxOffset) {
            updateTitleTranslation(scrollProgress);
            if (getTitleView() != null) {
                // The title fades in directly with scroll progress.
                getTitleView().setAlpha(scrollProgress);
            }
            if (parallaxImage != null) {
                parallaxImage.setAlphaColor(scrollProgress, toolbarColor);
                if (parallaxEnabled) {
                    parallaxImage.setTranslationY(0 - parallaxOffset);
                }
                if (scrollProgress >= 1.0f) {
                    // The opaque toolbar color appears only at full progress. Any smaller progress
                    // uses collapsedBackgroundColor.
                    setBackgroundColor(toolbarColor);
                } else {
                    setBackgroundColor(collapsedBackgroundColor);
                }

                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // getLayoutParams must be non-null here, so the view needs a parent. The height
                // shrinks from the expanded height down to the default as the offset grows.
                layoutParams.height = Math.max(height - parallaxOffset, getDefaultHeight());
                setLayoutParams(layoutParams);
            }
            if (getNavButton() != null) {
                tintView(getNavButton(), scrollProgress);
            }
            ImageView overflowIconView = getOverflowIconView();
            if (overflowIconView != null) {
                tintView(overflowIconView, scrollProgress);
            }
        }

        private void tintView(ImageView view, float alphaFactor) {
            int tintColor;
            int alpha;

            int r, g, b;

            // This cross-fades two tints around the halfway point. At progress 0.25, toolbarColor
            // is used at alpha 127. At 0.5 the alpha is 0, so the icon shows its own colors. At
            // 0.75, buttonColor is used at alpha 127, and at 1.0 buttonColor is fully opaque.
            if (alphaFactor < 0.5) {
                alpha = (int) ((0.5 - alphaFactor) * 2 * 255);
                r = Color.red(toolbarColor);
                g = Color.green(toolbarColor);
                b = Color.blue(toolbarColor);
            } else {
                alpha = (int) ((alphaFactor - .5) * 2 * 255);
                r = Color.red(buttonColor);
                g = Color.green(buttonColor);
                b = Color.blue(buttonColor);
            }

            tintColor = Color.argb(alpha, r, g, b);

            view.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
        }

    }

    /**
     * Holds the floating controllers that have a callback. Because it is a HashSet, the
     * notification order is unspecified.
     */
    private Set<SizeChangedListener> mSizeChangedListener = new HashSet<>();
    /**
     * The title and subtitle views are cached the first time they are found among the children and
     * are not looked up again after that.
     */
    private TextView mTitleView;
    private TextView mSubtitleView;
    /**
     * Set by applyIconTint to the last image child it tints, and null until that runs.
     */
    private ImageView mNavButton;
    /**
     * 0 means showFavoritesIcon applies no filter of its own.
     */
    private int mFavoritesFilterColor;
    private boolean mShouldHideFavorites;

    private IToolbarFavoritesClickListener mFavoritesClickListener;
    private boolean mAllowFavoritesIcon;
    private boolean mFavoritesIconChecked;
    private int mMarketWatcherIcon;

    /**
     * Created lazily by showFavoritesIcon and cleared when the favorites icon is disabled.
     */
    private ImageButton mFavoritesIcon;
    private ImageView mOverflowIconView;

    /**
     * One map per controller kind, keyed by tag. The same tag may exist in several maps, and
     * getIToolbar then prefers fixed, then floating, then sliding.
     */
    private Map<String, FixedToolbarImpl> mFixedToolbars = new HashMap<>();
    private Map<String, FloatingToolbarImpl> mFloatingToolbars = new HashMap<>();
    private Map<String, SlidingToolbarImpl> mSlidingToolbars = new HashMap<>();

    /**
     * Both maps are keyed by icon kind. The checked map is used when mFavoritesIconChecked is
     * true.
     */
    private Map<Integer, Integer> favoriteIconChecked = new HashMap<>();
    private Map<Integer, Integer> favoriteIconUnChecked = new HashMap<>();

    /**
     * Reused on each redraw to resolve the theme's selectable background.
     */
    private TypedValue outValue = new TypedValue();
    /**
     * The action bar height, which serves as the floor for sliding heights and as the fixed layout
     * height.
     */
    private final int mDefaultHeight;

    public MixedModeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(getResources().getDimension(R.dimen.elevation__2));
        mDefaultHeight = HwViewUtils.getActionBarHeight(context);
        initializeFavoriteIcons();
    }

    public MixedModeToolbar(Context context) {
        // Calling initializeFavoriteIcons again puts the same keys and values, so the maps end up
        // unchanged.
        this(context, null);
        initializeFavoriteIcons();
    }

    private void initSubtitleView(Typeface typeface, float textSize, int textColor) {
        // The second TextView child in child order is taken as the subtitle. If only a subtitle is
        // set, the sole TextView is skipped and nothing is cached. A null typeface or a zero size
        // or color leaves that property as it is.
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child instanceof TextView) {
                if (first) {
                    first = false;
                } else {
                    mSubtitleView = (TextView) child;
                    if (typeface != null) {
                        mSubtitleView.setTypeface(typeface);
                    }
                    if (textSize != 0) {
                        mSubtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                    if (textColor != 0) {
                        mSubtitleView.setTextColor(textColor);
                    }
                    break;
                }
            }
        }
    }

    private void initTitleView(Typeface typeface, float textSize, int textColor) {
        // The first TextView child in child order is taken as the title. If only a subtitle has
        // been set, that subtitle view is cached as the title.
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child instanceof TextView) {
                mTitleView = (TextView) child;
                if (typeface != null) {
                    mTitleView.setTypeface(typeface);
                }
                if (textSize != 0) {
                    mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                if (textColor != 0) {
                    mTitleView.setTextColor(textColor);
                }
                break;
            }
        }
    }

    private void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver obs = v.getViewTreeObserver();
        obs.removeOnGlobalLayoutListener(listener);
    }

    private void initializeFavoriteIcons() {
        favoriteIconChecked.put(FAVORITE_ICON, R.drawable.favorites_icon);
        favoriteIconChecked.put(ALERT_ICON, R.drawable.ic_alert_hint_checked);
        favoriteIconChecked.put(WATCH_ICON, R.drawable.ic_watching_hint_checked);

        favoriteIconUnChecked.put(FAVORITE_ICON, R.drawable.favorites_icon_unchecked);
        favoriteIconUnChecked.put(ALERT_ICON, R.drawable.ic_alert_hint_unchecked);
        favoriteIconUnChecked.put(WATCH_ICON, R.drawable.ic_watching_hint_unchecked);
    }

    private void redrawMarketWatcherIcon() {
        // Alert and watch drawables lose the color filter so they show their own colors. The
        // favorite drawable keeps its tint. Callers make sure mFavoritesIcon is non-null before
        // calling.
        if (mMarketWatcherIcon != FAVORITE_ICON) {
            mFavoritesIcon.setColorFilter(null);
        }

        if (mFavoritesIconChecked) {
            mFavoritesIcon.setImageDrawable(getResources().getDrawable(favoriteIconChecked.get(mMarketWatcherIcon)));
        } else {
            mFavoritesIcon.setImageDrawable(getResources().getDrawable(favoriteIconUnChecked.get(mMarketWatcherIcon)));
        }

        // Use the theme's selectable item background for the favorite icon
        try {
            // The theme attribute is resolved with references followed, so outValue.resourceId is
            // a drawable ready to use. It replaces the transparent color set when the button was
            // created.
            mFavoritesIcon.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            mFavoritesIcon.setBackgroundResource(outValue.resourceId);
        } catch (Exception e) {
            // The background is left unchanged if it can't be applied
        }

    }

    /**
     * Stores the favorite icon color and shows the favorite icon after the next layout pass
     */
    private void waitFavoritesIcon(final int color) {
        // The color is stored before any layout occurs, so the deferred refresh applies it. Each
        // listener removes itself after its first callback, and every call adds a new one, so each
        // pending call refreshes once.
        mFavoritesFilterColor = color;
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                refreshFavoritesIcon();
                removeOnGlobalLayoutListener(MixedModeToolbar.this, this);
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Gets an existing {@link IFixedToolbar} associated with the specified tag.
     * If there isn't one yet, creates a new one, associates it with the tag,
     * and returns it to the caller.
     *
     * @param tag An object that uniquely identifies a {@link IFixedToolbar}.
     * @return The existing or new {@link IFixedToolbar} instance that is associated
     * with the specified {@code tag}.
     */
    public IFixedToolbar getFixedToolbar(String tag) {
        // The same tag returns the same instance. A new instance runs the base constructor, which
        // resets the overflow icon.
        FixedToolbarImpl toolbar = mFixedToolbars.get(tag);
        if (toolbar == null) {
            toolbar = new FixedToolbarImpl();
            mFixedToolbars.put(tag, toolbar);
        }
        return toolbar;
    }

    /**
     * Gets an existing {@link IFloatingToolbar} associated with the specified tag.
     * If there isn't one yet, creates a new one, associates it with the tag,
     * and returns it to the caller.
     *
     * @param tag An object that uniquely identifies a {@link IFloatingToolbar}.
     * @return The existing or new {@link IFloatingToolbar} instance that is associated
     * with the specified {@code tag}.
     */
    public IFloatingToolbar getFloatingToolbar(String tag) {
        FloatingToolbarImpl toolbar = mFloatingToolbars.get(tag);
        if (toolbar == null) {
            toolbar = new FloatingToolbarImpl();
            mFloatingToolbars.put(tag, toolbar);
        }
        return toolbar;
    }

    /**
     * Gets an existing {@link ISlidingToolbar} associated with the specified tag
     * and updates its height. If there isn't one yet, creates a new one,
     * associates it with the tag, and returns it to the caller.
     *
     * @param tag An object that uniquely identifies a {@link ISlidingToolbar}.
     * @param toolBarHeight expanded height of the toolbar, at least the default height is used
     * @return The existing or new {@link ISlidingToolbar} instance that is associated
     * with the specified {@code tag}.
     */
    public ISlidingToolbar getSlidingToolbar(String tag, int toolBarHeight) {
        // An existing controller keeps its scroll state, and only its expanded height changes.
        SlidingToolbarImpl toolbar = mSlidingToolbars.get(tag);
        if (toolbar == null) {
            toolbar = new SlidingToolbarImpl(toolBarHeight);
            mSlidingToolbars.put(tag, toolbar);
        } else {
            toolbar.updateHeight(toolBarHeight);
        }
        return toolbar;
    }

    /**
     * Returns an instance of {@link IToolbar} that can be adapted to
     * {@link ISlidingToolbar} or {@link IFixedToolbar} {@link IFloatingToolbar}
     *
     * @param tag application specified tag for the mapping.
     * @return an instance of {@link IToolbar}
     */
    public IToolbar  getIToolbar(String tag) {
        // Returns null when the tag has never been requested through any getter.
        if (mFixedToolbars.containsKey(tag)) {
            return mFixedToolbars.get(tag);
        } else if (mFloatingToolbars.containsKey(tag)) {
            return mFloatingToolbars.get(tag);
        } else if (mSlidingToolbars.containsKey(tag)) {
            return mSlidingToolbars.get(tag);
        } else
            return null;
    }



    /**************************************************************************
     * PRIVATE HELPERS
     **************************************************************************/

    private void setFavoritesIconColor(int color) {
        // The color is stored even when it cannot be applied yet, so a later showFavoritesIcon can
        // use it.
        mFavoritesFilterColor = color;
        if (mFavoritesClickListener != null && mFavoritesIcon != null) {
            mFavoritesIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            mFavoritesIcon.refreshDrawableState();
        }
    }

    private void setLayoutForFixedToolbar() {
        // getLayoutParams must be non-null. Margins are cleared only for the three param types,
        // but the height is always set to the default.
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
        }
        layoutParams.height = mDefaultHeight;
        setLayoutParams(layoutParams);
    }

    private void showFavoritesIcon() {
        // A missing click listener stops everything here, including removal when the icon is
        // disabled.
        if (mFavoritesClickListener == null) {
            return;
        }

        // An existing, allowed button gets its tint and is then shown or hidden. When hidden, the
        // method returns before redrawing it.
        if (mFavoritesIcon != null && mAllowFavoritesIcon) {
            if (mFavoritesFilterColor != 0) {
                mFavoritesIcon.setColorFilter(mFavoritesFilterColor, PorterDuff.Mode.SRC_ATOP);
            }

            if (mShouldHideFavorites) {
                mFavoritesIcon.setVisibility(View.INVISIBLE);
                return;
            } else {
                mFavoritesIcon.setVisibility(View.VISIBLE);
            }
        }

        // When the icon is disabled, any existing button is removed so it no longer takes up room
        // in the toolbar.
        if (!mAllowFavoritesIcon) {
            if (mFavoritesIcon != null) {
                removeView(mFavoritesIcon);
                mFavoritesIcon = null;
            }
            return;
        }

        // The button is placed at the ActionMenuView's child index. If no menu view exists yet,
        // nothing is built, and the refresh that waitFavoritesIcon queues after layout tries
        // again.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && child instanceof ActionMenuView) {
                if (mFavoritesIcon == null) {
                    mFavoritesIcon = new ImageButton(getContext());
                    mFavoritesIcon.setContentDescription(getContext().getString(R.string.favorite_search_icon_content_description));
                    mFavoritesIcon.setId(R.id.favorite_icon_id);
                    mFavoritesIcon.setBackgroundColor(getResources().getColor(R.color.color__neutral__black__00));
                    if (mFavoritesFilterColor != 0) {
                        mFavoritesIcon.setColorFilter(mFavoritesFilterColor, PorterDuff.Mode.SRC_ATOP);
                    }
                    // The click toggles the checked state first and redraws. If the listener
                    // returns false, the toggle and the drawable are reverted.
                    mFavoritesIcon.setOnClickListener(v -> {
                        if (mFavoritesClickListener == null || mFavoritesIcon == null) {
                            return;
                        }
                        mFavoritesIconChecked = !mFavoritesIconChecked;
                        redrawMarketWatcherIcon();
                        if (!mFavoritesClickListener.onClick(v, mFavoritesIconChecked)) {
                            mFavoritesIconChecked = !mFavoritesIconChecked;
                            redrawMarketWatcherIcon();
                        }
                        mFavoritesIcon.refreshDrawableState();
                    });
                    // The padding depends on the icon kind at creation time. Alert and watch icons
                    // get top padding, and the favorite icon gets left and right padding.
                    if (mMarketWatcherIcon == WATCH_ICON || mMarketWatcherIcon == ALERT_ICON) {
                        mFavoritesIcon.setPadding(0,(int) getResources().getDimension(R.dimen.favorite_icon_top_padding), 0, 0);
                    } else {
                        mFavoritesIcon.setPadding((int) getResources().getDimension(R.dimen.favorite_icon_left_padding), 0,
                                (int) getResources().getDimension(R.dimen.favorite_icon_left_padding), 0);
                    }
                    // This position is provisional, since the button has no width yet. onLayout
                    // sets the real bounds.
                    mFavoritesIcon.setLeft(child.getRight() - mFavoritesIcon.getWidth() - child.getWidth());
                    addView(mFavoritesIcon, i);
                    // The height is forced to MATCH_PARENT so the button fills the toolbar height.
                    LayoutParams layoutParams = (LayoutParams) mFavoritesIcon.getLayoutParams();
                    if (layoutParams == null) {
                        mFavoritesIcon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                    } else {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        mFavoritesIcon.setLayoutParams(layoutParams);
                    }
                    mFavoritesIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                redrawMarketWatcherIcon();
                // bringToFront moves the button to the end of the child order, so it draws over
                // the other children.
                mFavoritesIcon.bringToFront();
                mFavoritesIcon.refreshDrawableState();
                break;
            }
        }
    }

    private void showSearchIcon(BitmapDrawable drawable) {
        // Only the first TextView child gets the icon. The padding is set only when an icon is
        // added and is left as it was on removal.
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child instanceof TextView) {
                final TextView textView = (TextView) child;
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                if (drawable != null) {
                    textView.setCompoundDrawablePadding(getResources()
                            .getDimensionPixelOffset(R.dimen.toolbar_search_icon_padding));
                }
                break;
            }
        }
    }

    private void applySubtitleStyle(Typeface typeface, float textSize, int textColor) {
        initSubtitleView(typeface, textSize, textColor);
    }

    private void applyTitleStyle(Typeface typeface, float textSize, int textColor) {
        initTitleView(typeface, textSize, textColor);
    }

    // Sum of the squared color channels, used to tell light from dark colors
    private int getLuminousColor(int color) {
        final int r = Color.red(color);
        final int g = Color.green(color);
        final int b = Color.blue(color);
        return r * r + b * b + g * g;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The button is hidden first and shown again only if the menu has a width and fits inside
        // the toolbar. Its left edge is menu right minus its own width minus menu width. With menu
        // right 1000, menu width 200 and button width 96, the button spans 704 to 800.
        if (mFavoritesIcon != null) {
            mFavoritesIcon.setVisibility(View.INVISIBLE);
            if (mShouldHideFavorites) {
                return;
            }
            //position the favorite icon to the left of the action menu
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null && child instanceof ActionMenuView) {
                    if (child.getWidth() > 0 && child.getRight() <= getWidth()) {
                        int w = mFavoritesIcon.getWidth();
                        mFavoritesIcon.setLeft(child.getRight() - w - child.getWidth());
                        mFavoritesIcon.setRight(mFavoritesIcon.getLeft() + w);
                        mFavoritesIcon.setVisibility(View.VISIBLE);
                    } else {
                        mFavoritesIcon.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each registered floating controller forwards the new size to its callback.
        for (SizeChangedListener sc : mSizeChangedListener) {
            sc.onSizeChanged(w, h, oldw, oldh);
        }
    }

    private void applyFixedToolbarLayout() {
        setLayoutForFixedToolbar();
    }

    private void refreshFavoritesIcon() {
        // Called from the one-shot layout listener queued by waitFavoritesIcon.
        showFavoritesIcon();
    }

    private void applyFavoritesIconColor(int color) {
        setFavoritesIconColor(color);
    }

    private ImageView getNavButton() {
        // This may be any image child that applyIconTint tinted last, not only a navigation
        // button.
        return mNavButton;
    }

    private int getDefaultHeight() {
        return mDefaultHeight;
    }

    private TextView getTitleView() {
        return mTitleView;
    }

    private TextView getSubtitleView() {
        return mSubtitleView;
    }
}
