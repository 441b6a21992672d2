/*
 * Shows the saved articles in a vertical list using RecyclerViewAdpter in mode 1, so rows read
 * cached images and their star opens the delete dialog. When the database has no rows at creation,
 * the root layout gets a folder image as its background. The check runs only here, so deleting the
 * last row later does not add it.
 */
package com.elletor.thebesttennews;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SeconedActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerViewAdpter recyclerViewAdpter;
    ArrayList<AriticalItem> ariticalItems = new ArrayList<>();
    myDbAdapter myDbAdapter;
    FrameLayout layout;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.seconed_aactivity);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        myDbAdapter = new myDbAdapter(this);
        // Reads every stored row. The adapter then removes items from this same list when a delete
        // is confirmed.
        ariticalItems = myDbAdapter.getDatae();
        if(ariticalItems.size()==0) {
            layout = findViewById(R.id.secondActivity);
            // setBackground exists only from API 16, so older versions use the older call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                layout.setBackgroundDrawable(ContextCompat.getDrawable(SeconedActivity.this, R.drawable.ic_folder_open));
            } else {
                layout.setBackground(ContextCompat.getDrawable(SeconedActivity.this, R.drawable.ic_folder_open));
            }
        }
        recyclerViewAdpter = new RecyclerViewAdpter(this, ariticalItems,1);
        recyclerView.setAdapter(recyclerViewAdpter);

    }
}
