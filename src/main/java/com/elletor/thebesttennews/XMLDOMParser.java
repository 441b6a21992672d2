package com.elletor.thebesttennews;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads one field of a feed item.
 */
public class XMLDOMParser {
    /**
     * Returns the text of the first element named name under item, or "" when there is none.
     */
    public String getValue(Element item, String name) {
        NodeList nodes = item.getElementsByTagName(name);
        // getElementsByTagName searches all descendants, not only direct children. A missing
        // <author> gives "".
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }
}
