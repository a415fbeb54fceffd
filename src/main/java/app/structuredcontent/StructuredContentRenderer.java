/*
 * Turns structured-content elements into an Android view tree that is built up in the single
 * `container` field. The text, button, image and map methods first call ensureContainer, then
 * inflate their view against the container and append it. renderLayout temporarily swaps
 * `container` for a fresh LinearLayout while its items render themselves back into this renderer,
 * adds separators, then nests that layout into the previous container and restores it. The quick
 * replies and carousel methods build their own root view and only adopt it as the container when
 * none exists yet, with page state passed through Callbacks.
 */
package app.structuredcontent;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.quickreplies.QuickRepliesControl;
import com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.viewpager.CustomViewPager;
import com.evdedex.infra.ui.view.ui.RoundedCornersLayout;
import com.evdedex.infra.utils.picasso.Picasso;
import com.evdedex.messaging.structuredcontent.model.elements.basic.ElementStyle;

import java.util.List;

import app.listeners.ContentListener;
import app.messages.list.ContentSource;
import app.containers.CarouselElement;
import app.containers.LayoutElement;
import app.containers.QuickRepliesElement;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.IntegerIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.carousel.CarouselAdapter;
import app.carousel.PageChangeListener;
import app.config.Config;
import logging.Logger;
import app.shapes.MapShape;
import app.items.LayoutItem;
import app.elements.ButtonElement;
import app.elements.ImageElement;
import app.elements.MapElement;
import app.elements.TextElement;

public class StructuredContentRenderer extends ContentRenderer {
    /**
     * Tag passed to every Logger.debug call in the map code.
     */
    public static final String TAG = "c";

    /**
     * Handed to the quick replies control; stays null until setListener is called, so it must be
     * set before renderQuickReplies to reach the control.
     */
    protected ContentListener listener = null;

    /**
     * Root view of the rendered content; null until the first render call creates or adopts one,
     * and swapped temporarily during renderLayout.
     */
    private ViewGroup container = null;

    public StructuredContentRenderer(Context context, String text, ContentSource source, Callbacks callbacks) {
        super(context, text, source, callbacks);
    }

    /**
     * The built text is set on the container rather than on the passed view, so each element
     * rendered into the same container replaces the description left by the previous one.
     */
    private void setAccessibilityText(View view, String baseText, String accessibilityText) {
        final String text = buildAccessibilityText(view, baseText, accessibilityText);
        container.setContentDescription(text);
    }

    /**
     * Must run before the text view is added, because it inspects the container's current last
     * child. If that child is a button, image, map or rounded wrapper, the top padding is tripled,
     * for example 8px becomes 24px, to open a gap below the media.
     */
    private void padTextAfterMedia(TextView textElement) {
        final View lastView = container.getChildAt(container.getChildCount() - 1);
        if (lastView != null){
            if (lastView instanceof Button || lastView instanceof ImageView|| lastView instanceof MapView || lastView instanceof RoundedCornersLayout) {
                textElement.setPadding(textElement.getPaddingLeft(), textElement.getPaddingTop() * 3, textElement.getPaddingRight(), textElement.getPaddingBottom());
            }
        }
    }

    /**
     * Returns the index the caller should continue from: index + 1 when a separator was inserted
     * after child `index`, so the loop's i++ steps past the separator, or `index` unchanged
     * otherwise. No separator is added after the last child, since there nextView is null.
     */
    private int insertSeparator(LayoutInflater inflater, int index, boolean vertical) {
        // `vertical` selects the separator shape: renderLayout passes true for horizontal layouts
        // (lines between side-by-side items) and false for vertical ones.
        final int layoutId = vertical ? LayoutIds.lpmessaging_ui_chat_bubble_sc_vertical_separator : LayoutIds.lpmessaging_ui_chat_bubble_sc_horizontal_separator;
        final View currentView = container.getChildAt(index);
        final View nextView = container.getChildAt(index + 1);
        if (nextView != null) {
            // Button extends TextView, so a following button always counts as non-text here and
            // always gets a separator before it.
            boolean text = !(nextView instanceof Button || nextView instanceof MapView || nextView instanceof ImageView || nextView instanceof LinearLayout);
            boolean nextText = nextView instanceof TextView;
            // Two adjacent plain text views are split only when separating side-by-side items; for
            // example children [Text, Text] in a vertical layout stay unseparated, while in a
            // horizontal layout a line is inserted between them.
            if (!text || (nextText && (vertical || !(currentView instanceof TextView)))) {
                index++;
                // Inflated with attachToRoot false so it receives the container's layout params
                // but is placed explicitly at the computed index.
                View separatorView = inflater.inflate(layoutId, container, false);
                final int colorId = separatorView.getResources().getColor(ColorIds.structured_content_border_color);
                separatorView.setBackgroundColor(colorId);
                separatorView.setContentDescription("");
                container.addView(separatorView, index);
            }
        }
        return index;
    }

    /**
     * Border flags depend on the item's position and the layout's orientation. With a single item,
     * position 0 is also the last one, but the first branch wins, so that item gets the first-item
     * flags.
     */
    private void setItemBorders(LayoutElement layoutElement, LayoutItem layoutItem, int position) {
        boolean vertical = layoutElement.isVertical();
        if (position == 0) {
            if(vertical) {
                layoutItem.setBorders(false, true, true, true);
            } else {
                layoutItem.setBorders(false, true, false, false);
            }
        } else if(position == layoutElement.getItems().size() - 1) {
            if(vertical) {
                layoutItem.setBorders(true, true, false, true);
            } else {
                layoutItem.setBorders(false, false, false, true);
            }
        } else {
            if(vertical) {
                layoutItem.setBorders(false, true, false, true);
            } else {
                layoutItem.setBorders(false, false, false, false);
            }
        }
    }

    /**
     * The rounded wrapper gets a radius and border only on corners whose flag is set on the
     * element; unflagged corners get radius 0.
     */
    @Override
    public void renderImage(ImageElement imageElement) {
        ensureContainer();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The container is passed only to obtain matching layout params, which is why
        // ensureContainer has to run first.
        RoundedCornersLayout roundedLayout = (RoundedCornersLayout) inflater.inflate(LayoutIds.lpmessaging_ui_chat_bubble_sc_element_image, container, false);
        ImageView imageElementView = roundedLayout.findViewById(ViewIds.image_element);

        boolean bottomLeft = imageElement.bottomLeft;
        boolean topLeft = imageElement.topLeft;
        boolean topRight = imageElement.topRight;
        boolean bottomRight = imageElement.bottomRight;
        float bottomLeftRadius = bottomLeft ? Config.getDimension(DimenIds.structured_content_bottom_left_radius) : 0;
        float topLeftRadius = topLeft ? Config.getDimension(DimenIds.structured_content_top_left_radius): 0 ;
        float topRightRadius = topRight ? Config.getDimension(DimenIds.structured_content_top_right_radius): 0 ;
        float bottomRightRadius = bottomRight ? Config.getDimension(DimenIds.structured_content_bottom_right_radius): 0;
        float borderThickness = Config.getDimension(DimenIds.structured_content_border_width);
        int borderColor = Config.getColor(ColorIds.structured_content_border_color);

        roundedLayout.setCornersRadius(bottomLeftRadius, topLeftRadius, topRightRadius, bottomRightRadius);
        roundedLayout.setBorders(bottomLeft, topLeft, topRight, bottomRight);
        roundedLayout.setBorderColor(borderColor);
        roundedLayout.setBorderWidth(borderThickness);

        // The Picasso chain receives the element's URL, the broken-image drawable and the target
        // image view.
        Picasso.g().l(imageElement.getUrl()).e(DrawableIds.lp_messaging_ui_icon_image_broken).i(imageElementView);
        applyElementSpacing(imageElement, roundedLayout);
        setAccessibilityText(imageElementView, context.getString(StringResources.lp_accessibility_sc_image), imageElement.getAccessibilityText());
        container.addView(roundedLayout);
    }

    /**
     * Requests page 100 and then reads the page back from callbacks, so the position passed to the
     * control is whatever the callbacks implementation reports.
     */
    @Override
    public void renderQuickReplies(QuickRepliesElement quickRepliesElement) {
        callbacks.setCurrentPage(100);
        final int position = callbacks.getCurrentPage();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Throwaway parent used only so inflation produces LinearLayout layout params; the control
        // is never attached to it.
        LinearLayout parent = new LinearLayout(context);
        QuickRepliesControl quickRepliesRecyclerView = (QuickRepliesControl) inflater.inflate(LayoutIds.lpmessaging_ui_chat_bubble_sc_element_quick_replies, parent, false);
        quickRepliesRecyclerView.setQuickRepliesElement(quickRepliesElement, position, source, conversationId, listener);
        callbacks.setAnimating(false);
        callbacks.setEnabled(false);
        // The control becomes the root only when nothing was rendered before.
        if(container == null) {
            container = quickRepliesRecyclerView;
        }
    }

    @Override
    public void renderLayout(LayoutElement layoutElement) {
        final int layoutId = layoutElement.isVertical() ?
                LayoutIds.lpmessaging_ui_chat_bubble_sc_layout_vertical : LayoutIds.lpmessaging_ui_chat_bubble_sc_layout_horizontal;
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout parent = new LinearLayout(context);
        LinearLayout layoutContainer = (LinearLayout) inflater.inflate(layoutId, parent, false);

        ViewGroup oldContainer = null;
        // A top-level layout becomes the root and gets the border background; a nested one
        // remembers the outer container so child items render into the new layout first.
        if(container == null) {
            container = layoutContainer;
            container.setBackground(context.getResources().getDrawable(DrawableIds.vertical_border_line));
        }else {
            oldContainer = container;
            container = layoutContainer;
        }

        for(int i = 0; i < layoutElement.getItems().size(); i++) {
            LayoutItem layoutItem = layoutElement.getItems().get(i);
            setItemBorders(layoutElement, layoutItem, i);

            // Each item calls back into this renderer, which appends to `container`, now the new
            // layout.
            layoutItem.render(this);
        }

        if(layoutElement.isVertical()) {
            // getChildCount is re-read on every pass because separators grow the child list while
            // iterating.
            for(int i = 0; i < container.getChildCount(); i++) {
                i = insertSeparator(inflater, i, false);
            }
        } else {
            // Every child in a horizontal layout gets weight 1, so children share the width
            // equally. The cast holds because children were inflated with this LinearLayout as
            // parent.
            for(int i = 0; i < container.getChildCount(); i++) {
                View view = container.getChildAt(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();

                params.weight = 1;
                view.setLayoutParams(params);

                i = insertSeparator(inflater, i, true);
            }
        }

        // Nested layout is appended to the outer container, which becomes `container` again so
        // later siblings render into it.
        if(oldContainer != null) {
            oldContainer.addView(container);
            container = oldContainer;
        }

        // Overwrites any description set by item rendering with the accumulated `description` from
        // the base renderer, on the root after nesting is undone.
        container.setContentDescription(description.toString());
    }

    /**
     * Mirrors renderImage for the rounded border. The map view is only added when the inflated
     * layout actually contains it; otherwise nothing is appended.
     */
    @Override
    public void renderMap(MapElement mapElement) {
        ensureContainer();
        LayoutInflater inflater = LayoutInflater.from(context);
        RoundedCornersLayout roundedLayout = (RoundedCornersLayout) inflater.inflate(LayoutIds.lpmessaging_ui_chat_bubble_sc_element_map, container, false);
        final MapView mapView = roundedLayout.findViewById(ViewIds.map_view_element);

        boolean bottomLeft = mapElement.bottomLeft;
        boolean topLeft = mapElement.topLeft;
        boolean topRight = mapElement.topRight;
        boolean bottomRight = mapElement.bottomRight;
        float bottomLeftRadius = bottomLeft ? Config.getDimension(DimenIds.structured_content_bottom_left_radius) : 0;
        float topLeftRadius = topLeft ? Config.getDimension(DimenIds.structured_content_top_left_radius): 0 ;
        float topRightRadius = topRight ? Config.getDimension(DimenIds.structured_content_top_right_radius): 0 ;
        float bottomRightRadius = bottomRight ? Config.getDimension(DimenIds.structured_content_bottom_right_radius): 0;
        float borderThickness = Config.getDimension(DimenIds.structured_content_border_width);
        int borderColor = Config.getColor(ColorIds.structured_content_border_color);

        roundedLayout.setCornersRadius(bottomLeftRadius, topLeftRadius, topRightRadius, bottomRightRadius);
        roundedLayout.setBorders(bottomLeft, topLeft, topRight, bottomRight);
        roundedLayout.setBorderColor(borderColor);
        roundedLayout.setBorderWidth(borderThickness);

        // MapView needs its onCreate lifecycle call before getMapAsync, and a null bundle means no
        // saved map state is restored.
        if (mapView != null) {
            // Initialise the MapView
            mapView.onCreate(null);
            // Set the map ready callback to receive the GoogleMap object

            mapView.getMapAsync(new MapReadyCallback(mapElement, mapView));
            Logger.debug(TAG, "onGlobalLayout: setting PreDraw listener ");

            ViewTreeObserver vto = mapView.getViewTreeObserver();
            // One-shot pre-draw hook: once the width is known it sets the height to two thirds of
            // it (900px wide gives 600px high) and unregisters itself so the resize is not
            // repeated each frame.
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw(){
                    ViewGroup.LayoutParams params = mapView.getLayoutParams();
                    // These logs print the current measured height, which does not change until
                    // the new layout params take effect.
                    Logger.debug(TAG, "onGlobalLayout: map dimensions: Height= " + mapView.getHeight() + ", Width="
                            + mapView.getWidth());
                    params.height = mapView.getWidth() * 2 / 3;
                    Logger.debug(TAG, "onGlobalLayout: map dimensions (after change): Height= "
                            + mapView.getHeight() + ", Width=" + mapView.getWidth());
                    mapView.setLayoutParams(params);
                    mapView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Returning true lets this draw pass proceed.
                    return true;
                }
            });
            setAccessibilityText(mapView, context.getString(StringResources.lp_accessibility_sc_map), mapElement.getAccessibilityText());
            container.addView(roundedLayout);
        }

    }

    @Override
    public void renderButton(ButtonElement buttonElement) {
        ensureContainer();
        LayoutInflater inflater = LayoutInflater.from(context);
        Button buttonView = (Button) inflater.inflate(LayoutIds.lpmessaging_ui_chat_bubble_sc_element_button, container, false);

        // applyStyle runs first; the background color from style.b() is applied only when that
        // value is non-null.
        ElementStyle style = buttonElement.getStyle();
        applyStyle(buttonView, style);
        if(style.b() != null) {
            buttonView.setBackgroundColor(style.b());
        }

        buttonView.setText(buttonElement.getText());
        applyElementSpacing(buttonElement, buttonView);
        // Buttons pass an empty base text, so only the element's own accessibility text is used.
        setAccessibilityText(buttonView, "", buttonElement.getAccessibilityText());
        container.addView(buttonView);
    }

    @Override
    public void renderText(TextElement textElement) {
        ensureContainer();
        LayoutInflater inflater = LayoutInflater.from(context);
        TextView textView = (TextView) inflater.inflate(LayoutIds.lpmessaging_ui_chat_bubble_sc_element_text_view, container, false);

        textView.setText(textElement.getText());
        applyStyle(textView, textElement.getStyle());
        padTextAfterMedia(textView);
        setAccessibilityText(textView, context.getString(StringResources.lp_accessibility_sc_text), textElement.getAccessibilityText());
        container.addView(textView);
    }

    /**
     * The page number read back from callbacks after requesting 100 becomes the left and right
     * padding of the pager.
     */
    @Override
    public void renderCarousel(CarouselElement carouselElement) {
        callbacks.setCurrentPage(100);
        final int pageMargin = carouselElement.getMargin();


        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout rootViewParent = new LinearLayout(context);
        CustomViewPager viewPager = (CustomViewPager) inflater.inflate(LayoutIds.lpmessaging_ui_chat_bubble_sc_carousel, rootViewParent, false);
        final int currentPage = callbacks.getCurrentPage();
        // With clipping off, the side padding area shows parts of the neighbouring pages instead
        // of empty space.
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(getPageMargin(viewPager.getContext(), pageMargin));
        viewPager.setAccessibilityDelegate(new ScrollingAccessibilityDelegate());
        viewPager.setPadding(currentPage, 0, currentPage, 0);
        viewPager.addOnPageChangeListener(new PageChangeListener(callbacks));
        viewPager.setActivated(true);


        // The pager becomes the root only when nothing was rendered before.
        if(container == null) {
            container = viewPager;
        }

        // Pages come from the adapter, which gets the same source, callbacks and conversation id
        // as this renderer.
        CarouselAdapter adapter = new CarouselAdapter(context, source, carouselElement.getItems(), callbacks, conversationId);
        viewPager.setAdapter(adapter);

    }


    /**
     * Lazily creates the default root: a vertical LinearLayout, full width, height wrapping its
     * content, with the border background. Calling it again is harmless once a container exists.
     */
    public void ensureContainer() {
        if (container == null) {
            container = new LinearLayout(context);
            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ((LinearLayout)container).setOrientation(LinearLayout.VERTICAL);
            container.setBackground(context.getResources().getDrawable(DrawableIds.vertical_border_line));
        }
    }

    /**
     * May return null if no element was rendered.
     */
    public ViewGroup getContainer() {
        return container;
    }

    public void setListener(ContentListener listener) {
        this.listener = listener;
    }

    /**
     * Supplied by the host to hold pager state: current page, whether paging is enabled and
     * whether animation runs.
     */
    public interface Callbacks {
        void setEnabled(final boolean enabled);
        void setCurrentPage(final int currentPage);
        void setAnimating(final boolean animating);
        int getCurrentPage();
    }

    /**
     * When a pager child is about to announce an accessibility event, the pager is scrolled to
     * centre that child on the screen before the event is passed on.
     */
    class ScrollingAccessibilityDelegate extends View.AccessibilityDelegate {
        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

            if (host instanceof ViewPager) {
                // Centres using the full display width; for example a 1080px screen and a child at
                // left 2000 with width 800 gives 2000 - 540 + 400 = 1860.
                int finalScrollPositionX = child.getLeft() - screenWidth / 2 + child.getWidth() / 2;

                ViewPager viewPager = (ViewPager) host;
                // The first child is never scrolled to, so the pager keeps its starting position
                // for it.
                if (viewPager.getChildAt(0) != child) {
                    viewPager.scrollTo(finalScrollPositionX, 0);
                }
            }
            return super.onRequestSendAccessibilityEvent(host, child, event);
        }

    }

    /**
     * Binds the element and its view to the asynchronously delivered GoogleMap.
     */
    class MapReadyCallback implements OnMapReadyCallback {
        final MapElement element;
        final MapView mapView;

        MapReadyCallback(MapElement element, MapView mapView) {
            this.element = element;
            this.mapView = mapView;
        }

        /**
         * Keeps the element's shape list; its callback a ignores the tapped LatLng and hands the
         * stored points and element to onMapPointsClicked.
         */
        class MapClickListener implements GoogleMap.e_2 {
            final List<MapShape> points;
            final MapReadyCallback mapReadyCallback;

            MapClickListener(MapReadyCallback mapReadyCallback, List<MapShape> points) {
                this.mapReadyCallback = mapReadyCallback;
                this.points = points;
            }

            @Override
            public void a(LatLng latLng) {
                onMapPointsClicked(points, mapReadyCallback.element);
            }
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Initialization uses the application context so the activity context is not kept by
            // the maps library.
            MapsInitializer.initialize(context.getApplicationContext());

            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.getUiSettings().d(false);
            // A single marker at the element's coordinates, labelled through marker.g with the
            // localized destination string.
            final LatLng mapLatLang = new LatLng(element.getLatitude(), element.getLongitude());
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(mapLatLang));

            String destinationText = mapView.getResources().getString(StringResources.lp_accessibility_sc_destination);
            marker.g(destinationText);
            // The camera update centres on the marker at the configured zoom level and is passed
            // to googleMap.i.
            googleMap.i(CameraUpdateFactory.newLatLngZoom(mapLatLang, Config.getInteger(IntegerIds.structured_content_map_zoom)));


            List<MapShape> points = element.getMarkers();
            // The click listener is registered only when the element carries a marker list; a null
            // list leaves the map without it.
            if (points != null) {
                googleMap.s(new MapClickListener(this, points));
            }

            // A newline is appended to the element's accessibility text before it is set as the
            // map's description.
            googleMap.setContentDescription(element.getAccessibilityText() + "\n");

        }
    }

}
