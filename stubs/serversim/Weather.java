// Stand-in for the weather servers (part of serversim.Server): the key list under remote config
// openweather_keys_url, the forecast API of weather_forecast_api, and OpenWeather (api.openweathermap.org).
package serversim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers from {@code data/weather/keys.txt} (one OpenWeather key a line) and {@code data/weather/cities.json}
 * (each city with its position, current reading and forecast days, temperatures in °C). Routes, from their callers:
 * <ul>
 * <li>{@code /weather/keys/registerDevice.php} (WeatherApi.registerDevice, AppHelper.requestWeatherApiKey): one of the
 *     keys, chosen by the phone's UUID, with its expiry and the server time, as WeatherKeyCallback reads them;
 * <li>{@code /weather/forecast?lat=..&long=..} (WeatherSyncManager.fetchForecast, method 1): the nearest city's
 *     forecast days from tomorrow on, as WeatherForecastCallback's methodOne parser reads them;
 * <li>{@code /data/2.5/weather?lat&lon&appid&units} (WeatherApi.getWeather): the nearest city's current reading
 *     (WeatherEntity); {@code /data/2.5/find?q&units&appid} (WeatherApi.getCityWeather): the cities whose name
 *     contains the typed one, with their readings (CityEntity). Both refuse a key that is not in the list.
 * </ul>
 */
final class Weather {
    private Weather() {
    }

    static Server.Answer answer(Server.Request r) throws IOException {
        List<String> keys = new ArrayList<>();
        for (String line : Files.readAllLines(new File(Server.data, "weather/keys.txt").toPath())) {
            if (!line.trim().isEmpty()) keys.add(line.trim());
        }
        JsonArray cities = JsonParser.parseString(new String(Files.readAllBytes(new File(Server.data, "weather/cities.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonArray();
        String p = r.path.replaceAll("/+$", "");
        if (p.endsWith("/registerDevice.php")) {
            long now = System.currentTimeMillis() / 1000;
            String key = keys.get(Math.floorMod(r.param("UUID").hashCode(), keys.size()));
            return Server.Answer.json(Server.map("status", "success",
                    "data", Server.map("owmKey", key, "expiry", String.valueOf(now + 7 * 86400), "time", String.valueOf(now))));
        }
        if (p.equals("/weather/forecast")) {
            JsonObject city = nearest(cities, r.param("lat"), r.param("long"));
            List<Object> days = new ArrayList<>();
            LocalDate date = LocalDate.now();
            for (JsonElement e : city.getAsJsonArray("forecast")) {
                JsonObject day = e.getAsJsonObject();
                date = date.plusDays(1);
                days.add(Server.map("forecastDate", date.toString(), "weather", day.get("weather").getAsString(),
                        "minTemp", day.get("min").getAsString(), "maxTemp", day.get("max").getAsString()));
            }
            return Server.Answer.json(Server.map("city", Server.map("cityId", city.get("id").getAsInt(),
                    "cityName", city.get("name").getAsString(), "cityLatitude", city.get("lat").getAsString(),
                    "cityLongitude", city.get("lon").getAsString(), "member", Server.map("memName", city.get("country").getAsString()),
                    "forecast", Server.map("forecastDay", days))));
        }
        if (!keys.contains(r.param("appid"))) {
            return Server.Answer.json(401, Server.map("cod", 401, "message", "Invalid API key."));
        }
        String units = r.param("units");
        if (p.equals("/data/2.5/weather")) {
            return Server.Answer.json(reading(nearest(cities, r.param("lat"), r.param("lon")), units));
        }
        if (p.equals("/data/2.5/find")) {
            String typed = r.param("q").split(",")[0].trim().toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (JsonElement e : cities) {
                String name = e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT);
                if (!typed.isEmpty() && name.contains(typed)) found.add(reading(e.getAsJsonObject(), units));
            }
            return Server.Answer.json(Server.map("message", "accurate", "cod", "200", "count", found.size(), "list", found));
        }
        return Server.Answer.text(404, "no route " + r.path);
    }

    /** The stored city closest to the position (the first one when no position is given). */
    private static JsonObject nearest(JsonArray cities, String lat, String lon) {
        JsonObject best = cities.get(0).getAsJsonObject();
        if (lat.isEmpty() || lon.isEmpty()) return best;
        double la = Double.parseDouble(lat), lo = Double.parseDouble(lon), bestDistance = Double.MAX_VALUE;
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            double dLat = c.get("lat").getAsDouble() - la;
            double dLon = (c.get("lon").getAsDouble() - lo) * Math.cos(Math.toRadians(la));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = c;
            }
        }
        return best;
    }

    /** A city's current reading in OpenWeather's form, temperatures in the units asked for. */
    private static Object reading(JsonObject c, String units) {
        JsonObject w = c.getAsJsonObject("weather");
        return Server.map("coord", Server.map("lon", c.get("lon").getAsDouble(), "lat", c.get("lat").getAsDouble()),
                "weather", List.of(Server.map("id", w.get("id").getAsInt(), "main", w.get("main").getAsString(),
                        "description", w.get("description").getAsString())),
                "main", Server.map("temp", temperature(c, "temp", units), "temp_min", temperature(c, "temp_min", units),
                        "temp_max", temperature(c, "temp_max", units)),
                "dt", System.currentTimeMillis() / 1000, "sys", Server.map("country", c.get("country").getAsString()),
                "id", c.get("id").getAsInt(), "name", c.get("name").getAsString(), "cod", 200);
    }

    private static double temperature(JsonObject c, String field, String units) {
        double celsius = c.get(field).getAsDouble();
        double t = "metric".equals(units) ? celsius : "imperial".equals(units) ? celsius * 9 / 5 + 32 : celsius + 273.15;
        return Math.round(t * 100) / 100.0;
    }
}
