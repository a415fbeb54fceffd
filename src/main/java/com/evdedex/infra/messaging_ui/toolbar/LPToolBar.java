package com.evdedex.infra.messaging_ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.evdedex.infra.messaging_ui.fragment.FeedbackListener;

/**
 * Base toolbar whose hooks are all no-ops by default. start() and stop() delegate to startTimer()
 * and stopTimer(), so subclasses override those hooks instead.
 */
public abstract class LPToolBar extends Toolbar{

    /**
     * Null until setBrandId() is called.
     */
    protected String brandId;
    public LPToolBar(Context context) {
        super(context);
    }

    public LPToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LPToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setFeedbackListener(FeedbackListener feedbackListener){}

    public void setFeedBackMode(boolean isAutomatedBot, FeedbackListener feedbackListener) { }

    public void setAgentName(String agentName) {}


    public void pause(){}
    public void start(){
        startTimer();
    }
    public void stop(){
        stopTimer();
    }
    protected void stopTimer(){}
    protected void startTimer(){}


    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void clearState() {}


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
}
