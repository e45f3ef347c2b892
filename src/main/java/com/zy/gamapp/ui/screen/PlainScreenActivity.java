/*
 * The plainest screen for pages the code only opens (profile, live room, family, party, chat,
 * recharge, call, web link): it shows its title and every extra it was handed.
 */
package com.zy.gamapp.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bcm.panliao.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PlainScreenActivity extends AppCompatActivity {

    /** What the screen is, shown in its first line. */
    protected abstract String screenTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        StringBuilder text = new StringBuilder(screenTitle());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            List<String> keys = new ArrayList<>(extras.keySet());
            Collections.sort(keys);
            for (String key : keys) {
                text.append('\n').append(key).append(": ").append(extras.get(key));
            }
        }
        ((TextView) findViewById(R.id.plain_text)).setText(text);
    }

    /** Starts a screen (this kind or another) with the given extras (key, value, key, value, ...) as text. */
    public static void open(Context context, Class<? extends Activity> screen, Object... keyValues) {
        Intent intent = new Intent(context, screen);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            intent.putExtra(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
