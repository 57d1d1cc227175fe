/*
 * Mutable record of one slot entry: the product name, slot identifier and capacity, refill type
 * id, manufacturer variant id, and the impacted and final quantities. There is only the default
 * constructor, so every int field starts at 0 and productName at null until a setter runs. The
 * values are stored exactly as given, with no checks tying the quantities to slotCapacity.
 */
package com.lanvalor.partner.app.Model;

public class SecondaryActiveModel {

    private String productName;
private int impacted_quantity;
private int manufacturer_variant_id;
 private int refill_type_id;
private int final_quantity;
private int slot_identifier;

public int getSlotCapacity() {
        return slotCapacity;
        }

public void setSlotCapacity(int slotCapacity) {
        this.slotCapacity = slotCapacity;
        }

/**
 * Declared after its accessors, but it is an ordinary instance field like the others.
 */
private int slotCapacity;

public String getProductName() {
        return productName;
        }

public void setProductName(String productName) {
        this.productName = productName;
        }

public int getSlot_identifier() {
        return slot_identifier;
        }

public void setSlot_identifier(int slot_identifier) {
        this.slot_identifier = slot_identifier;
        }
public int getRefill_type_id() {
        return refill_type_id;
        }
public void setRefill_type_id(int refill_type_id) {
        this.refill_type_id = refill_type_id;
        }
public int getFinal_quantity() {
        return final_quantity;
        }

public void setFinal_quantity(int final_quantity) {
        this.final_quantity = final_quantity;
        }

public int getImpacted_quantity() {
        return impacted_quantity;
        }

public void setImpacted_quantity(int impacted_quantity) {
        this.impacted_quantity = impacted_quantity;
        }

public int getManufacturer_variant_id() {
        return manufacturer_variant_id;
        }

public void setManufacturer_variant_id(int manufacturer_variant_id) {
        this.manufacturer_variant_id = manufacturer_variant_id;
        }
}
