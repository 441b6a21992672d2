/*
 * Shows a dialog fragment with call and cancel buttons. One click handler serves both and picks
 * the action by the button's label text. Cancel dismisses the dialog, and the call button opens
 * the dialer with a number filled in.
 */
package com.elletor.thebesttennews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

public class popInfo extends DialogFragment implements View.OnClickListener {
    View form;
    Button call,cancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        form=inflater.inflate(R.layout.dialog_layout,container,false);

        call =form.findViewById(R.id.call);
        call.setOnClickListener(popInfo.this);
        cancel=form.findViewById(R.id.cancel);
        cancel.setOnClickListener(popInfo.this);

        getDialog().setTitle("Jordan Sample");

        return form;
    }

    @Override
    public void onClick(View view) {
        Button button =(Button) view;
        // The match is on the exact label text, so the buttons in dialog_layout must read exactly
        // "cancel" and "Call me". Any other text does nothing.
        if(button.getText().toString().equals("cancel")){
            dismiss();
        }else if(button.getText().toString().equals("Call me")){
            // ACTION_DIAL only opens the dialer: no call is placed and no call permission is
            // needed.
            Intent intent=new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:555010199"));
            startActivity(intent);
        }
    }
}
