/*
 * Checks, through the resource table Robolectric loads for the test application, that each static
 * int field in a fixed list of holder classes resolves to a resource whose entry name equals the
 * field's own name. Reflection reads every such field's value, and Resources maps it back to an
 * entry name.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The holder classes write resource ids as numbers: each must name its own resource in the table aapt built. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HolderIdsTest {
    @Test
    public void everyHolderIdNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Class<?>[] holders = {StringResources.class, ColorIds.class, DrawableIds.class, FeatureFlagIds.class,
                FeedbackIds.class, AnimatorIds.class, app.res.DimenRes.class, app.res2.DimenRes.class,
                app.res2.DrawableRes.class};
        for (Class<?> holder : holders) {
            for (Field field : holder.getDeclaredFields()) {
                // Fields of other types and instance fields are skipped, so only static int
                // constants are checked.
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                int id = field.getInt(null);
                // The message names the holder and field, e.g. "ColorIds.x". An id that isn't in
                // the table at all makes getResourceEntryName throw Resources.NotFoundException
                // rather than fail this assertion.
                assertEquals(holder.getSimpleName() + "." + field.getName(), field.getName(), res.getResourceEntryName(id));
            }
        }
    }
}
