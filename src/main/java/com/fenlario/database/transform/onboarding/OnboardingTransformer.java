/*
 * Converts between the onboarding response object and the DBOnboarding row by copying only the
 * selection string in each direction. A null input yields an empty object rather than null.
 */
package com.fenlario.database.transform.onboarding;

import com.fenlario.common.api.response.onboarding.OnboardingSelectionsRS;
import com.fenlario.database.objects.onboarding.DBOnboarding;
import com.fenlario.database.transform.ITransformer;

public class OnboardingTransformer implements ITransformer<DBOnboarding, OnboardingSelectionsRS> {

    @Override
    public DBOnboarding transformToDb(OnboardingSelectionsRS onboardingSelectionsRS) {
        DBOnboarding dbOnboarding = new DBOnboarding();
        // With null input, the row keeps id "1" and null selections.
        if (onboardingSelectionsRS != null) {
            dbOnboarding.setOnBoardingSelections(onboardingSelectionsRS.getOnboardingSelectionString());
        }
        return dbOnboarding;
    }

    @Override
    public OnboardingSelectionsRS transformToRs(DBOnboarding dbOnboarding) {
        OnboardingSelectionsRS onboardingSelectionsRS = new OnboardingSelectionsRS();
        // The id is not carried into the response; only the selection string crosses over.
        if (dbOnboarding != null) {
            onboardingSelectionsRS.setOnboardingSelectionString(dbOnboarding.getOnBoardingSelections());
        }
        return onboardingSelectionsRS;
    }
}
