package com.lanvalor.partner.app.Response;

/**
 * The kiosk cart after an item was added.
 */
public class AddToCartResponse {
}
