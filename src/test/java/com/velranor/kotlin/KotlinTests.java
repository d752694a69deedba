/*
 * Shared helpers for the kotlin screen tests. They sign a user in with one car and put addresses
 * and other data on the test server through plain HTTP calls carrying the stored token. They also
 * drive the picker dialog by finding its NumberPicker columns and its 确定 button in the dialog's
 * view tree. post must run after sign-in because it sends the token saved in preferences. click
 * and confirmPicker idle the main looper so that work posted by a click has run before the caller
 * checks the screen.
 */
package com.velranor.kotlin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velranor.TestUtil;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.stub.KotlinRoutes;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: a signed-in user with a car, data put on the server stand-in through its own paths, the picker dialog. */
final class KotlinTests {
    private KotlinTests() {
    }

    /** Signs mobile in; gives it one car whose dealer D001 is in 南昌市. */
    static void user(String mobile) {
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), mobile);
        // The plate is 赣A plus the last five digits of mobile, so a mobile ending 00801 gives
        // 赣A00801. The VIN is LVIN plus the whole number, which the tests compare against.
        KotlinRoutes.addCar(mobile, "LVIN" + mobile, "赣A" + mobile.substring(6), "宝典", "D001", "南昌江铃4S店",
                "南昌市青山湖区迎宾大道100号", "南昌市");
    }

    /** Saves an address of the signed-in user (江西省南昌市东湖区) on the server; returns its PID. */
    static String address(String name, String phone, boolean isDefault) {
        // The region codes and names are fixed, so every saved address joins to the same line;
        // IS_DEFAULT goes as 1 or 0.
        return post("app/takeSendCar/action/TakeSendCarAppAction/saveUserAddress.json", "USER_NAME", name,
                "USER_PHONE", phone, "REGION_CODE1", "360000", "REGION_CODE2", "360100", "REGION_CODE3", "360102",
                "REGION_NAME1", "江西省", "REGION_NAME2", "南昌市", "REGION_NAME3", "东湖区", "ADDRESS", "八一大道1号",
                "IS_DEFAULT", isDefault ? "1" : "0").getAsJsonObject("data").get("PID").getAsString();
    }

    /** GETs path (with its query) from the stand-in; the reply. */
    static JsonObject get(String path) {
        // The \A delimiter makes next() return the whole body as one token. Any failure, such as
        // an empty body or a reply that is not a JSON object, becomes an AssertionError, so the
        // test fails at this call.
        try (Scanner in = new Scanner(new URL(com.velranor.apppro.window.utils.SuperUrl.getService() + path).openStream(), "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(in.next()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** POSTs a form with the signed-in user's token to the stand-in; the reply. */
    static JsonObject post(String path, String... kv) {
        try {
            // The token always comes first. kv holds name/value pairs in order, and only the
            // values are URL-encoded.
            StringBuilder form = new StringBuilder("token=" + SuperManage.superSp()
                    .getValue(RuntimeEnvironment.getApplication(), SuperCommonImpl.TOKEN_KEY));
            for (int i = 0; i < kv.length; i += 2) {
                form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(com.velranor.apppro.window.utils.SuperUrl.getService() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status makes getInputStream throw, which surfaces as an
            // AssertionError. Error replies with a 200 status are returned as JSON for the caller
            // to inspect.
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return new JsonParser().parse(in.next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks view (a debounced ButterKnife click) and runs what it posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks view, waits for the picker dialog, returns its visible columns. */
    static List<NumberPicker> picker(View view) {
        view.performClick();
        // A dialog only counts once it is showing and already holds a NumberPicker, so an earlier
        // dialog is not taken for the picker.
        TestUtil.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && !views(d.getWindow().getDecorView(), NumberPicker.class).isEmpty();
        });
        List<NumberPicker> columns = new ArrayList<>();
        for (NumberPicker p : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)) {
            // Columns that are GONE are left out, so indexes 0 and 1 are the first two visible
            // columns.
            if (p.getVisibility() == View.VISIBLE) {
                columns.add(p);
            }
        }
        return columns;
    }

    /** Confirms the open picker dialog with its current choice. */
    static void confirmPicker() {
        for (Button b : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class)) {
            // Every button labelled 确定 is clicked; if none matches, nothing is chosen, but the
            // looper is still idled.
            if ("确定".contentEquals(b.getText())) {
                b.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the tree depth-first with the root first, collecting every view that is an instance of
     * type, so subclasses count too.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }
}
