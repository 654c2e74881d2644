// Stand-in for the app's backend: vehicles (list, detail, add/edit, freeze, delete, bind to a driver,
// bind by QR code) and vehicle requests.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

final class VehicleApi {

    static void routes(BackendServer s) {
        s.on("GET", "/api/vehicle/mine", VehicleApi::mine);
        s.on("GET", "/api/vehicle/*", r -> vehMap(r.srv, vehicle(r, r.tail, false)));
        s.on("POST", "/api/vehicle/bind-by-qrcode", VehicleApi::bindByQrCode);
        s.on("POST", "/api/vehicle/bind", VehicleApi::bind);
        s.on("POST", "/api/vehicle/freeze", r -> freeze(r, 1));
        s.on("POST", "/api/vehicle/unfreeze", r -> freeze(r, 0));
        s.on("DELETE", "/api/vehicle", VehicleApi::delete);
        s.on("POST", "/api/vehicle", r -> save(r, false));
        s.on("PUT", "/api/vehicle", r -> save(r, true));
        s.on("POST", "/api/vehicle-request", VehicleApi::request);
    }

    /** The vehicle with that code; own = it must belong to the caller. */
    static Vehicle vehicle(Req r, String code, boolean own) {
        Vehicle v = r.srv.vehicles.get(code);
        if (v == null || own && !r.me.code.equals(v.ownerCode)) throw err("车辆不存在");
        return v;
    }

    static Map<String, Object> vehMap(BackendServer s, Vehicle v) {
        Party d = v.driverCode == null ? null : s.parties.get(v.driverCode);
        Map<String, Object> m = rec("code", v.code);
        m.putAll(v.f);
        m.putAll(rec("licenseNumber", v.licenseNumber, "isFreeze", v.isFreeze, "ownerCode", v.ownerCode,
                "driverCode", d == null ? "" : d.code, "bindStatusName", d == null ? "未绑定司机" : "已绑定司机",
                "driverName", d == null ? "" : d.name, "driverPhone", d == null ? "" : d.phone));
        return m;
    }

    /** The caller's own vehicles and the one bound to the caller, filtered by plate. */
    static Object mine(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Vehicle v : r.srv.vehicles.values())
            if ((r.me.code.equals(v.ownerCode) || r.me.code.equals(v.driverCode))
                    && v.licenseNumber.toUpperCase().contains(r.s("licenseNumber").toUpperCase())) l.add(vehMap(r.srv, v));
        return page(r, l);
    }

    /** The driver may be the caller or a driver the caller's fleet added. */
    static Party driver(Req r, String code) {
        Party d = r.srv.parties.get(code);
        if (d == null) throw err("司机不存在");
        if (!d.code.equals(r.me.code) && !r.me.code.equals(d.fleetCode)) throw err("无权操作该司机");
        return d;
    }

    static Object bindByQrCode(Req r) {
        Vehicle v = vehicle(r, r.need("vehicleCode", "车辆"), false);
        Party d = driver(r, or(r.s("driverCode"), r.me.code));
        if (v.isFreeze != 0) throw err("车辆已冻结，不能绑定");
        r.srv.bind(v, d);
        return ok("绑定成功", vehMap(r.srv, v));
    }

    static Object bind(Req r) {
        Party d = driver(r, r.need("partyCode", "司机"));
        Vehicle v = vehicle(r, r.need("vehicleCode", "车辆"), true);
        if (v.isFreeze != 0) throw err("车辆已冻结，不能绑定");
        r.srv.bind(v, d);
        return ok("绑定成功", null);
    }

    static Object freeze(Req r, int to) {
        Vehicle v = vehicle(r, r.need("code", "车辆"), true);
        if (v.isFreeze == to) throw err(to == 1 ? "车辆已冻结" : "车辆未冻结");
        v.isFreeze = to;
        return ok(to == 1 ? "冻结成功" : "解冻成功", null);
    }

    static Object delete(Req r) {
        Vehicle v = vehicle(r, r.need("code", "车辆"), true);
        r.srv.removeVehicle(v);
        return ok("删除成功", null);
    }

    /** bus_vehicle: POST adds a vehicle of the caller, PUT (with code) edits one; fields as the form sends them. */
    static Object save(Req r, boolean edit) {
        Vehicle v = edit ? vehicle(r, r.need("code", "车辆"), true) : null;
        CertifyApi.checkRequired(r, "vehicle");
        String plate = r.s("licenseNumber").toUpperCase();
        for (Vehicle o : r.srv.vehicles.values())
            if (o != v && o.licenseNumber.equals(plate)) throw err("该车牌号已存在");
        if (v == null) v = r.srv.addVehicle(r.me.code, plate);
        v.licenseNumber = plate;
        for (Map.Entry<String, String> e : r.p.entrySet())
            if (!"code".equals(e.getKey()) && !"licenseNumber".equals(e.getKey())) v.f.put(e.getKey(), e.getValue());
        return ok(edit ? "修改成功" : "添加成功", vehMap(r.srv, v));
    }

    static Object request(Req r) {
        String from = r.need("departure", "出发地"), to = r.need("destination", "目的地");
        int count = r.posInt("count", "车辆数");
        r.srv.routeRequests.add(rec("code", r.srv.next("N"), "partyCode", r.me.code, "departure", from,
                "destination", to, "waypoint", r.s("waypoint"), "count", count, "createTime", now()));
        return ok("申请已提交", null);
    }
}
