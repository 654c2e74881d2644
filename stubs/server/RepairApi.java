// Stand-in for the app's backend: repair stations near the driver.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

final class RepairApi {

    static void routes(BackendServer s) {
        s.on("GET", "/api/repair-station/list", RepairApi::list);
    }

    /** Stations with the km from driverLatitude/driverLongitude; sortField=distance sorts nearest first. */
    static Object list(Req r) {
        Double lat = num(r.s("driverLatitude")), lon = num(r.s("driverLongitude"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> st : r.srv.stations) {
            Map<String, Object> m = rec();
            m.putAll(st);
            m.put("storeHeadUrl", r.base + "/files/" + st.get("storeHeadUrl"));
            StringBuilder urls = new StringBuilder();
            for (String f : ((String) st.get("detailsImageUrls")).split(","))
                urls.append(urls.length() > 0 ? "," : "").append(r.base).append("/files/").append(f);
            m.put("detailsImageUrls", urls.toString());
            Double sLat = num((String) st.get("latitude")), sLon = num((String) st.get("longitude"));
            double d = lat == null || lon == null || sLat == null || sLon == null ? -1 : km(lat, lon, sLat, sLon);
            m.put("distance", d < 0 ? "" : String.format(java.util.Locale.ROOT, "%.2f", d));
            m.put("km", d);
            l.add(m);
        }
        if ("distance".equals(r.s("sortField")) && lat != null && lon != null)
            l.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
        for (Map<String, Object> m : l) m.remove("km");
        return page(r, l);
    }

    static Double num(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
