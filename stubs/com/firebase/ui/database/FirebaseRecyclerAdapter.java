/*
 * Stand-in for FirebaseUI's FirebaseRecyclerAdapter over the in-memory FirebaseDatabase stand-in:
 * once listening, it lists the values under the options' path in key order and follows every
 * value set after that, until stopListening.
 */
package com.firebase.ui.database;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirebaseRecyclerOptions<T> options;
    private final List<T> snapshots = new ArrayList<>();
    private final Runnable listener = this::refresh;
    private boolean listening;

    public FirebaseRecyclerAdapter(@NonNull FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    /** A second call while listening changes nothing. */
    public void startListening() {
        if (!listening) {
            listening = true;
            options.query.addListener(listener);
            refresh();
        }
    }

    /** Stops following the values until startListening is called again. */
    public void stopListening() {
        listening = false;
        options.query.removeListener(listener);
    }

    private void refresh() {
        snapshots.clear();
        for (Object value : options.query.childValues()) {
            snapshots.add(options.modelClass.cast(value));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // After stopListening this stub still counts the last values; FirebaseUI's adapter gives 0
        // while not listening.
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, snapshots.get(position));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);
}
