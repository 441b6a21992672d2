/*
 * Binds a list of feed articles to rows showing author, time, title, image and three action icons,
 * in one of two modes picked by the constructor's int. In mode 0 each image is fetched from its
 * enclosure URL with Picasso and, once shown, written as a JPEG into the app's files directory
 * under the URL's last path segment. The other mode reads that same file back instead of going to
 * the network. The star icon toggles a favourite row in myDbAdapter in mode 0, and in mode 1 it
 * opens a dialog that deletes the row from both the database and the list.
 */
package com.elletor.thebesttennews;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class RecyclerViewAdpter extends RecyclerView.Adapter<RecyclerViewAdpter.ViewHolder> {
    private ArrayList<AriticalItem> items;
    private Context mContext;
    /**
     * 0 means the live feed and 1 the saved list. Any other value loads images from the cache,
     * shows the star by the favourite flag, and makes the star click do nothing.
     */
    private int activitySourc;
    /**
     * Replaced by a new instance on every star click and every confirmed delete.
     */
    private myDbAdapter myDbAdapter;
    public RecyclerViewAdpter(Context mContext, ArrayList<AriticalItem> items,int activitySourc) {
        this.items = items;
        this.mContext = mContext;
        this.activitySourc=activitySourc;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder,final int position) {
        // Captured as final so the click listeners below act on this row's item.
        final AriticalItem item = items.get(position);
        viewHolder.author.setText(item.getAuthor());
        viewHolder.date.setText(dateFunction(item.getPubDate()));
        viewHolder.title.setText(item.getTitle());
        // In mode 1 the star view shows a delete icon, and its click opens the delete dialog.
        if(activitySourc==1){
             viewHolder.star.setImageResource(R.drawable.ic_delete);
        }else{
            viewHolder.star.setImageResource(item.isFovrit() ? R.drawable.ic_star2 : R.drawable.ic_star);
        }
        // The cache file name comes only from the enclosure URL, so the download and the saved
        // screen find the same file for the same URL.
        final String imageName=getImageName(item.getEnclosure());
        if(activitySourc==0){
            Picasso.with(mContext)
                .load(item.getEnclosure())
                .error(R.drawable.net2)
                  .into(viewHolder.image1, new Callback() {
               @Override
               public void onSuccess() {
                   viewHolder.progressBar.setVisibility(View.GONE);
                   // The drawable Picasso has just set is read back as a bitmap, so the image is
                   // not fetched a second time for the cache.
                   Bitmap bitmap = ((BitmapDrawable) viewHolder.image1.getDrawable()).getBitmap();
                   ByteArrayOutputStream stream = new ByteArrayOutputStream();
                   // Quality 60 of 100 trades detail for a smaller cached file.
                   bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                   // The path is the files-directory path with the image name appended directly.
                   // The saved screen builds it with the same expression, so both sides must
                   // change together.
                   File imageFile = new File(mContext.getFilesDir().getPath() + imageName);
                   try {
                       // An existing file is overwritten by the stream that follows, so rebinding
                       // a row rewrites its cache entry.
                       imageFile.createNewFile();
                       FileOutputStream fo = new FileOutputStream(imageFile);
                       fo.write(stream.toByteArray());
                       fo.close();
                   } catch (Exception e) {
                       // A write failure is only logged. The row keeps showing the downloaded
                       // image, but the saved screen will show the error image for it.
                       e.printStackTrace();
                   }
               }
               @Override
               public void onError() {
                   // The error drawable is shown and the spinner hidden; nothing is cached.
                   viewHolder.progressBar.setVisibility(View.GONE);
               }
           });
        }else {
            // Saved screen: the cached file, or the error image when there is none.
            File file=new File(mContext.getFilesDir().getPath() + imageName);
            if(file.exists()) {
                BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(),file.getAbsolutePath());
                viewHolder.image1.setImageDrawable(drawable);
            }else {
                viewHolder.image1.setImageResource(R.drawable.net2);
            }
            viewHolder.progressBar.setVisibility(View.GONE);
        }
        viewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the article link in whatever app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
                mContext.startActivity(intent);
            }
        });
        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Activities started from this intent are cleared when the task is reset.
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_SUBJECT,"Share Link");
                share.putExtra(Intent.EXTRA_TEXT, item.getLink());
                mContext.startActivity(Intent.createChooser(share,"مشاركه الخبر"));
            }
        });
        viewHolder.star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 flips the favourite: the icon, the database row keyed by the item's id
                // and the item's flag change together.
                if(activitySourc==0) {
                    if (item.isFovrit()) {
                        viewHolder.star.setImageResource(R.drawable.ic_star);
                        myDbAdapter = new myDbAdapter(mContext);
                        myDbAdapter.deletData(item.getId());
                        item.setFovrit(false);
                    } else {
                        viewHolder.star.setImageResource(R.drawable.ic_star2);
                            myDbAdapter = new myDbAdapter(mContext);
                            myDbAdapter.inserDat(item);
                        item.setFovrit(true);
                    }
                }else if (activitySourc==1){
                    // position was captured when the row was bound; the dialog removes the item at
                    // that index.
                    AskOption(item.getId(),position).show();
                }
            }
        });
    }

    public String getImageName(String url){
        String[] list = url.split("/");
        return list[list.length-1];
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView author,date,title,more;
        private ImageView image1,share,star;
        private ProgressBar progressBar;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            author=itemView.findViewById(R.id.authors);
            date=itemView.findViewById(R.id.date);
            title=itemView.findViewById(R.id.title);
            more=itemView.findViewById(R.id.more);
            image1 =itemView.findViewById(R.id.image1);
            progressBar =itemView.findViewById(R.id.progress_circular);
            share=itemView.findViewById(R.id.share);
            star=itemView.findViewById(R.id.star);
        }
    }
    /**
     * For a date shaped like "Day, DD Mon YYYY HH:MM:SS GMT" the fields are "Day,", "DD", "Mon",
     * "YYYY", "HH:MM:SS", so the time field is returned. A string with fewer than five fields
     * throws ArrayIndexOutOfBoundsException.
     */
    public String dateFunction(String DateString){
        //returns the fifth space-separated field of the pubDate (the time)
        String[] splidDat = DateString.split(" ");
        return splidDat[4];
    }
    /**
     * Builds the confirm dialog without showing it; only the positive button touches data.
     */
    private AlertDialog AskOption(final int id, final int postion)
    {
        return new AlertDialog.Builder(mContext)
                //set title and message
                .setTitle("Delete")
                .setMessage("سيتم حذف العنصر !")

                .setPositiveButton("حذف", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        myDbAdapter =new myDbAdapter(mContext);
                        myDbAdapter.deletData(id);
                        // Removes by the position captured at bind time. notifyDataSetChanged then
                        // rebinds every row, so each listener gets its new position.
                        items.remove(postion);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }

                })



                .setNegativeButton("الغاء", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }

                })

                .create();

    }

}
