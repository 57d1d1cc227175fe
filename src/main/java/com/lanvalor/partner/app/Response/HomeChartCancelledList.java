package com.lanvalor.partner.app.Response;

/**
 * One cancelled entry of the home chart; no field of it is read.
 */
public class HomeChartCancelledList {
}
