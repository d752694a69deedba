/*
 * Calls three SuperHttpUtil request forms directly against the test server: a GET with a timeout,
 * a cached POST and a file download. One callback object stores success text, or a downloaded
 * file's path, in answer[0] and error text in answer[1]. TestUtil.until then polls those slots.
 * Because answer is an instance field, each test method starts with both slots null.
 */
package com.velranor.apppro.window.utils;

import static org.junit.Assert.assertTrue;

import com.velranor.TestUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request forms that no screen uses yet still send what they are given, and report failures. */
@RunWith(RobolectricTestRunner.class)
public class SuperHttpUtilTest {

    /**
     * Slot 0 holds the latest success and slot 1 the latest failure. A wait ends when its slot
     * turns non-null.
     */
    private final String[] answer = new String[2];

    @Before
    public void setUp() {
        TestUtil.server();
    }

    private SuperHttpUtil.SuperDownLoadCallBack callBack() {
        return new SuperHttpUtil.SuperDownLoadCallBack() {
            public void onSuccess(String result) { answer[0] = result; }
            public void onFail(String error) { answer[1] = error; }
            public void onResponse(File result) { answer[0] = result.getPath(); }
            public void onLoading(long total, long current, boolean isDownloading) { }
            public void onFinished() { }
        };
    }

    /**
     * The request path travels in a map under the "url" key, which is the first argument of each
     * SuperHttpUtil call below.
     */
    private static Map<String, String> url(String url) {
        Map<String, String> sign = new HashMap<>();
        sign.put("url", url);
        return sign;
    }

    /**
     * Arguments are read as key then value. An odd count throws ArrayIndexOutOfBoundsException on
     * the last key, and a repeated key keeps its later value.
     */
    private static Map<String, String> map(String... pairs) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(pairs[i], pairs[i + 1]);
        }
        return m;
    }

    @Test
    public void timedGetAndCachedPostSendTheirParametersAndFailedDownloadsAreReported() {
        SuperHttpUtil.getInstance().newGet(url("uap/faq/searchQuestion"), map("faqTitle", "车辆"), callBack(), 5000);
        TestUtil.until(() -> answer[0] != null);
        assertTrue(answer[0], answer[0].contains("如何绑定车辆？"));

        // Clearing slot 0 makes the next wait end on the POST's answer, not on the GET's.
        answer[0] = null;
        SuperHttpUtil.getInstance().postCache(url("uap/users/sendCaptcha"), map("mobile", "13800000291", "type", "1"),
                false, 0, callBack());
        TestUtil.until(() -> answer[0] != null);
        assertTrue(answer[0], answer[0].contains("\"status\":\"success\""));

        // The missing path must reach onFail with text containing "no such path". Slot 1 was never
        // set before, so only this failure ends the wait.
        SuperHttpUtil.getInstance().downLoadFile(url("uap/files/missing.apk"), null, callBack());
        TestUtil.until(() -> answer[1] != null);
        assertTrue(answer[1], answer[1].contains("no such path"));
    }
}
