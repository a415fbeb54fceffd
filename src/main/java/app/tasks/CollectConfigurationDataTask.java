/*
 * Every 30 days, collects the boolean, integer, color and dimension configuration values and
 * writes them to one debug log entry, then records the time in preferences. execute first asks
 * isPublishDue, which compares that stored time with now. If a run is not due, the task succeeds
 * at once. Otherwise the work runs on a new thread, which also calls the listener. The preference
 * key written at the end is the one isPublishDue reads on the next run.
 */
package app.tasks;

import android.content.Context;

import com.evdedex.infra.configuration.ConfigurableResource;

import app.config.Config;
import app.configkeys.BooleanKeys;
import app.configkeys.ColorKeys;
import app.configkeys.ConfigKeys;
import app.configkeys.DimensionKeys;
import app.dialogs.TaskTimer;
import logging.Logger;
import app.preferences.PreferencesStore;

import java.util.HashMap;
import java.util.Map;

public class CollectConfigurationDataTask extends ListenerTask {

    private Context context;

    public CollectConfigurationDataTask(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        // A skipped run still reports success to the listener.
        if (!isPublishDue()) {
            Logger.debug("CollectConfigurationDataTask", "Android configuration should not execute");
            listener.onSuccess();
            return;
        }
        TaskTimer.startCollectConfiguration();

        // Collection runs off the calling thread, so onSuccess is called from this new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each map goes from resource id to the configuration name that gets printed;
                // formatConfigurations reads the value by id.
                HashMap<Integer, String> booleanConfiguration = Config.getResourceMap(BooleanKeys.class);
                HashMap<Integer, String> colorConfiguration = Config.getResourceMap(ColorKeys.class);
                HashMap<Integer, String> integerConfiguration = Config.getResourceMap(ConfigKeys.class);
                HashMap<Integer, String> dimensionConfiguration = Config.getResourceMap(DimensionKeys.class);

                StringBuilder sb = new StringBuilder();


                sb.append("SDKConfiguration: ");
                sb.append(formatConfigurations(booleanConfiguration, ConfigurableResource.ResourceType.Boolean));
                sb.append(formatConfigurations(integerConfiguration, ConfigurableResource.ResourceType.Integer));
                sb.append(formatConfigurations(colorConfiguration, ConfigurableResource.ResourceType.Color));
                sb.append(formatConfigurations(dimensionConfiguration, ConfigurableResource.ResourceType.Dimension));

                Logger.debug("CollectConfigurationDataTask", "Android configuration is: " + sb.toString());

                TaskTimer.endCollectConfiguration();
                // The date is saved only after the text is built, so a failure before this point
                // leaves the task due on the next run.
                PreferencesStore.getInstance().setLongValue("configuration_data_publish_date_preference_key",
                        "appLevelPreferences", System.currentTimeMillis());

                Logger.debug("CollectConfigurationDataTask", "Android configuration setLongValue: " + System.currentTimeMillis());
                listener.onSuccess();
            }
        }).start();
    }

    /**
     * Builds one line per entry as " configurationId= <name> value= <value>" plus a newline,
     * reading the value with the Config getter that matches resourceType; an empty map gives an
     * empty builder.
     */
    private StringBuilder formatConfigurations(HashMap<Integer, String> configurations, ConfigurableResource.ResourceType resourceType) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, String> config : configurations.entrySet()) {
            String key = config.getValue();
            String value;

            switch (resourceType) {
                case Integer:
                    int intVal = Config.getInteger(config.getKey());
                    value = String.valueOf(intVal);
                    break;
                case Dimension:
                    value = String.valueOf(Config.getDimension(config.getKey()));
                    break;
                case Boolean:
                    boolean boolVal = Config.getBoolean(config.getKey());
                    value = String.valueOf(boolVal);
                    break;
                case Color:
                    value = String.valueOf(Config.getColor(config.getKey()));
                    break;
                default:
                    value = "unknown value";
            }

            sb.append(" configurationId= ");
            sb.append(key);
            sb.append(" value= ");
            sb.append(value);
            sb.append("\n");
        }

        return sb;
    }

    public boolean isPublishDue() {
        long currentTimeInMillis = System.currentTimeMillis();
        long mLastDatePublish = PreferencesStore.getInstance().getLongValue("configuration_data_publish_date_preference_key", "appLevelPreferences", -1L);
        Logger.debug("CollectConfigurationDataTask", "Android configuration currentTimeInMillis: " + currentTimeInMillis);
        Logger.debug("CollectConfigurationDataTask", "Android configuration mLastDatePublish: " + mLastDatePublish);

        // -1 is the default when no date was ever stored, so the first run is always due.
        if (mLastDatePublish == -1L) {
            return true;
        }

        // The limit of 2592000000 ms is 30 × 86400000. A date stored 29 days ago gives 2505600000,
        // below the limit, so the run is not due. A clock set back before the stored date gives a
        // negative difference, which is also not due.
        long mTimeDifference = currentTimeInMillis - mLastDatePublish;

        // publish again after 30 days
        if (mTimeDifference >= 2592000000L) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getName() {
        return CollectConfigurationDataTask.class.getSimpleName();
    }
}
