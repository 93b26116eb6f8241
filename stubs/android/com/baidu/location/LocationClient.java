/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry
 * serves. start() reads the last known location from android.location.LocationManager (GPS, then
 * the network provider) and hands it as a BDLocation to the registered listeners; there is no
 * reverse geocoding, so the address fields are null.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context mContext;
    public final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
        mContext = context;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** start() reports once, so there is no positioning left to end. */
    public void stop() {
    }

    public void start() {
        Location last = lastKnown(LocationManager.GPS_PROVIDER);
        if (last == null) {
            last = lastKnown(LocationManager.NETWORK_PROVIDER);
        }
        BDLocation location = new BDLocation();
        if (last != null) {
            location.latitude = last.getLatitude();
            location.longitude = last.getLongitude();
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private Location lastKnown(String provider) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            // 无定位权限或没有该定位源
            return null;
        }
    }
}
