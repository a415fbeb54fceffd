/*
 * Opens the app's single SQLite database through ORMLite and owns its schema: one table per entity
 * class listed in entityClasses. That one list drives three things: table creation on first open,
 * the drop-and-recreate on any version increase, and the whitelist that getDao checks before
 * handing out a DAO. An entity missing from the list therefore has no table and no DAO.
 * clearTables and dropTables act on caller-chosen classes and report failure as false rather than
 * throwing. onCreate and onUpgrade rethrow SQLException as RuntimeException.
 */
package fenlario.com.hwdatalayer.data.stores.local.database.support.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenlario.common.logging.Logger;
import com.fenlario.database.objects.booking.DBReservation;
import com.fenlario.database.objects.booking.DBSupplier;
import com.fenlario.database.objects.booking.hotel.DBHotelAddress;
import com.fenlario.database.objects.common.DBCarLocation;
import com.fenlario.database.objects.common.geo.DBLatLong;
import com.fenlario.database.objects.common.geo.DBNeighborhood;
import com.fenlario.database.objects.details.car.DBCarDetails;
import com.fenlario.database.objects.details.car.DBCarType;
import com.fenlario.database.objects.details.car.DBFeature;
import com.fenlario.database.objects.details.hotel.DBAmenity;
import com.fenlario.database.objects.details.hotel.DBHotelDetails;
import com.fenlario.database.objects.details.hotel.DBPhoto;
import com.fenlario.database.objects.details.hotel.DBRoomInfo;
import com.fenlario.database.objects.discount.DBDiscount;
import com.fenlario.database.objects.ugc.DBUgc;
import com.fenlario.database.objects.ems.DBExtendMyStayHotelDetails;
import com.fenlario.database.objects.ems.DBExtendMyStayHotelSolution;
import com.fenlario.database.objects.ems.DBExtendMyStayOption;
import com.fenlario.database.objects.ems.DBExtendMyStayOptions;
import com.fenlario.database.objects.ems.DBExtendMyStayTerms;
import com.fenlario.database.objects.info.car.DBCarTravelerAdvisory;
import com.fenlario.database.objects.info.hotel.DBHotelTravelerAdvisory;
import com.fenlario.database.objects.pricealert.DBPriceAlertHistoryRS;
import com.fenlario.database.objects.pricealert.DBPriceAlertPersistedEmailRS;
import com.fenlario.database.objects.search.DBCharges;
import com.fenlario.database.objects.search.DBSearchCriteria;
import com.fenlario.database.objects.search.hotel.DBAssociatedSolution;
import com.fenlario.database.objects.search.hotel.DBHotelOriginDestination;
import com.fenlario.database.objects.search.hotel.DBHotelSearchContentdata;
import com.fenlario.database.objects.search.hotel.DBHotelSearchCriteriaLocation;
import com.fenlario.database.objects.search.hotel.DBHotelSearchRS;
import com.fenlario.database.objects.search.hotel.DBHotelSearchResults;
import com.fenlario.database.objects.search.hotel.DBHotelSolution;
import com.fenlario.database.objects.search.hotel.DBTagInfo;
import com.fenlario.database.objects.trips.details.car.DBAdditionalFeatures;
import com.fenlario.database.objects.trips.details.car.DBCarRetrieveTripDetails;
import com.fenlario.database.objects.trips.details.car.DBCarSummaryOfCharges;
import com.fenlario.database.objects.trips.details.car.DBLegalLink;
import com.fenlario.database.objects.trips.details.hotel.DBHotelAdditionalInfo;
import com.fenlario.database.objects.trips.details.hotel.DBHotelRetrieveTripDetails;
import com.fenlario.database.objects.trips.details.hotel.DBHotelSummaryOfCharges;
import com.fenlario.database.objects.trips.details.hotel.DBTaxesAndFeesBreakdown;
import com.fenlario.database.objects.trips.summary.DBAddress;
import com.fenlario.database.objects.trips.summary.DBAirRecordSummary;
import com.fenlario.database.objects.trips.summary.DBAirReservationSummary;
import com.fenlario.database.objects.trips.summary.DBAirSimpleSegments;
import com.fenlario.database.objects.trips.summary.DBCarConfirmation;
import com.fenlario.database.objects.trips.summary.DBCarReservationSummary;
import com.fenlario.database.objects.trips.summary.DBCarSummaryLocation;
import com.fenlario.database.objects.trips.summary.DBHotelConfirmation;
import com.fenlario.database.objects.trips.summary.DBHotelIdentifier;
import com.fenlario.database.objects.trips.summary.DBHotelReservationSummary;
import com.fenlario.database.objects.trips.summary.DBHotelSummaryLocation;
import com.fenlario.database.objects.trips.summary.DBLink;
import com.fenlario.database.objects.trips.summary.DBOrderLineSummary;
import com.fenlario.database.objects.trips.summary.DBOrderSummary;
import com.fenlario.database.objects.trips.summary.DBOrderSummarySearch;
import com.fenlario.database.objects.trips.summary.DBSupplyRecordLocator;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Helper class for connecting to the database and database manipulation
 */
public class HwSQLiteHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Log tag; only the upgrade path logs with it.
     */
    private static final String TAG = HwSQLiteHelper.class.getSimpleName();
    /*
     * The database version number.
     */
    private static final int DATABASE_VERSION = 25;
    /**
     * File name that SQLiteOpenHelper opens or creates in the app's database directory; changing
     * it makes the helper start an empty database in a new file.
     */
    private static final String DATABASE_NAME = "fenlario.db";
    /*
     * Array of persistent entity classes
     * Please add new objects to this array to be instantiated properly in combination with the daoClasses HashSet
     */
    private static final Class[] entityClasses = new Class[]{
        DBReservation.class,
        DBReservation.DBDuration.class,
        DBReservation.DBInformation.class,
        DBReservation.DBLocation.class,
        DBReservation.DBDetailedLocation.class,
        DBHotelAddress.class,
        DBLatLong.class,
        DBSupplier.class,
        DBHotelRetrieveTripDetails.class,
        DBHotelDetails.class,
        DBHotelSummaryOfCharges.class,
        DBHotelAdditionalInfo.class,
        DBTaxesAndFeesBreakdown.class,
        DBAmenity.class,
        DBPhoto.class,
        DBHotelTravelerAdvisory.class,
        DBRoomInfo.class,
        DBCarRetrieveTripDetails.class,
        DBCarDetails.class,
        DBCarSummaryOfCharges.class,
        DBFeature.class,
        DBCarTravelerAdvisory.class,
        DBCarLocation.class,
        DBCarType.class,
        DBLegalLink.class,
        DBCarType.DBCarTypeImageUrls.class,
        DBAdditionalFeatures.class,
        DBHotelSearchRS.class,
        DBHotelSearchContentdata.class,
        DBTagInfo.class,
        DBHotelSolution.class,
        DBNeighborhood.class,
        DBAssociatedSolution.class,
        DBHotelOriginDestination.class,
        DBHotelSearchCriteriaLocation.class,
        DBHotelSearchResults.class,
        DBCharges.class,
        DBSearchCriteria.class,
        DBPriceAlertHistoryRS.class,
        DBOrderSummarySearch.class,
        DBOrderSummary.class,
        DBLink.class,
        DBOrderLineSummary.class,
        DBHotelReservationSummary.class,
        DBCarReservationSummary.class,
        DBAirReservationSummary.class,
        DBHotelIdentifier.class,
        DBHotelSummaryLocation.class,
        DBHotelConfirmation.class,
        DBCarSummaryLocation.class,
        DBAddress.class,
        DBAirRecordSummary.class,
        DBCarConfirmation.class,
        DBSupplyRecordLocator.class,
        DBAirSimpleSegments.class,
        DBPriceAlertPersistedEmailRS.class,
        DBExtendMyStayOptions.class,
        DBExtendMyStayOption.class,
        DBExtendMyStayHotelSolution.class,
        DBExtendMyStayHotelDetails.class,
        DBExtendMyStayTerms.class,
        DBExtendMyStayHotelSolution.DBExtendMyStayRoomOccupancy.class,
        DBDiscount.class,
        DBUgc.class
    };
    /*
     * Set of persistent entity classes
     */
    private static final Set<Class> daoClasses = new HashSet<Class>(Arrays.asList(entityClasses));

    /**
     * Constructor for Fenlario SQLiteHelper
     *
     * @param context Context
     */
    public HwSQLiteHelper(Context context) {
        // Passes a null cursor factory so default cursors are used; SQLiteOpenHelper compares
        // DATABASE_VERSION with the stored version when the database is first opened and then
        // calls onCreate or onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Method to delete all records from tables
     *
     * @param tables - The list of tables to clear
     * @return false if clearing a table failed
     */
    public boolean clearTables(Class[] tables) {

        // A null or empty array clears nothing and counts as success.
        if (tables != null && tables.length > 0) {
            // One try wraps the whole loop, so the first failing table returns false at once:
            // tables before it stay emptied and later ones are not touched. Example: for {A, B, C}
            // with B failing, A is cleared, C keeps its rows, and the result is false.
            try {
                for (Class clazz : tables) {
                    // Deletes the rows but keeps the table, so the schema and existing DAOs stay
                    // usable.
                    TableUtils.clearTable(connectionSource, clazz);
                }
            }
            catch (SQLException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Generic method for accessing DAOs on behalf of clients. Only registered entity classes are supported.
     *
     * @param daoClazz The desired DAO entity class
     * @return generic parameterized DAO instance
     * @throws SQLException
     */
    /**
     * Drops the given tables; false when a drop fails.
     */
    public boolean dropTables(Class[] tables) {
        // Same stop-at-first-failure rule as clearTables: tables earlier in the array are already
        // dropped when false is returned.
        try {
            for (Class clazz : tables) {
                // ignoreErrors is true, so errors from the DROP statement itself are ignored and a
                // table that does not exist does not make the result false.
                TableUtils.dropTable(connectionSource, clazz, true);
            }
        }
        catch (SQLException e) {
            return false;
        }
        return true;
    }

    /**
     * The raw Class set and the generic D returned from super.getDao need unchecked and raw-type
     * conversions.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> daoClazz) throws SQLException {
        // Membership is an exact Class match in the set built from entityClasses, so a subclass or
        // an unlisted entity is refused even if ORMLite could map it.
        if (daoClasses.contains(daoClazz)) {
            // The superclass takes the DAO from ORMLite's DAO cache for this connection source or
            // creates it there.
            return super.getDao(daoClazz);
        }
        else {
            // Unregistered classes fail with an unchecked exception rather than SQLException, so a
            // caller catching only SQLException will not handle it.
            throw new RuntimeException("Unsupported DAO class");
        }
    }

    /**
     * Method to create the database if the database has not yet been
     * created
     *
     * @param db database to create
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // Iterates the HashSet, so creation order follows hashing rather than the array order;
            // a class listed twice in the array still yields one table.
            for (Class clazz : daoClasses) {
                // createTable rather than a create-if-missing call: onCreate runs only for a fresh
                // database, where no listed table exists yet.
                TableUtils.createTable(connectionSource, clazz);
            }
        }
        catch (SQLException e) {
            // A failed create aborts opening the database with an unchecked exception carrying the
            // SQLException.
            throw new RuntimeException(e);
        }

    }

    /**
     * Method to upgrade the database. All tables are dropped and
     * the database is recreated.
     *
     * @param db         database to create
     * @param oldVersion version of the old database
     * @param newVersion the intended version of the database
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // oldVersion and newVersion are not consulted: any increase of DATABASE_VERSION, e.g.
            // 24 to 25, discards every listed table and all rows cached in them.
            Logger.i(TAG, "onUpgrade");
            for (Class clazz : daoClasses) {
                // ignoreErrors true lets a table absent from the old schema, such as one for an
                // entity added in this version, be skipped without failing the upgrade.
                TableUtils.dropTable(connectionSource, clazz, true);
            }
            // Recreating through onCreate keeps the upgraded schema identical to that of a fresh
            // install.
            onCreate(db, connectionSource);
        }
        catch (SQLException e) {
            // As in onCreate, a failure here is rethrown unchecked, so the database is not opened.
            throw new RuntimeException(e);
        }
    }

    /**
     * Method to close the database.
     */
    @Override
    public void close() {
        super.close();
    }
}
