/*
 * A RecyclerView row holder that looks up the name and description text views once per row view,
 * so binding code can set them directly.
 */
package com.elletor.thebesttennews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class NotesAdapter extends RecyclerView.ViewHolder {
    public TextView nameed, descriped;


    public NotesAdapter(@NonNull View itemView) {
        super(itemView);
        nameed = itemView.findViewById(R.id.nameUser);
        descriped = itemView.findViewById(R.id.descripUser);


    }
}
