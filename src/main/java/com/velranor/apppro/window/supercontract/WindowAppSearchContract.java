/*
 * Declares app search, which also serves city search. The View hands over its recycler, edit text,
 * the full city list and the full menu bean. The presenter's onCreate type selects which of these
 * the screen works on.
 */
package com.velranor.apppro.window.supercontract;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.velranor.apppro.window.beans.SearchAppbean;

import java.util.ArrayList;

/**
 * 应用搜索（alltype 1 时为城市搜索）
 */
public interface WindowAppSearchContract {

    interface View {
        RecyclerView getRecycler();

        EditText getEditText();

        void back();

        void exitAllCity();

        ArrayList<String> getAllCitys();

        SearchAppbean getAllMenus();
    }

    interface Presenter {
        void onCreate(int type);

        void onClick(int viewId);

        void onDestroy();
    }
}
