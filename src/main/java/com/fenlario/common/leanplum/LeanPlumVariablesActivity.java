/*
 * Builds a debug screen in code, with no layout file, that lists the public static fields of
 * LeanPlumVariables, shows each current value, and writes edits back into those fields by
 * reflection. onCreate stacks a test-mode switch, a device id banner, a filter box and an empty
 * list container inside a scroll view, then calls reloadVariables to fill the list. The filter box
 * and the switch both rebuild the list through reloadVariables, which reads filterEditText and
 * variablesLinearLayout, so both must exist before its first call. Value editors are enabled only
 * while mHwLeanplum reports test mode, and each successful write is passed to
 * LeanPlumCache.localLeanPlumVariableChanged.
 */
package com.fenlario.common.leanplum;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.cache.LeanPlumCache;
import com.fenlario.common.customview.HwEditText;
import com.fenlario.common.leanplum.integration.R;
import com.fenlario.common.leanplum.integration.di.component.DaggerLeanPlumVariablesActivityComponent;
import com.fenlario.common.view.HwTextView;
import com.leanplum.annotations.Parser;

import com.annimon.stream.Stream;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * <p/>
 * Show debug/test Leanplum variables.
 * </p>
 */
public class LeanPlumVariablesActivity extends HwFragmentActivity {

    /**
     * Linear layout that holds a visual list of the Leanplum variables and updates as the user modifies the values.
     */
    LinearLayout variablesLinearLayout;

    /**
     * EditText field that allows the user to filter the variables.
     */
    EditText filterEditText;

    /**
     * Builds the Dagger component from the activity subcomponent and this activity, then injects
     * into this activity; that injection fills the inherited members this screen reads, such as
     * mHwLeanplum, mDeviceInfo and mMemoryLruImageCache.
     */
    @Override
    public void createComponent() {
        DaggerLeanPlumVariablesActivityComponent
            .builder()
            .appSubcomponent(getActivitySubcomponent())
            .activity(this)
            .build()
            .inject(this);
    }

    @Override
    public void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // Keeps the soft keyboard hidden when the screen opens, even though the filter box and the
        // value fields are editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Sections appear on screen in the order they are added here; filterLayout must run before
        // reloadVariables because it assigns filterEditText, which the list filter reads.
        final LinearLayout rootLinearLayout = linearLayout();
        rootLinearLayout.addView(leanplumSwitchLayout());
        rootLinearLayout.addView(deviceIdLayout());
        rootLinearLayout.addView(filterLayout());
        // The list container is stored in the field in the same step that adds it, so
        // reloadVariables can later clear and refill it without touching the other sections.
        rootLinearLayout.addView(variablesLinearLayout = linearLayout());

        // The root only wraps its content in height, so the scroll view is what lets a long
        // variable list scroll.
        final ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));
        scrollView.addView(rootLinearLayout);

        setContentView(scrollView);
        // The first fill runs with an empty filter, so every eligible field is listed.
        reloadVariables();
    }

    /**
     * This clears out {@link LeanPlumVariablesActivity#variablesLinearLayout} and re-populates it.
     */
    void reloadVariables(){
        // Clearing first means each call rebuilds the whole list and drops the old rows with their
        // listeners, so calling this on every filter keystroke leaves no stale rows.
        variablesLinearLayout.removeAllViews();
        // getFields returns public fields, including inherited ones, and the modifier test keeps
        // only those whose bits equal exactly 9, PUBLIC (1) plus STATIC (8), so a public static
        // final field (1 + 8 + 16 = 25) is skipped. An empty filter passes every field; otherwise
        // the name must contain the filter text ignoring case in the default locale, so typing
        // "photo" matches HOTEL_OPAQUE_ROOM_PHOTOS.
        Stream.<Field>of(LeanPlumVariables.class.getFields())
                .filter(field -> field.getModifiers() == 9) // exactly public static
                .filter(field -> filterEditText.getText().length() == 0 ||
                        field.getName().toLowerCase(Locale.getDefault())
                                .contains(filterEditText.getText().toString().toLowerCase(Locale.getDefault()))
                        )
                .forEach(field -> {
                    // Each row starts with a single-line label made of the field name followed by
                    // its type in brackets, so a float field shows its name and then "(float)".
                    TextView textView = new HwTextView(LeanPlumVariablesActivity.this);
                    textView.setPadding(8, 8, 8, 8);
                    textView.setSingleLine();
                    textView.setText(String.format("%s (%s)", field.getName(), field.getType().getSimpleName()));

                    // Row container holding the label on top and the editor for the value beneath
                    // it.
                    final LinearLayout variableLinearLayout = new LinearLayout(LeanPlumVariablesActivity.this);
                    {
                        variableLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        variableLinearLayout.setOrientation(LinearLayout.VERTICAL);
                        variableLinearLayout.setPadding(8, 8, 8, 8);
                        variableLinearLayout.addView(textView);
                    }


                    // Only a field of primitive type boolean gets the pair of radio buttons; every
                    // other type gets a text field.
                    if (field.getType().isAssignableFrom(boolean.class)) {
                        final RadioGroup radioGroup = new RadioGroup(LeanPlumVariablesActivity.this);
                        {
                            radioGroup.setOrientation(RadioGroup.HORIZONTAL);

                            final RadioButton trueRadioButton = new RadioButton(this);
                            trueRadioButton.setText("True");

                            final RadioButton falseRadioButton = new RadioButton(this);
                            falseRadioButton.setText("False");

                            radioGroup.addView(trueRadioButton);
                            radioGroup.addView(falseRadioButton);

                            // getValue gives "true" or "false" for a boolean, and null when the
                            // read fails, which Boolean.valueOf treats as false, so an unreadable
                            // field shows False.
                            if (Boolean.valueOf(getValue(field))) {
                                trueRadioButton.setChecked(true);
                            } else {
                                falseRadioButton.setChecked(true);
                            }

                            // The listener is attached after the initial selection, so setting the
                            // starting state does not write back into the field; each later change
                            // writes the field with a null target because it is static.
                            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                                try {
                                    if (trueRadioButton.isChecked()) {
                                        field.setBoolean(null, true);
                                    } else if (falseRadioButton.isChecked()) {
                                        field.setBoolean(null, false);
                                    }

                                    // clear the image cache when the opaque room photos variable changes
                                    if (field.getName().equalsIgnoreCase("HOTEL_OPAQUE_ROOM_PHOTOS")) {
                                        mMemoryLruImageCache.clearCache();
                                    }

                                    // Reached only when the write succeeded; if setBoolean throws
                                    // IllegalAccessException this call is skipped and the error is
                                    // only printed.
                                    LeanPlumCache.localLeanPlumVariableChanged(field);
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            });


                            radioGroup.setContentDescription(field.getName());
                            // Both buttons are enabled only while test mode is on; the state is
                            // read once when the row is built, and turning test mode on still
                            // takes effect because the switch rebuilds every row.
                            radioGroup.getChildAt(0).setEnabled(mHwLeanplum.isTestModeEnabled());
                            radioGroup.getChildAt(1).setEnabled(mHwLeanplum.isTestModeEnabled());

                            variableLinearLayout.addView(radioGroup);

                        }
                    } else {
                        // Free-text editor for every non-boolean field; like the radio buttons it
                        // is editable only in test mode.
                        final HwEditText hwEditText = new HwEditText(LeanPlumVariablesActivity.this);
                        {
                            hwEditText.setContentDescription(field.getName());
                            hwEditText.setEnabled(mHwLeanplum.isTestModeEnabled());
                            hwEditText.setPadding(8, 8, 8, 8);
                            // The starting text is set before the watcher is added so it causes no
                            // write; a String field holding null shows the text "null", because
                            // getValue uses String.valueOf.
                            hwEditText.setText(getValue(field));

                            // Every edit parses the whole text and writes it: for an int field,
                            // typing "1" then "12" stores 1 then 12, while clearing the box or
                            // typing "1a" throws NumberFormatException, which is printed and
                            // leaves the field at its last good value.
                            hwEditText.addTextChangedListener(new TextChangeAdapter(s -> {
                                try {
                                    if (field.getType().isAssignableFrom(int.class)) {
                                        field.setInt(null, Integer.valueOf(s));
                                    } else if (field.getType().isAssignableFrom(float.class)) {
                                        field.setFloat(null, Float.valueOf(s));
                                    } else if (field.getType().isAssignableFrom(String.class)) {
                                        field.set(null, s);
                                    } else {
                                        // Any type other than int, float or String ends up here,
                                        // and this RuntimeException is not among the caught
                                        // exceptions, so it propagates out of the text watcher.
                                        throw new RuntimeException(String.format("%s is not supported!", field.getType().getSimpleName()));
                                    }

                                    LeanPlumCache.localLeanPlumVariableChanged(field);
                                } catch (NumberFormatException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }));
                        }

                        variableLinearLayout.addView(hwEditText);
                    }

                    // The child count is read before this row is added, so rows alternate: the
                    // first row (count 0) gets 0xffeeffff, the second (count 1) 0xffffffee, the
                    // third 0xffeeffff again.
                    if (variablesLinearLayout.getChildCount() % 2 == 0) {
                        variableLinearLayout.setBackgroundColor(0xffeeffff);
                    } else {
                        variableLinearLayout.setBackgroundColor(0xffffffee);
                    }

                    variablesLinearLayout.addView(variableLinearLayout);
                });
    }

    /**
     * This allows us to match a function signature similar to the lambda form of {@link TextWatcher}.
     */
    static class TextChangeAdapter implements TextWatcher{
        /**
         * Single-method interface so a lambda taking the new text as a String can act as the whole
         * watcher.
         */
        interface StringConsumer{
            void accept(String value);
        }

        /**
         * Receives the full current text after every change.
         */
        private final StringConsumer callback;

        TextChangeAdapter(StringConsumer callback){
            this.callback = callback;
        }

        /**
         * Left empty; only afterTextChanged forwards anything to the callback.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // toString passes the entire contents, not just the changed span, which is what the
            // parsing in reloadVariables and the filter rebuild both need.
            callback.accept(s.toString());
        }
    }

    /**
     * Generate a linear layout that holds a {@link HwEditText} field that the user can use to filter out the variables used in this Activity.
     *
     * This calls {@link LeanPlumVariablesActivity#reloadVariables()} to recreate the visual list of variables from Leanplum.
     */
    LinearLayout filterLayout() {
        // The field is assigned here and read by reloadVariables, so this method must run before
        // the first reloadVariables call.
        filterEditText = new HwEditText(this);

        filterEditText.setContentDescription("filter");
        filterEditText.setHint("Filter variables");
        filterEditText.setPadding(16, 16, 16, 16);
        // Every change to the filter text rebuilds the list from scratch; values typed earlier
        // were already written to the fields, so rebuilt rows show them.
        filterEditText.addTextChangedListener(new TextChangeAdapter(s -> reloadVariables()));

        final LinearLayout linearLayout = linearLayout();
        linearLayout.addView(filterEditText);
        return linearLayout;
    }

    /**
     * Reads the static value with a null target and returns its String.valueOf form, which is
     * "null" for a null value; it returns null itself only when the read throws
     * IllegalAccessException.
     */
    String getValue(Field field) {
        String value = null;
        try {
            value = String.valueOf(field.get(null));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The switch works one way: it can be used only while test mode is off, and it is disabled as
     * soon as it is flipped or if the screen opens with test mode already on.
     */
    LinearLayout leanplumSwitchLayout() {
        final Switch testModeSwitch = new Switch(this);
        {
            testModeSwitch.setEnabled(!mHwLeanplum.isTestModeEnabled());
            testModeSwitch.setChecked(mHwLeanplum.isTestModeEnabled());
            testModeSwitch.setText("Leanplum test mode");
            testModeSwitch.setPadding(16, 16, 16, 16);

            // Any change runs the same steps regardless of isChecked: disable the switch, enable
            // test mode, pause state, run the Leanplum parser, then rebuild the list so every
            // editor is re-created with test mode on.
            testModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                testModeSwitch.setEnabled(false);
                mHwLeanplum.enableTestMode();
                mHwLeanplum.pauseState();

                Parser.parseVariablesForClasses(Object.class);

                reloadVariables();
            });
        }

        final LinearLayout linearLayout = linearLayout();
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color__accent__5));
        linearLayout.addView(testModeSwitch);
        return linearLayout;
    }

    /**
     * Generate a simple linear layout to clean up the syntax of the other linear layout creations in the file.
     */
    LinearLayout linearLayout() {
        // Shared building block: vertical, full width, height wrapping its children and 8 pixels
        // of padding on each side; used for the root, the list container and every section.
        final LinearLayout linearLayout = new LinearLayout(this);
        {
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setPadding(8, 8, 8, 8);
        }

        return linearLayout;
    }

    /**
     * Display a deviceId section to give the user information about their testing environment.
     */
    LinearLayout deviceIdLayout() {
        // Label and value are both centred horizontally in white text on the section background
        // set below.
        final TextView deviceIdLabelTextView = new HwTextView(LeanPlumVariablesActivity.this);
        {
            deviceIdLabelTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            deviceIdLabelTextView.setPadding(8, 8, 8, 8);
            deviceIdLabelTextView.setText("DeviceId (String)");
            deviceIdLabelTextView.setTextColor(getResources().getColor(R.color.color__neutral__white));
        }

        final TextView deviceIdTextView = new HwTextView(LeanPlumVariablesActivity.this);
        {
            deviceIdTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            deviceIdTextView.setPadding(8, 8, 8, 8);
            // The device id is read once when the section is built and is not refreshed
            // afterwards.
            deviceIdTextView.setText(mDeviceInfo.getDeviceId());
            deviceIdTextView.setTextColor(getResources().getColor(R.color.color__neutral__white));
        }

        final LinearLayout linearLayout = linearLayout();
        linearLayout.addView(deviceIdLabelTextView);
        linearLayout.addView(deviceIdTextView);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color__neutral__800));
        return linearLayout;
    }


    /**
     * Left empty, so nothing runs at this hook for this screen.
     */
    @Override
    public void omnitureOnScreenRender() {
        /* Do nothing. */
    }
}
