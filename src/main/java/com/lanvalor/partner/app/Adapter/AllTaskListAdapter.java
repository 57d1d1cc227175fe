/*
 * Shows a user's recent activity entries in a RecyclerView, one row per entry, with its entity
 * name and creation time. The location type of each entry chooses the row's icon and label. The
 * list is shown as given, with no filtering or click handling.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.UserRecentActivityObject;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllTaskListAdapter extends RecyclerView.Adapter<AllTaskListAdapter.Adapter> {
   private Context context;
   /**
    * Entries to show; positions passed to onBindViewHolder index this list.
    */
   List<UserRecentActivityObject> userTaskObjects;

   public AllTaskListAdapter(Context context, List<UserRecentActivityObject> userTaskObjects) {
      this.context = context;
      this.userTaskObjects = userTaskObjects;
   }

   @Override
   public void onBindViewHolder(Adapter holder, int position) {
      UserRecentActivityObject userTaskObject = userTaskObjects.get(position);
      holder.taskName.setText(userTaskObject.getEntityName());
      holder.taskDate.setText(userTaskObject.getCreatedTime());
      // Location type picks the task icon and label.
      int type = userTaskObjects.get(position).getLocationType();
      // Values 1 to 4 map to check-in, check-out, kitting and refilling; any other value matches
      // no case and leaves the icon and label unchanged.
      switch (type) {
         case 1:
            // fit() scales the drawable to the ImageView's size, waiting for layout if the view is
            // not yet measured.
            Picasso.with(holder.taskImage.getContext()).load(R.drawable.checkin).fit().into(holder.taskImage);
            holder.taskType.setText("Check-in");
            break;

         case 2:
            Picasso.with(holder.taskImage.getContext()).load(R.drawable.checkout).fit().into(holder.taskImage);
            holder.taskType.setText("Check-out");
            break;

         case 3:
            Picasso.with(holder.taskImage.getContext()).load(R.drawable.ic_kit).fit().into(holder.taskImage);
            holder.taskType.setText("Kitting");
            break;

         case 4:
            Picasso.with(holder.taskImage.getContext()).load(R.drawable.refill_icon).fit().into(holder.taskImage);
            holder.taskType.setText("Refilling");
            break;
      }
   }

   @Override
   public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.list_of_all_task, parent, false);
      // Stores the view type on the view; getItemViewType is not overridden here, so it is 0 for
      // every row.
      view.setTag(viewType);
      Adapter mViewHolder = new Adapter(view);
      return mViewHolder;
   }

   @Override
   public int getItemCount() {
      // A null list gives zero rows.
      return userTaskObjects == null ? 0 : userTaskObjects.size();
   }

   /**
    * Row holder caching the time, name, type label and icon views.
    */
   public class Adapter extends RecyclerView.ViewHolder {
      public TextView taskDate, taskName, taskType;
      ImageView taskImage;

      public Adapter(View view) {
         super(view);
         taskDate = view.findViewById(R.id.task_time);
         taskName = view.findViewById(R.id.task_name);
         taskImage = view.findViewById(R.id.task_image);
         taskType = view.findViewById(R.id.task_type);
      }
   }
}
