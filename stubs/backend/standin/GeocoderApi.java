// Stand-in for the external reverse geocoder the app calls (GET /geocoder?postStr=...&type=geocode
// &tk=KEY), which can't be had here: answers, in the app's envelope, the county of data.json's
// "regions" table nearest to the point.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public class GeocoderApi {
    static void register(Backend b) {
        b.on("geocoder", GeocoderApi::geocode);
    }

    /** postStr {'lon':X,'lat':Y,'ver':1} -> RespLocationDetail {formatted_address, location, addressComponent}. */
    static Object geocode(Req r) throws ApiError {
        double lon, lat;
        try {
            // Only postStr is read here, so the tk key and the type argument are ignored and no
            // key is ever checked, unlike the real geocoder service, which requires its key.
            JsonObject q = JsonParser.parseString(r.need("postStr", "缺少参数postStr")).getAsJsonObject();
            lon = q.get("lon").getAsDouble();
            lat = q.get("lat").getAsDouble();
        } catch (JsonSyntaxException | IllegalStateException | NullPointerException | NumberFormatException e) {
            throw new ApiError("参数postStr格式错误");
        }
        JsonObject best = null;
        double bestDist = Double.MAX_VALUE;
        for (JsonObject region : r.store().rows("regions")) {
            double dx = (region.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            double dy = region.get("lat").getAsDouble() - lat;
            if (dx * dx + dy * dy < bestDist) {
                bestDist = dx * dx + dy * dy;
                best = region;
            }
        }
        if (best == null) throw new ApiError("无法解析该位置");
        JsonObject extra = Store.pick(best, "province", "province_code", "city", "city_code", "county", "county_code");
        extra.addProperty("nation", "中国");
        String address = Store.str(best, "province") + Store.str(best, "city") + Store.str(best, "county");
        extra.addProperty("address", address);
        JsonObject location = new JsonObject();
        location.addProperty("lon", lon);
        location.addProperty("lat", lat);
        JsonObject o = new JsonObject();
        o.addProperty("formatted_address", address);
        o.add("location", location);
        o.add("addressComponent", extra);
        return o;
    }
}
