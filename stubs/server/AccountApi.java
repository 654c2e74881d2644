// Stand-in for the app's backend: accounts (branch defaults, phone check, captcha, SMS codes, login,
// register, password reset, profile, phone and password change, account cancellation).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.BackendServer.*;

final class AccountApi {

    static void routes(BackendServer s) {
        s.open("GET", "/api/party-group/default", AccountApi::branchDefault);
        s.open("GET", "/api/party/phone-check", AccountApi::phoneCheck);
        s.open("GET", "/api/captcha/image", AccountApi::captcha);
        s.open("POST", "/api/sms/mobile-reset", AccountApi::sendSms);
        s.open("POST", "/api/oauth/token", AccountApi::login);
        s.open("POST", "/api/party/register", AccountApi::register);
        s.open("POST", "/api/party/reset-password", AccountApi::reset);
        s.on("GET", "/api/me", AccountApi::me);
        s.on("POST", "/api/party/update-me", AccountApi::updateMe);
        s.on("POST", "/api/party/mod-phone", AccountApi::modPhone);
        s.on("POST", "/api/party/mod-password", AccountApi::modPassword);
        s.on("GET", "/api/party/bye-check", r -> checks(r.srv, r.me));
        s.on("POST", "/api/party/bye", AccountApi::bye);
    }

    static Object branchDefault(Req r) {
        Branch b = r.srv.defaultBranch();
        return rec("code", b.code, "name", b.name, "telephone", b.telephone, "isLoginNeedSMS", b.isLoginNeedSMS);
    }

    /** Error 400 = the phone is registered; success = unknown phone. */
    static Object phoneCheck(Req r) {
        String phone = r.s("phone");
        if (!isMobile(phone)) throw new Err(500, "请输入正确的手机号");
        if (r.srv.byPhone(phone) != null) throw err("该手机号已注册");
        return ok("手机号未注册", null);
    }

    static Object captcha(Req r) throws Exception {
        String phone = r.need("phone", "手机号"), code = digits(4);
        r.srv.captchas.put(phone, code);
        return new Raw(200, "image/png", drawDigits(code, 0xF2F2F2, true));
    }

    /** Checks (and uses up) the phone's captcha, then "sends" a 6-digit code through the SMS gateway (stdout). */
    static Object sendSms(Req r) {
        String phone = r.s("phone");
        if (!isMobile(phone)) throw err("请输入正确的手机号");
        if (!r.s("partyGroupCode").isEmpty()) r.srv.branch(r.s("partyGroupCode"));
        String img = r.need("imageCode", "图形验证码"), want = r.srv.captchas.remove(phone);
        if (!img.equals(want)) throw err("图形验证码错误");
        String code = digits(6);
        r.srv.sms.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    static Object login(Req r) throws Exception {
        Party p = r.srv.byPhone(r.s("username"));
        if (p == null || r.s("time").isEmpty() || !md5Base64(p.password + "_arpa_" + r.s("time")).equals(r.s("password")))
            throw err("账号或密码错误");
        Branch b = r.srv.branch(p.branchCode);
        if ("yes".equals(b.isLoginNeedSMS)) r.srv.useSms(p.phone, r.s("verifyCode"));
        String token = UUID.randomUUID().toString().replace("-", "");
        r.srv.tokens.put(token, p.code);
        Map<String, Object> cfg = rec();
        for (Map.Entry<String, String> e : b.config.entrySet()) cfg.put(e.getKey(), rec("configValue", e.getValue()));
        return ok("登录成功", rec("access_token", token, "token_type", "bearer", "driverType", p.driverType,
                "branch", rec("code", b.code, "name", b.name, "telephone", b.telephone, "partyGroupConfigCacheMap", cfg),
                "party", rec("code", p.code, "branchCode", p.branchCode, "name", p.name)));
    }

    static Object register(Req r) {
        String phone = r.s("phone");
        r.srv.freePhone(phone);
        String pwd = r.need("password", "密码"), name = r.need("name", "姓名"), type = r.s("driverType");
        if (!"0".equals(type) && !"1".equals(type)) throw err("请选择账号类型");
        String branch = r.s("partyGroupCode").isEmpty() ? r.srv.defaultBranch().code : r.srv.branch(r.s("partyGroupCode")).code;
        r.srv.useSms(phone, r.s("verifyCode"));
        r.srv.addParty(branch, phone, pwd, name, type);
        return ok("注册成功", null);
    }

    static Object reset(Req r) {
        Party p = r.srv.byPhone(r.s("phone"));
        if (p == null) throw err("该手机号未注册");
        String pwd = r.need("password", "新密码");
        r.srv.useSms(p.phone, r.s("verifyCode"));
        p.password = pwd;
        for (String k : new String[]{"identificationImg", "identificationBackImg", "driverImg"})
            if (!r.s(k).isEmpty()) p.info.put(k, r.s(k));
        return ok("密码重置成功", null);
    }

    static Object me(Req r) {
        Party p = r.me;
        return rec("code", p.code, "name", p.name, "phone", p.phone, "headImg", p.headImg, "balance", money(p.balance),
                "authStatus", p.authStatus, "merchSign", p.merchSign, "elecSignType", p.elecSignType, "isTax", p.isTax,
                "taxPlatform", p.taxPlatform, "reportPlatform", p.reportPlatform, "vehicleLicense", r.srv.plateOf(p),
                "vehicleCode", p.vehicleCode == null ? "" : p.vehicleCode, "amapSid", p.amapSid, "amapTid", p.amapTid,
                "amapTrid", p.amapTrid, "driverType", p.driverType, "branchCode", p.branchCode);
    }

    static Object updateMe(Req r) {
        r.me.headImg = r.need("headImg", "头像");
        return ok("修改成功", null);
    }

    static Object modPhone(Req r) {
        Party p = r.me;
        if (!p.password.equals(r.s("pwd"))) throw err("密码错误");
        if (!r.s("oldPhone").isEmpty() && !r.s("oldPhone").equals(p.phone)) throw err("原手机号不正确");
        String phone = r.s("newPhone");
        r.srv.freePhone(phone);
        p.phone = phone;
        return ok("手机号修改成功", null);
    }

    static Object modPassword(Req r) {
        if (!r.me.password.equals(r.s("oldPassword"))) throw err("原密码错误");
        r.me.password = r.need("newPassword", "新密码");
        return ok("密码修改成功", null);
    }

    /** The cancellation check items, each {item, result YES/NO}, computed from the party's state. */
    static List<Map<String, Object>> checks(BackendServer s, Party p) {
        boolean transit = false;
        for (Waybill w : s.waybills.values()) transit |= w.partyCode.equals(p.code) && !"2".equals(w.status);
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(rec("item", "无在途运单（已接单、运输中的运单均已完成）", "result", transit ? "NO" : "YES"));
        l.add(rec("item", "账户余额已全部提现（当前余额" + money(p.balance) + "元）", "result", p.balance.signum() > 0 ? "NO" : "YES"));
        return l;
    }

    static Object bye(Req r) {
        BackendServer s = r.srv;
        Party p = r.me;
        for (Map<String, Object> c : checks(s, p))
            if ("NO".equals(c.get("result"))) throw err("您有未完成操作，无法注销：" + c.get("item"));
        s.parties.remove(p.code);
        s.tokens.values().removeIf(p.code::equals);
        s.cards.values().removeIf(c -> p.code.equals(c.get("partyCode")));
        for (Vehicle v : new ArrayList<>(s.vehicles.values())) {
            if (p.code.equals(v.driverCode)) v.driverCode = null;
            if (p.code.equals(v.ownerCode)) s.removeVehicle(v);
        }
        return ok("注销成功", null);
    }
}
