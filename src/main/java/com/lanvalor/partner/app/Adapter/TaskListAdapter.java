/*
 * Renders recent activity entries in list_of_task rows: the entity name, a clock time taken from
 * the entry's created timestamp, and an icon chosen by the entry's location type. onBindViewHolder
 * takes the record at the position and formats its time through getTime, which wraps the static
 * formatDateFromDateString. It then maps the type code to one of four drawables loaded with
 * Picasso. onBindViewHolder does not call getCurrentTime.
 */
package com.lanvalor.partner.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.UserRecentActivityObject;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.Adapter> {
    private Context context;
    List<UserRecentActivityObject> userTaskObjects;

    public TaskListAdapter(Context context, List<UserRecentActivityObject> taskObjects) {
        this.context = context;
        this.userTaskObjects = taskObjects;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor context rather than the parent's, so rows take that
        // context's theme.
        View view = LayoutInflater.from(context).inflate(R.layout.list_of_task, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        final UserRecentActivityObject taskObject=userTaskObjects.get(position);
        holder.taskName.setText(taskObject.getEntityName());
        Log.e("TAG", "onBindViewHolder: "+userTaskObjects.size() );
        Log.e("TAG", "onBindViewHolder: "+position );
        Log.e("TAG", "onBindViewHolder: "+taskObject.getEntityName() );
        // getTime returns null when the timestamp does not match the expected pattern, so the time
        // view then holds no time.
        holder.taskDate.setText(getTime(taskObject.getCreatedTime()));
        try {
            // Codes 1 to 4 select the check-in, check-out, kit and refill icons. Any other code
            // loads nothing, and the ImageView keeps whatever it last showed.
            int vmNextActivity = userTaskObjects.get(position).getLocationType();
            switch (vmNextActivity)
            {

                case 1:

                    // fit() makes Picasso wait for the ImageView's measured size and scale the
                    // drawable to it.
                    Picasso.with(holder.taskImage.getContext())
                            .load(R.drawable.checkin)
                            .fit()
                            .into(holder.taskImage);
                    break;
                case 2:
                    Picasso.with(holder.taskImage.getContext())
                            .load(R.drawable.checkout)
                            .fit()
                            .into(holder.taskImage);
                    break;
                case 3:
                    Picasso.with(holder.taskImage.getContext())
                            .load(R.drawable.ic_kit)
                            .fit()
                            .into(holder.taskImage);
                    break;
                case 4:
                    Picasso.with(holder.taskImage.getContext())
                            .load(R.drawable.refill_icon)
                            .fit()
                            .into(holder.taskImage);

            }
        }catch (Exception e){
            // An exception while reading the type or starting a load is only logged, so the row
            // still keeps its name and time.
            Log.e("TAG", "onBindViewHolder: Catch"+e.getMessage() );
        }

    }

    public String getCurrentTime(String times) {

        final Calendar c = Calendar.getInstance();
        final Timer timer = new Timer(times);
        String dateFormate = "hh:mm a";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormate);
        String entry_time = sdf.format(times);
        return entry_time;
    }


    @Override
    public int getItemCount() {
        return userTaskObjects.size();
    }

    public class Adapter extends RecyclerView.ViewHolder
    {
        public TextView taskDate;
        public TextView taskName;
        ImageView taskImage;


        public Adapter(View itemView) {
            super(itemView);
            taskDate=itemView.findViewById(R.id.task_time);
            taskName=itemView.findViewById(R.id.task_name);
            taskImage=itemView.findViewById(R.id.task_image);

        }
    }

    /**
     * Parses a timestamp with milliseconds and a numeric zone offset, then keeps only hour, minute
     * and AM/PM. On a device set to UTC, a clock of 14:05 at offset +0000 comes out as 02:05 PM.
     * On ParseException the stack trace is printed and null is returned.
     */
    public String getTime(String time){
        String date = null;
        try {
            date = formatDateFromDateString("yyyy-MM-dd'T'HH:mm:ss.SSSZ","hh:mm a",time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }
    /**
     * Builds a fresh parser and formatter on every call. Both use the default locale and the
     * default time zone, so the output and the AM/PM marker follow the device settings. A parse
     * failure is thrown to the caller.
     */
    public static String formatDateFromDateString(String inputDateFormat, String outputDateFormat, String inputDate) throws ParseException {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat= new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        Date mParsedDate = dateFormat.parse(inputDate);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat mOutputDateFormat = new SimpleDateFormat(outputDateFormat, Locale.getDefault());
        return mOutputDateFormat.format(mParsedDate);
    }

}
