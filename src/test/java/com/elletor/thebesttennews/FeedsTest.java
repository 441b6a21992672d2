/*
 * Checks how the three feed tabs load and fail. Each tab lists its own feed, and feed items
 * without an enclosure are left out. A refused connection or a server that never replies ends in a
 * toast naming the error. Recreating a tab's view refills it once and lets the old request queue's
 * threads end, and destroying the activity before any answer arrives shows no toast. Some tests
 * serve files through NewsSite, and others open a loopback ServerSocket that never replies unless
 * the test writes the reply.
 */
package com.elletor.thebesttennews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import newssite.NewsSite;

@RunWith(RobolectricTestRunner.class)
public class FeedsTest {
    /**
     * Holds the feed files one test writes, and it is removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private NewsSite site;

    /**
     * Keeps the site in a field so stopSite can end it, and sets feed.host before the activity is
     * built.
     */
    private MainActivity startWith(Path siteFiles) throws Exception {
        site = new NewsSite(siteFiles);
        System.setProperty("feed.host", site.address());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopSite() {
        // site stays null in the ServerSocket tests, which never assign it.
        if (site != null) {
            site.stop();
        }
    }

    @Test
    public void eachTabListsItsOwnFeed() throws Exception {
        MainActivity activity = startWith(Paths.get("stubs/newssite"));
        RecyclerView general = AppHelper.shownRows(activity, GeneralFragmentOne.class);
        assertEquals(3, general.getAdapter().getItemCount());
        // A row shows the title, the author or empty text when the item has none, and only the
        // time part of pubDate.
        assertEquals("افتتاح معبر حدودي جديد بين البلدين | سارة خليل | 10:30:00", AppHelper.row(general, 0));
        assertEquals("أمطار غزيرة تغمر شوارع العاصمة |  | 08:15:00", AppHelper.row(general, 1));
        assertEquals("مؤتمر إقليمي لبحث أمن المياه | يوسف حداد | 19:45:00", AppHelper.row(general, 2));

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // After tab 1 is selected, shownRows waits until SportFragmentTow has a view with rows.
        tabs.getTabAt(1).select();
        RecyclerView sport = AppHelper.shownRows(activity, SportFragmentTow.class);
        assertEquals(3, sport.getAdapter().getItemCount());
        assertEquals("المنتخب يتأهل إلى نصف النهائي | كريم منصور | 21:05:00", AppHelper.row(sport, 0));
        tabs.getTabAt(2).select();
        RecyclerView culture = AppHelper.shownRows(activity, CultureFragmentThired.class);
        assertEquals(3, culture.getAdapter().getItemCount());
        assertEquals("معرض الكتاب يستقبل زواره |  | 09:00:00", AppHelper.row(culture, 0));
    }

    @Test
    public void unreachableSiteShowsTheErrorAndNoRows() throws Exception {
        site = new NewsSite(Paths.get("stubs/newssite"));
        // Stopping the site before its address is used makes the connection fail, so the toast
        // must name ConnectException and the tab's adapter stays empty.
        site.stop();
        System.setProperty("feed.host", site.address());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHelper.until(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals(0, AppHelper.list(activity, GeneralFragmentOne.class).getAdapter().getItemCount());
    }

    @Test
    public void eachItemGetsItsOwnEnclosureAndOneWithoutIsLeftOut() throws Exception {
        // The same three-item feed is written for every tab, and only the second item has no
        // enclosure element.
        String feed = "<rss><channel>"
                + "<item><title>first</title><link>http://127.0.0.1/1</link>"
                + "<pubDate>Mon, 07 Dec 2026 10:30:00 GMT</pubDate><enclosure url=\"http://127.0.0.1/1.png\"/></item>"
                + "<item><title>second</title><link>http://127.0.0.1/2</link>"
                + "<pubDate>Mon, 07 Dec 2026 11:30:00 GMT</pubDate></item>"
                + "<item><title>third</title><link>http://127.0.0.1/3</link>"
                + "<pubDate>Mon, 07 Dec 2026 12:30:00 GMT</pubDate><enclosure url=\"http://127.0.0.1/3.png\"/></item>"
                + "</channel></rss>";
        // One file is written at each tab's feed path, so each tab's request finds this feed.
        for (String path : new String[] {"ar/middle-east/rss", "ar/sport/rss", "ar/business/rss"}) {
            Path file = folder.getRoot().toPath().resolve(path);
            Files.createDirectories(file.getParent());
            Files.write(file, feed.getBytes(StandardCharsets.UTF_8));
        }
        MainActivity activity = startWith(folder.getRoot().toPath());
        RecyclerView general = AppHelper.shownRows(activity, GeneralFragmentOne.class);
        // Only two rows remain. The third item keeps its own 3.png at index 1, which shows each
        // enclosure is read from its own item and not by position.
        assertEquals(2, general.getAdapter().getItemCount());
        assertEquals("first |  | 10:30:00", AppHelper.row(general, 0));
        assertEquals("third |  | 12:30:00", AppHelper.row(general, 1));
        ArrayList<AriticalItem> items = AppHelper.tab(activity, GeneralFragmentOne.class).recyclerItemList;
        assertEquals("http://127.0.0.1/3.png", items.get(1).getEnclosure());
    }

    @Test
    public void siteThatNeverAnswersEndsInTheErrorAfterTheRetries() throws Exception {
        // Port 0 picks a free port. The backlog of 10 lets connections complete, but nothing reads
        // from them or replies, so the requests run into their timeout.
        try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            System.setProperty("feed.host", "http://127.0.0.1:" + silent.getLocalPort());
            Robolectric.buildActivity(MainActivity.class).setup();
            AppHelper.until(() -> ShadowToast.getLatestToast() != null);
            // The toast comes only after the retries run out, within AppHelper.until's ten
            // seconds, and its text names TimeoutError.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("TimeoutError"));
        }
    }

    @Test
    public void recreatedViewShowsTheFeedOnceAndEndsTheOldQueue() throws Exception {
        MainActivity activity = startWith(Paths.get("stubs/newssite"));
        AppHelper.shownRows(activity, GeneralFragmentOne.class);
        GeneralFragmentOne general = AppHelper.tab(activity, GeneralFragmentOne.class);
        // before holds the first item object, and queues holds the Volley thread count measured
        // after the first load.
        AriticalItem before = general.recyclerItemList.get(0);
        long queues = volleyThreads();

        AppHelper.recreateView(activity, GeneralFragmentOne.class);
        // The wait ends when the list holds new objects or has a different size. A size of exactly
        // 3 then shows the feed was loaded once and not added after the old three.
        AppHelper.until(() -> general.recyclerItemList.get(0) != before || general.recyclerItemList.size() != 3);
        assertEquals(3, general.recyclerItemList.size());
        // The thread count must fall back to its earlier value, which means the queue from the old
        // view was stopped.
        AppHelper.until(() -> volleyThreads() == queues);
    }

    /**
     * Counts the live threads that are Volley NetworkDispatcher instances, across every queue in
     * the process.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    @Test
    public void leavingBeforeTheAnswerArrivesEndsTheRequests() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            // accept gives up after three seconds if the requests never connect.
            silent.setSoTimeout(3000);
            System.setProperty("feed.host", "http://127.0.0.1:" + silent.getLocalPort());
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // Waits for two feed requests to connect before the activity is destroyed.
            Socket[] requests = {silent.accept(), silent.accept()};
            controller.pause().stop().destroy();
            for (Socket request : requests) {
                // Each connection gets a 500 reply with an empty body only after destroy, and is
                // then closed.
                try (request) {
                    request.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                }
            }
            // The sleep gives the network threads time to deliver the replies, and then the main
            // looper runs. No toast may appear, because the requests ended with the activity.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ShadowToast.shownToastCount());
        }
    }
}
