package com.lanvalor.partner.app.Request;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class GetCartRequest {
}
