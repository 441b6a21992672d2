/*
 * Lists notes from Firebase Realtime Database with FirebaseUI. A FirebaseRecyclerAdapter watches
 * the EDMT_FIREBASE node, maps each child to AllViewNoteItems and binds its name and notes text
 * into NotesAdapter rows. The adapter gets updates only while listening, which starts in onCreate
 * and onStart and stops in onStop. The list therefore follows the activity from start to stop.
 */
package com.elletor.thebesttennews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class ViewAllNotes extends AppCompatActivity {
    RecyclerView recyclerView;
    DatabaseReference databaseReference;
    FirebaseDatabase firebaseDatabase;
    FirebaseRecyclerAdapter<AllViewNoteItems,NotesAdapter> adapter;
    FirebaseRecyclerOptions <AllViewNoteItems> options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_notes);

        recyclerView=findViewById(R.id.recyclerviewALLNotes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //firebase
        firebaseDatabase=FirebaseDatabase.getInstance();
        databaseReference=firebaseDatabase.getReference("EDMT_FIREBASE");
        // The query is the whole node with no ordering or limit, so every child becomes a row.
        options=new FirebaseRecyclerOptions.Builder<AllViewNoteItems>().setQuery(databaseReference,AllViewNoteItems.class).build();
        adapter=new FirebaseRecyclerAdapter<AllViewNoteItems, NotesAdapter>(options) {
            @Override
            protected void onBindViewHolder(@NonNull NotesAdapter notesAdapter, int i, @NonNull AllViewNoteItems allViewNoteItems) {
                // Runs for each child as it is shown, with the snapshot already converted to
                // AllViewNoteItems.
                notesAdapter.nameed.setText(allViewNoteItems.getName());
                notesAdapter.descriped.setText(allViewNoteItems.getNotes());
            }

            @NonNull
            @Override
            public NotesAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.items_allnotes,parent,false);
                return new NotesAdapter(view);
            }
        };
        // Starts listening in onCreate, before onStart runs.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Listens again after onStop; a second call while listening changes nothing.
        adapter.startListening();
    }
    @Override
    protected void onStop() {
        if(adapter!=null){
            // Detaches the database listener so no updates arrive while the activity is stopped.
            adapter.stopListening();
        }
        super.onStop();
    }
}
