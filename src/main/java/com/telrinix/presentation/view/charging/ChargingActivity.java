/*
 * Opens a dialog showing the battery state passed in the launching intent, and closes straight
 * away when there is none. The parcelled value is copied from the intent extra into the dialog's
 * argument bundle under the dialog's own key, so the dialog reads it from its arguments.
 */
package com.telrinix.presentation.view.charging;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.charging.dialog.ChargingDialog;
import app.navigation.AppNavigator;
import app.navigation.Navigator;

public final class ChargingActivity extends AppCompatActivity {
    public final Navigator navigator = AppNavigator.INSTANCE;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ChargingBattery chargingBattery = intent != null ? (ChargingBattery)intent.getParcelableExtra("com.telrinix.EXTRA_OPTIMIZE_BATTERY_VO") : null;
        // Covers both a missing intent and a missing extra; finishing leaves nothing on screen.
        if (chargingBattery == null) {
            finish();
        } else {
            ChargingDialog dialog = new ChargingDialog();
            Bundle arguments = new Bundle(1);
            arguments.putParcelable("ARG_CHARGING_BATTERY_VO", chargingBattery);
            dialog.setArguments(arguments);
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialog.show(fragmentManager, ChargingDialog.Companion.getTAG());
        }
    }
}
