/*
 * On start it clears the logout flag and checks SaveDataManager for a token; if one is stored, it
 * opens HomeActivity and finishes without inflating the layout. Otherwise the login button checks
 * the fields and hands a LoginRequest to LoginPresenter. onSuccess saves the token and user
 * details, then CheckPermissionPresenter runs, and its onResonse callback opens Home. Failures
 * from either presenter reach errorMsg, which hides the progress bar and shows a toast.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvalor.partner.app.Contract.CheckPermissionContract;
import com.lanvalor.partner.app.Contract.LoginContract;
import com.lanvalor.partner.app.DataLoader.CheckPermissionDataLoader;
import com.lanvalor.partner.app.DataLoader.LoginDataLoader;
import com.lanvalor.partner.app.Presenter.CheckPermissionPresenter;
import com.lanvalor.partner.app.Presenter.LoginPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.LoginRequest;
import com.lanvalor.partner.app.Response.LoginResponse;
import com.lanvalor.partner.app.Response.UserDetails;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;

/**
 * Launcher. With a stored session it goes straight on to HomeActivity. Otherwise it logs in,
 * stores the session, fetches the permission flags and then opens HomeActivity.
 */
public class LoginActivity extends AppCompatActivity implements LoginContract.View, CheckPermissionContract.View {

    private EditText emailEditText, passwordEditText;
    private Button loginButton;
    private TextView forgotPasswordTextView;
    private ProgressBar progressBar;
    private LoginPresenter loginPresenter;
    private CheckPermissionPresenter checkPermissionPresenter;
    private SaveDataManager saveDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A logout (if any) ends here.
        ConstantsUrl.isLogoutClicked = false;
        saveDataManager = SaveDataManager.getInstance(LoginActivity.this);
        // Returning here leaves the view fields and presenters null; openHome is the only method
        // that runs on this path.
        if (saveDataManager.getOauthToken() != null) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_login);

        emailEditText = findViewById(R.id.email);
        passwordEditText = findViewById(R.id.password);
        loginButton = findViewById(R.id.login_button);
        forgotPasswordTextView = findViewById(R.id.forgot_password_tv);
        progressBar = findViewById(R.id.progressBar);

        // LoginPresenter takes the data loader first and the view second; CheckPermissionPresenter
        // takes them the other way round.
        loginPresenter = new LoginPresenter(new LoginDataLoader(this), this);
        checkPermissionPresenter = new CheckPermissionPresenter(this, new CheckPermissionDataLoader(this));

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });

        forgotPasswordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
            }
        });
    }

    private void attemptLogin() {
        // The email is trimmed but the password is sent as typed, so spaces count as part of it.
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        // An empty field stops here with a toast and sends no request. For example, an email of "
        // " trims to "" and is rejected, while a password of one space passes.
        if (email.length() == 0) {
            Toast.makeText(getApplicationContext(), "Please enter your email", Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.length() == 0) {
            Toast.makeText(getApplicationContext(), "Please enter your password", Toast.LENGTH_SHORT).show();
            return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setEmail(email);
        loginRequest.setPassword(password);
        // The progress bar shows before the request; errorMsg hides it if the request fails.
        startLoader();
        loginPresenter.onContinue(loginRequest);
    }

    /**
     * Stores the session that HomeActivity and the Api classes read, then asks for the permission
     * flags; HomeActivity opens when they have arrived (onResonse).
     */
    @Override
    public void onSuccess(LoginResponse userResponse) {
        saveDataManager.setOauthToken(userResponse.getToken());
        UserDetails userDetails = userResponse.getData();
        // Each nested part is null-checked, so a response without details or a role still keeps
        // the saved token and goes on.
        if (userDetails != null) {
            if (userDetails.getDetails() != null) {
                saveDataManager.setUserId(String.valueOf(userDetails.getDetails().getId()));
                if (userDetails.getDetails().getFull_name() != null) {
                    saveDataManager.setUserFullName(userDetails.getDetails().getFull_name());
                }
                if (userDetails.getDetails().getMobile() != null) {
                    saveDataManager.setUserMobile(userDetails.getDetails().getMobile());
                }
            }
            if (userDetails.getUserRole() != null) {
                saveDataManager.setUserRoleId(String.valueOf(userDetails.getUserRole().getId()));
                saveDataManager.setUserRoleName(userDetails.getUserRole().getName());
            }
            // Permissions are stored as their Gson JSON text; a null list becomes the string
            // "null".
            saveDataManager.setUserPermission(new Gson().toJson(userDetails.getUserPermissions()));
        }
        // Home opens only from onResonse, after this second request has answered.
        checkPermissionPresenter.onContinue();
    }

    @Override
    public void onResonse() {
        openHome();
    }

    /**
     * finish() takes the login screen off the back stack, so pressing back from Home does not
     * return here.
     */
    private void openHome() {
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    public void errorMsg(String error) {
        hideLoader();
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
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
    public void onCancelClick() {
    }
}
