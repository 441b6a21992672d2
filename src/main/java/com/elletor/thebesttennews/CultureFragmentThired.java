/*
 * Fetches an RSS feed with Volley, parses it as XML with the DOM parser and shows its items as a
 * vertical list. onCreateView builds the list, starts the fetch and attaches the adapter. The
 * response listener later refills recyclerItemList, skipping items without an enclosure, and tells
 * the adapter to redraw. A custom retry policy limits the attempts, and onDestroyView cancels the
 * request and stops the queue the fetch created. The options menu comes from main_menu with its
 * sort and settings entries visible.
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

public class CultureFragmentThired extends Fragment {
    RecyclerView recyclerView;
    RecyclerViewAdpter recyclerViewAdpter;
    RequestQueue requestQueue;
    /**
     * Tag set on the feed request so onDestroyView can cancel it by this label.
     */
    private static final String TAG = "MainActivity";
    /**
     * Fields of the fragment, so the list outlives a view recreation; a fetch that parses replaces
     * what is already there.
     */
    ArrayList<AriticalItem> recyclerItemList = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without this call the fragment's onCreateOptionsMenu is not called, so the sort and
        // settings items would not appear.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.homelayout, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The request only starts here. Volley delivers its answer later on the main thread, after
        // this method has created the adapter below, so the listener's notifyDataSetChanged calls
        // find it set.
        requstXMLArraylist();

        // The adapter is built over recyclerItemList, the same list the response listener clears
        // and refills.
        recyclerViewAdpter = new RecyclerViewAdpter(getActivity(), recyclerItemList, 0);

        recyclerView.setAdapter(recyclerViewAdpter);
        return rootView;
    }

    private void requstXMLArraylist() {
        // The host comes from the feed.host system property when it is set, otherwise from the
        // built-in default, and the feed path is appended to it.
        String articalLink = System.getProperty("feed.host", "https://www.france24.com") + "/ar/business/rss";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, articalLink,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("strrrrr", ">>" + response);
                        try {
                            XMLDOMParser xmldomParser = new XMLDOMParser();
                            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                            try {
                                // Turning these off keeps the parser from loading outside
                                // resources that the feed's declarations point to.
                                documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                                documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            } catch (ParserConfigurationException ignored) {
                                // not every parser supports these features
                            }
                            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                            InputSource inputSource = new InputSource();

                            // The response is already a decoded String, so it is fed as
                            // characters, and an encoding named in the XML declaration does not
                            // change how it is read.
                            inputSource.setCharacterStream(new StringReader(response));

                            Document doc = documentBuilder.parse(inputSource);

                            NodeList nodeList = doc.getElementsByTagName("item");
                            // Cleared only after parse has returned, so a response that fails to
                            // parse throws first and leaves the previous items listed.
                            recyclerItemList.clear();

                            for (int i = 0; i < nodeList.getLength(); i++) {


                                Element element = (Element) nodeList.item(i);

                                // The item's own enclosure; an item without one has no image
                                // for its row and is left out.
                                Element enclosure = (Element) element.getElementsByTagName("enclosure").item(0);
                                if (enclosure == null) {
                                    continue;
                                }

                                AriticalItem ariticalItem = new AriticalItem();

                                // The id is the item's index among all item nodes, skipped ones
                                // included, so ids can have gaps. If item 1 has no enclosure, the
                                // kept items get ids 0, 2 and 3.
                                ariticalItem.setId(i);
                                ariticalItem.setTitle(xmldomParser.getValue(element, "title"));
                                ariticalItem.setDescription(xmldomParser.getValue(element, "description"));
                                ariticalItem.setLink(xmldomParser.getValue(element, "link"));
                                ariticalItem.setPubDate(xmldomParser.getValue(element, "pubDate"));
                                ariticalItem.setAuthor(xmldomParser.getValue(element, "author"));

                                ariticalItem.setEnclosure(enclosure.getAttribute("url"));

                                ariticalItem.setFovrit(false);

                                recyclerItemList.add(ariticalItem);


                            }
                            recyclerViewAdpter.notifyDataSetChanged();


                        } catch (Exception e) {
                            // Shows the items added before the error.
                            recyclerViewAdpter.notifyDataSetChanged();
                            // Any exception from parsing or from reading fields ends here, and its
                            // message is shown as a short toast.
                            Toast.makeText(CultureFragmentThired.this.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reached when the retry policy rethrows, or when Volley reports an error
                        // it does not retry; the error text is shown as a toast.
                        Toast.makeText(CultureFragmentThired.this.getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }
                });
        // Fixed policy: a 1500 ms timeout each attempt; after three retries retry() throws and the
        // error is shown.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            int retryCount = 0;

            @Override
            public int getCurrentTimeout() {
                return 1500;
            }

            @Override
            public int getCurrentRetryCount() {
                return retryCount;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // The pre-increment raises the count to 1, 2 and 3 on the first three failures,
                // which are retried. The fourth failure makes it 4, over the limit, so at most
                // four attempts of 1500 ms each are made.
                if (++retryCount > 3) {
                    throw error;
                }
            }
        });
        stringRequest.setTag(TAG);
        // A new request queue is created on each call rather than shared; onDestroyView stops it.
        requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);


    }

    @Override
    public void onDestroyView() {
        // Answers for a view that is gone are not delivered, and the queue's threads end with it.
        requestQueue.cancelAll(TAG);
        // Both calls rely on requestQueue being set, which onCreateView always does when it starts
        // the fetch.
        requestQueue.stop();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);
        // main_menu's sortText and settinges entries are switched on for this fragment.
        menu.findItem(R.id.sortText).setVisible(true);
        menu.findItem(R.id.settinges).setVisible(true);


        super.onCreateOptionsMenu(menu, inflater);
    }
}
