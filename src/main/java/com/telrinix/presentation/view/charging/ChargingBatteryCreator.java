/*
 * Rebuilds ChargingBattery objects, and arrays of them, from a parcel.
 */
package com.telrinix.presentation.view.charging;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Reads a ChargingBattery back in the order writeToParcel wrote it.
 */
public final class ChargingBatteryCreator implements Parcelable.Creator<ChargingBattery> {
    @Override
    public ChargingBattery createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads run in this order: a flag stored as
        // an int (any nonzero value is true), two ints, then the Date.
        return new ChargingBattery(parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), (Date) parcel.readSerializable());
    }

    @Override
    public ChargingBattery[] newArray(int size) {
        // Every slot starts null.
        return new ChargingBattery[size];
    }
}
