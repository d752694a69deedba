/*
 * Holds one shared Appoint instance, reached through appoint(). Its method starts the pick-up and
 * delivery order page, passing the filled-in parameters as an extra.
 */
package com.velranor.Interface;

import android.content.Context;
import android.content.Intent;

import com.velranor.kotlin.model.param.QuSongYuYueParamsBean;
import com.velranor.kotlin.ui.FetchSendCarOrderActivity;

/**
 * 用友模块的入口：appoint() 为预约
 */
public class YonYouManage {

    private static final Appoint APPOINT = new Appoint();

    public static Appoint appoint() {
        return APPOINT;
    }

    public static class Appoint {

        /** 取送车预约：带着填好的预约参数进入订单确认页 */
        public void goQuSongCarAppoint(Context context, QuSongYuYueParamsBean qsParams) {
            Intent intent = new Intent(context, FetchSendCarOrderActivity.class);
            // Passed as an Intent extra, so QuSongYuYueParamsBean must be Parcelable or
            // Serializable, and the order page must read the same "qsParams" key.
            intent.putExtra("qsParams", qsParams);
            context.startActivity(intent);
        }
    }
}
