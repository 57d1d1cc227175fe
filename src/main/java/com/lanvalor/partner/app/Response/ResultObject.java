package com.lanvalor.partner.app.Response;

/**
 * Payload of SecondaryDataResponse's "result" key; nothing reads its contents.
 */
public class ResultObject {
}
