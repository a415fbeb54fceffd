/*
 * Caches hotel and car trip-details responses in two tables keyed by itinerary number. read()
 * picks the hotel or car table from the request's data type, looks up the row for the
 * TripDetailsModel's itinerary, and returns that row's stored details string in a fresh response.
 * create() converts a hotel or car response into its database object with a transformer from
 * getTransformerFactory() and writes it with createOrUpdate. Failures reach the subscriber as
 * DataLayerError: one already of that type passes through, and anything else is wrapped with code
 * 70006 on read or 70005 on write. Both DAOs are set by setupDaos().
 */
package fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.car.api.response.mytrips.details.CarRetrieveTripDetailsRS;
import com.fenlario.common.api.response.mytrips.details.RetrieveTripDetailsRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.database.objects.trips.details.car.DBCarRetrieveTripDetails;
import com.fenlario.database.objects.trips.details.hotel.DBHotelRetrieveTripDetails;
import com.fenlario.database.transform.TransformerFactory;
import com.fenlario.database.transform.trips.details.car.CarRetrieveTripDetailsTransformer;
import com.fenlario.database.transform.trips.details.hotel.HotelRetrieveTripDetailsTransformer;
import com.fenlario.errors.ErrorType;
import com.fenlario.hotel.api.response.mytrips.details.HotelRetrieveTripDetailsRS;
import com.fenlario.mytrips.model.details.TripDetailsModel;
import com.j256.ormlite.dao.Dao;

import fenlario.com.hwdatalayer.data.stores.local.database.DBDataStore;

import java.sql.SQLException;

import rx.Observable;
import rx.Subscriber;

/**
 * This class stores data into and retrieves data out of the Database
 */
public class RetrieveTripDetailsRSDBDataStore extends DBDataStore<RetrieveTripDetailsRS> {

    private static final String TAG = "RetTripDetailsDBDS";

    /**
     * Database object access interface
     */
    private Dao<DBCarRetrieveTripDetails, String> carDao;
    /**
     * Both DAOs use the itinerary number as a String id, which the read helpers pass to
     * queryForId.
     */
    private Dao<DBHotelRetrieveTripDetails, String> hotelDao;

    /**
     * Read data from the database.
     *
     * @param subscriber The Rx subscriber.
     */
    private void readDetails(final Subscriber<? super RetrieveTripDetailsRS> subscriber) {
        // The requested response class, not the model, decides which table is read.
        final Class<? extends IResponse> dataType = getRequest().getDataType();
        final TripDetailsModel tripDetailsModel = (TripDetailsModel) getRequest().getModel();

        try {
            TransformerFactory transformerFactory = getTransformerFactory();
            // A null TripDetailsModel throws here, inside the try, and ends as error 70006.
            String fenlarioItinNumber = String.valueOf((tripDetailsModel).getFenlarioItineraryNumber());
            RetrieveTripDetailsRS response = null;

            // Handle if we are pulling hotel
            if(dataType.equals(HotelRetrieveTripDetailsRS.class)) {
                response = readHotelDetails(fenlarioItinNumber, transformerFactory);

                // Handle if we are pulling car
            } else if(dataType.equals(CarRetrieveTripDetailsRS.class)) {
                response = readCarDetails(fenlarioItinNumber, transformerFactory);
            }

            // A data type that is neither hotel nor car leaves response null, so the subscriber
            // gets a null item and completion.
            subscriber.onNext(response);
            subscriber.onCompleted();
        } catch (Throwable throwable) {
            // The expected exception is a DataLayerError,
            // any other one is wrapped into a new DataLayerError
            DataLayerError dataLayerError;
            if (throwable instanceof DataLayerError) {
                dataLayerError = (DataLayerError) throwable;
            } else {
                // Wrapped errors carry the original message. The bare Throwable thrown for a
                // missing row has no message, so its error message is null.
                dataLayerError = new DataLayerError();
                dataLayerError.setErrorCode("70006");
                dataLayerError.setErrorMessage(throwable.getMessage());
            }

            Logger.e(TAG, "Failed reading: " + tripDetailsModel + " from the database", throwable);
            subscriber.onError(dataLayerError);
        }
    }

    private HotelRetrieveTripDetailsRS readHotelDetails(String fenlarioItinNumber, TransformerFactory transformerFactory) throws Throwable {
        // allTablesExist() checks both the hotel and the car table, so a missing car table also
        // fails a hotel read with code 70001. An empty hotel table gives the same error.
        if (allTablesExist() && !hotelDao.queryForAll().isEmpty()) {
            DBHotelRetrieveTripDetails dbHotelRetrieveTripDetails = hotelDao.queryForId(fenlarioItinNumber);
            if(dbHotelRetrieveTripDetails != null) {
                HotelRetrieveTripDetailsRS response = new HotelRetrieveTripDetailsRS();
                response.setTripDetailsString(dbHotelRetrieveTripDetails.getTripDetails());
                return response;
            } else {
                // A missing row for this itinerary is signalled with a plain Throwable, which
                // readDetails turns into code 70006.
                throw new Throwable();
            }
        } else {
            DataLayerError dataLayerError = new DataLayerError();
            dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            dataLayerError.setErrorCode("70001");
            throw dataLayerError;
        }
    }

    private CarRetrieveTripDetailsRS readCarDetails(String fenlarioItinNumber, TransformerFactory transformerFactory) throws Throwable {
        // Mirrors readHotelDetails against the car table: missing or empty tables give 70001, and
        // an absent row ends as 70006 through readDetails.
        if (allTablesExist() && !carDao.queryForAll().isEmpty()) {
            DBCarRetrieveTripDetails dbCarRetrieveTripDetails = carDao.queryForId(fenlarioItinNumber);
            if(dbCarRetrieveTripDetails != null) {
                CarRetrieveTripDetailsRS response = new CarRetrieveTripDetailsRS();
                response.setTripDetailsString(dbCarRetrieveTripDetails.getTripDetails());
                return response;
            } else {
                throw new Throwable();
            }
        } else {
            DataLayerError dataLayerError = new DataLayerError();
            dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            dataLayerError.setErrorCode("70001");
            throw dataLayerError;
        }
    }

    /**
     * Save data into the database.
     *
     * @param model Data of type {@link RetrieveTripDetailsRS}.
     * @param subscriber The Rx subscriber.
     */
    private void saveDetails(final RetrieveTripDetailsRS model, final Subscriber<? super IResponse> subscriber) {
        // A null model skips writing but still reports success with a null item.
        if (model != null) {
            try {
                TransformerFactory transformerFactory = getTransformerFactory();
                // save hotel details
                if (model instanceof HotelRetrieveTripDetailsRS) {
                    saveHotelDetails((HotelRetrieveTripDetailsRS) model, transformerFactory);

                    // save car details
                } else if (model instanceof CarRetrieveTripDetailsRS) {
                    // Any other RetrieveTripDetailsRS subtype is not written, yet success is still
                    // reported.
                    saveCarDetails((CarRetrieveTripDetailsRS) model, transformerFactory);
                }
            } catch (Throwable throwable) {
                // The expected exception is a DataLayerError,
                // any other one is wrapped into a new DataLayerError
                DataLayerError dataLayerError;
                if (throwable instanceof DataLayerError) {
                    dataLayerError = (DataLayerError) throwable;
                } else {
                    dataLayerError = new DataLayerError();
                    // For example, a SQLException from createOrUpdate is not a DataLayerError, so
                    // it arrives as code 70005 with the SQL message.
                    dataLayerError.setErrorCode("70005");
                    dataLayerError.setErrorMessage(throwable.getMessage());
                }

                Logger.e(TAG, "Failed writing: " + model + " to the database", throwable);
                subscriber.onError(dataLayerError);
                // Returning here keeps the success signals below from following the error.
                return;
            }
        }
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

    /**
     * createOrUpdate replaces an existing row with the same id, so saving an itinerary already
     * stored updates its details.
     */
    private void saveCarDetails(CarRetrieveTripDetailsRS model, TransformerFactory transformerFactory) throws SQLException {
        CarRetrieveTripDetailsTransformer transformer = transformerFactory
                .getTransformer(CarRetrieveTripDetailsTransformer.class);

        // transform model to dbModel
        DBCarRetrieveTripDetails dbModel = transformer
                .transformToDb(model);

        // Write with DAO
        carDao.createOrUpdate(dbModel);
    }

    /**
     * As with car details, an already stored row is updated.
     */
    private void saveHotelDetails(HotelRetrieveTripDetailsRS model, TransformerFactory transformerFactory) throws SQLException {
        HotelRetrieveTripDetailsTransformer transformer = transformerFactory
                .getTransformer(HotelRetrieveTripDetailsTransformer.class);

        // transform model to dbModel
        DBHotelRetrieveTripDetails dbModel = transformer
                .transformToDb(model);

        // Write with DAO
        hotelDao.createOrUpdate(dbModel);
    }

    public RetrieveTripDetailsRSDBDataStore(Context context, DataLayerRequest request, IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, request, crashlytics, splunkLogger);
    }

    @Override
    protected boolean setupDaos() {
        boolean result = true;
        try {
            // Both lookups share one try, so if the hotel lookup throws, carDao stays unset and
            // false is returned.
            hotelDao = getSqliteHelper().getDao(DBHotelRetrieveTripDetails.class);
            carDao = getSqliteHelper().getDao(DBCarRetrieveTripDetails.class);
        } catch (SQLException|RuntimeException e) {
            result = false;
            Logger.e(TAG, "setupDaos() -- failed", e);
        } finally {
            return result;
        }
    }

    protected boolean allTablesExist() {
        if (!isReady()) {
            return false;
        }
        boolean result = true;
        try {
            // The non-short-circuit & checks both tables even after the first is missing; the
            // result is true only when both exist.
            result = true
                    & hotelDao.isTableExists();
            result = result
                    & carDao.isTableExists();
        } catch (SQLException e) {
            result = false;
            Logger.e(TAG, "allTablesExist() -- failed", e);
        } finally {
            return result;
        }
    }

    @Override
    public Observable<RetrieveTripDetailsRS> read() {
        // readDetails runs on each subscription to the returned observable, not when read() is
        // called.
        return Observable.<RetrieveTripDetailsRS>create(this::readDetails);
    }

    @Override
    public Observable<IResponse> create(final RetrieveTripDetailsRS model) {
        // saveDetails likewise runs on each subscription, so subscribing twice writes twice.
        return Observable.create(subscriber -> saveDetails(model, subscriber));
    }
}
