/*
 * Debug screen that lists the device ID and every public static field of LeanPlumVariables, each
 * with its type and current value. onCreate collects the entries through reflection, numbers them
 * in display order, and builds a scroll view containing one label and one text box per entry.
 * afterTextChanged parses edited text according to the entry's type and sets a field from
 * reflectedFields chosen by the entry's index, ignoring any failure. The text boxes are created
 * disabled.
 */
package com.fenlario.debug;

import android.os.Bundle;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.hotels.App;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class LeanPlumVariablesActivity extends HwFragmentActivity implements HwTextWatcher.HwTextWatchDelegate {
    ScrollView scrollView;
    LinearLayout container;

    /**
     * Holds only the reflected fields, with no device ID entry, so it has one element fewer than
     * variableItems.
     */
    ArrayList<Field> reflectedFields;
    /**
     * Entry 0 is the device ID; the remaining entries follow the order returned by getFields.
     */
    ArrayList<VariableItem> variableItems;

    private class VariableItem{
        String name;
        String type;
        String value;
        int index;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        reflectedFields = new ArrayList<Field>();
        variableItems = new ArrayList<VariableItem>();
        int counter = 0;
        // getFields returns only public fields, and it includes inherited ones.
        Field[] fields = LeanPlumVariables.class.getFields();

        VariableItem vDeviceId = new VariableItem();
        vDeviceId.name = "DeviceId";
        vDeviceId.type = "String";
        vDeviceId.index = counter;
        vDeviceId.value = ((App)getApplication()).getDeviceId();
        //Add deviceId to variableItems
        variableItems.add(vDeviceId);
        counter++;

        //Add public static LeanPlum variables to variableItems
        for (int index = 0; index < fields.length; ++index) {
            // The check is exact equality with 9, so a field carrying any extra modifier bit, such
            // as final, is skipped.
            if (fields[index].getModifiers() == 9) {
                reflectedFields.add(fields[index]);

                VariableItem v = new VariableItem();
                v.name = fields[index].getName();
                v.type = fields[index].getType().getSimpleName();
                v.index = counter;
                try {
                    // If the field holds null, toString throws inside the try and value stays
                    // null; the text box then shows as empty.
                    v.value = fields[index].get(null).toString();
                } catch (Exception e) {}
                variableItems.add(v);

                counter++;
            }
        }

        // The scroll view becomes the whole content view. A single vertical container goes inside
        // it, because a ScrollView holds only one direct child.
        scrollView = new ScrollView(this);
        FrameLayout.LayoutParams scrollviewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollviewParams);
        setContentView(scrollView);

        container = new LinearLayout(this);
        FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(linearLayoutParams);
        container.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(container);

        for(VariableItem item : variableItems){
            LinearLayout subContainer = new LinearLayout(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subContainer.setLayoutParams(lp);
            subContainer.setOrientation(LinearLayout.VERTICAL);
            subContainer.setPadding(8,8,8,8);
            // Opaque white background.
            subContainer.setBackgroundColor(0xffffffff);

            TextView tv = new TextView(this);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setPadding(8,8,8,8);
            tv.setText(item.name + " (" + item.type + ")");
            subContainer.addView(tv);

            EditText et = new EditText(this);
            et.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            et.setPadding(8,8,8,8);
            et.setText(item.value);
            // The tag links each text box back to its entry, which afterTextChanged reads.
            et.setTag(item);
            // Created disabled, so the user cannot edit the value in the screen as built here.
            et.setEnabled(false);
            subContainer.addView(et);
            container.addView(subContainer);
        }
    }

    @Override
    public void afterTextChanged(EditText view, Editable editable) {
        VariableItem v = (VariableItem) view.getTag();
        int index = v.index;

        // Types are matched by simple name, so wrapper types such as Integer or Boolean match no
        // branch and are left unchanged.
        if (v.type.equals("int")) {
            try {
                int value = 0;
                // Empty text sets 0. Non-numeric text such as "abc" throws NumberFormatException,
                // which is an IllegalArgumentException and is caught, so the field keeps its old
                // value.
                if (editable.length() != 0) {
                    value = Integer.valueOf(editable.toString()).intValue();
                }

                reflectedFields.get(index).set(null, value);
            } catch (NullPointerException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            }
            return;
        } else if (v.type.equals("boolean")) {
            try {
                boolean value = false;
                if (editable.length() != 0) {
                    // Only "true", in any letter case, gives true; any other text, for example
                    // "yes", sets false.
                    value = Boolean.valueOf(editable.toString()).booleanValue();
                }

                reflectedFields.get(index).set(null, value);
            } catch (NullPointerException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            }
            return;
        } else if (v.type.equals("float")) {
            try {
                float value = 0.0f;
                if (editable.length() != 0) {
                    // Empty text sets 0.0f. Unparseable text is caught the same way as in the int
                    // branch, so the field keeps its value.
                    value = Float.valueOf(editable.toString()).floatValue();
                }

                reflectedFields.get(index).set(null, value);
            } catch (NullPointerException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            }
        } else if (v.type.equals("String")) {
                // The text is stored as typed, so empty text becomes an empty string rather than
                // null.
                String value = editable.toString();

                try {
                    reflectedFields.get(index).set(null, value);
                } catch (NullPointerException e) {
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                }
        }
    }

    @Override
    public void onFocusChanged(EditText editText, boolean hasFocus) {

    }

    @Override
    protected boolean isStandaloneActivity() {
        return true;
    }
}
