package com.lanvalor.partner.app.Response;

/**
 * A value of a machine parameter, as held under "parameterValue" in VMParameterData.
 */
public class ParameterValue {
}
