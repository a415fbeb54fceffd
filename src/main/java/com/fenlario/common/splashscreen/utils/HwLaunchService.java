/*
 * Holds the app on the splash screen until the remote config work and the splash animation have
 * both finished. It runs as a bound service that talks through Messengers. Static helpers bind to
 * it and send numbered launch events, and they queue the events until the connection is up. The
 * service's LaunchHandler handles each event on its own HandlerThread, drives a LaunchState
 * machine fed by the mHwLeanplum callbacks, and checks for completion every 100 ms, forcing an
 * abort once 3000 ms have passed since onCreate. On completion the service messages the observer
 * registered at connect time, and that observer's ObserverReplyHandler applies variables, persists
 * the home page config and emits on the PublishSubject.
 */
package com.fenlario.common.splashscreen.utils;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.fenlario.common.FileUitls;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.leanplum.api.IHwLeanplumFileConfigurationCallback;
import com.fenlario.common.leanplum.api.IHwLeanplumServiceCallback;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

/**
 * App launch service - this should prevent view transition until all launch-sequence state is complete.
 */
public class HwLaunchService extends Service
{
    private static final String TAG = "HwLaunchService";

    /**
     * SharedPreferences file and key under which saveCachedHomePageConfig stores the accepted home
     * page config string.
     */
    public static final String SHARED_PREFS_FILE = "cachedleanplum";
    public static final String HOME_PAGE_CONFIG_PREF_KEY = "homepageconfig_prefkey";

    /**
     * Launch event codes travel in arg1 of a LAUNCH_EVENT message. Codes 1 and 4 are public for
     * callers of the static helpers, while 2, 3 and 5 are raised only inside this class.
     */
    public static final int INIT_LEANPLUM = 1;

    /**
     * Milliseconds counted from onCreate, not from INIT_LEANPLUM. Past this limit, launchTick
     * forces ABORT_LEANPLUM if the state has left UNKNOWN but is not yet complete.
     */
    private static final long LEANPLUM_ABORT_TIME = 3000;

    private static final int LEANPLUM_VARIABLES_CHANGED = 2;
    private static final int LEANPLUM_FILE_RECEIVED = 3;

    public static final int SPLASH_ANIMATION_COMPLETE = 4;

    private static final int ABORT_LEANPLUM = 5;

    /**
     * The two leanplum data states can be reached in either order, and the second arrival moves to
     * LAUNCH_STATE_COMPLETE. DEAD_STATE follows completion and makes launchTick return at once.
     */
    public enum LaunchState
    {
        UNKNOWN,
        LEANPLUM_INITIALIZED,
        LEANPLUM_VARIABLES_RECEIVED,
        LEANPLUM_FILE_RECEIVED,
        LAUNCH_STATE_COMPLETE,
        DEAD_STATE
    }

    private HandlerThread mHandlerThread;

    private LaunchState mLaunchState = LaunchState.UNKNOWN;
    /**
     * Set only by SPLASH_ANIMATION_COMPLETE. Finishing the launch needs both this flag and
     * LAUNCH_STATE_COMPLETE.
     */
    private boolean mAnimCompleted = false;

    /**
     * Static so the callbacks, the static reply handler and the service instance share it. It is
     * set by onLeanplumVarChanged, replaced by the result of saveCachedVariables, and cleared once
     * the reply handler applies the variables.
     */
    private static boolean mVarChanged;
    private static InputStream mLeanplumInputStream;
    private static IHwLeanplumFileConfigurationCallback mFileCallback;
    private static IHwLeanplumFileConfigurationCallback mVariableCallback;
    /**
     * Created by getLaunchServiceObservable. It gets onNext when the launch completes and
     * onCompleted when the service disconnects.
     */
    private static PublishSubject mLaunchServiceSubject;
    /**
     * Observer messenger taken from the LAUNCH_OBSERVER message. launchCompleted sends
     * LAUNCH_COMPLETED to it.
     */
    private Messenger mReplayMessenger;
    /**
     * Holds events sent before onServiceConnected marks the service bound; they are drained in
     * order once it connects.
     */
    private static List<Integer> mLaunchSequenceEventQueue;
    private static LaunchHandler mHandler;

    /**
     * Client-side view of the connection, written by mLaunchConnection and read by
     * launchSequenceEvent.
     */
    private static Messenger mLaunchService;
    private static boolean mLaunchServiceBound;
    /**
     * Kept from startService so static code can reach SharedPreferences.
     */
    private static Application mApplication;
    /**
     * Home page config text that createHomeInstanceFromString accepted, held until the reply
     * handler persists it and clears it.
     */
    private static String mCfgString;
    /**
     * Static copy of the injected mHwLeanplum, set in onCreate, for use by ObserverReplyHandler,
     * which has no service instance.
     */
    private static IHwLeanplum mLeanplum;

    /**
     * Wall-clock time at onCreate; mTimeSinceLaunch is recomputed from it on each tick.
     */
    private long mTimestamp;
    private long mTimeSinceLaunch = 0; // time elapsed since launch started

    /**
     * Message what codes for the service Messenger. LAUNCH_COMPLETED is the reply sent back to the
     * observer.
     */
    private static final int LAUNCH_TICK = 11111;
    private static final int LAUNCH_OBSERVER = 11112;
    public static final int LAUNCH_EVENT = 11113;
    public static final int LAUNCH_COMPLETED = 11114;
    private static final int LAUNCH_TICK_MSECS = 100;

    @Inject
    IHwLeanplum mHwLeanplum;

    @Inject
    ISplunkLogger mSplunkLogger;

    @Inject
    IDeviceInfo mDeviceInfo;

    /**
     * Runs on mHandlerThread and also receives the leanplum callbacks. It holds the service weakly
     * and drops messages and callbacks once the service is gone. The callbacks do not change the
     * state directly: they stash their data in static fields and post an event through
     * launchSequenceEvent, so the state machine runs on the handler thread.
     */
    static class LaunchHandler extends Handler implements IHwLeanplumServiceCallback
    {
        WeakReference<HwLaunchService> serviceRef;

        public LaunchHandler(HandlerThread handlerThread, WeakReference<HwLaunchService> ref)
        {
            super(handlerThread.getLooper());
            serviceRef = ref;
        }

        @Override
        public void handleMessage(Message msg) {
            if (serviceRef != null && serviceRef.get() != null)
            {
                switch (msg.what)
                {
                    case LAUNCH_OBSERVER:
                        Logger.i(TAG, "received launch observer");
                        // msg.replyTo carries the ObserverReplyHandler messenger set in
                        // onServiceConnected.
                        attachLaunchObserver(serviceRef.get(), msg.replyTo);
                        break;
                    case LAUNCH_TICK:
                        tickLaunch(serviceRef.get());
                        break;
                    case LAUNCH_EVENT:
                        int event = msg.arg1;
                        serviceRef.get().launchEvent(event);
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        }
        @Override
        public void onLeanplumVarChanged(int id, IHwLeanplumFileConfigurationCallback callback)
        {
            if (serviceRef != null && serviceRef.get() != null)
            {
                setVarChanged(true);
                setVariableCallback(callback);
                sendLaunchEvent(LEANPLUM_VARIABLES_CHANGED);
            }
        }

        @Override
        public void onLeanplumHomeConfigFileReceived(InputStream cfgInputStream, IHwLeanplumFileConfigurationCallback callback)
        {
            if (serviceRef != null && serviceRef.get() != null)
            {
                setLeanplumInputStream(cfgInputStream);
                setFileCallback(callback);
                sendLaunchEvent(LEANPLUM_FILE_RECEIVED);
            }
        }

        /**
         * Handled on the calling thread and outside the state machine, so it never affects launch
         * completion. An absent callback or an empty stream is skipped, and any exception is only
         * logged.
         */
        @Override
        public void onLeanplumOnboardingConfigFileReceived(InputStream cfgInputStream, IHwLeanplumFileConfigurationCallback callback)
        {
            if (serviceRef != null && serviceRef.get() != null)
            {
                try {
                    if (callback != null && cfgInputStream != null && cfgInputStream.available() > 0) {
                        String cfgJson = FileUitls.convertInputStreamtoString(cfgInputStream);
                        if (cfgJson != null) {
                            callback.createOnboardingConfigFromJsonString(cfgJson);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Created in onServiceConnected, so it runs on the Looper of that thread. It treats any
     * incoming message as launch completion.
     */
    private static class ObserverReplyHandler extends Handler
    {
        @Override
        public void handleMessage(Message message)
        {
            Logger.i(TAG, "Message: " + message.what);
            // Unregisters first so later leanplum callbacks no longer reach the service handler.
            getLeanplum().unRegLeanplumCallback(getHandler());
            // Variables are applied only if saveCachedVariables returned true. Otherwise, outside
            // test mode, the variant-reporting flag is set instead.
            if (isVarChanged())
            {
                getLeanplum().rawLeanPlumVariablesChanged(getVariableCallback());
                setVarChanged(false);
            }
            else if (!getLeanplum().isTestModeEnabled())
            {
                LeanPlumVariables.REPORT_LEANPLUM_VARIANTS = true;
            }
            if (getCfgString() != null)
            {
                HwLaunchService.persistHomePageConfig(getCfgString());
                setCfgString(null);
            }

            // Expects getLaunchServiceObservable to have created the subject before the reply
            // arrives. Subscribers get a single null item.
            getLaunchServiceSubject().onNext(null);
        }
    }

    private static ServiceConnection mLaunchConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            if (className != null && service != null)
            {
                setLaunchService(new Messenger(service));
                setLaunchServiceBound(true);
                ObserverReplyHandler replyHandler = new ObserverReplyHandler();
                // The observer registration is sent ahead of the queued events, so
                // mReplayMessenger is in place before any of them can finish the launch.
                Message msg = Message.obtain(null, LAUNCH_OBSERVER, 0, 0);
                msg.replyTo = new Messenger(replyHandler);
                try
                {
                    Logger.i(TAG, "setting launch observer");
                    getLaunchService().send(msg);
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                }

                // Each queued event goes back through sendLaunchEvent, which now sends it at once
                // because the bound flag was set just above.
                if (getLaunchSequenceEventQueue() != null)
                {
                    while (getLaunchSequenceEventQueue().size() > 0)
                    {
                        sendLaunchEvent((Integer) getLaunchSequenceEventQueue().remove(0));
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className)
        {
            setLaunchService(null);
            setLaunchServiceBound(false);
            if (getLaunchServiceSubject() != null)
            {
                getLaunchServiceSubject().onCompleted();
            }
        }
    };

    public static void startService(Application application)
    {
        mApplication = application;
        Intent service = new Intent(application, HwLaunchService.class);
        // BIND_AUTO_CREATE creates the service if needed, which runs onCreate and starts the tick
        // and abort clock. A false return is only logged.
        if (!application.bindService(service, mLaunchConnection, Context.BIND_AUTO_CREATE))
        {
            Logger.i(TAG, "Failed to bind to service");
        }
    }

    public static void unBind(Application application)
    {
        // Unbinds only while the connection is marked bound and clears the flag itself, so a
        // second call does nothing.
        if (mLaunchServiceBound)
        {
            application.unbindService(mLaunchConnection);
            mLaunchServiceBound = false;
        }
    }

    public static PublishSubject getLaunchServiceObservable()
    {
        Logger.i(TAG, "setting launch service observable");
        // Each call replaces the subject, so it must be called before the launch can complete for
        // the subscriber to see it.
        mLaunchServiceSubject = PublishSubject.create();
        return mLaunchServiceSubject;
    }

    private void handleLeanplumChanged()
    {
        try {
            if (mVarChanged && mVariableCallback != null) {
                // The flag becomes whatever saveCachedVariables returns. An exception leaves it
                // unchanged.
                mVarChanged = mHwLeanplum.saveCachedVariables(mVariableCallback);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    private void handleLeanplumFile()
    {
        try {
            // The stream is read only when the callback and stream exist and bytes are available.
            // The string is kept only if createHomeInstanceFromString accepts it; a null string, a
            // rejection or an exception clears it.
            if (mFileCallback != null && mLeanplumInputStream != null && mLeanplumInputStream.available() > 0)
            {
                mCfgString = FileUitls.convertInputStreamtoString(mLeanplumInputStream);
                if (mCfgString == null || !mFileCallback.createHomeInstanceFromString(mCfgString))
                {
                    mCfgString = null;
                }
            }
        } catch (Exception e) {
            mCfgString = null; // invalid file since exception parsing
            Logger.e(TAG, e.getMessage());
        } finally {
            // The stream reference is always dropped, so a repeated LEANPLUM_FILE_RECEIVED without
            // a new stream leaves mCfgString as it was.
            mLeanplumInputStream = null;
        }
    }

    private void launchCompleted()
    {
        // Enters DEAD_STATE before replying, so later ticks stop even when no observer is
        // registered and no reply is sent.
        mLaunchState = LaunchState.DEAD_STATE;
        if (mReplayMessenger != null)
        {
            Logger.i(TAG, "launch completed");
            Message msg = Message.obtain(null, LAUNCH_COMPLETED);
            try
            {
                mReplayMessenger.send(msg);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            Logger.i(TAG, "invalid launch observer");
        }
    }

    private static void launchSequenceEvent(int event)
    {
        // Until onServiceConnected sets the bound flag, events are queued in order instead of
        // sent.
        if (mLaunchServiceBound)
        {
            Message msg = Message.obtain(null, LAUNCH_EVENT, event, 0);
            try
            {
                Logger.i(TAG, "sending launch event: "+event);
                mLaunchService.send(msg);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        else
        {
            Logger.i(TAG, "queuing event: "+ event);
            if (mLaunchSequenceEventQueue == null) {
                mLaunchSequenceEventQueue = new ArrayList<>();
            }
            mLaunchSequenceEventQueue.add(event);
        }
    }

    /**
     * Example: INIT_LEANPLUM arrives at 500 ms and only variables follow. The tick at about 3100
     * ms finds LEANPLUM_VARIABLES_RECEIVED with more than 3000 ms elapsed, so it sends
     * ABORT_LEANPLUM without rescheduling, and abortLeanplum then restarts ticking.
     */
    private void launchTick()
    {
        if (mLaunchState == LaunchState.DEAD_STATE)
        {
            Logger.i(TAG, "in dead state");
            return;
        }
        mTimeSinceLaunch = System.currentTimeMillis() - mTimestamp;
        if (mAnimCompleted && mLaunchState == LaunchState.LAUNCH_STATE_COMPLETE)
        {
            launchCompleted();
        }
        else
        {
            // Because elapsed time counts from onCreate, an INIT_LEANPLUM that arrives after 3000
            // ms is aborted on the next tick. In UNKNOWN, ticks repeat with no limit until
            // INIT_LEANPLUM.
            if (mLaunchState != LaunchState.UNKNOWN && mLaunchState != LaunchState.LAUNCH_STATE_COMPLETE && mTimeSinceLaunch > LEANPLUM_ABORT_TIME) // kill it
            {
                launchSequenceEvent(ABORT_LEANPLUM);
            }
            else {
                Message msg = mHandler.obtainMessage(LAUNCH_TICK);
                mHandler.sendMessageDelayed(msg, LAUNCH_TICK_MSECS); // check again later
            }
        }
    }

    private void abortLeanplum()
    {
        // Treats the launch as complete without the missing leanplum data and cancels the pending
        // logger transactions for the three leanplum keys. The immediate tick below finishes the
        // launch at once if the animation is already done.
        mLaunchState = LaunchState.LAUNCH_STATE_COMPLETE;
        mSplunkLogger.cancelTransactionsForKey("app",
                new String[] {
                        "leanplum-variables",
                        "leanplum-home-config",
                        "leanplum-onboarding-config" },
                "APP timeout");


        launchTick();
    }

    private static void saveCachedHomePageConfig(String homePageConfig)
    {
        // Does nothing before startService has stored the Application. apply writes
        // asynchronously.
        if (mApplication != null)
        {
            SharedPreferences sharedPrefs = mApplication.getSharedPreferences(
                    SHARED_PREFS_FILE,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
            sharedPrefsEditor.putString(HOME_PAGE_CONFIG_PREF_KEY, homePageConfig);
            sharedPrefsEditor.apply();
        }
    }

    @Override
    public void onCreate()
    {
        // Injection runs before mHwLeanplum is used. The handler must exist before it is
        // registered as the leanplum callback and before onBind wraps it.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate();
        mLeanplum = mHwLeanplum;
        mHandlerThread = new HandlerThread("HwLaunchServiceThread");
        mHandlerThread.start();
        mHandler = new LaunchHandler(mHandlerThread, new WeakReference<HwLaunchService>(this));
        mTimestamp = System.currentTimeMillis();
        Message msg = mHandler.obtainMessage(LAUNCH_TICK);
        mHandler.sendMessageDelayed(msg, LAUNCH_TICK_MSECS);
        mHwLeanplum.regLeanplumCallback(mHandler);
    }

    @Override
    public void onDestroy()
    {
        if (mHandler != null)
        {
            mHwLeanplum.unRegLeanplumCallback(mHandler);
            // Clears pending ticks so none are left queued for the quitting thread.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandlerThread != null)
            mHandlerThread.quit();
        super.onDestroy();
    }

    /**
     * Called on the handler thread for each LAUNCH_EVENT. The data handlers run for their events
     * in any state, even before INIT_LEANPLUM, so early data is kept; the switch then advances the
     * state.
     */
    public void launchEvent(int event)
    {
        Logger.i(TAG, "event: " + event);
        if (event == SPLASH_ANIMATION_COMPLETE)
        {
            mAnimCompleted = true;
            mSplunkLogger.splashScreenAnimationDone();
            launchTick();
            return;
        }

        if (event == LEANPLUM_VARIABLES_CHANGED)
        {
            handleLeanplumChanged();
        }
        if (event == LEANPLUM_FILE_RECEIVED)
        {
            handleLeanplumFile();
        }

        // Example: INIT_LEANPLUM, then LEANPLUM_FILE_RECEIVED, then LEANPLUM_VARIABLES_CHANGED
        // moves the state from UNKNOWN to LEANPLUM_INITIALIZED, then to LEANPLUM_FILE_RECEIVED,
        // then to LAUNCH_STATE_COMPLETE. Events not handled in a state, and every event in
        // DEAD_STATE, change nothing.
        switch (mLaunchState) {
            case UNKNOWN:
                if (event == INIT_LEANPLUM)
                {
                    initLeanplum();
                }
                break;
            case LEANPLUM_INITIALIZED:
                if (event == LEANPLUM_VARIABLES_CHANGED)
                {
                    mLaunchState = LaunchState.LEANPLUM_VARIABLES_RECEIVED;
                }
                else if (event == LEANPLUM_FILE_RECEIVED)
                {
                    mLaunchState = LaunchState.LEANPLUM_FILE_RECEIVED;
                }
                else if (event == ABORT_LEANPLUM || event == INIT_LEANPLUM)
                {
                    abortLeanplum();
                }
                break;
            case LEANPLUM_VARIABLES_RECEIVED:
                if (event == LEANPLUM_FILE_RECEIVED)
                {
                    mLaunchState = LaunchState.LAUNCH_STATE_COMPLETE;
                }
                if (event == ABORT_LEANPLUM)
                {
                    Logger.i(TAG, "abort LEANPLUM_FILE_RECEIVED");
                    abortLeanplum();
                }
                break;
            case LEANPLUM_FILE_RECEIVED:
                if (event == LEANPLUM_VARIABLES_CHANGED)
                {
                    mLaunchState = LaunchState.LAUNCH_STATE_COMPLETE;
                }
                if (event == ABORT_LEANPLUM)
                {
                    Logger.i(TAG, "abort LEANPLUM_VARIABLES_CHANGED");
                    abortLeanplum();
                }
                break;
            case LAUNCH_STATE_COMPLETE:
                // An abort sent before the state reached completion lands here. It only restarts
                // ticking, which stopped when the abort was sent.
                if (event == ABORT_LEANPLUM)
                {
                    launchTick();
                }
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "service is started");
        // Matters only if the service is also started; binding alone does not call onStartCommand.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.i(TAG, "service is bound");
        // Each client gets a Messenger on mHandler, so its messages are handled on mHandlerThread.
        Messenger signUp = new Messenger(mHandler);
        return signUp.getBinder();
    }

    private void initLeanplum()
    {
        mLaunchState = LaunchState.LEANPLUM_INITIALIZED;
    }

    /* static methods */
    public static void initializingLeanplum()
    {
        // Can be called before binding completes, in which case the event is queued.
        launchSequenceEvent(INIT_LEANPLUM);
    }

    public static void splashAnimationComplete()
    {
        launchSequenceEvent(SPLASH_ANIMATION_COMPLETE);
    }


    /**
     * Package-level accessors that let the static handlers and the connection object reach the
     * shared static state.
     */
    static Messenger getLaunchService() {
        return mLaunchService;
    }

    static LaunchHandler getHandler() { return mHandler;};
    static PublishSubject getLaunchServiceSubject() { return mLaunchServiceSubject;};
    static IHwLeanplum getLeanplum() { return mLeanplum; }
    static void setLaunchService(Messenger launchService) {
        mLaunchService = launchService;
    }
    static void setLaunchServiceBound(boolean launchServiceBound) {
        mLaunchServiceBound = launchServiceBound;
    }
    static boolean isVarChanged() {
        return mVarChanged;
    }
    static void setVarChanged(boolean varChanged) { mVarChanged = varChanged; }
    static IHwLeanplumFileConfigurationCallback getVariableCallback() { return mVariableCallback; }
    static void setFileCallback(IHwLeanplumFileConfigurationCallback fileCallback) { mFileCallback = fileCallback; }
    static void setLeanplumInputStream(InputStream inputStream) { mLeanplumInputStream = inputStream; }
    static void setVariableCallback(IHwLeanplumFileConfigurationCallback variableCallback) { mVariableCallback = variableCallback;}
    /**
     * Stores the observer on the service instance held by the LaunchHandler's weak reference.
     */
    static void attachLaunchObserver(HwLaunchService service, Messenger messenger) { service.launchObserver(messenger); }
    private void launchObserver(Messenger messenger)
    {
        mReplayMessenger = messenger;
    }
    static void tickLaunch(HwLaunchService service) { service.launchTick(); }
    static void sendLaunchEvent(int event) { launchSequenceEvent(event); }
    static List getLaunchSequenceEventQueue() { return mLaunchSequenceEventQueue; }
    static String getCfgString() { return mCfgString; }
    static void persistHomePageConfig(String config) { saveCachedHomePageConfig(config); }
    static void setCfgString(String cfgString) { mCfgString = cfgString; }
}
