/*
 * Immutable battery snapshot (charging flag, level, temperature, charge start time) that travels
 * between components as a Parcelable and is rebuilt from a parcel by CREATOR.
 */
package com.telrinix.presentation.view.charging;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class ChargingBattery implements Parcelable {
    public final boolean charging;
    public final int level;
    public final int temperature;
    public final Date startChargingDate;
    public static final Creator CREATOR = new ChargingBatteryCreator();


    public ChargingBattery(boolean charging, int level, int temperature, Date startChargingDate) {

        this.charging = charging;
        this.level = level;
        this.temperature = temperature;
        this.startChargingDate = startChargingDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Values are written in a fixed order, with the flag as 1 or 0 and the date serialized;
        // whatever reads the parcel back has to take them in this same order.
        parcel.writeInt(this.charging ? 1 : 0);
        parcel.writeInt(this.level);
        parcel.writeInt(this.temperature);
        parcel.writeSerializable(this.startChargingDate);
    }

}
