package com.fenlario.common;

import com.welvevex.android.dagger.InjectingDialogFragment;
import com.fenlario.di.modules.fragment.FenlarioDialogFragmentModule;
import com.fenlario.di.modules.fragment.FenlarioFragmentModule;
import com.fenlario.hotels.common.omniture.OmnitureAttributes;
import com.fenlario.omniture.TrackingHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * Base dialog fragment that adds the Fenlario fragment modules for injection and builds the
 * page tracking name.
 */

public abstract class HwCustomDialogFragment extends InjectingDialogFragment implements OmnitureAttributes {
    
    /**
     * buildTrackingName dereferences this, so a tracking name can only be built after injection.
     */
    @Inject protected TrackingHelper trackingHelper;
    
    protected String pageSuffix = null;
    private String trackingName = null;
    
    
    @Override
    protected List<Object> e() {
        // Appends the two Fenlario modules to the superclass list. FenlarioFragmentModule gets
        // getActivity() as it is at this call.
        List<Object> fragmentModules = super.e();
        fragmentModules.add(new FenlarioFragmentModule(getActivity()));
        fragmentModules.add(new FenlarioDialogFragmentModule());
        return fragmentModules;
    }
    
    
    @Override
    public final String getOmnitureValue() {
        // Build up the tracking name only once.
        if (trackingName == null) {
            buildTrackingName();
        }
        return trackingName;
    }
    
    /**
     * Set the page suffix to help build the unique page tracking name.
     *
     * @param pageSuffix
     *            page suffix to append to the page's existing tracking name.
     */
    public final void setPageSuffix(String pageSuffix) {
        // Clearing makes the next getOmnitureValue call rebuild the name with the new suffix.
        this.pageSuffix = pageSuffix;
        clearTrackingName();
    }
    
    /**
     * Force the fragment to build the tracking name the next time {@link #getOmnitureValue()} is
     * called.
     */
    private void clearTrackingName() {
        trackingName = null;
    }
    
    protected String getPageSuffix() {
        return this.pageSuffix;
    }
    
    /**
     * Builds the tracking name based on the class's canonical name and any additional suffix.
     */
    public final void buildTrackingName() {
        StringBuilder builder = new StringBuilder();
        // For example, suffix "step2" gives "<canonical name>_step2" before getAppStateName. An
        // anonymous subclass has a null canonical name, and StringBuilder appends it as "null".
        builder.append(getClass().getCanonicalName());
        
        if (getPageSuffix() != null) {
            builder.append("_").append(pageSuffix);
        }
        
        trackingName = trackingHelper.getAppStateName(builder.toString(), getActivity());
    }
}
