/*
 * Asks the server for the signed-in user's permissions and stores each one as a flag in the shared
 * SaveDataManager, so other screens can read them later. checkPermission sends a small JSON body
 * holding the OAuth token through PostRequestPermission. The post-execute hook parses the reply.
 * If the status is "success" and a data object is present, every flag is copied from the
 * Gson-mapped CheckPermissionResponse; otherwise every flag is reset to "0". onResonse signals
 * that the flags were written, and onStopLoader always runs last. The two branches write the same
 * set of flags, so a new permission must be added to both.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestPermission;
import com.lanvalor.partner.app.Contract.CheckPermissionContract;
import com.lanvalor.partner.app.Response.CheckPermissionResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPermissionDataLoader {

    private Context context;
    SaveDataManager saveDataManager;
    /**
     * The SaveDataManager singleton is fetched once here, and the post-execute hook later writes
     * into that same instance.
     */
    public CheckPermissionDataLoader(Context context) {
        this.context = context;
        saveDataManager = SaveDataManager.getInstance(context);
    }
    /**
     * Takes no request data from the caller; the only input is the token already stored in
     * SaveDataManager.
     */
    public void checkPermission(final CheckPermissionContract.ResponseDataCallBack responseDataCallBack) {
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            // A JSONException is printed and the body is still sent, then holding whatever was put
            // before the failure.
            jsonObjectRequest.put("access-token", saveDataManager.getOauthToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("URL","="+"https://api.partner-service.example/dashboard/api/v2/admin/auth/permissions");
        // This request type's execute takes only the URL and the body, with no separate token
        // argument.
        PostRequestPermission postRequest = new PostRequestPermission(context);
        postRequest.setListener(new PostRequestPermission.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {

                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("Result______________", "=" + result);
                try {

                    // A null or malformed result never throws here; parseResult gives back an
                    // empty object, which then fails the status check below.
                    JSONObject jsonObject = parseResult(result);

                    // Both conditions are needed: optString returns "" for a missing status, and a
                    // success reply without a "data" object would make getData return nothing to
                    // copy. Example: {"status":"Success","data":{...}} passes, while
                    // {"status":"success"} falls to the reset branch.
                    if (jsonObject.optString("status").toLowerCase().equals("success")
                            && jsonObject.optJSONObject("data") != null) {

                       // The body is parsed a second time, now with Gson, to get typed getters. A
                       // Gson failure jumps to the catch with no flags written, and onResonse is
                       // skipped.
                       CheckPermissionResponse checkPermissionResponse =
                               new Gson().fromJson(result, CheckPermissionResponse.class);

                       // Each value from the reply is stored as is. If one getter or setter throws
                       // part-way through, the flags above it are already saved and those below
                       // keep their old values.
                       saveDataManager.setVendorAllowed(checkPermissionResponse.getData().getVendor_allowed());
                        saveDataManager.setProductAllowed(checkPermissionResponse.getData().getProduct_allowed());
                        saveDataManager.setOrdersAllowed(checkPermissionResponse.getData().getOrders_allowed());
                        saveDataManager.setUserAllowed(checkPermissionResponse.getData().getUser_allowed());
                        saveDataManager.setVmSettings(checkPermissionResponse.getData().getVm_settings());
                        saveDataManager.setVmInventory(checkPermissionResponse.getData().getVm_inventory());
                        saveDataManager.setVmSales(checkPermissionResponse.getData().getVm_sales());
                        saveDataManager.setWalletHistory(checkPermissionResponse.getData().getWallet_history());
                        saveDataManager.setViewBrands(checkPermissionResponse.getData().getView_brands());
                        saveDataManager.setCreateBrand(checkPermissionResponse.getData().getCreate_brand());
                        saveDataManager.setViewBase(checkPermissionResponse.getData().getView_base());
                        saveDataManager.setViewVarients(checkPermissionResponse.getData().getView_variants());
                        saveDataManager.setMapVendor(checkPermissionResponse.getData().getMap_vendor());
                        saveDataManager.setViewProducts(checkPermissionResponse.getData().getView_products());
                        saveDataManager.setCreateProducts(checkPermissionResponse.getData().getCreate_products());
                        saveDataManager.setCreateBase(checkPermissionResponse.getData().getCreate_base());
                        saveDataManager.setCreateVarient(checkPermissionResponse.getData().getCreate_variant());
                        saveDataManager.setCreateVendor(checkPermissionResponse.getData().getCreate_vendor());
                        saveDataManager.setViewVendor(checkPermissionResponse.getData().getView_vendor());
                        saveDataManager.setViewUser(checkPermissionResponse.getData().getView_user());
                        saveDataManager.setMapUser(checkPermissionResponse.getData().getMap_user());
                        saveDataManager.setAbsoluteSales(checkPermissionResponse.getData().getAbsolute_sales());
                        saveDataManager.setAddMoney(checkPermissionResponse.getData().getAdd_money());
                        saveDataManager.setAttendance(checkPermissionResponse.getData().getAttendance());
                        saveDataManager.setAuditMachine(checkPermissionResponse.getData().getAudit_machine());
                        saveDataManager.seteLanvalor(checkPermissionResponse.getData().getE_lanvalor());
                        saveDataManager.setHealthAlert(checkPermissionResponse.getData().getHealth_alert());
                        saveDataManager.setIssueRefund(checkPermissionResponse.getData().getIssue_refund());
                        saveDataManager.setKittingRefilling(checkPermissionResponse.getData().getKitting_refilling());
                        saveDataManager.setMobilityOrders(checkPermissionResponse.getData().getMobility_orders());
                        saveDataManager.setMobilitySales(checkPermissionResponse.getData().getMobility_sales());
                        saveDataManager.setNotificationEnanled(checkPermissionResponse.getData().getNotification_enabled());
                        saveDataManager.setRaiseTicket(checkPermissionResponse.getData().getRaise_ticket());
                        saveDataManager.setSelfAssessment(checkPermissionResponse.getData().getSelf_assessment());
                        saveDataManager.setSlotUtilization(checkPermissionResponse.getData().getSlot_utilization());
                        saveDataManager.setSpareParts(checkPermissionResponse.getData().getSpare_parts());
                        saveDataManager.setStocking(checkPermissionResponse.getData().getStocking());
                        saveDataManager.setTroubleshootGuide(checkPermissionResponse.getData().getTroubleshoot_guide());
                        saveDataManager.setVmAllowed(checkPermissionResponse.getData().getVm_allowed());
                        saveDataManager.setRecee(checkPermissionResponse.getData().getRecce());
                        saveDataManager.setVmInstallation(checkPermissionResponse.getData().getVm_installation());
                        saveDataManager.setViewTag(checkPermissionResponse.getData().getView_tag());
                        saveDataManager.setMealsMenu(checkPermissionResponse.getData().getMeals_menu());
                        saveDataManager.setVm_parameters(checkPermissionResponse.getData().getVm_parameters());
                        saveDataManager.setSlotReport(checkPermissionResponse.getData().getSlot_report());
                        // This is the last flag in the list, and the reset branch ends with the
                        // same one; keep both lists in the same order and size.
                        saveDataManager.setUnblockAllSlot(checkPermissionResponse.getData().getUnblock_all_slots());

                    } else {
                        // On any non-success or malformed reply every permission is set to "0", so
                        // nothing granted by an earlier session survives a failed check.
                        saveDataManager.setVendorAllowed("0");
                        saveDataManager.setProductAllowed("0");
                        saveDataManager.setOrdersAllowed("0");
                        saveDataManager.setUserAllowed("0");
                        saveDataManager.setVmSettings("0");
                        saveDataManager.setVmInventory("0");
                        saveDataManager.setVmSales("0");
                        saveDataManager.setWalletHistory("0");
                        saveDataManager.setViewBrands("0");
                        saveDataManager.setCreateBrand("0");
                        saveDataManager.setViewBase("0");
                        saveDataManager.setViewVarients("0");
                        saveDataManager.setMapVendor("0");
                        saveDataManager.setViewProducts("0");
                        saveDataManager.setCreateProducts("0");
                        saveDataManager.setCreateBase("0");
                        saveDataManager.setCreateVarient("0");
                        saveDataManager.setCreateVendor("0");
                        saveDataManager.setViewVendor("0");
                        saveDataManager.setViewUser("0");
                        saveDataManager.setMapUser("0");
                        saveDataManager.setAbsoluteSales("0");
                        saveDataManager.setAddMoney("0");
                        saveDataManager.setAttendance("0");
                        saveDataManager.setAuditMachine("0");
                        saveDataManager.seteLanvalor("0");
                        saveDataManager.setHealthAlert("0");
                        saveDataManager.setIssueRefund("0");
                        saveDataManager.setKittingRefilling("0");
                        saveDataManager.setMobilityOrders("0");
                        saveDataManager.setMobilitySales("0");
                        saveDataManager.setNotificationEnanled("0");
                        saveDataManager.setRaiseTicket("0");
                        saveDataManager.setSelfAssessment("0");
                        saveDataManager.setSlotUtilization("0");
                        saveDataManager.setSpareParts("0");
                        saveDataManager.setStocking("0");
                        saveDataManager.setTroubleshootGuide("0");
                        saveDataManager.setVmAllowed("0");
                        saveDataManager.setRecee("0");
                        saveDataManager.setVmInstallation("0");
                        saveDataManager.setViewTag("0");
                        saveDataManager.setMealsMenu("0");
                        saveDataManager.setVm_parameters("0");
                        saveDataManager.setSlotReport("0");
                        saveDataManager.setUnblockAllSlot("0");

                    }
                    // Reached only when one of the two branches has finished all its writes, so
                    // the callback can read a complete set of flags.
                    responseDataCallBack.onResonse();
                } catch (Exception e) {
                    // An exception here is only printed; the caller gets no onResonse and no error
                    // call, only the onStopLoader below.
                    e.printStackTrace();

                }

                // This sits outside the try, so the loader is stopped on every path, including
                // failures.
                responseDataCallBack.onStopLoader();
            }
        });
        postRequest.execute("https://api.partner-service.example/dashboard/api/v2/admin/auth/permissions",jsonObjectRequest.toString());

    }

    /**
     * Turns any parse problem, including a null result, into an empty JSONObject, so the caller
     * needs no null or exception checks.
     */
    private JSONObject parseResult(String result) {
        try {
            return new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
