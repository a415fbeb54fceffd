/*
 * Copies an associated-solution record between the hotel API response form and its database form,
 * field by field, in both directions. transformToDb and transformToRs mirror each other over the
 * same seven values: the distance range and its unit, neighborhood ID, result ID, star rating and
 * trip total. Neither method returns null, because a null argument yields a new, unpopulated
 * object, so callers can pass an absent record without checking first.
 */
package com.fenlario.database.transform.search.hotel;

import com.fenlario.database.objects.search.hotel.DBAssociatedSolution;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.details.AssociatedSolution;

public class AssociatedSolutionTransformer implements ITransformer<DBAssociatedSolution, AssociatedSolution> {

    @Override
    public DBAssociatedSolution transformToDb(AssociatedSolution associatedSolution) {
        DBAssociatedSolution dbAssociatedSolution = new DBAssociatedSolution();

        // A null input skips every copy, leaving the new DB object with whatever defaults its
        // constructor gives.
        if (associatedSolution != null) {
            dbAssociatedSolution.setDistanceMax(associatedSolution.getDistanceMax());
            dbAssociatedSolution.setDistanceMin(associatedSolution.getDistanceMin());
            dbAssociatedSolution.setDistanceUnit(associatedSolution.getDistanceUnit());
            dbAssociatedSolution.setNeighborhoodID(associatedSolution.getNeighborhoodID());
            dbAssociatedSolution.setResultID(associatedSolution.getResultID());
            dbAssociatedSolution.setStarRating(associatedSolution.getStarRating());
            dbAssociatedSolution.setTripTotal(associatedSolution.getTripTotal());
        }

        return dbAssociatedSolution;
    }

    @Override
    public AssociatedSolution transformToRs(DBAssociatedSolution dbAssociatedSolution) {
        AssociatedSolution associatedSolution = new AssociatedSolution();

        // Same null rule as transformToDb, so a missing stored record turns into an empty response
        // object rather than null.
        if (dbAssociatedSolution != null) {
            associatedSolution.setDistanceMax(dbAssociatedSolution.getDistanceMax());
            associatedSolution.setDistanceMin(dbAssociatedSolution.getDistanceMin());
            associatedSolution.setDistanceUnit(dbAssociatedSolution.getDistanceUnit());
            associatedSolution.setNeighborhoodID(dbAssociatedSolution.getNeighborhoodID());
            associatedSolution.setResultID(dbAssociatedSolution.getResultID());
            associatedSolution.setStarRating(dbAssociatedSolution.getStarRating());
            associatedSolution.setTripTotal(dbAssociatedSolution.getTripTotal());
        }

        return associatedSolution;
    }

}
