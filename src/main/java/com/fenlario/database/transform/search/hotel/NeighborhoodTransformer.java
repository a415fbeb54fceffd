/*
 * Converts a geographic neighborhood between the shared Neighborhood response and DBNeighborhood,
 * copying its identifying fields directly and flattening its boundary polygon into one string. The
 * API id and type map to the DB neighborhoodId and neighborhoodType. transformToDb writes the
 * vertices as latitude:longitude pairs that each end in a semicolon, and transformToRs splits that
 * string back into LatLong vertices in the same order. Null input in either direction yields an
 * empty object.
 */
package com.fenlario.database.transform.search.hotel;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.database.objects.common.geo.DBNeighborhood;
import com.fenlario.database.transform.ITransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NeighborhoodTransformer implements ITransformer<DBNeighborhood, Neighborhood> {

    @Override
    public DBNeighborhood transformToDb(Neighborhood neighborhood) {
        DBNeighborhood dbNeighborhood = new DBNeighborhood();

        if (neighborhood != null) {
            dbNeighborhood.setCity(neighborhood.getCity());
            dbNeighborhood.setCityId(neighborhood.getCityId());
            dbNeighborhood.setCountry(neighborhood.getCountry());
            dbNeighborhood.setName(neighborhood.getName());
            dbNeighborhood.setNeighborhoodId(neighborhood.getId());
            dbNeighborhood.setNeighborhoodType(neighborhood.getType());
            dbNeighborhood.setState(neighborhood.getState());

            Neighborhood.Bounds bounds = neighborhood.getBounds();
            // The bound string is written only for a non-empty vertex list, and with no vertices
            // the DB field stays unset. Vertices (1.5, 2.0) and (3.0, 4.25) give
            // "1.5:2.0;3.0:4.25;".
            if (bounds != null && bounds.getVertices() != null && !bounds.getVertices().isEmpty()) {
                StringBuilder vertexCoordinates = new StringBuilder();
                for (LatLong vertex : bounds.getVertices()) {
                    // Stored as LATITUDE:LONGITUDE; pairs
                    vertexCoordinates.append(Float.toString(vertex.getLatitude()) + ":"
                            + Float.toString(vertex.getLongitude()) + ";");
                }

                dbNeighborhood.setBoundCoordinates(vertexCoordinates.toString());
            }
        }

        return dbNeighborhood;
    }

    @Override
    public Neighborhood transformToRs(DBNeighborhood dbNeighborhood) {
        Neighborhood neighborhood = new Neighborhood();

        if (dbNeighborhood != null) {
            neighborhood.setCity(dbNeighborhood.getCity());
            neighborhood.setCityId(dbNeighborhood.getCityId());
            neighborhood.setCountry(dbNeighborhood.getCountry());
            neighborhood.setId(dbNeighborhood.getNeighborhoodId());
            neighborhood.setName(dbNeighborhood.getName());
            neighborhood.setState(dbNeighborhood.getState());
            neighborhood.setType(dbNeighborhood.getNeighborhoodType());

            // String.split(";") drops the trailing empty entry left by the final semicolon, so
            // "1.5:2.0;3.0:4.25;" yields two vertices in the order they were written. Each entry
            // must hold two parseable floats separated by a colon.
            if (dbNeighborhood.getBoundCoordinates() != null) {
                List<LatLong> vertexList = new ArrayList<>();
                List<String> vertexStringList = Arrays.asList(dbNeighborhood.getBoundCoordinates().split(";"));
                String[] vertexSplit;
                LatLong vertex;

                for (String vertexString : vertexStringList) {
                    vertexSplit = vertexString.split(":");
                    vertex = new LatLong();

                    vertex.setLatitude(Float.parseFloat(vertexSplit[0]));
                    vertex.setLongitude(Float.parseFloat(vertexSplit[1]));
                    vertexList.add(vertex);
                }

                Neighborhood.Bounds bounds = new Neighborhood.Bounds();
                bounds.setVertices(vertexList);
                neighborhood.setBounds(bounds);
            }
        }

        return neighborhood;
    }

}
