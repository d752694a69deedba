/*
 * Parses the "data" member of the JSON passed in "result" and turns each entry into one text row
 * of a plain list.
 */
package com.velranor.app.ui.salecar;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velranor.app.R;
import com.velranor.app.base.BaseActivity;
import com.velranor.app.utils.Tools;

/**
 * 图片视频：列出 "result" 应答中 data 的每个图片与视频（类型、标题、地址）
 */
public class SaleXxCansActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_media);
        initTitle("图片视频");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_base_check);
        // Tools.getJsonStr pulls data out as text, and that text is parsed again so it can be
        // tested for being an array.
        JsonElement data = new JsonParser().parse(Tools.getJsonStr(getIntent().getStringExtra("result"), "data"));
        // Anything other than an array leaves the adapter empty, so the list shows no rows.
        if (data.isJsonArray()) {
            JsonArray media = data.getAsJsonArray();
            for (JsonElement e : media) {
                JsonObject m = e.getAsJsonObject();
                // Only a TYPE of exactly "video" is labelled 视频, and every other value falls back
                // to 图片.
                String type = "video".equals(m.get("TYPE").getAsString()) ? "视频" : "图片";
                // Example: TYPE "video", TITLE "A" and URL "u" give the row "[视频] A", a line
                // break, then "u".
                adapter.add("[" + type + "] " + m.get("TITLE").getAsString() + "\n" + m.get("URL").getAsString());
            }
        }
        ((ListView) findViewById(R.id.lv_media)).setAdapter(adapter);
    }
}
