// Stand-in for the app's backend: certification forms (form config, driver and fleet certification)
// and the fleet adding a driver account.
package server;

import java.util.Map;

import static server.BackendServer.*;

final class CertifyApi {

    /** Labels for "请填写<label>"; a field without one is named as it is. */
    private static final Map<String, String> LABELS = strs("name", "姓名", "identificationNumber", "身份证号",
            "idCardDueDate", "身份证有效期", "phone", "手机号", "password", "密码", "linkMan", "联系人",
            "businessLicenseNumber", "营业执照号", "legalPerson", "法人", "driverLicense", "驾驶证号",
            "licenseNumber", "车牌号", "vehicleLicenseColor", "车牌颜色", "identificationImg", "身份证正面照",
            "identificationBackImg", "身份证反面照", "driverLicenseImg", "驾驶证照片", "vehicleLicenseImg", "行驶证照片",
            "roadTransportCertificateNumber", "道路运输证号", "workLicense", "从业资格证号", "totalWeight", "总质量",
            "loadWeight", "核定载质量");
    /** Driver-form fields that describe the vehicle. */
    private static final String VEHICLE = ",vehicleLicenseColor,classificationCode,roadTransportCertificateNumber,"
            + "roadTransportCertificateDate,totalWeight,loadWeight,roadPermitNumber,vehicleEnergyType,vehicleLicense,"
            + "vehicleLicenseDueDate,trailerNum,trailerRoadTransport,trailerTotalWeight,trailerLoadWeight,vehicleLicenseImg,"
            + "vehicleLicenseDeputyPageImg,vehicleImg,vehicle45Img,roadTransportCertificateImg,roadPermitNumberImg,stateImg,depenDealImg,"
            + "selfRespect,trailerVehicleLicenseImg,trailerVehicleLicenseDeputyPageImg,trailerVehicleImg,"
            + "trailerRoadTransportCertificateImg,carBrand,";

    static void routes(BackendServer s) {
        s.on("GET", "/api/form-config", r -> config(r, r.s("formType")));
        s.on("POST", "/api/driver/certify", CertifyApi::driver);
        s.on("POST", "/api/driver/add", CertifyApi::driverAdd);
        s.on("POST", "/api/fleet/certify", CertifyApi::fleet);
    }

    static Map<String, String> config(Req r, String type) {
        Map<String, String> m = r.srv.formConfig.get(type);
        if (m == null) throw err("未知的表单类型");
        return m;
    }

    /** Refuses with "请填写<label>" naming the first required field of the form left empty. */
    static void checkRequired(Req r, String type) {
        for (Map.Entry<String, String> e : config(r, type).entrySet())
            if ("1".equals(e.getValue()) && r.s(e.getKey()).isEmpty())
                throw err("请填写" + (LABELS.containsKey(e.getKey()) ? LABELS.get(e.getKey()) : e.getKey()));
    }

    /** Stores the driver's data, marks the party certified (authStatus 1) and makes the plate its current vehicle. */
    static Object driver(Req r) {
        checkRequired(r, "driver");
        Party me = r.me;
        BackendServer s = r.srv;
        String plate = r.s("licenseNumber").toUpperCase();
        Vehicle v = null;
        for (Vehicle o : s.vehicles.values()) if (o.licenseNumber.equals(plate)) v = o;
        if (v != null && !me.code.equals(v.ownerCode) && v.driverCode != null && !me.code.equals(v.driverCode))
            throw err("该车辆已绑定其他司机");
        for (Map.Entry<String, String> e : r.p.entrySet())
            if (!VEHICLE.contains("," + e.getKey() + ",") && !"licenseNumber".equals(e.getKey())) me.info.put(e.getKey(), e.getValue());
        if (!r.s("name").isEmpty()) me.name = r.s("name");
        if (!plate.isEmpty()) {
            if (v == null) v = s.addVehicle(me.code, plate);
            for (Map.Entry<String, String> e : r.p.entrySet())
                if (VEHICLE.contains("," + e.getKey() + ",")) v.f.put(e.getKey(), e.getValue());
            s.bind(v, me);
        }
        me.authStatus = 1;
        return ok("认证信息已提交", null);
    }

    /** A fleet adds a driver: a new party (driverType "2") that logs in with the phone and password. */
    static Object driverAdd(Req r) {
        checkRequired(r, "driverAdd");
        String phone = r.s("phone");
        r.srv.freePhone(phone);
        if (!r.s("passwordsure").isEmpty() && !r.s("passwordsure").equals(r.s("password"))) throw err("两次输入的密码不一致");
        Party p = r.srv.addParty(r.me.branchCode, phone, r.s("password"), r.s("name"), "2");
        p.fleetCode = r.me.code;
        p.authStatus = 1;
        for (Map.Entry<String, String> e : r.p.entrySet())
            if (!e.getKey().startsWith("password")) p.info.put(e.getKey(), e.getValue());
        return ok("添加成功", rec("code", p.code, "name", p.name, "phone", p.phone));
    }

    static Object fleet(Req r) {
        checkRequired(r, "fleet");
        r.me.info.putAll(r.p);
        r.me.name = r.s("name");
        r.me.authStatus = 1;
        return ok("认证信息已提交", null);
    }
}
