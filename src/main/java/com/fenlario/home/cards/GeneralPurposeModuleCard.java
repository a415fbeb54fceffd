/*
 * Provides a configurable home-page card with an optional title, subtitle, call-to-action text,
 * icon and background image, and serves as a base that subclasses can give their own layout and
 * click handling. The constructor inflates a layout and looks up each view by id; any view the
 * layout lacks stays null, and every setter checks for that. createModuleUI copies each non-null
 * field of the general purpose module into its view and loads URLs through the image loader that
 * init supplies. Taps on the card and on the call-to-action go to two empty protected hooks that a
 * subclass can override.
 */
package com.fenlario.home.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.common.custom.view.networkimage.HomePageNetworkImageView;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.home.api.IHomePageNavigator;

public class GeneralPurposeModuleCard extends HwCardView {
    public static final int FULL_SIZE_GENERAL_PURPOSE_MODULE_HEIGHT = 272;
    /**
     * The half and quarter heights are 272 / 2 = 136 and 272 / 4 = 68.
     */
    public static final int HALF_SIZE_GENERAL_PURPOSE_MODULE_HEIGHT = 136;
    public static final int QUARTER_SIZE_GENERAL_PURPOSE_MODULE_HEIGHT = 68;
    public static final String FULL_SIZE_GENERAL_PURPOSE_MODULE_TYPE_NAME = "FullSize";
    public static final String HALF_SIZE_GENERAL_PURPOSE_MODULE_TYPE_NAME = "HalfSize";
    public static final String QUARTER_SIZE_GENERAL_PURPOSE_MODULE_TYPE_NAME = "QuarterSize";

    private static final CardType TYPE = CardType.GENERAL_PURPOSE_CARD;
    private static final String TAG = GeneralPurposeModuleCard.class.getName();

    IHwOmnitureHelper mTrackingHelper;

    IHomePageNavigator mHomePageNavigator;

    HwImageLoader mImageLoader;

    protected TextView mTitleView;
    protected TextView mSubTitleView;
    protected TextView mCallToAction;
    protected HomePageNetworkImageView mIconView;
    protected HomePageNetworkImageView mBackGroundImage;

    protected Context mContext;

    public GeneralPurposeModuleCard(Context context) {
        this(context, null);
    }

    public GeneralPurposeModuleCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0, R.layout.general_purpose_module_card_view);
    }

    /**
     * layoutResId lets a subclass inflate a different layout that reuses these view ids; the
     * two-argument constructor passes general_purpose_module_card_view.
     */
    public GeneralPurposeModuleCard(Context context, AttributeSet attributeSet, int defStyle, int layoutResId) {
        super(context, attributeSet, defStyle);
        mContext = context;
        LayoutInflater layoutInfLator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInfLator.inflate(layoutResId, this, true);

        mTitleView = (TextView) findViewById(R.id.title);
        mSubTitleView = (TextView) findViewById(R.id.subTitle);
        mCallToAction = (TextView) findViewById(R.id.callToAction);
        mIconView = (HomePageNetworkImageView) findViewById(R.id.icon);
        mBackGroundImage = (HomePageNetworkImageView) findViewById(R.id.backgroundImage);
        // The whole card forwards taps to onModuleClicked, and the call-to-action gets its own
        // listener only when the layout contains that view.
        setOnClickListener(v -> onModuleClicked());
        if (null != mCallToAction) {
            mCallToAction.setOnClickListener(v -> onCallToActionClicked());
        }
    }

    public void init(HwImageLoader imageLoader, IHwOmnitureHelper trackingHelper, IHomePageNavigator homePageNavigator) {
        mImageLoader = imageLoader;
        mTrackingHelper = trackingHelper;
        mHomePageNavigator = homePageNavigator;
    }

    @Override
    public CardType getType() {
        return TYPE;
    }

    @Override
    public void omnitureCardViewRender() {
        // Sends variable 60 as "hotel-tonight" and depends on init having set mTrackingHelper.
        mTrackingHelper.setEvar(mContext, 60, "hotel-tonight");
        mTrackingHelper.track(mContext);
        mTrackingHelper.clearVars(mContext);
    }

    @Override
    public void createModuleUI() {
        // A missing configuration or module leaves every view as inflated, and a null field leaves
        // its view showing whatever it already had.
        if (mHomePageConfig != null && mHomePageConfig.modules != null && mHomePageConfig.modules.generalPurposeModule != null) {
            if (mHomePageConfig.modules.generalPurposeModule.title != null) {
                setTitleText(mHomePageConfig.modules.generalPurposeModule.title);
            }

            if (mHomePageConfig.modules.generalPurposeModule.subTitle != null) {
                setSubTitleText(mHomePageConfig.modules.generalPurposeModule.subTitle);
            }

            // The URL setters read mImageLoader, so init is expected to run before this method.
            if (mHomePageConfig.modules.generalPurposeModule.backgroundImageUrl != null) {
                setBackGroundImage(mHomePageConfig.modules.generalPurposeModule.backgroundImageUrl);
            }

            if (mHomePageConfig.modules.generalPurposeModule.iconImageUrl != null) {
                setIcon(mHomePageConfig.modules.generalPurposeModule.iconImageUrl);
            }
            if (mHomePageConfig.modules.generalPurposeModule.callToActionText != null) {
                setCallToActiontext( mHomePageConfig.modules.generalPurposeModule.callToActionText);
            }
        }
    }

    protected void setTitleText(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    protected void setSubTitleText(String subTitle) {
        if (mSubTitleView != null) {
            mSubTitleView.setText(subTitle);
        }
    }

    protected void setCallToActiontext(String cta) {
        if (mCallToAction != null) {
            mCallToAction.setText(cta);
        }
    }

    /**
     * This overload sets the icon from a drawable resource instead of a URL.
     */
    protected void setIcon(int drawableRes) {
        if (mIconView != null) {
            mIconView.setImageResource(drawableRes);
        }
    }

    protected void setIcon(String iconUrl) {
        if (mIconView != null) {
            mIconView.setImageUrl(iconUrl, mImageLoader);
        }
    }

    protected void setBackGroundImage(String backgroundImageUrl) {
        if (mBackGroundImage != null) {
            mBackGroundImage.setImageUrl(backgroundImageUrl, mImageLoader);
        }
    }

    protected void setBackGroundImage(int id) {
        if (mBackGroundImage != null) {
            mBackGroundImage.setImageResource(id);
        }
    }

    protected void setBackGroundImage(Bitmap bitmap, ImageView.ScaleType scaleType) {
        if (mBackGroundImage != null) {
            // Applies the scale type first and then the bitmap; both are skipped when the layout
            // has no background view.
            mBackGroundImage.setImageScaleType(scaleType);
            mBackGroundImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Empty by default, so a tap on the card does nothing unless a subclass overrides this.
     */
    protected void onModuleClicked() {
    }

    /**
     * Empty by default, like onModuleClicked, so call-to-action taps do nothing unless a subclass
     * overrides this.
     */
    protected void onCallToActionClicked() {
    }


}
