/*
 * Checks the refine presenter's car-type filter against three results: A (Economy, 90), B
 * (Compact, 70) and C (Economy, 80). The presenter gets its fields through the generated members
 * injector and its views as recording proxies. One filter choice is then applied, and a second
 * choice, which matches no car, is refused. Every proxy writes the names of the methods called on
 * it into one shared list, which the last assertions read.
 */
package com.fenlario.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.details.CarSummaryOfCharges;
import com.fenlario.cars.dataobjects.CarFilterModel;
import com.fenlario.cars.dataobjects.CarSearchResultDataObject;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.results.presenter.CarsResultsRefinePresenter;
import com.fenlario.cars.results.presenter.CarsResultsRefinePresenter_MembersInjector;
import com.fenlario.cars.results.utils.IHWRefineFilterOmnitureHelper;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsRefineView;
import com.fenlario.common.util.LocaleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Refine narrows the car results to the chosen car types; a choice that leaves no car is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarsResultsRefinePresenterTest {

    /**
     * Filled by all three recording proxies, so it cannot tell which view or helper a recorded
     * name came from.
     */
    private final List<String> viewCalls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Every call is recorded by name; a method returning Context gets the Robolectric
        // application, boolean gets false, int gets 0 and any other return type gets null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            viewCalls.add(method.getName());
            Class<?> returns = method.getReturnType();
            if (returns == android.content.Context.class) {
                return RuntimeEnvironment.getApplication();
            }
            return returns == boolean.class ? Boolean.FALSE : returns == int.class ? 0 : null;
        });
    }

    private static CarSolution car(String id, String type, float total) {
        CarSolution solution = new CarSolution();
        solution.setResultID(id);
        solution.setCarTypeName(type);
        solution.setOpacityCode("N");
        CarSummaryOfCharges charges = new CarSummaryOfCharges();
        charges.setTotal(total);
        // The daily rate is half the total, so car A's 90 gives 45.
        charges.setDailyRate(total / 2);
        solution.setCarSummaryOfCharges(charges);
        return solution;
    }

    /**
     * Joins the result ids in list order, so the string shows both which cars remain and their
     * order.
     */
    private static String ids(List<CarSolution> cars) {
        StringBuilder ids = new StringBuilder();
        for (CarSolution solution : cars) {
            ids.append(solution.getResultID());
        }
        return ids.toString();
    }

    @Test
    public void appliesTheChosenCarTypesAndRefusesAChoiceWithNoCar() {
        // as the results do once the search answers
        LocaleUtils.setDisplayCurrency("USD");
        CarSearchResultDataObject results = new CarSearchResultDataObject();
        results.addSolutionList(Arrays.asList(car("A", "Economy", 90f), car("B", "Compact", 70f), car("C", "Economy", 80f)));
        CarFilterModel filters = new CarFilterModel();
        filters.addPickUpWaitTimeFilter(CarFilterModel.ALL_WAIT_TIMES);

        CarsResultsRefinePresenter presenter = new CarsResultsRefinePresenter(() -> () -> injected -> { });
        CarsResultsRefinePresenter_MembersInjector.injectMCarFilterModel(presenter, filters);
        CarsResultsRefinePresenter_MembersInjector.injectMCarSearchModel(presenter, new CarSearchModelImpl());
        CarsResultsRefinePresenter_MembersInjector.injectMCarSearchResultModel(presenter, results);
        CarsResultsRefinePresenter_MembersInjector.injectMTrackingRefineFilterHelper(presenter, recorder(IHWRefineFilterOmnitureHelper.class));
        CarsResultsRefinePresenter_MembersInjector.injectMActivityView(presenter, recorder(ICarResultsActivityView.class));
        // The fields are injected before initPresenter runs, so they are set when it starts.
        presenter.initPresenter(recorder(ICarResultsRefineView.class));

        presenter.onCarTypeFilterClicked("Economy", true);
        assertTrue(presenter.applyButtonClicked());
        // Economy keeps A and C only; the expected CA puts C (80) ahead of A (90).
        assertEquals("CA", ids(results.getFilteredCarSolutionsList()));

        presenter.onCarTypeFilterClicked("Economy", false);
        presenter.onCarTypeFilterClicked("Luxury", true);
        // No car is Luxury, so applying is refused, the refine view is told to show its no-cars
        // toast, and the filtered list still holds the CA of the last accepted apply.
        assertFalse(presenter.applyButtonClicked());
        assertTrue(viewCalls.contains("showNoCarsAvailableToast"));
        assertEquals("CA", ids(results.getFilteredCarSolutionsList()));
    }
}
