package com.lanvalor.partner.app.Response;

/**
 * The product variant of a cart line.
 */
public class ManufacturerVariant {
}
