package com.lanvalor.partner.app.Response;

/**
 * The kind of entity a location entry belongs to (warehouse, vendor or vending machine).
 */
public class EntityId {
}
