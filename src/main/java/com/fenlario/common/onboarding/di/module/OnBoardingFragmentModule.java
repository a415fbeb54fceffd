/*
 * Pairs each onboarding view or presenter interface with the class that backs it, through abstract
 * methods whose parameter is the implementation and whose return type is the interface. All seven
 * methods carry fragment scope. Two views and five presenters are covered: the welcome and
 * personalize experience fragments stand in for their view interfaces, and the welcome,
 * personalize experience, vertical selection, home town and hotel star rating presenters stand in
 * for theirs.
 */
package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.fragment.OnBoardingPersonalizeExperienceFragment;
import com.fenlario.common.onboarding.fragment.OnBoardingWelcomeFragment;
import com.fenlario.common.onboarding.presenter.IOnBoardingHotelStarRatingPresenter;
import com.fenlario.common.onboarding.presenter.IOnBoardingPersonalizeExperiencePresenter;
import com.fenlario.common.onboarding.presenter.IOnboardingHomeTownPresenter;
import com.fenlario.common.onboarding.presenter.IOnboardingVerticalSelectionPresenter;
import com.fenlario.common.onboarding.presenter.IOnboardingWelcomePresenter;
import com.fenlario.common.onboarding.presenter.OnBoardingHotelStarRatingPresenter;
import com.fenlario.common.onboarding.presenter.OnBoardingPersonalizeExperiencePresenter;
import com.fenlario.common.onboarding.presenter.OnBoardingVerticalSelectionPresenter;
import com.fenlario.common.onboarding.presenter.OnBoardingWelcomePresenter;
import com.fenlario.common.onboarding.presenter.OnboardingHomeTownPresenter;
import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.onboarding.IOnBoardingPersonalizeExperienceView;
import com.fenlario.onboarding.IOnboardingWelcomeView;

public abstract class OnBoardingFragmentModule {

    /**
     * The welcome fragment instance is what callers receive wherever the welcome view interface is
     * asked for.
     */
    @FragmentScope
    public abstract IOnboardingWelcomeView bindOnboardingWelcomeView(OnBoardingWelcomeFragment onBoardingWelcomeFragment);

    @FragmentScope
    public abstract IOnboardingWelcomePresenter bindOnboardingWelcomePresenter(OnBoardingWelcomePresenter welcomePresenter);

    @FragmentScope
    public abstract IOnBoardingPersonalizeExperienceView bindOnBoardingPersonalizeExperienceView(OnBoardingPersonalizeExperienceFragment onBoardingPersonalizeExperienceFragment);

    @FragmentScope
    public abstract IOnBoardingPersonalizeExperiencePresenter bindOnBoardingPersonalizeExperiencePresenter(OnBoardingPersonalizeExperiencePresenter onBoardingPersonalizeExperiencePresenter);

    /**
     * Only presenters are mapped for vertical selection, home town and star rating; no view
     * interface for those screens is paired in this module.
     */
    @FragmentScope
    public abstract IOnboardingVerticalSelectionPresenter bindOnboardingVerticalSelectionPresenter(OnBoardingVerticalSelectionPresenter verticalSelectionPresenter);

    @FragmentScope
    public abstract IOnboardingHomeTownPresenter bindOnboardingHomeTownPresenter(OnboardingHomeTownPresenter homeTownPresenter);

    @FragmentScope
    public abstract IOnBoardingHotelStarRatingPresenter bindOnBoardingHotelStarRatingPresenter(OnBoardingHotelStarRatingPresenter starRatingPresenter);
}
