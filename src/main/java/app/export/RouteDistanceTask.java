/*
 * Asks a directions web service for the driving distance and time between two coordinates and
 * posts them to the UI. It makes a blocking HTTP request, so it must run off the main thread. The
 * callback must be an EntregaRouteHolder: its activity supplies the preferences and string
 * resource for the base URL, and the result is posted to that activity's UI thread as a
 * DistanceDurationUpdater carrying meters and seconds. Any failure in the request or the JSON
 * leaves the UI unchanged.
 */
package app.export;

import androidx.preference.PreferenceManager;

import com.meldarex.emprendamos.R;

import app.ui.listeners.DistanceDurationUpdater;
import app.ui.listeners.EntregaRouteHolder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RouteDistanceTask
        implements Runnable {

    public final double originLat;
    public final double originLng;
    public final double destLat;
    public final double destLng;

    public final String apiKey;
    /**
     * Declared as RouteCallback but used only after a cast to EntregaRouteHolder, so other
     * RouteCallback types do not work here.
     */
    public final RouteCallback callback;

    public RouteDistanceTask(double originLat,
                             double originLng,
                             double destLat,
                             double destLng,
                             String apiKey,
                             RouteCallback callback) {
        this.originLat = originLat;
        this.originLng = originLng;
        this.destLat = destLat;
        this.destLng = destLng;
        this.apiKey = apiKey;
        this.callback = callback;
    }

    @Override
    public final void run() {
        double originLat = this.originLat;
        double originLng = this.originLng;
        double destLat = this.destLat;
        double destLng = this.destLng;
        String apiKey = this.apiKey;
        RouteCallback callback = this.callback;

        try {
            // The base address is the "directions_base_url" setting, by default the resource of
            // that name, so a run can point the request at another server.
            String baseUrl = PreferenceManager.getDefaultSharedPreferences(((EntregaRouteHolder) callback).activity)
                    .getString("directions_base_url", ((EntregaRouteHolder) callback).activity.getString(R.string.directions_base_url));
            // %s renders each double with Double.toString, so an origin of 12.13, -86.25 becomes
            // "origin=12.13,-86.25". The base URL becomes part of the format string, so a '%' in
            // it is read as a format specifier.
            URL url = new URL(String.format(baseUrl + "?origin=%s,%s&destination=%s,%s&sensor=false&units=metric&mode=driving&key=%s",
                    originLat, originLng, destLat, destLng, apiKey));

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // POST is sent with no body; all parameters are in the query string.
            connection.setRequestMethod("POST");

            BufferedReader br = new BufferedReader(new InputStreamReader((connection.getInputStream())));

            StringBuilder resultBuilder = new StringBuilder();

            String line;
            while ((line = br.readLine()) != null) {
                resultBuilder.append(line);
            }

            JSONObject jsonObject = new JSONObject(resultBuilder.toString());

            JSONArray jsonArray = jsonObject.getJSONArray("routes");

            // Only the first route's first leg is used; an empty routes array makes
            // getJSONObject(0) throw, which the catch absorbs.
            JSONObject route = jsonArray.getJSONObject(0);
            JSONObject leg = route.getJSONArray("legs").getJSONObject(0);
            JSONObject distance = leg.getJSONObject("distance");
            JSONObject duration = leg.getJSONObject("duration");

            // In the directions response, "value" is meters for distance and seconds for duration.
            double distanceInMeters = distance.getDouble("value");
            double durationInSeconds = duration.getDouble("value");

            ((EntregaRouteHolder) callback).activity.runOnUiThread(new DistanceDurationUpdater((EntregaRouteHolder) callback, distanceInMeters, durationInSeconds));
        } catch (Exception e) {

            Objects.requireNonNull((EntregaRouteHolder) callback);
        }
    }
}
