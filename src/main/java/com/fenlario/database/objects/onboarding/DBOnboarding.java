/*
 * Maps the "onboarding" table through ORMLite annotations: a string primary key defaulting to "1"
 * and one text column holding the onboarding selections. OnboardingTransformer fills and reads the
 * selections through the getter and setter.
 */
package com.fenlario.database.objects.onboarding;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "onboarding")
public class DBOnboarding {

    /**
     * There is no setter for id, so every instance built in code carries this same primary key.
     */
    public static final String DEFAULT_ID = "1";
    public static final String ON_BOARDING_SELECTIONS_FIELD_NAME = "on_boarding_selections";

    @DatabaseField(id = true)
    protected String id = DEFAULT_ID;

    /**
     * The selections are kept as a single string and are not parsed here.
     */
    @DatabaseField(columnName = ON_BOARDING_SELECTIONS_FIELD_NAME)
    protected String onBoardingSelections;

    public String getId() {
        return id;
    }

    public String getOnBoardingSelections() {
        return onBoardingSelections;
    }

    public void setOnBoardingSelections(String onBoardingSelections) {
        this.onBoardingSelections = onBoardingSelections;
    }
}
