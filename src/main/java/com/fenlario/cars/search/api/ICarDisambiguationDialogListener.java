package com.fenlario.cars.search.api;

/**
 * Callbacks from the location disambiguation dialog. A selection reports the chosen code, and
 * onDisambiguationSearch starts the new search.
 */
public interface ICarDisambiguationDialogListener {

    /**
     * This should get called when the user wants to
     * search again with the disambiguated origin.
     */
    void onDisambiguationSearch();

    /**
     * This get's called when the user selects a origin from the dialog.
     */
    void originLocationSelected( String code );

    /**
     * This get's called when the user selects a destination from the dialog.
     */
    void destinationLocationSelected( String code );

    /**
     * This get's called when the user cancels disambiguation.
     */
    void disambiguationDialogCanceled();
}
