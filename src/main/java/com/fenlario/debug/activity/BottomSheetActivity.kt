/*
 * Shows a BottomSheetFragment inside the container view of its layout, adding it only on first
 * creation.
 */
package com.fenlario.debug.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenlario.debug.activity.ui.bottomsheet.BottomSheetFragment

class BottomSheetActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_activity)
        // After recreation the fragment manager restores the existing fragment, so replacing again
        // would build a duplicate instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BottomSheetFragment.newInstance())
                .commitNow()
        }
    }

}
