/*
 * Holds one row of a currency picker: symbol, code, a TextView used as its check mark, and a
 * selected flag. The accessors only store and return values; setSelected does not touch the check
 * icon, so callers must update that view themselves.
 */
package com.fenlario.common.currency.adapter;

import android.widget.TextView;

import javax.inject.Inject;

public class CurrencyListItem {
    private String curSym;
    private String curCode;
    private TextView checkIcon;

    private boolean mIsSelected;

    /**
     * Used for injection; it leaves symbol, code and icon null and the item unselected.
     */
    @Inject
    public CurrencyListItem() {
    }

    public CurrencyListItem(String curSym, String curCode, TextView checkIcon, boolean isSelected) {
        this.curSym = curSym;
        this.curCode = curCode;
        this.checkIcon = checkIcon;
        this.mIsSelected = isSelected;
    }

    public TextView getCheckIcon() {
        return checkIcon;
    }

    public String getCurrencyCode() {
        return curCode;
    }

    public String getCurrencySymbol() {
        return curSym;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setCheckIcon(TextView checkIcon) {
        this.checkIcon = checkIcon;
    }

    public void setSelected(boolean selected) {
        this.mIsSelected = selected;
    }
}
