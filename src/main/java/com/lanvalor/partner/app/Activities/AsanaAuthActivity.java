/*
 * Gets an Asana token pair, either from a pasted authorization code or by refreshing the stored
 * connection, and saves the results through SaveDataManager. AsanaAccessTokenPresenter does the
 * network work and reports to one of two callbacks. A code exchange saves both tokens and, when
 * present, the user gid. A refresh replaces only the access token. Either success opens
 * TicketingSystemActivity and finishes this screen, so it is not left on the stack.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Contract.AsanaAccessTokenContract;
import com.lanvalor.partner.app.DataLoader.AsanaAccessTokenDataLoader;
import com.lanvalor.partner.app.Presenter.AsanaAccessTokenPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaAccessTokenResponse;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaRefreshTokenResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;

/**
 * Connects the user's Asana account: the user opens Asana's sign-in page, pastes the authorization
 * code it shows, and the code is exchanged for tokens. A stored connection is refreshed first and,
 * if Asana still accepts it, the user goes straight on to the ticket home.
 */
public class AsanaAuthActivity extends BaseActivity implements AsanaAccessTokenContract.View {

    private Toolbar toolbar;
    private ProgressBar progressBar;
    private EditText edtCode;
    private Button btnGetCode, btnSubmit;
    private SaveDataManager saveDataManager;
    private AsanaAccessTokenPresenter asanaAccessTokenPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveDataManager = SaveDataManager.getInstance(this);
        setContentView(R.layout.activity_asana_auth);

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        edtCode = findViewById(R.id.code_value);
        btnGetCode = findViewById(R.id.get_code);
        btnSubmit = findViewById(R.id.submit);

        setSupportActionBar(toolbar);
        showBackAndTitle("Connect Asana");

        asanaAccessTokenPresenter = new AsanaAccessTokenPresenter(this, new AsanaAccessTokenDataLoader(this));

        // Opens Asana's authorize page in an outside app. The user then comes back and pastes the
        // code into edtCode.
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Out-of-band redirect: Asana shows the code on its page for the user to copy.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.asana.com/-/oauth_authorize" +
                        "?client_id=YOUR_ASANA_CLIENT_ID" +
                        "&redirect_uri=urn:ietf:wg:oauth:2.0:oob" +
                        "&response_type=code"));
                startActivity(intent);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that spaces or line breaks copied along with the code are not sent.
                String code = edtCode.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(AsanaAuthActivity.this, "Please enter the authorization code", Toast.LENGTH_SHORT).show();
                    return;
                }
                asanaAccessTokenPresenter.onContinue(code);
            }
        });

        // Asana access tokens last an hour and an Asana 401 logs the user out of the app, so a
        // stored connection is refreshed before the ticket screens use it.
        if (saveDataManager.getAsanaAccessToken() != null) {
            // The buttons are already wired, so if the refresh fails the user can still paste a
            // new code on this screen.
            asanaAccessTokenPresenter.onContinue();
        }
    }

    private void openTicketingSystem() {
        Intent intent = new Intent(AsanaAuthActivity.this, TicketingSystemActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes directly rather than going through onBackPressed.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startLoader() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(AsanaAccessTokenResponse response) {
        // A reply without an access token is treated as a bad code, even though the call itself
        // reported success.
        if (response == null || response.getAccessToken() == null) {
            Toast.makeText(this, "Invalid authorization code", Toast.LENGTH_SHORT).show();
            return;
        }
        saveDataManager.setAsanaAccessToken(response.getAccessToken());
        // The refresh token is stored as received, even if it is null.
        saveDataManager.setAsanaRefreshToken(response.getRefreshToken());
        // When the reply has no user data, any gid stored earlier is left unchanged.
        if (response.getData() != null) {
            saveDataManager.setAsanaUserGid(response.getData().getGid());
        }
        openTicketingSystem();
    }

    @Override
    public void onSuccessRefreshToken(AsanaRefreshTokenResponse response) {
        // Only the access token is replaced; the stored refresh token and gid are kept.
        if (response != null && response.getAccessToken() != null) {
            saveDataManager.setAsanaAccessToken(response.getAccessToken());
            openTicketingSystem();
        } else {
            // The user stays here and can connect again with a new code.
            Toast.makeText(this, "Please connect Asana again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void errorMsg(String errorMsg) {
        // A null message falls back to a generic text, so the toast never shows an empty message.
        Toast.makeText(this, errorMsg != null ? errorMsg : "Some Error Occur", Toast.LENGTH_SHORT).show();
    }
}
