/*
 * Reads a name, an email and note text from three input fields and, when the add button is tapped,
 * writes them as one AllViewNoteItems object to Firebase Realtime Database under the EDMT_FIREBASE
 * node. onCreate must run first, because it binds the fields and the database reference that
 * addnote reads.
 */
package com.elletor.thebesttennews;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class AddNotes extends AppCompatActivity {
    EditText emailEd, nameEd, descripEd;
    DatabaseReference databaseReference;
    FirebaseDatabase firebaseDatabase;
    Button addnote;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notes);
        nameEd = findViewById(R.id.nameId);
        emailEd=findViewById(R.id.emailId);
        descripEd=findViewById(R.id.notesId);
        firebaseDatabase = FirebaseDatabase.getInstance();
        // Every note is written under this one node, so each stored note sits beside the others
        // there.
        databaseReference = firebaseDatabase.getReference("EDMT_FIREBASE");
        addnote = findViewById(R.id.addnote);
        addnote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             addnote();
            }
        });
    }


    /**
     * Opens ViewAllNotes; the View argument is not used.
     */
    public void Dispplaycomment(View view){
        startActivity(new Intent(this,ViewAllNotes.class));
    }
    @SuppressLint("WrongViewCast")
    public void addnote(){
        String name = nameEd.getText().toString();
        String email = emailEd.getText().toString();
        String descrip = descripEd.getText().toString();

        AllViewNoteItems notes = new AllViewNoteItems(name,email,descrip);
        // push() creates a new child with a generated key each time, so repeated taps add separate
        // notes rather than overwrite one.
        databaseReference.push().setValue(notes);
    }
}
