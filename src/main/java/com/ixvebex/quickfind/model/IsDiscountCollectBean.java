/*
 * Declares nothing of its own; everything comes from BaseModel.
 */
package com.ixvebex.quickfind.model;

public class IsDiscountCollectBean extends BaseModel {
}
