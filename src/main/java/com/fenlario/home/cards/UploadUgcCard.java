/*
 * Home page card that, when the home page config carries an upload UGC module, shows a greeting
 * with the last trip's city and state and opens the hotel UGC photos screen on tap. The
 * constructor inflates the layout into the card. init must then supply storage, tracking and
 * navigation before rendering or any click. createModuleUI copies the UgcRS data into fields,
 * fills the text and wires both listeners.
 */
package com.fenlario.home.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenlario.common.api.response.ugc.UgcRS;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.home.api.IHomePageNavigator;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.lang.ref.WeakReference;

public class UploadUgcCard extends HwCardView
{
    public static final CardType TYPE = CardType.UPLOAD_UGC_CARD;
    public static final String TAG = UploadUgcCard.class.getName();
    
    private View mUploadUgcLayout;
    protected WeakReference<Context> mContextReference;
    LayoutInflater mLayoutInflater;
    IHwOmnitureHelper mTrackingHelper;
    IHomePageNavigator mHomePageNavigator;
    IHomePageInMemoryStorage mHomePageInMemoryStorage;
    private View mUploadUgcSubmit;
    private View mUploadUgcSuccess;
    private TextView mUploadUgcSubmitText;
    private TextView mUploadUgcSubmitSubtext;
    private View mUploadUgcButton;
    private ImageButton mCloseButton;

    /**
     * These four fields belong to this card. A card built without a data model keeps whatever
     * values it last stored.
     */
    private String mLastTripCity;
    private String mLastTripState;
    private String mReservationId;
    private String mCustomerId;

    public UploadUgcCard(Context context) {
        this(context, null);
    }

    public UploadUgcCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Both shorter constructors end here. Inflating with attachToRoot true makes the layout's
     * views children of this card, so the findViewById calls in createModuleUI find them.
     */
    public UploadUgcCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        mContextReference = new WeakReference<>(context);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mUploadUgcLayout = mLayoutInflater.inflate(R.layout.upload_ugc_card_view, this, true);
    }

    /**
     * Must be called before omnitureCardViewRender or any click, since those use these three
     * fields with no null check.
     */
    public void init(IHomePageInMemoryStorage in, IHwOmnitureHelper om, IHomePageNavigator hn) {
        mHomePageInMemoryStorage = in;
        mTrackingHelper = om;
        mHomePageNavigator = hn;
    }
    
    @Override
    public void omnitureCardViewRender() {
        mTrackingHelper.setEvar(mContext, 60, "post-trip-ugc");
        mTrackingHelper.track(mContext);
        mTrackingHelper.clearVars(mContext);
    }
    
    @Override
    public CardType getType() {
        return TYPE;
    }

    @Override
    public void createModuleUI()
    {
        super.createModuleUI();

        // If the config, its modules or the UGC module is null, nothing below runs, so no text is
        // filled and no listener is set.
        if(mHomePageConfig != null && mHomePageConfig.modules != null && mHomePageConfig.modules.uploadUgcModule != null)
        {
            // The data must be a UgcRS or null; any other type fails this cast with
            // ClassCastException.
            UgcRS dataModel = (UgcRS) getData();
            if(dataModel != null)
            {

                // A null data model leaves this card's fields as they were. If nothing was ever
                // stored, the greeting reads "null, null".
                mLastTripCity = dataModel.getCity();
                mLastTripState= dataModel.getState();
                mReservationId = dataModel.getReservationId();
                mCustomerId = dataModel.getCustomerId();
            }

            mUploadUgcSubmit = findViewById(R.id.upload_ugc_submit);
            mUploadUgcSubmitText = (TextView) findViewById(R.id.upload_ugc_submit_text_label);
            mUploadUgcSubmitSubtext = (TextView) findViewById(R.id.upload_ugc_submit_subtext_label);
            mUploadUgcSuccess = findViewById(R.id.upload_ugc_success);
            mUploadUgcButton = findViewById(R.id.upload_ugc_submit_button);
            mCloseButton = (ImageButton) findViewById(R.id.upload_ugc_close_button);

            // Example: city "Denver" and state "CO" give "Denver, CO", which String.format puts
            // into the greeting's placeholder.
            String cityState = mLastTripCity + ", " + mLastTripState;
            mUploadUgcSubmitText.setText(String.format(getContext().getString(R.string.upload_ugc_message_greeting_generic), cityState));
            mUploadUgcSubmitSubtext.setText(String.format(getContext().getString(R.string.upload_ugc_message_share),
                                                            getContext().getString(R.string.upload_ugc_website)));

            // add some hit area for the continue button
            int delegatePadding = (int)getResources().getDimension(R.dimen.upload_ugc_card_view_submit_button_touch_delegate_padding);
            // getDimension returns pixels as a float and the cast drops the fraction, so 12.75 px
            // widens the hit area by 12 px.
            HwViewUtils.expandTouchHitArea(mUploadUgcButton, delegatePadding);

            // The listener is set on the card itself rather than on the submit button. It sends
            // the four values held in the fields at tap time, not at setup time.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHomePageNavigator.launchHotelUgcPhotosActivity(mReservationId,
                                                                    mLastTripCity,
                                                                    mLastTripState,
                                                                    mCustomerId);
                    // mContext must implement IHomePageNavigator or this cast throws. With app
                    // state "home" the evar reads "home:post-trip-ugc:continue".
                    mTrackingHelper.setEvar(mContext, 12, ((IHomePageNavigator)mContext).getActiveFragmentOmnitureAppState() + ":post-trip-ugc:continue");
                }
            });
            
            mCloseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The storage flag is cleared even when no dismissal listener is set. The
                    // listener, if present, then receives TYPE, and the evar uses the same cast on
                    // mContext, ending in ":exit".
                    mHomePageInMemoryStorage.setUploadUgcCardNeeded(false);
                    if(mOnCardDismissalListener != null){
                        mOnCardDismissalListener.onCardDismissal(TYPE);
                    }
                    mTrackingHelper.setEvar(mContext, 12, ((IHomePageNavigator)mContext).getActiveFragmentOmnitureAppState() + ":post-trip-ugc:exit");
                }
            });

        }
    }

}
