/*
 * Declares no fields of its own; a reply is read only through BaseModel.
 */
package com.ixvebex.quickfind.model;

public class JobCollectionOperateBean extends BaseModel {
}
