package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lanvalor.partner.app.Contract.TagPayContract;
import com.lanvalor.partner.app.DataLoader.TagPayDataLoader;
import com.lanvalor.partner.app.Presenter.TagPayPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.TagPayRequest;
import com.lanvalor.partner.app.Response.TagPayResponse;

/**
 * Tag Pay: looks a tag up by its id or by scanning its QR code, shows its status and switches it
 * between active and inactive.
 */
public class TagPayActivity extends BaseActivity implements TagPayContract.View {

    private TagPayPresenter tagPayPresenter;
    private Toolbar toolbar;
    private EditText edtTagId;
    private Button btnSearch;
    private Button btnScan;
    private Button btnChangeStatus;
    private TextView txtTagDetail;
    private ProgressBar progressBar;
    private String tagId;
    private String tagStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_pay);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        showBackAndTitle("Tag Pay");
        edtTagId = findViewById(R.id.tag_id_et);
        btnSearch = findViewById(R.id.tag_search_btn);
        btnScan = findViewById(R.id.tag_scan_btn);
        btnChangeStatus = findViewById(R.id.tag_change_status_btn);
        txtTagDetail = findViewById(R.id.tag_detail_tv);
        progressBar = findViewById(R.id.progressBar);

        tagPayPresenter = new TagPayPresenter(this, new TagPayDataLoader(this));

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtTagId.getText().toString().trim().isEmpty()) {
                    edtTagId.setError("Tag id is required");
                } else {
                    tagPayPresenter.onContinue(edtTagId.getText().toString().trim());
                }
            }
        });
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentIntegrator(TagPayActivity.this).initiateScan();
            }
        });
        btnChangeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagPayRequest tagPayRequest = new TagPayRequest();
                tagPayRequest.setTag_id(tagId);
                tagPayRequest.setStatus("active".equalsIgnoreCase(tagStatus) ? "inactive" : "active");
                tagPayPresenter.onContinueChangeStatus(tagPayRequest);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            tagPayPresenter.onContinueSearchTag(result.getContents());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showTag(TagPayResponse tagPayResponse) {
        if (tagPayResponse.getData() == null) {
            return;
        }
        tagId = tagPayResponse.getData().getId();
        tagStatus = tagPayResponse.getData().getStatus();
        txtTagDetail.setText("Tag: " + tagId + "\nStatus: " + tagStatus);
        txtTagDetail.setVisibility(View.VISIBLE);
        btnChangeStatus.setText("active".equalsIgnoreCase(tagStatus) ? "Deactivate" : "Activate");
        btnChangeStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void startLoader() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(TagPayResponse tagPayResponse) {
        showTag(tagPayResponse);
    }

    @Override
    public void errorMsg(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onSearchSuccess(TagPayResponse response) {
        showTag(response);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
