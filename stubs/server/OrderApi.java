// Stand-in for the app's backend: goods sources (accept, quote), waybills (scan-to-load, load, unload),
// identity check, 免验授权 (merch sign), collection-agreement log and the location-reporting endpoints.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static server.BackendServer.*;

final class OrderApi {

    /** Order fields a waybill answer carries along. */
    private static final String[] CARRY = {"mainOrderNumber", "branchCode", "coalUnit", "coalUnitName", "coalName",
            "coalTypeName", "shipperAddress", "shipperDetailAddress", "shipperLatitude", "shipperLongitude",
            "shipperSubdivisionCode", "consigneeAddress", "consigneeDetailAddress", "consigneeLatitude",
            "consigneeLongitude", "consigneeSubdivisionCode"};
    private static final String[] STATUS = {"已接单", "运输中", "已卸货"};

    static void routes(BackendServer s) {
        s.on("GET", "/api/main-order/list", OrderApi::list);
        s.on("GET", "/api/main-order/*", OrderApi::detail);
        s.on("POST", "/api/order/accept", r -> accept(r, false));
        s.on("POST", "/api/order/batch-accept", r -> accept(r, true));
        s.on("POST", "/api/order/quote", r -> quote(r, false));
        s.on("POST", "/api/order/batch-quote", r -> quote(r, true));
        s.on("GET", "/api/order-detail/mine", OrderApi::mine);
        s.on("PUT", "/api/order/take-and-load/verify", OrderApi::verify);
        s.on("GET", "/api/order-detail/by-main-order", OrderApi::byMainOrder);
        s.on("PUT", "/api/order/take-and-load", OrderApi::takeAndLoad);
        s.on("PUT", "/api/order-detail/load", OrderApi::load);
        s.on("PUT", "/api/order-detail/unload", OrderApi::unload);
        s.on("GET", "/api/driver/verify-identity/switch",
                r -> rec("toVerifyIdentity", r.srv.branch(or(r.s("branchCode"), r.me.branchCode)).toVerifyIdentity));
        s.on("GET", "/api/driver/verify-identity", OrderApi::verifyIdentity);
        s.on("GET", "/api/driver/verify-identity/img", OrderApi::verifyIdentity);
        s.on("POST", "/api/merch/preapply", OrderApi::merchPreapply);
        s.open("GET", "/merch/sign", OrderApi::merchSign);
        s.open("POST", "/merch/sign", OrderApi::merchSign);
        s.on("GET", "/api/accept-vehicle-collection/log", OrderApi::collectionLog);
        s.on("GET", "/api/location/app-sdk", r -> r.srv.branch(or(r.s("branchCode"), r.me.branchCode)).sdk);
        s.on("GET", "/api/location/has-shipping-order", OrderApi::hasShippingOrder);
        s.open("POST", "/api/location/app-send", OrderApi::appSend);
    }

    // ---------------------------------------------------------------- amounts left

    static int left(BackendServer s, MainOrder o) {
        int n = 0;
        for (Waybill w : s.waybills.values()) if (w.mainOrderCode.equals(o.code)) n++;
        return o.coalNumber - n;
    }

    /** Amount in the order's unit a waybill takes: the loaded amount, else the accepted perWeight. */
    static BigDecimal used(Waybill w) {
        return w.loadAmount != null ? w.loadAmount : w.perWeight != null ? w.perWeight : BigDecimal.ZERO;
    }

    static BigDecimal lastWeight(BackendServer s, MainOrder o) {
        BigDecimal v = o.weight;
        for (Waybill w : s.waybills.values()) if (w.mainOrderCode.equals(o.code)) v = v.subtract(used(w));
        return v.max(BigDecimal.ZERO);
    }

    static boolean isOpen(BackendServer s, MainOrder o) {
        return o.coalNumber > 0 ? left(s, o) > 0 : lastWeight(s, o).signum() > 0;
    }

    /** Refuses when the order cannot take `trucks` more trucks / `amount` more of its unit. */
    static void checkLeft(BackendServer s, MainOrder o, int trucks, BigDecimal amount) {
        if (o.coalNumber > 0 && trucks > 0) {
            int left = left(s, o);
            if (left <= 0) throw err("该货源已接完");
            if (trucks > left) throw err("剩余车数不足，仅剩" + left + "车");
        }
        if (o.coalNumber == 0) {
            BigDecimal lw = lastWeight(s, o);
            if (trucks > 0 && lw.signum() <= 0) throw err("该货源已接完");
            if (amount.compareTo(lw) > 0) throw err("剩余数量不足，仅剩" + plain(lw) + o.s("coalUnitName"));
        }
    }

    // ---------------------------------------------------------------- goods sources

    static MainOrder order(Req r) {
        MainOrder o = r.srv.orders.get(r.need("mainOrderCode", "货源编号"));
        if (o == null) throw err("货源不存在");
        return o;
    }

    static Map<String, Object> orderMap(Req r, MainOrder o) {
        Map<String, Object> m = rec("code", o.code);
        m.putAll(o.f);
        boolean qr = "1".equals(o.s("qrCodeOnOff"));
        m.put("coalNumber", String.valueOf(o.coalNumber));
        m.put("notReceivedCount", o.coalNumber > 0 ? left(r.srv, o) : 0);
        m.put("weight", plain(o.weight));
        m.put("lastWeight", plain(lastWeight(r.srv, o)));
        m.put("distance", String.format(java.util.Locale.ROOT, "%.1f", km(Double.parseDouble(o.s("shipperLatitude")),
                Double.parseDouble(o.s("shipperLongitude")), Double.parseDouble(o.s("consigneeLatitude")),
                Double.parseDouble(o.s("consigneeLongitude")))));
        m.put("loadingQr", qr ? qrUrl(r, "load", o.code) : "");
        m.put("unloadingQr", qr ? qrUrl(r, "unload", o.code) : "");
        return m;
    }

    static Object list(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (MainOrder o : r.srv.orders.values()) if (isOpen(r.srv, o)) l.add(orderMap(r, o));
        return page(r, l);
    }

    static Object detail(Req r) {
        MainOrder o = r.srv.orders.get(r.tail);
        if (o == null) throw new Err(500, "货源不存在");
        return orderMap(r, o);
    }

    /** du (one truck) / du_item (coalNumber trucks): creates the waybills, status "0". */
    static Object accept(Req r, boolean batch) {
        MainOrder o = order(r);
        if (!"0".equals(o.s("isQuote"))) throw err("该货源需报价承运");
        int n = batch ? r.posInt("coalNumber", "车数") : 1;
        BigDecimal per = r.s("perWeight").isEmpty() ? null : positive(r, "perWeight", "数量");
        if (o.coalNumber == 0 && per == null) throw err("请填写数量");
        if (!batch && find(r, o, "0", "1") != null) throw err("您已接过该货源，请完成运输后再接单");
        checkLeft(r.srv, o, n, per == null ? BigDecimal.ZERO : per.multiply(new BigDecimal(n)));
        for (int i = 0; i < n; i++) newWaybill(r, o).perWeight = per;
        return ok(batch ? "批量接单成功，共" + n + "单" : "接单成功", null);
    }

    /** du_drive / item_drive: stores (or renews) the party's bid on a quote goods source. */
    static Object quote(Req r, boolean batch) {
        MainOrder o = order(r);
        if ("0".equals(o.s("isQuote"))) throw err("该货源为一口价，请直接接单");
        BigDecimal price = positive(r, "bidPrice", "报价");
        String arrival = r.need("arrivalTime", "预计到达时间");
        int count = batch ? r.posInt("bidCount", "车数") : 1;
        BigDecimal weight = r.s("bidWeight").isEmpty() ? null : positive(r, "bidWeight", "数量");
        if (o.coalNumber == 0 && weight == null) throw err("请填写数量");
        checkLeft(r.srv, o, count, weight == null ? BigDecimal.ZERO : weight.multiply(new BigDecimal(count)));
        Map<String, Object> bid = null;
        for (Map<String, Object> b : r.srv.bids)
            if (o.code.equals(b.get("mainOrderCode")) && r.me.code.equals(b.get("partyCode"))) bid = b;
        if (bid == null) {
            bid = rec("code", r.srv.next("Q"), "mainOrderCode", o.code, "partyCode", r.me.code);
            r.srv.bids.add(bid);
        }
        bid.putAll(rec("bidPrice", plain(price), "bidWeight", plain(weight), "bidCount", count, "arrivalTime", arrival,
                "longitude", r.s("longitude"), "latitude", r.s("latitude"), "statusName", "待货主确认", "createTime", now()));
        return ok("报价成功，等待货主确认", null);
    }

    static BigDecimal positive(Req r, String k, String label) {
        BigDecimal v = r.dec(k, label);
        if (v.signum() <= 0) throw err(label + "必须大于0");
        return v;
    }

    // ---------------------------------------------------------------- waybills

    static Waybill newWaybill(Req r, MainOrder o) {
        BackendServer s = r.srv;
        Waybill w = new Waybill();
        w.code = s.next("W");
        w.mainOrderCode = o.code;
        w.partyCode = r.me.code;
        w.vehicleCode = r.me.vehicleCode;
        w.createTime = now();
        w.shippingNoteNumber = "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + w.code.substring(1);
        w.accept = rec("longitude", r.s("longitude"), "latitude", r.s("latitude"), "time", w.createTime);
        s.waybills.put(w.code, w);
        // The collection agreement the accept signs: the vehicle's owner collects the freight when it is not the driver.
        Vehicle v = w.vehicleCode == null ? null : s.vehicles.get(w.vehicleCode);
        Party owner = v == null ? null : s.parties.get(v.ownerCode);
        s.collectionLogs.add(rec("code", s.next("A"), "acceptCode", w.code, "mainOrderCode", o.code,
                "mainOrderNumber", o.s("mainOrderNumber"), "shippingNoteNumber", w.shippingNoteNumber,
                "partyCode", r.me.code, "driverName", r.me.name, "licenseNumber", s.plateOf(r.me),
                "acceptName", owner != null ? owner.name : r.me.name, "agreementName", "运费代收协议",
                "statusName", "已签署", "createTime", w.createTime));
        return w;
    }

    /** The caller's newest waybill of order o in one of the given statuses, or null. */
    static Waybill find(Req r, MainOrder o, String... status) {
        Waybill hit = null;
        for (Waybill w : r.srv.waybills.values())
            for (String st : status)
                if (w.mainOrderCode.equals(o.code) && w.partyCode.equals(r.me.code) && w.status.equals(st)) hit = w;
        return hit;
    }

    static Map<String, Object> wbMap(BackendServer s, Waybill w) {
        MainOrder o = s.orders.get(w.mainOrderCode);
        Map<String, Object> m = rec("code", w.code, "orderDetailCode", w.code, "mainOrderCode", w.mainOrderCode);
        for (String k : CARRY) m.put(k, o.s(k));
        Vehicle v = w.vehicleCode == null ? null : s.vehicles.get(w.vehicleCode);
        m.putAll(rec("status", w.status, "statusName", STATUS[w.status.charAt(0) - '0'],
                "shippingNoteNumber", w.shippingNoteNumber, "licenseNumber", v == null ? "" : v.licenseNumber,
                "perWeight", plain(w.perWeight), "createTime", w.createTime));
        for (String side : new String[]{"load", "unload"}) {
            Map<String, Object> part = "load".equals(side) ? w.load : w.unload;
            for (String k : new String[]{"weight", "quantity", "time", "latitude", "longitude", "imgUrl"})
                m.put(side + Character.toUpperCase(k.charAt(0)) + k.substring(1), part == null ? "" : part.get(k));
        }
        return m;
    }

    static Object mine(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Waybill w : r.srv.waybills.values()) if (w.partyCode.equals(r.me.code)) l.add(wbMap(r.srv, w));
        Collections.reverse(l);
        return page(r, l);
    }

    static Waybill myWaybill(Req r) {
        Waybill w = r.srv.waybills.get(r.need("code", "运单编号"));
        if (w == null || !w.partyCode.equals(r.me.code)) throw err("运单不存在");
        return w;
    }

    static void merchCheck(Req r, MainOrder o) {
        if (r.srv.branch(o.s("branchCode")).needMerch && r.me.merchSign == 0) throw new Err(3001, "请先完成免验授权");
    }

    /** Validates weight (tons) and quantity; returns the amount in the order's unit. */
    static BigDecimal amount(Req r, MainOrder o) {
        BigDecimal weight = positive(r, "weight", "重量");
        return "0".equals(o.s("coalUnit")) ? weight : positive(r, "quantity", "数量");
    }

    static Map<String, Object> place(Req r) {
        return rec("weight", r.s("weight"), "quantity", r.s("quantity"), "time", or(r.s("time"), now()),
                "longitude", r.s("longitude"), "latitude", r.s("latitude"), "imgUrl", r.s("imgUrl"));
    }

    static void doLoad(Req r, MainOrder o, Waybill w, BigDecimal amount) {
        if (o.coalNumber == 0) checkLeft(r.srv, o, 0, amount.subtract(used(w)));
        w.loadAmount = amount;
        w.load = place(r);
        w.status = "1";
    }

    static Map<String, Object> scanInfo(MainOrder o) {
        Map<String, Object> m = rec("mainOrderCode", o.code);
        for (String k : CARRY) m.put(k, o.s(k));
        return m;
    }

    /** The order of a scan; refused when it has scan-to-load off. */
    static MainOrder scanOrder(Req r) {
        MainOrder o = order(r);
        if (!"1".equals(o.s("qrCodeOnOff"))) throw err("该货源未开启扫码装货");
        return o;
    }

    /** The caller's accepted waybill of o; else null, once a new one may be taken for amount. */
    static Waybill accepted(Req r, MainOrder o, BigDecimal amount) {
        Waybill w = find(r, o, "0");
        if (w == null) {
            if (find(r, o, "1") != null) throw err("您有该货源的在途运单，请先卸货");
            if (!"0".equals(o.s("isQuote"))) throw err("该货源需报价承运");
            checkLeft(r.srv, o, 1, amount);
        }
        return w;
    }

    static Object verify(Req r) {
        MainOrder o = scanOrder(r);
        accepted(r, o, BigDecimal.ZERO);
        return scanInfo(o);
    }

    static Object byMainOrder(Req r) {
        Waybill w = find(r, order(r), "1");
        if (w == null) throw err("没有该货源的在途运单");
        return wbMap(r.srv, w);
    }

    /** Scan path: loads the caller's accepted waybill of the order, or accepts and loads in one step. */
    static Object takeAndLoad(Req r) {
        MainOrder o = scanOrder(r);
        merchCheck(r, o);
        BigDecimal amount = amount(r, o);
        Waybill w = accepted(r, o, amount);
        if (w == null) w = newWaybill(r, o);
        doLoad(r, o, w, amount);
        return ok("装货成功", wbMap(r.srv, w));
    }

    static Object load(Req r) {
        Waybill w = myWaybill(r);
        if (!"0".equals(w.status)) throw err("运单" + STATUS[w.status.charAt(0) - '0'] + "，不能装货");
        MainOrder o = r.srv.orders.get(w.mainOrderCode);
        merchCheck(r, o);
        doLoad(r, o, w, amount(r, o));
        return ok("装货成功", wbMap(r.srv, w));
    }

    static Object unload(Req r) {
        Waybill w = myWaybill(r);
        if (!"1".equals(w.status)) throw err("0".equals(w.status) ? "运单未装货，不能卸货" : "运单已卸货");
        amount(r, r.srv.orders.get(w.mainOrderCode));
        w.unload = place(r);
        w.status = "2";
        return ok("卸货成功", wbMap(r.srv, w));
    }

    // ---------------------------------------------------------------- identity, merch sign, logs, location

    /** Face comparison stand-in: passes an uploaded file that decodes as an image. */
    static Object verifyIdentity(Req r) throws Exception {
        byte[] b = r.srv.fileOf(r.need("imageUrl", "核验照片"));
        if (b == null) return rec("pass", "0", "msg", "核验照片不存在，请重新拍照");
        if (ImageIO.read(new ByteArrayInputStream(b)) == null) return rec("pass", "0", "msg", "身份核验未通过：无法识别照片");
        r.me.info.put("identityVerifyTime", now());
        r.me.info.put("identityVerifyImg", r.s("imageUrl"));
        return rec("pass", "1", "msg", "核验通过");
    }

    static Object merchPreapply(Req r) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        r.srv.merchTickets.put(ticket, r.me.code);
        return ok("获取成功", r.base + "/merch/sign?token=" + ticket);
    }

    /** The signing page of MerchPreapply; agree=1 (link or form) marks the driver signed. */
    static Object merchSign(Req r) {
        String code = r.srv.merchTickets.get(r.s("token"));
        Party p = code == null ? null : r.srv.parties.get(code);
        if (p == null) return html("免验授权", "<p>链接已失效，请返回应用重新获取。</p>");
        if ("1".equals(r.s("agree"))) {
            p.merchSign = 1;
            return html("免验授权", "<p id=done>" + esc(p.name) + "，免验授权已签署成功，请返回应用继续装货。</p>");
        }
        String t = esc(r.s("token"));
        return html("免验授权", "<p>" + esc(p.name) + "（" + esc(p.phone) + "）授权平台在装货时免于重复核验身份，"
                + "运费结算按平台规则执行。</p><form method=post action=\"/merch/sign\"><input type=hidden name=token value=\""
                + t + "\"><input type=hidden name=agree value=1><button type=submit>同意并签署</button></form>"
                + "<p><a id=agree href=\"/merch/sign?token=" + t + "&agree=1\">同意并签署</a></p>"
                + (p.merchSign == 1 ? "<p>当前状态：已签署</p>" : "<p>当前状态：未签署</p>"));
    }

    static Object collectionLog(Req r) {
        String code = r.s("acceptCode");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : r.srv.collectionLogs)
            if (r.me.code.equals(a.get("partyCode"))
                    && (code.isEmpty() || code.equals(a.get("partyCode")) || code.equals(a.get("acceptCode"))
                    || code.equals(a.get("mainOrderCode")))) l.add(a);
        Collections.reverse(l);
        return page(r, l);
    }

    /**
     * list = the caller's waybills in transit; startList = those of them whose reporting start the app never
     * posted (loaded in the back office, or by an app that did not report); deletedList: none here.
     */
    static Object hasShippingOrder(Req r) {
        List<Map<String, Object>> l = new ArrayList<>(), start = new ArrayList<>();
        for (Waybill w : r.srv.waybills.values())
            if (w.partyCode.equals(r.me.code) && "1".equals(w.status)) {
                l.add(wbMap(r.srv, w));
                if (!reportStarted(r.srv, w.shippingNoteNumber)) start.add(wbMap(r.srv, w));
            }
        return rec("list", l, "startList", start, "deletedList", new ArrayList<>());
    }

    /** A successful start (stage 1, status 0) of the note was posted to app-send. */
    static boolean reportStarted(BackendServer s, String note) {
        for (Map<String, Object> m : s.locationLogs) {
            Object rec = m.get("record");
            if (rec instanceof Map && note != null && note.equals(((Map<?, ?>) rec).get("shippingNoteNumber"))
                    && "1.0".equals(String.valueOf(((Map<?, ?>) rec).get("stage")))
                    && "0.0".equals(String.valueOf(((Map<?, ?>) rec).get("status")))) return true;
        }
        return false;
    }

    static Object appSend(Req r) {
        JsonElement e;
        try {
            e = new JsonParser().parse(r.body);
        } catch (RuntimeException ex) {
            e = null;
        }
        if (e == null || !e.isJsonArray()) throw err("数据格式错误");
        for (JsonElement item : e.getAsJsonArray()) {
            Map<String, Object> m = rec("partyCode", r.me == null ? "" : r.me.code, "receiveTime", now());
            m.put("record", GSON.fromJson(item, Object.class));
            r.srv.locationLogs.add(m);
        }
        return ok("上报成功", e.getAsJsonArray().size());
    }
}
