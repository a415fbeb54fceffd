/*
 * Stand-in for the Leonids particle-effect library (the confetti burst on the hotel and car
 * confirmations; no registry serves it). It keeps the settings it is given and draws nothing:
 * oneShot only loads the particle drawable.
 */
package com.fenlario.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Chained setters only store the effect's settings and return this same instance; oneShot then
 * only loads the drawable and ignores numParticles, unlike Leonids, which animates that many
 * particles from the emitter view.
 */
public class ParticleSystem {

    private final Activity mActivity;
    private final int mMaxParticles;
    private final int mDrawableRes;
    private final long mTimeToLive;
    private float mMinScale, mMaxScale, mMinSpeed, mMaxSpeed, mMinRotationSpeed, mMaxRotationSpeed;
    private long mFadeOutMillis;
    private Interpolator mFadeOutInterpolator;
    private long mStartTime;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        mActivity = activity;
        mMaxParticles = maxParticles;
        mDrawableRes = drawableRes;
        mTimeToLive = timeToLive;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        mMinScale = minScale;
        mMaxScale = maxScale;
        return this;
    }

    public ParticleSystem setSpeedRange(float minSpeed, float maxSpeed) {
        mMinSpeed = minSpeed;
        mMaxSpeed = maxSpeed;
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        mMinRotationSpeed = minRotationSpeed;
        mMaxRotationSpeed = maxRotationSpeed;
        return this;
    }

    public ParticleSystem setFadeOut(long millis, Interpolator interpolator) {
        mFadeOutMillis = millis;
        mFadeOutInterpolator = interpolator;
        return this;
    }

    public ParticleSystem setStartTime(long time) {
        mStartTime = time;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        if (emitter == null) {
            return;
        }
        mActivity.getResources().getDrawable(mDrawableRes, mActivity.getTheme());
    }
}
