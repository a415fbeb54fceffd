/*
 * Maps one row of the hotelIdentifier table through ORMLite, holding a set of identifier values
 * for a single hotel reservation summary. Four of the identifier columns are strings and four are
 * ints. ORMLite reads and writes each field by reflection, using the column named in its
 * annotation, while the getters and setters only copy values in and out. The row links to its
 * parent DBHotelReservationSummary through a foreign key column whose name is taken from that
 * class, so reading an identifier also loads the parent.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelIdentifier")
public class DBHotelIdentifier {
    /**
     * Column names are public constants so queries can use the same strings the annotations use;
     * changing a value renames that column in the schema.
     */
    public static final String CONDOSAVERS_FIELD_NAME = "condoSavers";
    public static final String EAN_CONDOS_FIELD_NAME = "ean_condos";
    public static final String EAN_HOTELS_FIELD_NAME = "ean_hotels";
    public static final String EXPEDIA_FIELD_NAME = "expedia";
    public static final String PEGASUS_FIELD_NAME = "pegasus";
    public static final String SABRE_FIELD_NAME = "sabre";
    public static final String WORLD_SPAN_FIELD_NAME = "world_span";
    public static final String XNET_FIELD_NAME = "xnet";

    @DatabaseField(columnName = CONDOSAVERS_FIELD_NAME)
    protected String condoSavers;
    @DatabaseField(columnName = EAN_CONDOS_FIELD_NAME)
    protected int eanCondos;
    @DatabaseField(columnName = EAN_HOTELS_FIELD_NAME)
    protected int eanHotels;
    @DatabaseField(columnName = EXPEDIA_FIELD_NAME)
    protected int expedia;
    /**
     * Stored as the parent's generated id. foreignAutoRefresh makes ORMLite query the full parent
     * row on read, and that refresh carries on to the parent's own auto-refreshed order line
     * summary.
     */
    @DatabaseField(columnName = DBHotelReservationSummary.HOTEL_RESERVATION_SUMMARY_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBHotelReservationSummary hotelReservationSummary;
    /**
     * Assigned by the database when the row is created. It stays 0 on a new object until the DAO
     * create call fills it in, and there is no setter.
     */
    @DatabaseField(generatedId = true)
    protected int id;
    @DatabaseField(columnName = PEGASUS_FIELD_NAME)
    protected String pegasus;
    @DatabaseField(columnName = SABRE_FIELD_NAME)
    protected String sabre;
    @DatabaseField(columnName = WORLD_SPAN_FIELD_NAME)
    protected String worldSpan;
    @DatabaseField(columnName = XNET_FIELD_NAME)
    protected int xnet;

    public String getCondoSavers() {
        return condoSavers;
    }

    public int getEanCondos() {
        return eanCondos;
    }

    public int getEanHotels() {
        return eanHotels;
    }

    public int getExpedia() {
        return expedia;
    }

    public DBHotelReservationSummary getHotelReservationSummary() {
        return hotelReservationSummary;
    }

    public int getId() {
        return id;
    }

    public String getPegasus() {
        return pegasus;
    }

    public String getSabre() {
        return sabre;
    }

    public String getWorldSpan() {
        return worldSpan;
    }

    public int getXnet() {
        return xnet;
    }

    public void setCondoSavers(String condoSavers) {
        this.condoSavers = condoSavers;
    }

    public void setEanCondos(int eanCondos) {
        this.eanCondos = eanCondos;
    }

    public void setEanHotels(int eanHotels) {
        this.eanHotels = eanHotels;
    }

    public void setExpedia(int expedia) {
        this.expedia = expedia;
    }

    public void setHotelReservationSummary(DBHotelReservationSummary hotelReservationSummary) {
        this.hotelReservationSummary = hotelReservationSummary;
    }

    public void setPegasus(String pegasus) {
        this.pegasus = pegasus;
    }

    public void setSabre(String sabre) {
        this.sabre = sabre;
    }

    public void setWorldSpan(String worldSpan) {
        this.worldSpan = worldSpan;
    }

    public void setXnet(int xnet) {
        this.xnet = xnet;
    }
}
