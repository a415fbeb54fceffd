/*
 * Loads a zip-code table from a zipped asset into three static byte arrays and looks up city and
 * state names for a zip code. loadDictionaryInThread runs the load on a new thread.
 * loadZipToCityStateMap copies the zip's three known entries into memory, and findCityState scans
 * the binary records and follows their packed index into the two newline-separated text tables.
 * freeResources cancels a running load through the shared mGiveUp flag and drops the arrays.
 * Callers check dataReady() before findCityState, which reads the arrays without null checks.
 */
package com.fenlario.common.util;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class LocationUtils {

    /**
     * Records of 8 bytes each: a big-endian zip code followed by a big-endian packed city/state
     * index.
     */
    private static byte[] mZips;
    private static byte[] mCities;
    private static byte[] mStates;
    /**
     * Cancel flag polled by the loading loop, also set once a background load ends.
     */
    private static boolean mGiveUp;
    private static volatile int mLoadCount;


    public static void constructZipCodeDictionary(Activity activity) {
        // Cleared first so a load after freeResources is not cancelled at once by the old flag.
        mGiveUp = false;
        loadZipToCityStateMap(activity, "zipcodes.zip");
    }


    public static ArrayList<String> findCityState(int zip) {
        ArrayList<String> cityStates = new ArrayList<String>();

        int pos = 0;
        while (pos < mZips.length) {
            // Big-endian decode; the & 0xff stops sign extension of negative bytes, so bytes 00 01
            // 86 A0 give 100000.
            int thezip = ((Integer.valueOf(mZips[pos]).intValue() & 0xff) << 24) +
                    ((Integer.valueOf(mZips[pos + 1]).intValue() & 0xff) << 16) +
                    ((Integer.valueOf(mZips[pos + 2]).intValue() & 0xff) << 8) +
                    ((Integer.valueOf(mZips[pos + 3]).intValue() & 0xff));

            // There is no break, so each record with this zip adds one entry, in file order; an
            // unmatched zip returns an empty list.
            if (thezip == zip) {
                int index = ((Integer.valueOf(mZips[pos + 4]).intValue() & 0xff) << 24) +
                        ((Integer.valueOf(mZips[pos + 5]).intValue() & 0xff) << 16) +
                        ((Integer.valueOf(mZips[pos + 6]).intValue() & 0xff) << 8) +
                        ((Integer.valueOf(mZips[pos + 7]).intValue() & 0xff));

                // upper bits index the city line, lower 6 bits the state line
                int cindex = (index >> 6);
                int sindex = (index & 0x003F);

                int count = 0;
                int ip = 0;
                // Skips cindex newline-terminated lines so ip points at the start of the wanted
                // line.
                while (count < cindex) {
                    while (mCities[ip++] != '\n') ;
                    count++;
                }

                StringBuffer c = new StringBuffer();
                while (ip < mCities.length) {
                    char thec = (char) mCities[ip++];
                    if (thec == '\n') break;
                    c.append(thec);
                }

                count = 0;
                ip = 0;
                while (count < sindex) {
                    while (mStates[ip++] != '\n') ;
                    count++;
                }

                StringBuffer s = new StringBuffer();
                while (ip < mStates.length) {
                    char thec = (char) mStates[ip++];
                    if (thec == '\n') break;
                    s.append(thec);
                }

                // Each entry has the form "city|state".
                cityStates.add(c + "|" + s);
            }
            pos += 8;
        }

        return cityStates;
    }


    public static void freeResources() {
        mGiveUp = true;
        mZips = null;
        mCities = null;
        mStates = null;
        System.gc();
    }


    /**
     * Starts a load only while some array is missing. The thread sets mGiveUp afterwards unless a
     * newer load has started, so giveUp() true means the load ended, not that it succeeded; use
     * dataReady().
     */
    public static void loadDictionaryInThread(final Activity activity) {
        if (mZips == null || mCities == null || mStates == null) {

            final int load = ++mLoadCount;
            Thread locationThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    constructZipCodeDictionary(activity);
                    if (load == mLoadCount) setGiveUp(true);
                }
            };

            locationThread.start();
        }
    }


    private static void loadZipToCityStateMap(Activity activity, String filename) {
        AssetManager assetManager = activity.getAssets();

        InputStream in;
        try {
            in = assetManager.open(filename);
            ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(in));
            ZipEntry entry;
            byte[] buffer = new byte[1024];

            // mGiveUp is checked between entries and between reads, so freeResources stops the
            // copy early; the partly read entry is then discarded at the check below.
            while ((entry = zipStream.getNextEntry()) != null && !mGiveUp) {
                String entryName = entry.getName();

                if (entryName.equals("zipcodes/zips.bin") ||
                        entryName.equals("zipcodes/cities.txt") ||
                        entryName.equals("zipcodes/states.txt")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();

                    int count;
                    while ((count = zipStream.read(buffer)) != -1 && !mGiveUp) {
                        out.write(buffer, 0, count);
                    }

                    if (!mGiveUp) {
                        if (entryName.equals("zipcodes/zips.bin"))
                            mZips = out.toByteArray();
                        else if (entryName.equals("zipcodes/cities.txt"))
                            mCities = out.toByteArray();
                        else if (entryName.equals("zipcodes/states.txt"))
                            mStates = out.toByteArray();
                    }
                    out.close();
                }
            }
            zipStream.close();

        } catch (IOException e) {
            // On failure, arrays stored before the error stay set and the rest stay null, so
            // dataReady() stays false.
            e.printStackTrace();
        }
    }

    static void setGiveUp(boolean isGiveUp) {
        mGiveUp = isGiveUp;
    }

    public static boolean dataReady() {
        return mZips != null && mCities != null && mStates != null;
    }

    public static boolean giveUp() {
        return mGiveUp;
    }
}
