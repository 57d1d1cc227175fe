package com.lanvalor.partner.app.Response;

/**
 * One completed entry of the home chart; no field of it is read.
 */
public class HomeChartCompletedList {
}
