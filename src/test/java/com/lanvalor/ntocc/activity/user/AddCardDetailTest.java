/*
 * Tests AddCardDetailActivity, the bank-card form. It covers adding a card from the home screen,
 * editing one from the withdraw screen's list, and filling the number from a photo through the
 * server's OCR. Each test drives the form's views and hands child-activity results back by hand.
 * The stored card is then read back through /api/bank-card/mine.
 */
package com.lanvalor.ntocc.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.UserWithdrawlActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class AddCardDetailTest extends AppTest {

    /**
     * Returns the named fields of the first record, joined by single spaces. getString turns
     * numeric fields into text, so keys "type","bankNo" give "2 CCB".
     */
    private static String card(String token, String... keys) throws Exception {
        JSONObject c = new JSONObject(call("GET", "/api/bank-card/mine", null, token)).getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        StringBuilder s = new StringBuilder();
        for (String k : keys) s.append(c.getString(k)).append(' ');
        return s.toString().trim();
    }

    /** 添加银行卡 on the home screen: a number failing the Luhn check is refused; bank search, type picker, POST. */
    @Test
    public void addsACardWithBankAndAccountType() throws Exception {
        String token = login().getString("access_token");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.ll_entries)).getChildAt(2).performClick();
        AddCardDetailActivity a = Robolectric.buildActivity(AddCardDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // This number fails the Luhn check with a digit sum of 57. The later number ending in 3
        // sums to 60, a multiple of 10, and passes.
        a.idcardNum.setText("6217001234567890");
        a.idcardName.setText("张三");
        a.idcardTel.setText("13800000000");
        a.kaihuhang.setText("建行太原分行");
        tap(a.doSubmit);
        assertEquals("银行卡不符合规则", getTextOfLatestToast());

        tap(a.findViewById(R.id.ll_kaihu));
        IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        final AddCardDetailBankSearchActivity s = Robolectric.buildActivity(AddCardDetailBankSearchActivity.class,
                search.intent).setup().get();
        ((EditText) s.findViewById(R.id.et_search)).setText("建设");
        // The search filters as text is typed, so the wait lasts until exactly one bank matches
        // before the first row is tapped.
        waitFor(() -> s.adapter.getItemCount() == 1);
        row((RecyclerView) s.findViewById(R.id.rv_bank), 0).performClick();
        shadowOf(a).receiveResult(search.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("中国建设银行", a.idName.getText().toString());

        tap(a.findViewById(R.id.ll_style));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0)).setValue(1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("企业账户", a.styleText.getText().toString());

        // The spaces are removed before saving, as the stored account "6217001234567893" shows.
        a.idcardNum.setText("6217 0012 3456 7893");
        tap(a.doSubmit);
        waitForToast("添加成功");
        assertTrue(a.isFinishing());
        // bankNumber holds the text typed into kaihuhang.
        assertEquals("6217001234567893 中国建设银行 CCB 2 建行太原分行", card(token, "account", "bankName", "bankNo", "type", "bankNumber"));
    }

    /** 编辑 in the withdraw screen's card list loads the card into the form; the phone is checked; PUT saves. */
    @Test
    public void editsACardFromTheWithdrawList() throws Exception {
        String token = login().getString("access_token");
        // The card is created with a bank association number that the edit must keep.
        call("POST", "/api/bank-card", "name=张三&mobile=13800000000&bankName=中国建设银行&bankNo=CCB&type=2"
                + "&account=6217001234567893&cityCode=140100&bankAssociationNumber=105161000017", token);
        final UserWithdrawlActivity w = Robolectric.setupActivity(UserWithdrawlActivity.class);
        final RecyclerView cards = w.findViewById(R.id.rv_card);
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        row(cards, 0).findViewById(R.id.tv_edit).performClick();
        final AddCardDetailActivity a = Robolectric.buildActivity(AddCardDetailActivity.class,
                shadowOf(w).getNextStartedActivity()).setup().get();
        // The form is filled after a request returns, so the wait lasts until the number field
        // shows the stored account.
        waitFor(() -> "6217001234567893".equals(a.idcardNum.getText().toString()));
        assertEquals("中国建设银行 企业账户 13800000000", a.idName.getText() + " " + a.styleText.getText() + " " + a.idcardTel.getText());
        a.kaihuhang.setText("建行太原分行");
        // A ten-digit phone is refused with the login screen's account-check string.
        a.idcardTel.setText("1380000000");
        tap(a.doSubmit);
        assertEquals(a.getString(R.string.login_check_account), getTextOfLatestToast());
        a.idcardTel.setText("13900000000");
        tap(a.doSubmit);
        waitForToast("修改成功");
        // the bank's association number is kept, not replaced by the city code
        assertEquals("13900000000 2 CCB 105161000017", card(token, "mobile", "type", "bankNo", "bankAssociationNumber"));
    }

    /** Puts a picture into the Pictures folder and picks it through 识别 → 相册; waits for the upload and OCR. */
    private static void pickPhoto(AddCardDetailActivity a, String digits) throws Exception {
        // Large black monospaced digits on a white 1000×160 image give the OCR something readable.
        // A single space makes an image with no digits.
        BufferedImage img = new BufferedImage(1000, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 1000, 160);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 56));
        g.drawString(digits, 40, 100);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Earlier pictures are deleted so the Pictures folder holds only card.png.
        for (File f : pictures.listFiles()) f.delete();
        ImageIO.write(img, "png", new File(pictures, "card.png"));

        chooseFromAlbum(a, R.id.shibie);
        // The helper returns only after the latest dialog stops showing, so callers can assert the
        // field right away.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** 识别: the server's OCR reads the photo's card number into the field; a photo without digits leaves it. */
    @Test
    public void readsTheCardNumberFromAPhoto() throws Exception {
        login();
        AddCardDetailActivity a = Robolectric.setupActivity(AddCardDetailActivity.class);
        a.idcardNum.setText("621700");
        // A photo without digits leaves the earlier partial number in place.
        pickPhoto(a, " ");
        assertEquals("621700", a.idcardNum.getText().toString());
        pickPhoto(a, "6217 0012 3456 7893");
        assertEquals("6217001234567893", a.idcardNum.getText().toString());
    }
}
