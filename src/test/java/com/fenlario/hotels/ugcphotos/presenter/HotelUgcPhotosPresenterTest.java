/*
 * Checks that the presenter uploads each of two selected photos under its own S3 key. JDK dynamic
 * proxies answer for the AWS manager, the view and the navigation controller, and return null from
 * every method except the one or two each names. The transfer-utility lambda records every key it
 * is given, so the asserts can count the uploads and their distinct keys.
 */
package com.fenlario.hotels.ugcphotos.presenter;

import static org.junit.Assert.assertEquals;

import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;
import com.fenlario.common.amazonaws.api.IHwTransfer;
import com.fenlario.common.amazonaws.api.ITransferUtility;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosNavController;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The photos a traveller picks for one stay, as the presenter hands them to S3 (the transfer
 * utility, which needs Amazon's service, answers here by recording each upload).
 */
@RunWith(RobolectricTestRunner.class)
public class HotelUgcPhotosPresenterTest {

    /**
     * The constructor argument is built from nested lambdas; the innermost takes one value and
     * does nothing.
     */
    private final HotelUgcPhotosPresenter presenter = new HotelUgcPhotosPresenter(() -> () -> injected -> { });

    @After
    public void tearDown() {
        // the limit is shared by every presenter
        presenter.setLimit(HotelUgcPhotosPresenter.DEFAULT_PHOTO_LIMIT);
    }

    @Test
    public void twoPhotosOfOneStayAreUploadedUnderTwoKeys() {
        List<String> keys = new ArrayList<>();
        ITransferUtility s3 = (bucket, key, file) -> {
            keys.add(key);
            // A proxy transfer is returned, never null, so the presenter gets a transfer object
            // back for each upload.
            return (IHwTransfer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IHwTransfer.class},
                    (proxy, method, args) -> null);
        };
        presenter.mAmazonWebServiceManager = (IAmazonWebServiceManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IAmazonWebServiceManager.class}, (proxy, method, args) ->
                        method.getName().equals("getAmazonTransferUtility") ? s3 : null);
        IHotelUgcPhotosView view = (IHotelUgcPhotosView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IHotelUgcPhotosView.class}, (proxy, method, args) ->
                        method.getName().equals("getActualImagePathFromList") ? "/photos/IMG_" + args[0] + ".JPG" : null);
        IHotelUgcPhotosNavController nav = (IHotelUgcPhotosNavController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IHotelUgcPhotosNavController.class}, (proxy, method, args) ->
                        method.getName().equals("getCustomerId") ? "c1" : method.getName().equals("getReservationId") ? "r1" : null);
        // init hands the view and controller to the presenter before the limit and selection are
        // set.
        presenter.init(view, nav);
        presenter.setLimit(2);

        presenter.onMultiImageSelected(2);
        presenter.onSubmitClickedToS3();

        assertEquals(2, keys.size());
        // A set drops duplicates, so two uploads under one key would make this size 1.
        assertEquals(2, new HashSet<>(keys).size());
    }

}
