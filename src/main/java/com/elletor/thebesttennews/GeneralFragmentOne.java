/*
 * Loads an RSS feed with Volley, parses the XML with the DOM parser and lists its items vertically
 * in a RecyclerView. onCreateView prepares the list, fires the request and attaches an adapter
 * over recyclerItemList. When the answer arrives, the listener replaces the list contents with the
 * items that carry an enclosure and refreshes the adapter. Failed attempts are retried under a
 * fixed custom policy, and onDestroyView cancels the request and stops its queue. The fragment
 * also inflates main_menu and implements PopupMenu's click listener.
 */
package com.elletor.thebesttennews;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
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

public class GeneralFragmentOne extends Fragment implements PopupMenu.OnMenuItemClickListener {

    RecyclerView recyclerView;
    RecyclerViewAdpter recyclerViewAdpter;
    RequestQueue requestQueue;
    /**
     * Label placed on the feed request; onDestroyView cancels requests by this tag.
     */
    private static final String TAG = "MainActivity";
    /**
     * Kept across view recreation; each fetch that parses replaces the items.
     */
    ArrayList<AriticalItem> recyclerItemList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Lets the host call onCreateOptionsMenu for this fragment, so its menu entries are shown.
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

        // The fetch is asynchronous. Volley hands the response to the main thread after this
        // method returns, and by then the adapter below exists.
        requstXMLArraylist();

        // Built over recyclerItemList, the list that the response listener empties and fills
        // again.
        recyclerViewAdpter = new RecyclerViewAdpter(getActivity(), recyclerItemList, 0);

        recyclerView.setAdapter(recyclerViewAdpter);
        return rootView;
    }

    private void requstXMLArraylist() {
        // Uses the feed.host system property as the host if it is present, else the default host,
        // and adds this section's RSS path.
        String articalLink = System.getProperty("feed.host", "https://www.france24.com") + "/ar/middle-east/rss";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, articalLink,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("strrrrr", ">>" + response);
                        try {
                            XMLDOMParser xmldomParser = new XMLDOMParser();
                            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                            try {
                                // These two settings keep the parser from resolving external
                                // general and parameter entities declared in the document.
                                documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                                documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            } catch (ParserConfigurationException ignored) {
                                // not every parser supports these features
                            }
                            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                            InputSource inputSource = new InputSource();

                            // Reading from a StringReader means the text is already characters, so
                            // any encoding named in the XML declaration does not change how it is
                            // read.
                            inputSource.setCharacterStream(new StringReader(response));

                            Document doc = documentBuilder.parse(inputSource);

                            NodeList nodeList = doc.getElementsByTagName("item");
                            // Runs only once parse has returned, so a malformed response throws
                            // before this line and the old items stay listed.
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

                                // Uses the loop index over all item nodes, skipped ones included.
                                // With items 0 to 3 and item 2 lacking an enclosure, the ids kept
                                // are 0, 1 and 3.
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
                            // Any exception in parsing or in reading fields ends here, and its
                            // message appears as a short toast.
                            Toast.makeText(GeneralFragmentOne.this.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Runs once the retry policy rethrows, or when Volley reports an error it
                        // does not retry; the error text is shown as a toast.
                        Toast.makeText(GeneralFragmentOne.this.getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }
                });
        // Each attempt waits 1500 ms; after three retries retry() throws and the error is shown.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            // Counts the retries of the one StringRequest this policy object is attached to.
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
                // retryCount goes to 1, 2 and 3 on the first three failures, which are retried.
                // The fourth failure makes it 4, over the limit, so the request fails after four
                // attempts of 1500 ms.
                if (++retryCount > 3) {
                    throw error;
                }
            }
        });
        stringRequest.setTag(TAG);
        // Creates a fresh request queue per fetch; onDestroyView stops it.
        requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);


    }

    @Override
    public void onDestroyView() {
        // Answers for a view that is gone are not delivered, and the queue's threads end with it.
        requestQueue.cancelAll(TAG);
        // requestQueue is set by this point, since onCreateView always creates it before the view
        // can be destroyed.
        requestQueue.stop();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);
        // Makes the settings and sort entries of main_menu visible in this fragment.
        menu.findItem(R.id.settinges).setVisible(true);
        menu.findItem(R.id.sortText).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports the popup item click as not handled.
        return false;
    }

    public void showMenu(View v) {
    }
}
