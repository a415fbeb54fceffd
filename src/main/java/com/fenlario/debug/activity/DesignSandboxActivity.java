/*
 * Debug screen that lists hotel deals for one fixed location. createComponent injects the fields
 * through the Dagger component. onCreate then wires a RecyclerView adapter to a DealsViewModel and
 * starts the deals query. Results reach the adapter through LiveData, and errors reach the log.
 */
package com.fenlario.debug.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.networkimage.IHwCoilImageLoader;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.debug.adapter.HotelDealAdapter;
import com.fenlario.debug.di.component.DaggerDesignSandboxActivityComponent;
import com.fenlario.debug.viewmodel.DealsVMFactory;
import com.fenlario.debug.viewmodel.DealsViewModel;
import com.fenlario.query.InputPropertyDeal;
import com.fenlario.repository.IRepositoryHotelDeals;

import javax.inject.Inject;

/**
 * Debug screen that shows the hotel deals of a sample location, fetched through the GraphQL
 * deals repository, as a list of deal images.
 */
public class DesignSandboxActivity extends HwFragmentActivity {
    private static final String TAG = "DesignSandboxActivity";
    /**
     * The fixed search text sent with every deals query of this screen.
     */
    static final String SAMPLE_LOCATION = "San Francisco, CA";

    @Inject
    IDataAccessLayer mDataAccessLayer;
    @Inject
    IRepositoryHotelDeals mRepositoryAccess;
    @Inject
    IHwFloatingNotificationManager mNotificationManager;
    @Inject
    IHwCoilImageLoader mImageLoader;

    @Override
    public void createComponent() {
        // Both appSubcomponent and activity are passed before build; inject then fills the four
        // @Inject fields.
        DaggerDesignSandboxActivityComponent
                .builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_sandbox);

        // mImageLoader and mRepositoryAccess are read here, so injection has to be done before
        // this body runs.
        HotelDealAdapter adapter = new HotelDealAdapter(mImageLoader);
        RecyclerView dealsList = findViewById(R.id.deals_recycler_view);
        dealsList.setLayoutManager(new LinearLayoutManager(this));
        dealsList.setAdapter(adapter);

        // With this activity as owner, the same view model is returned after a configuration
        // change, and the factory hands it the repository.
        DealsViewModel viewModel = new ViewModelProvider(this, new DealsVMFactory(mRepositoryAccess)).get(DealsViewModel.class);
        // Both observers are tied to the activity lifecycle; a failed fetch is only logged.
        viewModel.getLivePropertyDeal().observe(this, adapter::updateData);
        viewModel.getLiveHotelDealError().observe(this, error -> Logger.e(TAG, "deals error: " + error));
        // This runs on every onCreate, so a recreated activity queries again even though it reuses
        // the view model.
        viewModel.getHotelDeals(new InputPropertyDeal.Builder(InputPropertyDeal.DEAL_TYPE_OPAQUE, SAMPLE_LOCATION,
                InputPropertyDeal.SEARCH_TYPE_SINGLE).build());
    }

    @Override
    public void omnitureOnScreenRender() {
        /* Debug screen: nothing to report. */
    }
}
