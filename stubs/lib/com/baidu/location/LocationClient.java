// Stand-in for Baidu location's com.baidu.location.LocationClient (the SDK is not available here):
// start() reports the last location Android's LocationManager knows, with its city from Geocoder.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	/**
	 * The option is ignored in this stub, unlike Baidu's client, which applies its settings. Here
	 * each start() does a single lookup whatever scan span was set.
	 */
	public LocationClient(Context context, LocationClientOption option) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/** Looks the location up on a background thread and tells the listeners on the main thread. */
	public void start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final BDLocation location = locate();
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
							listener.onReceiveLocation(location);
						}
					}
				});
			}
		}).start();
	}

	private BDLocation locate() {
		Location last = null;
		try {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			if (manager != null) {
				last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (last == null) {
					last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				}
			}
		} catch (SecurityException e) {
			last = null;
		} catch (IllegalArgumentException e) {
			last = null;
		}
		if (last == null) {
			return new BDLocation(0, 0, null);
		}
		String city = null;
		try {
			if (Geocoder.isPresent()) {
				List<Address> addresses = new Geocoder(context)
						.getFromLocation(last.getLatitude(), last.getLongitude(), 1);
				if (addresses != null && !addresses.isEmpty()) {
					city = addresses.get(0).getLocality();
				}
			}
		} catch (Exception e) {
			city = null;
		}
		return new BDLocation(last.getLatitude(), last.getLongitude(), city);
	}
}
