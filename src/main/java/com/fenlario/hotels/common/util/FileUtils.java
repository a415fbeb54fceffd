/*
 * Loads the dialing-code list from the dialing_codes.txt asset once and keeps it in the instance,
 * so later calls return the same list object. Each line is parsed as two pipe-separated fields,
 * the country letters and the dialing code, and the country's display name is taken from Locale.
 * Malformed lines are logged and skipped, and the finished list is sorted.
 */
package com.fenlario.hotels.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.fenlario.common.logging.Logger;
import com.fenlario.dataObjects.user.CountryCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FileUtils {

    /**
     * Null until the first getCountryCodes call. After that, even after a read error, the cached
     * list is returned as is.
     */
    private List<CountryCode> countryCodes;
    private Logger logger;

    public FileUtils(Logger logger) {
        this.logger = logger;
    }

    /**
     * @return a sorted list of country names with their dialing codes
     */
    public List<CountryCode> getCountryCodes(Context context) {
        if (countryCodes == null) {
            countryCodes = new ArrayList<CountryCode>();
            try (BufferedReader in = openAssetReader(context, "dialing_codes.txt")) {
                String line = null;
                while ((line = in.readLine()) != null) {
                    // A line such as FR|33 gives two fields. A|B|C gives three and a line without
                    // a pipe gives one; both are logged and skipped.
                    String[] splittedstring = line.split("\\|"); // Country
                                                                 // Letters and
                                                                 // Country Code
                    // an array will be returned each entry in the array will be
                    // either a country letters or a country Code

                    if (splittedstring.length == 2) {

                        // The display name is in the device's default language at first load, so
                        // it depends on device settings.
                        final Locale loc = new Locale("", splittedstring[0]);
                        CountryCode obj = new CountryCode(splittedstring[0], loc.getDisplayCountry(), splittedstring[1]);
                        countryCodes.add(obj);

                    } else {
                        logger.e("FileUtils", "Error string format:" + line);
                    }

                }
                logger.d("FileUtils", "List created for: " + "dialing_codes.txt");
            } catch (IOException ex) {
                // On a read failure the entries read so far are kept, then sorted and cached.
                logger.w("FileUtils", "Error IOException", ex);
            }

            // sort the array list
            Collections.sort(countryCodes);
        }
        return countryCodes;
    }

    /**
     * UTF-8 is set explicitly; the caller's try-with-resources closes the reader and its stream.
     */
    private BufferedReader openAssetReader(Context context, String filename) throws IOException {
        AssetManager assetManager = context.getAssets();
        InputStream istr = assetManager.open(filename);
        BufferedReader reader = new BufferedReader(new InputStreamReader(istr, "UTF-8"));
        return reader;
    }

}
