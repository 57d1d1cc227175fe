/*
 * Shows a searchable list of users in a RecyclerView, with name, id, phone and email. Empty or
 * missing values are shown as "-". Each row has a button that opens UserWarehouseActivity for that
 * user, and a permission flag from SaveDataManager controls whether it is visible. The full list
 * stays in lists, and userObjects holds the rows on screen, which filter results replace.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.UserWarehouseActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.UserObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;
import java.util.List;

public class AllUsersAdapter extends RecyclerView.Adapter<AllUsersAdapter.Adapter> implements Filterable {
   /**
    * Users currently displayed; replaced by each filter result.
    */
   List<UserObject> userObjects;
   private Context context;
   /**
    * Full user list that every search is matched against.
    */
   private List<UserObject> lists;
   private ValueFilter valueFilter;
   SaveDataManager saveDataManager;

   public AllUsersAdapter(Context context, List<UserObject> userObjects) {
      this.context = context;
      this.userObjects = userObjects;
      this.lists = userObjects;
      saveDataManager = SaveDataManager.getInstance(context);
   }

   @Override
   public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.list_of_users, parent, false);

      Adapter mViewHolder = new Adapter(view);
      return mViewHolder;
   }

   @Override
   public void onBindViewHolder(Adapter holder, int position) {
      // Final local so the warehouse listener opens this row's user.
      final UserObject user = userObjects.get(position);
      initView(holder);
      // Missing or empty values are shown as "-".
       try {
           // A null field makes isEmpty throw NullPointerException, which the catch turns into
           // "-", so null and "" both display "-".
           if (user.getFull_name().isEmpty()) {
               holder.userName.setText("-");
           } else {
               holder.userName.setText(user.getFull_name());
           }
       } catch (Exception e) {
           holder.userName.setText("-");
       }
       // Each field has its own try block, so a failure in one does not skip setting the fields
       // after it.
       try {
           if (user.getId().isEmpty()) {
               holder.id.setText("-");
           } else {
               holder.id.setText(user.getId());
           }
       } catch (Exception e) {
           holder.id.setText("-");
       }
       try {
           if (user.getMobile().isEmpty()) {
               holder.phone.setText("-");
           } else {
               holder.phone.setText(user.getMobile());
           }
       } catch (Exception e) {
           holder.phone.setText("-");
       }
       try {
           if (user.getEmail().isEmpty()) {
               holder.email.setText("-");
           } else {
               holder.email.setText(user.getEmail());
           }
       } catch (Exception e) {
           holder.email.setText("-");
       }

      holder.warehouseButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            Log.e("TAG", "onClick: " + String.valueOf(user));
            // Passes the user to the warehouse screen under the key "userObject".
            Intent intent = new Intent(context, UserWarehouseActivity.class);
            intent.putExtra("userObject", user);
            context.startActivity(intent);
         }
      });
   }

   // Show the warehouse button only when the saved permission flag is 1.
   private void initView(Adapter holder) {
      // The stored flag must parse as an integer; 1 shows the warehouse button, any other value
      // hides it with GONE.
      if (Integer.parseInt(saveDataManager.getMapUser()) == 1){
         holder.warehouseButton.setVisibility(View.VISIBLE);
      }else{
         holder.warehouseButton.setVisibility(View.GONE);
      }
   }

   @Override
   public int getItemCount() {
      // A null list gives zero rows.
      return userObjects == null ? 0 : userObjects.size();
   }

   @Override
   public Filter getFilter() {
      // Built once on demand and reused for later searches.
      if (valueFilter == null) {
         valueFilter = new ValueFilter();
      }
      return valueFilter;
   }

   /**
    * Row holder caching the four text views and the warehouse button.
    */
   public class Adapter extends RecyclerView.ViewHolder {
      public TextView id, userName, email, phone;
      Button warehouseButton;

      public Adapter(View view) {
         super(view);
         id = view.findViewById(R.id.user_id);
         userName = view.findViewById(R.id.user_name);
         email = view.findViewById(R.id.user_email);
         phone = view.findViewById(R.id.user_phone);
         warehouseButton = view.findViewById(R.id.warehouse_button);
      }
   }

   // Matches the query against full name or id, case-insensitively.
   public class ValueFilter extends Filter {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
         String filterString = constraint.toString();
         List<UserObject> result;
         // An empty query returns the original list, so clearing the search shows all users.
         if (filterString.isEmpty()) {
            result = lists;
         } else {
            List<UserObject> filteredList = new ArrayList<>();
            if (lists != null) {
               for (UserObject userObject : lists) {
                  // Matches the full name or id after lowercasing both sides; a null name becomes
                  // "null" through String.valueOf, so it never throws here, unlike the bind step.
                  if (String.valueOf(userObject.getFull_name()).toLowerCase().contains(filterString.toLowerCase())
                      || (String.valueOf(userObject.getId()).toLowerCase().contains(filterString.toLowerCase()))) {
                     filteredList.add(userObject);
                  }
               }
            }
            result = filteredList;
         }

         FilterResults filterResults = new FilterResults();
         filterResults.values = result;
         return filterResults;
      }

      @SuppressWarnings("unchecked")
      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
         // Runs on the UI thread; the filtered list replaces the shown rows and
         // notifyDataSetChanged redraws them.
         userObjects = (ArrayList<UserObject>) results.values;
         notifyDataSetChanged();
      }
   }
}
