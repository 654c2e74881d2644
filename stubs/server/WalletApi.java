// Stand-in for the app's backend: bank cards, bank list, areas, card OCR (handed on to Debian's
// tesseract-ocr), wallet withdrawal and the withdrawal / transaction records.
package server;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.BackendServer.*;

final class WalletApi {

    private static final String[] CARD = {"name", "mobile", "account", "bankName", "bankNumber", "bankNo", "cardType",
            "provinceCode", "province", "city", "cityCode", "accountCity", "bankAssociationNumber"};

    static void routes(BackendServer s) {
        s.on("GET", "/api/ocr", WalletApi::ocr);
        s.on("GET", "/api/bank-card/mine", r -> page(r, mine(r, r.srv.cards.values())));
        s.on("GET", "/api/bank-card/*", r -> card(r, r.tail));
        s.on("POST", "/api/bank-card", r -> save(r, false));
        s.on("PUT", "/api/bank-card", r -> save(r, true));
        s.open("GET", "/api/bank/list", WalletApi::banks);
        s.on("GET", "/api/area/province", r -> r.srv.provinces);
        s.on("POST", "/api/wallet/withdraw", WalletApi::withdraw);
        s.on("GET", "/api/wallet/withdrawals", r -> page(r, newestFirst(mine(r, r.srv.withdrawals))));
        s.on("GET", "/api/wallet/transactions", r -> page(r, newestFirst(mine(r, r.srv.transactions))));
    }

    static List<Map<String, Object>> mine(Req r, Iterable<Map<String, Object>> all) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : all) if (r.me.code.equals(m.get("partyCode"))) l.add(m);
        return l;
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        Collections.reverse(l);
        return l;
    }

    static Map<String, Object> card(Req r, String code) {
        Map<String, Object> c = r.srv.cards.get(code);
        if (c == null || !r.me.code.equals(c.get("partyCode"))) throw err("银行卡不存在");
        return c;
    }

    /** POST adds a card of the caller, PUT (with code) edits one; isDefault 1 makes it the only default. */
    static Object save(Req r, boolean edit) {
        Map<String, Object> c = edit ? card(r, r.need("code", "银行卡")) : null;
        r.need("name", "持卡人");
        String account = r.need("account", "卡号").replace(" ", "");
        if (!account.matches("\\d{12,19}")) throw err("卡号格式不正确");
        r.need("bankName", "开户银行");
        List<Map<String, Object>> mine = mine(r, r.srv.cards.values());
        for (Map<String, Object> o : mine) if (o != c && account.equals(o.get("account"))) throw err("该银行卡已添加");
        if (c == null) {
            c = rec("code", r.srv.next("C"), "partyCode", r.me.code, "isDefault", mine.isEmpty() ? 1 : 0, "createTime", now());
            r.srv.cards.put((String) c.get("code"), c);
        }
        for (String k : CARD) c.put(k, r.s(k));
        c.put("account", account);
        c.put("type", "2".equals(r.s("type")) ? 2 : 1);
        if ("1".equals(r.s("isDefault"))) {
            for (Map<String, Object> o : mine) o.put("isDefault", 0);
            c.put("isDefault", 1);
        }
        return ok(edit ? "修改成功" : "添加成功", null);
    }

    static Object banks(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> b : r.srv.banks) if (((String) b.get("bankName")).contains(r.s("bankName"))) l.add(b);
        return page(r, l);
    }

    static Object withdraw(Req r) {
        Party p = r.me;
        BigDecimal amount = r.dec("amount", "提现金额").setScale(2, RoundingMode.HALF_UP);
        if (amount.signum() <= 0) throw err("提现金额必须大于0");
        if (amount.compareTo(p.balance) > 0) throw err("余额不足，可提现" + money(p.balance) + "元");
        Map<String, Object> c = card(r, r.need("bankCardCode", "银行卡"));
        p.balance = p.balance.subtract(amount);
        r.srv.withdrawals.add(rec("code", r.srv.next("X"), "partyCode", p.code, "amount", money(amount),
                "bankName", c.get("bankName"), "account", c.get("account"), "createTime", now(), "statusName", "处理中"));
        r.srv.transactions.add(rec("code", r.srv.next("T"), "partyCode", p.code, "amount", "-" + money(amount),
                "typeName", "提现", "createTime", now(), "balance", money(p.balance)));
        return ok("提现申请已提交", money(p.balance));
    }

    /** Bank-card number from an uploaded photo: tesseract reads the digits, the longest run wins. */
    static Object ocr(Req r) throws Exception {
        if (!"ocrBankCard".equals(r.s("ocrType"))) throw err("不支持的识别类型");
        byte[] b = r.srv.fileOf(r.need("image", "图片"));
        if (b == null) throw err("图片不存在");
        File f = File.createTempFile("ocr", ".img");
        try {
            Files.write(f.toPath(), b);
            Process pr = new ProcessBuilder("tesseract", f.getPath(), "stdout", "--psm", "6", "-c",
                    "tessedit_char_whitelist=0123456789").redirectError(new File(f.getPath() + ".log")).start();
            String out = new String(readAll(pr.getInputStream()), StandardCharsets.UTF_8);
            pr.waitFor();
            String best = "";
            // Card numbers are printed in groups: the spaces inside a line do not break a run.
            Matcher m = Pattern.compile("\\d+").matcher(out.replaceAll("[ \\t]+", ""));
            while (m.find()) if (m.group().length() > best.length()) best = m.group();
            return ok("识别完成", rec("bankCardNumber", best));
        } catch (java.io.IOException e) {
            throw new Err(500, "识别服务不可用");
        } finally {
            new File(f.getPath() + ".log").delete();
            f.delete();
        }
    }
}
