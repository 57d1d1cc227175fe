package com.lanvalor.partner.app.Response;

/**
 * A machine in the "working" list of the health status (not displayed).
 */
public class HealthAlertData {
}
