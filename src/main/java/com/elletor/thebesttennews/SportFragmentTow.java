/*
 * Loads the sport RSS feed over HTTP with Volley, parses it with DOM and shows its items in a
 * RecyclerViewAdpter in mode 0. onCreateView issues the request and creates the adapter over the
 * fragment's list. The response listener refills that same list object and notifies the adapter,
 * so the list must stay the one the adapter holds. The request queue lives from onCreateView until
 * onDestroyView, which cancels pending requests and stops it. The fragment also turns on two items
 * of the main options menu.
 */
package com.elletor.thebesttennews;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SportFragmentTow extends Fragment {
    /**
     * Also used as the Volley request tag, which onDestroyView cancels by.
     */
    private static final String TAG = "MainActivity";
    RecyclerView recyclerView;
    RecyclerViewAdpter recyclerViewAdpter;
    RequestQueue requestQueue;
    public String URl = "https://www.france24.com/ar/sport/rss";
    ArrayList<AriticalItem> recyclerItemList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homelayout, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Queued before the adapter exists. Volley delivers responses on the main thread, which
        // cannot run the listener until this method has returned and the adapter is set.
        requstXMLArraylist();
        recyclerViewAdpter = new RecyclerViewAdpter(getActivity(), recyclerItemList,0);
        recyclerView.setAdapter(recyclerViewAdpter);
        return view;

    }

    private void requstXMLArraylist() {

        // The host comes from the system property feed.host when it is set, else the default site,
        // and the sport RSS path is appended.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, System.getProperty("feed.host", "https://www.france24.com") + "/ar/sport/rss",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr", ">>" + response);
                        try {
                            // Used only to read child element text through getValue; the parsing
                            // itself is done by the DocumentBuilder below.
                            XMLDOMParser parser = new XMLDOMParser();

                            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                            try {
                                // With this feature on, a response that declares a DOCTYPE fails
                                // to parse and goes to the catch below.
                                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                            } catch (ParserConfigurationException ignored) {
                                // the platform parser may not support this feature
                            }
                            DocumentBuilder db = dbf.newDocumentBuilder();
                            InputSource is = new InputSource();
                            is.setCharacterStream(new StringReader(response));
                            Document doc = db.parse(is);
                            NodeList nodeList = doc.getElementsByTagName("item");
                            // Cleared only after the response has parsed, so the old rows stay on
                            // a parse failure, and repeated loads do not pile up duplicates.
                            recyclerItemList.clear();
                            // iterate the entries
                            for (int i = 0; i < nodeList.getLength(); i++) {
                                Element entry = (Element) nodeList.item(i);
                                // The item's own enclosure; an item without one has no image
                                // for its row and is left out.
                                Element enclosure= (Element) entry.getElementsByTagName("enclosure").item(0);
                                if (enclosure == null) {
                                    continue;
                                }
                                AriticalItem ariticalItem = new AriticalItem();
                                // The id is the index among all item elements, skipped ones
                                // included. If item 1 has no enclosure, the kept ids are 0, 2, 3
                                // and so on. The star uses this id as the key to insert and delete
                                // the saved row.
                                ariticalItem.setId(i);
                                ariticalItem.setTitle(parser.getValue(entry, "title"));
                                ariticalItem.setDescription(parser.getValue(entry, "description"));
                                ariticalItem.setLink(parser.getValue(entry, "link"));
                                ariticalItem.setPubDate(parser.getValue(entry, "pubDate"));
                                ariticalItem.setAuthor(parser.getValue(entry, "author"));
                                // The image URL is the enclosure's url attribute, not its text.
                                ariticalItem.setEnclosure(enclosure.getAttribute("url"));
                                ariticalItem.setFovrit(false);
                                recyclerItemList.add(ariticalItem);
                            }
                            // A single full refresh after the loop.
                            recyclerViewAdpter.notifyDataSetChanged();


                        } catch (Exception e) {
                            // Shows the items added before the error.
                            recyclerViewAdpter.notifyDataSetChanged();
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                error.printStackTrace();
            }
        });
        // Each attempt times out after 1500 ms; after three retries retry() throws and the error is
        // shown.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            // Counts the retries made for this request; each request gets its own policy object.
            int retryCount = 0;

            @Override
            public int getCurrentTimeout() {
                // The timeout is constant, with no backoff between attempts.
                return 1500;
            }

            @Override
            public int getCurrentRetryCount() {
                return retryCount;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // Failures 1, 2 and 3 raise retryCount to 1, 2 and 3, and Volley tries again. The
                // fourth failure makes it 4 and the error goes to onErrorResponse, so a request
                // gets at most four attempts of 1500 ms each.
                if (++retryCount > 3) {
                    throw error;
                }
            }
        });
        // Lets cancelAll(TAG) in onDestroyView find this request.
        stringRequest.setTag(TAG);

        // A new request queue is created on every call; onDestroyView stops it.
        requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);

    }

    @Override
    public void onDestroyView() {
        // Answers for a view that is gone are not delivered, and the queue's threads end with it.
        requestQueue.cancelAll(TAG);
        // Ends the queue's threads; the next onCreateView builds a new queue.
        requestQueue.stop();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);
        // Shows the settings and sort items of the inflated menu.
        menu.findItem(R.id.settinges).setVisible(true);
        menu.findItem(R.id.sortText).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }


}
