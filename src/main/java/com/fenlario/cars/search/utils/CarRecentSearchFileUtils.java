/*
 * Persists one car recent-search entry as a single file in the app's files directory and reads it
 * back. The file holds a tab-separated text header ending in a newline, followed by the
 * Java-serialized search response. Writers build the header from the app version code, timestamp,
 * pickup location, start and end times and drop-off location, and readRecentResponse parses it
 * back into a CachedSearchEntry. updateCachedSearch chains the two: it reads the entry, edits one
 * solution in memory and rewrites the file only when the edit reports a change. Each write
 * replaces the whole file.
 */
package com.fenlario.cars.search.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.fenlario.car.api.response.search.CarSearchRS;
import com.fenlario.cars.dataobjects.CarSearchResultDataObject;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.api.response.search.SearchRS;
import com.fenlario.common.cache.CachedSearchEntry;
import com.fenlario.common.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Utility class used to read and write the cars recent searches file and to read/write the streams
 */
public class CarRecentSearchFileUtils {
    private static final String TAG = "CarRecentSearchFileUtils";
    /**
     * Filled with the car vertical's name; every method here builds the same path from it, so the
     * reader, the writers and the clear method all touch one file.
     */
    private static final String RECENT_CACHED_SEARCH_FILE_FORMAT = "%s_recent_results.hw";

    /**
     * Deletes the cached file if present; any exception, including one from a null context, is
     * logged rather than thrown.
     */
    public static void clearCarRecentSearch(Context context) {
        try {
            String fileName = String.format(Locale.US, RECENT_CACHED_SEARCH_FILE_FORMAT, Vertical.CAR.getName());
            File file = new File(context.getApplicationContext().getFilesDir() + "/" + fileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception ex) {
            Logger.e(TAG, "Error: clearCarRecentSearch: " + ex.getMessage());
        }
    }

    /**
     * Zeroes only the seconds and milliseconds in the default time zone, keeping hours and
     * minutes; for example 10:45:30.500 becomes 10:45:00.000. A new Date is returned from the
     * Calendar.
     */
    public static Date clearTimeFieldsForCarDateObject(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    /**
     * Returns null when the file is missing or unreadable, the header is empty or has the wrong
     * token count, or deserialization fails; errors are logged, not thrown.
     */
    public static CachedSearchEntry readRecentResponse(Context context) {
        ObjectInputStream objIn = null;
        CachedSearchEntry cachedSearch = null;
        FileInputStream in = null;
        try {
            String fileName = String.format(Locale.US, RECENT_CACHED_SEARCH_FILE_FORMAT, Vertical.CAR.getName());
            File file = new File(context.getApplicationContext().getFilesDir() + "/" + fileName);
            // Length of the whole file, header included; it sizes the buffer for the serialized
            // part below.
            int len = (int) file.length();
            in = new FileInputStream(file);

            // parse header
            int index = 0;
            byte[] headerBytes = new byte[1024];
            byte value;
            final byte newLine = (byte) '\n';
            // Reads the header one byte at a time until a newline or end of stream; the newline is
            // consumed, so the stream is left at the first byte of the serialized response.
            while ((value = (byte) in.read()) != -1 && value != newLine) {
                headerBytes[index] = value;
                index++;
            }
            // An empty first line or an empty file means there is no header, so nothing is
            // deserialized.
            if (index == 0) {
                Logger.e(TAG, "Error: readRecentResponse: Could not read header.");
                return null;
            }
            String headerStr = new String(headerBytes, 0, index);
            // split drops trailing empty strings, so an empty drop-off would vanish; appending a
            // space token keeps it. For example "1\t2\tA\t3\t4\t" splits into 5 tokens, but
            // "1\t2\tA\t3\t4\t \t" gives 6 with " " last.
            if (headerStr.endsWith("\t")) {
                headerStr = headerStr + " \t";
            }
            String[] headerTokens = headerStr.split("\t");
            // Accepts 6 to 8 tokens; a full header from the writer below has 6.
            if (headerTokens.length < 6 || headerTokens.length > 8) {
                Logger.e(TAG, "Error: readRecentResponse: Incorrect number of header tokens.");
                return null;
            }
            // Trims the last token, which turns the padding space back into an empty drop-off.
            headerTokens[headerTokens.length - 1] = headerTokens[headerTokens.length - 1].trim();

            // Copies the bytes after the header into the start of this buffer; readObject reads
            // only the first object, so unused trailing bytes are not parsed.
            byte[] archiveBytes = new byte[len];
            in.read(archiveBytes, 0, len);
            objIn = new ObjectInputStream(new ByteArrayInputStream(archiveBytes));
            SearchRS searchResponse = (SearchRS) objIn.readObject();
            // The entry is built only after both the header and the response were read
            // successfully.
            cachedSearch = new CachedSearchEntry(headerTokens, searchResponse, Vertical.CAR);
            Logger.d(TAG, "Read: " + len + " bytes for cache");
        } catch (ClassNotFoundException | IOException e) {
            Logger.e(TAG, "Error: readRecentResponse: " + e.getMessage());
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (objIn != null) {
                    objIn.close();
                }
            } catch (IOException e) {
                Logger.e(TAG, "Error: readRecentResponse: " + e.getMessage());
            }
        }
        return cachedSearch;
    }

    /**
     * Read-modify-write of the cached entry: in drop-off edit mode the selection is removed,
     * otherwise it is updated in place. Returns the entry as read and edited, or null if nothing
     * could be read.
     */
    public static CachedSearchEntry updateCachedSearch(Context context, Solution selection,
                                                       boolean isDropoffEditMode) {
        CachedSearchEntry cachedSearchEntry = readRecentResponse(context);
        boolean isUpdated = false;
        if (cachedSearchEntry != null) {
            if (isDropoffEditMode) {
                isUpdated = cachedSearchEntry.removeSolutionFromCachedSearch(selection);
            } else {
                isUpdated = cachedSearchEntry.updateSolutionInCachedSearch(selection);
            }
        }
        if (cachedSearchEntry != null && isUpdated) {
            // Rewrites the entry with its stored timestamp, locations and times, so an edit does
            // not change when the search was recorded.
            writeRecentResponse(context, cachedSearchEntry.getSearchRS(), cachedSearchEntry.getTimeStamp(),
                    cachedSearchEntry.getSearchedLocation(), cachedSearchEntry.getCheckInTime(),
                    cachedSearchEntry.getCheckOutTime(), cachedSearchEntry.getAdults(), cachedSearchEntry.getChildren(), cachedSearchEntry.getRooms(),
                    cachedSearchEntry.getDropoffLocation());
        }
        return cachedSearchEntry;
    }

    /**
     * Rejects a write when the location, the response, the data object or either of its dates is
     * null; the drop-off location may be null.
     */
    private static boolean canWriteResponse(String originalSearchLocation, CarSearchRS response, CarSearchResultDataObject carDataObject) {
        if (originalSearchLocation == null) {
            return false;
        }
        if (response == null) {
            return false;
        }
        if (carDataObject == null) {
            return false;
        }
        if (carDataObject.getStartDate() == null) {
            return false;
        }
        if (carDataObject.getEndDate() == null) {
            return false;
        }
        return true;
    }

    /**
     * Stamps the entry with the current time and converts the start and end dates to epoch
     * milliseconds with seconds cleared; passes -1 for adults, children and rooms. Returns false
     * without touching the file when validation fails.
     */
    public static boolean writeRecentResponse(Context context, String originalSearchLocation, String dropoffLocation, CarSearchRS searchResponse,
                                              CarSearchResultDataObject carDataObject) {
        boolean success = false;
        if (canWriteResponse(originalSearchLocation, searchResponse, carDataObject)) {
            success = writeRecentResponse(context, searchResponse, System.currentTimeMillis(),
                    originalSearchLocation, clearTimeFieldsForCarDateObject(carDataObject.getStartDate()).getTime(),
                    clearTimeFieldsForCarDateObject(carDataObject.getEndDate()).getTime(),
                    -1, -1, -1, dropoffLocation);
        }
        return success;
    }

    /**
     * Writes the header and then the serialized response to the cache file, returning true only
     * when both writes finish; a NullPointerException or IOException is logged and yields false.
     */
    public static boolean writeRecentResponse(Context context, SearchRS response, long timeStamp, String originalSearchLocationStr, long checkInTime,
                                              long checkOutTime, int adults, int children, int rooms, String dropoffLocationStr) {
        boolean success = false;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileOutputStream fileOutputStream = null;
        try {
            // If the package lookup fails, the version code token is left out entirely, so the
            // header has one token fewer.
            int versionCode = -1;
            PackageInfo pInfo = null;
            try {
                pInfo = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                Logger.e(TAG, nameNotFoundException.getMessage());
            }
            StringBuilder header = new StringBuilder();
            if (pInfo != null) {
                versionCode = pInfo.versionCode;
                header.append(versionCode).append("\t");
            }
            header.append(timeStamp).append("\t");
            header.append(originalSearchLocationStr).append("\t");
            header.append(checkInTime).append("\t");
            header.append(checkOutTime).append("\t");
            // An empty or null drop-off leaves the header ending in a tab, which the reader pads
            // back into an empty last token.
            if (TextUtils.isEmpty(dropoffLocationStr)) {
                header.append("");
            } else {
                header.append(dropoffLocationStr);
            }
            header.append("\n");

            String fileName = String.format(Locale.US, RECENT_CACHED_SEARCH_FILE_FORMAT, Vertical.CAR.getName());
            // Opening without append truncates any previous file, so an earlier entry is
            // overwritten.
            fileOutputStream = new FileOutputStream(new File(context.getApplicationContext().getFilesDir() + "/", fileName));
            // write the header
            fileOutputStream.write(header.toString().getBytes());
            // serialize the search response as another stream
            ObjectOutputStream objOut = new ObjectOutputStream(byteArrayOutputStream);
            // The response is serialized into memory first, and its full byte array is then
            // written after the header.
            objOut.writeObject(response);

            // get the response as a byte array and write it to the recent search cache file
            byte[] rawData = byteArrayOutputStream.toByteArray();
            fileOutputStream.write(rawData);
            success = true;
            Logger.d(TAG, "Wrote: " + rawData.length + " bytes with success status: " + success);
        } catch (NullPointerException | IOException e) {
            Logger.e(TAG, "Error: writeRecentResponse: " + e.getMessage());
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                byteArrayOutputStream.close();
            } catch (IOException e) {
                Logger.e(TAG, "Error: writeRecentResponse: " + e.getMessage());
            }
        }
        return success;
    }
}
