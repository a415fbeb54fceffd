/*
 * Provides auto complete data from two sources: a hotel list parsed once from a bundled asset file
 * at construction, and live location suggestions read through the data access layer as ESS
 * requests. getAutoComplete turns the typed text into an EssModel for the vertical's line of
 * business, reads the response, and converts each returned region into an AutoCompleteString whose
 * type comes from getAutoCompleteTypeForRegionType. The static region-type map is shared by all
 * instances and is built lazily.
 */
package com.fenlario.common.autocomplete.model;

import android.content.Context;
import android.content.res.AssetManager;

import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.ess.ESS_RS;
import com.fenlario.common.api.response.ess.Region;
import com.fenlario.common.autocomplete.AutoCompleteString;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datatype.Triple;
import com.fenlario.common.ess.EssLob;
import com.fenlario.common.ess.EssModel;
import com.fenlario.common.ess.EssRegionType;
import com.fenlario.common.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

/**
 * Default implementation for the auto complete list.  This module can also be used as a model
 * to feed other auto complete lists.
 */
public class AutoCompleteDataSource implements IAutoCompleteDataSource {

    private final String TAG = AutoCompleteDataSource.class.getCanonicalName();

    // Asset file holding the hotel auto complete entries
    private final String HOTEL_DATA_FILE_NAME = "city-state-airport.txt";

    /**
     * Each entry holds the lowercased first token, the second token as written, and a three-letter
     * airport code or an empty string; the list stays null if the asset could not be opened or was
     * empty.
     */
    protected List<Triple<String, String, String>> mHotelAutoCompleteList;


    Context mContext;

    IDataAccessLayer mDataAccessLayer;

    public final String AIRPORT = "airport";

    public final String CITY = "city";

    /**
     * Static, so it is shared across instances, and filled on first access by getRegionTypeMap.
     */
    private static Map<String, Type> mRegionTypeMap;

    public AutoCompleteDataSource(Context context, IDataAccessLayer dataAccessLayer) {
        mContext = context;
        mDataAccessLayer = dataAccessLayer;
        buildHotelMap();
    }

    private void buildHotelMap () {

        String line = null;
        Locale curLocale = Locale.getDefault();
        AssetManager assets = mContext.getAssets();
        try ( InputStream inputStream = assets.open(HOTEL_DATA_FILE_NAME);
              BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8")); ) {
            // First line holds the number of entries
            line = reader.readLine();

            int count = 0;

            if (line != null) {
                // The header line must be an integer, and it caps how many well-formed entries are
                // kept.
                count = Integer.valueOf(line);
                mHotelAutoCompleteList = new ArrayList<>();
            }

            int i = 0;
            // Only lines that split into exactly two pipe-separated tokens count toward the header
            // total; malformed lines are logged and skipped without advancing i, and the loop also
            // stops at end of file.
            while (i < count && mHotelAutoCompleteList != null && (line = reader.readLine()) != null) {
                String[] tokens = line.split("\\|");
                if (tokens.length == 2) {
                    int startLoc = tokens[1].indexOf("(");
                    int endLoc = tokens[1].indexOf(")");
                    // Make sure the parentheses were found and that the code is 3 characters long
                    String airportCode = ((startLoc >= 0) && (endLoc - startLoc) == 4) ? tokens[1].substring(startLoc+1, endLoc) : "";
                    // Example: a second token of "Springfield (ABC)" has '(' at index 12 and ')'
                    // at index 16, a difference of 4, so the code is "ABC"; without such a pair
                    // the third value is empty.
                    mHotelAutoCompleteList.add(new Triple<>(tokens[0].toLowerCase(curLocale), tokens[1], airportCode));
                    i++;

                } else {
                    Logger.e(TAG, "Error string format:" + line);
                }
            }
            Logger.v(TAG, "autoComplete List Built");

        } catch (IOException e) {
            // An I/O failure keeps whatever entries were added before it, or leaves the list null
            // if the file never opened.
            Logger.e(TAG, "Error IOException", e);
        }
    }

    /**
     * Returns the type of auto complete query for the given Vertical and
     * region type passed in.
     *
     * @param region the ESS region type
     * @param vertical the LOB of the search
     * @return the matching auto complete type
     */
    public static Type getAutoCompleteTypeForRegionType(String region, Vertical vertical) {

        // For example, HOTEL with an empty region yields city, while CAR and AIR yield airport.
        if ((region == null) || region.isEmpty()) {
            // No region type: default by vertical
            return vertical == Vertical.HOTEL ? Type.city : Type.airport;
        }

        if (vertical == Vertical.AIR) {

            // If the vertical is for AIR only return the airport type
            return Type.airport;
        } else {
            // Return the type of region query requested for the LOB and
            // for a type not supported return City.
            AutoCompleteDataSource.Type type = getRegionTypeMap().get(region.toLowerCase(Locale.getDefault()));
            // The region is lowercased with the default locale before the lookup, and an unmapped
            // type falls back to city, so the result is never null.
            return type != null ? type : Type.city;
        }
    }

    public static Map<String, AutoCompleteDataSource.Type> getRegionTypeMap() {
        // Built only on the first call: POI maps to landmark, AIRPORT to airport, LAT_LONG and
        // GAIA to their own types, and every other listed region type to city.
        if (mRegionTypeMap == null) {
            mRegionTypeMap = new HashMap<>();
            mRegionTypeMap.put(EssRegionType.AIRPORT.getName(), Type.airport);
            mRegionTypeMap.put(EssRegionType.CITY.getName(), Type.city);
            mRegionTypeMap.put(EssRegionType.MULTICITY.getName(), Type.city);
            mRegionTypeMap.put(EssRegionType.NEIGHBORHOOD.getName(), Type.city);
            mRegionTypeMap.put(EssRegionType.POI.getName(), Type.landmark);
            mRegionTypeMap.put(EssRegionType.ADDRESS.getName(), Type.city);
            mRegionTypeMap.put(EssRegionType.METROCODE.getName(), Type.city);
            mRegionTypeMap.put(EssRegionType.HOTEL.getName(), Type.city);
            mRegionTypeMap.put(EssRegionType.MULTIREGION.getName(), Type.city);
            mRegionTypeMap.put(EssRegionType.TRAINSTATION.getName(), Type.city);
            mRegionTypeMap.put(EssRegionType.METROSTATION.getName(), Type.city);
            mRegionTypeMap.put(EssRegionType.HOTELMETADATA.getName(), Type.city);
            mRegionTypeMap.put(EssRegionType.LAT_LONG.getName(), Type.lat_long);
            mRegionTypeMap.put(EssRegionType.GAIA.getName(), Type.gaia);
        }
        return mRegionTypeMap;
    }

    /**
     * The trim runs when the Observable is created. Each subscription then builds an ESS query,
     * reads it through the data access layer, flattens the response regions and emits them all as
     * one list.
     */
    @Override
    public Observable<List<AutoCompleteString>> getAutoComplete(String string, final Vertical vertical) {

        // Call the ESS service layer and ask for the autocomplete content

        return Observable.just(string.trim()) // trim eliminates any trailing spaces entered by user
                .map(s -> {
                    EssLob essLob;
                    // HOTEL and CAR get their own ESS line of business, and any other vertical,
                    // AIR included, queries flights.
                    if (vertical == Vertical.HOTEL) {
                        essLob = EssLob.HOTELS;
                    } else if (vertical == Vertical.CAR) {
                        essLob = EssLob.CARS;
                    } else {
                        essLob = EssLob.FLIGHTS;
                    }
                    return new EssModel.Builder()
                            .withDefaults(essLob)
                            .withLocationQuery(s)
                            .build();
                })
                .flatMap(model -> {
                    // The request carries the model, the expected ESS_RS response class and the
                    // API request type, and read returns an Observable that flatMap merges into
                    // the stream.
                    final DataLayerRequest<?, ESS_RS> request =
                            new DataLayerRequest<>(model, ESS_RS.class, DataStoreRequestType.API);
                    return mDataAccessLayer.read(request);
                })
                .flatMapIterable(ESS_RS::getRegionList)
                .map(region -> {
                    String airportCode = null;
                    String countryCode = null;
                    // The airport and country codes stay null when the hierarchy info, or its
                    // airport or country part, is absent.
                    if (null != region.getHierarchyInfo()){
                        if (null != region.getHierarchyInfo().getAirport()){
                            airportCode = region.getHierarchyInfo().getAirport().getAirportCode();
                        }
                        if (null != region.getHierarchyInfo().getCountry()){
                            countryCode = region.getHierarchyInfo().getCountry().getIsoCode2();
                        }
                    }
                    // The type is resolved with the same vertical as the query, so every result of
                    // an AIR search is typed as airport.
                    return new AutoCompleteString(
                            region.getRegionNames().getLastSearchName(),
                            region.getRegionNames().getDisplayName(),
                            region.getRegionNames().getFullName(),
                            airportCode,
                            countryCode,
                            region.getGaiaId(),
                            region.getCoordinates(),
                            getAutoCompleteTypeForRegionType(region.getRegionType(), vertical)
                            );
                })
                .toList();
    }

    @Override
    public List<Triple<String, String, String>> getFullAutoCompleteMap() {
        // Returns the list built at construction rather than a copy; it is null if the asset
        // failed to load.
        return mHotelAutoCompleteList;
    }
}
