/*
 * Callbacks a traveler list screen gives its presenter: rendering the list with one selected
 * traveler, and reporting a tracking event.
 */
package com.fenlario.common.traveler.api;

import com.fenlario.dataObjects.user.Traveler;

import java.util.List;

public interface ITravelerInfoListView {
    void setTravelerList(List<Traveler> travelerList, final Traveler selectedTravelerFiltered);

    void reportOmniture(int stringResourceId,String forwardStack);
}
