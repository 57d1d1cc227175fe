/*
 * Backs an expandable list of groups with checkable children, and records the ticked children in
 * the static childModelMap, keyed by group position. Children are looked up in childCollections by
 * the GroupModel at each position, so every group in groups needs an entry there. Ticking a child
 * appends it to its group's list, and unticking removes the first entry with the same name.
 * Ticking a group marks every child checked and replaces the group's list with copies, while
 * unticking the group drops its entry. funcChild and funcGroup return the same collections the
 * adapter draws from.
 */
package com.lanvalor.partner.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvalor.partner.app.Model.ChildModel;
import com.lanvalor.partner.app.Model.GroupModel;
import com.lanvalor.partner.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Activity context;
    private Map<GroupModel, List<ChildModel>> childCollections;
    private List<GroupModel> groups;
    private ArrayList<ChildModel> childModelArrayList;
    /**
     * Static, and reset to a new empty map by each constructor, so it reflects only the taps made
     * since the latest adapter was built.
     */
    public static HashMap<Integer, List<ChildModel>> childModelMap;

    public ExpandableListAdapter(Activity context, List<GroupModel> groups,
                                 Map<GroupModel, List<ChildModel>> childCollections) {
        this.context = context;
        this.childCollections = childCollections;
        this.groups = groups;
        childModelMap = new HashMap<>();
        // Replaced with a new list on every group tap; only the group handler fills it.
        childModelArrayList = new ArrayList<>();
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Throws NullPointerException if the group has no entry in childCollections.
        return childCollections.get(groups.get(groupPosition)).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions, so they are unique only within one group.
        return childPosition;
    }

    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildModel child = (ChildModel) getChild(groupPosition, childPosition);
        LayoutInflater inflater = context.getLayoutInflater();

        // A recycled row view is reused, but the holder object is rebuilt and the views are looked
        // up again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.child_item, null);
        }

        final ViewHolderChild viewHolderChild  = new ViewHolderChild();
        viewHolderChild.tvChildName = (TextView) convertView.findViewById(R.id.laptop);
        viewHolderChild.cbChild = (CheckBox) convertView.findViewById(R.id.cb_child);
        viewHolderChild.relativeRootLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);

        viewHolderChild.tvChildName.setText(child.getName());
        // The box is set from the model's flag, so the ticked state survives scrolling because it
        // lives in ChildModel rather than in the view.
        viewHolderChild.cbChild.setChecked(child.isChecked());

        // This is a click listener, so the setChecked call during binding does not fire it; when
        // it does run, isChecked already holds the new state.
        viewHolderChild.cbChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ChildModel> demo = new ArrayList<>();
                if (viewHolderChild.cbChild.isChecked()) {
                    Log.d("I m Checked############################", "=Checked");
                    child.setChecked(true);
                    demo.add(child);
                    // A group's first tick creates its list. Later ticks append to the stored
                    // list, which is changed in place, so the put stores the same list again.
                    if(childModelMap.get(groupPosition)== null) {
                        childModelMap.put(groupPosition, demo);
                    } else {
                        List<ChildModel> temp = childModelMap.get(groupPosition);
                        temp.add(child);
                        childModelMap.put(groupPosition, temp);
                    }
                } else {
                    Log.d("I m  not Checked############################", "=UNChecked");
                    child.setChecked(false);
                    // If the group has no list, unticking changes only the model's flag.
                    if(childModelMap.get(groupPosition)!= null) {
                        List<ChildModel> temp = childModelMap.get(groupPosition);
                        for(ChildModel childModel : temp){
                            // Children are matched by name. The loop stops right after remove, so
                            // the for-each iterator never moves on over the changed list.
                            if(childModel.getName().equals(child.getName())){
                                temp.remove(childModel);
                                break;
                            }
                        }
                        childModelMap.put(groupPosition, temp);
                    }

                }


            }
        });
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return childCollections.get(groups.get(groupPosition)).size();
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        final GroupModel group = (GroupModel) getGroup(groupPosition);
        if (convertView == null) {
            // Gets the inflater from the activity's system service, where getChildView calls
            // getLayoutInflater; both inflate the row with no parent.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.group_item, null);
        }

        final ViewHolderParent viewHolderParent = new ViewHolderParent();
        viewHolderParent.tvGroupName = (TextView) convertView.findViewById(R.id.laptop);
        viewHolderParent.tvGroupName.setTypeface(null, Typeface.BOLD);
        viewHolderParent.cbGroup = (CheckBox)convertView.findViewById(R.id.cb_group);

        viewHolderParent.tvGroupName.setText(group.getName());
        // The group box mirrors GroupModel's flag, which only the group handler below changes.
        viewHolderParent.cbGroup.setChecked(group.isChecked());

        viewHolderParent.cbGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Wow You clicked Group !!! ", Toast.LENGTH_SHORT).show();

                childModelArrayList = new ArrayList<>();

                if (viewHolderParent.cbGroup.isChecked()) {
                    Log.d("I m Checked############################", "=Checked");
                    // Each child model in the group is marked checked, and the group flag and box
                    // are set on each pass. The copies stored in the map carry only the name and
                    // an unchecked flag.
                    for (int index = 0; index <  (childCollections.get(group)).size(); index++) {
                        ((childCollections.get(group)).get(index)).setChecked(true);
                        group.setChecked(true);
                        viewHolderParent.cbGroup.setChecked(true);
                        // the map holds unchecked copies of the group's children
                        ChildModel childModel = new ChildModel();
                        childModel.setChecked(false);
                        childModel.setName(childCollections.get(group).get(index).getName());
                        childModelArrayList.add(childModel);
                    }
                    // This replaces whatever list the group had, including children that were
                    // ticked one by one earlier.
                    childModelMap.put(groupPosition, childModelArrayList);
                } else {
                    Log.d("I m  not Checked############################", "=UNChecked");
                    for (int index = 0; index <  (childCollections.get(group)).size(); index++) {
                        ((childCollections.get(group)).get(index)).setChecked(false);
                        group.setChecked(false);
                        viewHolderParent.cbGroup.setChecked(false);
                    }

                    // Unticking the group removes its whole entry, not just the children it had
                    // marked.
                    childModelMap.remove(groupPosition);
                }
                // The list is redrawn so that child boxes pick up the changed flags through
                // getChildView.
                notifyDataSetChanged();

            }
        });
        return convertView;
    }

    /**
     * Group and child ids are positions, so they stay stable only while groups and children keep
     * their order.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }


    private class ViewHolderParent {
        TextView tvGroupName;
        CheckBox cbGroup;
    }

    private class ViewHolderChild {
        TextView tvChildName;
        CheckBox cbChild;
        RelativeLayout relativeRootLayout;
    }

    public Map<GroupModel, List<ChildModel>> funcChild(){
        // Returns the same map object the adapter reads, so changes made through it show on the
        // next redraw.
        return childCollections;
    }

    public List<GroupModel> funcGroup(){
        return groups;
    }

}
