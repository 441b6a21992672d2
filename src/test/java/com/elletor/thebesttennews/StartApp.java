package com.elletor.thebesttennews;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import newssite.NewsSite;

/**
 * The README's start command, not a test: starts the stand-in news site, launches MainActivity
 * under Robolectric, prints the tabs and the first tab's rows once they show, and saves the screen
 * to target/screen.png. Run with mvn test -Dtest=StartApp; surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        NewsSite site = new NewsSite(Paths.get("stubs/newssite"));
        System.setProperty("feed.host", site.address());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = AppHelper.shownRows(activity, GeneralFragmentOne.class);
        // Waits until no shown row still shows its progress circle.
        AppHelper.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.progress_circular).getVisibility() == View.VISIBLE) {
                    return false;
                }
            }
            return true;
        });
        // Lets Picasso's fade-in of the images end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            // The position is taken from each child, since the first child shown need not be
            // position 0.
            System.out.println("row: " + AppHelper.row(list, list.getChildAdapterPosition(list.getChildAt(i))));
        }
        View screen = activity.getWindow().getDecorView();
        // The NATIVE graphics mode set above is what makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
        site.stop();
    }
}
