/*
 * Single-method callback that takes a VmList plus a product's id, image URL and name.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.VmList;

public interface IMethodCaller {
    void yourDesiredMethod(VmList vmList, String productId, String productImageUrl, String productName);
}
