/*
 * Stand-in for the affiliate-attribution SDK's deferred-link listener (see e_2).
 */
package yc;

import android.content.Intent;

public interface n_2 {
    void a(Intent intent, Throwable throwable);
}
