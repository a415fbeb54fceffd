package app.res;

import com.evdedex.infra.R;

/**
 * The text view id of a snackbar, from the app's R.
 */
public final class SnackbarIds {
    public static final int snackbar_text = R.id.snackbar_text;
}
