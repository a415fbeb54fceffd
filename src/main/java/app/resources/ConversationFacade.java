package app.resources;

import android.app.Activity;
import android.content.Context;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.LPAuthenticationParams;

public class ConversationFacade {

    // The singleton instance of the ConversationFacade class
    protected static ConversationFacade instance;

    // The conversation controller object
    protected ConversationController controller;

    // Single instance function
    public static ConversationFacade getInstance(){
        // The unsynchronized check skips the lock once the instance exists. The check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null){
            synchronized (ConversationFacade.class){
                if (instance == null){
                    instance = new ConversationFacade();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the controller at most once. Until init runs, controller is null, and getController
     * returns null.
     */
    private void ensureController() {
        if (controller == null){
            controller = new ConversationController();
        }
    }

    // Constructor
    protected ConversationFacade() {
    }

    // Initialize the control
    public synchronized void init(Context context, ConversationConfig config){
        // This runs only inside the synchronized init, so concurrent init calls share one
        // controller.
        ensureController();

        controller.initialize(context, config);
    }

    public ConversationController getController()
    {
        return controller;
    }

    /**
     * The initialization status of the conversation controller
     * @return Return the init done status
     */
    public boolean isInitialized() {
        // The null check comes first, so calling this before init returns false instead of
        // throwing.
        return (null != controller) && controller.isInitialized();
    }

    /**
     * Fetch and send the agent data message
     */
    public void fetchAgentData(String userId) {
        // Requires init to have run, because controller is null before that.
        this.controller.fetchAgentData(userId);
    }

    /**
     * Load the conversation UI
     * @param context Holds the current context of the application
     * @param brandId Holds the account id value
     * @param authKey The auth properties object
     * @param viewParams The view parameters
     * @return Returns the status of the call
     */
    public boolean openConversation(final Activity context, String brandId, LPAuthenticationParams authKey,
                                    ConversationViewParams viewParams) {
        // Like fetchAgentData, this needs init to have run first.
        return this.controller.openConversation(context, brandId, authKey, viewParams);
    }

}
