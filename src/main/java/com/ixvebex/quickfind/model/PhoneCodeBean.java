package com.ixvebex.quickfind.model;

/**
 * The answer to a code request; the code itself goes by SMS, so nothing beyond the status is read.
 */
public class PhoneCodeBean extends BaseModel {
}
