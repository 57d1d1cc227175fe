/*
 * Feeds an ExpandableListView with menu entries. Each group is a MenuModel header taken from a
 * list, and its children come from a map keyed by that same header object. Both view methods
 * inflate a row layout only when no recycled view is passed in. They then set the menuName text
 * and pick a text colour from the stored user role id read through SaveDataManager; child rows
 * also check the ConstantsUrl.isCheckIn flag. Every group is expanded as soon as it is drawn.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lanvalor.partner.app.Model.MenuModel;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapterMenu extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group order follows this list, and its entries are also the keys used to look up children in
     * listDataChild.
     */
    private List<MenuModel> listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<MenuModel, List<MenuModel>> listDataChild;

    public ExpandableListAdapterMenu(Context context, List<MenuModel> listDataHeader,
                                 HashMap<MenuModel, List<MenuModel>> listChildData) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
    }

    @Override
    public MenuModel getChild(int groupPosition, int childPosititon) {
        // Resolves the group's header first, then indexes into that header's own child list.
        return this.listDataChild.get(this.listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = getChild(groupPosition, childPosition).menuName;

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the row root's layout params are not resolved
            // against a parent.
            convertView = infalInflater.inflate(R.layout.list_group_child, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        // The role id is stored as a string and parsed on each bind; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        txtListChild.setText(childText);
        // The "Product" child is black only for role 8. Every other child is grey9 while
        // ConstantsUrl.isCheckIn is true and greyB otherwise, so the shared flag is re-read each
        // time a row binds.
        if((Integer.parseInt(saveDataManager.getUserRoleId())==8 || Integer.parseInt(saveDataManager.getUserRoleId())==8) && txtListChild.getText().toString().equals("Product")){
            txtListChild.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            if(ConstantsUrl.isCheckIn){
                txtListChild.setTextColor(context.getResources().getColor(R.color.grey9));
            } else {
                txtListChild.setTextColor(context.getResources().getColor(R.color.greyB));
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no map entry counts as having zero children rather than throwing.
        if (this.listDataChild.get(this.listDataHeader.get(groupPosition)) == null) {
            return 0;
        } else {
            return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
        }
    }

    @Override
    public MenuModel getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        String headerTitle = getGroup(groupPosition).menuName;
        // parent is cast to ExpandableListView, so this adapter only works inside one. Expanding
        // the group here keeps every group open each time it is drawn, so children show without a
        // tap.
        ExpandableListView mExpandableListView = (ExpandableListView) parent;
        mExpandableListView.expandGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group_header, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        // Passing a null typeface keeps the default family and applies bold only.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        // Every branch of this chain, including the fallback, sets black, so header text is black
        // for every role and title. The role id is still parsed, with the same
        // NumberFormatException case as getChildView.
        if((Integer.parseInt(saveDataManager.getUserRoleId())==8 || Integer.parseInt(saveDataManager.getUserRoleId())==8) && lblListHeader.getText().toString().equals("Inventory")){
            lblListHeader.setTextColor(context.getResources().getColor(R.color.black));
        } else if(lblListHeader.getText().toString().equals("Logout")) {
            lblListHeader.setTextColor(context.getResources().getColor(R.color.black));
        } else if((Integer.parseInt(saveDataManager.getUserRoleId())==11 || Integer.parseInt(saveDataManager.getUserRoleId())==12) && lblListHeader.getText().toString().equals("Add Money") ){
            lblListHeader.setTextColor(context.getResources().getColor(R.color.black));
        } else if(lblListHeader.getText().toString().equals("Issue Refund") ){
            lblListHeader.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            lblListHeader.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so the list reports child clicks for all of them.
        return true;
    }

}
