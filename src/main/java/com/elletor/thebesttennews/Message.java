/*
 * Shows the given message as a long-duration toast in the given context.
 */
package com.elletor.thebesttennews;

import android.content.Context;
import android.widget.Toast;

public class Message {
    public static void message(Context cntx, String message) {
        Toast.makeText(cntx, message, Toast.LENGTH_LONG).show();
    }
}
