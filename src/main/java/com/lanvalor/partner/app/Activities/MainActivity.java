/*
 * Builds a filter screen as an expandable list whose children are the distinct meal types gathered
 * from VmDetailsActivity's static item list, plus five fixed quantity options. onCreate collects
 * the meal types and active counts into a FilterItemMeals, turns the meal types into ChildModel
 * entries ordered by a category rank, maps each group to its child list and hands the groups and
 * map to ExpandableListAdapter. The filter data and group list must both exist before
 * createCollection runs, because it reads both. The Done menu item logs the adapter's static
 * childModelMap, then returns RESULT_OK to the caller with the launching intent.
 */
package com.lanvalor.partner.app.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Adapter.ExpandableListAdapter;
import com.lanvalor.partner.app.Adapter.SuggestiveListAdadpter;
import com.lanvalor.partner.app.Model.ChildModel;
import com.lanvalor.partner.app.Model.GroupModel;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.FilterItemMeals;
import com.lanvalor.partner.app.Response.VmItemDetailList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ExpandableListView expListView;
    /**
     * Filled by createGroupList; its iteration order sets the group order in childCollection and
     * in the adapter.
     */
    List<GroupModel> groupList;
    private int position = 0;
    /**
     * A LinkedHashMap, so groups come back in the order they were put, matching groupList.
     */
    private Map<GroupModel, List<ChildModel>> childCollection;
    /**
     * Scratch list replaced by each loadChild call and read straight afterwards by
     * createCollection.
     */
    private List<ChildModel> childList;
    /**
     * Result of getMealTypes; null only when mFilterItemMeals is null.
     */
    private ChildModel[] mealtypes;
    private SuggestiveListAdadpter suggestiveListAdadpter;
    private FilterItemMeals mFilterItemMeals;
    private String mealType;
    private Integer active_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_main);

        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);

        ActionBar actionBar = this.getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Filter");
        }



        // Five fixed quantity options, all unchecked, in ascending threshold order; they become
        // the Active Quantity children.
        List<ChildModel> childModelList = new ArrayList<>();
        ChildModel childModel0 = new ChildModel();
        ChildModel childModel1 = new ChildModel();
        ChildModel childModel2 = new ChildModel();
        ChildModel childModel3 = new ChildModel();
        ChildModel childModel4 = new ChildModel();
        childModel0.setName("Quantity < 1");
        childModel0.setChecked(false);
        childModel1.setName("Quantity < 2");
        childModel1.setChecked(false);
        childModel2.setName("Quantity < 3");
        childModel2.setChecked(false);
        childModel3.setName("Quantity < 4");
        childModel3.setChecked(false);
        childModel4.setName("Quantity < 5");
        childModel4.setChecked(false);

        childModelList.add(childModel0);
        childModelList.add(childModel1);
        childModelList.add(childModel2);
        childModelList.add(childModel3);
        childModelList.add(childModel4);

        // createCollection takes an array, so the list is copied into one of exactly its size.
        ChildModel[] mealActivecount =new ChildModel[childModelList.size()];
       childModelList.toArray(mealActivecount);

        // Must run before createCollection, which reads mFilterItemMeals through getMealTypes.
        mFilterItemMeals=getFilterItem();

        this.createGroupList();
        this.createCollection(mealActivecount);
        this.expListView = (ExpandableListView) this.findViewById(R.id.laptop_list);
        final ExpandableListAdapter expListAdapter = new ExpandableListAdapter(this, groupList, childCollection);
        this.expListView.setAdapter(expListAdapter);

        // Needs the adapter set first so that group 0 exists; opens the first group on start.
        this.expListView.expandGroup(0);
        this.expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Returning true marks the click as handled, so the list does no default
                // processing for it.
                return true;
            }


        });
    }


    /**
     * Always returns a new object; when the static list is null, neither setter is called. Null
     * entries are skipped. HashSet order is undefined, so the order here means nothing;
     * getMealTypes sorts afterwards.
     */
    private FilterItemMeals getFilterItem() {
        FilterItemMeals mFilterItemMeals = new FilterItemMeals();
        if (VmDetailsActivity.vmItemDetailListsStatic != null) {
            HashSet<String> mealTypes = new HashSet<>();
            HashSet<Integer> active_count = new HashSet<>();
            for (VmItemDetailList list : VmDetailsActivity.vmItemDetailListsStatic) {
                if (list != null) {
                    mealTypes.add(list.getMealType());
                    active_count.add(list.getActive_count());
                }
            }
            mFilterItemMeals.setMealTypes(mealTypes);
            mFilterItemMeals.setActive_count(active_count);


// sets keep each value only once, so repeated meal types and counts are not added twice
        }
        return mFilterItemMeals;
    }

    private void createGroupList() {
        groupList = new ArrayList<>();
        GroupModel index1=new GroupModel();
        GroupModel index2=new GroupModel();
        index1.setName("Meal Types");
        index1.setChecked(false);
        index2.setName("Active Quantity");
        index2.setChecked(false);

         groupList.add(index1);
    }

    /**
     * Ranks each meal type by the first lowercase substring that matches, tested in the order
     * snacks, dessert, beverages, meals, meal combo, and 6 otherwise. So "Meal Combo" gets 5,
     * because it doesn't contain "meals", while "Snacks and Meals" gets 1, because snacks is
     * tested first.
     */
    private ChildModel[] getMealTypes() {
        ChildModel[] AllMealTypes;
        if (mFilterItemMeals != null) {
            HashSet<String> mealTypes = mFilterItemMeals.getMealTypes();
            List<ChildModel> mealtypeList = new ArrayList<>();
            for (Object mealType : mealTypes) {
                 ChildModel meal = new ChildModel();
                String mealTypeName=mealType.toString();
                if (mealTypeName.toLowerCase().contains("snacks")){
                    meal.setId(1);
                } else if (mealTypeName.toLowerCase().contains("dessert")){
                    meal.setId(2);
                } else if (mealTypeName.toLowerCase().contains("beverages")){
                    meal.setId(3);
                } else if (mealTypeName.toLowerCase().contains("meals")){
                    meal.setId(4);
                } else if (mealTypeName.toLowerCase().contains("meal combo")){
                    meal.setId(5);
                }else {
                    meal.setId(6);
                }
                meal.setName(mealTypeName);
                meal.setChecked(false);
                mealtypeList.add(meal);
            }
            // Sorts ascending by rank, and both branches give the same order. Collections.sort is
            // stable, so types of equal rank, such as several unmatched ones at 6, keep their set
            // iteration order.
            Collections.sort(mealtypeList, new Comparator<ChildModel>() {
                @Override
                 public int compare(ChildModel item1, ChildModel item2) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        return Integer.compare(item1.getId(), item2.getId());
                    }else{
                        return Integer.valueOf(item1.getId()).compareTo(Integer.valueOf(item2.getId()));
                    }
                }
            });
            AllMealTypes =new ChildModel[mealtypeList.size()];
            mealtypeList.toArray(AllMealTypes);
        }
        else {
            return null;
        }
        return AllMealTypes;
    }

    /**
     * Copies the distinct active counts into an array in HashSet iteration order, which is
     * undefined.
     */
    private Integer[] getActivecount() {
        Integer[] AllActiveCount;
        if (mFilterItemMeals != null) {
            HashSet<Integer> active_count = mFilterItemMeals.getActive_count();
            AllActiveCount =new Integer[active_count.size()];
            active_count.toArray(AllActiveCount);
        }
        else {
            return null;
        }
        return AllActiveCount;
    }

    /**
     * For each group, loadChild first allocates a fresh list, which put then stores, so no two
     * groups share a list. A group matching neither name gets whatever childList last held.
     */
    private void createCollection(ChildModel[] mealActivecount) {

        // preparing the child collection
        mealtypes=getMealTypes();

        childCollection = new LinkedHashMap<>();

        for (GroupModel groupModel : groupList) {
            if (groupModel.getName().equals("Meal Types")) {
                loadChild(mealtypes);
            }else if (groupModel.getName().equals("Active Quantity")) {
                loadChild(mealActivecount);
            }
            childCollection.put(groupModel, childList);
        }

    }

    private void loadChild(ChildModel[] modelNames) {
        childList= new ArrayList<>();
        // The array contents are copied into a new ArrayList, so later changes to childList don't
        // write through to the array. A null array throws NullPointerException.
        childList.addAll(Arrays.asList(modelNames));
    }

    /**
     * Places the expand indicator between 35 and 5 units from the right screen edge, scaled by
     * getDipsFromPixel.
     */
    private void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        this.expListView.setIndicatorBounds(width - this.getDipsFromPixel(35), width - this.getDipsFromPixel(5));
    }

    // Convert dips to pixels
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;

        // Adding 0.5 before the cast rounds positive values to the nearest integer: 35 at density
        // 1.5 gives 52.5, plus 0.5 is 53.
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning true makes the inflated menu, including the Done item, visible.
        this.getMenuInflater().inflate(R.menu.filter_meal_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives here and is treated as back.
            case android.R.id.home:
                this.onBackPressed();
                break;
            case R.id.done:
                // Reads ExpandableListAdapter's static childModelMap, keyed by Integer group, and
                // logs each child name per key.
                Log.d("SizeofList____________", "="+ExpandableListAdapter.childModelMap.size());
                for (Integer name : ExpandableListAdapter.childModelMap.keySet()) {

                    System.out.println(name);
                    for (int i=0; i<ExpandableListAdapter.childModelMap.get(name).size(); i++ ) {
                        Log.d("ChildName______________", "= for group "+name+ "value is ="+ExpandableListAdapter.childModelMap.get(name).get(i).getName());
                    }
                }
                // Reuses the intent that started this activity as the result data, adding a fixed
                // string under "fromMain"; the caller gets RESULT_OK in its result callback.
                Intent intent = getIntent();

                intent.putExtra("fromMain", "Swagat nhi kroge aap hamara");
                setResult(Activity.RESULT_OK,intent);
                finish();
        }
        // Reached in both cases once the switch ends.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
