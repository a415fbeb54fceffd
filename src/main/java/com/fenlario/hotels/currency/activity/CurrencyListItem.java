package com.fenlario.hotels.currency.activity;

import android.widget.TextView;

import javax.inject.Inject;

/**
 * Bean object to handle items in currency picker window dialog
 * Currency conversion
 */
public class CurrencyListItem {

    // Holds the currency symbol
    private String symbol;

    // Holds the currency code
    private String code;

    /**
     * Check-mark view for this item's row. The adapter replaces it each time the row is bound, so
     * until then it may be a view shared by every item.
     */
    private TextView indicator;

    // Holds selection state
    private boolean selected;

    @Inject
    public CurrencyListItem() {
    }

    /**
     * Values are stored as given, with no null checks.
     */
    public CurrencyListItem(String symbol, String code, TextView indicator, boolean selected) {
        this.symbol = symbol;
        this.code = code;
        this.indicator = indicator;
        this.selected = selected;
    }

    /**
     * Gets currency symbol
     *
     */
    public String getSymbol() {
        return symbol;
    }

    public String getCode() {
        return code;
    }

    public TextView getIndicator() {
		return indicator;
	}

	public void setIndicator(TextView indicator) {
		this.indicator = indicator;
	}

	public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
