/*
 * Reverse-geocodes the user position stored in DeviceRepository into a city name and saves it
 * under "weather_location_city". Geocoder.getFromLocation blocks on I/O, so run() belongs off the
 * main thread. INSTANCE is a stateless singleton, so the same object can be submitted repeatedly.
 */
package app.util;

import android.location.Address;
import android.location.Geocoder;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.UserInfo;

import app.device.DeviceRepository;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class AddressFetcher implements Runnable {
    public static final AddressFetcher INSTANCE = new AddressFetcher();
    @Override
    public final void run() {
        AppLogger.Logger.info("fetchAddress: 开始反地理编码");
        Geocoder geocoder = new Geocoder(OSportApplciation.Companion.getContext(), Locale.getDefault());
        try {
            UserInfo userInfo = DeviceRepository.getInstance().getUserInfo();
            double lat = userInfo.getLatitude(), lon = userInfo.getLongitude();
            // A position of zero latitude and zero longitude is treated as unset and
            // stores nothing.
            if ( lat != 0 || lon != 0 ) {
                // Asks for at most one result. A null or empty list, or an address with no
                // locality, leaves the saved city unchanged.
                List<Address> addrList = geocoder.getFromLocation(lat, lon, 1);
                if ( addrList != null && addrList.size() != 0 ) {
                    Address addr = addrList.get(0);
                    String city = addr.getLocality();
                    AppLogger.Logger.info("fetchAddress: city = " + city);
                    if ( city != null ) {
                        PrefsHelper.INSTANCE.putValue("weather_location_city", city);
                    }
                }
            }
        } catch ( IOException e ) {
            // A geocoder I/O failure is only printed, so whatever city was saved earlier remains.
            e.printStackTrace();
        }
    }
}
