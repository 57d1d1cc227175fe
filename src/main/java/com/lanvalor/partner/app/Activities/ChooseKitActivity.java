/*
 * Shows a "Choose Kit" screen with a horizontal list filled by KitVMAdapter and a vertical product
 * list that is set up here but not given an adapter. Both lists sit in public static fields so
 * other classes can reach them. Leaving the screen by either the toolbar's up arrow or the back
 * key always goes to IndividualSlotRefillingActivity with CLEAR_TOP and finishes this activity.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.KitVMAdapter;
import com.lanvalor.partner.app.R;

public class ChooseKitActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Static fields outlive the activity and are overwritten each time onCreate runs.
     */
    public static RecyclerView productRecyclerView,vmRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_kit);
        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setDisplayShowTitleEnabled(true);
            actionbar.setTitle("Choose Kit");
        }
        showVMRecyclerview();
    }

    /**
     * Must run before setSupportActionBar, because the toolbar field is only assigned here.
     */
    private void initializeAllVariable() {
        toolbar=findViewById(R.id.toolbar);
        vmRecyclerView=findViewById(R.id.vm_rv);
        vmRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
        vmRecyclerView.setItemAnimator(new DefaultItemAnimator());

        productRecyclerView=findViewById(R.id.product_rv);
        productRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void showVMRecyclerview(){
        KitVMAdapter kitVMAdapter=new KitVMAdapter(ChooseKitActivity.this);
        vmRecyclerView.setAdapter(kitVMAdapter);
    }

    /**
     * Public so other classes, such as the list adapter, can call it. For now it only shows a
     * toast.
     */
    public void showVMProductRecyclerView(){
        Toast.makeText(ChooseKitActivity.this,"Clicked",Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                Log.e("TAG", "onOptionsItemSelected: Back Clicked" );
                backClicked();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    private void backClicked(){
        Intent intent=new Intent(ChooseKitActivity.this, IndividualSlotRefillingActivity.class);
        // CLEAR_TOP removes any activities above an existing IndividualSlotRefillingActivity in
        // the task instead of stacking a new copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The superclass call already finishes this activity, and backClicked() then still starts
        // the target screen and calls finish() again.
        super.onBackPressed();
        backClicked();
    }
}
